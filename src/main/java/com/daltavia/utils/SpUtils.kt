/*
 * A second small settings store (StorageManager's secondary store), for flags that outlive the
 * login, such as which first-time guides were shown.
 */
package com.daltavia.utils

import android.content.Context
import storage.StorageManager

object SpUtils {
    @JvmStatic
    fun putInt(key: String, value: Int) = StorageManager.secondaryStore.putInt(key, value)

    @JvmStatic
    fun getBoolean(context: Context?, key: String): Boolean = StorageManager.secondaryStore.getBoolean(key, false)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = StorageManager.secondaryStore.putBoolean(key, value)
}
