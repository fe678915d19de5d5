/*
 * Forwards each audio route state unchanged into the view model's playerState flow.
 */
package app.ktv.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import ktv.AudioRouteState

class ForwardEventObserver(val viewModel: FamilyKtvViewModel) : FlowCollector<AudioRouteState> {
    override suspend fun emit(value: AudioRouteState) {
        viewModel.playerState.emit(value)
    }
}
