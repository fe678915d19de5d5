/*
 * Handles room lifecycle events from the repository's event flow by logging each one and updating
 * the tracker and view-model state. On Joined it refreshes the tracker and room state, then emits
 * a room message with an empty id. On Exit it either hands the room id to setWrapper and stops, or
 * emits a room message with that id and updates the state with the join-chat-room failure code.
 */
package app.liveroom2

import config.ErrorCode
import kotlinx.coroutines.flow.FlowCollector
import ktv.GameState
import logger.LoggerFactory
import roomevent.ConfigManager
import tracker.RoomTracker

class RoomLifecycleCollector(private val viewModel: LiveRoomViewModel) : FlowCollector<ConfigManager> {
    override suspend fun emit(value: ConfigManager) = collect(value)

    suspend fun collect(event: ConfigManager) {
        when (event) {
            is ConfigManager.Init -> {
                LoggerFactory.get().v(viewModel.TAG, "onRoomInit :: room = ${viewModel.currentRoom}")
            }

            is ConfigManager.Joined -> {
                RoomTracker.update(RoomTracker.current())
                LoggerFactory.get().v(viewModel.TAG, "onRoomJoined :: room = ${viewModel.currentRoom}")
                viewModel.updateRoomState()
                viewModel.roomMessages.emit(GameState("", GameState.Kind.Room))
            }

            is ConfigManager.Exit -> {
                LoggerFactory.get().v(viewModel.TAG, "onRoomExit :: room = ${viewModel.currentRoom}")
                // A forced exit returns early, so neither the room message nor the state update
                // below runs for it.
                if (event.isForced()) {
                    // A null roomId is passed on as an empty string by orEmpty, and the same
                    // happens at the emit below.
                    viewModel.setWrapper(event.roomId.orEmpty())
                    return
                }
                viewModel.roomMessages.emit(GameState(event.roomId.orEmpty(), GameState.Kind.Room))
                viewModel.updateRoomState(
                    isError = false,
                    errorCode = ErrorCode.JOIN_CHAT_ROOM_FAIL.code
                )
            }
        }
    }
}
