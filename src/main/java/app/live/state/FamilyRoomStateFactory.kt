/*
 * Builds the page state of a family room: the same entry details as a matching room, always of the
 * normal room type.
 */
package app.live.state

import com.obrovan.data.live.bean.EnterRoomExt

object FamilyRoomStateFactory {

    fun create(state: EnterLiveRoomState, roomType: Int): LiveRoomState =
        MatchingRoomStateFactory.create(state, roomType).also { it.enterRoomExt?.roomType = EnterRoomExt.normalType() }
}
