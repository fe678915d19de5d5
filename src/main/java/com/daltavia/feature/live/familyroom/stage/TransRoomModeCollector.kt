/*
 * Reacts to room mode switch messages. Entering FAMILY_THREE while the room view model reports the
 * find stage as available sets up the find stage. Every other message hides both countdown views.
 */
package com.daltavia.feature.live.familyroom.stage

import android.view.View
import app.errors.RoomMode
import com.obrovan.core.liveroom.repo.bean.TransRoomModeControlMsg
import kotlinx.coroutines.flow.FlowCollector

class TransRoomModeCollector(
    private val fragment: FamilyRoomStageFragment
) : FlowCollector<TransRoomModeControlMsg> {
    override suspend fun emit(value: TransRoomModeControlMsg) {
        collectRoomMode(value)
    }

    suspend fun collectRoomMode(msg: TransRoomModeControlMsg) {
        if (
            msg.mode == RoomMode.FAMILY_THREE.value &&
            fragment.mRoomViewModel.isFindStageAvailable()
        ) {
            fragment.initFindStage()
        } else {
            // This branch also runs for FAMILY_THREE when the find stage is unavailable.
            fragment.mBinding.maleCountdownView.visibility = View.GONE
            fragment.mBinding.femaleCountdownView.visibility = View.GONE
        }
    }
}
