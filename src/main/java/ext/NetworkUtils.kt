/*
 * The home tab's checks: whether the device is online, and whether a fragment is still attached
 * to a live activity.
 */
package ext

import android.content.Context
import androidx.fragment.app.Fragment

object NetworkUtils {
    @JvmStatic
    fun isConnected(context: Context?): Boolean = network.NetworkUtils.isConnected(context)

    @JvmStatic
    fun isFragmentAlive(fragment: Fragment?): Boolean = common.NetworkUtils.isActivityAlive(fragment)
}
