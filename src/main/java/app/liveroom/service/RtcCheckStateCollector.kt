/*
 * Handles channel states by type. A delayed state waits out its delay, then reprocesses the
 * owner's room if the event id is non-empty and no longer among the current members. A stopped
 * state reprocesses the room at once, and all other states go downstream. Delayed and stopped
 * states are never forwarded.
 */
package app.liveroom.service

import config.ChannelState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import util.StringUtils

internal class RtcCheckStateCollector(
    private val downstream: FlowCollector<ChannelState>,
    private val owner: LiveRoomRepoImpl
) : FlowCollector<ChannelState> {
    override suspend fun emit(value: ChannelState) {
        when (value) {
            is ChannelState.DelayedState -> {
                // While this suspends, later upstream states are not handled until the delay ends.
                delay(value.delay)
                val room = owner.currentLiveRoom()
                if (room != null) {
                    // The mode picks which list is checked: RTC members in RTC mode, mic members
                    // otherwise. The room is read only after the delay.
                    if (owner.rtcDataSource.isJoinChannelInvoked()) {
                        // 如果channelState延迟结束后发现用户还在rtc推流用户列表中，那就不再进行改变
                        if (!StringUtils.isEmpty(value.id) && !owner.rtcMembers.contains(
                                value.id
                            )
                        ) {
                            owner.checkRoomState(room)
                        }
                    } else {
                        // 如果channelState延迟结束后发现用户还在mic用户列表中，那就不再进行改变
                        if (!StringUtils.isEmpty(value.id) && !owner.micMembers.contains(
                                value.id
                            )
                        ) {
                            owner.checkRoomState(room)
                        }
                    }
                }
            }

            is ChannelState.StoppedState -> {
                val room = owner.currentLiveRoom()
                if (room != null) {
                    owner.checkRoomState(room)
                }
            }

            else -> {
                downstream.emit(value)
            }
        }
    }
}
