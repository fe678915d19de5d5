/*
 * The IM module's way to the server: whether the device is online, and the Retrofit service of a
 * given interface on the app's network stack (NetworkManager, the configured server address).
 */
package api

import app.delegate.AppDelegate
import app.network3.NetworkManager
import network.NetworkUtils

object ApiManager {
    @JvmStatic
    fun isConnected(): Boolean = NetworkUtils.isConnected(AppDelegate.getApplicationContext())

    @JvmStatic
    fun <T> getService(clazz: Class<T>): T? = NetworkManager.createService(clazz)
}
