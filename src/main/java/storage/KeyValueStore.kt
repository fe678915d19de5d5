/*
 * The IM sync's saved cursors, kept in the member's key-value store (StorageManager's primary
 * store) under the keys the IM code names.
 */
package storage

object KeyValueStore {
    @JvmStatic
    fun putLong(key: String, value: Long) = StorageManager.getPrimaryStore().putLong(key, value)

    @JvmStatic
    fun getLong(key: String): Long = StorageManager.getPrimaryStore().getLong(key)
}
