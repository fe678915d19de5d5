/*
 * One room type offered when a live room is created (server answer), with its optional tag and the
 * room modes (room_list) a room of this type may open in.
 */
package com.daltavia.feature.live.open.repo.datasource.resp

data class CreateRoomType(
    val name: String? = null,
    val tag: CreateRoomTag? = null,
    val room_list: List<CreateRoomInfo>? = null
)
