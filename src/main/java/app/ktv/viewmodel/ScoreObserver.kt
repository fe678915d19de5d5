/*
 * Forwards each play state unchanged into the view model's presenterPlayState flow.
 */
package app.ktv.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import ktv.KtvPlayState

class ScoreObserver(val viewModel: FamilyKtvViewModel) : FlowCollector<KtvPlayState> {
    override suspend fun emit(value: KtvPlayState) {
        viewModel.presenterPlayState.emit(value)
    }
}
