/*
 * Feeds the effect tip flow into an EffectBroadcastTipCollector, suspending until it completes or
 * is cancelled.
 */
package com.daltavia.feature.live.matchroom

import kotlinx.coroutines.CoroutineScope

internal class EffectBroadcastTipJob(private val fragment: LiveMatchRoomFragment) {
    suspend fun CoroutineScope.start() {
        fragment.viewModel.getEffectTipFlow().collect(EffectBroadcastTipCollector(fragment))
    }
}
