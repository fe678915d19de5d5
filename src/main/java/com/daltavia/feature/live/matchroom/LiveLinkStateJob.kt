/*
 * Collects the mic-link flag flow into a LiveLinkStateCollector for the fragment.
 */
package com.daltavia.feature.live.matchroom

import kotlinx.coroutines.CoroutineScope

internal class LiveLinkStateJob(private val fragment: LiveMatchRoomFragment) {
    suspend fun CoroutineScope.start() {
        // collect suspends while the flow emits and returns only when it completes or the
        // coroutine is cancelled.
        fragment.viewModel.observeHasMics().collect(LiveLinkStateCollector(fragment))
    }
}
