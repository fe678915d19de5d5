/*
 * Storage settings given at start: the backend type and the two store ids.
 */
package storageconfig

import Wb.StoreMode

class StorageConfig {
    var type: StorageType = StoreMode.MMKV
    var ids = StorageIds("default", "default")

    fun mode(): StoreMode = type
}
