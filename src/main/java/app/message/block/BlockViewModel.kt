/*
 * Drives the block and ticket UI of a message conversation. When the conversation flow delivers a
 * successful result, system and AI-assistant conversations are skipped. For any other
 * conversation, it asks for the receive-ticket dialog, registers for conversation sync updates and
 * syncs block status. EventBus events for message sync and ticket receipt trigger further syncs or
 * dialogs. Conversation updates copy fresh tags onto the current conversation, so the
 * "receive_ticket" check reads current data. All registrations are undone in onCleared.
 */
package app.message.block

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.greenrobot.eventbus.Subscribe
import com.daltavia.event.EventBusManager
import message.conversation.ConversationResult
import message.conversation.MessageCommonRepository
import conversationsync.ConversationListener
import conversationsync.ConversationSync
import app.relation2.MessageConverter
import com.obrovan.data.message.db.table.ConversationEntity
import com.daltavia.ui.message.detail.viewmodel.ConversationUIBean
import conversationui.isSystemUI
import org.greenrobot.eventbus.ThreadMode
import logger.Logger2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class BlockViewModel(
    private val commonRepository: MessageCommonRepository,
    val syncMsgBlockUseCase: SyncMsgBlockUseCase,
) : ViewModel(), ConversationListener<ConversationEntity> {

    private val TAG = BlockViewModel::class.java.simpleName
    /**
     * This flow is created with no replay and no buffer. An event emitted while nothing is
     * collecting is dropped.
     */
    private val uiEventFlow = MutableSharedFlow<UiEvent>()
    val uiState: SharedFlow<UiEvent> = uiEventFlow.asSharedFlow()

    init {
        // Registration happens at construction. The matching unregister is in onCleared.
        EventBusManager.register(this)
        viewModelScope.launch {
            commonRepository.getConversationFlow().collect(UiEventCollector())
        }
    }

    private fun handleConversationLoaded(conversationUIBean: ConversationUIBean) {
        Logger2.i(TAG, "mConversationLiveData observerSticky :: ")
        if (conversationUIBean.isSystemUI) {
            Logger2.i(TAG, "mConversationLiveData  isSystemUI")
            return
        } else if (commonRepository.getCurrentMessageConversation()?.isAiAssistantLu == true) {
            Logger2.i(TAG, "mConversationLiveData  isAiAssistantLu")
            return
        }

        showReceiveTickerDialog()

        // 监听消息拉取
        ConversationSync.register(this)

        // 同步消息状态
        val isReceiveTicker: Boolean = commonRepository.getCurrentMessageConversation()?.getSyriVelTags()?.contains("receive_ticket") == true
        viewModelScope.launch {
            syncMsgBlockUseCase.syncBlockStatus(commonRepository.getConversationId(), isReceiveTicker)
        }
    }

    /**
     * 监听消息拉取返回消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncMsg(event: SyncMsgEvent) {
        // 会话标签包含 receive_ticket 时为接收门票类型
        val isReceiveTicker: Boolean = commonRepository.getCurrentMessageConversation()?.getSyriVelTags()?.contains("receive_ticket") == true
        Logger2.i(TAG, "IM onSyncMsg :: isReceive = $isReceiveTicker")

        // 同步消息状态
        viewModelScope.launch {
            uiEventFlow.emit(UiEvent.SyncMsgUiEvent)
            syncMsgBlockUseCase.syncBlockStatus(commonRepository.getConversationId(), isReceiveTicker)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveTickerEvent(event: ReceiveTickerEvent) {
        Logger2.i(TAG, "receiveTickerEvent :: ")
        showReceiveTickerDialog()
    }

    /**
     * Only the entity whose id equals the current conversation id is used. Its tags replace the
     * current conversation's small-team tags. As a result, later "receive_ticket" checks see the
     * synced tags.
     */
    override fun onUpdate(data: MutableList<ConversationEntity>) {
        val conversationBean = data.firstOrNull {
            it.id == commonRepository.getConversationId()
        }

        if (conversationBean != null) {
            Logger2.i(TAG, "onUpdate :: conversationBean = ${conversationBean.tags}")

            Logger2.i(TAG, "onUpdate :: host.conversationDataAdapter() = ${commonRepository.getCurrentMessageConversation()?.getSyriVelTags()}")
            commonRepository.getCurrentMessageConversation()?.setSyriVelTags(conversationBean.tags)
        }
    }

    /**
     * Deletions are ignored.
     */
    override fun onDelete(data: MutableList<ConversationEntity>) {
    }

    override fun onCleared() {
        super.onCleared()
        EventBusManager.unregister(this)
        // 取消消息拉取
        ConversationSync.unregister(this)

        // 清理缓存
        MessageConverter.getCache().clear()
    }

    /**
     * Each call emits a new ReceiveTickerDialog instance. Repeated requests are therefore distinct
     * objects, unlike the single SyncMsgUiEvent object.
     */
    fun showReceiveTickerDialog() {
        viewModelScope.launch {
            uiEventFlow.emit(UiEvent.ReceiveTickerDialog())
        }
    }

    /**
     * This collector forwards only Success results. All other ConversationResult values are
     * ignored.
     */
    private inner class UiEventCollector : FlowCollector<ConversationResult> {
        override suspend fun emit(value: ConversationResult) {
            collectUiEvent(value)
        }

        suspend fun collectUiEvent(value: ConversationResult) {
            when (value) {
                is ConversationResult.Success -> {
                    handleConversationLoaded(value.conversation)
                }
                else -> {
                }
            }
        }
    }

    sealed interface UiEvent {

        class ReceiveTickerDialog : UiEvent
        object SyncMsgUiEvent : UiEvent
    }
}
