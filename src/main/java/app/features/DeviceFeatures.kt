/*
 * Gathers a few device and system traits off the calling thread, joins them into one
 * comma-separated line, encrypts it and hands the result to the caller's callback. fetchPlFeats is
 * the entry point. getFeatures reads each trait, orDefault swaps null or blank readings for
 * fallbacks, and encrypt passes the joined line to FeatureEncryptor.
 */
package app.features

import android.content.Context
import com.obrovan.rs.bean.AppMetaBean
import crypto.FeatureEncryptor
import logging.LogConfig
import util.ApkUtils
import util.Logger
import util.ShellUtils
import util.ThreadUtils
import java.io.File

object DeviceFeatures {

    private val tag = DeviceFeatures::class.java.simpleName

    /** Builds a comma-separated feature line; commas inside each value are removed. */
    private fun getFeatures(context: Context?): String {

        // Stripping commas from each value keeps the line at exactly four fields, so it can be
        // split on commas.
        val dalvikVmNativeBridge = ShellUtils.exec("getprop ro.dalvik.vm.native.bridge").orDefault("-1").replace(",", "")

        var libnb = false
        try {
            // An exception from the file check leaves libnb false, the same as a missing file.
            libnb = File("/system/lib/libnb.so").exists()
        } catch (e: Exception) {
            // treated as absent
        }
        val codeInfo: AppMetaBean? = ApkUtils.getAppMeta("/system/framework/framework-res.apk")
        val organization = codeInfo?.organization.orDefault("unknown").replace(",", "")

        val appInfo = ApkUtils.getAppInfo(context).orDefault("null").replace(",", "")

        // Example: a blank property, no file, no metadata and blank app info give
        // "-1,false,unknown,null".
        return "$dalvikVmNativeBridge,$libnb,$organization,$appInfo"

    }

    @JvmStatic
    fun fetchPlFeats(context: Context?, callback: ((features: String?) -> Unit)?) {

        if (context == null) {
            callback?.invoke(null)
            return
        }
        // The callback is invoked from inside this async block, after reading and encrypting.
        ThreadUtils.runAsync {
            val features = getFeatures(context)
            val logger: Logger = LogConfig.logger
            logger.i(tag, "getPlFeats :: features = $features")
            val encrypt = encrypt(features)
            logger.i(tag, "getPlFeats :: encrypt = $encrypt")
            callback?.invoke(encrypt)
        }
    }

    private fun String?.orDefault(defaultValue: String) = when {
        this == null -> defaultValue
        this.isBlank() -> defaultValue
        else -> this
    }

    private fun encrypt(source: String?): String {
        // A null source is encrypted as an empty string.
        return FeatureEncryptor.encrypt(source ?: "")
    }
}
