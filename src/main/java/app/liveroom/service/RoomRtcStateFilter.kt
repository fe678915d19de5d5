/*
 * Drops RTC states that name a channel other than the owner's current RTC channel, and forwards
 * every other state unchanged.
 */
package app.liveroom.service

import ktv.RtcState as RtcEvent
import kotlinx.coroutines.flow.FlowCollector

internal class RoomRtcStateFilter(
    private val downstream: FlowCollector<RtcEvent>,
    private val owner: LiveRoomRepoImpl
) : FlowCollector<RtcEvent> {
    override suspend fun emit(value: RtcEvent) {
        if (value is RtcEvent.Rtc && !value.channelId.isNullOrEmpty() &&
            value.channelId != owner.currentRtcChannel
        ) {
            // Returning without emitting drops the event.
            return
        }
        downstream.emit(value)
    }
}
