/*
 * Turns the conversation stream from MessageCommonRepository into UI states for the hello and call
 * feature, all published on one StateFlow. When a conversation that is not special loads, separate
 * coroutines fetch the group schedule, the call invite list and, for male users, a quick-response
 * entrance through SendHelloUseCase. sendHello sends a call and publishes the chosen group name.
 * EventBus events feed the same flow, registered on load and unregistered in onCleared. A
 * StateFlow keeps only its latest value, so a slow collector sees the newest state, not every
 * emission.
 */
package com.daltavia.ui.message.detail.mycall

import app.mycall.bean.MyCallPopState
import event.PaySuccessEvent
import event.SendSuccessEvent
import app.delegate.AppDelegate
import app.mycall.SendHelloUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.text.TextUtils
import com.daltavia.event.EventBusManager
import com.daltavia.event.EventCallGroupSchedule
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.message.detail.viewmodel.ConversationUIBean
import com.daltavia.utils.ConfigHolder
import track.TrackParamsBuilder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import message.conversation.ConversationResult
import message.conversation.MessageCommonRepository
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import prefs.StorageKeys
import storage.StorageManager
import zj.SensorsTracker

class SendHelloViewModel(
    private val commonRepository: MessageCommonRepository,
    private val sendHelloUseCase: SendHelloUseCase,
) : ViewModel() {
    /**
     * Starts as Initial. StateFlow skips a value equal to the current one, so two SendSuccess
     * emissions in a row reach collectors once.
     */
    private val mutableUiState = MutableStateFlow<UiState>(UiState.Initial)
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    private var totalCount = 0

    /**
     * Set before the send coroutine starts and cleared only after sendMyCall returns, so there is
     * at most one pending send.
     */
    private var sending = false

    init {
        viewModelScope.launch {
            commonRepository.conversationFlow.collect {
                when (it) {
                    is ConversationResult.Success -> {
                        onConversationLoaded(it.conversation)
                    }

                    else -> {
                    }
                }
            }
        }
    }

    fun sendHello(
        toMemberId: Long,
        name: String,
        content: String?,
        sensorName: String
    ) {
        // A repeated call while a send is pending returns here, so the tracking below is skipped
        // too.
        if (sending) {
            return
        }
        sending = true
        viewModelScope.launch {
            val chatId = commonRepository.conversationId.orEmpty()
            val groupName = sendHelloUseCase.sendMyCall(toMemberId, chatId, content.orEmpty(), name)
            // Cleared before the result check, so a null group name still allows another send.
            sending = false
            groupName?.let {
                mutableUiState.emit(UiState.GroupSelected(it))
            }
        }

        // Runs as soon as the coroutine is launched, without waiting for the send result.
        if (sensorName.isNotEmpty()) {
            SensorsTracker.track(sensorName)
        }
    }

    private fun onConversationLoaded(conversationUIBean: ConversationUIBean) {
        val conversation = conversationUIBean
        val chatId = conversation.mConversation?.conversationId.orEmpty()

        // Special conversations get none of the work below, not even EventBus registration, so the
        // subscriber methods never fire for them.
        if (TrackParamsBuilder.isSpecialConversation(conversationUIBean)) {
            return
        }

        EventBusManager.register(this)
        viewModelScope.launch {

            // 获取当前聊天的群组的动态信息
            launch {
                sendHelloUseCase.getSendCallSchedule(chatId)?.let {
                    // Only a non-empty schedule emits, and a null name becomes an empty string.
                    if (it.isEmpty.not()) {
                        mutableUiState.emit(
                            UiState.ConversationName(
                                it.name ?: ""
                            )
                        )
                    }
                }
            }

            // 女生且聊天轮数未超过配置时获取邀约列表
            launch {
                val validRound = conversation.mConversation?.validRounds ?: 0
                // With no config the limit is 3, and null validRounds counts as 0. A female user
                // with 3 rounds still gets the list, but one with 4 rounds does not.
                val maxRound = ConfigHolder.getV3Configuration()?.my_call_edit_config?.my_call_pop_msg_depth ?: 3
                if (validRound <= maxRound
                    &&
                    ExtCurrentMember.mine(AppDelegate.getApp()).isFemale
                ) {
                    sendHelloUseCase.getMyCallList(chatId)?.let {
                        // The total is kept in the field as well as being sent with the list.
                        totalCount = it.totalCount
                        mutableUiState.emit(UiState.MyCallList(it.list, totalCount))
                    }

                }
            }
        }

        // 仅在首次缓存的会话中为男生展示快捷回复
        viewModelScope.launch {
            if (ExtCurrentMember.mine(AppDelegate.getApp()).isMale.not()) {
                return@launch
            }
            if (StorageManager.getInstance().getBoolean(StorageKeys.quickResponseDisabledKey(), false)) {
                return@launch
            }
            // The first chat a male user opens is cached. After that only that chat passes: with
            // "A" cached, opening "B" returns.
            val cacheChatId = StorageManager.getInstance().getString(StorageKeys.quickResponseChatIdKey(), "")

            if (TextUtils.isEmpty(cacheChatId)) {
                StorageManager.getInstance().putString(StorageKeys.quickResponseChatIdKey(), chatId)
            } else if (chatId != cacheChatId) {
                return@launch
            }
            sendHelloUseCase.getQuickResponse(chatId)
                ?.let {
                    showNewMaleQuickResponse(it)
                }
        }
    }

    fun showNewMaleQuickResponse(myCallPopState: MyCallPopState) {
        viewModelScope.launch {
            mutableUiState.emit(
                UiState.PopState(myCallPopState)
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallGroupSchedule(event: EventCallGroupSchedule) {
        // Ignores events for other chats. show is true while the counts differ: 2 sent of 3 needed
        // gives true, and 3 of 3 gives false.
        if (commonRepository.conversationId == event.data.chat_id) {
            viewModelScope.launch {
                mutableUiState.emit(
                    UiState.ConversationName(
                        event.data.name ?: "",
                        event.data.sended_hello_num != event.data.need_hello_num
                    )

                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendSuccess(event: SendSuccessEvent) {
        viewModelScope.launch {
            mutableUiState.emit(
                UiState.SendSuccess
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccess(event: PaySuccessEvent) {
        // Only persists the flag and emits no UI state.
        StorageManager.getInstance()
            .putBoolean(
                StorageKeys.paySuccessKey(),
                true
            )
    }


    override fun onCleared() {
        super.onCleared()
        // Matches the registration made in onConversationLoaded.
        EventBusManager.unregister(this)
    }

    /**
     * The states are plain classes, not data classes, so every new instance counts as a new value
     * for the StateFlow.
     */
    sealed class UiState {
        object Initial : UiState()
        class GroupSelected(val groupName: String) : UiState()
        class PopState(val myCallPopState: MyCallPopState) : UiState()
        class ConversationName(val name: String, val show: Boolean = true) : UiState()
        class MyCallList(val list: List<MyCallPopState>, val totalCount: Int) : UiState()
        object SendSuccess : UiState()
    }
}
