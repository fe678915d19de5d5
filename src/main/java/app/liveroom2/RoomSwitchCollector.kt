/*
 * Watches mic seat updates and pushes the seat member's summary into the view model only when its
 * id differs from the current summary's id.
 */
package app.liveroom2

import kotlinx.coroutines.flow.FlowCollector
import ktv.MicSeat2
import ktv.toSummary

/**
 * Publishes the member of an updated mic seat when it differs from the current one.
 */
class RoomSwitchCollector(
    private val viewModel: LiveRoomViewModel
) : FlowCollector<MicSeat2?> {

    override suspend fun emit(value: MicSeat2?) {
        handleRoomSwitch(value)
    }

    suspend fun handleRoomSwitch(micSeat2: MicSeat2?) {
        // A null seat, null member or null summary ends the call with nothing emitted.
        micSeat2?.member?.toSummary()?.let { summary ->
            // Only emit when the member id changed
            if (summary.id != viewModel.memberSummaryFlow.value.id) {
                viewModel.memberSummaryFlow.emit(summary)
            }
        }
    }
}
