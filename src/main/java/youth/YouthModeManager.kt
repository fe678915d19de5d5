/*
 * Youth (teen) mode was turned off: the app tells its screens (CloseWelvoMexEvent), which resume
 * what youth mode held back, such as the location upload.
 */
package youth

import android.app.Activity
import com.daltavia.event.EventBusManager
import teenevent.CloseWelvoMexEvent

object YouthModeManager {
    @JvmStatic
    fun onYouthModeClosed(activity: Activity?) {
        EventBusManager.post(CloseWelvoMexEvent())
    }

    /** Youth (teen) mode: stored in the primary store; pop-ups stay away while it is on. */
    @JvmStatic
    fun isYouthMode(): Boolean = storage.StorageManager.getPrimaryStore().getBoolean("youth_mode", false)

    @JvmStatic
    fun setYouthMode(on: Boolean) {
        storage.StorageManager.getPrimaryStore().putBoolean("youth_mode", on)
    }
}
