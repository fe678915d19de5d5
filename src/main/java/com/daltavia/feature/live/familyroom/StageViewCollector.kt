/*
 * Collects stage visibility. On true, it builds the stage for the room's mode before showing the
 * layout; on false, it only hides the layout.
 */
package com.daltavia.feature.live.familyroom

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class StageViewCollector(private val fragment: FamilyRoomFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        updateStageView(value)
    }

    private suspend fun updateStageView(it: Boolean) {
        // With no live room, mode is 0. The pay scene mode is still set for every value, shown or
        // hidden.
        val mode = fragment.mRoomViewModel.liveRoom()?.mode ?: 0
        fragment.mBinding.layoutStage.run {
            if (it) {
                fragment.initStageView(mode)
            }
            visibility = if (it) View.VISIBLE else View.GONE
        }
        fragment.setPaySceneMode(mode)
    }
}
