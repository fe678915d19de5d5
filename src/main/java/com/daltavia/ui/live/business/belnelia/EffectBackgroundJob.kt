/*
 * Collects bgResourceFlow into an EffectBackgroundCollector, and run suspends until the flow
 * completes or is cancelled.
 */
package com.daltavia.ui.live.business.belnelia

internal class EffectBackgroundJob(
    private val fragment: LiveBelneLiaFragment
) {
    suspend fun run() {
        fragment.liveRoomViewModel.bgResourceFlow.collect(
            EffectBackgroundCollector(fragment)
        )
    }
}
