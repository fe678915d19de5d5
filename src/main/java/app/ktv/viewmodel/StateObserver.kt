/*
 * Forwards each play score unchanged into the view model's selectedCount flow.
 */
package app.ktv.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import ktv.KtvPlayScore

class StateObserver(val viewModel: FamilyKtvViewModel) : FlowCollector<KtvPlayScore> {
    override suspend fun emit(value: KtvPlayScore) {
        viewModel.selectedCount.emit(value)
    }
}
