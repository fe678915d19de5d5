/*
 * Wraps an upstream audience list state flow so that each collection sends states through a
 * RoomStateCollector, which acts on the owning repository.
 */
package app.liveroom.service

import ktv.AudienceListState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RoomStateFlow constructor(
    private val upstream: Flow<AudienceListState>,
    private val owner: LiveRoomRepoImpl
) : Flow<AudienceListState> {
    override suspend fun collect(collector: FlowCollector<AudienceListState>) {
        upstream.collect(RoomStateCollector(collector, owner))
    }
}
