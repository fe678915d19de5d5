/*
 * The close-friend (bosom friend) details of the open chat's other member, which the relation float
 * button shows (loaded from the server when the conversation loads), and the hint card's state:
 * Ready with an amount and where it came from opens the close-friend page, Empty does nothing.
 */
package hintcard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.network3.NetworkManager
import com.daltavia.ui.message.bean.BosomFriendsDetailsBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import message.conversation.MessageCommonRepository

class HintCardViewModel(private val commonRepository: MessageCommonRepository) : ViewModel() {

    private val details = MutableStateFlow<BosomFriendsDetailsBean?>(null)
    val detailsFlow: StateFlow<BosomFriendsDetailsBean?> get() = details

    private val state = MutableSharedFlow<State>(extraBufferCapacity = 1)
    val stateFlow: SharedFlow<State> get() = state

    init {
        viewModelScope.launch {
            commonRepository.getConversationFlowReadOnly()
                .distinctUntilChangedBy { it.mConversation?.otherSideMember()?.id }
                .collect { loadDetails(it.mConversation?.otherSideMember()?.id) }
        }
    }

    private suspend fun loadDetails(targetId: String?) {
        if (targetId.isNullOrEmpty()) return
        details.value = withContext(Dispatchers.IO) {
            try {
                NetworkManager.createService(ApiService::class.java)
                    .getBosomFriendsDetails("conversation", targetId).execute().body()?.data
            } catch (e: Exception) {
                null
            }
        }
    }

    /** The hint card in the chat is ready to be claimed (amount roses, opened from [from]). */
    fun onCardReady(amount: Int?, from: String?) {
        state.tryEmit(State.Ready(amount, from))
    }

    sealed class State {
        class Ready(val amount: Int?, val from: String?) : State()
        object Empty : State()
    }
}
