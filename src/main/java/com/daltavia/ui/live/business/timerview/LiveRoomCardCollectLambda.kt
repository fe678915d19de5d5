/*
 * Collects the live-room view model's card message flow and hands each message to the fragment.
 */
package com.daltavia.ui.live.business.timerview

import kotlinx.coroutines.CoroutineScope

class LiveRoomCardCollectLambda(
    private val fragment: LivePrivateTimerFragment
) {

    suspend fun CoroutineScope.invoke() {
        fragment.liveRoomViewModel
            .liveCardMsgFlow()
            .collect(LiveCardMsgCollector(fragment))
    }
}
