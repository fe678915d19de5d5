/*
 * What the heart-diary float shows: hidden, closed (tap to open) or open with rolling lines. url
 * holds the diary id the H5 page opens; needDelayJump asks the float to open the page by itself
 * once the diary was just opened.
 */
package com.daltavia.ui.message.detail.diary

data class HeartDiaryState(
    val isShow: Boolean = false,
    val isOpened: Boolean = false,
    val diaryInfo: HeartDiaryResponse? = null,
    val url: String? = null,
    val needDelayJump: Boolean = false
)
