/*
 * Analytics names of a PK room: the tag that ends event keys and the situation type of gift events.
 */
package com.daltavia.ui.live.pk_live.bean

fun PkLiveRoom.getRoomTag(): String = PkLiveRoomUtils.getSceneAlias(this).value

/** The page name of the room in analytics and page scenes. */
fun PkLiveRoom.getPageName(): String = PkLiveRoomUtils.getPageFrom(this)

val PkLiveRoom.situationType: String
    get() = PkLiveRoomUtils.getSceneAlias(this).value
