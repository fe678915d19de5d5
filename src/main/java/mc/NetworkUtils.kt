/*
 * Whether the device is online, for a context that may be missing (no context counts as offline).
 */
package mc

import android.content.Context

object NetworkUtils {
    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean = network.NetworkUtils.isConnected(context)

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = network.NetworkUtils.isConnected(context)
}
