/*
 * The app-wide (secondary) key-value store under the short name some callers use.
 */
package storage

import Yb.KeyValueEditor

val sStore: KeyValueEditor get() = StorageManager.secondaryStore
