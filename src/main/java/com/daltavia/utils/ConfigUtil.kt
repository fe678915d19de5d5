/*
 * Reads the cached remote configuration and small preference flags.
 */
package com.daltavia.utils

import android.content.Context
import com.daltavia.model.config.V3Configuration

object ConfigUtil {

    @JvmStatic
    fun getConfig(): V3Configuration? = ConfigHolder.getV3Configuration()

    /** The base configuration (friend request price and the like). */
    fun getConfiguration(context: Context?): com.daltavia.model.config.ConfigurationModel? = ConfigHolder.getConfiguration()

    @JvmStatic
    fun getConfigNotNull(): V3Configuration = getConfig() ?: V3Configuration()

    @JvmStatic
    fun getBoolean(context: Context?, key: String): Boolean = PreferenceUtils.getBoolean(context, key)

    @JvmStatic
    fun putBoolean(context: Context?, key: String, value: Boolean) = PreferenceUtils.putBoolean(context, key, value)

    @JvmStatic
    fun putString(context: Context?, key: String, value: String?) = PreferenceUtils.putString(context, key, value)
}
