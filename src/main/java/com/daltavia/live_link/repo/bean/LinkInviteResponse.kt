/*
 * The answer to a link-mic (live connect) invite, sent as the request body: which invite, in which
 * room, and whether it is accepted (1) or refused (2).
 */
package com.daltavia.live_link.repo.bean

data class LinkInviteResponse(
    val invite_id: String?,
    val room_id: String?,
    val status: Int
)
