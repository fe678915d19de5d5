/*
 * Implements the integer store by delegating every read and write to the storage manager's
 * secondary store, fetched anew on each call.
 */
package app.storage

import storage.StorageManager

class SharedIntPreferenceStore : IntPreferenceStore {
    override fun putInt(key: String, value: Int) {
        StorageManager.getSecondaryStore().putInt(key, value)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return StorageManager.getSecondaryStore().getInt(key, defaultValue)
    }
}
