/*
 * Summary of a closed love-video room (v3/video_room/love_room/close): the member on the other side
 * (target, null when nobody joined), whether the presenter is on the white list ("true"), and the
 * operation block the settlement page shows as its SKU banner.
 */
package com.daltavia.ui.live.love_video.bean

data class MelveRenStopInfo(
    val target: String? = null,
    val is_white_list: String? = null,
    val operation: Any? = null,
)
