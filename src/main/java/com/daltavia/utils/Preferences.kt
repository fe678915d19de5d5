/*
 * Per-key settings kept beside PreferenceUtils, in the same primary store: strings, longs and booleans, with
 * a Context that is only accepted.
 */
package com.daltavia.utils

import android.content.Context

object Preferences {
    @JvmStatic
    fun getString(context: Context?, key: String): String? = PreferenceUtils.getString(context, key)

    @JvmStatic
    fun putString(context: Context?, key: String, value: String?) = PreferenceUtils.putString(context, key, value)

    @JvmStatic
    fun getLong(context: Context?, key: String, default: Long): Long = PreferenceUtils.getLong(context, key, default)

    @JvmStatic
    fun putLong(context: Context?, key: String, value: Long) = PreferenceUtils.putLong(context, key, value)

    /** A feature switch stored under its name; off when absent. */
    @JvmStatic
    fun getFeatureFlag(context: Context?, key: String): Boolean = PreferenceUtils.getBoolean(context, key, false)

    @JvmStatic
    fun getBoolean(context: Context?, key: String): Boolean = PreferenceUtils.getBoolean(context, key)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = PreferenceUtils.putBoolean(key, value)

    @JvmStatic
    fun getString(context: Context?, key: String?, default: String?): String? =
        if (key == null) default else PreferenceUtils.getString(context, key, default)

    @JvmStatic
    fun putString(key: String, value: String?) = PreferenceUtils.putString(key, value)
}
