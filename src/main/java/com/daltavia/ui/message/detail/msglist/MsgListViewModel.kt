/*
 * Builds the paged message list for the current conversation and layers extra state onto each
 * item: removed ids, the experience card, a hint card, an activity card and shared UI settings.
 * Each extra piece lives in its own StateFlow, and `msgListFlow` combines them so that any change
 * re-runs the transforms on the latest page data. EventBus events, message-interceptor callbacks
 * and the repository's conversation-loaded flow drive those states. One-shot UI actions (refresh
 * bubble, refresh list, scroll) go out through `bubbleEventFlow`. Everything registered in `init`
 * is undone in `onCleared`.
 */
package com.daltavia.ui.message.detail.msglist

import app.relation2.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import app.delegate.AppDelegate
import bubble.BubbleControlLoader
import common.callback.Subscriber
import com.obrovan.core.common.utils.ToastUtil
import com.obrovan.data.message.bean.ConsumeGift
import com.obrovan.data.message.bean.ControlMsg
import com.obrovan.data.message.db.RealAppDatabase
import com.obrovan.data.message.db.table.MessageEntity
import com.daltavia.event.EventBusManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.message.bean.BubbleControlData
import com.daltavia.ui.message.bean.ExperienceCardMinutes
import com.daltavia.ui.message.bean.MessageUIBean
import com.daltavia.ui.message.detail.msglist.dressup.DressUpShadowEvent
import com.daltavia.ui.message.detail.viewmodel.ConversationUIBean
import com.daltavia.utils.ConfigHolder
import message.conversation.MessageCommonRepository
import app.dbmonitor.AppDatabaseHolder
import app.chat.MessageInterceptorManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import listener.ConversationChangeListener
import listener.UrgentMsgListener
import live.gift.scene.LoggerProvider
import monitor.ConversationUtils
import app.analytics.MessageTracker
import messaging.MessageType
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.notify.guide.MsgListRepository
import app.chat.send.MessageSender
import track.SendMsgTracker
import util.StringUtil
import valueservice.ValueServiceRepository

/**
 * Implements `Subscriber<MessageEntity>` so that `onSubscribe` receives every entity published on
 * the "message" topic it subscribes to in `init`.
 */
class MsgListViewModel(
    private val commonRepository: MessageCommonRepository,
    val listRepository: MsgListRepository,
    val valueServiceRepository: ValueServiceRepository
) : ViewModel(), Subscriber<MessageEntity> {
    private val tag: String = MsgListViewModel::class.java.simpleName
    /**
     * Compared with a resend event's `identifier` in `resendFailMsg`. A resend is sent only when
     * the two are equal, so with the default 0 only events carrying identifier 0 are handled.
     */
    var host: Int = 0
    /**
     * When null, the `?.send` call in `resendFailMsg` does nothing, but the tracking call after it
     * still runs.
     */
    var messageSender: MessageSender? = null
    /**
     * Gates only the missing-conversation-id report in `onConversationLoaded`; nothing else reads
     * it.
     */
    var isActive = true
    /**
     * Evaluated once when the view model is built, so later config changes are not seen. A missing
     * config or switch gives false, and then the privilege flow is never collected.
     */
    private val chatForPayEnabled =
        ConfigHolder.getConfig()?.chat_for_pay_function_switch?.switch?.read == 1

    /**
     * Stamped onto every list item by the last combine. Each `copy` assigned here makes the list
     * re-emit with the new config.
     */
    private val uiConfigState = MutableStateFlow(UiConfig())

    // 需要从列表中移除的消息 id
    private val msgIdList = MutableStateFlow<List<String>>(emptyList())

    // 经验卡
    private val experienceCardState = MutableStateFlow<ExperienceCardMinutes?>(null)

    // 提示卡
    private val hintCardState = MutableStateFlow<MessageUIBean?>(null)

    // 活动卡片
    private val springCardState = MutableStateFlow<ControlMsg?>(null)

    // 消息，分页加载
    val msgListFlow: Flow<PagingData<MessageUIBean>> = commonRepository.getConversationFlowReadOnly()
        .map { it?.conversationId }
        .filterNotNull()
        .distinctUntilChanged()
        .flatMapLatest { conversationId ->
            listRepository.getMsgPagingFlow(conversationId, viewModelScope)
        }
        .combine(msgIdList) { pagingData, removedIds ->
            pagingData.filter { it.msgId !in removedIds }
        }
        .combine(experienceCardState) { pagingData, minutes ->
            pagingData.map { it.apply { experienceCardMinutes = minutes } }
        }
        .combine(hintCardState) { pagingData, hintCard ->
            if (hintCard == null) {
                // No hint card yet, so the page passes through. Every combined source is a
                // StateFlow that always holds a value, so the list emits as soon as the first page
                // arrives.
                pagingData
            } else {
                // Swaps the item with the same msgId for the hint card object itself. Pages
                // without that id are unchanged.
                pagingData.map { if (it.msgId == hintCard.msgId) hintCard else it }
            }
        }
        .combine(springCardState) { pagingData, controlMsg ->
            if (controlMsg == null) {
                pagingData
            } else {
                // Unlike the hint card, this sets `controlMsg` on the existing bean in place; the
                // experience-card and UiConfig steps also mutate the beans through `apply`.
                pagingData.map { bean ->
                    bean.also { if (it.msgId == controlMsg.msg_id) it.controlMsg = controlMsg }
                }
            }
        }
        .combine(uiConfigState) { pagingData, config ->
            pagingData.map { it.apply { uiConfig = config } }
        }
        .flowOn(Dispatchers.IO)


    /**
     * 消息列表事件：刷新气泡、刷新全表、滚动到指定pos
     */
    sealed class MsgListEvent {
        //消息气泡
        class RefreshBubble(val bubbleControlData: BubbleControlData?) : MsgListEvent()

        // 刷新消息列表
        object RefreshRecycler : MsgListEvent()

        // 滚动消息列表
        class ScrollToPosition(val position: Int) : MsgListEvent()
    }

    /**
     * Has no replay and no buffer. An emit with no collector is dropped, and with collectors it
     * suspends until all of them take the event, which is why every emit is launched in
     * `viewModelScope`.
     */
    private val bubbleEvents = MutableSharedFlow<MsgListEvent>()
    val bubbleEventFlow: SharedFlow<MsgListEvent> = bubbleEvents.asSharedFlow()

    /**
     * 会话变化监听
     */
    private val conversationChangeListener = ConversationChangeListener()

    /**
     * 紧急消息处理
     */
    private val urgentMsgListener =
        UrgentMsgListener { msg ->
            if (msg.updateType == "urgent_msg") {
                // Only updates of type "urgent_msg" reach the database lock update; other update
                // types are ignored.
                updateUrgentMsg(msg)
            }
        }

    /**
     * 气泡装扮数据加载
     */
    private val bubbleDataProvider = BubbleControlLoader { commonRepository.getTargetMemberId() ?: "" }

    /**
     * Registration order: EventBus, then both interceptors, then the message subscription.
     * `onCleared` reverses all four.
     */
    init {
        EventBusManager.register(this)

        MessageInterceptorManager.addInterceptor(conversationChangeListener)
        MessageInterceptorManager.addInterceptor(urgentMsgListener)
        MessageInterceptorManager.subscribe("message", this)
        if (chatForPayEnabled) {
            // 监听增值服务已读权限
            viewModelScope.launch {
                // Reduces the privilege list to "non-empty or not". `distinctUntilChanged` stops
                // repeated equal values from copying the config again.
                valueServiceRepository.getPrivilegeFlow()
                    .map { it.isNotEmpty() }
                    .distinctUntilChanged()
                    .collect { show ->
                        uiConfigState.value = uiConfigState.value.copy(isShowValueServiceRead = show)
                    }
            }
        }

        // Collects for the whole life of `viewModelScope`, so every conversation load re-runs the
        // bubble, read-time and id checks.
        viewModelScope.launch {
            commonRepository.getConversationLoadedFlow().collect {
                onConversationLoaded(it)
            }
        }
    }

    /**
     * 不属于当前会话或自己发送的消息忽略
     */
    private fun shouldIgnore(data: MessageEntity): Boolean {
        // When there is no current conversation, this id is null and any message with a non-null
        // conversation id is ignored.
        val conversationId = commonRepository.getCurrentMessageConversation()?.conversationId
        val msgConversationId = data.conversationId
        LoggerProvider.getLogger().i(
            tag,
            "onReceiveMsg :: " + "conversationId = " + conversationId + "," + "msgConversationId=" + msgConversationId
        )

        if (conversationId != msgConversationId) {
            return true
        }

        // 自己发的消息不处理

        val mine = ExtCurrentMember.mine(AppDelegate.getApplicationContext())
        val self = AnalyticsTracker.isSelf(data)

        // Ignores the message only when both checks hold. A message flagged as self but carrying
        // another member id still causes a scroll.
        return self && mine.id == data.selfMemberId
    }

    /**
     * 重发成功后删除失败消息
     */
    private fun onResendDeleteCallback(
        data: MessageEntity?,
        viewModel: MsgListViewModel,
        isSuccess: Boolean,
        newData: MessageEntity?,
    ) {
        // Only a successful resend deletes the original failed row from the database; on failure
        // that row stays.
        if (isSuccess) {
            AppDatabaseHolder.update { db ->
                viewModel.deleteFailedMsg(data, db)
            }
        }
    }

    private fun deleteFailedMsg(data: MessageEntity?, db: RealAppDatabase) {
        val msgId = data?.msgId

        LoggerProvider.getLogger().i(tag, "send_msg -> resendFailMsg :: deleteMsg, msgId = $msgId")
        db.messageDao().deleteById(msgId)
    }

    /**
     * 更新消息锁定状态
     */
    private fun updateLockByMsg(msg: ControlMsg, appDatabase: RealAppDatabase) {
        // Reads the stored status for the control message's msg_id and writes an entity built from
        // it back as that message's lock state.
        val dao = appDatabase.messageDao()
        val status = dao.getStatus(msg.msg_id)
        val entity = MessageEntity.create(status, 1, true)
        dao.updateLock(entity, msg.msg_id)
    }

    /**
     * Delivered on the main thread. Actions are matched by string, and unknown actions fall
     * through without effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceive(event: MsgListShadowEvent) {
        LoggerProvider.getLogger().i(tag, "send_msg -> onReceive :: event = $event")

        when (event.mAction) {
            "resend_fail_msg" -> resendFailMsg(
                event.mFailMsg,
                event.identifier
            )

            "change_lock_by_msg_id" -> changeLockByMsgId(event.mMsgId)
            "remove_item_by_msg_id" -> removeItemByMsgId(event.mMsgId)
            "refresh_recycler" -> viewModelScope.launch {
                bubbleEvents.emit(
                    MsgListEvent.RefreshRecycler
                )
            }
        }
    }

    /**
     * onSubscribe 气泡布局/ 光圈处理
     */
    override fun onSubscribe(data: MessageEntity) {
        // The wreath check runs before the ignore check, so gift messages from other conversations
        // can still trigger a bubble reload.
        LoggerProvider.getLogger().i(tag, "onSubscribe :: msg type = ${data.msgType}")
        refreshWreath(data)
        onNewMessage(data)
    }

    private fun onNewMessage(event: MessageEntity) {
        // For a message in the open conversation not sent by the current member, asks the UI to
        // scroll to position 0.
        if (shouldIgnore(event)) return

        viewModelScope.launch { bubbleEvents.emit(MsgListEvent.ScrollToPosition(0)) }
    }

    /**
     * 会话数据变化回调
     */
    private fun onConversationLoaded(conversationUIBean: ConversationUIBean?) {
        // The bubble data is reloaded only for a non-empty conversation, while the read time below
        // is refreshed on every load.
        if (!ConversationUtils.isEmpty(conversationUIBean)) {
            viewModelScope.launch { refreshBubbleControlData() }
        }

        viewModelScope.launch {
            val oldConfig = uiConfigState.value
            val lastReadAt =
                commonRepository.getCurrentMessageConversation()?.otherSideLastReadAt
            // Converts the Date to epoch milliseconds; a null read time clears the stored value.
            uiConfigState.value = oldConfig.copy(otherSideLastReadAt = lastReadAt?.time)
        }

        val id = commonRepository.getConversationId()
        conversationChangeListener.setConversationId(id)
        LoggerProvider.getLogger().i(tag, "onChanged :: id = $id")
        // Reports only while active and when the id is empty or the literal "0".
        if (isActive) {
            if (StringUtil.isEmpty(id) || id == "0") {
                LoggerProvider.getLogger().w(tag, "onChanged :: id = $id", true)
                //未获取到会话 id
                MessageTracker.reportUnreadException(id ?: "unknown", tag)
            }
        }
    }

    /**
     * 刷新气泡装扮数据
     */
    private suspend fun refreshBubbleControlData() {
        // `load` may return null. The config then holds null bubble data and `RefreshBubble(null)`
        // is emitted.
        val data = bubbleDataProvider.load()
        val bgColor = data?.selfBubleUrl
        val textColor = data?.selfMsgTextColor
        val wreathUrl = data?.selfWreathUrl
        val threadName = Thread.currentThread().name
        LoggerProvider.getLogger().i(
            tag,
            "onRefreshDress :: bgColor = $bgColor," +
                    "textColor = $textColor ," +
                    "selfWreathUrl = $wreathUrl," +
                    "thread = $threadName"
        )

        //更新 UI 配置
        uiConfigState.value = uiConfigState.value.copy(bubbleControlData = data)

        //通知UI层事件
        bubbleEvents.emit(MsgListEvent.RefreshBubble(data))
    }

    /**
     * 刷新用户光圈
     */
    private fun refreshWreath(data: MessageEntity) {
        //有条件的发送刷新
        var param = false
        val gift: ConsumeGift? = data.consumeRecord?.gift
        if (data.msgType == "ConsumeRecord" && gift != null) {
            // Example: a "ConsumeRecord" message whose gift has `gift_type` 2 sets `param` true.
            // Any other type, or a missing gift, returns at the next check.
            param = gift.gift_type == 2
        }
        LoggerProvider.getLogger().i(tag, "onSubscribe :: param = $param")
        if (!param) return

        LoggerProvider.getLogger().i(tag, "onSubscribe :: start load wreath....")
        viewModelScope.launch {
            // Waits two seconds before reloading the bubble data. The launch is cancelled if the
            // view model is cleared during the wait.
            delay(2000)
            refreshBubbleControlData()
        }
    }

    fun updateUrgentMsg(controlMsg: ControlMsg) {
        AppDatabaseHolder.update { db ->
            updateLockByMsg(controlMsg, db)
        }
    }

    /**
     * 更新对方已读时间
     */
    fun updateOtherSideReadAt(readAt: Long?) {
        // Overwrites the value set by `onConversationLoaded`; passing null clears it.
        uiConfigState.value = uiConfigState.value.copy(otherSideLastReadAt = readAt)
    }

    /**
     * 更新经验卡倒计时
     */
    fun updateExperienceCardMinutes(experienceCardMinutes: ExperienceCardMinutes) {
        viewModelScope.launch {
            // A StateFlow emit behaves like assigning the value, so an equal value causes no new
            // list emission.
            experienceCardState.emit(experienceCardMinutes)
        }
    }

    /**
     * 更新提示卡
     */
    fun updateHintCard(convert2UIBean: MessageUIBean) {
        viewModelScope.launch {
            // Replaces any earlier hint card; nothing here resets this state to null.
            hintCardState.emit(convert2UIBean)
        }
    }

    /**
     * 移除提示卡
     */
    fun removeHintCard() {
        // Leaves `hintCardState` as it is and only sets a flag that reaches every item through
        // `uiConfig`.
        uiConfigState.value = uiConfigState.value.copy(removeHintCard = true)
    }

    /**
     * 按消息 id 从列表中移除
     */
    fun removeItemByMsgId(id: String?) {
        LoggerProvider.getLogger().i(tag, "removeItemByMsgId :: id = $id")
        id ?: return
        viewModelScope.launch {
            // Copies the list so the StateFlow gets a new value. Ids build up for the life of the
            // view model, and a repeated id is appended again.
            val msgIds = ArrayList(msgIdList.value)
            msgIds.add(id)
            msgIdList.emit(msgIds)
        }
    }

    /**
     * 滚动到指定消息
     */
    fun scrollToMsg(id: String) {
        viewModelScope.launch {
            // The position comes from the repository, then is sent as a scroll event.
            val position = listRepository.getPositionByMsgId(id)
            bubbleEvents.emit(MsgListEvent.ScrollToPosition(position))
        }
    }

    /**
     * The msgId is only logged. The whole list is refreshed, presumably so items re-read their
     * lock state from the database.
     */
    private fun changeLockByMsgId(msgId: String?) {
        LoggerProvider.getLogger().i(tag, "msgId = $msgId")
        viewModelScope.launch {
            bubbleEvents.emit(MsgListEvent.RefreshRecycler)
        }
    }

    // 更新活动卡片
    fun updateSpringCard(content: ControlMsg) {
        viewModelScope.launch {
            // Replaces the earlier card; only the item whose msgId equals `msg_id` receives it.
            springCardState.emit(content)
        }
    }

    /**
     * Uses EventBus's default posting mode, so this runs on the thread that posted the event.
     */
    @Subscribe
    fun onReceive(event: DressUpShadowEvent) {
        LoggerProvider.getLogger().i(tag, "onReceive :: event = $event")

        if (event.mAction == "refresh_dress") {
            viewModelScope.launch {
                refreshBubbleControlData()
            }
        }
    }

    /**
     * 重发失败消息
     */
    private fun resendFailMsg(failMsg: MessageEntity?, identifier: Int) {
        // Only Text, Image and Audio can be resent. Other types leave `messageType` null and end
        // in the failure toast.
        var messageType: MessageType? = null
        var content: String? = null
        var duration = 0
        when (failMsg?.msgType) {
            "Text" -> {
                messageType = MessageType.TEXT
                content = failMsg?.text?.content
            }

            "Image" -> {
                messageType = MessageType.IMAGE
                content = failMsg?.image?.content
            }

            "Audio" -> {
                messageType = MessageType.AUDIO
                content = failMsg?.audio?.content
                // Only audio carries a duration; other types send 0.
                duration = failMsg?.audio?.duration_in_second ?: 0
            }
        }

        val currentConversationId = commonRepository.getConversationId()

        LoggerProvider.getLogger().i(tag, "send_msg -> resendFailMsg :: messageType = $messageType\ncontent = $content")
        LoggerProvider.getLogger().d(
            tag,
            "resendFailMsg :: currentConversationId = $currentConversationId " +
                    " msgConversationId = ${failMsg?.conversationId} " +
                    " identifier = $identifier " +
                    " host = $host"
        )

        // Checked before the type check, so an event for another conversation or host is dropped
        // without a toast. Example: host 3 with identifier 5 returns here.
        if (currentConversationId != failMsg?.conversationId || host != identifier) return

        if (messageType == null || StringUtil.isEmpty(content)) {
            ToastUtil.show("发送失败")
            return
        }
        // The payload goes in `content` and `text` is null. The callback receives the failed
        // entity so it can be deleted on success.
        messageSender?.send(
            messageType = messageType,
            text = null,
            content = content,
            duration = duration,
            isOpening = false,
            callback = { isSuccess, newData ->
                onResendDeleteCallback(failMsg, this, isSuccess, newData)
            })

        // Runs right after the send call, before its callback fires and even when `messageSender`
        // is null.
        SendMsgTracker.trackUnreadException(
            currentConversationId.orEmpty(),
            commonRepository.getTargetMemberId() ?: "",
            messageType.value,
            "resendFailMsg",
            identifier = identifier
        )
    }

    /**
     * Undoes every registration made in `init`, so no callbacks reach this view model after it is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        EventBusManager.unregister(this)

        MessageInterceptorManager.unsubscribe("message", this)
        MessageInterceptorManager.removeInterceptor(conversationChangeListener)
        MessageInterceptorManager.removeInterceptor(urgentMsgListener)
    }

    /**
     * Every update goes through `copy`, so each field changes independently without overwriting
     * the others.
     */
    data class UiConfig(
        val otherSideLastReadAt: Long? = null,
        val isShowValueServiceRead: Boolean = false,
        val bubbleControlData: BubbleControlData? = null,
        val removeHintCard: Boolean = false
    )
}
