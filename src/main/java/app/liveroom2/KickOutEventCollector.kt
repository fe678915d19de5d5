/*
 * Relays the RTC room states into the view model's kick-out flow, first setting an RTC wrapper tag
 * when the room was left on a kick by the RTC server.
 */
package app.liveroom2

import kotlinx.coroutines.flow.FlowCollector
import ktv.KtvRoomState

/**
 * Forwards kick-out events to the view model, handling RTC kicks first.
 */
class KickOutEventCollector(
    private val viewModel: LiveRoomViewModel
) : FlowCollector<KtvRoomState> {

    override suspend fun emit(value: KtvRoomState) {
        handleEvent(value)
    }

    suspend fun handleEvent(kickOutEvent: KtvRoomState) {
        var event = kickOutEvent
        // Only a room left on a kick is checked; every other state passes straight through unchanged.
        if (event is KtvRoomState.Left && event.kicked) {
            viewModel.setWrapper("kick_out_by_rtc")
        }
        viewModel.kickOutEventFlow.emit(event)
    }
}
