/*
 * Names the stored settings: a setting is kept under its own name in the app's stores.
 */
package com.daltavia.utils

object PrefKeyHelper {
    /** The storage key of the setting [name]. */
    @JvmStatic
    fun getKey(name: String): String = name
}
