/*
 * Contract for an instant-messaging client tied to one ImScene. It logs in and out, reconnects and
 * reports its room status. Callers register typed listeners for errors, tokens, room status,
 * kick-outs, connection changes, raw messages and per-class batches. The error, token, notify and
 * kick listeners have no remove counterpart. Room calls answer through ResultCallback, which may
 * be null.
 */
package im.chat

import callback.ResultCallback
import chatroom.ChatRoomKickOutEvent
import chatroom.ChatRoomStatus
import chatroom.ChatRoomStatusChangeData
import chatroom.ImScene
import com.obrovan.core.im.common.bean.ImLoginBean
import events.BatchEventListener
import events.EventCallback2
import events.EventListener2
import events.SceneEventListener
import imdata.ChatPayload
import chat.ChatPayloadImpl
import imdata.ImCallbackData
import java.io.File

interface ImSdkService {

    fun getCacheDir(): File

    fun getType(): ImScene

    fun getStatus(): ChatRoomStatus

    /**
     * Because callback is nullable, a caller may start login without waiting for an ImLoginBean.
     */
    fun login(strict: Boolean, checkLogin: Boolean, callback: ResultCallback<ImLoginBean>?)

    fun logout()

    fun reconnect()

    fun addErrorListener(listener: EventCallback2<String>)

    fun addTokenListener(listener: EventCallback2<String>)

    fun addRoomListener(listener: SceneEventListener<ChatRoomStatus>)

    fun removeRoomListener(listener: SceneEventListener<ChatRoomStatus>)

    fun addSystemListener(listener: SceneEventListener<ChatRoomKickOutEvent>)

    fun removeSystemListener(listener: SceneEventListener<ChatRoomKickOutEvent>)

    fun addConnectListener(listener: EventListener2<ChatRoomStatusChangeData>)

    fun removeConnectListener(listener: EventListener2<ChatRoomStatusChangeData>)

    fun addMessageListener(listener: EventCallback2<ChatPayload>)

    fun removeMessageListener(listener: EventCallback2<ChatPayload>)

    /**
     * Class listeners are added with a Class token but removed by the listener instance alone; the
     * subscribe pair takes arguments the same way.
     */
    fun <T> addClassListener(clazz: Class<T>, listener: BatchEventListener<T>)

    fun <T> removeClassListener(listener: BatchEventListener<T>)

    fun <T> subscribeClassListener(clazz: Class<T>, listener: BatchEventListener<T>)

    fun <T> unsubscribeClassListener(listener: BatchEventListener<T>)

    fun addNotifyListener(listener: EventCallback2<ChatPayloadImpl>)

    fun addKickListener(listener: EventCallback2<ChatPayloadImpl>)

    /**
     * A null callback means the caller does not receive the ImCallbackData result.
     */
    fun fetchRoomState(roomId: String?, callback: ResultCallback<ImCallbackData>?)

    fun leaveRoom(roomId: String?)

    fun exitChatRoom(roomId: String?)

    fun fetchRoomMembers(roomId: String?, callback: ResultCallback<ImCallbackData>?)

    fun release()
}
