/*
 * Holds the push client id that each push service reported for this device, so the member's
 * pushes can be addressed to it; logout (by the member or a server kick-out) forgets them all.
 */
package client

import java.util.concurrent.ConcurrentHashMap

object PushClientManager {

    private val clientIds = ConcurrentHashMap<String, String>()

    @JvmStatic
    fun reportClientId(serviceType: String, clientId: String) {
        clientIds[serviceType] = clientId
    }

    @JvmStatic
    fun logout(isKickOut: Boolean) {
        clientIds.clear()
    }
}
