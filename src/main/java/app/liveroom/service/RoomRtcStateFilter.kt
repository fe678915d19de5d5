/*
 * Drops RTC states that name a channel other than the owner's current RTC channel, and forwards
 * every other state unchanged.
 */
package app.liveroom.service

import ktv.RtcState
import kotlinx.coroutines.flow.FlowCollector

internal class RoomRtcStateFilter(
    private val downstream: FlowCollector<RtcState>,
    private val owner: LiveRoomRepoImpl
) : FlowCollector<RtcState> {
    override suspend fun emit(value: RtcState) {
        if (value is RtcState.Rtc && !value.channelId.isNullOrEmpty() &&
            value.channelId != owner.currentRtcChannel
        ) {
            // Returning without emitting drops the event.
            return
        }
        downstream.emit(value)
    }
}
