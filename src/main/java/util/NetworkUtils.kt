/*
 * Process and network helpers: whether the device is online, the name of the process the code runs in, and whether it is the app's main
 * process (named after the package) rather than a service process such as ":pushservice".
 */
package util

import android.app.Application
import android.content.Context

object NetworkUtils {

    /** Whether the device has a usable network connection. */
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = common.NetworkUtils.isNetworkAvailable(context)

    /** Same check as isNetworkAvailable (the member detail pages ask before touching the toolbar). */
    @JvmStatic
    fun checkNetwork(context: Context?): Boolean = isNetworkAvailable(context)

    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean = isNetworkAvailable(context)

    @JvmStatic
    fun getProcessName(): String = Application.getProcessName() ?: ""

    @JvmStatic
    fun currentProcessName(): String = getProcessName()

    @JvmStatic
    fun isMainProcess(context: Context): Boolean = getProcessName() == context.packageName

    /** Whether the context can still show UI (a finishing or destroyed activity cannot). */
    @JvmStatic
    fun isContextValid(context: Context?): Boolean = ContextUtils.isValid(context)
}
