/*
 * Wraps an upstream IM state flow so that each collection sends every message through a
 * RoomImStateCollector bound to the owning repository. Nothing wraps the repository's message flow
 * with it: liveroom.LiveRoomViewModel handles the kick-out control message (toast, stored time, exit).
 */
package app.liveroom.service

import chat.ChatPayloadImpl as ImStateMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RoomImStateFlow(
    private val upstream: Flow<ImStateMessage>,
    private val owner: LiveRoomRepoImpl
) : Flow<ImStateMessage> {
    override suspend fun collect(collector: FlowCollector<ImStateMessage>) {
        upstream.collect(RoomImStateCollector(collector, owner))
    }
}
