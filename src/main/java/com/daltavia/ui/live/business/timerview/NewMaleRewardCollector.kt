/*
 * Reacts to each new-male reward pair. A non-empty first string opens a reward dialog, but only
 * for the presenter. The second string sets the reward label's text and visibility.
 */
package com.daltavia.ui.live.business.timerview

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class NewMaleRewardCollector(
    private val fragment: LivePrivateTimerFragment
) : FlowCollector<Pair<String, String>> {

    override suspend fun emit(value: Pair<String, String>) {
        handleRewardState(value)
    }

    private suspend fun handleRewardState(sm: Pair<String, String>) {
        // A dialog opens on every such emission, so a repeated non-empty first string shows it
        // again.
        if (sm.first.isNotEmpty() && fragment.isMePresenter()) {
            NewMaleOnMicRewardDialog(sm.first, fragment.requireContext()).show()
        }

        // This does nothing when mBinding or the label is null. An empty second string leaves the
        // label GONE with empty text.
        fragment.mBinding?.newMaleReward?.let {
            it.text = sm.second
            it.visibility = if (sm.second.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }
}
