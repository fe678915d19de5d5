/*
 * Hands out the app's API service (ApiService on the configured server) to the factories that
 * build services on it.
 */
package module

import app.api.ApiService
import app.network3.NetworkManager

object ApiModule {
    @JvmStatic
    fun provide(): ApiService = NetworkManager.instance.createService(ApiService::class.java)
}
