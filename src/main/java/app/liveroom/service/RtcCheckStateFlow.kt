/*
 * Wraps an upstream channel state flow so that each collection sends states through an
 * RtcCheckStateCollector, which may reprocess the owner's room.
 */
package app.liveroom.service

import config.ChannelState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RtcCheckStateFlow(
    private val upstream: Flow<ChannelState>,
    private val owner: LiveRoomRepoImpl
) : Flow<ChannelState> {
    override suspend fun collect(collector: FlowCollector<ChannelState>) {
        upstream.collect(RtcCheckStateCollector(collector, owner))
    }
}
