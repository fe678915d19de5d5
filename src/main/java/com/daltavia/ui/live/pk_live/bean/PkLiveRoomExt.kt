/*
 * Analytics names of a PK room: the tag that ends event keys and the situation type of gift events.
 */
package com.daltavia.ui.live.pk_live.bean

fun PkLiveRoom.getRoomTag(): String = PkLiveRoomUtils.getSceneAlias(this).value

/** The page name of the room in analytics and page scenes. */
fun PkLiveRoom.getPageName(): String = PkLiveRoomUtils.getPageFrom(this)

val PkLiveRoom.situationType: String
    get() = PkLiveRoomUtils.getSceneAlias(this).value

/** A PK battle runs in the room (it has an opposing room) and a member is signed in. */
fun PkLiveRoom.isPlayingPkMode(selfId: String?): Boolean = pk_room != null && !selfId.isNullOrEmpty()

/** The signed-in member hosts the room. */
fun PkLiveRoom.isPkOwner(): Boolean {
    val me = com.daltavia.model.ext.ExtCurrentMember.uid()
    return me.isNotEmpty() && member?.id == me
}

/** The seat the member holds in this room's round, or null. */
fun PkLiveRoom.isSelfInPlayingRound(selfId: String?): PkLiveRoom.Seat? = PkLiveRoomUtils.findSeat(this, selfId)
