/*
 * Collects a Boolean flow, logs each value and sets the fragment's exit-game button to VISIBLE for
 * true or GONE for false, so a hidden button takes no layout space.
 */
package com.daltavia.feature.live.familyroom

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class ExitGameButtonCollector(private val fragment: FamilyRoomFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        updateExitButton(value)
    }

    private suspend fun updateExitButton(it: Boolean) {
        FamilyRoomLog.logger().i("FamilyRoomGameFragment", "initViewModel :: showExitGameBt :::: it = $it")
        fragment.mBinding.btnExitGame.visibility = if (it) View.VISIBLE else View.GONE
    }
}
