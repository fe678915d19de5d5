/*
 * Collects cardMsgFlow into a LiveCardMsgCollector, and run suspends until collection stops.
 */
package com.daltavia.ui.live.business.belnelia

internal class LiveCardMsgJob(
    private val fragment: LiveBelneLiaFragment
) {
    suspend fun run() {
        fragment.liveRoomViewModel.cardMsgFlow.collect(
            LiveCardMsgCollector(fragment)
        )
    }
}
