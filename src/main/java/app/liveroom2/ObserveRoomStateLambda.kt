/*
 * Collects the repository's mic seat flow with a RoomSwitchCollector, suspending while that flow
 * runs.
 */
package app.liveroom2

import kotlinx.coroutines.CoroutineScope

/**
 * Collects mic seat updates from the repository.
 */
suspend fun CoroutineScope.observeRoomStateLambda(viewModel: LiveRoomViewModel) {
    viewModel.liveRoomRepo.getRtcMemberFlow().collect(RoomSwitchCollector(viewModel))
}
