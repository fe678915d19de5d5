/*
 * Converts the repository's kick-out flow into a StateFlow in the calling scope and collects it;
 * the call never completes normally.
 */
package app.liveroom2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.stateIn

/**
 * Collects the repository's kick-out events as a state flow in this scope.
 */
suspend fun CoroutineScope.kickOutCollectLambda(viewModel: LiveRoomViewModel) {
    // StateFlow drops a value equal to the previous one, so a repeated equal event is not
    // delivered again.
    viewModel.roomRepo.kickOutEvents().stateIn(this).collect(KickOutEventCollector(viewModel))
}
