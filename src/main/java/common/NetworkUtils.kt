/*
 * Checks the screens make before they touch the UI or the network: whether a fragment, dialog,
 * activity or context can still show UI (isActivityAlive / isContextValid), and whether the
 * device is online (checkNetwork / isConnected / isNetworkConnected, taking a context or a
 * fragment).
 */
package common

import android.app.Dialog
import android.content.Context
import androidx.fragment.app.Fragment
import util.ContextUtils

object NetworkUtils {
    private fun contextOf(owner: Any?): Context? = when (owner) {
        is Fragment -> if (owner.isAdded) owner.context else null
        is Dialog -> owner.context
        is Context -> owner
        else -> null
    }

    @JvmStatic
    fun isActivityAlive(owner: Any?): Boolean = contextOf(owner)?.let { ContextUtils.isValid(it) } == true

    @JvmStatic
    fun isContextValid(owner: Any?): Boolean = isActivityAlive(owner)

    @JvmStatic
    fun isActivityValid(owner: Any?): Boolean = isActivityAlive(owner)

    @JvmStatic
    fun isNetworkConnected(owner: Any?): Boolean = network.NetworkUtils.isConnected(contextOf(owner))

    @JvmStatic
    fun checkNetwork(context: Context?): Boolean = network.NetworkUtils.isConnected(context)

    @JvmStatic
    fun isConnected(context: Context?): Boolean = network.NetworkUtils.isConnected(context)

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = network.NetworkUtils.isConnected(context)

    @JvmStatic
    fun isNetworkAvailable(owner: Any?): Boolean = isNetworkConnected(owner)

    /** Network check taking a fragment or context (the 1v1 video stage's more-buttons guard). */
    @JvmStatic
    fun isValid(owner: Any?): Boolean = isNetworkConnected(owner)
}

/** The same online check as a context extension (the seat views' click guards). */
fun Context.checkNetwork(): Boolean = NetworkUtils.checkNetwork(this)
