/*
 * The distribution channel the app was built for, from the manifest's meta-data "channel" (default
 * "official"), and the channel key reported to the server ("channel_key", default the channel).
 */
package com.obrovan.core.common.utils

import android.content.pm.PackageManager

object ChannelUtils {

    private fun metaData(name: String): String? = runCatching {
        val context = AppContextHolder.get()
        @Suppress("DEPRECATION")
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get(name)?.toString()
    }.getOrNull()

    @JvmStatic
    fun getChannel(): String = metaData("channel") ?: "official"

    @JvmStatic
    fun getChannelKey(): String = metaData("channel_key") ?: getChannel()
}
