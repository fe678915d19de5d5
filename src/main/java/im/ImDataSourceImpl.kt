/*
 * ImDataSource on the IM service (ImManager.getService()): one message listener is registered
 * while the first collector collects, and each message is handed on as a ChatPayloadImpl.
 */
package im

import chat.ChatPayloadImpl
import events.EventCallback2
import im.chat.ImSdkService
import imdata.ChatPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.shareIn

class ImDataSourceImpl(
    private val service: () -> ImSdkService? = { ImManager.getService() },
    scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
) : ImDataSource {

    private val messages: Flow<ChatPayloadImpl> = callbackFlow {
        val sdk = service()
        val listener = object : EventCallback2<ChatPayload> {
            override fun onEvent(t: ChatPayload) {
                trySend(t as? ChatPayloadImpl ?: ChatPayloadImpl(t.text()))
            }
        }
        sdk?.addMessageListener(listener)
        awaitClose { sdk?.removeMessageListener(listener) }
    }.shareIn(scope, SharingStarted.WhileSubscribed())

    override fun chatPayloadFlow(): Flow<ChatPayloadImpl> = messages
}
