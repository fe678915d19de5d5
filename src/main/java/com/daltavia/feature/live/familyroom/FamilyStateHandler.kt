/*
 * A single shared collector: every emitted family state, true or false alike, makes
 * FamilyManageHelper refresh through onFamilyStateUpdated.
 */
package com.daltavia.feature.live.familyroom

import com.daltavia.feature.live.familymanage.FamilyManageHelper
import kotlinx.coroutines.flow.FlowCollector

object FamilyStateHandler : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        onFamilyStateChanged(value)
    }

    suspend fun onFamilyStateChanged(state: Boolean) {
        FamilyManageHelper.onFamilyStateUpdated()
    }
}
