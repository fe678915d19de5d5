/*
 * Shifts the hang-up layout when a reward chest task appears or clears. For the presenter it
 * changes the start margin, and for everyone else the top margin, with each value passed through
 * getDp.
 */
package com.daltavia.ui.live.business.timerview

import androidx.constraintlayout.widget.ConstraintLayout
import com.daltavia.live_match_task.bean.RewardChestTask
import density.getDp
import kotlinx.coroutines.flow.FlowCollector

class HangUpLayoutMarginCollector(
    private val fragment: LivePrivateTimerFragment
) : FlowCollector<RewardChestTask?> {

    override suspend fun emit(value: RewardChestTask?) {
        updateHangUpLayout(value)
    }

    private suspend fun updateHangUpLayout(task: RewardChestTask?) {
        fragment.mBinding?.hangUpLayout?.let { hangUpLayout ->
            (hangUpLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                if (fragment.isMePresenter()) {
                    // No task gives 8 and any task gives 216. topMargin is left as it was.
                    marginStart = getDp(if (task == null) 8 else 216)
                } else {
                    // No task gives 0 and any task gives 52. marginStart is left untouched.
                    topMargin = getDp(if (task == null) 0 else 52)
                }
            }.also {
                // The mutated params are assigned back so the view lays itself out again.
                hangUpLayout.layoutParams = it
            }
        }
    }
}
