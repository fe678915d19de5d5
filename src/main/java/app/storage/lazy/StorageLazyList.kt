/*
 * Hands the storage manager and list-producing action to LazyValue, and overrides isEmpty to false
 * whatever the list holds.
 */
package app.storage.lazy

import app.common.Action
import app.model.Item
import app.storage.StorageManager

class StorageLazyList constructor(
	storageManager: StorageManager,
	compute: Action<out List<Item>>
) : LazyValue(storageManager, compute) {

	override fun isEmpty() = false // always reported as non-empty
}
