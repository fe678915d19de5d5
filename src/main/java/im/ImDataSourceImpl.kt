/*
 * ImDataSource on the IM service (ImManager.getService()): one message listener is registered
 * while the first collector collects, and each message is handed on as a ChatPayloadImpl. The
 * live room's chat room is joined and left through the same client's chat-room calls.
 */
package im

import callback.ResultCallback
import chat.ChatPayloadImpl
import im.chat.ChatRoomApi
import events.EventCallback2
import im.chat.ImSdkService
import imdata.ChatPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.shareIn
import chatroom.ChatRoomKickOutEvent
import chatroom.ImScene
import events.SceneEventListener
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.merge
import roomevent.ConfigManager

/**
 * Turns the IM client's listener callbacks into flows for the live room and tracks whether its
 * chat room is joined. The message stream is one callbackFlow shared through shareIn, so its
 * listener exists only while someone collects. roomState moves Idle → Connecting → Connected or
 * back to Idle through joinRoom, leaveRoom, clear and kick-outs. roomEvents merges the join
 * outcomes emitted by joinRoom with kick-outs seen by a system listener.
 */
class ImDataSourceImpl(
    private val service: () -> ImSdkService? = { ImManager.getService() },
    scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
) : ImDataSource {

    // service() is read when sharing starts, not at construction; if it returns null, no listener
    // is added and the stream stays open but silent.
    private val messages: Flow<ChatPayloadImpl> = callbackFlow {
        val sdk = service()
        val listener = object : EventCallback2<ChatPayload> {
            override fun onEvent(t: ChatPayload) {
                // trySend never blocks the client's callback; a message is dropped if the channel
                // buffer is full.
                trySend(t as? ChatPayloadImpl ?: ChatPayloadImpl(t.text()))
            }
        }
        sdk?.addMessageListener(listener)
        // WhileSubscribed() with no timeout stops sharing as soon as the last collector leaves,
        // which removes the listener; the next collector adds a new one.
        awaitClose { sdk?.removeMessageListener(listener) }
    }.shareIn(scope, SharingStarted.WhileSubscribed())

    override fun chatPayloadFlow(): Flow<ChatPayloadImpl> = messages

    private val roomState = MutableStateFlow<ImState>(ImState.Idle)

    override fun imState(): StateFlow<ImState> = roomState

    // With no collector, tryEmit succeeds but the event is lost, since there is no replay; the
    // buffer of 8 only keeps tryEmit from failing while collectors are slow.
    private val joinEvents = MutableSharedFlow<ConfigManager>(extraBufferCapacity = 8)

    /** Kick-outs by the IM server, while someone collects the room events. */
    private val kickEvents: Flow<ConfigManager> = callbackFlow {
        // Cold flow: each collection of roomEvents adds its own system listener, and a kick-out
        // resets roomState only while one is collected.
        val sdk = service()
        val listener = object : SceneEventListener<ChatRoomKickOutEvent> {
            override fun onEvent(t: ChatRoomKickOutEvent, scence: ImScene) {
                roomState.value = ImState.Idle
                trySend(ConfigManager.Exit(t.roomId, true))
            }
        }
        sdk?.addSystemListener(listener)
        awaitClose { sdk?.removeSystemListener(listener) }
    }

    override fun roomEvents(): Flow<ConfigManager> = merge(joinEvents, kickEvents)

    override suspend fun joinRoom(chatRoomId: String?) {
        val api = service() as? ChatRoomApi
        // Returns without touching roomState or emitting events.
        if (api == null || chatRoomId.isNullOrEmpty()) return
        roomState.value = ImState.Connecting
        joinEvents.tryEmit(ConfigManager.Init)
        // The isActive checks keep a late or second callback from resuming an already finished or
        // cancelled continuation.
        val joined = suspendCancellableCoroutine { cont ->
            api.joinLiveChatRoom(chatRoomId, null, null, null, null, HashMap(), object : ResultCallback<Unit> {
                override fun onSuccess(param: Unit) {
                    if (cont.isActive) cont.resume(true)
                }

                override fun onFailed(code: Int) {
                    if (cont.isActive) cont.resume(false)
                }

                override fun onException(exception: Throwable?) {
                    if (cont.isActive) cont.resume(false)
                }
            })
        }
        roomState.value = if (joined) ImState.Connected else ImState.Idle
        // Exit with forced false marks a failed join; kick-outs send true.
        joinEvents.tryEmit(if (joined) ConfigManager.Joined else ConfigManager.Exit(chatRoomId, false))
    }

    override suspend fun leaveRoom(chatRoomId: String?) {
        if (chatRoomId.isNullOrEmpty()) return
        service()?.exitChatRoom(chatRoomId)
        roomState.value = ImState.Idle
    }

    override suspend fun clear() {
        // Only resets the local state; nothing is sent to the chat room.
        roomState.value = ImState.Idle
    }
}
