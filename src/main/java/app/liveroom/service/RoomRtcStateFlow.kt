/*
 * Wraps an upstream RTC event flow so that each collection passes events through a
 * RoomRtcStateFilter that checks them against the owner's channel.
 */
package app.liveroom.service

import ktv.RtcState as RtcEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RoomRtcStateFlow(
    private val upstream: Flow<RtcEvent>,
    private val owner: LiveRoomRepoImpl
) : Flow<RtcEvent> {
    override suspend fun collect(collector: FlowCollector<RtcEvent>) {
        upstream.collect(RoomRtcStateFilter(collector, owner))
    }
}
