/*
 * Reacts to audience list states with side effects on the owner, then forwards each state
 * unchanged. A Left state clears the CDN data and leaves the RTC channel, and Cleared only clears
 * the CDN data.
 */
package app.liveroom.service

import ktv.AudienceListState
import kotlinx.coroutines.flow.FlowCollector

internal class RoomStateCollector(
    private val downstream: FlowCollector<AudienceListState>,
    private val owner: LiveRoomRepoImpl
) : FlowCollector<AudienceListState> {
    override suspend fun emit(value: AudienceListState) {
        when (value) {
            is AudienceListState.StateChanged -> {
                when (value.state) {
                    AudienceListState.State.Left -> {
                        owner.cdnDataSource.clear()
                        owner.rtcDataSource.leaveChannel(owner.currentRtcChannel)
                    }

                    else -> {}
                }
            }

            is AudienceListState.Changed -> {}
            is AudienceListState.Cleared -> {
                owner.cdnDataSource.clear()
            }

            else -> {}
        }
        // Forwarding comes after the side effects, so downstream sees a state only after the
        // cleanup calls have returned.
        downstream.emit(value)
    }
}
