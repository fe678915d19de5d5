/*
 * Whether another app is installed on the device.
 */
package com.daltavia.utils

import android.content.Context
import android.content.pm.PackageManager

/**
 * Asks the package manager for the package's info and treats a failed lookup as not installed.
 */
object PackageUtils {
    @JvmStatic
    fun isInstalled(context: Context?, packageName: String): Boolean {
        if (context == null) return false
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
