/*
 * The app's version name and whether a network is connected.
 */
package toolkit

import android.content.Context
import android.net.ConnectivityManager

object AppUtils {
    @JvmStatic
    fun getVersionName(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }

    @JvmStatic
    fun isConnected(context: Context): Boolean {
        // A missing connectivity service counts as offline; with no active network, the safe call
        // yields null, which also gives false.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo?.isConnected == true
    }
}
