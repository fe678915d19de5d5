/*
 * The distribution channel of this build, read from the application meta-data "CHANNEL"
 * ("official" when absent).
 */
package channel

import android.content.Context
import android.content.pm.PackageManager

object ChannelUtil {
    @JvmStatic
    fun getChannel(context: Context): String = try {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        info.metaData?.get("CHANNEL")?.toString() ?: "official"
    } catch (e: Exception) {
        "official"
    }
}
