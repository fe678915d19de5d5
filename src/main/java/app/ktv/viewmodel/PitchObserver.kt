/*
 * Logs each pitch value, then forwards it unchanged into the view model's scoreResult flow.
 */
package app.ktv.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import ktv.KtvPlayPitch
import com.daltavia.feature.live.familyroom.ktv.KtvLog

class PitchObserver(val viewModel: FamilyKtvViewModel) : FlowCollector<KtvPlayPitch> {
    override suspend fun emit(value: KtvPlayPitch) {
        KtvLog.getLogger().v(viewModel.tag, "ktvPitch :: pitch = $value")

        viewModel.scoreResult.emit(value)
    }
}
