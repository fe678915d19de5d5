/*
 * Int read with 0 for a missing key, for counters kept in a key-value store.
 */
@file:JvmName("KeyValueExt")

package keyvalue

import Yb.KeyValueEditor

fun KeyValueEditor.getIntValue(key: String): Int = getInt(key, 0)
