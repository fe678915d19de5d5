/*
 * Turns channel states into view-model messages. Errors, texts and warnings each go to their own
 * message stream, tagged with the matching kind. An idle state instead picks a mode code and
 * launches a delayed face check in the given scope, so collection is not held up by its two-second
 * wait.
 */
package app.liveroom2

import config.ChannelState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ktv.GameState

class EventDispatchCollector(
    private val viewModel: LiveRoomViewModel,
    private val scope: CoroutineScope
) : FlowCollector<ChannelState> {
    override suspend fun emit(value: ChannelState) = collect(value)

    suspend fun collect(state: ChannelState) {
        when (state) {
            is ChannelState.ErrorState -> {
                viewModel.errorMessages.emit(GameState(state.msg, GameState.Kind.Error))
            }

            is ChannelState.TextState -> {
                viewModel.textMessages.emit(GameState(state.text, GameState.Kind.Text))
            }

            is ChannelState.WarningState -> {
                viewModel.warningMessages.emit(GameState(state.msg, GameState.Kind.Warning))
            }

            is ChannelState.IdleState -> {
                // The first true check wins. For example, an audience-only user gets 0 even with
                // an open mic, an open mic gives 1, an open owner seat gives 2, and anything else
                // gives -1.
                val modeCode =
                    when {
                        viewModel.isAudienceOnly() -> 0
                        viewModel.isMicOpened() -> 1
                        viewModel.isOwnerSeatOpened() -> 2
                        else -> -1
                    }
                scope.launch(Dispatchers.IO) {
                    FaceCheckDelayLambda(viewModel, modeCode).invoke()
                }
            }

            else -> Unit
        }
    }
}
