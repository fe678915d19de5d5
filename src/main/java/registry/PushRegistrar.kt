/*
 * Keeps the registered PushCallbacks and hands them each push and client id that the push
 * services deliver. Registering the same callback twice keeps one entry.
 */
package registry

import callback.PushCallback
import com.obrovan.base.push.bean.PushData
import com.obrovan.base.push.constant.PushServiceType
import java.util.concurrent.CopyOnWriteArraySet

object PushRegistrar {

    private val callbacks = CopyOnWriteArraySet<PushCallback>()

    @JvmStatic
    fun register(callback: PushCallback) {
        callbacks.add(callback)
    }

    @JvmStatic
    fun unregister(callback: PushCallback) {
        callbacks.remove(callback)
    }

    @JvmStatic
    fun onReceivedPush(serviceType: PushServiceType, pushData: PushData?) {
        callbacks.forEach { it.onReceivedPush(serviceType, pushData) }
    }

    @JvmStatic
    fun onReceivedClientId(serviceType: PushServiceType, clientId: String?) {
        callbacks.forEach { it.onReceivedClientId(serviceType, clientId) }
    }
}
