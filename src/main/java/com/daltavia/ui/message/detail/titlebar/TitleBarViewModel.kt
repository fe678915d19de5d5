/*
 * Holds the title-bar state for a conversation screen: a nickname state for system and official
 * conversations, a friend-card count and a member online status. On creation it collects the
 * repository's conversation flow and picks the nickname variant for each success. The card count
 * and status are fetched only when loadCardCount or refreshStatus is called. Results are posted to
 * LiveData holders.
 */
package com.daltavia.ui.message.detail.titlebar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.daltavia.ui.me.bean.LiveStatus
import com.daltavia.ui.message.detail.viewmodel.ConversationUIBean
import com.daltavia.utils.VersionedLiveData
import conversation.Conversation
import conversationui.isSystemUI
import kotlinx.coroutines.launch
import livestatus.LiveStatusCache
import live.gift.scene.LoggerProvider
import message.conversation.ConversationResult
import message.conversation.MessageCommonRepository

class TitleBarViewModel(
    private val commonRepository: MessageCommonRepository
) : ViewModel() {
    private val tag = TitleBarViewModel::class.java.simpleName
    private val presenter = TitleBarPresenter()

    /**
     * Receives card counts from loadCardCount; the setter is private, so only this model can
     * replace the holder.
     */
    var cardCountData = VersionedLiveData<Int>()
        private set
    /**
     * It is filled by updateStatus with the member's online value, not with the card count.
     */
    val cardCountLiveData = MutableLiveData<Int?>()
    val nicknameLiveData = MutableLiveData<TitleUiState>()

    init {
        viewModelScope.launch {
            // Collection stops when viewModelScope is cancelled at clearing; non-success results
            // are ignored.
            commonRepository.getConversationFlow().collect {
                when (it) {
                    is ConversationResult.Success -> {
                        val conversationUIBean: ConversationUIBean = it.conversation
                        handleConversation(conversationUIBean)
                    }

                    else -> {}
                }
            }
        }

    }

    private fun handleConversation(conversationUIBean: ConversationUIBean) {
        // System conversations are checked first, so a system conversation never takes the
        // official branch; any other conversation leaves nicknameLiveData unchanged.
        when {
            conversationUIBean.isSystemUI -> {
                updateSystemUi(conversationUIBean.mConversation)
                LoggerProvider.get().i(tag, "mConversationLiveData observerSticky :: system ui stop...")
            }

            // This case reads the repository's current conversation, not the emitted bean.
            commonRepository.currentMessageConversation?.isAiAssistantLu == true -> {
                updateOfficialUi(conversationUIBean.mConversation)
                LoggerProvider.get().i(
                    tag,
                    "mConversationLiveData observerSticky :: official ui stop..."
                )
            }

            else -> {

            }
        }
    }

    fun loadCardCount() {
        viewModelScope.launch {
            val invoke = presenter.loadCardCount()
            invoke?.let { cardCountData.postValue(it) }
        }
    }

    private fun updateStatus(bean: LiveStatus) {
        val member = bean.member
        // A missing member counts as status 0; for example, online 1 logs online = true and stores
        // 1.
        val status = member?.online ?: 0
        val b = status > 0
        LoggerProvider.get().i(tag, "updateStatus :: status = $status,online = $b")
        cardCountLiveData.postValue(status)
    }

    fun updateOfficialUi(conversation: Conversation?) {
        LoggerProvider.get()
            .i(tag, "officialUI :: nickname = ${conversation?.otherSideMember()?.nickname}")
        val nickName = conversation?.otherSideMember()?.nickname ?: ""
        nicknameLiveData.postValue(TitleUiState.OfficialNickname(nickName))
    }

    fun updateSystemUi(conversation: Conversation?) {
        LoggerProvider.get()
            .i(tag, "systemUI :: nickname = ${conversation?.otherSideMember()?.nickname}")
        val nickName = conversation?.otherSideMember()?.nickname ?: ""
        nicknameLiveData.postValue(TitleUiState.SystemNickname(nickName))
    }

    fun refreshStatus(otherMemberId: String) {
        val liveStatusBean = LiveStatusCache.getLiveStatus(otherMemberId)
        liveStatusBean?.let { bean -> updateStatus(bean) }
    }

    /** The names the title bar fragment reads: card count, online status (1 online), title, refreshes. */
    fun getFriendCardCount(): VersionedLiveData<Int>? = cardCountData

    fun getOnlineStatus(): MutableLiveData<Int?> = cardCountLiveData

    fun getTitleState(): MutableLiveData<TitleUiState> = nicknameLiveData

    fun refresh() = loadCardCount()

    fun refreshTitle(otherMemberId: String) = refreshStatus(otherMemberId)

    sealed class TitleUiState {
        class SystemNickname(val nickName: String) : TitleUiState()
        class OfficialNickname(val nickName: String) : TitleUiState()
    }
}
