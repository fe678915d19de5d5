/*
 * State of one family room page: the room (set from the page's arguments, then from each room
 * update), whether its stage shows (family modes), the game started in it, and the one-off events
 * the page turns into dialogs and views (exit-room and leave-mic confirmations, game events, mode
 * switches, real-name and float-window guides, banner text, task float).
 */
package com.daltavia.feature.live.familyroom

import androidx.lifecycle.ViewModel
import com.obrovan.core.liveroom.config.LiveConfigManager
import com.obrovan.core.liveroom.repo.bean.InviteConfig
import com.obrovan.core.liveroom.repo.bean.LiveGameStart
import com.obrovan.core.liveroom.repo.bean.RelationshipAgreeAndRefuseMsg
import com.obrovan.core.liveroom.repo.bean.UpdateRelationLineMsg
import com.obrovan.core.liveroom.ui.chat.utils.RelationLineImgConfig
import com.obrovan.core.liveroom.repo.bean.TransRoomModeControlMsg
import com.obrovan.core.liveroom.utils.LiveRoomUtils
import com.obrovan.data.live.bean.LiveRoom
import event.MicEvent
import event.MicStateEvent
import gift.GiftSendOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import ktv.ChatRoomInfo

class FamilyRoomViewModel : ViewModel() {
    private val room = MutableStateFlow<LiveRoom?>(null)
    val liveRoomData: StateFlow<LiveRoom?> = room
    private val entered = MutableStateFlow(false)
    private val bannerText = MutableStateFlow<String?>(null)
    private val gameStart = MutableStateFlow<LiveGameStart?>(null)
    private val gameEvents = MutableSharedFlow<Int>(extraBufferCapacity = 4)
    private val exitRoomEvents = MutableSharedFlow<MicStateEvent>(extraBufferCapacity = 1)
    private val leaveMicEvents = MutableSharedFlow<MicEvent>(extraBufferCapacity = 1)
    private val floatWindow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    private val realNameDialogs = MutableSharedFlow<GiftSendOptions>(extraBufferCapacity = 1)
    private val modeControls = MutableSharedFlow<TransRoomModeControlMsg>(extraBufferCapacity = 4)
    private val taskLayouts = MutableSharedFlow<ChatRoomInfo>(extraBufferCapacity = 1)
    private val inviteConfigs = MutableSharedFlow<InviteConfig>(extraBufferCapacity = 1)

    /** Mic invitations sent to the own member. */
    fun inviteConfigFlow(): Flow<InviteConfig> = inviteConfigs
    fun onInvite(config: InviteConfig) {
        inviteConfigs.tryEmit(config)
    }

    fun setRoom(liveRoom: LiveRoom?) {
        room.value = liveRoom
    }

    fun liveRoom(): LiveRoom? = room.value
    fun currentRoom(): LiveRoom? = room.value

    /** A room that is not a family room holds several guests (a multi-mic room). */
    fun isMultiRoom(): Boolean = room.value?.let { !LiveRoomUtils.isFamilyRoom(it) } ?: false

    /** The room until the page has handled its entry (updateEnterState(true)). */
    fun roomEnterFlow(): Flow<LiveRoom?> = room.filter { it != null && !entered.value }

    fun updateEnterState(isEntered: Boolean) {
        entered.value = isEntered
    }

    fun chatMessages(): Flow<LiveRoom?> = room

    /** The logged-in member as a room member (empty id while no account is cached). */
    fun currentMember(): ktv.Member2 = app.live.repo.CurrentMemberProvider().getCurrentMember()

    fun stageVisible(): Flow<Boolean> = room.map { LiveRoomUtils.isFamilyRoom(it) }

    fun bannerTextFlow(): Flow<String?> = bannerText
    fun setBannerText(text: String?) {
        bannerText.value = text
    }

    fun gameStartFlow(): Flow<LiveGameStart?> = gameStart
    fun onGameStart(start: LiveGameStart?) {
        gameStart.value = start
    }

    /** The exit-game button shows while a game runs. */
    fun exitGameButtonVisible(): Flow<Boolean> = gameStart.map { it != null }

    /** 1 hides the game panel, 2 shows the room-closed page, 3 closes the game and leaves. */
    fun gameEventFlow(): Flow<Int> = gameEvents
    fun onGameEvent(code: Int) {
        if (code == 3) gameStart.value = null
        gameEvents.tryEmit(code)
    }

    fun exitRoomEvent(): Flow<MicStateEvent> = exitRoomEvents
    fun requestExit(event: MicStateEvent) {
        exitRoomEvents.tryEmit(event)
    }

    fun leaveMicEvent(): Flow<MicEvent> = leaveMicEvents
    fun requestLeaveMic(event: MicEvent) {
        leaveMicEvents.tryEmit(event)
    }

    fun floatWindowFlow(): Flow<Boolean> = floatWindow
    fun requestFloatWindow() {
        floatWindow.tryEmit(true)
    }

    fun realNameDialogFlow(): Flow<GiftSendOptions> = realNameDialogs
    /** The room asks for real-name authentication; the prompt carries no options of its own. */
    fun requestRealName() {
        realNameDialogs.tryEmit(GiftSendOptions(null, null, null, null, null, false))
    }

    /** A mode switch also updates the room's mode. */
    fun modeControlFlow(): Flow<TransRoomModeControlMsg> = modeControls
    fun onModeControl(msg: TransRoomModeControlMsg) {
        room.value?.mode = msg.mode
        modeControls.tryEmit(msg)
    }

    fun taskLayoutFlow(): Flow<ChatRoomInfo> = taskLayouts

    /** The stage page reads the room, the mode switches and the relation and emoji messages of the room. */
    fun roomFlow(): Flow<LiveRoom?> = room
    val transRoomModeFlow: Flow<TransRoomModeControlMsg>
        get() = modeControls
    private val magicEmojis = MutableSharedFlow<Pair<String, String>>(extraBufferCapacity = 4)
    fun magicEmojiFlow(): Flow<Pair<String, String>> = magicEmojis
    fun onMagicEmoji(memberId: String, emoji: String) {
        magicEmojis.tryEmit(memberId to emoji)
    }
    val bestFriendFlow = MutableSharedFlow<RelationshipAgreeAndRefuseMsg>(extraBufferCapacity = 4)
    val relationLineFlow = MutableStateFlow<List<RelationLineImgConfig>?>(null)
    val updateRelationLineFlow = MutableSharedFlow<UpdateRelationLineMsg>(extraBufferCapacity = 4)

    /**
     * A relation line update between two members arrived: their relationship (the server's check of
     * the pair) gives the line that the stage draws, or an empty list when their relation has none.
     */
    fun loadRelationLine(msg: UpdateRelationLineMsg) {
        val memberId = msg.memberId ?: return
        val targetId = msg.targetId ?: return
        val pair = com.daltavia.ui.me.bean.FriendRelationIdsBean().apply { ids = listOf("$memberId,$targetId") }
        gift.guest.FriendRelationRequests().fetchFriendRelationship(pair) { relation ->
            relationLineFlow.value = listOfNotNull(
                live.recommend.RelationConfigProvider.getRelationLineImgConfig(relation?.category, relation?.is_high_friend_level)
            )
        }
    }

    /** The stage sets up its find-stage part once the room is entered. */
    fun isStageInitReady(): Boolean = entered.value

    /** The find-stage search is on by the live config's switch. */
    fun isFindStageAvailable(): Boolean = LiveConfigManager.getLiveV3Configuration()?.msgTransformSwitch == true
    fun onTaskLayout(info: ChatRoomInfo) {
        taskLayouts.tryEmit(info)
    }
}
