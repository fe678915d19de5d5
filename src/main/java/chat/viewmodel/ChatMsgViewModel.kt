/*
 * Collects live-room chat and system messages from the repository into a mutex-guarded pending
 * list, and publishes that list to the UI in batches once a second through msgListFlow. Chat
 * messages are handled by type first: relation enter messages add a derived message, lucky-box
 * messages are parsed into an extra message, and gifts at or below the fold price pass through a
 * gift queue. The class also builds H5 and peach jump URLs from the current room and presenter and
 * emits them on jumpUrlFlow. setChatMsgModel supplies the presenter, notices and room flags; until
 * it is called, presenter checks see null.
 */
package chat.viewmodel

import core.LiveConfig2
import relation.RelationEnterMsgRepo
import app.live.repo.ChatRoomMsgRepository
import app.live.repo.MemberInfoSource
import app.live.repo.SingleTeamRepo
import app.errors.RoomMode
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obrovan.core.common.utils.ToastUtil
import com.obrovan.core.liveroom.config.LiveConfigUtil
import com.obrovan.core.liveroom.repo.bean.AbsChatRoomMsg
import com.obrovan.core.liveroom.repo.bean.EnterRoomChatRoomMsg
import com.obrovan.core.liveroom.repo.bean.GiftChatRoomMsg
import com.obrovan.core.liveroom.repo.bean.LuckyBoxChatRoomMsg
import com.obrovan.core.liveroom.repo.bean.NormalChatRoomMsg
import com.obrovan.core.liveroom.repo.bean.TextBtnChatRoomMsg
import com.obrovan.core.liveroom.ui.chat.bean.ChatMsgModel
import com.obrovan.data.live.bean.LiveRoom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import medal.CustomMsgParser
import medal.GiftQueue
import app.tracking.UrlParamUtil
import util.StringUtils

class ChatMsgViewModel(
    private val chatMsgRepo: ChatRoomMsgRepository,
    private val userRepo: MemberInfoSource,
    private val singleTeamRepo: SingleTeamRepo,
    private val relationEnterMsgRepo: RelationEnterMsgRepo,
) : ViewModel() {

    /**
     * Null until setChatMsgModel runs. Meanwhile isPresenter is false, openH5 is not blocked, and
     * the float re-enter filter never drops messages.
     */
    private var chatMsgModel: ChatMsgModel? = null
    private val liveConfig = LiveConfigUtil.getLiveV3Config()
    private val msgListFlow = MutableSharedFlow<List<AbsChatRoomMsg>>()
    /**
     * Three producers and the batch loop share this list, so every read and write goes through
     * sendMutesLock.
     */
    private val msgList = mutableListOf<AbsChatRoomMsg>()
    private val sendMutesLock = Mutex()
    /**
     * Starts as null so that setChatMsgModel fills it only once. Notices from later models are
     * ignored.
     */
    private val noticeFlow = MutableStateFlow<List<AbsChatRoomMsg>?>(null)
    private val jumpUrlFlow = MutableSharedFlow<String>()
    val jumpUrlState: Flow<String> = jumpUrlFlow
    private val giftQueue = GiftQueue()

    init {
        viewModelScope.launch {
            launch(Dispatchers.IO) {
                // Collects on IO behind a buffer of the configured size, so the upstream can run
                // ahead of the collector. The collector's own coroutine is passed in so that
                // gift-queue callbacks launch in it and are cancelled with viewModelScope.
                chatMsgRepo.getChatMsgFlow().buffer(LiveConfig2.getInstance().getChatMsgBufferSize()).collect(ChatMsgCollector(this@launch))
            }
            launch {
                chatMsgRepo.getSystemMsgFlow().collect {
                    // Only NormalChatRoomMsg system messages are kept. Other system messages are
                    // dropped.
                    if (it is NormalChatRoomMsg) {
                        sendMutesLock.withLock {
                            msgList.add(it)
                        }
                    }
                }
            }

            // Publishes the buffered messages in batches once per second
            launch {
                while (isActive) {
                    delay(1000)
                    // Snapshots and clears under the lock, so a message added while the batch is
                    // being emitted waits for the next tick. For example, three messages that
                    // arrive within one second go out as one list of three.
                    val allMsg = sendMutesLock.withLock {
                        val cache = msgList.toList()
                        msgList.clear()
                        cache
                    }
                    if (allMsg.isNotEmpty()) {
                        // A default MutableSharedFlow has no replay, so a batch emitted while
                        // nothing is collecting is lost.
                        msgListFlow.emit(allMsg)
                    }
                }
            }
        }

    }

    private inner class ChatMsgCollector(private val scope: CoroutineScope) :
        FlowCollector<AbsChatRoomMsg> {
        override suspend fun emit(value: AbsChatRoomMsg) {
            var msg = value
            // The derived relation message is added in addition to the original enter message. The
            // original still continues through the checks below.
            if (value is EnterRoomChatRoomMsg) {
                val relations = value.relations
                if (!relations.isNullOrEmpty()) {
                    val relationMsg = relationEnterMsgRepo.createEnterMsg(value, userRepo.getUserState().getMember().getMemberNo().toString())
                    relationMsg?.let {msg ->
                        sendMutesLock.withLock {
                            msgList.add(msg)
                        }
                    }
                }
            }
            // The parsed result is added as an extra entry. The lucky-box message itself falls
            // through and is also added at the end.
            if (msg is LuckyBoxChatRoomMsg) {
                CustomMsgParser.parseLuckyBoxMsg(msg, userRepo.getUserState().getMember().getId(), liveConfig?.new_blind_box_setting)?.let {
                    sendMutesLock.withLock {
                        msgList.add(it)
                    }
                }
            }
            if (msg is GiftChatRoomMsg) {
                // A missing config gives 0, and a missing gift price counts as 0. With a fold
                // price of 100, a 50 gift is queued and a 150 gift is added directly.
                val foldPrice = liveConfig?.video_gift_msg_fold_price ?: 0
                // Gifts not above the fold price go through the gift queue instead of the list directly
                if (foldPrice >= (msg.gift?.price ?: 0)){
                    // The callback launches a coroutine because taking the mutex needs a
                    // suspending context.
                    giftQueue.enqueue(msg) {
                         scope.launch {
                             sendMutesLock.withLock {
                                 msgList.add(it)
                             }
                         }
                    }
                    return
                }
                sendMutesLock.withLock {
                    msgList.add(msg)
                }
                return
            }
            // Drops the user's own enter message when the room is re-entered from the floating
            // window.
            if (msg is EnterRoomChatRoomMsg && msg.isMe && chatMsgModel?.isFloatReenterRoom == true) {
                return
            }
            sendMutesLock.withLock {
                msgList.add(msg)
            }
        }
    }


    fun getMsgFlow(): Flow<List<AbsChatRoomMsg>> = msgListFlow

    fun getNoticeMsgs(): Flow<List<AbsChatRoomMsg?>?> =
        noticeFlow

    /**
     * Prefers the legacy room id and falls back to the text of roomId.
     */
    fun getRoomIdText(): String {
        val liveRoom = getLiveRoom()
        return if (StringUtils.isEmpty(liveRoom?.legacyRoomId)) {
            liveRoom?.roomId.toString()
        } else {
            liveRoom?.legacyRoomId ?: ""
        }
    }

    fun getPresenterId(): String? {
        return chatMsgModel?.presenterId
    }

    fun isPresenter(): Boolean {
        // True only when a non-empty presenter id equals the current member id.
        return !StringUtils.isEmpty(getPresenterId()) && userRepo.getUserState().getMember().getId() == getPresenterId()
    }


    private fun jumpPeach(id: String, roomId: String) {
        val peachConfig = liveConfig?.peach_config
        // The user's own id maps to the sign-in URL. A presenter viewing someone else maps to the
        // cupid URL. In every other case no URL is built and nothing is emitted.
        val url =
            if (userRepo.getUserState().getMember().getId() == id) {
                peachConfig?.sige_url
            } else if (isPresenter() && peachConfig != null) {
                peachConfig.cupid_to_other_url
            } else {
                null
            }
        if (!StringUtils.isEmpty(url)) {
            val peachUrl =
                "$url?target_id=$id&scene_type=video_room&team_id=${getPresenterId()}&room_id=$roomId"
            viewModelScope.launch {
                jumpUrlFlow.emit(peachUrl)
            }
        }

    }


    fun jumpPeachSignGroup(id: String) {
        viewModelScope.launch {
            val singleTeamInfo =
                singleTeamRepo.getSingleTeamInfo(id, getRoomIdText(), getPresenterId(), "y")
            // A status of 1 shows a toast instead of jumping. A null result still goes on to the
            // jump.
            if (singleTeamInfo != null && singleTeamInfo.single_group_status_cp == 1) {
                ToastUtil.show("用户已退出单身团")
            } else {
                jumpPeach(id, getRoomIdText())
            }
        }

    }

    fun openH5(url: String?) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        // Only an explicit false stops the method. A null model lets it continue.
        if (chatMsgModel?.isNewLiveRoom == false) {
            return
        }
        var realUrl: String? = url
        if (!TextUtils.isEmpty(getPresenterId())) {
            realUrl = UrlParamUtil.addParam(url, "cupidId", getPresenterId() ?: "")
        }
        val liveRoom = getLiveRoom()
        // room_id is added only when a legacy id exists, and in that case getRoomIdText returns
        // that legacy id.
        if (!TextUtils.isEmpty(liveRoom?.legacyRoomId)) {
            realUrl = UrlParamUtil.addParam(realUrl, "room_id", getRoomIdText())
        }
        liveRoom?.let {
            realUrl = UrlParamUtil.addParam(realUrl, "new_room_id", it.roomId.toString())
        }
        liveRoom?.let {
            realUrl = UrlParamUtil.addParam(realUrl, "live_id", it.liveId.toString())
        }
        if (!TextUtils.isEmpty(liveRoom?.imRoomId)) {
            realUrl = UrlParamUtil.addParam(realUrl, "chat_room_id", liveRoom?.imRoomId.toString())
        }
        // Any mode other than the two private ones counts as public video.
        val scence = if (liveRoom?.liveMode == RoomMode.THREE_AUDIO_PRIVATE.getMode()) {
            "three_audio"
        } else if (liveRoom?.liveMode == RoomMode.THREE_VIDEO_PRIVATE.getMode()) {
            "three_video_private"
        } else "three_video_public"
        realUrl = UrlParamUtil.addParam(realUrl, "scence", scence)
        liveRoom?.let {
            realUrl = UrlParamUtil.addParam(realUrl, "mode", it.mode.toString())
        }
        viewModelScope.launch {
            realUrl?.let { jumpUrlFlow.emit(it) }
        }
    }

    fun setChatMsgModel(chatMsgModel: ChatMsgModel) {
        this.chatMsgModel = chatMsgModel
        // The model is forwarded to the repository on every call, even though the notices are
        // taken only from the first one.
        this.chatMsgRepo.sendChatMsg(chatMsgModel)
        viewModelScope.launch {
            if (noticeFlow.value == null) {
                noticeFlow.emit(chatMsgModel.notice?.filter { !StringUtils.isEmpty(it) }
                    ?.map {
                        TextBtnChatRoomMsg().apply {
                            // Each non-empty notice string becomes one text-button message that
                            // maps the text to a fixed colour.
                            contentMap = mapOf((it ?: "") to "#A4DFEB")
                        }
                    })
            }
        }
    }

    fun signIn() {
        // Always targets the current user, and emits nothing when no sign-in URL is configured.
        val url = liveConfig?.peach_config?.sige_url ?: ""
        if (StringUtils.isEmpty(url)) {
            return
        }
        val peachUrl = url + "?target_id=${userRepo.getUserState().getMember().getId()}&scene_type=video_room&team_id=${getPresenterId()}&room_id=${getRoomIdText()}"
        viewModelScope.launch {
            jumpUrlFlow.emit(peachUrl)
        }

    }


    fun getLiveRoom(): LiveRoom? {
        // Reads the current value of the room state flow, which may be null before the room is
        // known.
        return chatMsgRepo.getRoomFlow().value
    }

}
