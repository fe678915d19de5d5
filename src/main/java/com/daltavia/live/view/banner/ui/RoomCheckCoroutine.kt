/*
 * Once the fragment has a non-empty room id, waits one second on the main thread. It then asks the
 * view model for active collections for that cupid, live, room and mode.
 */
package com.daltavia.live.view.banner.ui

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livelog.LiveLog
import util.StringUtils

internal fun DalmeDexFragment.roomCheckCoroutine() {
    lifecycleScope.launch {
        // An empty room id ends the coroutine without a request.
        if (!StringUtils.isEmpty(roomId)) {
            withContext(Dispatchers.Main) {
                delay(1000)
                LiveLog.logger().v(TAG, "initViewModel :: delay 1000, getPkActive()")
                viewModel.fetchActiveCollections(
                    cupidId = cupidId,
                    liveId = liveId,
                    roomId = roomId,
                    mode = mode
                )
            }
        }
    }
}
