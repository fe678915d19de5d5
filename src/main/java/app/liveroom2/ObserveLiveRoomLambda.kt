/*
 * Collects the repository's live room flow with a LiveRoomCollector, suspending while that flow
 * runs.
 */
package app.liveroom2

import kotlinx.coroutines.CoroutineScope

/**
 * Collects live room updates from the repository.
 */
suspend fun CoroutineScope.observeLiveRoomLambda(viewModel: LiveRoomViewModel) {
    viewModel.liveRoomRepo.getLiveRoomFlow().collect(LiveRoomCollector(viewModel))
}
