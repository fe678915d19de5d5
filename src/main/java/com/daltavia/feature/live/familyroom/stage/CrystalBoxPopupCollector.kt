/*
 * Adapts a flow of crystal box popups to the stage fragment, passing each non-null popup to its
 * handler.
 */
package com.daltavia.feature.live.familyroom.stage

import com.daltavia.feature.live.familyroom.stage.bean.IMCrystalBoxPopup
import kotlinx.coroutines.flow.FlowCollector

class CrystalBoxPopupCollector(
    private val fragment: FamilyRoomStageFragment
) : FlowCollector<IMCrystalBoxPopup?> {
    override suspend fun emit(value: IMCrystalBoxPopup?) {
        collectCrystalBoxPopup(value)
    }

    suspend fun collectCrystalBoxPopup(popup: IMCrystalBoxPopup?) {
        // A null emission is skipped without any call.
        popup?.let {
            fragment.handleCrystalBoxPopup(it)
        }
    }
}
