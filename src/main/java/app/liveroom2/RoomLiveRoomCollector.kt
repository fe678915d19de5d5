/*
 * Copies rooms from the repository into the view model's live room, but keeps only the first one
 * it receives.
 */
package app.liveroom2

import com.obrovan.data.live.bean.LiveRoom
import kotlinx.coroutines.flow.FlowCollector

class RoomLiveRoomCollector(private val viewModel: LiveRoomViewModel) : FlowCollector<LiveRoom?> {
    override suspend fun emit(value: LiveRoom?) = collectRoom(value)

    suspend fun collectRoom(room: LiveRoom?) {
        // Null rooms are dropped here, so they never clear a room that is already held.
        room ?: return
        val prior = viewModel.mutableLiveRoom.value

        // Only the first non-null room is taken over
        if (prior == null) {
            viewModel.mutableLiveRoom.emit(room)
        }
    }
}
