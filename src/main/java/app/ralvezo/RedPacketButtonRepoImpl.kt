/*
 * Implements the red packet repository by delegating to live room, RTC, IM and red packet data
 * sources. Room and member streams come from the local live room repository when the config's
 * isLiveV3 is true, and from the live room service otherwise. The flag is read on every call.
 * Category calls go to the red packet data source, and CP feedback comes from IM chat payloads.
 */
package app.ralvezo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import app.liveroom.api.LiveRoomService
import liveconfig.LiveConfig2

class RedPacketButtonRepoImpl(
    private val mRoomDataSource: LiveRoomService,
    private val liveLocalDataSource: live.datasource.local.LiveRoomRepository,
    private val mRtcDataSource: app.rtc3.RtcController,
    private val mImDataSource: im.ImDataSource,
    private val mDataSource: familyroom.redpacket.RedPacketDataSource
) : RedPacketRepository {


    override fun getLiveRoomFlow() =
        if (LiveConfig2.instance.getConfig().isLiveV3()) liveLocalDataSource.getLiveRoom()
        else mRoomDataSource.observeLiveRoom()

    override suspend fun popRedPacketCategory(category: String) {
        mDataSource.getRedPacketInfo(category)
    }

    /**
     * Readiness is the RTC mute-state stream, passed through unchanged.
     */
    override fun observeRedPacketReady(): Flow<Boolean> {
        return mRtcDataSource.getMuteState()
    }

    override fun getOnlineUsers() =
        if (LiveConfig2.instance.getConfig().isLiveV3()) liveLocalDataSource.getMemberListFlow()
        else mRoomDataSource.observeMicMembers()

    override suspend fun enterRedPacketRoom(
        roomId: String,
        liveId: String,
        mode: Int,
        category: String
    ) {
        mDataSource.postLivingDuration(roomId, liveId, mode, category)
    }

    override fun getRedPacketFlow() =
        mDataSource.getHomeRedPacketFlow()

    override suspend fun fetchRedPacketCategory(category: String) {
        mDataSource.clearRedPacketInfo(category)
    }

    override fun getRedPacketStatusFlow() =
        mDataSource.getRoomRedPacketFlow()

    override fun getRedPacketHistoryFlow() =
        mDataSource.getLiveRedPacketFlow()

    /**
     * Every payload yields a value: true only for a VIDEO_ROOM_RELATION_FEEDBACK message with
     * category 1 and status 2, and false for any other payload or one that doesn't parse.
     */
    override fun observeBecomeCpMsg(): Flow<Boolean> {
        return mImDataSource.getChatPayloads().mapNotNull { value ->
            value.jsonObject()?.let {
                val typeChat = it.optString("msgType")
                val category = it.optInt("category")
                val status = it.optInt("status")
                typeChat == "VIDEO_ROOM_RELATION_FEEDBACK" && category == 1 && status == 2
            } ?: false
        }
    }
}
