/*
 * One room mode offered when a live room is created (server answer), with its optional tag; mode is
 * what the open-room request sends.
 */
package com.daltavia.feature.live.open.repo.datasource.resp

data class CreateRoomInfo(
    val name: String? = null,
    val tag: CreateRoomTag? = null,
    val mode: Int = 0
)
