/*
 * Hands the events of every push vendor's service (notification arrived or clicked, pass-through
 * message, client id or token) to the registered listeners, tagged with the vendor, and keeps the
 * last client id of each vendor.
 */
package dispatch

import com.obrovan.base.push.bean.PushData
import com.obrovan.base.push.constant.PushServiceType
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import notification.PushNotification

class PushEventDispatcher private constructor() {

    interface Listener {
        fun onNotificationArrived(type: PushServiceType, notification: PushNotification?) {}
        fun onNotificationClicked(type: PushServiceType, notification: PushNotification?) {}
        fun onClientId(type: PushServiceType, clientId: String?, source: String) {}
        fun onMessageReceived(type: PushServiceType, data: PushData?) {}
    }

    private val listeners = CopyOnWriteArrayList<Listener>()
    private val clientIds = ConcurrentHashMap<PushServiceType, String>()

    fun addListener(listener: Listener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    /** The last client id or token the vendor's service reported, or null. */
    fun clientId(type: PushServiceType): String? = clientIds[type]

    fun onNotificationArrived(type: PushServiceType, notification: PushNotification?) =
        listeners.forEach { it.onNotificationArrived(type, notification) }

    fun onNotificationClicked(type: PushServiceType, notification: PushNotification?) =
        listeners.forEach { it.onNotificationClicked(type, notification) }

    fun onClientId(type: PushServiceType, clientId: String?, source: String) {
        if (!clientId.isNullOrEmpty()) clientIds[type] = clientId
        listeners.forEach { it.onClientId(type, clientId, source) }
    }

    fun onMessageReceived(type: PushServiceType, data: PushData?) =
        listeners.forEach { it.onMessageReceived(type, data) }

    companion object {
        @JvmStatic
        val instance = PushEventDispatcher()
    }
}
