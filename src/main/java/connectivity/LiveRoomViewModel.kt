/*
 * Connection checks made before a login request: whether the system routes HTTP through a proxy
 * (the app then warns that it may not work) and whether any network is up.
 */
package connectivity

import android.content.Context
import common.NetworkUtils

object LiveRoomViewModel {
    @JvmStatic
    fun isProxy(context: Context?): Boolean = !System.getProperty("http.proxyHost").isNullOrEmpty()

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = NetworkUtils.isNetworkAvailable(context)
}
