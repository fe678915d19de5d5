/*
 * Feeds liveRoomFlow into a LiveEvviViaCollector, and run suspends for as long as collection
 * lasts.
 */
package com.daltavia.ui.live.business.belnelia

internal class LiveEvviViaJob(
    private val fragment: LiveBelneLiaFragment
) {
    suspend fun run() {
        fragment.liveRoomViewModel.liveRoomFlow.collect(
            LiveEvviViaCollector(fragment)
        )
    }
}
