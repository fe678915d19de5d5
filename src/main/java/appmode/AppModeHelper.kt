/*
 * Restricted mode (the youth/review mode) turns off pop-ups such as the update and reception
 * dialogs; it is stored in the primary store under "restricted_mode".
 */
package appmode

import storage.StorageManager

object AppModeHelper {
    @JvmStatic
    fun isRestrictedMode(): Boolean = StorageManager.getPrimaryStore().getBoolean("restricted_mode", false)

    @JvmStatic
    fun setRestrictedMode(on: Boolean) {
        StorageManager.getPrimaryStore().putBoolean("restricted_mode", on)
    }
}
