/*
 * Builds the audio mic stage for a live room from seat members, room config and relations between
 * members on neighbouring mics, exposed as flows for the UI. Seat members come in through
 * emitLiveStage and the room through setLiveRoom. getAudioMicStage combines them into fixed seat
 * slots for the room mode, then pairs those slots with memberRelations. refreshAudioMicRelations
 * and handleControlMsg keep memberRelations and cachedRelations in step: one rebuilds the list and
 * the other prunes it. Control messages carrying relation line updates are forwarded for the whole
 * life of viewModelScope.
 */
package live.stage

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.errors.RoomMode
import app.live.repo.ControlMsgFlowProvider
import app.live.repo.MicApplyChecker
import app.resources.ChatDrawableRes
import com.obrovan.core.liveroom.repo.bean.AudioMicSeat
import com.obrovan.core.liveroom.repo.bean.UpdateRelationLineMsg
import com.obrovan.core.liveroom.ui.stage.audio.AudioMicStage
import com.obrovan.data.live.bean.LiveRoom
import com.obrovan.data.live.bean.MicApplyCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ktv.AudienceListState
import ktv.MicSeat2
import relation.MemberRelation
import relation3.RelationFilter
import controlmsg.GameInfo2
import controlmsg.MicLeaveMsg
import controlmsg.MicStateMsg
import relationline.FriendCheckRepository

class AudioMicViewModel(
    private val controlMsgRepo: ControlMsgFlowProvider,
    private val relationLineRepo: FriendCheckRepository,
    private val applyMicRepo: MicApplyChecker,
) : ViewModel() {
    private val tag = AudioMicViewModel::class.java.simpleName

    /**
     * Current seat members across all mic types. Every lookup and the stage filter these down to
     * micType "audio".
     */
    private val rtcMembers = MutableStateFlow<List<MicSeat2>>(emptyList())
    private val liveRoom = MutableStateFlow<LiveRoom?>(null)
    private val memberRelations = MutableStateFlow<List<MemberRelation>>(emptyList())
    private val roomState = MutableStateFlow<AudienceListState>(AudienceListState.Idle(null))

    private val micIds = MutableStateFlow<List<Int>>(emptyList())
    private val micIdsFlow = micIds.asStateFlow()
    /**
     * Created with no replay or buffer, so emit suspends until current collectors take the value,
     * and a value emitted with no collector is dropped.
     */
    private val relationLineUpdates = MutableSharedFlow<UpdateRelationLineMsg>()
    private val audioChannelId = MutableSharedFlow<String>()

    private val micCheckResults = MutableSharedFlow<Pair<Boolean, Int>>()
    private val liveRoomState = liveRoom
    /**
     * Copy of the relation list last emitted to memberRelations, so a MicStateMsg can prune it
     * without reading the flow.
     */
    private val cachedRelations = mutableListOf<MemberRelation>()

    init {
        viewModelScope.launch {
            // Forward relation line updates from the control message stream
            launch {
                // This collect does not end on its own, so it runs until viewModelScope is
                // cancelled.
                controlMsgRepo.controlMsgFlow().collect { msg ->
                    if (msg is UpdateRelationLineMsg) {
                        relationLineUpdates.emit(msg)
                    }
                }
            }
        }
    }

    fun findAudioMemberByMicId(micId: Int): MicSeat2? {
        return rtcMembers.value.firstOrNull { it.micSeat.micId == micId && it.micSeat.micType == "audio" }
    }

    fun findAudioMemberById(id: String): MicSeat2? {
        return rtcMembers.value.firstOrNull { it.user.id == id && it.micSeat.micType == "audio" }
    }

    fun getMicIds() = micIdsFlow

    fun getLiveRoomState() = liveRoomState

    fun getAudioChannelId(): Flow<String> = audioChannelId

    /**
     * The parameter shadows the memberRelations field. The repository result goes to micIds, and
     * the field is left as it is.
     */
    fun updateMemberRelations(memberRelations: List<MemberRelation>) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = relationLineRepo.getRelationMicIds(memberRelations)
            micIds.emit(result)
        }
    }

    fun getRelationLineUpdates(): Flow<UpdateRelationLineMsg> {
        return relationLineUpdates
    }

    fun getMicCheckFlow(): Flow<Pair<Boolean, Int>> {
        return micCheckResults
    }

    fun observeAudioMicEnabled(): Flow<Boolean> {
        // Gives true only for a non-null room in the three meeting modes or FAMILY_SIX. The hall
        // modes give false even though getAudioMicStage builds seats for them.
        return liveRoom.map {
            it != null && it.mode in listOf(
                RoomMode.THREE_MEETING.code,
                RoomMode.THREE_5_MIC.code,
                RoomMode.THREE_7_MIC.code,
                RoomMode.FAMILY_SIX.code
            )
        }
    }

    /**
     * Each room mode maps to a fixed range of mic ids, and every id becomes a Seat holding the
     * matching audio member or an Empty slot. For example, THREE_5_MIC with one member on mic 3
     * gives Seat(3) and Empty slots 1, 2, 4 and 5 with the emptySeat icon.
     */
    fun getAudioMicStage(): Flow<AudioMicStage> {
        return rtcMembers
            .map { rtcMembers -> rtcMembers.filter { it.micSeat.micType == "audio" } }
            .combine<List<MicSeat2>, LiveRoom?, List<AudioMicSeat>>(liveRoom) { rtcMembers, config ->
                if (config == null) return@combine emptyList()
                else {
                    val mode = config.mode
                    if (mode in listOf(
                            RoomMode.THREE_MEETING.code,
                            RoomMode.THREE_5_MIC.code,
                            RoomMode.THREE_7_MIC.code
                        )
                    ) {
                        // The else branch covers THREE_7_MIC, so both seven-seat modes use mic ids
                        // 1 through 7.
                        val micIds = when (mode) {
                            RoomMode.THREE_MEETING.code -> 1..7
                            RoomMode.THREE_5_MIC.code -> 1..5
                            else -> 1..7
                        }
                        val emptyIcon =
                            if (mode == RoomMode.THREE_MEETING.code) ChatDrawableRes.emptyMeetingSeat else ChatDrawableRes.emptySeat

                        micIds.map { micId ->
                            val rtc = rtcMembers.find { it.micSeat.micType == "audio" && it.micSeat.micId == micId }
                            if (rtc != null) AudioMicSeat.Seat(micId, rtc)
                            else AudioMicSeat.Empty(micId, emptyIcon)
                        }
                    } else if (mode == RoomMode.FAMILY_SIX.code) {
                        // FAMILY_SIX shows only mic ids 4 to 6 here, always with the meeting-style
                        // empty icon.
                        val micIds = 4..6
                        micIds.map { micId ->
                            val rtc = rtcMembers.find { it.micSeat.micType == "audio" && it.micSeat.micId == micId }
                            if (rtc != null) AudioMicSeat.Seat(micId, rtc)
                            else AudioMicSeat.Empty(micId, ChatDrawableRes.emptyMeetingSeat)
                        }
                    } else if (mode in listOf(
                            RoomMode.UNION_HALL.code,
                            RoomMode.FAMILY_HALL.code
                        )
                    ) {
                        // Hall modes show eight slots, at ids 2 to 9 for UNION_HALL and 1 to 8 for
                        // FAMILY_HALL.
                        val micIds = when (mode) {
                            RoomMode.UNION_HALL.code -> 2..9
                            RoomMode.FAMILY_HALL.code -> 1..8
                            else -> 2..9
                        }
                        micIds.map { micId ->
                            val rtc = rtcMembers.find { it.micSeat.micType == "audio" && it.micSeat.micId == micId }
                            // Empty hall slots carry 0 as their icon value instead of a drawable
                            // from ChatDrawableRes.
                            if (rtc != null) AudioMicSeat.Seat(micId, rtc) else AudioMicSeat.Empty(micId, 0)
                        }
                    } else {
                        emptyList()
                    }
                }
            }
            .combine<List<AudioMicSeat>, List<MemberRelation>, AudioMicStage>(memberRelations) { seats, relations ->
                AudioMicStage(seats, RelationFilter.filterRelations(seats.map { it.member }, relations))
            }
            .throttle(1000L)
    }

    /**
     * 处理控制消息
     */
    suspend fun handleControlMsg(absControlMsg: GameInfo2) {
        when (absControlMsg) {
            is MicLeaveMsg -> {
                // After a half-second pause, the neighbour check reads rtcMembers as they stand
                // then. If the user leaves mic 4, the relations are refreshed only when mic 3 or
                // mic 5 still holds an audio member.
                delay(500L)
                if (findAudioMemberByMicId(absControlMsg.payload.micSeat.micId + 1) != null
                    || findAudioMemberByMicId(absControlMsg.payload.micSeat.micId - 1) != null
                ) {
                    refreshAudioMicRelations()
                }
            }

            is MicStateMsg -> {
                // Drops every cached relation that names this user on either side, for audio or
                // video state changes, and emits the shorter list.
                if (cachedRelations.isNotEmpty()) {
                    if (absControlMsg.payload.micSeat.micType == "audio" || absControlMsg.payload.micSeat.micType == "video") {
                        val userId = absControlMsg.payload.user.id
                        val updatedRelations = cachedRelations.filterNot { it.ids.first == userId || it.ids.second == userId }
                        cachedRelations.clear()
                        cachedRelations.addAll(updatedRelations)
                        memberRelations.emit(updatedRelations)
                    }
                }
                // Only audio seat states with a non-empty user id reach audioChannelId.
                if (!TextUtils.isEmpty(absControlMsg.payload.user.id) && absControlMsg.payload.micSeat.micType == "audio") {
                    audioChannelId.emit(absControlMsg.payload.user.id)
                }
            }
        }
    }

    /**
     * Sorts audio members by mic id and pairs only members whose ids differ by exactly one. With
     * mics 1, 2 and 4 holding users a, b and c, only (a, b) is requested.
     */
    suspend fun refreshAudioMicRelations() {
        val members = rtcMembers.value.filter { it.micSeat.micType == "audio" }.sortedBy { it.micSeat.micId }
        val targets = members.map { Pair(it.micSeat.micId, it.user.id) }
        val addList = mutableListOf<Pair<String, String>>()

        if (targets.size <= 1) return

        repeat(targets.size - 1) { index ->
            val item = targets[index]
            val nextItem = targets[index + 1]

            val currentMicId = item.first
            val nextMicId = nextItem.first
            if (nextMicId - currentMicId == 1) {
                addList.add(Pair(item.second, nextItem.second))
            }
        }
        if (addList.isEmpty()) return

        // The fetched list replaces the cache in full, so relations for pairs that are no longer
        // adjacent are dropped.
        val newRelations = relationLineRepo.fetchRelations(addList)
        cachedRelations.clear()
        cachedRelations.addAll(newRelations)
        memberRelations.emit(newRelations)
    }

    /**
     * The room is emitted first, and relations are rebuilt one second later from whatever
     * rtcMembers holds at that point.
     */
    fun setLiveRoom(room: LiveRoom?) {
        viewModelScope.launch {
            liveRoom.emit(room)
            delay(1000L)
            refreshAudioMicRelations()
        }
    }

    fun checkApplyAudioMic(
        userId: Long?,
        micId: Int?,
        liveRoomId: Long?,
        gender: Int? = null,
        roles: Array<String>? = null,
        roomRole: Int? = null,
        matchLevel: Int? = null
    ) {
        viewModelScope.launch {
            // A null userId, micId or liveRoomId becomes 0 in the check, and the mic type is fixed
            // to "audio".
            val micApplyCheck = MicApplyCheck(userId ?: 0L, micId ?: 0, liveRoomId
                ?: 0L, gender, roles, roomRole, matchLevel, "audio")
            val canApply = applyMicRepo.checkMicApply(micApplyCheck)
            // The result pairs the repository verdict with matchLevel, using 0 when matchLevel is
            // null. It reaches only current collectors of getMicCheckFlow.
            micCheckResults.emit(Pair(canApply, matchLevel ?: 0))
        }
    }

    fun emitLiveStage(rtcMembers: List<MicSeat2>) {
        // Seat member updates are emitted on the main dispatcher.
        viewModelScope.launch(Dispatchers.Main) {
            this@AudioMicViewModel.rtcMembers.emit(rtcMembers)
        }
    }

    fun emitRoomState(roomState: AudienceListState) {
        viewModelScope.launch {
            this@AudioMicViewModel.roomState.emit(roomState)
        }
    }

}
