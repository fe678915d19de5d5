/*
 * Feeds the view model's mic state event flow into a LeaveRoomConfirmCollector until it completes
 * or is cancelled.
 */
package com.daltavia.feature.live.matchroom

import kotlinx.coroutines.CoroutineScope

internal class LeaveRoomConfirmJob(private val fragment: LiveMatchRoomFragment) {
    suspend fun CoroutineScope.start() {
        fragment.viewModel.getMicStateEventFlow().collect(LeaveRoomConfirmCollector(fragment))
    }
}
