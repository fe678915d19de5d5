/*
 * What the first-pay tile dialog shows: nothing yet (UnInit), close it (Hidden), or the offer (Show).
 */
package com.daltavia.ui.pay.bean

sealed class FirstPayFixedTileUiState {
    object UnInit : FirstPayFixedTileUiState()
    object Hidden : FirstPayFixedTileUiState()

    data class Show(
        val backgroundImage: String?,
        val rollingPrompt: List<String>?,
        val successCasesUrl: String?,
        val btnImage: String?,
        val itemList: List<FirstPayFixedTileBean>?,
        val agreePrivacy: Boolean,
        val showQuestionMark: Boolean,
    ) : FirstPayFixedTileUiState()
}
