/*
 * What the simple first-pay tile dialog shows: nothing yet (UnInit), close it (Hidden), or the offer (Show).
 */
package com.daltavia.ui.pay.bean

sealed class FirstPayFixedTileSimpleUiState {
    object UnInit : FirstPayFixedTileSimpleUiState()
    object Hidden : FirstPayFixedTileSimpleUiState()

    data class Show(
        val backgroundImage: String?,
        val rollingPrompt: List<String>?,
        val successCasesUrl: String?,
        val btnImage: String?,
        val itemList: List<FirstPayFixedTileSimpleBean>?,
        val agreePrivacy: Boolean,
        val showQuestionMark: Boolean,
    ) : FirstPayFixedTileSimpleUiState()
}
