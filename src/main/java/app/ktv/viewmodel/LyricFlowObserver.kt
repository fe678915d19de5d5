/*
 * Forwards each preload percent unchanged into the view model's playState flow.
 */
package app.ktv.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import ktv.KtvPreloadPercent

class LyricFlowObserver(val viewModel: FamilyKtvViewModel) : FlowCollector<KtvPreloadPercent> {
    override suspend fun emit(value: KtvPreloadPercent) {
        viewModel.playState.emit(value)
    }
}
