/*
 * Device facts for settings that depend on the phone model.
 */
package com.obrovan.base.util.utils

import android.content.Context
import android.os.Build
import android.provider.Settings

object DeviceUtil {
    /** Device-id settings delivered with the v3 module config (device_id_config). */
    class IdConfig {
        var enableFakeId: Boolean = false
        var fakeIdPrefix: String = ""
        var oaidCert: String = ""
    }

    @JvmStatic
    val idConfig = IdConfig()

    /** Changes the device-id settings in place. */
    @JvmStatic
    fun updateConfig(block: IdConfig.() -> Unit) {
        idConfig.block()
    }

    /** The Android id (the same value as getDeviceId). */
    @JvmStatic
    fun getAndroidId(context: Context?): String = getDeviceId(context)

    /** The device's Android id ("" without a context or when the system gives none). */
    @JvmStatic
    fun getDeviceId(context: Context?): String =
        context?.let { Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID) } ?: ""

    /** The device's OAID; the OAID SDK (MSA) is not in this build, so none is read and it is "". */
    @JvmStatic
    fun getOaid(): String = ""

    @JvmStatic
    fun getDeviceModel(): String = Build.MODEL ?: ""

    /**
     * Whether an Alipay result must wait a moment before it is handled (AliPayHelper); no device
     * is known here to need it.
     */
    @JvmStatic
    fun needDelayPayResult(): Boolean = false

    @JvmStatic
    fun getModel(): String = getDeviceModel()

    /** Maker, model and Android release, as the version check sends them. */
    @JvmStatic
    fun getDeviceInfo(): String = "${Build.MANUFACTURER} ${Build.MODEL} Android ${Build.VERSION.RELEASE}"

    /**
     * Whether a permission hint opens the system's app details page (present on every maker's
     * Android) rather than a maker's own permission editor.
     */
    @JvmStatic
    fun shouldOpenAppDetailsSettings(): Boolean = true

    @JvmStatic
    fun shouldUseAppDetailsSettings(): Boolean = shouldOpenAppDetailsSettings()
}
