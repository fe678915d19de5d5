/*
 * Data web pages keep on the device: each page's own JSON under its key, and the last JSON a page
 * handed the native side.
 */
package webhelper

import storage.StorageManager

object WebLocalData {
    private const val PREFIX = "web_local_data_"
    private const val KEY_NATIVE = "web_native_data"

    @JvmStatic
    fun saveLocalData(key: String?, json: String?) {
        if (key.isNullOrEmpty()) return
        StorageManager.getPrimaryStore().putString(PREFIX + key, json)
    }

    @JvmStatic
    fun getLocalData(key: String?): String =
        if (key.isNullOrEmpty()) "" else StorageManager.getPrimaryStore().getString(PREFIX + key)

    @JvmStatic
    fun updateNativeData(json: String?) {
        StorageManager.getPrimaryStore().putString(KEY_NATIVE, json)
    }

    @JvmStatic
    fun getNativeData(): String = StorageManager.getPrimaryStore().getString(KEY_NATIVE)
}
