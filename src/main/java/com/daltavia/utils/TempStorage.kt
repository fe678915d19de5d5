/*
 * Values kept for the running process only (drafts and the like); saving null removes the key.
 */
package com.daltavia.utils

object TempStorage {
    private val values = HashMap<String, Any>()

    @JvmStatic
    fun save(key: String, value: Any?) {
        synchronized(values) {
            if (value == null) values.remove(key) else values[key] = value
        }
    }

    @JvmStatic
    fun get(key: String): Any? = synchronized(values) { values[key] }
}
