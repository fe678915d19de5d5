/*
 * Implements the red packet repository by delegating to live room, RTC, IM and red packet data
 * sources. Room and member streams come from the local live room repository when the config's
 * isLiveV3 is true, and from the live room service otherwise. The flag is read on every call.
 * Category calls go to the red packet data source, and CP feedback comes from IM chat payloads.
 */
package app.ralvezo

import gift.GiftSendOptions
import json.JsonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import app.liveroom.api.LiveRoomService
import core.LiveConfig2
import redpacketmodel.RedPacketState

class RedPacketButtonRepoImpl(
    private val mRoomDataSource: LiveRoomService,
    private val liveLocalDataSource: live.datasource.local.LiveRoomRepository,
    private val mRtcDataSource: app.rtc3.RtcController,
    private val mImDataSource: im.ImDataSource,
    private val mDataSource: familyroom.redpacket.RedPacketDataSource
) : RedPacketRepository {


    override fun getLiveRoomFlow() =
        if (LiveConfig2.getConfig().isLiveV3()) liveLocalDataSource.getLiveRoom()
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
        if (LiveConfig2.getConfig().isLiveV3()) liveLocalDataSource.getMemberListFlow()
        else mRoomDataSource.observeMicMembers()

    override suspend fun enterRedPacketRoom(
        roomId: String,
        liveId: String,
        mode: Int,
        category: String
    ) {
        mDataSource.postLivingDuration(roomId, liveId, mode, category)
    }

    /** The source's packet options as states: none is Idle, a packet is its JSON for the scene. */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private fun StateFlow<GiftSendOptions?>.asState(scene: String): StateFlow<RedPacketState> {
        fun GiftSendOptions?.toState() = this?.let { RedPacketState.Packet(scene, JsonUtils.toJson(it)) } ?: RedPacketState.Idle
        return map { it.toState() }.stateIn(scope, SharingStarted.Eagerly, value.toState())
    }

    private val homeState by lazy { mDataSource.getHomeRedPacketFlow().asState("home") }

    private val roomState by lazy { mDataSource.getRoomRedPacketFlow().asState("room") }

    private val liveState by lazy { mDataSource.getLiveRedPacketFlow().asState("live") }

    override fun getRedPacketFlow() = homeState

    override suspend fun fetchRedPacketCategory(category: String) {
        mDataSource.clearRedPacketInfo(category)
    }

    override fun getRedPacketStatusFlow() = roomState

    override fun getRedPacketHistoryFlow() = liveState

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
