/*
 * Runs the fragment's find-stage setup once, on the first non-null room in three-person family
 * mode while the room view model reports the stage ready.
 */
package com.daltavia.feature.live.familyroom.stage

import app.errors.RoomMode
import com.obrovan.data.live.bean.LiveRoom
import kotlinx.coroutines.flow.FlowCollector

internal class FindStageRoomCollector(
    private val fragment: FamilyRoomStageFragment
) : FlowCollector<LiveRoom?> {
    // Sets up the find-stage UI only once, for three-person family rooms
    override suspend fun emit(value: LiveRoom?) {
        // A null room returns early without setting the flag, so a later non-null room can still
        // trigger setup.
        val room = value ?: return
        if (!fragment.isInitFindStage
            && fragment.mRoomViewModel.isStageInitReady()
            && room.mode == RoomMode.FAMILY_THREE.mode
        ) {
            fragment.initFindStage()
            fragment.isInitFindStage = true
        }
    }
}
