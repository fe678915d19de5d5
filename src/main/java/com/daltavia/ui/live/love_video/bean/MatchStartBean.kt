/*
 * Reply of the love-room match start: code (200 = matching started), whether the match is free, the
 * toasts shown while matching (experience_toast wins over toast), the original price line and the
 * match session id.
 */
package com.daltavia.ui.live.love_video.bean

data class MatchStartBean(
    val code: Int? = null,
    val isFree: Int? = null,
    val toast: String? = null,
    val experience_toast: String? = null,
    val priceOriginToast: String? = null,
    val uniqueId: String? = null,
    /** The server's error text (shown for code 500100). */
    val error: String? = null,
)
