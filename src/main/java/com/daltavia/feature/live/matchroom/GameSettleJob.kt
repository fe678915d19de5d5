/*
 * Collects the game settle flow into a GameSettleCollector until it completes or is cancelled.
 */
package com.daltavia.feature.live.matchroom

import kotlinx.coroutines.CoroutineScope

internal class GameSettleJob(private val fragment: LiveMatchRoomFragment) {
    suspend fun CoroutineScope.start() {
        fragment.viewModel.getLiveGameSettleFlow().collect(GameSettleCollector(fragment))
    }
}
