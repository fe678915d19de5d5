/*
 * Logs each play position, then passes it unchanged to the flow read as the chorus score state.
 */
package app.ktv.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import ktv.KtvPlayPosition
import com.daltavia.feature.live.familyroom.ktv.KtvLog

class PlayPositionObserver(val viewModel: FamilyKtvViewModel) : FlowCollector<KtvPlayPosition> {
    override suspend fun emit(value: KtvPlayPosition) {
        KtvLog.getLogger()
            .v(viewModel.tag, "ktvPlayPosition = $value")
        viewModel.chorusScoreState.emit(value)
    }
}
