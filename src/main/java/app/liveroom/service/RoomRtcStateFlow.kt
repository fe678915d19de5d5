/*
 * Wraps an upstream RTC event flow so that each collection passes events through a
 * RoomRtcStateFilter that checks them against the owner's channel.
 */
package app.liveroom.service

import ktv.RtcState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RoomRtcStateFlow(
    private val upstream: Flow<RtcState>,
    private val owner: LiveRoomRepoImpl
) : Flow<RtcState> {
    override suspend fun collect(collector: FlowCollector<RtcState>) {
        upstream.collect(RoomRtcStateFilter(collector, owner))
    }
}
