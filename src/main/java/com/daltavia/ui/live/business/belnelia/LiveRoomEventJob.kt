/*
 * Drives eventFlow into a LiveRoomEventCollector, and run suspends while it collects.
 */
package com.daltavia.ui.live.business.belnelia

internal class LiveRoomEventJob(
    private val fragment: LiveBelneLiaFragment
) {
    suspend fun run() {
        fragment.liveRoomViewModel.eventFlow.collect(
            LiveRoomEventCollector(fragment)
        )
    }
}
