/*
 * The intimacy text of the open chat's title bar: the conversation's intimacy score, or a text an
 * IntimacyEvent "action_update_intimacy" hands in (e.g. "对方关注了你"); "action_recover_intimacy"
 * shows the score again.
 */
package intimacy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daltavia.event.EventBusManager
import kotlinx.coroutines.launch
import message.conversation.MessageCommonRepository
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class IntimacyViewModel(private val commonRepository: MessageCommonRepository) : ViewModel() {

    /**
     * IntimacyState here is the nested sealed class below, not the package's data class of the
     * same name.
     */
    private val intimacyState = MutableLiveData<IntimacyState>(IntimacyState.Hidden)

    init {
        EventBusManager.register(this)
        viewModelScope.launch {
            // Each emission of the conversation flow re-reads the current conversation; the
            // emitted value itself is ignored.
            commonRepository.getConversationFlowReadOnly().collect { recover() }
        }
    }

    fun getIntimacyState(): LiveData<IntimacyState> = intimacyState

    private fun recover() {
        // A missing conversation or entity counts as score 0, so for example 0 gives Hidden and 12
        // gives Shown("亲密度 12").
        val score = commonRepository.getCurrentMessageConversation()?.entity?.intimacy_score ?: 0
        intimacyState.value = if (score > 0) IntimacyState.Shown("亲密度 $score") else IntimacyState.Hidden
    }

    /**
     * MAIN delivery is needed because LiveData.value may only be set on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIntimacyEvent(event: IntimacyEvent) {
        // Actions other than these two are ignored.
        when (event.action) {
            "action_update_intimacy" -> intimacyState.value = IntimacyState.Shown(event.data)
            "action_recover_intimacy" -> recover()
        }
    }

    override fun onCleared() {
        // This pairs with the register call in init, so the bus stops delivering to a cleared
        // model.
        EventBusManager.unregister(this)
    }

    sealed class IntimacyState {
        object Hidden : IntimacyState()
        class Shown(val text: String?) : IntimacyState()
    }
}
