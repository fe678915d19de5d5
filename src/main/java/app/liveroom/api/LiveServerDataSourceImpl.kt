/*
 * Implements LiveRoomService over a LiveRoomApi built by NetworkManager. It turns room info, join and
 * open responses into an AudienceListState and keeps three in-memory flows: the current room, the
 * on-mic member list and a fallback host seat. enterRoom, loadRoomStatus, enterRoomWithExt,
 * reloadRoom and enterRoomByMode share one path: call the server, map the response through
 * LiveRoomMapper and MicSeatMapper, push the room into both _liveRoom and LiveRoomHolder, then
 * publish the state through updateRoomState. Seat queries such as getHostMember, getSelfMember,
 * isMicOn and isFollowed read only the cached member list. They therefore reflect whatever
 * inviteMembers, kickMember or updateSeatStates last emitted. The remaining mic, invite, game and
 * report methods forward straight to the API.
 */
package app.liveroom.api

import android.util.Log
import app.errors.RoomMode
import app.liveroom.model.EnterRoomResult
import app.liveroom.model.RoomStatus
import app.liveroom.service.LiveRoomHolder
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.obrovan.core.common.utils.TimeUtil
import com.obrovan.core.common.utils.ToastUtil
import com.obrovan.core.liveroom.utils.LiveRoomUtils
import com.obrovan.data.live.bean.EnterRoomExt
import com.obrovan.data.live.bean.LiveRoom
import com.obrovan.data.live.bean.MicApplyCheck
import com.obrovan.data.live.datasource.server.request.HandleInvite
import com.obrovan.data.live.datasource.server.request.MicApply
import com.obrovan.data.live.datasource.server.request.MicOperate
import com.obrovan.data.live.datasource.server.response.InviteResponse
import com.obrovan.data.live.datasource.server.response.KtvConfigResp
import com.obrovan.data.live.datasource.server.response.LeaveRoomResponse
import com.obrovan.data.live.datasource.server.response.MicApplyResponse
import com.obrovan.data.live.datasource.server.response.MicOperateCheckResponse
import com.obrovan.data.live.datasource.server.response.MicOperateResponse
import com.obrovan.data.live.datasource.server.response.OpenLiveResponse
import com.obrovan.data.live.datasource.server.response.RoomMemberBean
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ktv.AudienceListState
import ktv.Member2
import ktv.MicSeat2
import ktv.MicSeatMapper
import ktv.SeatInfo
import mapper.LiveRoomMapper
import network.ApiCall2
import network.ApiResponse
import storage.StorageManager
import tracker.ActionTracker

/**
 * All room, member and state data lives in this instance's flows, so observers must use the same
 * instance that performs the updates.
 */
class LiveServerDataSourceImpl : LiveRoomService {
    // 直播间详情
    private val _liveRoom = MutableStateFlow<LiveRoom?>(null)

    // 麦位成员列表
    private val _liveMembers = MutableStateFlow<List<MicSeat2>>(emptyList())

    // 主播麦位
    private val _hostDefaultMember = MutableStateFlow<MicSeat2?>(null)

    /**
     * Log tag taken from the class's simple name at construction.
     */
    private val TAG = LiveServerDataSourceImpl::class.java.simpleName

    // 被踢出时间段内，无法进入直播间，防止重新输入进入 (6 小时)
    private val KICK_OUT_BLOCK_MILLIS = 3600L * 6 * 1000L

    private val _liveApi: LiveRoomApi

    /**
     * Starts as Success(null) rather than an Error or Idle state. updateSeatStates therefore
     * already runs before any room has been loaded.
     */
    private val _roomState: MutableStateFlow<AudienceListState>

    init {
        // The API service is created eagerly, so every instance holds its own LiveRoomApi proxy
        // from NetworkManager.
        _liveApi = NetworkManager.createService(LiveRoomApi::class.java)
        _roomState = MutableStateFlow<AudienceListState>(AudienceListState.Success(null))
        Log.i(TAG, "init:: LiveServerDataSourceImpl=${this}, _liveMembers=$_liveMembers, _liveRoom=$_liveRoom")
    }

    override fun observeLiveRoom(): StateFlow<LiveRoom?> = _liveRoom

    /** Each room entered starts from its own answer: the room, seats and host left from the room before are dropped first. */
    override suspend fun enterLiveRoom(mode: Int, roomId: Long, liveId: Long, enterRoomExt: EnterRoomExt?, chatRoomId: String?): AudienceListState? {
        updateLocalLiveRoom(null, "enterLiveRoom")
        _liveMembers.value = emptyList()
        _hostDefaultMember.value = null
        return super.enterLiveRoom(mode, roomId, liveId, enterRoomExt, chatRoomId)
    }

    /**
     * Only the member list is cleared. The room flow, host seat and room state keep their last
     * values until a later enter, join or sync call replaces them.
     */
    override suspend fun closeRoom() {
        _liveMembers.emit(emptyList())
    }

    override suspend fun leaveRoom(mode: Int, liveId: Long, roomId: Long): ApiCall2<LeaveRoomResponse> {
        // Pure pass-through: the caller gets the call to run, and no local flow or holder is
        // reset here.
        return _liveApi.leaveRoom(mode, liveId, roomId)
    }

    /**
     * 获取房间信息
     * @param liveRoom 当前房间信息
     */
    override suspend fun enterRoom(liveRoom: LiveRoom): EnterRoomResult {
        // shouldResetLiveId decides when the server is asked with liveId 0 instead of the cached
        // liveId. loadRoomStatus builds the same request, so both stay consistent.
        val ret = fetchRoomInfo(liveRoom)

        val state: AudienceListState
        // A null or failed response becomes a network error without a room. The fallback text is
        // used only when the response carries no error message.
        if (ret == null || !ret.isSuccess) {
            state = AudienceListState.Error(null, ret?.error ?: "网络连接错误")
        } else {
            val response = ret.data()
            // An empty legacyRoomId on the request falls back to the one already cached in
            // _liveRoom, and to "" if nothing is cached.
            val legacyRoomId = if (liveRoom.legacyRoomId.isNullOrEmpty()) {
                _liveRoom.value?.legacyRoomId ?: ""
            } else liveRoom.legacyRoomId
            val enterRoomType = liveRoom.enterRoomType ?: ""
            val enterRoomUuid = liveRoom.enterRoomUuid ?: ""
            // A successful call with empty data is still reported as a network error, but the
            // cached room is kept in the error state.
            if (response == null) {
                state = AudienceListState.Error(_liveRoom.value, "NETWORK_ERROR")
            } else if (isKickedOut(response)) {
                ToastUtil.show("被管理员踢出房间")
                val kickedRoom = LiveRoomMapper.toLiveRoom(response, legacyRoomId, liveRoom.recomId ?: "")
                state = AudienceListState.Message(kickedRoom, "KICKED_OUT", AudienceListState.Kind.KickOut)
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

                // The host shown for a free room is the owner. _hostDefaultMember is not updated
                // on this branch.
                LiveRoomHolder.setHostMember(response.owner_member?.let { MicSeatMapper.toMember(it) })
                state = AudienceListState.Closed(room)
            } else if (response.mode == RoomMode.THREE_VIDEO_PRIVATE.value ||
                response.mode == RoomMode.THREE_AUDIO_PRIVATE.value
            ) {
                // 私密房：自己不在成员列表中时不可进入
                val selfBean = response.live_members?.find { it.id == getSelfMember().member.memberKey }
                val room = LiveRoomMapper.toLiveRoom(
                    response, legacyRoomId, liveRoom.recomId ?: "", enterRoomType, enterRoomUuid
                )
                // Not listed: the room is returned as locked. Unlike the default branch, _liveRoom
                // and the host flow are left untouched.
                if (selfBean == null) {
                    state = AudienceListState.Loaded(room, isLocked = true)
                } else {
                    val ownerSeat = response.owner_member?.let {
                        MicSeatMapper.toSeat(it, getAnchorMember().member.memberKey == response.owner_member?.id)
                    }
                    state = AudienceListState.Success(room, ownerSeat)
                }
            } else {
                val hostSeat = response.owner_member?.let {
                    MicSeatMapper.toSeat(it, getAnchorMember().member.memberKey == response.owner_member?.id)
                }
                // The host seat is published to LiveRoomHolder and _hostDefaultMember only when an
                // owner is present. getHostMember falls back to it when no listed seat is marked
                // host.
                if (hostSeat != null) {
                    LiveRoomHolder.setHostMember(hostSeat.member)
                    _hostDefaultMember.emit(hostSeat)
                }
                val room = LiveRoomMapper.toLiveRoom(
                    response, legacyRoomId, liveRoom.recomId ?: "", enterRoomType, enterRoomUuid
                )
                updateLocalLiveRoom(room, "getRoomInfo")
                state = AudienceListState.Success(room, hostSeat)
            }
        }

        // Every branch, error or not, ends by publishing the state. The raw response data is
        // returned alongside so callers can read fields the mapped room does not carry.
        updateRoomState(state)
        return EnterRoomResult(ret?.data(), state)
    }

    private suspend fun fetchRoomInfo(liveRoom: LiveRoom): ApiResponse<OpenLiveResponse>? =
        _liveApi.getRoomInfo(
            mode = liveRoom.mode,
            liveId = if (shouldResetLiveId(liveRoom)) 0L else liveRoom.liveId,
            roomId = liveRoom.roomId,
            videoRoomId = liveRoom.legacyRoomId ?: ""
        ).await()

    /**
     * A room whose live has ended (mode switched or room closed) is asked for with liveId 0, so
     * the server answers with the room's current live.
     */
    private fun shouldResetLiveId(liveRoom: LiveRoom): Boolean = liveRoom.liveId <= 0L ||
        (_liveRoom.value?.roomId == liveRoom.roomId && _liveRoom.value?.mode != liveRoom.mode)

    override suspend fun fetchKtvConfig(): KtvConfigResp? {
        // Returns null when the request fails or carries no data.
        return _liveApi.getKtvToken().await()?.body()
    }

    /**
     * 刷新房间信息及连麦成员
     * @param liveRoom 当前房间信息
     */
    override suspend fun loadRoomStatus(liveRoom: LiveRoom): RoomStatus {
        val response = fetchRoomInfo(liveRoom)

        // Holds the merged on-mic and audience members keyed by member id. It is returned empty
        // when the enter call fails.
        val members = hashMapOf<String, RoomMemberBean>()
        var state: AudienceListState? = null
        if (response != null && response.isSuccess) {
            // 更新连麦列表
            members.putAll(buildMemberMap(liveRoom, response.data()?.live_members.orEmpty()))
            val legacyRoomId = if (liveRoom.legacyRoomId.isNullOrEmpty()) {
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
            // Only the status "free" yields Closed. Any other status, including a missing one, is
            // treated as Success.
            state = if (response.data()?.status != "free") {
                AudienceListState.Success(room)
            } else {
                AudienceListState.Closed(room)
            }
            // 模式或 RTC 频道变化时才更新本地房间
            if (_liveRoom.value?.mode != room?.mode ||
                _liveRoom.value?.rtcChannelId != room?.rtcChannelId
            ) {
                updateLocalLiveRoom(room, "updateRoom")
            }
            // 已处于踢出状态时不覆盖
            val current = _roomState.value
            // A kick-out from enterRoom survives periodic refreshes. Any other state is replaced
            // by the new Success or Closed.
            if (current !is AudienceListState.Message || !current.isKickOut()) {
                updateRoomState(state)
            }
        } else {
            // On failure nothing is emitted, and the returned state stays null.
            Log.e(TAG, "updateLiveMembers :: failed, code = ${response?.code}, error = ${response?.error}")
        }

        return RoomStatus(response?.data(), members, state)
    }

    /**
     * 加入房间
     */
    override suspend fun reloadRoom(liveRoom: LiveRoom): EnterRoomResult {
        val response = _liveApi.joinRoomSimple(liveRoom.mode, liveRoom.liveId, liveRoom.roomId).await()
        val state: AudienceListState
        // An unsuccessful response or empty data is a network error that keeps the currently
        // cached room.
        if (response == null || !response.isSuccess || response.data() == null) {
            state = AudienceListState.Error(_liveRoom.value, response?.error ?: "网络连接错误")
        } else {
            val roomInfo = response.data()?.let {
                LiveRoomMapper.toLiveRoom(
                    it,
                    legacyRoomId = liveRoom.legacyRoomId ?: "",
                    enterRoomType = liveRoom.enterRoomType ?: "",
                    enterRoomUuid = liveRoom.enterRoomUuid ?: ""
                )
            }
            updateLocalLiveRoom(roomInfo, "joinRoom")
            state = AudienceListState.Success(roomInfo)
        }
        updateRoomState(state)
        return EnterRoomResult(response?.data(), state)
    }

    /**
     * 带进房来源信息加入房间
     */
    override suspend fun enterRoomWithExt(liveRoom: LiveRoom, enterRoomExt: EnterRoomExt): EnterRoomResult {
        Log.i(TAG, "joinRoom :: roomId = ${liveRoom.roomId}, liveId = ${liveRoom.liveId}, mode = ${liveRoom.mode}")
        val ret = _liveApi.joinRoom(
            mode = liveRoom.mode,
            liveId = liveRoom.liveId,
            roomId = liveRoom.roomId,
            videoRoomId = liveRoom.legacyRoomId ?: "",
            category = enterRoomExt.category ?: "",
            source = enterRoomExt.source,
            followWho = enterRoomExt.followWho ?: "",
            followType = enterRoomExt.followType ?: "",
            followId = if (enterRoomExt.source == 4) enterRoomExt.fromWhoId ?: "" else "",
            recomId = enterRoomExt.recomId ?: "",
            rid = enterRoomExt.rid ?: ""
        ).await()

        val roomInfo = ret?.data()?.let {
            LiveRoomMapper.toLiveRoom(
                it,
                legacyRoomId = enterRoomExt.oldRoomId ?: "",
                recomId = enterRoomExt.recomId ?: "",
                enterRoomType = enterRoomExt.enterType ?: "",
                enterRoomUuid = enterRoomExt.enterRoomUuid ?: ""
            )
        }
        val state: AudienceListState
        if (ret == null || !ret.isSuccess || roomInfo == null) {
            // Code 501000 means this user was kicked out of the room.
            state = if (ret?.code == 501000) {
                AudienceListState.Message(_liveRoom.value, ret.error, AudienceListState.Kind.KickOut)
            } else {
                AudienceListState.Error(_liveRoom.value, ret?.error ?: "网络连接错误", ret?.code ?: 0)
            }
        } else {
            updateLocalLiveRoom(roomInfo, "joinRoom")
            state = AudienceListState.Success(roomInfo)
        }

        // The holder receives the mapped room whenever data exists, and null when there is none,
        // before the state is published.
        LiveRoomHolder.setRoom(roomInfo, "joinRoom")
        updateRoomState(state)
        return EnterRoomResult(ret?.data(), state)
    }

    /**
     * 被踢出房间后 6 小时内不可重复进入
     */
    fun isKickedOut(roomInfo: OpenLiveResponse): Boolean {
        // The key combines the current user's memberKey and the chat room id, so a kick-out blocks
        // only that user in that chat room.
        val key = "kicked_out_time_" + getSelfMember().member.memberKey + "_" + roomInfo.chat_room_id
        val lastKickOutTime = StorageManager.getPrimaryStore().getLong(key, 0L)
        val now = TimeUtil.now()
        // Example: kicked at T, now T + 2 h → 7,200,000 < 21,600,000 → blocked. At T + 7 h the
        // difference exceeds the limit and entry is allowed.
        val blocked = now - lastKickOutTime < KICK_OUT_BLOCK_MILLIS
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

    fun updateRoomState(value: AudienceListState) {
        Log.d(TAG, "updateRoomState  roomState = $value ")

        // The state is set synchronously, so it is visible in _roomState when the caller returns
        // and successive calls apply in call order.
        _roomState.value = value
    }

    override fun observeHostMember(): StateFlow<MicSeat2?> = _hostDefaultMember

    override fun getHostMember(): MicSeat2? {
        // 取主持人的麦位
        return _liveMembers.value.find { it.seatInfo.isHost } ?: _hostDefaultMember.value
    }

    /**
     * 获取自身的信息
     */
    override fun getSelfMember(): MicSeat2 {
        // Without a current account, or when the mapper yields null, a placeholder is returned:
        // empty memberKey, seat -1, type "audience".
        val bean = ExtCurrentMember.mine(null)
        return MicSeatMapper.toMicSeat(bean, getHostMember()?.member?.memberKey ?: "")
            ?: MicSeat2(Member2(""), SeatInfo(seatId = -1, type = "audience"))
    }

    override fun observeMicMembers(): StateFlow<List<MicSeat2>> = _liveMembers

    /**
     * Removes the member's seat from the on-mic list (matched by memberKey); a member not on the
     * mic changes nothing.
     */
    override suspend fun kickMember(member: MicSeat2) {
        val members = _liveMembers.value.filterNot { it.member.memberKey == member.member.memberKey }
        if (members.size != _liveMembers.value.size) {
            inviteMembers(members)
        }
    }

    override fun observeMicState(): StateFlow<AudienceListState> = _roomState

    override fun isMemberMuted(id: String): Boolean {
        // An id is reported as muted only when it equals the host's memberKey. An empty id is
        // always false.
        return id.isNotEmpty() && getHostMember()?.member?.memberKey == id
    }

    /**
     * 更新连麦中麦位的说话状态
     * @param second 正在说话的用户
     */
    override suspend fun updateSeatStates(second: List<Int>) {
        // Speaking flags are refreshed only while the room is in Success. Other states leave
        // seats untouched.
        if (_roomState.value !is AudienceListState.Success) {
            return
        }
        val members = _liveMembers.value.map { member ->
            val speaking = second.contains(member.member.memberId) && !member.seatInfo.muted
            member.copy(seatInfo = member.seatInfo.copy(speaking = speaking, showSpeaking = speaking))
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
        _liveApi.reportViewEmpty(checkTs, sceneType, timeStampSec, videoRoomId, roomId, liveId, mode)
            .await(false)
    }

    /**
     * Tracks that the user left the room (room ids and where the exit came from).
     */
    override suspend fun reportRoomExit(room: LiveRoom?, from: String) {
        ActionTracker.getInstance().track("/feature/live/exit_room") {
            put("room_id", room?.roomId.toString())
            put("live_id", room?.liveId.toString())
            put("mode", room?.mode.toString())
            put("from", from)
        }
    }

    override fun isMicOn(id: String): Boolean {
        // Only the audio private three-person mode expects "audio" mic seats. Every other mode,
        // including an empty room, checks for "video".
        val roomType =
            if (_liveRoom.value?.liveMode == RoomMode.THREE_AUDIO_PRIVATE.value) "audio" else "video"
        return _liveMembers.value.find {
            id == it.member.memberKey && roomType == it.seatInfo.type
        } != null
    }

    override fun isFollowed(id: String): Boolean {
        return _liveMembers.value.any {
            // A listed member counts unless it sits on an audience audio seat while muted.
            id == it.member.memberKey && (it.seatInfo.type != "audience_audio" || !it.seatInfo.muted)
        }
    }

    override suspend fun startGame(
        gameType: Int,
        source: String,
        roomId: Long?,
        liveId: Long?,
        mode: Int?,
        sceneId: String,
        sceneType: Int?,
        cupidId: String
    ) {
        // Null room, live and mode values are sent as 0. The call's result is not read.
        _liveApi.startGame(roomId ?: 0L, liveId ?: 0L, mode ?: 0, gameType, sceneId, sceneType, cupidId).await(false)
    }

    override fun getAnchorMember(): MicSeat2 {
        // Prefers the cached seat of the current user, which carries seat data. Otherwise it falls
        // back to the seat built from the account.
        val self = getSelfMember()
        return _liveMembers.value.find { it.member.memberKey == self.member.memberKey } ?: self
    }

    override suspend fun inviteMembers(members: List<MicSeat2?>) {
        // Replaces the whole member list. kickMember and updateSeatStates both publish through
        // this method.
        _liveMembers.emit(members.filterNotNull())
    }

    override suspend fun switchSeat(roomId: Int, liveId: Int, currentSeat: Int, toSeat: Int) {
        // The server result is discarded, and local seats are not moved here.
        _liveApi.switchSeat(roomId, liveId, currentSeat, toSeat).await()
    }

    /**
     * 将房间状态重置为空闲
     */
    override suspend fun syncRoomState() {
        // Publishes Closed with whatever room is cached, regardless of the current state.
        updateRoomState(AudienceListState.Closed(_liveRoom.value))
    }

    override suspend fun checkMicOperate(operate: MicOperate): ApiCall2<MicOperateCheckResponse> {
        return _liveApi.checkOperateMic(operate)
    }

    override suspend fun requestMic(apply: MicApply): ApiCall2<MicApplyResponse> {
        return _liveApi.requestMic(apply)
    }

    override suspend fun handleInvite(handleInvite: HandleInvite): ApiCall2<InviteResponse> {
        return _liveApi.handleInvite(handleInvite)
    }

    override suspend fun buildMemberMap(
        liveRoom: LiveRoom,
        liveMembers: List<RoomMemberBean>
    ): HashMap<String, RoomMemberBean> {
        // 更新连麦用户
        val audienceMembers = if (liveRoom.liveMode == RoomMode.THREE_MEETING.value) {
            _liveApi.getAudienceMicMembers(liveRoom.legacyRoomId ?: "").await(false)?.data()
        } else null

        val masterMicMember = hashMapOf<String, RoomMemberBean>()

        liveMembers.forEach { r ->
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
            val hostId = _liveMembers.value.find { it.seatInfo.isHost }?.member?.memberKey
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

    override suspend fun checkMicApply(applyCheck: MicApplyCheck): ApiCall2<Any> {
        return _liveApi.checkRoomAction(
            applyCheck.roomId, applyCheck.mode, applyCheck.liveId, applyCheck.action,
            applyCheck.targetIds, applyCheck.payMode, applyCheck.seat, applyCheck.mic_type
        )
    }

    private suspend fun updateLocalLiveRoom(room: LiveRoom?, from: String?) {
        // Every local room change goes through here, so _liveRoom and LiveRoomHolder stay in step.
        // A null from becomes "" for the holder.
        _liveRoom.emit(room)
        LiveRoomHolder.setRoom(room, from ?: "")
    }

    override suspend fun enterRoomByMode(mode: Int, enterRoomExt: EnterRoomExt?): EnterRoomResult {
        val startResponse = _liveApi.openRoom(mode).await()
        val state: AudienceListState
        // A failed start produces an error without a room, and nothing local is updated.
        if (startResponse == null || !startResponse.isSuccess || startResponse.data() == null) {
            state = AudienceListState.Error(null, startResponse?.error ?: "网络连接错误")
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
            // The owner seat's flag is true when the current user is the owner returned by the
            // start call. The seat is carried only in the state, not in _hostDefaultMember.
            val m = owner?.let { MicSeatMapper.toSeat(it, getAnchorMember().member.memberKey == it.id) }

            state = AudienceListState.Success(r, m)
        }

        updateRoomState(state)
        // The state is published before returning, and the raw start data is returned with it.
        return EnterRoomResult(startResponse?.data(), state)
    }

    override suspend fun operateMic(operate: MicOperate): ApiCall2<MicOperateResponse> {
        // Pass-through. Any local seat change after the operation is left to the caller.
        return _liveApi.operateMic(operate)
    }
}
