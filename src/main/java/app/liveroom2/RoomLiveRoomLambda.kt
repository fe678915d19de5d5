/*
 * Sends every value of the repository's live room flow to a RoomLiveRoomCollector, suspending for
 * as long as that flow runs.
 */
package app.liveroom2

import kotlinx.coroutines.CoroutineScope

class RoomLiveRoomLambda(private val viewModel: LiveRoomViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.liveRoomRepo.getRoomStateFlow()
            .collect(RoomLiveRoomCollector(viewModel))
    }
}
