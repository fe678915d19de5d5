/*
 * Listens to the IM message stream for the life of the view model, parses each message body into a
 * CustomMsg, and republishes only friend-apply messages on messages. Collection starts from init,
 * so it runs once the instance is built and stops when viewModelScope is cancelled.
 */
package app.relation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import im.ImDataSource
import json.JsonUtils
import com.daltavia.model.live.custom.CustomMsg
import com.daltavia.model.live.custom.CustomMsgType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LiveRelationViewModel(
    private val imDataSource: ImDataSource
) : ViewModel() {
    private val tag = LiveRelationViewModel::class.java.simpleName
    /**
     * With no replay and no buffer, emit suspends until every current subscriber takes the
     * message, which also holds up the next IM message; with no subscriber the message is dropped.
     */
    private val msgFlow = MutableSharedFlow<CustomMsg>()
    val messages: Flow<CustomMsg>
        get() = msgFlow

    init {
        initViewModel()
    }

    fun initViewModel() {
        viewModelScope.launch {
            launch {
                imDataSource.messageFlow().collect {
                    val customMsg =
                        withContext(Dispatchers.IO) {
                            // Parsing runs on the IO dispatcher; a null result skips the message.
                            JsonUtils.JsonConverter.fromJson(
                                it.content,
                                CustomMsg::class.java
                            )
                        }
                    customMsg?.let { msg ->
                        // only friend applications are forwarded
                        if (msg.msgType == CustomMsgType.FRIEND_APPLY) {
                            msgFlow.emit(msg)
                        }
                    }
                }
            }
        }
    }
}
