/*
 * Feeds the live top-message area from two sources. IM chat payloads are collected in
 * viewModelScope by CustomMsgCollector, and EventBus MsgEvents are filtered and re-emitted as
 * MessageEntity values on messages. The bus subscription is registered in init and removed in
 * onCleared, so it lives exactly as long as the ViewModel.
 */
package app.live.topmsg

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.delegate.ActivityStateChecker
import com.obrovan.data.message.db.table.MessageEntity
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.live.custom.bean.PeachOnlineMsg
import com.daltavia.ui.message.bean.v1.event.MsgEvent
import im.ImDataSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveTopMsgViewModel(
    private val imDataSource: ImDataSource
) : ViewModel() {
    private val _peachMsgs = MutableSharedFlow<PeachOnlineMsg>()
    val peachMsgs = _peachMsgs.asSharedFlow()

    /**
     * No replay, so only collectors present at emit time receive a message and later ones miss it.
     */
    private val _messages = MutableSharedFlow<MessageEntity>()
    val messages = _messages.asSharedFlow()

    init {
        viewModelScope.launch {
            imDataSource.chatPayloadFlow().collect(CustomMsgCollector)
        }
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewMsg(msgEvent: MsgEvent?) {
        // Events with no content are ignored.
        val messageEntity = msgEvent?.content ?: return
        val currentMember = ExtCurrentMember.mine(ActivityStateChecker.getGlobalContext())
        if (!currentMember.isMatchmaker) return //必须是红娘

        // Messages that carry a dynamicEffect are skipped.
        if (messageEntity.dynamicEffect != null) {
            return
        }

        // Emission runs in a coroutine because emit suspends and this handler is called on the
        // main thread.
        viewModelScope.launch { _messages.emit(messageEntity) }
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }
}
