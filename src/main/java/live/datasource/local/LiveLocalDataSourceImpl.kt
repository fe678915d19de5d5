/*
 * Keeps the live room's client-side state. The stored room and the member list are read from the
 * local database as state flows that start eagerly, while the presenter, manager flag, bubbles and
 * audience-list state live only in memory. The writers updateRoom and updateMembers turn data into
 * JSON and write it on the IO dispatcher, and the database flows then carry the new values back to
 * readers. updateRoom records the last room id in liveId, and updateMembers writes nothing until a
 * positive id has been recorded. Both writers also send a tracking event.
 */
package live.datasource.local

import app.account.AccountInfoManager
import app.errors.RoomMode
import com.obrovan.data.live.bean.LiveRoom
import com.obrovan.data.live.datasource.local.database.entity.LiveMembersEntity
import com.obrovan.data.live.datasource.local.database.entity.LiveRoomEntity
import com.obrovan.data.live.datasource.server.response.BubblesDetail
import core.LiveConfig2
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ktv.AudienceListState
import ktv.Member2
import ktv.MicSeat2
import ktv.MicSeatMapper
import ktv.SeatInfo
import roomdb.RoomDatabaseHolder
import tracker.ActionTracker
import json.JsonUtils
import log.Logger

class LiveLocalDataSourceImpl : LiveRoomRepository {
    /**
     * SupervisorJob keeps a failing child from cancelling its siblings, so the eagerly shared
     * database flows keep running.
     */
    private val scope = CoroutineScope(
        SupervisorJob() +
                CoroutineName("live_room_data_base")
    )
    private val tag = LiveLocalDataSourceImpl::class.java.simpleName
    /**
     * Only updateRoom sets this, and only for a non-null room. Zero means no room yet, and both
     * member writes and null-room deletion skip non-positive values.
     */
    private var liveId: Long = 0L

    /**
     * Started eagerly, so it follows the database from construction. It stays null until the first
     * emission, or while the stored row maps to null.
     */
    private val liveRoomState = RoomDatabaseHolder.instance.dao
        .roomFlow()
        .map { it?.toLiveRoom() }
        .stateIn(scope, SharingStarted.Eagerly, null)
    /**
     * A null members row becomes an empty list, so readers never see null.
     */
    private val members = RoomDatabaseHolder.instance.repository
        .observeMembers()
        .map { it?.toLiveRoomMembers() ?: emptyList() }
        .stateIn(scope, SharingStarted.Eagerly, emptyList())
    private val roomState = MutableStateFlow<AudienceListState>(AudienceListState.Idle(null))
        private val presenter = MutableStateFlow<MicSeat2?>(null)
    private val manager = MutableStateFlow(false)
    private val bubbles: MutableStateFlow<BubblesDetail?> = MutableStateFlow(null)
    private val logEnabled = LiveConfig2.config.isDebug

    override fun getLiveRoom(): StateFlow<LiveRoom?> = liveRoomState

    override fun getBubbles(): StateFlow<BubblesDetail?> {
        return bubbles
    }

    override fun getMemberFlow(): StateFlow<MicSeat2?> {
        return presenter
    }

    /**
     * Maps the signed-in account using the presenter's member key. With no account, or when
     * mapping yields null, it falls back to an audience seat with an empty key and seat id -1.
     */
    override fun getCurrentMember(): MicSeat2 {
        val bean = AccountInfoManager.getMember()
        if (bean != null) {
            val seat = MicSeatMapper.toMicSeat(bean, presenter.value?.member?.memberKey ?: "")
            if (seat != null) return seat
        }
        return MicSeat2(Member2(""), SeatInfo(seatId = -1, type = "audience"))
    }

    override fun getMemberListFlow(): StateFlow<List<MicSeat2>> = members
    /**
     * Only replaces an existing entry. The member with the same key is swapped in at the same
     * index, so the order is kept, and unknown keys are logged and dropped. members.value is the
     * last database emission.
     */
    override suspend fun addMember(member: MicSeat2) {
        val index = members.value.indexOfFirst { it.member.memberKey == member.member.memberKey }
        if (index >= 0) {
            if (logEnabled) Logger.d(tag, "updateMember :: member = $member")
            val newList = members.value.toMutableList()
            newList.removeAt(index)
            newList.add(index, member)
            updateMembers(newList, null)
        } else {
            if (logEnabled) Logger.w(tag, "updateMember :: member not in stage, member = $member")
        }
    }

    override fun getRoomStateFlow(): StateFlow<AudienceListState> = roomState

    override fun isMemberMuted(id: String): Boolean{
        // True only for a non-empty id equal to the presenter's key. With no presenter set, it is
        // always false.
        return !id.isNullOrEmpty() && presenter.value?.member?.memberKey == id
    }
    override  suspend fun updateSpeakers(speakerIds: List<Int>) {
        // Speaking flags change only while the list is Idle. For example, with speakerIds [7] and
        // member 7 muted, both flags become false.
        if (roomState.value !is AudienceListState.Idle) return
        val newList = members.value.map {
            val speaking = speakerIds.contains(it.member.memberId) && !it.seatInfo.muted
            it.copy(seatInfo = it.seatInfo.copy(speaking = speaking, showSpeaking = speaking))
        }
        // The "speak_update" source makes updateMembers skip its tracking event.
        updateMembers(newList, "speak_update")
    }

    override fun isMemberBlocked(id: String): Boolean{
        // In three-audio private mode it looks for an "audio" seat with the key, and otherwise for
        // a "video" seat.
        val isThreeAudioPrivate = liveRoomState.value?.liveMode == RoomMode.THREE_AUDIO_PRIVATE.code
        val type = if (isThreeAudioPrivate) "audio" else "video"
        return members.value.any { it.member.memberKey == id && it.seatInfo.type == type }
    }

    override fun isMemberFollowed(id: String): Boolean{
        // a muted audience_audio seat does not count
        return members.value.any { it.member.memberKey == id && (it.seatInfo.type != "audience_audio" || !it.seatInfo.muted) }
    }

    override fun getMicStateFlow(): StateFlow<Boolean> {
        return manager
    }

    override  fun getPresenter(): MicSeat2 {
        // Prefers the stage entry with the current account's key, so seat details come from the
        // stored list.
        val inStage = members.value.find { it.member.memberKey == getCurrentMember().member.memberKey }
        return inStage ?: getCurrentMember()
    }

    override suspend fun setPresenter(presenter: MicSeat2?) {
        this.presenter.emit(presenter)
    }

    override suspend fun updateRoom(room: LiveRoom?, from: String, operation: Int) {
        Logger.i(
            tag,
            "updateLocalLiveRoom   from = $from  operation = $operation  room = $room"
        )
        // The call is logged first, but when the local data source is off nothing else happens,
        // not even tracking.
        if (!LiveConfig2.config.isUseLocalDataSource()) return
        // coroutineScope waits for the launched IO job, so the caller resumes only after the
        // database work and tracking finish.
        coroutineScope {
            launch(Dispatchers.IO) {

                // operation: 0 replaces all stored data, 1 keeps only this room, 2 removes the room
                if (room == null) {
                    // A null room matters only for operation 2, and only after a positive liveId
                    // was stored. In that case the last stored room is deleted.
                    if (liveId > 0 && operation == 2)
                        RoomDatabaseHolder.instance.dao.delete(liveId)
                } else {
                    // liveId is updated for every non-null room, even for operation 2, which
                    // deletes that room, and for unknown codes that write nothing.
                    liveId = room.liveId
                    when (operation) {
                        0 -> {
                            val entity = LiveRoomEntity(liveId, JsonUtils.converter.toJson(room), 1)
                            // Rooms and members are both cleared before the insert, so only this
                            // room remains.
                            RoomDatabaseHolder.instance.dao.deleteAll()
                            RoomDatabaseHolder.instance.repository.clear()
                            RoomDatabaseHolder.instance.dao.insert(entity)
                        }

                        1 -> {
                            val entity = LiveRoomEntity(liveId, JsonUtils.converter.toJson(room), 1)
                            // Other rooms are removed, but the stored members are left in place.
                            RoomDatabaseHolder.instance.dao.deleteOthers(room.liveId)
                            RoomDatabaseHolder.instance.dao.insert(entity)
                        }

                        2 ->
                            RoomDatabaseHolder.instance.dao.delete(room.liveId)
                    }
                }

                // Runs for every call that got past the config check, including null rooms and
                // unknown operations.
                ActionTracker.instance.track("/feature/live/action/update_local_room") {
                    addRoomTrackingParams(room, from, operation, this)
                }
            }
        }
    }

    override suspend fun updateBubbles(bubblesDetail: BubblesDetail?) {
        bubbles.emit(bubblesDetail)
    }

    override suspend fun updateMembers(members: List<MicSeat2?>?, from: String?) {
        val list = members?.filterNotNull() ?: emptyList()
        coroutineScope {
            launch(Dispatchers.IO) {
                Logger.i(
                    tag,
                    "updateMembers  start  liveId = $liveId  members size = ${list.size}"
                )

                // Tracking comes before the liveId and config checks, so calls that store nothing
                // are still reported.
                if (from != "speak_update") {
                    ActionTracker.instance.track("/feature/live/action/update_local_members") {
                        addMembersTrackingParams(liveId, list, this)
                    }
                }

                if (liveId <= 0) return@launch
                if (!LiveConfig2.config.isUseLocalDataSource()) return@launch
                // An empty list deletes the members row for liveId instead of storing an empty
                // JSON array.
                if (list.isEmpty()) {
                    RoomDatabaseHolder.instance.database.membersDao().deleteByLiveId(liveId)
                } else {
                    val members = JsonUtils.converter.toJson(list)
                    val entity = LiveMembersEntity(members, liveId)
                    RoomDatabaseHolder.instance.repository.insert(entity)
                }
            }
        }
    }

    override suspend fun setManager(isManager: Boolean) {
        manager.emit(isManager)
    }

    override suspend  fun updateRoomState(roomState: AudienceListState?) {
        roomState ?: return
        // While the state is a locked Loaded, every update is ignored, including a switch back to
        // Idle.
        if (this.roomState.value is AudienceListState.Loaded && (this.roomState.value as AudienceListState.Loaded).isLocked) return
        this.roomState.emit(roomState)
    }

    private fun addRoomTrackingParams(
        room: LiveRoom?,
        from: String,
        operation: Int,
        map: HashMap<String, String>
    ) {
        // toString on a null room gives "null" for mode, room_id and live_id, while the string
        // fields fall back to empty.
        map["mode"] = room?.mode.toString()
        map["room_id"] = room?.roomId.toString()
        map["live_id"] = room?.liveId.toString()
        map["legacy_room_id"] = room?.legacyRoomId ?: ""
        map["chat_room_id"] = room?.imRoomId ?: ""
        map["channel_id"] = room?.rtcChannelId ?: ""
        map["from"] = from
        map["operation"] = operation.toString()
        // For a non-null room, liveId has already been overwritten above, so this field holds the
        // new room's id.
        map["curr_live_id"] = liveId.toString()
    }

    private fun addMembersTrackingParams(
        liveId: Long,
        list: List<MicSeat2>,
        map: HashMap<String, String>
    ) {
        map["live_id"] = liveId.toString()
        map["useLocalDataSource"] = LiveConfig2.config.isUseLocalDataSource().toString()
        // joinToString uses its default ", " separator, so the whole list goes into one value.
        map["members"] = list.joinToString { it.toString() }
    }

    companion object {

    }
}
