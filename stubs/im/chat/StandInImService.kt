/*
 * Stand-in for the IM vendor SDK client (no IM service can be reached here). It keeps the login
 * and chat-room state in memory, answers requests at once (the member lists later, on the main
 * thread, as the real service answers them) and hands messages that arrive through receive() to
 * the registered listeners, so the app's IM code can run.
 */
package im.chat

import account.AccountHelper
import android.os.Handler
import android.os.Looper
import callback.ResultCallback
import chat.ChatPayloadImpl
import chatroom.ChatRoomKickOutEvent
import chatroom.ChatRoomStatus
import chatroom.ChatRoomStatusChangeData
import chatroom.ImScene
import com.obrovan.core.im.common.bean.ImChatRoomInfo
import com.obrovan.core.im.common.bean.ImChatRoomMember
import com.obrovan.core.im.common.bean.ImLoginBean
import events.BatchEventListener
import events.EventCallback2
import events.EventListener2
import events.SceneEventListener
import imdata.ChatPayload
import imdata.ImCallbackData
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

class StandInImService(private val cacheRoot: File, private val scene: ImScene = ImScene.DEFAULT) : ImSdkService, ChatRoomApi {

    @Volatile
    private var status = ChatRoomStatus.UNLOGIN
    private val rooms = LinkedHashMap<String, MutableSet<String>>()
    private val roomListeners = CopyOnWriteArrayList<SceneEventListener<ChatRoomStatus>>()
    private val systemListeners = CopyOnWriteArrayList<SceneEventListener<ChatRoomKickOutEvent>>()
    private val connectListeners = CopyOnWriteArrayList<EventListener2<ChatRoomStatusChangeData>>()
    private val messageListeners = CopyOnWriteArrayList<EventCallback2<ChatPayload>>()
    private val notifyListeners = CopyOnWriteArrayList<EventCallback2<ChatPayloadImpl>>()
    private val kickListeners = CopyOnWriteArrayList<EventCallback2<ChatPayloadImpl>>()
    private val errorListeners = CopyOnWriteArrayList<EventCallback2<String>>()
    private val tokenListeners = CopyOnWriteArrayList<EventCallback2<String>>()
    private val classListeners = CopyOnWriteArrayList<BatchEventListener<*>>()
    /** The message class each class listener reads, and the chat-room listeners (subscribeClassListener) among them. */
    private val listenerClasses = java.util.concurrent.ConcurrentHashMap<BatchEventListener<*>, Class<*>>()
    private val chatRoomListeners = CopyOnWriteArrayList<BatchEventListener<*>>()
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun getCacheDir(): File = File(cacheRoot, "im").apply { mkdirs() }

    override fun getType(): ImScene = scene

    override fun getStatus(): ChatRoomStatus = status

    /** Logs in with the app account; without one the request fails with code 401. */
    override fun login(strict: Boolean, checkLogin: Boolean, callback: ResultCallback<ImLoginBean>?) {
        if (!AccountHelper.isLoggedIn) {
            callback?.onFailed(401)
            return
        }
        setStatus(null, ChatRoomStatus.LOGINED)
        tokenListeners.forEach { it.onEvent(AccountHelper.accountToken) }
        callback?.onSuccess(ImLoginBean(AccountHelper.accountId, AccountHelper.accountToken))
    }

    override fun logout() {
        rooms.clear()
        setStatus(null, ChatRoomStatus.UNLOGIN)
    }

    override fun reconnect() {
        // Nothing in this stub ever sets NET_BROKEN, so reconnect never changes the status, and no
        // connection to a server is made again.
        if (status == ChatRoomStatus.NET_BROKEN) setStatus(null, ChatRoomStatus.LOGINED)
    }

    private fun setStatus(roomId: String?, newStatus: ChatRoomStatus) {
        status = newStatus
        connectListeners.forEach { it.onEvent(ChatRoomStatusChangeData(roomId, newStatus)) }
        roomListeners.forEach { it.onEvent(newStatus, scene) }
    }

    /** Hands one arriving message to the message listeners. */
    fun receive(payload: ChatPayloadImpl) {
        messageListeners.forEach { it.onEvent(payload) }
        notifyListeners.forEach { it.onEvent(payload) }
    }

    /** Removes the user from a room, as the service does when a manager kicks them out (extension: the kick's fields, such as its reason code). */
    fun kickOut(roomId: String, reason: ChatRoomKickOutEvent.KickOutReason, extension: Map<String, Any?>? = null) {
        rooms.remove(roomId)
        val event = ChatRoomKickOutEvent(roomId, reason).apply { this.extension = extension }
        systemListeners.forEach { it.onEvent(event, scene) }
    }

    /**
     * Error and kick listeners are only stored; nothing in this stub calls them, so they never get
     * an event.
     */
    override fun addErrorListener(listener: EventCallback2<String>) { errorListeners.add(listener) }
    override fun addTokenListener(listener: EventCallback2<String>) { tokenListeners.add(listener) }
    override fun addRoomListener(listener: SceneEventListener<ChatRoomStatus>) { roomListeners.add(listener) }
    override fun removeRoomListener(listener: SceneEventListener<ChatRoomStatus>) { roomListeners.remove(listener) }
    override fun addSystemListener(listener: SceneEventListener<ChatRoomKickOutEvent>) { systemListeners.add(listener) }
    override fun removeSystemListener(listener: SceneEventListener<ChatRoomKickOutEvent>) { systemListeners.remove(listener) }
    override fun addConnectListener(listener: EventListener2<ChatRoomStatusChangeData>) { connectListeners.add(listener) }
    override fun removeConnectListener(listener: EventListener2<ChatRoomStatusChangeData>) { connectListeners.remove(listener) }
    override fun addMessageListener(listener: EventCallback2<ChatPayload>) { messageListeners.add(listener) }
    override fun removeMessageListener(listener: EventCallback2<ChatPayload>) { messageListeners.remove(listener) }
    override fun <T> addClassListener(clazz: Class<T>, listener: BatchEventListener<T>) { classListeners.add(listener); listenerClasses[listener] = clazz }
    override fun <T> removeClassListener(listener: BatchEventListener<T>) { classListeners.remove(listener); listenerClasses.remove(listener) }
    override fun <T> subscribeClassListener(clazz: Class<T>, listener: BatchEventListener<T>) {
        classListeners.add(listener); listenerClasses[listener] = clazz; chatRoomListeners.add(listener)
    }
    override fun <T> unsubscribeClassListener(listener: BatchEventListener<T>) {
        classListeners.remove(listener); listenerClasses.remove(listener); chatRoomListeners.remove(listener)
    }

    /**
     * Hands one custom message (its JSON) to the class listeners, read as each one's class: a
     * message of the chat room [chatRoomId] to the chat-room listeners, one sent to the member
     * (no chat room) to the others.
     */
    fun receiveCustom(json: String, chatRoomId: String? = null, fromAccount: String? = null) {
        for (listener in classListeners) {
            if ((chatRoomId != null) != (listener in chatRoomListeners)) continue
            val clazz = listenerClasses[listener] ?: continue
            val item = imdata.EventItem<Any>().apply {
                type = imdata.EventItem.ImMessageType.CUSTOM
                data = helper.JsonConverter.fromJson(json, clazz) ?: return@apply
                rawJson = json
                messageId = java.util.UUID.randomUUID().toString()
                roomId = chatRoomId
                this.fromAccount = fromAccount
                scene = if (chatRoomId != null) imstate.ImChatRoomType.ChatRoom else null
                time = System.currentTimeMillis()
            }
            if (item.data == null) continue
            @Suppress("UNCHECKED_CAST")
            (listener as BatchEventListener<Any>).onEvent(listOf(item))
        }
    }
    override fun addNotifyListener(listener: EventCallback2<ChatPayloadImpl>) { notifyListeners.add(listener) }
    override fun addKickListener(listener: EventCallback2<ChatPayloadImpl>) { kickListeners.add(listener) }

    override fun fetchRoomState(roomId: String?, callback: ResultCallback<ImCallbackData>?) {
        // The state is read from the in-memory rooms map alone, so only rooms joined through
        // joinLiveChatRoom and not yet left, kicked or cleared give "joined".
        callback?.onSuccess(ImCallbackData(roomId, if (roomId != null && rooms.containsKey(roomId)) "joined" else "left"))
    }

    override fun leaveRoom(roomId: String?) = exitChatRoom(roomId)

    override fun exitChatRoom(roomId: String?) {
        roomId?.let { rooms.remove(it) }
    }

    override fun fetchRoomMembers(roomId: String?, callback: ResultCallback<ImCallbackData>?) {
        callback?.onSuccess(ImCallbackData(roomId, rooms[roomId]?.joinToString(",") ?: ""))
    }

    override fun release() {
        rooms.clear()
        listOf(roomListeners, systemListeners, connectListeners, messageListeners, notifyListeners, kickListeners,
            errorListeners, tokenListeners, classListeners, chatRoomListeners).forEach { it.clear() }
        listenerClasses.clear()
        status = ChatRoomStatus.UNLOGIN
    }

    override fun joinLiveChatRoom(chatRoomId: String?, memberId: String?, roomId: String?, liveId: String?, mode: String?,
                                  extensions: HashMap<String, Any>, callback: ResultCallback<Unit>) {
        // roomId, liveId, mode and extensions are ignored here; joining only records the member in
        // memory, with no server round trip.
        if (status != ChatRoomStatus.LOGINED || chatRoomId.isNullOrEmpty()) {
            callback.onFailed(if (chatRoomId.isNullOrEmpty()) 404 else 401)
            return
        }
        rooms.getOrPut(chatRoomId) { LinkedHashSet() }.add(memberId ?: AccountHelper.accountId)
        callback.onSuccess(Unit)
    }

    override fun updateMember(roomId: String?, memberId: String?, extensions: HashMap<String, Any>, callback: ResultCallback<Unit>) {
        // extensions are ignored and nothing is stored; the call only checks that the member was
        // recorded by joinLiveChatRoom.
        if (roomId == null || rooms[roomId]?.contains(memberId) != true) callback.onFailed(404) else callback.onSuccess(Unit)
    }

    override fun fetchRoomInfo(roomId: String?, callback: ResultCallback<ImChatRoomInfo>) {
        val members = rooms[roomId] ?: return callback.onFailed(404)
        callback.onSuccess(ImChatRoomInfo(roomId, members.firstOrNull(), members.size))
    }

    override fun fetchMembersByType(roomId: String?, userType: Int, end_time: Long, limit: Long, callback: ResultCallback<List<ImChatRoomMember>>) {
        // end_time is ignored and members are not filtered by type: each stored member, in join
        // order, is labelled with the asked userType.
        val members = rooms[roomId].orEmpty().take(limit.toInt()).map { ImChatRoomMember(it, memberType = userType) }
        mainHandler.post { callback.onSuccess(members) }
    }

    override fun fetchMembersByAccounts(roomId: String?, accounts: List<String>?, callback: ResultCallback<List<ImChatRoomMember>>) {
        val members = rooms[roomId].orEmpty()
        val found = accounts.orEmpty().filter { it in members }.map { ImChatRoomMember(it) }
        mainHandler.post { callback.onSuccess(found) }
    }
}
