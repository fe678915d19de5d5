/*
 * Body of handle_invite: the room (mode, live_id, room_id), the answer (action: 0 invite, 1 accept,
 * 2 refuse), the members concerned, the seat, the invite's status, how the seat is paid (pay_mode)
 * and whether the short form of the flow is used (simplify).
 */
package com.obrovan.data.live.datasource.server.request

class HandleInvite(
    val mode: Int,
    val live_id: Long,
    val room_id: Long,
    val action: Int,
    val target_ids: Array<String>,
    val mic: MicSeat,
    val status: Int,
    val pay_mode: Int,
    val simplify: Int = 0,
)
