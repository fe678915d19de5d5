/*
 * Retrofit services on a given base URL through NetworkManager, with the basic client (no token
 * handling) or the full one.
 */
package api

import app.network3.NetworkManager

object ApiFactory {
    enum class ClientType { BASIC, FULL }

    @JvmStatic
    fun <T> create(baseUrl: String, type: ClientType, clazz: Class<T>): T =
        NetworkManager.createService(baseUrl, NetworkManager.ClientType.valueOf(type.name), clazz)
}
