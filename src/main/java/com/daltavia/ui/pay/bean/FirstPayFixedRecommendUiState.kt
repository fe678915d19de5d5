/*
 * What the recommended first-pay dialog shows: nothing yet (UnInit), close it (Hidden), or the
 * offer (Show).
 */
package com.daltavia.ui.pay.bean

sealed class FirstPayFixedRecommendUiState {
    object UnInit : FirstPayFixedRecommendUiState()
    object Hidden : FirstPayFixedRecommendUiState()

    data class Show(
        val backgroundImage: String?,
        val btnImage: String?,
        val itemList: List<FirstPayFixedRecommendBean>,
        val showQuestionMark: Boolean,
    ) : FirstPayFixedRecommendUiState()
}
