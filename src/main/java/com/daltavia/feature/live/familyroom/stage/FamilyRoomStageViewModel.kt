/*
 * Drives the audio stage of a family room by listening to the repository's mic-seat list, stage
 * messages and live room, and turning them into per-seat UI beans, relationship-button states and
 * stage-search results exposed as flows. Each incoming seat list is split by seat number, the
 * relation buttons for seats 2 and 3 are rebuilt, and only then are the seat beans emitted. The
 * MutableStateFlow values and isSelfOnMic are shared between the background collectors and the
 * public methods. Public actions such as mic-apply checks, friend and CP checks, say-hello and
 * stage search each launch in viewModelScope and report through their own flow or a toast.
 */
package com.daltavia.feature.live.familyroom.stage

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obrovan.core.common.utils.ToastUtil
import com.obrovan.core.liveroom.config.LiveConfigManager
import com.obrovan.core.liveroom.config.LiveV3Configuration
import com.obrovan.data.live.bean.LiveRoom
import com.obrovan.data.live.bean.MicApplyCheck
import com.daltavia.feature.live.familyroom.base.bean.BindBosomFriendCheckBean
import com.daltavia.feature.live.familyroom.base.bean.BindFriendCheckBean
import com.daltavia.feature.live.familyroom.stage.bean.FindStageStatus
import com.daltavia.feature.live.familyroom.stage.bean.IMCrystalBoxPopup
import com.daltavia.feature.live.familyroom.stage.bean.MicMemberUiBean
import com.daltavia.feature.live.familyroom.stage.bean.RelationshipButtonBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.live.repo.MemberInfoSource
import app.live.repo.MicApplyChecker
import logger.Logger
import ktv.MicSeat2
import ktv.Member2
import relation.repo.RelationCreateRepo
import app.errors.RoomMode
import com.obrovan.core.liveroom.utils.LiveRoomUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import family.stage.repo.RoomStageRepo
import app.stage.FindStageResult
import app.stage.SayHelloBatchResult
import util.StringUtils

/**
 * Stage data, relation checks and mic-apply checks all come from the four injected repositories;
 * the class itself keeps only the flow state below.
 */
class FamilyRoomStageViewModel(
    private val mStageRepo: RoomStageRepo,
    private val mUserRepo: MemberInfoSource,
    private val mRelationCreateRepo: RelationCreateRepo,
    private val mApplyMicRepo: MicApplyChecker
) : ViewModel() {

    private val TAG = FamilyRoomStageViewModel::class.java.simpleName
    /**
     * Written only when an audio entry for seat 1 appears: it is true when that member is the
     * current user, and it keeps its last value when a list has no seat 1 entry.
     */
    private var isSelfOnMic = false

    /**
     * These state flows skip an emit equal to their current value, and late collectors of the
     * exposed views get the latest value at once.
     */
    private val selfMicFlow = MutableStateFlow<MicMemberUiBean?>(null)
    val micMembersFlow = MutableStateFlow<MicMemberUiBean?>(null)
    val otherMicFlow = MutableStateFlow<MicMemberUiBean?>(null)
    private val micEmptyFlow = MutableStateFlow(false)
    private val freeMicFlow = MutableStateFlow(false)
    /**
     * Pairs a seat number with a speaking-effect name, or null when the seat is empty or silent.
     */
    private val memberMicFlow = MutableSharedFlow<Pair<Int, String?>>()
    private val primaryRelationFlow = MutableStateFlow<RelationshipButtonBean?>(null)
    private val secondaryRelationFlow = MutableStateFlow<RelationshipButtonBean?>(null)
    private val bindFriendFlow = MutableStateFlow<BindFriendCheckBean?>(null)
    private val bindBosomFriendFlow = MutableStateFlow<BindBosomFriendCheckBean?>(null)
    val crystalBoxFlow = MutableStateFlow<IMCrystalBoxPopup?>(null)
    /**
     * These shared flows have no replay, so a value emitted while nobody collects is dropped.
     */
    private val findStageMaleFlow = MutableSharedFlow<FindStageResult>()
    private val hasMaleFlow = MutableSharedFlow<Boolean>()
    val findStageFemaleFlow = MutableSharedFlow<FindStageResult>()
    private val hasFemaleFlow = MutableSharedFlow<Boolean>()
    val findStageStatusFlow = MutableSharedFlow<FindStageStatus>()
    private val sayHelloResultFlow = MutableSharedFlow<SayHelloBatchResult>()
    private val checkCategoryFlow = MutableSharedFlow<Pair<Boolean, Int>>()

    val checkCategory: SharedFlow<Pair<Boolean, Int>>
        get() = checkCategoryFlow

    val bindBosomFriend: SharedFlow<BindBosomFriendCheckBean?>
        get() = bindBosomFriendFlow

    val bindFriend: SharedFlow<BindFriendCheckBean?>
        get() = bindFriendFlow

    val crystalBox: SharedFlow<IMCrystalBoxPopup?>
        get() = crystalBoxFlow

    /**
     * Read from the user repository on every access, so it follows any change to the current user.
     */
    val currentMember: Member2
        get() = mUserRepo.getCurrentMember()

    val freeMic: SharedFlow<Boolean>
        get() = freeMicFlow

    val secondaryRelation: SharedFlow<RelationshipButtonBean?>
        get() = secondaryRelationFlow

    val otherMic: StateFlow<MicMemberUiBean?>
        get() = otherMicFlow

    val findStageFemaleResult: SharedFlow<FindStageResult>
        get() = findStageFemaleFlow

    val findStageMaleResult: SharedFlow<FindStageResult>
        get() = findStageMaleFlow

    val stageStatus: SharedFlow<FindStageStatus>
        get() = findStageStatusFlow

    val micEmpty: SharedFlow<Boolean>
        get() = micEmptyFlow

    val primaryRelation: SharedFlow<RelationshipButtonBean?>
        get() = primaryRelationFlow

    val micMembers: StateFlow<MicMemberUiBean?>
        get() = micMembersFlow

    val selfMic: StateFlow<MicMemberUiBean?>
        get() = selfMicFlow

    val sayHelloResult: SharedFlow<SayHelloBatchResult>
        get() = sayHelloResultFlow

    val hasFemale: SharedFlow<Boolean>
        get() = hasFemaleFlow

    val hasMale: SharedFlow<Boolean>
        get() = hasMaleFlow

    val memberMic: SharedFlow<Pair<Int, String?>>
        get() = memberMicFlow

    /** The stage page's collectors read these: relation checks, the seat-2 (male) and seat-3 (female) buttons. */
    fun applyCPCheckFlow(): Flow<BindBosomFriendCheckBean?> = bindBosomFriendFlow
    fun applyFriendCheckFlow(): Flow<BindFriendCheckBean?> = bindFriendFlow
    fun maleFriendshipFlow(): Flow<RelationshipButtonBean> = primaryRelationFlow.filterNotNull()
    fun femaleFriendshipFlow(): Flow<RelationshipButtonBean> = secondaryRelationFlow.filterNotNull()

    /** Seat number and speaking effect; an empty effect stops the seat's effect. */
    fun speakingUiFlow(): Flow<Pair<Int, String>> = memberMicFlow.map { it.first to (it.second ?: "") }

    /** The stage shows while the room is a family room. */
    fun visibilityFlow(): Flow<Boolean> = mStageRepo.observeLiveRoom().map { LiveRoomUtils.isFamilyRoom(it) }

    /**
     * All three collectors live in viewModelScope and stop when the ViewModel is cleared; the seat
     * list and the room are collected on the IO dispatcher.
     */
    init {
        viewModelScope.launch {
            launch(Dispatchers.IO) {
                mStageRepo.observeStageMembers().collect { list ->
                    handleMembersList(list)
                }
            }
            launch {
                mStageRepo.observeGlobalMsg().collect { baseIMMessage ->
                    // Only crystal-box popups are forwarded; every other stage message type is
                    // ignored.
                    baseIMMessage.crystal_data?.let { crystalBoxFlow.emit(it) }
                }
            }
            launch(Dispatchers.IO) {
                mStageRepo.observeLiveRoom().collect { room ->
                    if (room == null) return@collect

                    // Every non-null room emission in FAMILY_THREE mode with the switch on starts
                    // both stage searches again, not just the first one.
                    if (room.mode == RoomMode.FAMILY_THREE.value && isMsgTransformEnabled()) {
                        findStageMale()
                        findStageFemale()
                    }
                }
            }
        }
    }

    /**
     * A missing configuration counts as switched off.
     */
    private fun isMsgTransformEnabled(): Boolean {
        val configuration: LiveV3Configuration? = LiveConfigManager.getLiveV3Configuration()
        return configuration != null && configuration.msgTransformSwitch
    }

    /**
     * Only seats whose media type equals this value are read as stage seats.
     */
    private fun getMediaType() = "audio"

    private suspend fun handleMembersList(list: List<MicSeat2>?) {
        // 列表为空时，仅特定房间继续处理
        if (list.isNullOrEmpty()) {
            val room = getLiveRoom()
            // For a family room an empty list falls through, so every seat variable stays null and
            // all three seats are emitted as empty below; for other rooms the previous UI is left
            // as it was.
            if (room == null || !LiveRoomUtils.isFamilyRoom(room)) return
        }
        var selfMic: MicSeat2? = null
        var hostMic: MicSeat2? = null
        var guestMic: MicSeat2? = null
        // If two audio entries share a seat number, the later one wins.
        list?.forEach {
            if (it.micInfo.mediaType == getMediaType()) {
                when (it.micInfo.seat) {
                    1 -> {
                        selfMic = it
                        isSelfOnMic = it.member.id == currentMember.id
                    }

                    2 -> hostMic = it
                    3 -> guestMic = it
                }
            }
        }
        val liveRoom = getLiveRoom()
        if (liveRoom != null && liveRoom.mode == RoomMode.FAMILY_THREE.value && isMsgTransformEnabled()) {
            // Emits true when seat 2 has no member id, including when there is no entry at all.
            // getFindStageStatus follows the same rule.
            hasMaleFlow.emit(StringUtils.isEmpty(hostMic?.member?.id))
            hasFemaleFlow.emit(StringUtils.isEmpty(guestMic?.member?.id))
        }
        // 显示增加好友按钮
        buildButtonMap(
            hostMic?.member,
            micMembersFlow,
            primaryRelationFlow
        )
        buildButtonMap(
            guestMic?.member,
            otherMicFlow,
            secondaryRelationFlow
        )
        // Must run after both buildButtonMap calls, because they compare the new occupant with the
        // bean still held in the seat flow. If the order were swapped, they would always see the
        // new bean and never request a relation check.
        emitMemberUiInfo(selfMic, selfMicFlow, 1)
        emitMemberUiInfo(hostMic, micMembersFlow, 2, micEmptyFlow)
        // Seat 2 reports its empty state through micEmptyFlow and seat 3 through freeMicFlow; seat
        // 1 has no such flag.
        emitMemberUiInfo(guestMic, otherMicFlow, 3, freeMicFlow)
    }

    /**
     * Returns the repository's current room, which is null until a room has been loaded.
     */
    private fun getLiveRoom(): LiveRoom? = mStageRepo.observeLiveRoom().value

    fun checkApplyAudioMic(
        roomId: Long?,
        roomMode: Int?,
        liveId: Long?,
        applyType: Int? = null,
        memberIds: Array<String>? = null,
        source: Int? = null,
        micSeat: Int? = null
    ) {
        // Null room id, mode and live id are sent as 0, and a null micSeat is reported as seat 0
        // alongside the check result.
        viewModelScope.launch {
            val micAction = MicApplyCheck(roomId ?: 0L, roomMode ?: 0, liveId ?: 0L, applyType, memberIds, source, micSeat)
            val result = mApplyMicRepo.checkMicApply(micAction)
            checkCategoryFlow.emit(Pair(result, micSeat ?: 0))
        }
    }

    // 检查绑定好友
    fun checkApplyFriend(targetId: String?) {
        viewModelScope.launch {
            val response = mRelationCreateRepo.checkApplyBindFriend(targetId.orEmpty())
            if (response != null && response.code == 0) {
                bindFriendFlow.emit(response.data)
                // Greets whenever is_friend is anything other than 2, including when data is null.
                if (response.data?.is_friend != 2) sayHello(targetId)
            } else {
                // A null response shows nothing; a failed response shows its error text only if it
                // has one.
                response?.error?.let { ToastUtil.showToast(it) }
            }
        }
    }

    // 检查绑定密友
    fun checkApplyBosomFriend(targetId: String?, type: Int?) {
        viewModelScope.launch {
            val response = mRelationCreateRepo.checkApplyBindBosomFriend(targetId.orEmpty(), type)
            if (response != null && response.code == 0) {
                bindBosomFriendFlow.emit(response.data)
            } else {
                response?.error?.let { ToastUtil.showToast(it) }
            }
        }
    }

    // 对方在麦上时刷新其关系按钮
    suspend fun sayHelloAsync(targetId: String?) {
        // Launches and returns at once without waiting for the emits, exactly like sayHello.
        viewModelScope.launch {
            // With isOppositeSex false and empty text, the emitted button has both flags false and
            // category 0. When targetId is null and seat 2 is empty, null equals null, so this
            // still emits.
            if (micMembersFlow.value?.id == targetId) {
                emitRelationButton(targetId, false, "", 0, primaryRelationFlow)
            }
            if (otherMicFlow.value?.id == targetId) {
                emitRelationButton(targetId, false, "", 0, secondaryRelationFlow)
            }
        }
    }

    /**
     * Resets the relation button of whichever of seats 2 and 3 currently shows targetId; both can
     * match if the same id is on both.
     */
    fun sayHello(targetId: String?) {
        viewModelScope.launch {
            if (micMembersFlow.value?.id == targetId) {
                emitRelationButton(targetId, false, "", 0, primaryRelationFlow)
            }
            if (otherMicFlow.value?.id == targetId) {
                emitRelationButton(targetId, false, "", 0, secondaryRelationFlow)
            }
        }
    }

    // 处理麦位信息的 UI 更新
    private suspend fun emitMemberUiInfo(
        data: MicSeat2?,
        flow: MutableStateFlow<MicMemberUiBean?>,
        micId: Int = -1,
        freeMicFlow: MutableStateFlow<Boolean>? = null
    ) {
        // An empty seat clears its bean and effect. Its free flag becomes true unless the current
        // user holds seat 1, so with the user on seat 1 an empty seat 3 emits false. Seat 1 is
        // emitted first, so selfMicFlow is already up to date here.
        val memberId = data?.member?.id
        if (StringUtils.isEmpty(memberId)) {
            flow.emit(null)
            memberMicFlow.emit(Pair(micId, null))
            freeMicFlow?.emit(selfMicFlow.value?.id != currentMember.id)
            return
        }

        // An icon from extras wins; otherwise sex 0 gets the male icon and any other value gets
        // the female one, open or closed according to the mic state.
        var micIcon = data!!.extension["micIcon"] as? String
        if (StringUtils.isEmpty(micIcon)) {
            micIcon = if (data.micInfo.isMicOpen) {
                if (data.member.sex == 0) StringHelper.MALE_MIC_ON.toString() else StringHelper.FEMALE_MIC_ON.toString()
            } else {
                if (data.member.sex == 0) StringHelper.MALE_MIC_OFF.toString() else StringHelper.FEMALE_MIC_OFF.toString()
            }
        }

        var micEffect: String? = null
        // An effect name is produced only while speaking, taking it from extras first and
        // otherwise picking an animation file by sex.
        if (data.micInfo.isSpeaking) {
            micEffect = data.extension["micEffect"] as? String
            if (StringUtils.isEmpty(micEffect)) {
                micEffect = if (data.member.sex == 0) "audio_male_speaking.svga" else "audio_female_speaking.svga"
            }
        }
        // This clears the flag on the repository's own object, so a later re-emit of the same
        // object shows no effect unless the flag is set again.
        data.micInfo.isSpeaking = false

        val micBean = MicMemberUiBean(
            data.member.id,
            data.member.nickname,
            data.member.sex,
            data.member.avatar,
            micIcon,
            data.member.age,
            data.member.location,
            data.member.avatarFrame,
            data.member.medal
        )
        flow.emit(micBean)
        // Uses the entry's own seat, which equals micId because entries were sorted by seat before
        // this call.
        memberMicFlow.emit(Pair(data.micInfo.seat, micEffect))
        // An occupied seat is never free.
        freeMicFlow?.emit(false)
    }


    // 处理关系按钮的 UI 更新
    private suspend fun emitRelationButton(
        memberId: String?,
        isOppositeSex: Boolean,
        buttonText: String,
        category: Int,
        btnFlow: MutableStateFlow<RelationshipButtonBean?>?
    ) {
        // Each call reads the current user fresh, so a button for the user's own id always has
        // both flags false.
        val isMyself = memberId == mUserRepo.getCurrentMember().id
        // A missing room counts as not an opposite-sex room.
        val roomIsOppositeSex =
            getLiveRoom()?.let { LiveRoomUtils.isOppositeSexRoom(it) } == true
        // At most one flag can be true. For another, opposite-sex member with the text "加好友", the
        // first flag is true in an ordinary room and the second in an opposite-sex room.
        btnFlow?.emit(
            RelationshipButtonBean(
                !isMyself && isOppositeSex && !roomIsOppositeSex && !TextUtils.isEmpty(buttonText),
                !isMyself && isOppositeSex && roomIsOppositeSex && !TextUtils.isEmpty(buttonText),
                buttonText,
                category,
                null,
                memberId
            )
        )
    }

    private suspend fun requestCheckRelation(
        targetId: String?,
        isOppositeSex: Boolean,
        btnFlow: MutableStateFlow<RelationshipButtonBean?>
    ) {
        // An empty id returns without emitting, so the button keeps its previous value.
        if (StringUtils.isEmpty(targetId)) return

        // The friend check runs first, and the CP check runs only when it returns false; a failed
        // friend request also falls through to the CP check. A button is cleared only when both
        // checks are false.
        if (requestCheckFriend(targetId)) {
            emitRelationButton(targetId, isOppositeSex, "加好友", 0, btnFlow)
        } else if (requestCheckBosomFriend(targetId)) {
            emitRelationButton(targetId, isOppositeSex, "组CP", 1, btnFlow)
        } else {
            btnFlow.emit(null)
        }
    }

    private suspend fun buildButtonMap(
        memberInfo: Member2?,
        uiFlow: MutableStateFlow<MicMemberUiBean?>,
        btnFlow: MutableStateFlow<RelationshipButtonBean?>
    ) {
        // 显示增加好友按钮
        if (StringUtils.isEmpty(memberInfo?.id)) {
            btnFlow.emit(null)
        } else if (memberInfo?.id != uiFlow.value?.id) {
            // True unless both sexes are equal.
            val isOppositeSex = !(memberInfo != null && memberInfo.sex == currentMember.sex)
            requestCheckRelation(memberInfo?.id, isOppositeSex, btnFlow)
        }
    }

    // 检查是否可加好友：尚不是好友时返回 true
    private suspend fun requestCheckFriend(targetId: String?): Boolean {
        val res = mRelationCreateRepo.checkApplyBindFriend(targetId.orEmpty())
        return if (res != null && res.code == 0) {
            // True for any is_friend other than 1, including null data; a failed request gives
            // false.
            res.data?.is_friend != 1
        } else { false }
    }

    // 检查是否可组CP：尚未绑定时返回 true
    private suspend fun requestCheckBosomFriend(targetId: String?): Boolean {
        // Always checks relation type 1; any bind_status other than 1, including null data, counts
        // as bindable.
        val res = mRelationCreateRepo.checkApplyBindBosomFriend(targetId.orEmpty(), 1)
        return if (res != null && res.code == 0) {
            res.data?.bind_status != 1
        } else { false }
    }



    // 获取是否拉人条件
    fun getFindStageStatus() {
        // When the switch is off nothing is launched and no flow is emitted.
        if (!isMsgTransformEnabled()) return
        Logger.i(TAG, "getFindStageStatus ::")
        viewModelScope.launch {
            // A null status stops the coroutine before any seat flags are emitted.
            val status = mStageRepo.getFindStageStatus() ?: return@launch
            findStageStatusFlow.emit(status)

            // 麦位状态 hasMan | hasWoman
            val micMembers = mStageRepo.observeStageMembers().value
            // True when there is no audio seat 2 entry or its member id is empty; a non-empty id
            // gives false.
            val hasMan = micMembers?.firstOrNull { mediaMicInfo -> mediaMicInfo.micInfo.mediaType == getMediaType() && mediaMicInfo.micInfo.seat == 2 }?.member?.id?.let { StringUtils.isEmpty(it) } ?: true
            hasMaleFlow.emit(hasMan)
            val hasWoman = micMembers?.firstOrNull { mediaMicInfo -> mediaMicInfo.micInfo.mediaType == getMediaType() && mediaMicInfo.micInfo.seat == 3 }?.member?.id?.let { StringUtils.isEmpty(it) } ?: true
            hasFemaleFlow.emit(hasWoman)
        }
    }

    fun findStageFemale() {
        viewModelScope.launch {
            // Results from type 1 feed the female flow; a null result is dropped.
            val result = mStageRepo.findStageType1()

            result?.let {
                findStageFemaleFlow.emit(it)
            }
        }
    }

    fun findStageMale() {
        viewModelScope.launch {
            // Results from type 2 feed the male flow; a null result is dropped.
            val result = mStageRepo.findStageType2()
            result?.let {
                findStageMaleFlow.emit(it)
            }
        }
    }

    fun sayHelloBatch(ids: List<String>, isAuto: Boolean) {
        viewModelScope.launch {
            val result = mStageRepo.sayHelloBatch(ids, isAuto)
            // A batch that starts no greeting window (deadline 0) emits nothing and shows no toast.
            if (result.deadline > 0) {
                sayHelloResultFlow.emit(result)
                ToastUtil.showToast("发送成功，及时私信回复")
            }
        }
    }
}
