/*
 * Keeps an ordered list of live room states behind a swipeable room container, turns each state
 * into the matching room fragment, and builds a VideoRoom snapshot from the current room and its
 * mic seats. The init block collects repository flows. New room batches are appended to roomStates
 * and reported on roomCountFlow. Filtered room ids remove states and report each index on
 * removedRoomIndexFlow. Live room and seat data are mirrored into local state flows and
 * LiveRoomHolder. roomStates is written on Main and read from background coroutines. enterLiveRoom must
 * set currentRoomState before buildVideoRoom, handleScrollGuideAnim and trackSlideInLiveRoom give
 * room-specific results.
 */
package live.container

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obrovan.core.common.utils.AppContextHolder
import app.errors.RoomMode
import app.live.container.LiveRoomRepository
import com.obrovan.core.liveroom.utils.LiveRoomUtils
import ktv.Member2
import ktv.MicSeat2
import zj.SensorsTracker
import util.StringUtils as StringHelper
import app.live.container.StringUtils
import app.live.gift.GiftSession
import app.live.gift.LowPriceGiftChecker
import app.live.repo.MemberInfoSource
import app.live.state.EnterLiveRoomState
import app.live.state.FamilyRoomStateFactory
import liveenter.LiveEnterType
import liveenter.LiveEnterType.LiveEnterTypeValue
import app.live.state.LiveRoomState
import app.live.state.LiveStageLogger
import app.live.state.LiveStateHolder
import app.live.state.MatchingRoomStateFactory
import app.live.state.RoomType
import app.live.state.ScrollSvgaState
import app.liveroom.service.LiveRoomHolder
import textutil.TextUtil
import live.gift.scene.LoggerProvider
import com.obrovan.data.live.bean.EnterRoomExt
import com.obrovan.data.live.bean.LiveRoom
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.feature.live.familyroom.FamilyRoomFragment
import com.daltavia.feature.live.matchroom.LiveMatchRoomFragment
import com.daltavia.feature.live.partyroom.LivePartyRoomFragment
import com.daltavia.model.live.LiveMember
import com.daltavia.ui.live.audio.seven.SevensRoomFragment
import com.daltavia.ui.live.base.BaseLiveRoomActivity
import com.daltavia.ui.live.base.model.BaseLiveRoom
import com.daltavia.ui.live.pk_live.PkLiveFragment
import com.daltavia.ui.live.video.bean.VideoInvite
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.ui.live.video.bean.VideoRoomExt
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.utils.ConfigUtil
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import live.gift.scene.LiveStageHolder

/**
 * repo supplies every observed flow and the enter, open, leave and refresh actions; userRepoImpl
 * is only read to compare the current member with room and seat ids.
 */
class LiveContainerViewModel(
    private val repo: LiveRoomRepository,
    private val userRepoImpl: MemberInfoSource,
) : ViewModel() {

    /**
     * Read-only view of enableScroll, which stays false until setEnableScroll emits true.
     */
    fun getEnableScroll(): StateFlow<Boolean> = enableScroll

    private val TAG = LiveContainerViewModel::class.java.simpleName

    /**
     * Null until the first guide decision; handleScrollGuideAnim emits a shown state, and
     * enterLiveRoom replaces it with a hidden state that has an empty key.
     */
    private val slideGuideState = MutableStateFlow<ScrollSvgaState?>(null)

    // 当前房间状态
    private val currentRoomState = MutableStateFlow<LiveRoomState?>(null)

    /**
     * Shared flows created with no arguments have no replay, so a value emitted while nothing
     * collects is lost.
     */
    private val filterListFlow = MutableSharedFlow<List<String>>()

    /**
     * First value is the list size before a batch was appended, second is the batch size; with 3
     * existing states and 2 new rooms it emits (3, 2).
     */
    private val roomCountFlow = MutableSharedFlow<Pair<Int, Int>>()

    /**
     * Indexes for one filter pass arrive in descending order, each emitted after its element is
     * already removed.
     */
    private val removedRoomIndexFlow = MutableSharedFlow<Int>()

    /**
     * Appends and removals both run on Main; copy-on-write lets background readers such as
     * enterLiveRoom iterate a fixed snapshot that never throws on a concurrent change.
     */
    private val roomStates = CopyOnWriteArrayList<LiveRoomState>()

    // 控制滑动
    private val enableScroll = MutableStateFlow(false)

    /**
     * Latest room from observeLiveRoom; buildVideoRoom and the invite finders read its value
     * directly.
     */
    private val liveRoom = MutableStateFlow<LiveRoom?>(null)

    /**
     * Latest seat list from observeRoomTags; it starts empty, so the invite finders return null
     * before the first emission.
     */
    private val micSeatStates = MutableStateFlow<List<MicSeat2>>(emptyList())

    /**
     * Returned as mutable, so a caller can emit into these flows as well as collect them.
     */
    fun getFilterListFlow(): MutableSharedFlow<List<String>> = filterListFlow

    fun getRoomCountFlow(): MutableSharedFlow<Pair<Int, Int>> = roomCountFlow

    fun getRemovedRoomIndexFlow(): MutableSharedFlow<Int> = removedRoomIndexFlow

    /**
     * Every collector runs in viewModelScope and stops when the ViewModel is cleared.
     */
    init {
        LiveRoomHolder.log("videmodel  init")
        viewModelScope.launch {
            launch(Dispatchers.Default) {
                repo.observeRoomList().collect {
                }
            }
            // Room ids from the repository are passed to filterListFlow unchanged.
            launch(Dispatchers.Default) {
                repo.observeRoomIds().collect {
                    filterListFlow.emit(it)
                }
            }

            // Each emitted list names rooms to drop from roomStates; the removal runs on Main.
            launch {
                repo.observeFilteredRooms().collect { list ->
                    val roomIds = list.map { it?.room_id }
                    // An empty list removes nothing, so it is skipped before switching threads.
                    if (list.isNotEmpty()) {
                        withContext(Dispatchers.Main) {
                            // 找到需要删除的房间索引
                            val indexesToRemove =
                                ArrayList<Int>().apply {
                                    // Every state whose room_id appears in the list is marked, so
                                    // duplicated rooms are all removed.
                                    roomStates.forEachIndexed { index, state ->
                                        if (roomIds.contains(state.liveRoom?.room_id)) {
                                            add(index)
                                        }
                                    }
                                }
                            // With no match, nothing is removed and no index is emitted.
                            if (indexesToRemove.isEmpty()) {
                                return@withContext
                            }
                            // 从后往前删除，前面的索引不受影响
                            indexesToRemove.reversed().forEach {
                                // With indexes [1, 3] the loop removes 3 and then 1, so index 1
                                // still points at the element it was computed for.
                                roomStates.removeAt(it)
                                removedRoomIndexFlow.emit(it)
                            }
                        }
                    }
                }
            }
            // One-time gift setup on entry; the arguments are passed as given, and onCleared
            // passes different values to the same calls.
            launch(Dispatchers.IO) {
                LiveStageHolder.clearCache()
                LowPriceGiftChecker.check(1)
                GiftSession.getInstance().setStatus(512)
            }
            // Each room in a batch becomes a scroll state with no extension, openMode 0 and
            // hasAddFragment true. The old size is read first, on Main with the removals, so the
            // emitted pair describes where the batch starts.
            launch(Dispatchers.Default) {
                repo.observeRoomCount().collect {
                    withContext(Dispatchers.Main) {
                        val curentCount = roomStates.size
                        it.forEach { room ->
                            addRoomState(room, null, 0, true, true)
                        }
                        if (it.isNotEmpty()) {
                            roomCountFlow.emit(Pair(curentCount, it.size))
                        }
                    }
                    // The guide is only considered when the batch has more than one room to swipe
                    // to; a single-room or empty batch never shows it.
                    handleScrollGuideAnim(it.size > 1)
                }
            }
            // The room is stored in both the local flow and LiveRoomHolder; trackSlideInLiveRoom
            // reads the holder copy.
            launch(Dispatchers.IO) {
                repo.observeLiveRoom().collect {
                    LoggerProvider.getLogger().i(TAG, "observeLiveRoom ::  = $it")
                    liveRoom.emit(it)
                    LiveRoomHolder.setLiveRoom(it)
                }
            }
            // Room tags arrive as the mic seat list; the same list feeds the invite finders and
            // buildVideoRoom.
            launch(Dispatchers.IO) {
                repo.observeRoomTags().collect {
                    micSeatStates.emit(it)
                    LiveRoomHolder.setRoomTags(it)
                    LoggerProvider.getLogger().i(TAG, "observeLiveStage ::  = ${it.size}")
                }
            }
        }
    }

    /**
     * Looked up on every call, so it reflects the member at call time.
     */
    private fun getCurrentUserInfo(): Member2 = userRepoImpl.getInstance().getCurrentMember()

    /**
     * Calls checkEnterRoom and returns without changes when the state has no room or the check
     * yields null. Otherwise it copies the presenter and preloaded room into the state. roomType
     * is set to meeting only when the returned liveMode is THREE_MEETING. audio_mic_flag comes
     * from the returned mode: meeting 3, seven-mic 2, five-mic 1, anything else 0.
     */
    suspend fun getRoomInfo(liveRoomState: LiveRoomState) {
        val roomInfo =
            liveRoomState.liveRoom?.let { repo.checkEnterRoom(it) } ?: return
        liveRoomState.enterRoomExt?.presenter = roomInfo.presenter
        liveRoomState.preLoadData = roomInfo.liveRoom
        liveRoomState.enterRoomExt?.apply {
            roomType =
                if (roomInfo.liveRoom?.liveMode ==
                    RoomMode.THREE_MEETING.value
                )
                    EnterRoomExt.meetingType()
                else
                    EnterRoomExt.normalType()
        }
        liveRoomState.liveRoom?.apply {
            audio_mic_flag = when (roomInfo.liveRoom?.mode) {
                RoomMode.THREE_MEETING.value -> 3
                RoomMode.THREE_7_MIC.value -> 2
                RoomMode.THREE_5_MIC.value -> 1
                else -> 0
            }
        }
    }

    fun getSlideGuideState(): MutableStateFlow<ScrollSvgaState?> = slideGuideState

    fun getRoomStates() = roomStates

    /**
     * Resolves the room type from the room and open mode. Matching and family rooms are built by
     * their factories. Any other type gets a plain state whose EnterRoomExt carries isScroll. The
     * caller's extension is kept if present; otherwise one is built with enter type SLIDE_SCROLL
     * when scrolling or OTHER when not.
     */
    fun buildRoomState(enterLiveRoomState: EnterLiveRoomState): LiveRoomState {
        val roomType = LiveStateHolder.resolveRoomType(enterLiveRoomState.liveRoom, enterLiveRoomState.openMode)
        return when {
            roomType == RoomType.MATCHING_ROOM.value -> MatchingRoomStateFactory.create(enterLiveRoomState, roomType)
            roomType == RoomType.FAMILY_ROOM.value -> FamilyRoomStateFactory.create(enterLiveRoomState, roomType)
            else -> LiveRoomState(
                enterLiveRoomState.liveRoom,
                roomType,
                EnterRoomExt().apply { isScroll = enterLiveRoomState.isScroll },
                enterLiveRoomState.extensionParam ?: VideoRoomExt.build(if (enterLiveRoomState.isScroll) LiveEnterTypeValue.SLIDE_SCROLL.value else LiveEnterTypeValue.OTHER.value)
            )
        }
    }

    /**
     * No guide in a matching room that has no room data, or where the current user is the room
     * member, the male guest or the female guest. Everyone else may see it once per room type key.
     */
    private fun handleScrollGuideAnim(showSlideGuide: Boolean) {
        val roomState = currentRoomState.value
        if (showSlideGuide) {
            if (!(roomState?.roomType == RoomType.MATCHING_ROOM.value && (roomState.liveRoom == null || roomState.liveRoom?.member?.id == getCurrentUserInfo().memberKey ||
                        roomState.liveRoom?.maleId == getCurrentUserInfo().memberKey ||
                        roomState.liveRoom?.femaleId == getCurrentUserInfo().memberKey))
            ) {
                // A null current state gives the key suffix "null", so that case shares one flag.
                val sp_key = "show_slide_guide_${roomState?.roomType.toString()}"
                viewModelScope.launch {
                    // Emits only when the guide is not already showing and its key was never
                    // stored; showSlideGuideState stores the key afterwards.
                    val currentState = slideGuideState.value
                    // 避免重复显示
                    if (!(currentState?.show ?: false) &&
                        !ConfigUtil.getBoolean(AppContextHolder.getContext(), sp_key)
                    ) {
                        slideGuideState.emit(ScrollSvgaState(true, sp_key))
                    }
                }
            }
        }
    }

    /**
     * Results come back through observeFilteredRooms, which the init block turns into removals.
     */
    suspend fun syncFilterList(filterList: List<String>) {
        repo.filterRooms(filterList)
    }

    /**
     * Builds a state with buildRoomState and appends it at the end without emitting on
     * roomCountFlow. When scrolling, or when the room is marked unvisible, the male and female ids
     * are blanked to empty strings; otherwise they come from the room.
     */
    fun addRoomState(
        liveRoom: BaseLiveRoom?,
        extensionParam: VideoRoomExt?,
        openRoomMode: Int = 0,
        hasAddFragment: Boolean = true,
        isScroll: Boolean,
    ) {
        val liveRoomState = buildRoomState(
            EnterLiveRoomState(
                liveRoom = liveRoom,
                isScroll = isScroll,
                extensionParam = extensionParam,
                hasAddFragment = hasAddFragment,
                maleId = if (isScroll || (liveRoom != null && liveRoom.unvisible)) "" else liveRoom?.maleId,
                femaleId = if (isScroll || (liveRoom != null && liveRoom.unvisible)) "" else liveRoom?.femaleId,
                openMode = openRoomMode,
            ),
        )

        roomStates.add(liveRoomState)
    }

    /**
     * Launched because emit suspends; emitting the current value again does not notify collectors.
     */
    fun setEnableScroll(enable: Boolean) {
        viewModelScope.launch {
            enableScroll.emit(enable)
        }
    }

    /**
     * Storing the key to true makes the check in handleScrollGuideAnim skip this guide from then
     * on.
     */
    fun showSlideGuideState(state: ScrollSvgaState) {
        ConfigUtil.putBoolean(AppContextHolder.getContext(), state.spKey, true)
    }

    /**
     * Only matching and family rooms produce a VideoRoom; every other type, or no current state,
     * yields null.
     */
    fun buildVideoRoom(): VideoRoom? {
        if (currentRoomState.value?.roomType != RoomType.MATCHING_ROOM.value &&
            currentRoomState.value?.roomType != RoomType.FAMILY_ROOM.value
        ) {
            return null
        }

        // Flow values are read once here, so the whole snapshot uses one room and one seat list.
        val liveRoom = liveRoom.value
        val micSeatStates = micSeatStates.value

        return VideoRoom().apply {
            // The self member comes from the seat flagged isSelf. With no such seat its fields
            // stay null, sex becomes 0 and m_id is built from an empty key, falling back to "0"
            // when encrypt returns null.
            val selfMember = micSeatStates.firstOrNull { it.seatInfo.isSelf }?.member
            member =
                LiveMember().apply {
                    member_id = selfMember?.memberKey
                    nickname = selfMember?.nickname
                    avatar_url = selfMember?.avatarUrl
                    sex = selfMember?.gender ?: 0
                    m_id =
                        StringUtils.encrypt(
                            selfMember?.memberKey.orEmpty(),
                            StringUtils.KeyProvider.getKey(),
                        ) ?: "0"
                }
            // Filled only when findMaleInvite finds a seat; otherwise invite_male stays unset.
            invite_male =
                findMaleInvite()?.let { inviteMember ->
                    VideoInvite().apply {
                        member =
                            LiveMember().apply {
                                member_id = inviteMember.member.memberKey
                                avatar_url = inviteMember.member.avatarUrl
                                nickname = inviteMember.member.nickname
                                sex = inviteMember.member.gender
                                m_id =
                                    StringUtils.encrypt(
                                        inviteMember.member.memberKey,
                                        StringUtils.KeyProvider.getKey(),
                                    ) ?: "0"
                            }
                    }
                }

            invite_female =
                findFemaleInvite()?.let { inviteMember ->
                    VideoInvite().apply {
                        // The invite id comes from the seat extras and is null when absent or not
                        // a String.
                        video_invite_id =
                            inviteMember.extras?.get("inviteId") as? String
                        member =
                            LiveMember()
                                .apply {
                                    member_id = inviteMember.member.memberKey
                                    avatar_url = inviteMember.member.avatarUrl
                                    nickname = inviteMember.member.nickname
                                    sex = inviteMember.member.gender
                                    m_id =
                                        StringUtils.encrypt(
                                            inviteMember.member.memberKey,
                                            StringUtils.KeyProvider.getKey(),
                                        ) ?: "0"
                                }
                    }
                }

            // When the room is hidden, both seat maps below are left unset.
            unvisible =
                if (liveRoom != null) LiveRoomUtils.isHidden(liveRoom) else false
            // Uses legacyRoomId when it is non-empty, else the numeric roomId; with neither,
            // room_id becomes "0".
            room_id = if (TextUtil.isEmpty(liveRoom?.legacyRoomId)) ((liveRoom?.roomId ?: 0L).toString()) else liveRoom?.legacyRoomId.orEmpty()
            mode = liveRoom?.let { LiveRoomUtils.getMode(it) } ?: 0
            newMode = liveRoom?.mode ?: 0
            recom_id = liveRoom?.recomId
            chat_room_id = liveRoom?.imRoomId
            new_room_id = (liveRoom?.roomId ?: 0L).toString()
            liveId = ((liveRoom?.liveIdLong ?: 0L).toString())
            // Audio seats are keyed by seat index as text in seat-list order, and gender goes into
            // the seat field. If two seats share an index, the later one wins.
            val audioMembers =
                micSeatStates
                    .filter { it.seatInfo.type == "audio" }
                    .associateTo(LinkedHashMap<String, V2Member>()) { micSeat ->
                        micSeat.seatInfo.index.toString() to
                            V2Member().apply {
                                id = micSeat.member.memberKey
                                avatar_url = micSeat.member.avatarUrl
                                seat = micSeat.member.gender
                                nickname = micSeat.member.nickname
                            }
                    }
            if (liveRoom == null || !LiveRoomUtils.isHidden(liveRoom)) {
                audio_live_members = audioMembers
            }

            // Same mapping for audience audio seats, with locked seats left out.
            val audienceAudioMembers =
                micSeatStates
                    .filter { it.seatInfo.type == "audience_audio" && !it.seatInfo.isLock }
                    .associateTo(LinkedHashMap<String, V2Member>()) { micSeat ->
                        micSeat.seatInfo.index.toString() to
                            V2Member().apply {
                                id = micSeat.member.memberKey
                                avatar_url = micSeat.member.avatarUrl
                                seat = micSeat.member.gender
                                nickname = micSeat.member.nickname
                            }
                    }
            if (liveRoom == null || !LiveRoomUtils.isHidden(liveRoom)) {
                audience_audio_live_members = audienceAudioMembers
            }
            // Same mapping as getRoomInfo, but read here from the mirrored room's mode.
            audio_mic_flag =
                when (liveRoom?.mode) {
                    RoomMode.THREE_5_MIC.value -> 1
                    RoomMode.THREE_7_MIC.value -> 2
                    RoomMode.THREE_MEETING.value -> 3
                    else -> 0
                }
            brarinex_flag = 1
            // Holds one entry per seat in seat order; a locked seat contributes an empty string.
            can_speak =
                micSeatStates
                    .map { if (it.seatInfo.isLock) "" else it.member.memberKey }
                    .toTypedArray()
            enterRoomType = liveRoom?.enterRoomType ?: ""
            enterRoomUuid = liveRoom?.enterRoomUuid ?: ""
        }
    }

    /**
     * The repository enter call runs on IO while the non-scroll state is appended at once; the
     * append does not wait for the enter call.
     */
    fun switchRoom(
        room: BaseLiveRoom?,
        ext: VideoRoomExt?,
        openRoomMode: Int = 0,
        hasAddFragment: Boolean = true,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.enterRoom(room, ext?.from)
        }
        addRoomState(room, ext, openRoomMode, hasAddFragment, false)
    }

    /**
     * Female invite seat: index 3, gender 1, audio type in private audio mode, otherwise video.
     */
    fun findFemaleInvite(): MicSeat2? {
        val type = if (liveRoom.value?.liveMode == RoomMode.THREE_AUDIO_PRIVATE.value) "audio" else "video"
        return micSeatStates.value.firstOrNull { it.seatInfo.index == 3 && it.seatInfo.type == type && it.member.gender == 1 }
    }

    /**
     * Male invite seat: index 2, gender 0, same audio-or-video rule as the female finder.
     */
    fun findMaleInvite(): MicSeat2? {
        val type = if (liveRoom.value?.liveMode == RoomMode.THREE_AUDIO_PRIVATE.value) "audio" else "video"
        return micSeatStates.value.firstOrNull { it.seatInfo.index == 2 && it.seatInfo.type == type && it.member.gender == 0 }
    }

    /**
     * Sends one slide event only when the state at currPosition has the same room_id as the
     * current room. The label follows scrollUp. The host id is member.id when non-empty, else
     * member_id. A user of gender 0 reports the male seat id as guest; for same_gender, any gender
     * other than 1 reports the male seat id, else the user's own seat id.
     */
    fun trackSlideInLiveRoom(
        currPosition: Int,
        scrollUp: Boolean,
    ) {
        val currentRoom = currentRoomState.value?.liveRoom
        val nowRoom = LiveRoomHolder.getLiveRoom()
        val mySeat = LiveRoomHolder.getSeatInfo()
        val myID =
            mySeat?.member?.memberKey ?: ""
        val maleID = LiveRoomHolder.getMaleSeat()?.member?.memberKey ?: ""
        if (curPositionValid(currPosition)) {
            val isCurrentRoom = roomStates[currPosition].liveRoom
            if (isCurrentRoom?.room_id.equals(currentRoom?.room_id)) {
                SensorsTracker.track(
                    "slide_in_live_room",
                    SensorsModel().slide_in_live_room_operation(if (scrollUp) "上滑" else "下滑")
                        .slide_in_live_room_type(SensorsTracker.getRoomType())
                        .slide_in_live_room_ID(currentRoom?.room_id)
                        .hongniang_ID(if (!StringHelper.isEmpty(currentRoom?.member?.id)) currentRoom?.member?.id else currentRoom?.member?.member_id ?: "")
                        .guest_ID(if (getCurrentUserInfo().gender == 0) maleID else myID)
                        .same_gender_guest_id(if (getCurrentUserInfo().gender != 1) maleID else myID)
                        .recomid_id(nowRoom?.recomId ?: ""),
                )
            }
        }
    }

    /**
     * Valid positions run from 0 to size minus 1; with 5 states, 5 is rejected.
     */
    private fun curPositionValid(currPosition: Int): Boolean =
        currPosition >= 0 && currPosition < roomStates.size

    override fun onCleared() {
        // viewModelScope is being cancelled here, so this cleanup runs in GlobalScope and can
        // outlive the ViewModel.
        GlobalScope.launch(Dispatchers.Default) {
            repo.refreshRooms()
            ConfigUtil.putString(null, "input_edit_text", "")
            LowPriceGiftChecker.check(5)
            GiftSession.getInstance().setStatus(0)
        }
        super.onCleared()
    }

    /**
     * Builds a family room fragment. mode defaults to 0 when unparsable. avatarId tries
     * new_room_id, then room_id, then 0, so a non-numeric new_room_id falls through to room_id.
     * The enter extension is rebuilt from the state's extension fields.
     */
    private fun fillRoomInfoFragment(liveRoomState: LiveRoomState): Fragment {
        val liveRoom = liveRoomState.liveRoom
        val mode = liveRoom?.mode?.toIntOrNull() ?: 0
        val avatarId = liveRoom?.new_room_id?.toLongOrNull() ?: liveRoom?.room_id?.toLongOrNull() ?: 0L
        val liveId = liveRoom?.live_id?.toLongOrNull() ?: 0L

        val extensionParam = liveRoomState.extensionParam
        val isFloatReenterRoom = extensionParam?.isFloatReenterRoom ?: false
        val source = extensionParam?.fromSource ?: 0
        val enterRoomUuid = extensionParam?.enterRoomUuid
        val enterRoomType = extensionParam?.liveEnterRoomType

        return FamilyRoomFragment.newInstance(
            avatarId,
            liveId,
            mode,
            EnterRoomExt(isFloatReenterRoom = isFloatReenterRoom, source = source, enterRoomUuid = enterRoomUuid, enterRoomType = enterRoomType),
        )
    }

    /**
     * Every fragment gets a bundle holding the room, its extension and a scroll marker that is
     * empty when not scrolling. Scrolled entries also record and track the SLIDE_SCROLL enter
     * type. Unknown room types fall back to the PK fragment.
     */
    fun createFragment(liveRoomState: LiveRoomState): Fragment {
        val args =
            Bundle().apply {
                putSerializable(BaseLiveRoomActivity.getLiveRoom2Key(), liveRoomState.liveRoom)
                putSerializable("live_room_ext", liveRoomState.extensionParam)
            }
        val isScroll =
            liveRoomState
                .enterRoomExt
                ?.isScroll == true
        args.putString(
            BaseLiveRoomActivity.getLiveRoomScrollValue(),
            if (isScroll) {
                BaseLiveRoomActivity.getLiveRoomScroll()
            } else {
                ""
            },
        )
        if (isScroll) {
            LiveEnterType.setType(LiveEnterTypeValue.SLIDE_SCROLL.value)
            LiveEnterType.track()
        }
        return when (liveRoomState.roomType) {
            RoomType.PK_ROOM.value -> PkLiveFragment()
            RoomType.SEVENS_ROOM.value -> {
                LiveStageLogger.log()
                SevensRoomFragment()
            }
            RoomType.MATCHING_ROOM.value -> {
                LiveStageLogger.log()
                createMatchOrPartyFragment(liveRoomState)
            }
            RoomType.FAMILY_ROOM.value -> {
                LiveStageLogger.log()
                fillRoomInfoFragment(liveRoomState)
            }
            else -> PkLiveFragment()
        }.apply {
            // The bundle is attached only when the fragment has no arguments yet, so arguments set
            // by a newInstance factory are kept.
            if (arguments == null) arguments = args
        }
    }

    /**
     * mode comes from the room's mode text; when that is missing or unparsable, it is 1 for a
     * private room and 0 otherwise. With a room, three-meeting rooms get the party fragment and
     * others the match fragment. Without a room, openRoomMode decides, defaulting to THREE_VIDEO.
     */
    private fun createMatchOrPartyFragment(liveRoomState: LiveRoomState?): Fragment {
        val room = liveRoomState?.liveRoom
        val mode =
            room?.mode?.toIntOrNull()
                ?: if (room?.isPrivateLiveRoom() == true) {
                    1
                } else {
                    0
                }
        return if (liveRoomState != null && room != null) {
            if (room.isThreeMeetingRoom()) {
                val avatarId = room.new_room_id?.toLongOrNull() ?: 0L
                val liveId = room.live_id?.toLongOrNull() ?: 0L
                LivePartyRoomFragment.newInstance(mode, liveId, avatarId, liveRoomState.enterRoomExt, liveRoomState.openMode)
            } else {
                val avatarId = room.new_room_id?.toLongOrNull() ?: 0L
                val liveId = room.live_id?.toLongOrNull() ?: 0L
                LiveMatchRoomFragment.newInstance(mode, liveId, avatarId, liveRoomState.enterRoomExt, liveRoomState.openMode)
            }
        } else if (liveRoomState?.openRoomMode == RoomMode.THREE_MEETING.value) {
            LivePartyRoomFragment.newInstance(liveRoomState.openRoomMode, liveRoomState.enterRoomExt)
        } else {
            LiveMatchRoomFragment.newInstance(liveRoomState?.openRoomMode ?: RoomMode.THREE_VIDEO.value, liveRoomState?.enterRoomExt)
        }
    }

    /**
     * Bounds are checked inside the coroutine, against roomStates at run time. The chosen state
     * becomes current, the room is opened and the slide guide is hidden.
     */
    fun enterLiveRoom(position: Int) {
        viewModelScope.launch(Dispatchers.Default) {
            if (position < 0 || position >= roomStates.size) return@launch
            val room = roomStates[position]
            currentRoomState.emit(room)
            repo.openRoom(room)
            slideGuideState.emit(ScrollSvgaState(false, ""))
            // 进入列表末尾 3 个以内的房间时处理最后一个房间
            if (position > 0 && position >= roomStates.size - 3 && position <= roomStates.size) {
                val lastRoom = roomStates.lastOrNull()
                lastRoom?.liveRoom?.let {
                    repo.leaveRoom(it)
                }
            }
            LiveRoomUtils.log(room.liveRoom?.rid)
        }
    }

    /**
     * Returned as mutable, so callers can also set the current state directly.
     */
    fun getCurrentRoomState(): MutableStateFlow<LiveRoomState?> = currentRoomState
}
