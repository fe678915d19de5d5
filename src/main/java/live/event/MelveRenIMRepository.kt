/*
 * Connects a love-video room to the IM service: it logs in when needed, enters and exits the
 * room's chat room, and turns IM callbacks into ChannelEvent values sent through emitState.
 * startIMObservers launches a job that collects imEventsFlow, a callbackFlow whose four listener
 * adapters register with ImManager and push LiveEvent values into the flow. IMEventCollector then
 * filters those events by the chat_room_id of infoDataSource's current room, routing chat-room
 * messages to onIMMessage and one-to-one messages to handleIMMessage. Login and enter-room results
 * come back through ImLoginObserver and ChatRoomCallback, which report errors and tracking back
 * into this repository. Cancelling the job in stopIMObservers closes the flow, and its awaitClose
 * block unregisters every listener, so start and stop calls must be paired.
 */
package live.event

import androidx.lifecycle.LifecycleOwner
import app.melveren.repository.BaseRepository
import app.melveren.room.MelveRenRepository
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.core.common.utils.ToastUtil
import com.obrovan.core.im.common.bean.ImLoginBean
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.live.custom.CustomMsg
import com.daltavia.model.live.custom.CustomMsgType
import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import com.daltavia.ui.live.love_video.bean.VideoRewardBean
import com.daltavia.utils.ErrorCodeUtil
import json.JsonUtils
import errors.ErrorMessageHelper
import im.ImManager
import callback.ResultCallback
import imdata.EventItem
import imdata.EventItem.ImMessageType
import imdata.ImCallbackData
import events.BatchEventListener
import events.EventListener2
import events.SceneEventListener
import chatroom.ChatRoomStatusChangeData
import imstate.ImChatRoomType
import chatroom.ImScene
import chatroom.ChatRoomStatus
import helper.JsonConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import app.errors.RoomMode
import livetrack.LiveTracker
import live.gift.scene.LoggerProvider
import me.daltavia.R
import msgtrack.LiveMsgTracker
import roomext.MelveRenRoomExt
import zj.SensorsTracker
import util.StringUtil
import tasks.Tasks
import textutil.TextUtil
import ktv.GameState
import tracker.ActionTracker

/**
 * IM 数据管理 Repository
 *
 * - 负责 IM 登录、加入/离开聊天室、消息监听与分发
 * - 通过 [ChannelEvent] 发出事件
 */
class MelveRenIMRepository(
    private val infoDataSource: MelveRenRepository,
) : BaseRepository<BaseLiveEvent, ChannelEvent>() {
    /**
     * Read and written only through setCurrentChatRoomId and getCurrentChatRoomId. The room
     * filters in IMEventCollector compare against infoDataSource's room instead, so setting this
     * does not change which events are handled.
     */
    private var currentChatRoomId: String? = null
    /**
     * Holds the scope most recently passed to startIMObservers. It is assigned before the
     * duplicate-start check, so it updates even when no new job is launched.
     */
    private var viewModelScope: CoroutineScope? = null
    /**
     * Job that collects imEventsFlow. While it is active the four IM listeners stay registered,
     * and startIMObservers will not launch a second job.
     */
    private var imObserverJob: Job? = null

    /**
     * 加入视频房IM聊天群
     */
    fun joinVideoLiveRoom(videoRoom: MelveRenRoom) {
        // A VIDEO_ROOM/NIM start is reported before the login check, so later success or failure
        // reports from ChatRoomCallback, showError or showErrorCode all follow this start.
        LoggerProvider.getLogger()
            .log(logTag, "joinVideoLiveRoom-开始加入聊天室：${videoRoom.chat_room_id}    加入聊天室的房间id : ${videoRoom.room_id}", true)
        LiveTracker.getInstance().reportStart(
            LiveTracker.Scene.VIDEO_ROOM,
            LiveTracker.Channel.NIM
        )
        // When already logged in, the chat room is entered directly. Otherwise the code logs in
        // first and enters only if the login callback passes true. On failure, ImLoginObserver has
        // already shown the error and tracked it, so nothing more happens here.
        if (ImManager.isLoggedIn(true)) {
            LoggerProvider.getLogger().logInfo(logTag, "开始加入聊天室 nim status:${ImManager.getService()?.getStatus()}", true)
            trackInitResult(true, "im is login")
            joinChatRoom(videoRoom, videoRoom.chat_room_id)
        } else {
            trackInitResult(false, "im is not login")
            checkImLogin {
                if (it) {
                    joinChatRoom(videoRoom, videoRoom.chat_room_id)
                }
            }
        }
    }

    /**
     * Handles one chat-room message that already passed the scene and room filters in
     * IMEventCollector. Only CUSTOM messages with non-null data are acted on. LOVE_ROOM becomes
     * RoomInfoUpdate, the two gift types go to handleSendGift, and other custom types are only
     * tracked.
     */
    private fun onIMMessage(message: EventItem<CustomMsg>) {
        // The payload is serialized for this log line inside Tasks.execute rather than inline with
        // the dispatch below.
        Tasks.execute {
            LoggerProvider.getLogger().log(
                logTag,
                "doChatRoomMessage :: msgType = ${message.type}, attachment = ${JsonUtils.toJson(message.data)}",
                true
            )
        }
        when (message.type) {
            ImMessageType.CUSTOM -> {
                message.data?.let { customMsg ->
                    when (customMsg.msgType) {
                        CustomMsgType.LOVE_ROOM -> emitState {
                            // 房间信息更新
                            ChannelEvent.RoomInfoUpdate(customMsg)
                        }

                        CustomMsgType.SEND_GIFT_ROSE, CustomMsgType.LIVE_ROOM_BLIND_GIFT -> {
                            handleSendGift(message, customMsg)
                        }

                        else -> {

                        }
                    }
                    // Runs for every custom message that has data, whatever its type. The second
                    // argument is true when the room's presenter id equals the current member's
                    // id. Empty strings stand in for a missing room id, message id, raw JSON or
                    // chat room id.
                    LiveMsgTracker.trackImMsg(
                        false,
                        infoDataSource.room
                            ?.let { MelveRenRoomExt.getPresenterId(it) } == infoDataSource.currentMember.id,
                        infoDataSource.room?.room_id ?: "",
                        "",
                        RoomMode.LOVE_VIDEO_MODE.toString(),
                        "LiveGroupManager_doRealCustomMsg",
                        customMsg.msgType?.toString() ?: "",
                        message.messageId ?: "",
                        message.rawJson ?: "",
                        infoDataSource.room?.chat_room_id ?: "",
                    )
                }
            }

            else -> {

            }
        }
    }

    /**
     * 处理 IM 自定义消息，转换为 ChannelEvent 发出。
     */
    private fun handleIMMessage(
        msgId: String, customMsg: CustomMsg, message: EventItem<CustomMsg>
    ) {
        // Maps one-to-one custom messages to ChannelEvents. Types without a branch fall through to
        // the tracking call at the end.
        when (customMsg.msgType) {
            CustomMsgType.LOVE_ROOM -> {
                // 房间信息更新
                emitState { ChannelEvent.RoomInfoUpdate(customMsg) }
            }
            // Both break-the-rule types track the same action with scene MelveRenImPresenter.
            // They also emit the same ChannelBreakTheRule event carrying break_the_role_msg.
            CustomMsgType.VIDEO_ROOM_BREAK_THE_ROLE -> {
                ActionTracker.getInstance().track("/core/im/message") {
                    this["type"] = "${customMsg.msgType}"
                    this["scene"] = "MelveRenImPresenter"
                }
                emitState {
                    ChannelEvent.ChannelBreakTheRule(customMsg.break_the_role_msg)
                }
            }
            CustomMsgType.MORE_VIDEO_BREAK_THE_ROLE -> {
                ActionTracker.getInstance().track("/core/im/message") {
                    this["type"] = "${customMsg.msgType}"
                    this["scene"] = "MelveRenImPresenter"
                }
                emitState {
                    ChannelEvent.ChannelBreakTheRule(customMsg.break_the_role_msg)
                }
            }
            CustomMsgType.MEMBER_CURRENT_ROSE -> {
                // 刷新自己的玫瑰数量
                emitState {
                    ChannelEvent.RefreshMyRoseCounts(
                        content = customMsg.content,
                        currentRose = customMsg.current_rose,
                        subTitle = customMsg.subTitle
                    )
                }
            }

            // The gift object inside the message is patched in place. A missing member or target
            // is copied from the outer message before ShowGiftEffect receives it, and fields that
            // are already set are kept.
            CustomMsgType.ONE_MINUTE_SEND_GIFT_ROSE -> {
                val gift = customMsg.gift
                // 补充 member/target 字段
                if (gift != null && gift.member == null) {
                    gift.member = customMsg.member
                }
                if (gift != null && gift.target == null) {
                    gift.target = customMsg.target
                }
                emitState {
                    ChannelEvent.ShowGiftEffect(customMsg, rose = true)
                }
            }

            CustomMsgType.LOVE_ROOM_TO_MODE -> {
                // 邀请去视频房间
                emitState {
                    ChannelEvent.InviteToVideo(
                        roomId = customMsg.live_id,
                        content = customMsg.content
                    )
                }
            }

            // A change-room notice emits ChannelEventIdle and carries no data from the message.
            CustomMsgType.CHANGE_ROOM -> {
                // 换一换
                emitState { ChannelEvent.ChannelEventIdle }
            }

            // This type shows a toast directly and emits no event.
            CustomMsgType.REFUSE_NOTICE -> {
                // 拒绝
                ToastUtil.show("对方已拒绝")
            }

            // The count comes straight from the message, and anim is always true on this path.
            CustomMsgType.LOVE_ROOM_REQUEST -> {
                emitState {
                    ChannelEvent.NotifyApplyMicCount(
                        count = customMsg.count, anim = true
                    )
                }
            }

            CustomMsgType.ONE_TO_ONE_MSG_POP_WINDOW -> {
                emitState {
                    ChannelEvent.ShowNoBodyTipDialog(
                        title = customMsg.title, content = customMsg.content
                    )
                }
            }

            CustomMsgType.LOVE_ROOM_INCOME -> {
                emitState {
                    ChannelEvent.ShowIncomeView(content = customMsg.content)
                }
            }

            CustomMsgType.LIVE_TASK_DURATION_PROCESS -> {
                // 收益任务进度
                val bean = if (!TextUtil.isEmpty(message.rawJson)) {
                    JsonConverter.fromJson(
                        message.rawJson, VideoRewardBean::class.java
                    )
                } else null
                emitState {
                    ChannelEvent.ShowVideoRewardTask(bean)
                }
            }

            CustomMsgType.COMMON_TEXT_CHAT_MSG -> {
                emitState {
                    ChannelEvent.ReceiveTextMsg(content = customMsg.content)
                }
            }

            CustomMsgType.TARGET_ROSE_NOT_ENOUGH -> {
                emitState {
                    ChannelEvent.TargetRoseNotEnough(content = customMsg.content)
                }
            }
            else -> {}
        }
        // Every one-to-one custom message is tracked here under the source label
        // LiveGroupManager_doIMMsg, including types with no branch above.
        LiveMsgTracker.trackImMsg(
            false,
            infoDataSource.room
                ?.let { MelveRenRoomExt.getPresenterId(it) } == infoDataSource.currentMember.id,
            infoDataSource.room?.room_id ?: "",
            "",
            RoomMode.LOVE_VIDEO_MODE.toString(),
            "LiveGroupManager_doIMMsg",
            customMsg.msgType?.toString() ?: "",
            message.messageId ?: "",
            message.rawJson ?: "",
            infoDataSource.room?.chat_room_id ?: "",
        )
    }

    override fun dispatch(action: BaseLiveEvent) {
    }

    /**
     * Does nothing for a null throwable. Otherwise the readable message is reported as a
     * VIDEO_ROOM/NIM failure and shown as a top error, prefixed with the im_error_prefix string.
     */
    private fun showError(e: Throwable?) {
        e?.let {
            val message = ErrorMessageHelper.getErrorMessage(AppContextHolder.getContext(), it, "")
            LiveTracker.getInstance().reportFailure(
                LiveTracker.Scene.VIDEO_ROOM,
                LiveTracker.Channel.NIM,
                "ex:$message"
            )
            val content = AppContextHolder.getContext().getString(R.string.im_error_prefix) + message
            emitState {
                ChannelEvent.ShowTopErrorMsg(GameState(content, GameState.Kind.Error))
            }
        }
    }

    /**
     * Turns an IM error code into text through ErrorCodeUtil. When no text is found, an empty
     * string is reported and the banner shows only the prefix. The enter-room failure is also
     * tracked with the current room's fields, which are null when no room is loaded.
     */
    private fun showErrorCode(code: Int) {
        val status = ErrorCodeUtil.getErrorMessage(code)
        LiveTracker.getInstance().reportFailure(
            LiveTracker.Scene.VIDEO_ROOM,
            LiveTracker.Channel.NIM,
            status ?: ""
        )
        SensorsTracker.trackEnterRoomFailure(
            room = infoDataSource.room?.let {
                MelveRenRoomExt.getTrackRoomType(it)
            },
            room_id = infoDataSource.room?.room_id,
            exp_id = infoDataSource.room?.expId,
            recom_id = infoDataSource.room?.recom_id,
            sourcePageId = "",
            pageId = SensorsTracker.getCurrentPage(),
            enter_room_type = infoDataSource.room?.enterRoomType,
            enter_room_uuid = infoDataSource.room?.enterRoomUuid
        )
        val content = AppContextHolder.getContext().getString(R.string.im_error_prefix) + (status ?: "")
        emitState {
            ChannelEvent.ShowTopErrorMsg(GameState(content, GameState.Kind.Error))
        }
    }

    /**
     * IM 事件流，注册 IM 监听，关闭时注销
     */
    private fun imEventsFlow(): Flow<LiveEvent> = callbackFlow {
        // Each adapter holds this ProducerScope and forwards its callback into the flow with
        // trySend, which does not suspend the IM callback thread.
        val chatRoomStatusObserver = ChatRoomEventListener(this)
        val imStatusObserver = ChatRoomStatusListener(this)
        val chatRoomMsgObserver = CustomMsgBatchListener(this)
        val imMsgObserver = CustomMsgListener(this)
        // If a registration throws, the error is only logged. The flow stays open, and any
        // listeners registered before the failure keep delivering.
        try {
            val imManager = ImManager.getService()
            imManager?.addConnectListener(chatRoomStatusObserver)
            imManager?.addRoomListener(imStatusObserver)
            imManager?.addClassListener(CustomMsg::class.java, chatRoomMsgObserver)
            imManager?.subscribeClassListener(CustomMsg::class.java, imMsgObserver)

        } catch (e: Exception) {
            LoggerProvider.getLogger().log(logTag, "registerImObserver :: exception message = ${e.message}", true)
            e.printStackTrace()
        }

        // Suspends until the collecting job is cancelled, which stopIMObservers does. Only then
        // are all four listeners unregistered.
        awaitClose {
            unregisterObservers(chatRoomStatusObserver, imStatusObserver, chatRoomMsgObserver, imMsgObserver)
        }
    }

    fun onOwnerStart(owner: LifecycleOwner?) {
        onObserverReset()
    }

    private fun onObserverReset() {
    }

    /**
     * Skips a gift the current member sent when the record is not a video consume and
     * filter_yourself is set. Any other record with a member shows the gift effect. A null
     * giftConsumeRecord fails both checks, so nothing is emitted.
     */
    private fun handleSendGift(message: EventItem<CustomMsg>, customMsg: CustomMsg) {
        // 添加日志
        LoggerProvider.getLogger().d(logTag, "sendVideoRoomGift :: customMsg = ${customMsg}")
        if (customMsg.giftConsumeRecord?.isMeSend(AppContextHolder.getContext(), ExtCurrentMember.mine(AppContextHolder.getContext())) == true &&
            !customMsg.giftConsumeRecord.isVideoConsume() &&
            customMsg.giftConsumeRecord.filter_yourself
        ) {
            return
        } else if (customMsg.giftConsumeRecord?.member != null) {
            LoggerProvider.getLogger().log(
                "giftEffect:: ", "$logTag 收到网易送物消息 VIDEO_ROOM_GIFT，customMsg content: $customMsg", true
            )
            emitState { ChannelEvent.ShowGiftEffect(customMsg, rose = true) }
        }
    }

    /**
     * Logs in through ImManager with loginForce false and sync true. The result reaches onEnd
     * through ImLoginObserver, which also reports errors and records tracking.
     */
    private fun checkImLogin(onEnd: (Boolean) -> Unit) {
        ImManager.login(loginForce = false, sync = true, ImLoginObserver(onEnd, this@MelveRenIMRepository))
    }

    fun setCurrentChatRoomId(chatRoomId: String?) {
        currentChatRoomId = chatRoomId
    }

    fun getCurrentChatRoomId(): String? = currentChatRoomId

    /**
     * Result adapter for login. Every outcome calls onEnd first. Failures are then shown through
     * the repository's error helpers, and each path records an init result.
     */
    open class ImLoginObserver(
        private val onEnd: ((Boolean) -> Unit)?, private val repo: MelveRenIMRepository
    ) : ResultCallback<ImLoginBean> {
        override fun onException(exception: Throwable?) {
            onEnd?.invoke(false)
            repo.showError(exception)
            repo.trackInitResult(false, "im login exception")
        }

        override fun onFailed(code: Int) {
            onEnd?.invoke(false)
            repo.showErrorCode(code)
            repo.trackInitResult(false, "im login failed code $code")
        }

        override fun onSuccess(param: ImLoginBean) {
            onEnd?.invoke(true)
            repo.trackInitResult(true, "im login success")
        }
    }

    /**
     * A null chat room id skips entering and records an init failure. The closing log line is
     * written in both cases, right after enterChatRoom returns, whatever its result callback later
     * reports.
     */
    private fun joinChatRoom(room: MelveRenRoom?, chatRoomId: String?) {
        if (chatRoomId != null) {
            ImManager.getService()?.enterChatRoom(chatRoomId, ChatRoomCallback(room, this))
        } else {
            trackInitResult(false, "chat room id is null")
        }

        LoggerProvider.getLogger().log(logTag, "joinVideoLiveRoom-结束加入聊天室：${room?.chat_room_id}", true)
    }

    /**
     * Leaves the chat room only when both the room and its chat_room_id are non-null. Otherwise
     * nothing happens and no tracking is recorded.
     */
    fun exitVideoLiveRoom(videoRoom: MelveRenRoom?) {
        if (videoRoom != null) {
            videoRoom.chat_room_id?.let { ImManager.getService()?.exitChatRoom(it) }
        }
    }

    /**
     * Result adapter for entering a chat room. On failure it logs, shows an error and records a
     * failed init. On success it reports the VIDEO_ROOM/NIM success, emits ChatRoomJoined and then
     * records the init result.
     */
    open class ChatRoomCallback(
        private val room: MelveRenRoom?,
        private val repo: MelveRenIMRepository,
    ) : ResultCallback<ImCallbackData> {

        override fun onException(exception: Throwable?) {
            LoggerProvider.getLogger().log(
                repo.logTag,
                "joinVideoLiveRoom-用户加入聊天室错误，exception message：${exception?.message}",
                true
            )
            repo.showError(exception)
            repo.trackInitResult(false, "enter chat room exception")
        }

        override fun onFailed(code: Int) {
            LoggerProvider.getLogger().log(
                repo.logTag,
                "joinVideoLiveRoom-用户加入聊天室失败，错误码：$code",
                true
            )
            repo.showErrorCode(code)
            repo.trackInitResult(false, "enter chat room failed code $code")
        }

        override fun onSuccess(param: ImCallbackData) {
            LoggerProvider.getLogger().log(
                repo.logTag,
                "joinVideoLiveRoom-用户加入聊天室成功，房间ID：${room?.chat_room_id}",
                true
            )
            LiveTracker.getInstance().reportSuccess(
                LiveTracker.Scene.VIDEO_ROOM,
                LiveTracker.Channel.NIM
            )
            repo.emitState { ChannelEvent.ChatRoomJoined() }
            repo.trackInitResult(true, "enter chat room success")
        }
    }

    /**
     * Records one nim_init event per call. reason, room_id and target_id are added only when
     * non-empty, and target_id is the id of the room's other member relative to the current
     * member. For example, a login failing with code 408 in a loaded room gives success=false,
     * reason "im login failed code 408", plus room_id.
     */
    private fun trackInitResult(success: Boolean, reason: String) {
        ActionTracker.getInstance().track("/live/love_video/nim_init") {
            put("tag", "MelveRenFragment")
            put("success", success.toString())
            if (!StringUtil.isEmpty(reason)) put("reason", reason)
            val roomId = infoDataSource.room?.room_id
            if (!StringUtil.isEmpty(roomId)) put("room_id", roomId!!)
            val targetId = infoDataSource.room?.let {
                MelveRenRoomExt.getOtherMember(it, infoDataSource.currentMember.id)?.id
            }
            if (!StringUtil.isEmpty(targetId)) put("target_id", targetId!!)
        }
    }

    /**
     * The scope is stored first. If a previous job is still active the call returns, so repeated
     * starts never register the listeners twice. The flow is collected on Dispatchers.IO, so
     * IMEventCollector's handling runs there.
     */
    fun startIMObservers(scope: CoroutineScope) {
        viewModelScope = scope
        if (imObserverJob?.isActive == true) {
            return
        }
        imObserverJob = scope.launch(Dispatchers.IO) {
            imEventsFlow().collect(IMEventCollector(this@MelveRenIMRepository))
        }
    }

    /**
     * Receives every LiveEvent from imEventsFlow and turns it into ChannelEvents. Status changes
     * and chat-room messages are dropped unless their room id matches the chat_room_id of
     * infoDataSource's current room.
     */
    private inner class IMEventCollector(private val repo: MelveRenIMRepository) :
        FlowCollector<LiveEvent> {
        override suspend fun emit(value: LiveEvent) {
            handleEvent(value)
        }

        suspend fun handleEvent(it: LiveEvent) {
            when (it) {
                is LiveEvent.ChatRoomStateChanged -> {
                    val chatRoomStatusChangeData = it.data
                    val statusChangeRoomId = chatRoomStatusChangeData?.roomId
                    val currentRoomId = infoDataSource.room?.chat_room_id

                    // Events for other chat rooms are ignored. With no room loaded, currentRoomId
                    // is null, so only events whose roomId is also null get through.
                    if (statusChangeRoomId != currentRoomId) {
                        return
                    }

                    chatRoomStatusChangeData?.let { statusData ->
                        val status = statusData.status
                        LoggerProvider.getLogger().i(
                            logTag,
                            "chatRoomObserver :: chatRoomStatusChangeData.status = $status roomId = ${statusData.roomId}"
                        )

                        // LOGINED emits an error message with empty text. UNLOGIN and NET_BROKEN
                        // emit the disconnect message. Other statuses are only logged.
                        when (statusData.status) {
                            ChatRoomStatus.LOGINED -> {
                                repo.emitState {
                                    createLoadingState()
                                }
                            }
                            ChatRoomStatus.UNLOGIN, ChatRoomStatus.NET_BROKEN -> {
                                repo.emitState {
                                    createDisconnectState()
                                }
                            }
                            else -> {
                                // 其他状态暂不处理
                            }
                        }
                    }
                }

                is LiveEvent.IMStateChanged -> {
                    val status = it.status
                    // Only KICKOUT and KICK_BY_OTHER_CLIENT act here. They emit two events in
                    // order: StopLive first, then the kick-out error layout.
                    val isKickout = status == ChatRoomStatus.KICKOUT || status == ChatRoomStatus.KICK_BY_OTHER_CLIENT

                    if (status != ChatRoomStatus.LOGINED && isKickout) {
                        // 被踢下线
                        LoggerProvider.getLogger().log(
                            logTag,
                            "imObserver :: NET_BROKEN :: stop live",
                            true
                        )
                        repo.emitState {
                            createKickoutState()
                        }
                        repo.emitState {
                            createKickedOutToast()
                        }
                    }
                }

            is LiveEvent.MessagesReceived -> {
                // A null list ends handling of this event. Within the list, messages outside the
                // ChatRoom scene or for another chat room are skipped one by one with
                // return@forEach.
                val messages = it.messages ?: return

                LoggerProvider.getLogger().log(
                    logTag, "videoLiveMsgObserver :: messages size = ${messages.size}", true
                )

                messages.forEach { message ->
                    // 只处理聊天室消息
                    if (ImChatRoomType.ChatRoom == message.scene) {

                    // 只处理当前聊天室的消息
                    val currentChatRoomId = infoDataSource.room?.chat_room_id
                    if (currentChatRoomId != message.roomId) return@forEach
                        onIMMessage(message)
                    }
                }
            }

                is LiveEvent.Messages1v1Received -> {
                    // One-to-one messages are not filtered by room. Only CUSTOM messages with
                    // non-null data reach handleIMMessage, and a missing messageId is passed as an
                    // empty string.
                    val message = it.message

                    LoggerProvider.getLogger().log(
                        logTag,
                        "doIMMessage :: msgType = ${message.type}, attachment = ${JsonUtils.toJson(message.data)}",
                        true
                    )

                    if (message.type == ImMessageType.CUSTOM) {
                        message.data?.let { customMsg ->
                            handleIMMessage(message.messageId ?: "", customMsg, message)
                        }
                    }
                }
            }
        }

        /**
         * Used for the LOGINED status, and its message text is empty.
         */
        private fun createLoadingState(): ChannelEvent {
            return ChannelEvent.ShowErrorMsg(GameState("", GameState.Kind.Error))
        }

        private fun createDisconnectState(): ChannelEvent {
            return ChannelEvent.ShowErrorMsg(GameState("聊天室断开，请检查网络连接", GameState.Kind.Error))
        }

        /**
         * The stop reason kickout_by_im travels inside StopLive.
         */
        private fun createKickoutState(): ChannelEvent {
            return ChannelEvent.StopLive("kickout_by_im")
        }

        private fun createKickedOutToast(): ChannelEvent {
            return ChannelEvent.ShowErrorLayout(AppContextHolder.getContext().getString(R.string.im_kickout_tip), true)
        }
    }

    /**
     * Cancelling the job closes imEventsFlow, which runs its awaitClose block and unregisters the
     * listeners. Clearing the field lets the next startIMObservers launch a fresh job.
     */
    fun stopIMObservers() {
        imObserverJob?.cancel()
        imObserverJob = null
    }

    /**
     * Splits a batch of one-to-one messages into separate Messages1v1Received events, dropping
     * non-CUSTOM items here. A null batch sends nothing.
     */
    private inner class CustomMsgListener(private val producer: ProducerScope<LiveEvent>) :
        BatchEventListener<CustomMsg> {
        override fun onEvent(t: List<EventItem<CustomMsg>>) {
            t?.forEach { data ->
                if (data.type == ImMessageType.CUSTOM) {
                    producer.trySend(LiveEvent.Messages1v1Received(data))
                }
            }
        }
    }

    /**
     * Forwards the whole chat-room batch, even a null one, as a single MessagesReceived event.
     * Scene, room and type filtering happen later in IMEventCollector and onIMMessage.
     */
    private inner class CustomMsgBatchListener(private val producer: ProducerScope<LiveEvent>) :
        BatchEventListener<CustomMsg> {
        override fun onEvent(t: List<EventItem<CustomMsg>>) {
            producer.trySend(LiveEvent.MessagesReceived(t))
        }
    }

    /**
     * Wraps each IM connection status as IMStateChanged. The scene argument is not forwarded.
     */
    private inner class ChatRoomStatusListener(private val producer: ProducerScope<LiveEvent>) :
        SceneEventListener<ChatRoomStatus> {
        override fun onEvent(t: ChatRoomStatus, scence: ImScene) {
            producer.trySend(LiveEvent.IMStateChanged(t))
        }
    }

    /**
     * Wraps chat-room status changes, whose room id is checked later against the current room.
     */
    private inner class ChatRoomEventListener(private val producer: ProducerScope<LiveEvent>) :
        EventListener2<ChatRoomStatusChangeData> {
        override fun onEvent(t: ChatRoomStatusChangeData) {
            producer.trySend(LiveEvent.ChatRoomStateChanged(t))
        }
    }

    /**
     * Mirrors the registrations in imEventsFlow and is called from its awaitClose block.
     * Exceptions from the service are logged and do not propagate out of the flow's close.
     */
    private fun unregisterObservers(
        chatRoomStatusObserver: ChatRoomEventListener,
        imStatusObserver: ChatRoomStatusListener,
        chatRoomMsgObserver: CustomMsgBatchListener,
        imMsgObserver: CustomMsgListener,
    ) {
        try {
            ImManager.getService()?.apply {
                removeConnectListener(chatRoomStatusObserver)
                removeRoomListener(imStatusObserver)
                removeClassListener(chatRoomMsgObserver)
                unsubscribeClassListener(imMsgObserver)
            }
        } catch (e: java.lang.Exception) {
            LoggerProvider.getLogger().log(logTag, "registerImObserver :: exception message = ${e.message}", true)
            e.printStackTrace()
        }
    }

    /**
     * Declared last, but property initializers run during construction, so it is set before any
     * method can use it.
     */
    private val logTag = "MelveRenIMRepository"
}
