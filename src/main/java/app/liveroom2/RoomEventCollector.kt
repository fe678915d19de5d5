/*
 * Turns each audience list state into view model updates: a status event is posted, the state is
 * republished, then its kind sets close type, retry message and leaving.
 */
package app.liveroom2

import events.EventDispatcher as EventPoster
import kotlinx.coroutines.flow.FlowCollector
import ktv.AudienceListState
import liveevent.LiveStatusEvent

/**
 * Handles room state changes: posts the status event, forwards the state and
 * reacts to closing, kick-out and retry messages.
 */
class RoomEventCollector(
    private val viewModel: LiveRoomViewModel
) : FlowCollector<AudienceListState> {

    override suspend fun emit(value: AudienceListState) {
        handleRoomEvent(value)
    }

    suspend fun handleRoomEvent(audienceListState: AudienceListState) {
        // Empty posts an empty status text; every other kind, including Message, posts the same
        // fixed text.
        if (audienceListState is AudienceListState.Empty) {
            EventPoster.post(LiveStatusEvent(""))

        } else {
            EventPoster.post(LiveStatusEvent("关播"))

        }
        // The state is republished before any close or leave handling below.
        viewModel.audienceListStateFlow.emit(audienceListState)
        if (audienceListState is AudienceListState.Empty) {
            // Empty sets close type 1 and clears any retry message.
            viewModel.closeTypeFlow.emit(1)
            viewModel.retryMessageFlow.emit(null)
        } else if (audienceListState is AudienceListState.Closed) {
            viewModel.closeTypeFlow.emit(2)
            // Closed leaves with a fixed reason and the state's room.
            viewModel.leaveRoom(false, "LIVE_ROOM_CLOSE", audienceListState.liveRoom())
        } else if (audienceListState is AudienceListState.Message) {
            // Every Message leaves the room first; a message that is neither a kick-out nor a
            // retry only leaves.
            viewModel.leaveRoom(false, audienceListState.text(), audienceListState.liveRoom())
            if (audienceListState.isKickOut()) {
                // A null text becomes an empty wrapper value.
                viewModel.setWrapper(audienceListState.text() ?: "")
            } else if (audienceListState.kind() == AudienceListState.Kind.Retry) {
                viewModel.retryMessageFlow.emit(audienceListState.text())
            }
        }
    }
}
