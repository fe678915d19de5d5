/*
 * Collects the game start flow into a GameStartCollector, suspending until it completes or is
 * cancelled.
 */
package com.daltavia.feature.live.matchroom

import kotlinx.coroutines.CoroutineScope

internal class GameStartJob(private val fragment: LiveMatchRoomFragment) {
    suspend fun CoroutineScope.start() {
        fragment.viewModel.getLiveGameStartFlow().collect(GameStartCollector(fragment))
    }
}
