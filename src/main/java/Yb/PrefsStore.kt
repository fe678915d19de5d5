/*
 * A KeyValueEditor over SharedPreferences; MMKV implements the same interface, so both backends
 * share it. A read of a key stored under another type gives the default.
 */
package Yb

import android.content.SharedPreferences

/**
 * Typed reads go straight to the SharedPreferences it is given, each through read, so a stored
 * value of the wrong type gives the default. Each write opens its own editor and calls apply, so
 * it lands in memory at once and on disk later, and several puts are never grouped into one
 * commit.
 */
open class PrefsStore(private val prefs: SharedPreferences) : KeyValueEditor {

    /**
     * Inline, so block runs in the caller. For example, if a key was written with putInt and is
     * then read with getString, prefs throws ClassCastException and the caller gets its default.
     */
    private inline fun <T> read(default: T, block: () -> T): T = try {
        block()
    } catch (e: ClassCastException) {
        default
    }

    /**
     * prefs can still answer null for a key that holds null, so that case also falls back to the
     * default.
     */
    override fun getString(key: String, default: String): String =
        read(default) { prefs.getString(key, default) ?: default }

    override fun getBoolean(key: String, default: Boolean) = read(default) { prefs.getBoolean(key, default) }
    override fun getInt(key: String, default: Int) = read(default) { prefs.getInt(key, default) }
    override fun getLong(key: String, default: Long) = read(default) { prefs.getLong(key, default) }
    override fun getFloat(key: String, default: Float) = read(default) { prefs.getFloat(key, default) }

    /**
     * On the platform SharedPreferences, a null value removes the key, as remove does.
     */
    override fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()
    override fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
    override fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()
    override fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()
    override fun putFloat(key: String, value: Float) = prefs.edit().putFloat(key, value).apply()
    override fun remove(key: String) = prefs.edit().remove(key).apply()
}
