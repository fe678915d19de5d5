/*
 * Waits half a second in the fragment's lifecycle scope, then requests banner data for the current
 * cupid, live, room and mode.
 */
package com.daltavia.live.view.banner.ui

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun DalmeDexFragment.cupidRequestDelayCoroutine() {
    lifecycleScope.launch {
        delay(500)
        viewModel.loadBannerData(cupidId, liveId, roomId, mode)
    }
}
