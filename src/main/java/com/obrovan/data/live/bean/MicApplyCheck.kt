/*
 * The room action to check before a mic request (v3/video_room_base/check): room, mode and live ids,
 * the action, the target members, how it is paid, the seat and the mic type ("video" / "audio").
 */
package com.obrovan.data.live.bean

class MicApplyCheck(
    val roomId: Long,
    val mode: Int,
    val liveId: Long,
    val action: Int? = null,
    val targetIds: Array<String>? = null,
    val payMode: Int? = null,
    val seat: Int? = null,
    val mic_type: String = "video",
)
