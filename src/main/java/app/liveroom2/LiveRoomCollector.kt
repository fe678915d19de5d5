/*
 * Publishes each non-null live room to the view model, then requests a mic seat refresh when the
 * seat the current mic mode relies on is absent.
 */
package app.liveroom2

import com.obrovan.data.live.bean.LiveRoom
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards live room updates to the view model.
 */
class LiveRoomCollector(
    private val viewModel: LiveRoomViewModel
) : FlowCollector<LiveRoom?> {

    override suspend fun emit(value: LiveRoom?) {
        handleLiveRoom(value)
    }

    suspend fun handleLiveRoom(room: LiveRoom?) {
        // A null room is skipped entirely, so it triggers no refresh either.
        if (room == null) {
            return
        }
        viewModel.roomStateFlow.emit(room)
        // Refresh when the mic seat for the current mic mode is missing
        if ((viewModel.selfMicSeat == null && viewModel.micConfig.mode() == 0) ||
            (viewModel.hostMicSeat == null && viewModel.micConfig.mode() == 1)
        ) {
            viewModel.refreshMicSeat()
        }
    }
}
