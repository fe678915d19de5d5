/*
 * Control message with fresh gift scores of the mic seats (mic_id, value) of a room and live.
 */
package com.obrovan.core.liveroom.repo.bean

data class UpdateGiftCountMsg(
    val roomId: String = "",
    val liveId: String = "",
    val refreshMemberScore: List<MicScore>? = null,
) : AbsControlMsg("update_gift_count") {
    data class MicScore(val mic_id: String = "", val value: Long = 0L)
}
