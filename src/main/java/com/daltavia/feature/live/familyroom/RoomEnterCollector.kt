/*
 * Feeds the view model's room enter flow into a new RoomEnterHandler.
 */
package com.daltavia.feature.live.familyroom

class RoomEnterCollector(private val fragment: FamilyRoomFragment) {

    suspend fun step() {
        fragment.mRoomViewModel.roomEnterFlow().collect(RoomEnterHandler(fragment))
    }
}
