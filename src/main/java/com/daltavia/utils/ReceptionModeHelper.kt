/*
 * Whether the member works in reception mode (a matchmaker receiving guests); the flag is stored
 * in the primary store under "reception_mode".
 */
package com.daltavia.utils

import storage.StorageManager

object ReceptionModeHelper {
    @JvmStatic
    fun isReceptionMode(): Boolean = StorageManager.getPrimaryStore().getBoolean("reception_mode", false)

    @JvmStatic
    fun setReceptionMode(enabled: Boolean) {
        StorageManager.getPrimaryStore().putBoolean("reception_mode", enabled)
    }
}
