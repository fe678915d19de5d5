/*
 * Collects the view model's new-male reward pairs into a reward collector bound to the fragment,
 * and suspends until the flow ends.
 */
package com.daltavia.ui.live.business.timerview

import kotlinx.coroutines.CoroutineScope

class ViewModelRewardCollectLambda(
    private val fragment: LivePrivateTimerFragment
) {

    suspend fun CoroutineScope.invoke() {
        fragment.viewModel
            .newMaleRewardFlow()
            .collect(NewMaleRewardCollector(fragment))
    }
}
