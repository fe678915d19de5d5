/*
 * The link-mic session to hang up, sent as the request body: the room and the linked channel.
 */
package com.daltavia.live_link.repo.bean

data class LinkRoomInfo(
    val room_id: String?,
    val channel_id: String?,
    val target_id: String? = null
)
