/*
 * Device facts for settings that depend on the phone model.
 */
package com.obrovan.base.util.utils

import android.os.Build

object DeviceUtil {
    @JvmStatic
    fun getDeviceModel(): String = Build.MODEL ?: ""

    @JvmStatic
    fun getModel(): String = getDeviceModel()

    /** Maker, model and Android release, as the version check sends them. */
    @JvmStatic
    fun getDeviceInfo(): String = "${Build.MANUFACTURER} ${Build.MODEL} Android ${Build.VERSION.RELEASE}"
}
