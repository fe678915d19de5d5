/*
 * Analytics names of a PK room: the tag that ends event keys and the situation type of gift events.
 */
package com.daltavia.ui.live.pk_live.bean

fun PkLiveRoom.getRoomTag(): String = PkLiveRoomUtils.getSceneAlias(this).value

val PkLiveRoom.situationType: String
    get() = PkLiveRoomUtils.getSceneAlias(this).value
