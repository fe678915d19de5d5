/*
 * Forwards each final chorus score unchanged into the view model's chorusScore flow.
 */
package app.ktv.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import ktv.KtvFinalChorusScore

class ModeObserver(val viewModel: FamilyKtvViewModel) : FlowCollector<KtvFinalChorusScore> {
    override suspend fun emit(value: KtvFinalChorusScore) {
        viewModel.chorusScore.emit(value)
    }
}
