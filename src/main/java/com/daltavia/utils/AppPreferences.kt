/*
 * Wraps PreferenceUtils so callers pass only a key. Every read and write uses the application
 * context from AppContextHolder, and missing values fall back to false or an empty string.
 */
package com.daltavia.utils

import com.obrovan.core.common.utils.AppContextHolder

/**
 * Reads and writes key-value pairs in the app preferences using the application context.
 */
object AppPreferences {

    /**
     * An absent key reads as false; use getBooleanOrDefault for a different fallback.
     */
    @JvmStatic
    fun getBoolean(key: String?): Boolean = getBooleanOrDefault(key, false)

    @JvmStatic
    fun getBooleanOrDefault(key: String?, default: Boolean): Boolean =
        PreferenceUtils.getBoolean(AppContextHolder.getContext(), key.orEmpty(), default)

    @JvmStatic
    fun getString(key: String?): String = PreferenceUtils.getString(AppContextHolder.getContext(), key.orEmpty(), "").orEmpty()

    /**
     * Writes go straight to the store, so each write answers true.
     */
    @JvmStatic
    fun putInt(key: String?, value: Int): Boolean = PreferenceUtils.putInt(AppContextHolder.getContext(), key.orEmpty(), value).let { true }

    @JvmStatic
    fun putLong(key: String?, value: Long): Boolean = PreferenceUtils.putLong(AppContextHolder.getContext(), key.orEmpty(), value).let { true }

    @JvmStatic
    fun putString(key: String?, value: String?): Boolean =
        PreferenceUtils.putString(AppContextHolder.getContext(), key.orEmpty(), value).let { true }

    @JvmStatic
    fun putBoolean(key: String?, value: Boolean): Boolean =
        PreferenceUtils.putBoolean(AppContextHolder.getContext(), key.orEmpty(), value).let { true }

    /** The stored text, or null when the key was never written. */
    @JvmStatic
    fun getString2(key: String?): String? =
        if (PreferenceUtils.contains(key.orEmpty())) PreferenceUtils.getString(AppContextHolder.getContext(), key.orEmpty(), null) else null
}
