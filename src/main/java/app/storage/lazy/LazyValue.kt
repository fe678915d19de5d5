/*
 * A list computed on first use (by compute) and kept; subclasses may report emptiness their own way.
 */
package app.storage.lazy

import app.common.Action
import app.model.Item
import app.storage.StorageManager

open class LazyValue(storageManager: StorageManager, compute: Action<out List<Item>>) {
    val value: List<Item> by lazy { compute.invoke() }

    open fun isEmpty(): Boolean = value.isEmpty()
}
