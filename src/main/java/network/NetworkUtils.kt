/*
 * Network state checks on the platform's connectivity service.
 */
package network

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {

    /** True when the device has an active, connected network. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return cm.activeNetworkInfo?.isConnected == true
    }

    /** The same check for a context that may be missing: no context counts as not connected. */
    @JvmStatic
    fun isConnected(context: Context?): Boolean = context != null && isAvailable(context)

    /** The same check under the name the settings screens use. */
    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean = isConnected(context)

    /** The same check under the name the login module uses. */
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = isConnected(context)

    /** The same check under the name the me page's presenter calls it by. */
    @JvmStatic
    fun checkNetwork(context: Context?): Boolean = isConnected(context)

    /** Whether an activity can still show UI: there, and neither finishing nor destroyed. */
    @JvmStatic
    fun isActivityAlive(activity: android.app.Activity?): Boolean = util.ContextUtils.isActivityAlive(activity)

    /** Whether a fragment can still touch its page: added to a host whose activity is not finishing. */
    @JvmStatic
    fun isFragmentValid(fragment: androidx.fragment.app.Fragment?): Boolean {
        val activity = fragment?.activity ?: return false
        return fragment.isAdded && !fragment.isDetached && !activity.isFinishing && !activity.isDestroyed
    }
}
