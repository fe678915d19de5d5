/*
 * Body of operate_mic / operate_mic_check: room (mode, live_id, room_id), the member concerned, the
 * seat, the operation (0 = go on the mic) and where the operation comes from.
 */
package com.obrovan.data.live.datasource.server.request

data class MicOperate(
    val mode: Int,
    val live_id: Long,
    val room_id: Long,
    val target_id: String,
    val mic: MicSeat,
    val operate_type: Int,
    val source: String? = null,
)
