/*
 * Feeds the exit-game dialog flow into an ExitGameDialogCollector, suspending until the flow
 * completes or the coroutine is cancelled.
 */
package com.daltavia.feature.live.matchroom

import kotlinx.coroutines.CoroutineScope

internal class ExitGameDialogJob(private val fragment: LiveMatchRoomFragment) {
    suspend fun CoroutineScope.start() {
        fragment.viewModel.getExitGameDialogFlow().collect(ExitGameDialogCollector(fragment))
    }
}
