/*
 * Shows the fragment's stage container for each true value and sets it to GONE, removing it from
 * layout, for each false one.
 */
package com.daltavia.feature.live.familyroom.stage

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class VisibilityCollector(
    private val fragment: FamilyRoomStageFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.mBinding.stageContainer.visibility = if (value) View.VISIBLE else View.GONE
    }
}
