/*
 * Coordinates one live room session across five sources: the RTC engine, IM, the server API, a
 * local cache and a CDN player. Room, member and mute reads go to the local or the server source,
 * based on LiveConfig2.config.isUseLocalDataSource(), and that flag is read again on every call.
 * openLiveRoom loads the room, stores it locally, lets handleRtcOrCdn either pull CDN or join RTC,
 * then reloads, joins IM and runs updateRoom. Mic and invite calls hit the server and then call
 * updateRoom, which feeds updateMembers and may call joinRtcChannel. currentRtcChannel is written
 * by joinRtcChannel and read when leaving the channel.
 */
package app.liveroom.service

import tracker.ActionTracker
import core.LiveConfig2
import live.gift.scene.LoggerProvider as LiveLogger
import datasource.cdn.CdnDataSource
import com.obrovan.core.common.utils.ToastUtil
import com.obrovan.data.live.bean.EnterRoomExt
import com.obrovan.data.live.bean.LiveRoom
import com.obrovan.data.live.bean.MicApplyCheck
import com.obrovan.data.live.datasource.server.request.HandleInvite
import com.obrovan.data.live.datasource.server.request.MicApply
import com.obrovan.data.live.datasource.server.request.MicOperate
import com.obrovan.data.live.datasource.server.request.MicSeat
import com.obrovan.data.live.datasource.server.response.LiveConnectInfo
import com.obrovan.data.live.datasource.server.response.OpenLiveResponse
import com.obrovan.data.live.datasource.server.response.RoomMemberBean
import util.StringUtils
import event.FlowEvent
import chat.ChatPayloadImpl as ImMessage
import im.ImState
import im.ImDataSource
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import ktv.ApplyState
import ktv.AudienceListState
import ktv.MicSeat2
import ktv.RtcState
import com.obrovan.core.liveroom.utils.LiveRoomUtils
import live.datasource.local.LiveRoomRepository as LocalDataSource
import mapper.LiveRoomMapper
import ktv.MicSeatMapper
import app.errors.RoomMode
import router.Router
import config.ChannelRole as ClientRole
import config.EncoderConfig
import config.JoinConfig
import config.ChannelState
import app.rtc3.RtcController as RtcDataSource
import app.liveroom.api.LiveRoomService as ServerDataSource
import app.live.repo.MicApplyChecker
import tracking.FirstFrameReporter
import live.monitor.MethodTimer
import json.JsonUtils
import util.RoomConfig

class LiveRoomRepoImpl(
    internal val rtcDataSource: RtcDataSource,
    private val imDataSource: ImDataSource,
    private val serverDataSource: ServerDataSource,
    private val localDataSource: LocalDataSource,
    internal val cdnDataSource: CdnDataSource) : LiveRoomRepo, MicApplyChecker {
    /**
     * Last channel id that joinRtcChannel accepted (id and token both non-blank).
     * transFamilyRoomMode and exitLiveRoom leave this channel.
     */
    internal var currentRtcChannel: String? = null
    private val TAG = LiveRoomRepoImpl::class.java.simpleName
    private var currentRoomId: String = ""
    /**
     * Read once at construction, so changing the config later does not change which debug logs are
     * written.
     */
    private val isDebug = LiveConfig2.config.isDebug
    private val roomFlow = MutableStateFlow<LiveRoom?>(null)
    /** Uids of the last RTC state that named any; a delayed channel state is checked against them. */
    internal var rtcMembers: List<String> = emptyList()
    /** User ids on the active source's mic seats. */
    internal val micMembers: List<String>
        get() = (if (useLocalDataSource()) localDataSource.getMemberListFlow() else serverDataSource.observeMicMembers())
            .value.map { it.user.userId }

    override fun playEffect(soundId: Int, filePath: String, loopCount: Int, publish: Boolean, volume: Double) {
        rtcDataSource.playEffect(soundId, filePath, loopCount, publish, volume)
    }

    /**
     * The source is picked when this is called, so a collector stays on that source even if the
     * flag changes later.
     */
    override fun getLiveRoomFlow(): StateFlow<LiveRoom?> {
        return if (useLocalDataSource()) localDataSource.getLiveRoom() else serverDataSource.observeLiveRoom()
    }

    /**
     * imState() is read eagerly and wrapped in a cold flow, so callers get only a plain Flow and
     * not the StateFlow value.
     */
    override fun getMicStateFlow(): Flow<ImState> {
        val imState = imDataSource.imState()
        return flow { emitAll(imState) }
    }

    override fun kickOutEvents(): Flow<ktv.KtvRoomState> = rtcDataSource.getMemberList()

    override fun eventFlow(): Flow<roomevent.ConfigManager> = imDataSource.roomEvents()

    /**
     * Delayed and stopped channel states resync the room (RtcCheckStateCollector); the others pass on.
     */
    override fun getGiftFlow(): Flow<ChannelState> {
        val events = rtcDataSource.getKtvState()
        return RtcCheckStateFlow(events, this)
    }

    /**
     * Sends a HandleInvite with action 0, one target, status -1 and pay mode 2 when free or 1
     * otherwise. The response is awaited but ignored, and no room resync follows.
     */
    override suspend fun grantApply(
        liveRoom: LiveRoom,
        targetId: String,
        micId: Int,
        type: String,
        free: Boolean,
        simplify: Int
    ) {
        LiveLogger.get().i(TAG, "grantApply :: targetId = $targetId, micId = $micId")

        serverDataSource.handleInvite(HandleInvite(
            liveRoom.mode,
            liveRoom.liveId_2,
            liveRoom.roomId,
            0,
            arrayOf(targetId),
            MicSeat(micId, type),
            -1,
            if (free) 2 else 1,
            simplify
        )).awaitResponse()
    }

    /**
     * Copies the current room with the new mode and liveId and returns early if there is no
     * current room. The order is: report exit for the new room copy, write it to the local cache,
     * leave the old RTC channel, then resync from the server.
     */
    override suspend fun transFamilyRoomMode(liveId: Long, mode: Int) {
        LiveLogger.get().i(TAG, "transFamilyRoomMode :: liveId = $liveId, mode = $mode")

        val newRoom = currentLiveRoom()?.copy(mode, liveId) ?: return

        serverDataSource.reportRoomExit(newRoom, "transFamilyRoomMode")
        localDataSource.updateRoom(newRoom, "transFamilyRoomMode", 0)

        // 如果当前 RTC 频道不为空，先离开
        if (!StringUtils.isEmpty(currentRtcChannel)) {
            rtcDataSource.leaveChannel(currentRtcChannel)
        }

        // 同步房间
        val sb = updateRoom(newRoom) ?: return

        if (useLocalDataSource()) {
            // Only the local-source path waits one second before joining. The server path joins at
            // once.
            delay(1000L)
        }
        // 加入 RTC 频道
        val rtcMember = findSelfSeat()
        // This muted flag is passed in joinRtcChannel's isPresenter parameter.
        val isMuted = isCurrentMemberMuted()
        joinRtcChannel(sb, rtcMember, true, "switch_cdn_to_rtc", isMuted)
    }

    override fun getRoomStateFlow(): StateFlow<LiveRoom?> {
        return roomFlow
    }

    override suspend fun setChannelBreakTheRule(msg: String, banPeriod: Long, banImg: String, useAvatar: Boolean) {
        rtcDataSource.reportBan(msg, banPeriod, banImg, useAvatar)

        // delay takes milliseconds, so the caller stays suspended for 2000 ms plus banPeriod
        // before members are cleared. For example, banPeriod 3000 clears them after 5000 ms.
        delay(2000 + banPeriod)
        rtcDataSource.clearMembers()
    }

    /**
     * Builds an invite with action 0. The seat type is "audio" only when liveMode equals
     * THREE_AUDIO_PRIVATE and "video" otherwise. Returns true only for a non-null successful
     * response.
     */
    override suspend fun sendInvite(
        liveRoom: LiveRoom,
        targetIds: Array<String>,
        micId: Int,
        free: Boolean,
        status: Int,
        simplify: Int
    ): Boolean {
        LiveLogger.get().i(TAG,
            "sendInvite :: targetIds = $targetIds, micId = $micId, free = $free, status = $status")

        val requestBody = HandleInvite(
            liveRoom.mode,
            liveRoom.liveId_2,
            liveRoom.roomId,
            0,
            targetIds,
            MicSeat(micId,
                if (liveRoom.liveMode == RoomMode.THREE_AUDIO_PRIVATE.value)
                    "audio"
                else
                    "video"),
            status,
            if (free) 2 else 1,
            simplify
        )
        val response = serverDataSource.handleInvite(requestBody).awaitResponse()
        return response != null && response.isSuccess()
    }

    override fun observeRoomRtcState(): Flow<RtcState> {
        // RTC states of another channel than the current one are dropped (RoomRtcStateFilter).
        val rtcStateFlow = RoomRtcStateFlow(rtcDataSource.getRtcStateFlow(), this)
        // 合并 RTC 与 CDN 的状态
        return combine(rtcStateFlow, cdnDataSource.getCdnStateFlow()) { rtc, cdn ->
            if (rtc is RtcState.Idle) {
                if (cdn !is RtcState.Cdn) {
                    return@combine cdn
                }
                // On a CDN error, both first-frame timers are stopped and switchCdnToRtc runs
                // inside the transform, which suspends this emission. Then a fresh Rtc state is
                // emitted in place of the CDN state.
                if (cdn.isError) {
                    MethodTimer.stopTiming("android_from_click_to_rtc_first_frame")
                    MethodTimer.stopTiming("android_from_click_to_cdn_first_frame")
                    switchCdnToRtc("cdn_error")
                    return@combine RtcState.Rtc()
                }
                val uids = cdn.uids
                // Online uids go to both the server and the local source, so either source can
                // serve member reads afterwards.
                if (!uids.isNullOrEmpty()) {
                    serverDataSource.updateSeatStates(uids)
                    localDataSource.updateSpeakers(uids)
                }
                // On a CDN first frame, the RTC timer is stopped without use and the CDN elapsed
                // time is reported with the stream url and room mode.
                if (cdn.isFirstFrame) {
                    MethodTimer.stopTiming("android_from_click_to_rtc_first_frame")
                    val cdnFirstFrameTime = MethodTimer.stopTiming("android_from_click_to_cdn_first_frame")
                    FirstFrameReporter.reportCdnFirstFrame(cdnFirstFrameTime, cdn.url, "",
                        currentLiveRoom()?.mode, currentRoomId)
                }
                return@combine cdn
            }
            // The RTC first-frame report fires on every Rtc emission that has a non-empty channel
            // while the current user is unmuted, not only on the first one.
            if (rtc is RtcState.Rtc && !StringUtils.isEmpty(rtc.channelId) && !isCurrentMemberMuted()) {
                val mFirstFrameTime = MethodTimer.stopTiming("android_from_click_to_rtc_first_frame")
                MethodTimer.stopTiming("android_from_click_to_cdn_first_frame")
                if (isDebug) {
                    LiveLogger.get().i(TAG,
                        "repo  observeRoomRtcState :: rtc = $rtc  mFirstFrameTime = $mFirstFrameTime")
                }
                FirstFrameReporter.reportRtcFirstFrame(mFirstFrameTime, currentLiveRoom()?.rtcChannelId,
                    currentLiveRoom()?.mode)
            }
            // Non-idle states that are not Rtc pass through without any uid sync. Rtc states with
            // no uids also skip the sync.
            if (rtc !is RtcState.Rtc) {
                return@combine rtc
            }
            val uids = rtc.uids
            if (!uids.isNullOrEmpty()) rtcMembers = uids.map { it.toString() }
            if (uids.isNullOrEmpty()) {
                return@combine rtc
            }
            serverDataSource.updateSeatStates(uids)
            localDataSource.updateSpeakers(uids)
            rtc
        }
    }

    override fun getRtcMemberFlow(): Flow<MicSeat2> {
        return (if (useLocalDataSource()) localDataSource.getMemberFlow() else serverDataSource.observeHostMember()).filterNotNull()
    }

    /**
     * Resolved from the active source on each call. Callers below call it repeatedly, so each call
     * re-reads the source.
     */
    fun currentMember() : MicSeat2 {
        return if (useLocalDataSource()) localDataSource.getCurrentMember() else serverDataSource.getSelfMember()
    }
    /**
     * Snapshot of the active source's room value. It is null before a room is stored.
     */
    fun currentLiveRoom() : LiveRoom? {
        return if (useLocalDataSource()) localDataSource.getLiveRoom().value else serverDataSource.observeLiveRoom().value
    }
    // 根据当前成员列表查找当前用户麦位
    fun findSelfSeat(roomInfo: OpenLiveResponse? = null) : MicSeat2 {
        // Only consulted when roomInfo is given and lists a live member whose id matches the
        // current user. That member is mapped with an owner flag from LiveRoomMapper.isOwner.
        val rtcSeat = roomInfo?.live_members?.find { at -> at.id == currentMember().user.userId }?.let { s -> MicSeatMapper.toSeat(s, LiveRoomMapper.isOwner(roomInfo, currentMember().user.userId)) }
        if (rtcSeat != null) {
            return rtcSeat
        }
        // Fallback when no match is found or roomInfo is null: the local presenter seat or the
        // server anchor member, not necessarily the current user's own seat.
        return if (useLocalDataSource()) localDataSource.getPresenter() else serverDataSource.getAnchorMember()
    }

    /**
     * Read live from config on every call, so each method below may switch sources between two
     * calls.
     */
    fun useLocalDataSource()  : Boolean {
        return LiveConfig2.config.isUseLocalDataSource()
    }

    /**
     * Navigates through Router to the first-pay route. It passes fixed flags, the room's legacy id
     * and mode, the API path that failed and the request params encoded as JSON.
     */
    private fun trackFirstPay(
        liveRoom: LiveRoom,
        path: String,
        params: Map<String, Any?>
    ) {
        Router.to(
            "/feature/live_first_pay_ab",
            "name_type" to "first_pay_v2",
            "legacy_roomId" to liveRoom.legacyRoomId,
            "action_from" to "page_live_video_room",
            "intent_key_discount_card" to false,
            "rose_price" to 0,
            "mode" to liveRoom.mode.toString(),
            "isUpMic" to true,
            "path" to path,
            "extra_params" to JsonUtils.toJson(params))
    }

    private suspend fun handleRtcOrCdn(
        roomInfo: OpenLiveResponse?,
        oldChannelId: String? = null,
        source: String?,
        retry: Boolean,
        isPresenter : Boolean,
        oldRoomId : String? = null
    ) {
        // The stream mode is applied before any join, so the RTC join below uses the server's
        // chosen engine settings.
        roomInfo?.rtc_server?.let {
            rtcDataSource.setStreamMode(it.which, it.isUseBaseRtc)
        }
        // LiveRoomUtils.shouldUseCdn decides between CDN and RTC from the room, the current user
        // id and the id of the member on mic 1. A null roomInfo means no CDN, no join and only the
        // tracking event.
        val isAudioRoom = if (roomInfo != null) {
            LiveRoomUtils.shouldUseCdn(roomInfo,
                currentMember().user.userId,
                roomInfo.live_members?.find {
                    it.mic_id == 1
                }?.id)
        } else {
            false
        }
        // The old channel is left only when it is non-empty and differs from the new room's
        // channel id. Staying in the same channel avoids a leave-and-rejoin.
        if (!StringUtils.isEmpty(oldChannelId)) {
            if (oldChannelId != roomInfo?.rtc_server?.channel_id && oldChannelId != null)
                rtcDataSource.leaveChannel(oldChannelId)
        }
        if (roomInfo != null) {
            // The CDN path starts pulling only if pull_url is present and never joins RTC. The RTC
            // path joins with the mapped room and the user's own seat from roomInfo.
            if (isAudioRoom) {
                roomInfo.rtc_server?.pull_url?.let { url -> cdnDataSource.startCdn(url) }
            } else {
                joinRtcChannel(LiveRoomMapper.toLiveRoom(roomInfo), findSelfSeat(roomInfo), retry, source, isPresenter)
            }

            // Members are applied unless the local source is active and the source tag is
            // "pre_enter_live_room".
            if (!useLocalDataSource() || source != "pre_enter_live_room") {
                updateMembers(null, roomInfo)
            }
            // In three-meeting mode on "enter_live_room", members are rebuilt through
            // serverDataSource.buildMemberMap and applied a second time. The room is mapped with
            // oldRoomId, or an empty id when that is null.
            if (LiveConfig2.config.isThreeMeeting && source == "enter_live_room"
                && roomInfo.mode == RoomMode.THREE_MEETING.value) {
                val room = LiveRoomMapper.toLiveRoom(roomInfo, oldRoomId ?: "")
                val memberMap = serverDataSource.buildMemberMap(
                    room,
                    roomInfo.live_members
                )
                updateMembers(memberMap.values.toTypedArray().toList(), roomInfo)
            }
        }
        ActionTracker.get().track("/feature/live/action/handleRtcOrCdn") {
            put("isUseLocalDataSource", useLocalDataSource().toString())
            put("source", source.orEmpty())
            put("mode", roomInfo?.mode.toString())
            put("own_member_id", roomInfo?.owner_member?.id.toString())
            put("live_members", roomInfo?.live_members?.map { it.reportInfo }.toString())
        }
    }

    private fun isCurrentMemberMuted() : Boolean {
        return if (useLocalDataSource()) localDataSource.isMemberMuted(currentMember().user.userId) else serverDataSource.isMemberMuted(currentMember().user.userId)
    }

    /**
     * Does nothing, and leaves currentRtcChannel untouched, when the channel id or token is blank.
     * So callers cannot rely on a join having happened.
     */
    private suspend fun joinRtcChannel(
        liveRoom: LiveRoom,
        rtcMember: MicSeat2,
        retry: Boolean,
        source: String?,
        isPresenter : Boolean) {
        val rtcChannelId = liveRoom.rtcChannelId
        val rtcAccessToken = liveRoom.rtcAccessToken
        if (isDebug) {
            LiveLogger.get()
                .i(TAG,
                    "rtc_engine -> joinRtcChannel ::\ncurrentRtcChannel = $currentRtcChannel\nrtcChannelId = $rtcChannelId")
        }
        if (rtcChannelId.isNullOrBlank() || rtcAccessToken.isNullOrBlank()) {
            return
        }
        // Recorded before joinChannel runs, so the id is stored even if the join itself does not
        // complete.
        currentRtcChannel = rtcChannelId
        // Mode to processor key: THREE_MEETING gives "three_video_party", THREE_VIDEO_PRIVATE
        // gives "three_video_private", and every other mode gives "three_video".
        val type = when (liveRoom.mode) {
            RoomMode.THREE_MEETING.value -> "three_video_party"
            RoomMode.THREE_VIDEO_PRIVATE.value -> "three_video_private"
            else -> "three_video"
        }

        val mapTypeFor = LiveConfig2.config.processorConfig.mapFor(type)

        // A fixed beauty processor string is used only when both the room's beautySwitch and the
        // config's beautyEnabled() are true. Otherwise the config mapping for the key is used.
        val processorType =
            if (liveRoom.beautySwitch && LiveConfig2.config.processorConfig.beautyEnabled()) {
                "bytedance"
            } else {
                mapTypeFor
            }
        LiveLogger.get().i(TAG,
            "rtc_engine -> joinChannel :: mode = ${liveRoom.mode} processorType = $processorType")

        // KTV credentials are fetched from the server on every join. A null config leaves the KTV
        // user id and token null in the JoinConfig.
        val ktvConfig = serverDataSource.fetchKtvConfig()

        // The encoder config is built only when the room has rtcServer info. Otherwise JoinConfig
        // gets null.
        val encoderConfig = liveRoom.rtcServer?.let {
            EncoderConfig(it.frame_rate, it.width, it.height, it.bitrate)
        }
        val joinConfig = JoinConfig(rtcChannelId,
            rtcAccessToken,
            encoderConfig,
            isPresenter,
            processorType,
            liveRoom.mode,
            liveRoom.ktvChannelId,
            liveRoom.ktvChannelToken,
            liveRoom.ktvRtmToken,
            ktvConfig?.userid,
            ktvConfig?.token,
            liveRoom.beautySwitch
        )

        rtcDataSource.joinChannel(rtcMember, joinConfig, retry, source.orEmpty())
        // The full config is applied again after joining only for rooms with beautySwitch on.
        if (liveRoom.beautySwitch) {
            rtcDataSource.setRtcConfig(joinConfig)
        }
    }

    /**
     * Waits the given milliseconds and returns the list unchanged. Callers drop the result, so its
     * only effect is the wait (0 or 500 ms).
     */
    private suspend fun waitForRtcServers(rtcServer: List<LiveConnectInfo>?, delay: Long = 0L): Any? {
        return coroutineScope {
            delay(delay)
            rtcServer
        }
    }

    private suspend fun updateMembers(members: List<RoomMemberBean>?, roomInfo: OpenLiveResponse) {
        // With no explicit list, the mic holders are roomInfo's live members whose mic_type is not
        // "audience_audio". A null member list becomes empty.
        val microphones = members ?: roomInfo.live_members?.filter {
            it.mic_type != "audience_audio" }
            ?: emptyList()

        // An empty list ends processing with no role or member change, except in UNION_HALL and
        // FAMILY_HALL modes, where an empty list still goes on and clears members.
        if (microphones.isEmpty() && roomInfo.mode != RoomMode.UNION_HALL.value && roomInfo.mode != RoomMode.FAMILY_HALL.value) return
        // If the current user holds none of these seats, the engine is set to the audience role
        // before seats are built.
        if (!microphones.any { it.id == currentMember().user.userId }) {
            rtcDataSource.setClientRole(ClientRole.AUDIENCE, true)
        }

        val microSeats = microphones.map { at ->
            if (roomInfo.owner_member?.id != null && roomInfo.owner_member?.id == at.id) {
                at.is_matchmaker = roomInfo.owner_member?.is_matchmaker ?: false
                at.is_white_cupid = roomInfo.owner_member?.is_white_cupid ?: 0
            }

            val isOwner = roomInfo.owner_member?.id != null && roomInfo.owner_member?.id == at.id

            val microSeat = MicSeatMapper.fillRoomInfo(MicSeatMapper.toSeat(at, isOwner), roomInfo)
            // 判断是否是当前用户
            if (microSeat.user.userId == currentMember().user.userId) {
                // 是否调用过加入频道
                if (rtcDataSource.isJoinChannelInvoked()) {
                    rtcDataSource.addMember(microSeat, LiveRoomMapper.isOwner(roomInfo, currentMember().user.userId))
                    waitForRtcServers(roomInfo.connect?.rtc_server)
                } else {
                    joinRtcChannel(LiveRoomMapper.toLiveRoom(roomInfo), findSelfSeat(roomInfo), true, "update_members",
                        LiveRoomMapper.isOwner(roomInfo, currentMember().user.userId))
                    waitForRtcServers(roomInfo.connect?.rtc_server, 500L)
                }
                // The local mic always follows the muted flag of the user's own seat after the
                // join or register step.
                rtcDataSource.mute(microSeat.mic.muted)
            }
            // Seats 101 to 103 have their remote audio muted by uid. A user id that does not parse
            // as an int falls back to RoomConfig's default UID.
            if (microSeat.mic.micId in 101..103) {
                rtcDataSource.muteRemoteAudio(
                    RoomConfig.toIntOrDefault(microSeat.user.userId, RoomConfig.Defaults.UID.value),
                    microSeat.mic.muted)
            }
            microSeat
        }

        // Both sources receive the same seat list, so reads stay consistent whichever source the
        // flag selects.
        serverDataSource.inviteMembers(microSeats)
        localDataSource.updateMembers(microSeats)
    }

    // 同步房间
    private suspend fun updateRoom(liveRoom: LiveRoom) : LiveRoom? {
        // Every caller's resync goes through here. The server status drives local room, state,
        // manager flag, bubbles, encoder config and members.
        val result = serverDataSource.loadRoomStatus(liveRoom)
        val rtcChannelId = result.state?.room?.rtcChannelId
        // The room is rewritten locally only when its RTC channel id or mode differs from the
        // cached room. This avoids re-emitting an unchanged room, and a null server room is never
        // written.
        if (rtcChannelId != localDataSource.getLiveRoom().value?.rtcChannelId
            || result.state?.room?.mode != localDataSource.getLiveRoom().value?.mode) {
            result.state?.room?.let {
                localDataSource.updateRoom(it, "updateRoom", 0)
            }
        }
        result.state?.let {
            localDataSource.updateRoomState(it)
        }
        // A missing roomInfo stores false for the manager flag and null bubbles.
        localDataSource.setManager(result.roomInfo?.is_manager == true)
        localDataSource.updateBubbles(result.roomInfo?.bubbles_detail)
        val roomInfo = result.roomInfo
        if (roomInfo != null) {
            // The server encoder settings are applied unless config sets
            // ignoreServerEncoderConfig.
            if (!LiveConfig2.config.ignoreServerEncoderConfig) {
                roomInfo.rtc_server?.let {
                    rtcDataSource.setVideoEncoderConfig(it.width, it.height, it.bitrate, it.frame_rate)
                }
            }
            // Uses the server's member map rather than roomInfo's live_members, so audience_audio
            // entries are not filtered out here.
            updateMembers(result.members.values.toTypedArray().toList(), roomInfo)
        }
        ActionTracker.get().track("/feature/live/action/updateRoom") {
            put("live_room", liveRoom.toString())
            put("room_info_empty", (result.roomInfo == null).toString())
            put("own_member_id", result.roomInfo?.owner_member?.id.toString())
            put("live_members", result.roomInfo?.live_members?.map { it.reportInfo }.toString())
        }
        // Returns null when the state or its room is missing. transFamilyRoomMode and
        // switchCdnToRtc stop on null.
        return result.state?.room
    }

    override fun getMemberListFlow(): Flow<List<MicSeat2>> {
        return if (useLocalDataSource()) localDataSource.getMemberListFlow() else serverDataSource.observeMicMembers()
    }

    override fun getImMessageFlow(): Flow<ImMessage> {
        val messages = imDataSource.messageFlow()
        return flow { emitAll(messages) }
    }

    /**
     * Resyncs first and joins IM with the synced room's IM id only when IM is not already
     * Connected. A null room skips IM entirely.
     */
    override suspend fun checkRoomState(liveRoom: LiveRoom) {
        val room = updateRoom(liveRoom)
        if (room != null) {
            if (imDataSource.imState().value !is ImState.Connected) {
                imDataSource.joinRoom(room.imRoomId)
            }
            imDataSource.imState()
        }
    }

    override fun setVolumeOfEffect(soundId: Int, volume: Double) {
        rtcDataSource.setVolumeOfEffect(soundId, volume)
    }

    /**
     * Calls kickMember on the server source, then adds the seat to the local cache. The local mic
     * is muted or unmuted only when the seat belongs to the current user.
     */
    override suspend fun updateMember(rtcMember: MicSeat2) {
        serverDataSource.kickMember(rtcMember)
        localDataSource.addMember(rtcMember)
        if (currentMember().user.userId == rtcMember.user.userId) {
            rtcDataSource.mute(rtcMember.mic.muted)
        }
    }

    /**
     * A Left state clears the CDN stream and leaves the RTC channel, Cleared clears the CDN stream
     * (RoomStateCollector), before the state is passed on.
     */
    override fun getMicStateFlowForMembers(): Flow<AudienceListState> {
        val state = if (useLocalDataSource()) localDataSource.getRoomStateFlow() else serverDataSource.observeMicState()
        return RoomStateFlow(state, this)
    }

    /**
     * Returns the server source's result directly. Nothing is written to the local cache or RTC
     * here.
     */
    override suspend fun enterLiveRoom(
        mode: Int,
        roomId: Long,
        liveId: Long,
        enterRoomExt: EnterRoomExt?,
        chatRoomId: String?
    ): AudienceListState {
        return coroutineScope {
            // No state from the server is a failed entry.
            serverDataSource.enterLiveRoom(mode, roomId, liveId, enterRoomExt, chatRoomId) ?: AudienceListState.Error(null, "网络连接错误")
        }
    }

    /**
     * Enabling sets the masking avatar on the RTC source. Disabling calls release on it.
     */
    override suspend fun setVideoMasked(enable: Boolean, avatarUrl: String?) {
       if (enable) {
           rtcDataSource.setAvatar(avatarUrl ?: "")
       } else {
           rtcDataSource.release()
       }
    }

    override suspend fun reportRoomStatus(
        checkTs: Int,
        sceneType: String,
        timeStampSec: Long?,
        videoRoomId: String,
        roomId: Long?,
        liveId: Long?,
        mode: Int?
    ) {
        serverDataSource.reportViewCallback(
            checkTs,
            sceneType,
            timeStampSec,
            videoRoomId,
            roomId,
            liveId,
            mode
        )
    }

    /**
     * The room's info (room_info) sets the stream mode and picks the CDN or the RTC channel as on
     * opening; the IM chat room is joined after.
     */
    override suspend fun joinChannels(room: LiveRoom, imRoomId: String?) {
        val roomInfo = serverDataSource.loadRoomStatus(room).roomInfo
        handleRtcOrCdn(roomInfo, currentRtcChannel, "enter_live_room", true, false)
        imRoomId?.takeIf { it.isNotEmpty() }?.let { imDataSource.joinRoom(it) }
    }

    override suspend fun openLiveRoom(mode: Int, enterRoomExt: EnterRoomExt?): LiveRoom? {
        // CDN state is reset and RTC rejoin is triggered before the room request, so a previous
        // session's state does not leak into this one.
        cdnDataSource.resetState()
        rtcDataSource.resetState()

        val roomResponse = serverDataSource.enterRoomByMode(mode, enterRoomExt)
        val enterState = roomResponse.state
        // The enter state is stored even on failure, so observers of the local state see the error
        // before null is returned.
        localDataSource.updateRoomState(enterState)
        if (enterState !is AudienceListState.Success) {
            return null
        }
        val room = enterState.room
        localDataSource.setPresenter(enterState.seat)

        // 更新房间流
        localDataSource.updateRoom(room, "openLiveRoom", 1)
        // 处理RTC或CDN链接信息
        handleRtcOrCdn(roomResponse.response, null, "open_live_room", true, true)

        // 处理房间状态响应
        val roomState = serverDataSource.reloadRoom(room ?: return null).state
        localDataSource.updateRoomState(roomState)
        // If the reload fails, null is returned even though RTC or CDN was already started above.
        if (roomState !is AudienceListState.Success) {
            return null
        }
        room?.imRoomId?.let {
            imDataSource.joinRoom(it)
        }
        if (room == null) {
            return room
        }
        // Resyncs, but returns the room from the enter response, not the synced room.
        updateRoom(room)
        return room
    }

    /**
     * Both first-frame timers are stopped first. The room falls back to the current room when none
     * is given.
     */
    override suspend fun exitLiveRoom(exitLiveRoom: LiveRoom?, exitServeApi: Boolean, exitIm: Boolean, leaveRtcChannel: Boolean, reason: String?, clearRoomCache: Boolean) {
        MethodTimer.stopTiming("android_from_click_to_rtc_first_frame")
        MethodTimer.stopTiming("android_from_click_to_cdn_first_frame")
        val room = exitLiveRoom ?: currentLiveRoom()
        // When clearing the cache, the stored room is overwritten with the argument as passed,
        // which may be null, not with the fallback room.
        if (clearRoomCache) {
            serverDataSource.reportRoomExit(null, "exitLiveRoom")
            localDataSource.updateRoom(exitLiveRoom, "exitLiveRoom", 2)
        }
        // Server, local members, IM, RTC and CDN are torn down in sequence before the leave calls
        // below. So leaveChannel runs after rtcDataSource.destroy().
        serverDataSource.closeRoom()
        localDataSource.updateMembers(emptyList())
        imDataSource.clear()
        rtcDataSource.clear()
        cdnDataSource.clear()
        // coroutineScope runs the three leave calls concurrently and returns only after all of
        // them finish. A failure in one cancels the others and is rethrown. The server exit runs
        // only when a room was resolved.
        coroutineScope {
            if (leaveRtcChannel) {
                launch { rtcDataSource.leaveChannel(currentRtcChannel) }
            }
            if (exitIm) {
                launch { imDataSource.leaveRoom(room?.imRoomId) }
            }
            if (exitServeApi && room != null) {
                launch { serverDataSource.exitRoom(room, reason) }
            }
        }
    }

    override fun getManagerFlow(): StateFlow<Boolean> {
        return localDataSource.getMicStateFlow()
    }

    override suspend fun startGame(
        gameType: Int,
        source: String,
        roomId: Long?,
        liveId: Long?,
        mode: Int?,
        sceneId: String?,
        sceneType: Int?,
        cupidId: String?
    ) {
        serverDataSource.startGame(
            gameType,
            source,
            roomId,
            liveId,
            mode,
            sceneId.orEmpty(),
            sceneType,
            cupidId.orEmpty()
        )
    }

    override fun getFollowStateFlow(): Flow<Boolean> {
        return rtcDataSource.getSpeakingState()
    }

    /**
     * Public overload for ready-made seats: it writes both sources with no RTC role, mute or join
     * side effects, unlike the private RoomMemberBean overload.
     */
    override suspend fun updateMembers(members: List<MicSeat2>) {
        serverDataSource.inviteMembers(members)
        localDataSource.updateMembers(members)
    }

    override suspend fun moveSeat(roomId: Int, liveId: Int, currentSeat: Int, toSeat: Int) {
        serverDataSource.switchSeat(roomId,
            liveId, currentSeat,
            toSeat)
    }

    /**
     * Returns false and does nothing once joinChannel has been called. It returns true otherwise,
     * including when there is no current room or the resync yields none, in which case nothing is
     * joined.
     */
    override suspend fun switchCdnToRtc(reason: String): Boolean {
        LiveLogger.get()
            .i(TAG, "switchCdnToRtc  reason = $reason  isJoinChannelInvoked =  ${rtcDataSource.isJoinChannelInvoked()}")
        if (rtcDataSource.isJoinChannelInvoked()) {
            return false
        }
        val room = currentLiveRoom() ?: return true
        updateRoom(room)?.let {
            val rtcMember = findSelfSeat()
            // The muted flag is passed in joinRtcChannel's isPresenter parameter.
            val isPresenter = isCurrentMemberMuted()
            joinRtcChannel(it, rtcMember, true, "switch_cdn_to_rtc", isPresenter)
        }
        return true
    }

    override suspend fun applyForAudioMic(liveRoom: LiveRoom, micId: Int): Boolean {
        LiveLogger.get().d(TAG, "applyForAudioMic :: micId = $micId")
        // The event is posted before the request, whatever the outcome.
        FlowEvent.get().post(FlowEvent.EventKey.VIDEO_AUDIO_MIC)

        val targetId = currentMember().user.userId
        // Operate type 0 on an "audio" seat. With showError off, errors are shown only by the
        // branches below.
        val response = serverDataSource.operateMic(
            MicOperate(
                liveRoom.mode,
                liveRoom.liveId_2,
                liveRoom.roomId,
                targetId,
                MicSeat(micId, "audio"),
                0
            )
        ).awaitResponse(showError = false)

        when (response?.code) {
            0 -> {
                // On code 0, the engine moves to the mic-audience role and the room is resynced.
                rtcDataSource.setClientRole(ClientRole.MIC_AUDIENCE, true)
                updateRoom(liveRoom)
            }

            // Code 50002 routes to trackFirstPay with this endpoint and request fields instead of
            // showing an error.
            50002 -> {
                trackFirstPay(liveRoom,
                    "/v3/video_room_base/new_live_room/operate_mic",
                    mapOf(
                        "mode" to liveRoom.mode,
                        "live_id" to liveRoom.liveId_2,
                        "room_id" to liveRoom.roomId,
                        "target_id" to targetId,
                        "operate_type" to 0))
            }

            else -> {
                // A null response reaches this branch but shows nothing.
                response?.showError()
            }
        }
        return response != null && response.isSuccess()
    }

    override suspend fun applyForVideoMic(liveRoom: LiveRoom, micId: Int): Boolean {
        LiveLogger.get().i(TAG, "applyForVideoMic :: micId= $micId")

        // Sends a video seat request with showError off.
        val response = serverDataSource.requestMic(
            MicApply(
                liveRoom.mode,
                liveRoom.liveId_2,
                liveRoom.roomId,
                MicSeat(micId, "video")
            )
        ).awaitResponse(showError = false)

        when (response?.code) {
            // Code 0 makes no local change: no role switch and no resync.
            0 -> {
            }

            50002 -> {
                trackFirstPay(liveRoom,
                    "/v3/video_room_base/new_live_room/request_mic",
                    mapOf(
                        "mode" to liveRoom.mode,
                        "live_id" to liveRoom.liveId_2,
                        "room_id" to liveRoom.roomId)
                )
            }

            // Code 50047 shows the server message as a toast when it is non-empty. The return
            // value below treats this code like success.
            50047 -> {
                if (!StringUtils.isEmpty(response?.message)) {
                    ToastUtil.show(response?.message)
                }
            }

            else -> {
                response?.showError()
            }
        }
        return (response != null && response.isSuccess()) || (response != null && response.code == 50047)
    }

    override fun stopEffect(soundId: Int) {
        rtcDataSource.stopEffect(soundId)
    }

    override suspend fun applyForAudienceMic(memberId: String, liveRoom: LiveRoom): Boolean {
        FlowEvent.get().post(FlowEvent.EventKey.VIDEO_AUDIO_MIC)
        // Requests seat -1 of type "audience_audio" with operate type 0. Errors use
        // awaitResponse's default display.
        val response = serverDataSource.operateMic(
            MicOperate(
                liveRoom.mode,
                liveRoom.liveId_2,
                liveRoom.roomId,
                memberId,
                MicSeat(-1, "audience_audio"),
                0
            )
        ).awaitResponse()
        if (isDebug) {
            LiveLogger.get().d(TAG, "applyForAudienceMic :: resp = $response")
        }
        // On success, the engine switches to the audience role, the local mic is muted and the
        // room is resynced.
        if (response != null && response.isSuccess()) {
            rtcDataSource.setClientRole(ClientRole.AUDIENCE, true)
            rtcDataSource.mute(true)
            updateRoom(liveRoom)
        }
        return response != null && response.isSuccess()
    }

    override suspend fun operateMicCheck(liveRoom: LiveRoom, micId: Int, type: String, targetId: String): String? {
        LiveLogger.get().d(TAG, "operateMicCheck :: micId = $micId, type = $type, targetId = $targetId")
        // Operate type 1 sent to the check endpoint. The result is the response's alert_url, or
        // null when there is no response or data.
        val response = serverDataSource.checkMicOperate(
            MicOperate(
                liveRoom.mode,
                liveRoom.liveId_2,
                liveRoom.roomId,
                targetId,
                MicSeat(micId, type),
                1
            )
        ).awaitResponse()

        return response?.data?.alert_url
    }

    override suspend fun checkMicApply(applyCheck: MicApplyCheck): Boolean = checkApplyForVideoMic(applyCheck)

    override suspend fun checkApplyForVideoMic(applyCheck: MicApplyCheck): Boolean {
        // Errors are suppressed in the await and shown once only on failure. A null response
        // returns false with no message.
        val response = serverDataSource.checkMicApply(applyCheck).awaitResponse(showError = false)
        if (response != null && response.isSuccess()) {
            return true
        }
        response?.showError()
        return false
    }

    override suspend fun leaveMic(liveRoom: LiveRoom, micId: Int, type: String, targetId: String): Boolean {
        LiveLogger.get().d(TAG, "leaveMic :: micId = $micId, type = $type, targetId = $targetId")
        // Operate type 1 on the given seat.
        val leaveResponse = serverDataSource.operateMic(
            MicOperate(
                liveRoom.mode,
                liveRoom.liveId_2,
                liveRoom.roomId,
                targetId,
                MicSeat(micId, type),
                1
            )
        ).awaitResponse()
        // The room is resynced whatever the leave result was.
        updateRoom(liveRoom)
        return leaveResponse != null && leaveResponse.isSuccess()
    }

    override suspend fun leaveMic(reason: String): Boolean {
        val room = currentLiveRoom() ?: return false
        val seat = currentMember()
        if (seat.seatInfo.seatId < 0) return false
        LiveLogger.get().d(TAG, "leaveMic :: reason = $reason")
        return leaveMic(room, seat.seatInfo.seatId, seat.seatInfo.type, seat.member.id)
    }

    /** updateRoom resyncs the members with the room, so reloadMember asks for nothing more. */
    override suspend fun refreshRoom(room: LiveRoom?, from: String, reloadMember: Boolean) {
        LiveLogger.get().d(TAG, "refreshRoom :: from = $from, reloadMember = $reloadMember")
        room?.let { updateRoom(it) }
    }

    override suspend fun operateInvite(liveRoom: LiveRoom, targetId: String, micId: Int, type: String, status: Int, accept: Boolean, free: Boolean): Boolean {
        LiveLogger.get().d(TAG,
            "operateInvite :: targetId = $targetId, micId = $micId, type = $type, status = $status, accept = $accept")
        // The tracking event is sent before either branch, so it records rejects and accepts
        // alike.
        ActionTracker.get().track("/feature/live/action/operate_invite_mic") {
            put("tag", "LiveRoomRepoImpl")
            put("action", accept.toString())
            put("target_id", targetId)
            put("mic_id", micId.toString())
            put("is_free", free.toString())
            put("use_local_data_source", useLocalDataSource().toString())
        }

        // Pay mode 2 when free and 1 otherwise, the same encoding as grantApply and sendInvite.
        val pay_mode = if (free) 2 else 1

        // Reject uses action 2 with default error display and no resync.
        if (!accept) {
            val rejectResponse = serverDataSource.handleInvite(
                HandleInvite(
                    liveRoom.mode,
                    liveRoom.liveId_2,
                    liveRoom.roomId,
                    2,
                    arrayOf(targetId),
                    MicSeat(micId, type),
                    status,
                    pay_mode
                )
            ).awaitResponse()
            return rejectResponse != null && rejectResponse.isSuccess()
        }

        // Accept uses action 1 with showError off, so failures are shown only by the else branch
        // below.
        val response = serverDataSource.handleInvite(
            HandleInvite(
                liveRoom.mode,
                liveRoom.liveId_2,
                liveRoom.roomId,
                1,
                arrayOf(targetId),
                MicSeat(micId, type),
                status,
                pay_mode
            )
        ).awaitResponse(showError = false)

        when (response?.code) {
            0 -> {
                // A "video" seat becomes GUEST and any other type MIC_AUDIENCE, followed by a
                // resync.
                val role = if (type == "video") ClientRole.GUEST else ClientRole.MIC_AUDIENCE
                rtcDataSource.setClientRole(role, true)
                updateRoom(liveRoom)
            }

            50002 -> {
                trackFirstPay(liveRoom,
                    "/v3/video_room_base/new_live_room/handle_invite",
                    mapOf(
                        "mode" to liveRoom.mode,
                        "live_id" to liveRoom.liveId_2,
                        "room_id" to liveRoom.roomId,
                        "action" to 1,
                        "status" to status,
                        "pay_mode" to pay_mode))
            }

            else -> {
                response?.showError()
            }
        }
        return response != null && response.isSuccess()
    }

    override suspend fun setMute(liveRoom: LiveRoom, micId: Int, micType: String, targetId: String, mute: Boolean, checkCharge: Boolean): ApplyState {
        LiveLogger.get().d(TAG,
            "setMute :: micId = $micId, type = $micType, targetId = $targetId, mute = $mute")
        // When checkCharge is set and an audience_audio seat is unmuted with a configured charge
        // above 0, the method returns at once without calling the server. For example,
        // chargeAmount 10 gives ApplyState(false, 10).
        if (checkCharge && !mute && micType == "audience_audio") {
            val requirePayAmount = LiveConfig2.config.chargeAmount
            if (requirePayAmount > 0) {
                return ApplyState(false, requirePayAmount)
            }
        }
        // An audience_audio seat is sent as seat -1. The operate type is 3 to mute and 2 to
        // unmute.
        val response = serverDataSource.operateMic(
            MicOperate(
                liveRoom.mode,
                liveRoom.liveId_2,
                liveRoom.roomId,
                targetId,
                MicSeat(if (micType == "audience_audio") -1 else micId, micType),
                if (mute) 3 else 2
            )
        ).awaitResponse(showError = false)

        if (response != null && response.isSuccess()) {
            // Local role and mic change only for the current user's audience_audio seat when
            // liveMode is THREE_MEETING.
            if (liveRoom.liveMode == RoomMode.THREE_MEETING.value && micType == "audience_audio" && targetId == currentMember().user.userId) {
                if (mute) {
                    // Here the second setClientRole argument carries the mute value, so it is true
                    // when muting and false when unmuting, while the other calls in this file pass
                    // true.
                    rtcDataSource.setClientRole(ClientRole.AUDIENCE, mute)
                    rtcDataSource.mute(true)
                } else {
                    rtcDataSource.setClientRole(ClientRole.MIC_AUDIENCE, mute)
                    rtcDataSource.mute(false)
                }
            }
            updateRoom(liveRoom)
        } else if (response?.message?.contains("已开麦") == true
            || response?.message?.contains("已关麦") == true) {
            updateRoom(liveRoom)
        } else {
            response?.showError()
        }
        // Every path that reached the server returns ApplyState(true), whether the request
        // succeeded or failed.
        return ApplyState(true)
    }
}
