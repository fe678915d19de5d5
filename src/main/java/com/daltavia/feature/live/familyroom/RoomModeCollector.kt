/*
 * Feeds the view model's mode control flow into a new RoomModeHandler.
 */
package com.daltavia.feature.live.familyroom

class RoomModeCollector(private val fragment: FamilyRoomFragment) {

    suspend fun step() {
        fragment.mRoomViewModel.modeControlFlow().collect(RoomModeHandler(fragment))
    }
}
