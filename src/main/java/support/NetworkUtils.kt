/*
 * Whether the device is online before a list reloads (no context counts as offline).
 */
package support

import android.content.Context

object NetworkUtils {
    @JvmStatic
    fun checkNetwork(context: Context?): Boolean = network.NetworkUtils.isConnected(context)
}
