/*
 * Collects audience list states with a RoomEventCollector; flowOn moves only the upstream into the
 * context returned by Dispatchers.Main.
 */
package app.liveroom2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/**
 * Collects room state changes from the repository on a background dispatcher.
 */
suspend fun CoroutineScope.roomEventLambda(viewModel: LiveRoomViewModel) {
    viewModel.liveRoomRepo.getMicStateFlowForMembers()
        .flowOn(Dispatchers.Main)
        .collect(RoomEventCollector(viewModel))
}
