/*
 * Holds the push client id that each push service reported for this device, so the member's
 * pushes can be addressed to it; logout (by the member or a server kick-out) forgets them all.
 * Getui's id is also kept in the primary store as "getui_cid", which member creation sends as
 * push_id and the web page reads through getGetuiCid.
 */
package client

import storage.StorageManager
import java.util.concurrent.ConcurrentHashMap

object PushClientManager {

    private val clientIds = ConcurrentHashMap<String, String>()

    @JvmStatic
    fun reportClientId(serviceType: String, clientId: String) {
        clientIds[serviceType] = clientId
        if (serviceType == "getui" && clientId.isNotEmpty()) StorageManager.primaryStore.putString("getui_cid", clientId)
    }

    @JvmStatic
    fun logout(isKickOut: Boolean) {
        clientIds.clear()
    }
}
