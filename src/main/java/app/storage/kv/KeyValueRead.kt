/*
 * Reads a flag from one of the app's key-value stores, false when it was never written.
 */
package app.storage.kv

import Yb.KeyValueEditor

fun KeyValueEditor.getBoolean(key: String): Boolean = getBoolean(key, false)
