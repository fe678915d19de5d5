/*
 * Keeps the registered PushCallbacks and hands them each push message and client id that the push
 * services deliver through PushEventDispatcher. Registering the same callback twice keeps one
 * entry.
 */
package registry

import callback.PushCallback
import com.obrovan.base.push.bean.PushData
import com.obrovan.base.push.constant.PushServiceType
import dispatch.PushEventDispatcher
import java.util.concurrent.CopyOnWriteArraySet

object PushRegistrar : PushEventDispatcher.Listener {

    private val callbacks = CopyOnWriteArraySet<PushCallback>()

    @JvmStatic
    fun register(callback: PushCallback) {
        PushEventDispatcher.instance.addListener(this)
        callbacks.add(callback)
    }

    @JvmStatic
    fun unregister(callback: PushCallback) {
        callbacks.remove(callback)
    }

    override fun onMessageReceived(type: PushServiceType, data: PushData?) {
        callbacks.forEach { it.onReceivedPush(type, data) }
    }

    override fun onClientId(type: PushServiceType, clientId: String?, source: String) {
        callbacks.forEach { it.onReceivedClientId(type, clientId) }
    }
}
