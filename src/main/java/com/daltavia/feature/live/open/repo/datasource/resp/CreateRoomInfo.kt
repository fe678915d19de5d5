/*
 * One room mode offered when a live room is created (server answer), with its optional tag.
 */
package com.daltavia.feature.live.open.repo.datasource.resp

data class CreateRoomInfo(
    val name: String? = null,
    val tag: CreateRoomTag? = null
)
