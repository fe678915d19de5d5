/*
 * Implements LiveRoomService over a LiveRoomApi built by NetworkManager. It turns enter, join and
 * start responses into a RoomState and keeps three in-memory flows: the current room, the on-mic
 * member list and a fallback host seat. getRoomInfo, updateRoom, joinRoom and startLive share one
 * path: call the server, map the response through LiveRoomMapper and MicSeatMapper, push the room
 * into both _liveRoom and LiveRoomHolder, then publish the state through updateRoomState. Seat
 * queries such as getHostMember, getSelfMember, isMicOn and isFollowed read only the cached member
 * list. They therefore reflect whatever inviteMembers, updateMember or updateSeatStates last
 * emitted. The remaining mic, invite, game and report methods forward straight to the API.
 */
package app.liveroom.api

import account.AccountHolder
import apicall.ApiResponse
import com.obrovan.core.common.utils.TimeUtil
import com.obrovan.core.common.utils.ToastUtil
import com.obrovan.data.live.bean.EnterRoomExt
import com.obrovan.data.live.bean.LiveRoom
import com.obrovan.data.live.bean.MicApplyCheck
import com.obrovan.data.live.datasource.server.request.HandleInvite
import com.obrovan.data.live.datasource.server.request.MicApply
import com.obrovan.data.live.datasource.server.request.MicOperate
import com.obrovan.data.live.datasource.server.response.AudienceMicMembersResponse
import com.obrovan.data.live.datasource.server.response.InviteResponse
import com.obrovan.data.live.datasource.server.response.KtvConfigResp
import com.obrovan.data.live.datasource.server.response.LeaveRoomResponse
import com.obrovan.data.live.datasource.server.response.MicApplyResponse
import com.obrovan.data.live.datasource.server.response.MicOperateCheckResponse
import com.obrovan.data.live.datasource.server.response.MicOperateResponse
import com.obrovan.data.live.datasource.server.response.OpenLiveResponse
import com.obrovan.data.live.datasource.server.response.RoomMemberBean
import app.liveroom.service.LiveRoomHolder
import keyvalue.KeyValueEditor
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import liveconfig.LiveConfig
import liveconfig.LiveLog
import model.Member
import model.MemberConverter
import model.MicSeat
import model.RoomState
import model.Seat
import app.network3.NetworkManager
import roomdata.LiveRoomMapper
import roomdata.MicSeatMapper
import roomdata.RoomResult
import roomdata.RoomStatusResult
import app.errors.RoomMode
import roomutil.LiveRoomUtils
import roomutil.SelfSeatMapper
import storage.StorageManager
import stringutil.StringUtil
import tracker.ActionTracker

/**
 * All room, member and state data lives in this instance's flows, so observers must use the same
 * instance that performs the updates.
 */
class LiveServerDataSourceImpl : LiveRoomService {
    // 直播间详情
    private val _liveRoom = MutableStateFlow<LiveRoom?>(null)

    // 麦位成员列表
    private val _liveMembers = MutableStateFlow<List<MicSeat>>(emptyList())

    // 主播麦位
    private val _hostDefaultMember = MutableStateFlow<MicSeat?>(null)

    /**
     * Log tag taken from the class's simple name at construction.
     */
    private val TAG = LiveServerDataSourceImpl::class.java.simpleName

    // 被踢出时间段内，无法进入直播间，防止重新输入进入 (6 小时)
    private val ONE_DAY_MILLIS = 3600L * 6 * 1000L

    /**
     * Read once at construction, so a later change to LiveConfig does not toggle the verbose
     * logging in updateRoomState, updateMember and the other debug branches.
     */
    private val debug = LiveConfig.getConfig().isDebug

    private val _liveApi: LiveRoomApi

    /**
     * Starts as Success(null) rather than an Error or Free state. updateSeatStates therefore
     * already runs before any room has been loaded.
     */
    private val _roomState: MutableStateFlow<RoomState>

    init {
        // The API service is created eagerly, so every instance holds its own LiveRoomApi proxy
        // from NetworkManager.
        _liveApi = NetworkManager.createService(LiveRoomApi::class.java)
        _roomState = MutableStateFlow<RoomState>(RoomState.Success(null))
        LiveLog.logger().i(
            TAG,
            "init:: LiveServerDataSourceImpl=${this}, _liveMembers=$_liveMembers, _liveRoom=$_liveRoom"
        )
    }

    override fun observeLiveRoom(): StateFlow<LiveRoom?> = _liveRoom

    /**
     * Only the member list is cleared. The room flow, host seat and room state keep their last
     * values until a later enter, join or sync call replaces them.
     */
    override suspend fun closeRoom() {
        _liveMembers.emit(emptyList())
    }

    override suspend fun leaveRoom(
        mode: Int,
        liveId: Long,
        roomId: Long
    ): ApiResponse<LeaveRoomResponse> {
        // Pure pass-through: the caller gets the raw ApiResponse, and no local flow or holder is
        // reset here.
        return _liveApi.leaveRoom(mode, liveId, roomId)
    }

    /**
     * 获取房间信息
     * @param liveRoom 当前房间信息
     */
    override suspend fun getRoomInfo(liveRoom: LiveRoom): RoomResult {
        // shouldResetLiveId decides when the server is asked with liveId 0 instead of the cached
        // liveId. updateRoom builds the same request, so both stay consistent.
        val ret = _liveApi.enterRoom(
            mode = liveRoom.mode,
            liveId = if (LiveRoomUtils.shouldResetLiveId(liveRoom)) 0L else liveRoom.liveId,
            roomId = liveRoom.roomId,
            legacyRoomId = liveRoom.legacyRoomId
        ).await()

        val state: RoomState
        // A null or failed response becomes a network error without a room. The fallback text is
        // used only when the response carries no error message.
        if (ret == null || !ret.isSuccess) {
            state = RoomState.Error(
                message = ret?.errorMessage() ?: "网络连接错误",
                reason = RoomState.Reason.NETWORK
            )
        } else {
            val response = ret.data()
            // An empty legacyRoomId on the request falls back to the one already cached in
            // _liveRoom, and to "" if nothing is cached.
            val legacyRoomId = if (StringUtil.isEmpty(liveRoom.legacyRoomId)) {
                _liveRoom.value?.legacyRoomId ?: ""
            } else liveRoom.legacyRoomId
            val enterRoomType = liveRoom.enterRoomType ?: ""
            val enterRoomUuid = liveRoom.enterRoomUuid ?: ""
            // A successful call with empty data is still reported as a network error, but the
            // cached room is kept in the error state.
            if (response == null) {
                state = RoomState.Error(
                    _liveRoom.value,
                    "NETWORK_ERROR",
                    RoomState.Reason.NETWORK
                )
            } else if (isKickedOut(response)) {
                ToastUtil.show("被管理员踢出房间")
                val kickedRoom = LiveRoomMapper.toLiveRoom(response, legacyRoomId, liveRoom.recomId ?: "")
                state = RoomState.Error(
                    kickedRoom,
                    "KICKED_OUT",
                    RoomState.Reason.KICKED,
                    canRetry = true
                )
            } else if (response.status == "free") {
                val room = LiveRoomMapper.toLiveRoom(response, legacyRoomId, liveRoom.recomId ?: "")
                LiveRoomHolder.setRoom(room, "getRoomInfo")

                // 没有麦位成员时以房主作为唯一成员
                var liveMembers = response.live_members
                // Example: status "free", live_members null or empty, owner_member present → the
                // list becomes [owner]. If both are absent, members stays null and setMembers
                // receives null.
                if (liveMembers.isNullOrEmpty() && response.owner_member != null) {
                    liveMembers = listOf(response.owner_member!!)
                }
                val members = liveMembers?.map { bean ->
                    val isOwner = bean.id != null && response.owner_member?.id == bean.id
                    MicSeatMapper.fillRoomInfo(MicSeatMapper.toSeat(bean, isOwner), response)
                }
                LiveRoomHolder.setMembers(members)

                // The host shown for a free room is built with the owner flag false and converted
                // to a Member. _hostDefaultMember is not updated on this branch.
                val hostMember = response.owner_member
                    ?.let { MicSeatMapper.toSeat(it, false) }
                    ?.member
                    ?.let { MemberConverter.convert(it) }
                state = RoomState.Free(room, host = hostMember)
            } else if (response.mode == RoomMode.THREE_VIDEO_PRIVATE.value ||
                response.mode == RoomMode.THREE_AUDIO_PRIVATE.value
            ) {
                // 私密房：自己不在成员列表中时不可进入
                val selfBean = response.live_members?.find { it.id == getSelfMember().member.memberKey }
                val room = LiveRoomMapper.toLiveRoom(
                    response, legacyRoomId, liveRoom.recomId ?: "", enterRoomType, enterRoomUuid
                )
                // Not listed: the room is returned as Free with the second flag set to true and
                // the owner mapped as a room member. Unlike the default branch, _liveRoom and the
                // host flow are left untouched.
                if (selfBean == null) {
                    state = RoomState.Free(
                        room,
                        true,
                        response.owner_member?.let { MicSeatMapper.toLiveRoomMember(it) }
                    )
                } else {
                    val ownerSeat = response.owner_member?.let {
                        MicSeatMapper.toSeat(
                            it,
                            getAnchorMember().member.memberKey == response.owner_member?.id
                        )
                    }
                    state = RoomState.Success(room, ownerSeat)
                }
            } else {
                val hostSeat = response.owner_member?.let {
                    MicSeatMapper.toSeat(
                        it,
                        getAnchorMember().member.memberKey == response.owner_member?.id
                    )
                }
                // The host seat is published to LiveRoomHolder and _hostDefaultMember only when an
                // owner is present. getHostMember falls back to it when no listed seat is marked
                // host.
                if (hostSeat != null) {
                    LiveRoomHolder.setHostMember(MemberConverter.convert(hostSeat.member))
                    _hostDefaultMember.emit(hostSeat)
                }
                val room = LiveRoomMapper.toLiveRoom(
                    response, legacyRoomId, liveRoom.recomId ?: "", enterRoomType, enterRoomUuid
                )
                updateLocalLiveRoom(room, "getRoomInfo")
                state = RoomState.Success(room, hostSeat)
            }
        }

        // Every branch, error or not, ends by publishing the state. The raw response data is
        // returned alongside so callers can read fields the mapped room does not carry.
        updateRoomState(state)
        return RoomResult(ret?.data(), state)
    }

    override suspend fun getKtvConfig(): KtvConfigResp? {
        // Returns null when the request fails or carries no data.
        return _liveApi.getKtvConfig().request(true)?.data()
    }

    /**
     * 刷新房间信息及连麦成员
     * @param liveRoom 当前房间信息
     */
    override suspend fun updateRoom(liveRoom: LiveRoom): RoomStatusResult {
        val response =
            _liveApi.enterRoom(
                mode = liveRoom.mode,
                liveId = if (LiveRoomUtils.shouldResetLiveId(liveRoom)) 0L else liveRoom.liveId,
                roomId = liveRoom.roomId,
                legacyRoomId = liveRoom.legacyRoomId
            ).await()

        // Holds the merged on-mic and audience members keyed by member id. It is returned empty
        // when the enter call fails.
        val members = hashMapOf<String, RoomMemberBean>()
        var state: RoomState? = null
        if (response != null && response.isSuccess) {
            // 更新连麦列表
            members.putAll(updateAudienceMic(liveRoom, response.data()?.live_members))
            val legacyRoomId = if (StringUtil.isEmpty(liveRoom.legacyRoomId)) {
                _liveRoom.value?.legacyRoomId ?: ""
            } else liveRoom.legacyRoomId
            // recomId, enterRoomType and enterRoomUuid come from the cached room, not from the
            // argument. A refresh therefore keeps the values set at entry.
            val room = response.data()?.let {
                LiveRoomMapper.toLiveRoom(
                    it,
                    legacyRoomId,
                    _liveRoom.value?.recomId ?: "",
                    _liveRoom.value?.enterRoomType ?: "",
                    _liveRoom.value?.enterRoomUuid ?: ""
                )
            }
            // Only the status "free" yields Free. Any other status, including a missing one, is
            // treated as Success.
            state = if (response.data()?.status != "free") {
                RoomState.Success(room)
            } else {
                RoomState.Free(room)
            }
            // 模式或 RTC 频道变化时才更新本地房间
            if (_liveRoom.value?.mode != room?.mode ||
                _liveRoom.value?.rtcChannelId != room?.rtcChannelId
            ) {
                updateLocalLiveRoom(room, "updateRoom")
            }
            // 已处于带 canRetry 标记的错误状态时不覆盖
            val current = _roomState.value
            // A retryable error, such as a kick-out from getRoomInfo, survives periodic refreshes.
            // Any other state is replaced by the new Success or Free.
            if (current !is RoomState.Error || !current.canRetry) {
                updateRoomState(state)
            }
        } else {
            // On failure nothing is emitted, and the returned state stays null.
            LiveLog.logger().e(
                TAG,
                "updateLiveMembers :: failed, code = ${response?.code()}, error = ${response?.errorMessage()}"
            )
        }

        return RoomStatusResult(response?.data(), members, state)
    }

    /**
     * 加入房间
     */
    override suspend fun joinRoom(data: LiveRoom?): RoomResult {
        // Missing room fields default to 0 and are sent as-is to the server.
        val response = _liveApi.joinRoom(
            data?.mode ?: 0,
            data?.liveId ?: 0L,
            data?.roomId ?: 0L
        ).await()
        val state: RoomState
        // An unsuccessful response or empty data is a network error that keeps the currently
        // cached room.
        if (response == null || !response.isSuccess || response.data() == null) {
            state = RoomState.Error(
                _liveRoom.value,
                response?.errorMessage() ?: "网络连接错误",
                RoomState.Reason.NETWORK
            )
        } else {
            // This overload passes no recomId, so the mapped room gets the mapper's default for
            // it.
            val roomInfo = response.data()?.let {
                LiveRoomMapper.toLiveRoom(
                    it,
                    legacyRoomId = data?.legacyRoomId ?: "",
                    enterRoomType = data?.enterRoomType ?: "",
                    enterRoomUuid = data?.enterRoomUuid ?: ""
                )
            }
            updateLocalLiveRoom(roomInfo, "joinRoom")
            state = RoomState.Success(roomInfo)
        }
        updateRoomState(state)
        return RoomResult(response?.data(), state)
    }

    /**
     * 带进房来源信息加入房间
     */
    override suspend fun joinRoom(data: LiveRoom?, enterRoomExt: EnterRoomExt?): RoomResult {
        LiveLog.logger().i(
            TAG,
            "joinRoom :: roomId = ${data?.roomId}, liveId = ${data?.liveId}, mode = ${data?.mode}"
        )
        val ret = _liveApi.joinRoomFull(
            mode = data?.mode ?: 0,
            liveId = data?.liveId ?: 0L,
            roomId = data?.roomId ?: 0L,
            legacyRoomId = data?.legacyRoomId,
            category = enterRoomExt?.category,
            enterType = enterRoomExt?.source ?: 0,
            followWho = enterRoomExt?.followWho,
            followType = enterRoomExt?.followType,
            fromWhoId = if (enterRoomExt != null && enterRoomExt.source == 4) {
                enterRoomExt.fromWhoId
            } else "",
            recomUid = enterRoomExt?.recomId,
            rid = enterRoomExt?.rid
        ).await()

        val state: RoomState
        if (ret == null || !ret.isSuccess || ret.data() == null) {
            state = RoomState.Error(
                _liveRoom.value,
                ret?.errorMessage() ?: "网络连接错误",
                RoomState.Reason.NETWORK,
                kickedOut = ret?.errorCode() == 501000
            )
        } else {
            val roomInfo = ret.data()?.let {
                LiveRoomMapper.toLiveRoom(
                    it,
                    legacyRoomId = enterRoomExt?.oldRoomId ?: "",
                    recomId = enterRoomExt?.recomId ?: "",
                    enterRoomType = enterRoomExt?.enterType ?: "",
                    enterRoomUuid = enterRoomExt?.enterRoomUuid ?: ""
                )
            }
            updateLocalLiveRoom(roomInfo, "joinRoom")
            state = RoomState.Success(roomInfo)
        }

        // The room is mapped again outside the branches. The holder therefore receives it whenever
        // data exists, and receives null when there is none, before the state is published.
        val roomInfo = ret?.data()?.let {
            LiveRoomMapper.toLiveRoom(
                it,
                legacyRoomId = enterRoomExt?.oldRoomId ?: "",
                recomId = enterRoomExt?.recomId ?: "",
                enterRoomType = enterRoomExt?.enterType ?: "",
                enterRoomUuid = enterRoomExt?.enterRoomUuid ?: ""
            )
        }
        LiveRoomHolder.setRoom(roomInfo, "joinRoom")
        updateRoomState(state)
        return RoomResult(ret?.data(), state)
    }

    /**
     * 被踢出房间后 6 小时内不可重复进入
     */
    fun isKickedOut(roomInfo: OpenLiveResponse): Boolean {
        // The key combines the current user's memberKey and the chat room id, so a kick-out blocks
        // only that user in that chat room.
        val key = "kicked_out_time_" + getSelfMember().member.memberKey + "_" +
                roomInfo.chat_room_id
        val lastKickOutTime =
            KeyValueEditor.getLong(StorageManager.instance(), key)
        val now = TimeUtil.now()
        // Example: kicked at T, now T + 2 h → 7,200,000 < 21,600,000 → blocked. At T + 7 h the
        // difference exceeds the limit and entry is allowed.
        val blocked = now - lastKickOutTime < ONE_DAY_MILLIS
        if (blocked) {
            // A tracking event with the room identifiers and the stored timestamp is sent each
            // time a blocked entry is detected.
            ActionTracker.getInstance().track("/feature/live/kick_out") {
                put("room_id", roomInfo.room_id.toString())
                put("room_type", LiveRoomHolder.getRoomType())
                put("presenter", roomInfo.owner_member?.id ?: "")
                put("chat_room_id", roomInfo.chat_room_id.toString())
                put("channel_id", roomInfo.rtc_server?.channel_id ?: "")
                put("legacy_room_id", roomInfo.compatible?.video_room_id ?: "")
                put("kick_out_timestamp", lastKickOutTime.toString())
            }
        }
        return blocked
    }

    /**
     * 获取观众连麦成员
     */
    suspend fun getAudienceMicMembers(roomId: String): ApiResponse<AudienceMicMembersResponse> {
        // The server room id is given as a string. updateAudienceMic passes the room's
        // legacyRoomId here.
        return _liveApi.getAudienceMicMembers(roomId)
    }

    fun updateRoomState(value: RoomState) {
        if (debug) {
            LiveLog.logger().i(
                TAG,
                "updateRoomState  roomState = $value "
            )
        }

        // The emit runs in a GlobalScope coroutine. The state may therefore not be visible in
        // _roomState yet when the caller returns, and successive calls are not ordered by this
        // code.
        GlobalScope.launch {
            _roomState.emit(value)
        }
    }

    override fun observeHostMember(): StateFlow<MicSeat?> = _hostDefaultMember

    override fun getHostMember(): MicSeat? {
        // 取主持人的麦位
        var hostMember = _liveMembers.value.find {
            it.seat.isHost
        }
        if (hostMember == null) hostMember = _hostDefaultMember.value
        return hostMember
    }

    /**
     * 获取自身的信息
     */
    override fun getSelfMember(): MicSeat {
        // Without a current account, or when the mapper yields null, a placeholder is returned:
        // empty memberKey, seat -1, type "audience".
        val bean = AccountHolder.getCurrentMember()
        if (bean != null) {
            val s = SelfSeatMapper.fromMember(bean, getHostMember()?.member?.memberKey ?: "")
            if (s != null) return s
        }
        return MicSeat(Member(""), Seat(-1, "audience"))
    }

    override fun observeLiveMembers(): StateFlow<List<MicSeat>> = _liveMembers

    override suspend fun updateMember(member: MicSeat) {
        // Members are matched by memberKey. The replacement keeps the same list position, so seat
        // order is unchanged.
        val index = _liveMembers.value.indexOfFirst { it.member.memberKey == member.member.memberKey }
        if (index >= 0) {
            if (debug) {
                LiveLog.logger().d(TAG, "updateMember :: member = $member")
            }
            val members = ArrayList(_liveMembers.value)
            members.removeAt(index)
            members.add(index, member)
            // Emits a fresh list copy, so StateFlow observers see a new value instead of a mutated
            // one.
            inviteMembers(members)
        } else {
            // Updates for members not on stage are dropped and only logged in debug builds.
            if (debug) {
                LiveLog.logger()
                    .w(TAG, "updateMember :: member not in stage, member = $member")
            }
        }
    }

    override fun observeMicState(): StateFlow<RoomState> {
        return _roomState
    }

    override fun isMemberMuted(id: String): Boolean {
        if (!StringUtil.isEmpty(id)) {
            // An id is reported as muted only when it equals the host's memberKey. An empty id is
            // always false.
            val mute = getHostMember()?.member?.memberKey == id
            if (mute) return true
        }
        return false
    }

    /**
     * 更新连麦中麦位的说话状态
     * @param speakerIds 正在说话的用户
     */
    override suspend fun updateSeatStates(speakerIds: List<Int>) {
        // Speaking flags are refreshed only while the room is in Success. Free and Error states
        // leave seats untouched.
        if (_roomState.value !is RoomState.Success) {
            return
        }
        val members = _liveMembers.value.map { member ->
            val speaking = speakerIds.contains(member.member.mic) && !member.seat.muted
            member.copy(seat = member.seat.copy(speaking = speaking, voiceActive = speaking))
        }
        inviteMembers(members)
    }

    override suspend fun reportViewCallback(
        checkTs: Int,
        sceneType: String,
        timeStampSec: Long?,
        videoRoomId: String,
        roomId: Long?,
        liveId: Long?,
        mode: Int?
    ) {
        _liveApi.reportView(checkTs, sceneType, timeStampSec, videoRoomId, roomId, liveId, mode)
            .await(showLoading = false)
    }

    override fun isMicOn(id: String): Boolean {
        // Only the audio private three-person mode expects "audio" mic seats. Every other mode,
        // including an empty room, checks for "video".
        val roomType =
            if (_liveRoom.value?.liveMode == RoomMode.THREE_AUDIO_PRIVATE.value) "audio" else "video"
        return _liveMembers.value.find {
            id == it.member.memberKey && roomType == it.seat.micType
        } != null
    }

    override fun isFollowed(id: String): Boolean {
        return _liveMembers.value.any {
            // A listed member counts unless it sits on an audience audio seat while muted.
            id == it.member.memberKey && (it.seat.micType != "audience_audio" || !it.seat.muted)
        }
    }

    override suspend fun startGame(
        gameType: Int,
        source: String,
        roomId: Long?,
        liveId: Long?,
        mode: Int?,
        sceneId: String,
        sceneType: Int,
        cupidId: String
    ) {
        // Null room, live and mode values are sent as 0. The call's result is not read.
        _liveApi.startGame(roomId ?: 0L, liveId ?: 0L, mode ?: 0, gameType, sceneId, sceneType, cupidId)
    }

    override fun getAnchorMember(): MicSeat {
        // Prefers the cached seat of the current user, which carries seat data. Otherwise it falls
        // back to the seat built from the account.
        return _liveMembers.value.find { it.member.memberKey == getSelfMember().member.memberKey }
            ?: getSelfMember()
    }

    override suspend fun inviteMembers(members: List<MicSeat>) {
        // Replaces the whole member list. updateMember and updateSeatStates both publish through
        // this method.
        _liveMembers.emit(members)
    }

    override suspend fun switchSeat(roomId: Int, liveId: Int, currentSeat: Int, toSeat: Int) {
        // The server result is discarded, and local seats are not moved here.
        _liveApi.switchSeat(roomId, liveId, currentSeat, toSeat).request()
    }

    /**
     * 将房间状态重置为空闲
     */
    override suspend fun syncRoomState() {
        // Publishes Free with whatever room is cached, regardless of the current state, including
        // a retryable error.
        updateRoomState(RoomState.Free(_liveRoom.value))
    }

    override suspend fun checkMicOperate(operate: MicOperate): ApiResponse<MicOperateCheckResponse> {
        return _liveApi.checkOperateMic(operate)
    }

    override suspend fun requestMic(apply: MicApply): ApiResponse<MicApplyResponse> {
        return _liveApi.requestMic(apply)
    }

    override suspend fun handleInvite(handleInvite: HandleInvite): ApiResponse<InviteResponse> {
        return _liveApi.handleInvite(handleInvite)
    }

    override suspend fun updateAudienceMic(
        liveRoom: LiveRoom,
        liveMembers: List<RoomMemberBean>?
    ): HashMap<String, RoomMemberBean> {
        // 更新连麦用户
        val audienceMembers = if (liveRoom.liveMode == RoomMode.THREE_MEETING.value) {
            getAudienceMicMembers(liveRoom.legacyRoomId).await()?.data()
        } else null

        val masterMicMember = hashMapOf<String, RoomMemberBean>()

        liveMembers?.forEach { r ->
            val id = r.id
            // Entries with a blank or missing id, and entries already typed "audience_audio", are
            // skipped. The remaining entries are keyed by id.
            if (id != null && id.isNotBlank() && r.mic_type != "audience_audio") {
                masterMicMember[id] = r
            }
        }

        // 麦位号从 1 开始；主持人本人不加入
        val putAudienceMember = { members: MutableMap<String, RoomMemberBean>, memberBean: RoomMemberBean, micId: Int ->
            val id = memberBean.id
            memberBean.mic_id = micId + 1
            memberBean.mic_type = "audience_audio"
            val hostId = _liveMembers.value.find { it.seat.isHost }?.member?.memberKey
            if (id != null && id.isNotBlank() && hostId != id) {
                members[id] = memberBean
            }
        }

        if (liveRoom.liveMode == RoomMode.THREE_MEETING.value && audienceMembers != null) {
            // 音频流连麦成员
            audienceMembers.audience_audio_live_members?.forEach { (key, value) ->
                putAudienceMember(masterMicMember, value, key)
            }
            // 普通麦位
            audienceMembers.audience_normal_members?.forEach { (key, value) ->
                val size = audienceMembers.audience_audio_live_members?.size ?: 0
                // Normal members are numbered after the audio members. Example: audio keys 0 and 1
                // → mic_id 1 and 2, then normal key 0 → 0 + 2 → mic_id 3. A matching id overwrites
                // the on-mic entry.
                putAudienceMember(masterMicMember, value, key + size)
            }
        }
        return masterMicMember
    }

    override suspend fun checkMicApply(applyCheck: MicApplyCheck): ApiResponse<Any?> {
        return _liveApi.checkMicApply(
            applyCheck.roomId, applyCheck.mode, applyCheck.liveId, applyCheck.action,
            applyCheck.targetIds, applyCheck.payMode, applyCheck.seat, applyCheck.mic_type
        )
    }

    override suspend fun updateLocalLiveRoom(room: LiveRoom?, from: String?) {
        // Every local room change goes through here, so _liveRoom and LiveRoomHolder stay in step.
        // A null from becomes "" for the holder.
        _liveRoom.emit(room)
        LiveRoomHolder.setRoom(room, from ?: "")
    }

    override suspend fun startLive(mode: Int, enterRoomExt: EnterRoomExt?): RoomResult {
        val startResponse = _liveApi.startLive(mode).await()
        val state: RoomState
        // A failed start produces an error without a room, and nothing local is updated.
        if (startResponse == null || !startResponse.isSuccess || startResponse.data() == null) {
            state = RoomState.Error(
                message = startResponse?.errorMessage() ?: "网络连接错误",
                reason = RoomState.Reason.NETWORK
            )
        } else {
            val r = startResponse.data()?.let {
                // No legacyRoomId or recomId is passed, so the mapper's defaults apply for a newly
                // started room.
                LiveRoomMapper.toLiveRoom(
                    it,
                    enterRoomType = enterRoomExt?.enterType ?: "",
                    enterRoomUuid = enterRoomExt?.enterRoomUuid ?: ""
                )
            }

            updateLocalLiveRoom(r, "startLive")

            val owner = startResponse.data()?.owner_member
            val m = if (owner != null) {
                // The owner seat's flag is true when the current user is the owner returned by the
                // start call. The seat is carried only in the state, not in _hostDefaultMember.
                MicSeatMapper.toSeat(
                    owner,
                    getAnchorMember().member.memberKey == startResponse.data()?.owner_member?.id
                )
            } else null

            state = RoomState.Success(r, m)
        }

        updateRoomState(state)
        // The state is published before returning, and the raw start data is returned with it.
        return RoomResult(startResponse?.data(), state)
    }

    override suspend fun operateMic(operate: MicOperate): ApiResponse<MicOperateResponse> {
        // Pass-through. Any local seat change after the operation is left to the caller.
        return _liveApi.operateMic(operate)
    }
}
