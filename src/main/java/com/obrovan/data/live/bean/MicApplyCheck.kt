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
) {
    /**
     * The member card's check before putting [targetId] on seat [position] as mic type [from]; the card
     * knows no mode or live id, which stay 0.
     */
    constructor(roomId: Long, position: Int, targetId: Long, from: String) :
        this(roomId, 0, 0L, targetIds = arrayOf(targetId.toString()), seat = position, mic_type = from)
}
