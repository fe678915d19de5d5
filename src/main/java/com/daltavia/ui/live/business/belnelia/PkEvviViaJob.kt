/*
 * Collects pkRoomFlow into a PkRoomCollector, and run suspends until the flow ends or is
 * cancelled.
 */
package com.daltavia.ui.live.business.belnelia

internal class PkEvviViaJob(
    private val fragment: LiveBelneLiaFragment
) {
    suspend fun run() {
        fragment.liveRoomViewModel.pkRoomFlow.collect(
            PkRoomCollector(fragment)
        )
    }
}
