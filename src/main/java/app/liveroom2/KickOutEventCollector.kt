/*
 * Relays kick-out events into the view model's kick-out flow, first setting an RTC wrapper tag
 * when the event is a kick made by RTC.
 */
package app.liveroom2

import kotlinx.coroutines.flow.FlowCollector
import ktv.KickOutEvent

/**
 * Forwards kick-out events to the view model, handling RTC kicks first.
 */
class KickOutEventCollector(
    private val viewModel: LiveRoomViewModel
) : FlowCollector<KickOutEvent> {

    override suspend fun emit(value: KickOutEvent) {
        handleEvent(value)
    }

    suspend fun handleEvent(kickOutEvent: KickOutEvent) {
        var event = kickOutEvent
        // Only Kick events are checked; every other kind passes straight through unchanged.
        if (event is KickOutEvent.Kick && event.isByRtc()) {
            viewModel.setWrapper("kick_out_by_rtc")
        }
        viewModel.kickOutEventFlow.emit(event)
    }
}
