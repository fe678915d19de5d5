/*
 * Collects the view model's hut flow so the fragment's views refresh on each hut emission.
 */
package com.daltavia.ui.live.business.timerview

import kotlinx.coroutines.CoroutineScope

class HutViewCollectLambda(
    private val fragment: LivePrivateTimerFragment
) {

    suspend fun CoroutineScope.invoke() {
        fragment.viewModel
            .hutFlow()
            .collect(HutViewRefreshCollector(fragment))
    }
}
