/*
 * Answers room-button questions by choosing, on every access, between the local and remote room
 * data sources according to LiveModeHolder's room-mode flag. room, members, liveSource and
 * inRoomMode are recomputed getters rather than cached values, so flipping the flag redirects the
 * next read. The eligibility checks all reduce to inRoomMode, and reward messages come from the IM
 * source.
 */
package app.live.buttons

import stage.LiveSource
import ktv.MicSeat2
import buttonsource.ButtonsDataSource
import im.ImDataSource
import livemode.LiveModeHolder
import live.datasource.local.LiveRoomRepository as LiveLocalDataSource
import app.liveroom.api.LiveRoomService as RoomDataSource
import com.obrovan.data.live.bean.LiveRoom
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import chat.ChatPayloadImpl as RoomMessage

internal class RoomButtonsRepoImpl(
        private val mRoomDataSource: RoomDataSource,
        private val liveLocalDataSource: LiveLocalDataSource,
        private val mImDataSource: ImDataSource,
        private val mButtonsDataSource: ButtonsDataSource,
) : RoomButtonsRepo {
    override val room: StateFlow<LiveRoom?>
        get() = if (LiveModeHolder.instance().isRoomModeEnabled) {
            liveLocalDataSource.observeRoom()
        } else {
            mRoomDataSource.observeRoom()
        }

    val liveSource: LiveSource
        get() = if (LiveModeHolder.instance().isRoomModeEnabled) {
            liveLocalDataSource.liveState()
        } else {
            mRoomDataSource.liveState()
        }.liveSource()

    /**
     * Asks the same source that produced liveSource whether its mode counts as room mode.
     */
    val inRoomMode: Boolean
        get() = if (LiveModeHolder.instance().isRoomModeEnabled) {
            liveLocalDataSource.isRoomMode(liveSource.mode())
        } else {
            mRoomDataSource.isRoomMode(liveSource.mode())
        }

    override val members: StateFlow<List<MicSeat2>?>
        get() = if (LiveModeHolder.instance().isRoomModeEnabled) {
            liveLocalDataSource.observeMembers()
        } else {
            mRoomDataSource.observeMembers()
        }

    override suspend fun isTaskAvailable(): Boolean {
        return inRoomMode
    }

    override suspend fun isEligibleThreeOrSix(isThreeOrSix: Boolean): Boolean {
        // && short-circuits, so inRoomMode is only read when the caller's flag is true; a false
        // flag always gives false.
        return isThreeOrSix && inRoomMode
    }

    override suspend fun isEligibleSix(isSix: Boolean): Boolean {
        return isSix && inRoomMode
    }

    override suspend fun getRoomKey(): String {
        val room = room.value
        // With no room yet, the ids fall back to 0, so the key is requested for roomId "0", liveId
        // "0" and mode 0.
        return mButtonsDataSource.fetchRoomKey((room?.roomId ?: 0L).toString(), (room?.liveId ?: 0L).toString(), room?.mode ?: 0)
    }

    override suspend fun isEligibleThree(isThree: Boolean): Boolean {
        return isThree && inRoomMode
    }

    override fun observeTaskRewardMsg(): Flow<String?> {
        // Cold flow: each collect subscribes anew to the IM message stream.
        return object : Flow<String?> {
            override suspend fun collect(collector: FlowCollector<String?>) {
                mImDataSource.observeMessages().collect(object : FlowCollector<RoomMessage> {
                    override suspend fun emit(value: RoomMessage) {
                        val rewardMsg = value.contentJson()
                        // Messages whose contentJson is null or whose msgType differs are skipped;
                        // a match emits only its content field downstream.
                        rewardMsg?.takeIf { it.optString("msgType") == "FAMILY_UNION_MENGXIN_FRIENT_COUNT" }?.let {
                            collector.emit(it.optString("content"))
                        }
                    }
                })
            }
        }
    }
}
