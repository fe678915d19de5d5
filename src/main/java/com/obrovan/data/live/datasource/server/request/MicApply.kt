/*
 * Body of request_mic: the room (mode, live_id, room_id) and the seat asked for.
 */
package com.obrovan.data.live.datasource.server.request

data class MicApply(
    val mode: Int,
    val live_id: Long,
    val room_id: Long,
    val mic: MicSeat,
)
