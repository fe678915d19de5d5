/*
 * The installed build of the app: version name and code, as the version check sends them.
 */
package com.obrovan.core.common.utils

object AppInfoUtil {
    /** The app's name as the launcher shows it. */
    @JvmStatic
    fun getAppName(): String {
        val context = AppContextHolder.get()
        return context.applicationInfo.loadLabel(context.packageManager).toString()
    }

    @JvmStatic
    fun getBuildInfo(): String {
        val context = AppContextHolder.get()
        return try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            "${info.versionName}(${info.longVersionCode})"
        } catch (e: Exception) {
            ""
        }
    }
}
