/*
 * Acts as the collector for chat payloads. Each payload's content is parsed as a CustomMsg inside
 * the context returned by Dispatchers.IO, and a null parse result ends handling of that payload
 * early.
 */
package app.live.topmsg

import chat.ChatPayloadImpl
import kotlinx.coroutines.Dispatchers
import com.daltavia.model.live.custom.CustomMsg
import com.daltavia.model.live.custom.CustomMsgType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import json.JsonUtils

internal object CustomMsgCollector : FlowCollector<ChatPayloadImpl> {
    override suspend fun emit(value: ChatPayloadImpl) {
        value.dispatchCustomMsg()
    }

    private suspend fun ChatPayloadImpl.dispatchCustomMsg() {
        return withContext(Dispatchers.IO) {
            val customMsgs = JsonUtils.JsonConverter.fromJson(content, CustomMsg::class.java)
                ?: return@withContext
            val type = CustomMsgType.ENTER_CHAT_ROOM
        }
    }
}
