/*
 * Reply of the love-room brarinex timer (time_remain): the seconds left in the current brarinex call.
 */
package com.daltavia.ui.live.love_video.bean

data class BrarinexTime(
    val time_remain: Long = 0L,
)
