/*
 * Turns the room event flow into a StateFlow in the given scope and sends each event to a
 * RoomLifecycleCollector.
 */
package app.liveroom2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.stateIn

class RoomJoinCollectLambda(private val viewModel: LiveRoomViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.roomRepo.eventFlow()
            .stateIn(scope)
            .collect(RoomLifecycleCollector(viewModel))
    }
}
