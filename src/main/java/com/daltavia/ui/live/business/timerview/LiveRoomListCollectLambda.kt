/*
 * Collects the live room list flow so the fragment's seat views refresh on every emission.
 */
package com.daltavia.ui.live.business.timerview

import kotlinx.coroutines.CoroutineScope

class LiveRoomListCollectLambda(
    private val fragment: LivePrivateTimerFragment
) {

    suspend fun CoroutineScope.invoke() {
        fragment.liveRoomViewModel
            .liveRoomListFlow()
            .collect(ViewRefreshListCollector(fragment))
    }
}
