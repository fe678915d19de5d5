/*
 * Drives a screen where the user picks messages from one conversation to report. A message id is
 * first resolved to its conversation, and that conversation feeds the paged message list. Each
 * emitted page hides items whose mUIType is 3 and marks an item as checked when its msgId is in
 * the selected-id list. The list redraws whenever either state changes, and emits nothing until a
 * bean with a conversation arrives.
 */
package app.report.msgselect

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import app.notify.guide.MsgListRepository
import com.daltavia.ui.message.bean.MessageUIBean
import com.daltavia.ui.message.detail.viewmodel.ConversationUIBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import repo.AliPayRepository
import util.StringUtils

/**
 * 选择上报的消息
 */
class MessageSelectViewModel(
        val loadMsgListUseCase: MsgListRepository,
        /**
         * 通过messageID，查询消息对应的会话UI bean
         */
        val localMessageRepo: AliPayRepository,
) : ViewModel() {

    /**
     * 消息的会话信息
     */
    private val conversationState = MutableStateFlow<ConversationUIBean?>(null)

    /**
     * 被选中的消息ID List
     */
    private val checkIdListState = MutableStateFlow<List<String>>(emptyList())
    /**
     * Read-only view of the selected ids, kept in the order they were added.
     */
    val checkIdList: StateFlow<List<String>>
        get() = checkIdListState

    /**
     * 会话对应的消息列表：过滤掉 mUIType 为 3 的消息，并标记选中状态
     */
    val msgListFlow: Flow<PagingData<MessageUIBean>> = conversationState
            .map { it?.mConversation }
            .filterNotNull()
            .debounce(300)
            .distinctUntilChanged()
            .flatMapLatest { conversation ->
                return@flatMapLatest loadMsgListUseCase.loadData(
                        conversationId = conversation.conversationId,
                        conversation = conversation,
                )
            }
            .cachedIn(viewModelScope)
            .map { pagingData ->
                pagingData.filter { msgItem ->
                    msgItem.mUIType.let { type -> type == null || type != 3 }
                }
            }
            .combine(checkIdListState) { uiBeans, checkIdList ->
                return@combine uiBeans.map { uiBean: MessageUIBean ->
                    uiBean.copy(checkIdList = checkIdList.contains(uiBean.mMessage?.msgId))
                }
            }

    /**
     * 添加被选中的消息id
     */
    fun addMessageCheckIdList(list: List<String>?) {
        // A null argument becomes null here, and entries that StringUtils.isEmpty reports as empty
        // are dropped.
        val addCheckIds = list?.filter { id -> StringUtils.isEmpty(id).not() }
        // Stops here so an empty selection never launches a coroutine.
        if (addCheckIds.isNullOrEmpty()) {
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            // Builds a new list so the value the flow holds is never changed in place; emitting it
            // re-runs the combine in msgListFlow.
            val newCheckIds = checkIdListState.value.toMutableList()
            // An id that is already selected is appended again, but contains in msgListFlow still
            // marks it just once.
            newCheckIds.addAll(addCheckIds)
            checkIdListState.emit(newCheckIds)
        }
    }

    /**
     * 通过[msgId]查询出会话[ConversationUIBean]对象
     */
    fun queryMessageConversationId(msgId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null bean is still emitted; msgListFlow maps it to null and filterNotNull drops
            // it, so the list keeps its last conversation.
            val bean = localMessageRepo.queryConversationUIBean(msgId)
            conversationState.emit(bean)
        }
    }

    /**
     * 移除取消被选中的消息id
     */
    fun removeMessageCheckIdList(msgId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val oldCheckIds = checkIdListState.value.toMutableList()
            // Every matching entry is dropped; an id that is not in the list yields an
            // equal list, which the StateFlow does not re-emit.
            oldCheckIds.removeAll { it == msgId }
            checkIdListState.emit(oldCheckIds)
        }
    }
}
