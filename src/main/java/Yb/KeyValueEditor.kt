/*
 * A key-value store: typed reads with defaults, typed writes, and put(key, value) that picks the
 * write by the value's type (null removes the key, other types are stored as their text).
 */
package Yb

interface KeyValueEditor {

    fun getString(key: String, default: String): String
    fun getString(key: String): String = getString(key, "")

    fun getBoolean(key: String, default: Boolean): Boolean
    fun getBoolean(key: String): Boolean = getBoolean(key, false)

    fun getInt(key: String, default: Int): Int
    fun getInt(key: String): Int = getInt(key, 0)

    fun getLong(key: String, default: Long): Long
    fun getLong(key: String): Long = getLong(key, 0L)

    fun getFloat(key: String, default: Float): Float
    fun getFloat(key: String): Float = getFloat(key, 0f)

    fun putString(key: String, value: String?)
    fun putBoolean(key: String, value: Boolean)
    fun putInt(key: String, value: Int)
    fun putLong(key: String, value: Long)

    /** Stores value, or 0 when there is none. */
    fun putLong(key: String, value: Long?) = putLong(key, value ?: 0L)
    fun putFloat(key: String, value: Float)
    fun remove(key: String)

    fun put(key: String, value: Any?) {
        when (value) {
            null -> remove(key)
            is String -> putString(key, value)
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            else -> putString(key, value.toString())
        }
    }

    /** The stored flag, false when absent. */
    fun readBoolean(key: String): Boolean = getBoolean(key, false)

    fun getStringOrDefault(key: String, default: String): String = getString(key, default)
}
