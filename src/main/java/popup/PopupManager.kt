/*
 * Shows the pop-ups that wait for a screen: each registered check runs once against the activity
 * that asks, and stays queued if it returns false (not shown yet).
 */
package popup

import android.app.Activity

object PopupManager {
    private val pending = ArrayList<(Activity) -> Boolean>()

    @JvmStatic
    fun register(check: (Activity) -> Boolean) {
        pending.add(check)
    }

    @JvmStatic
    fun checkPopup(activity: Activity?) {
        if (activity == null || activity.isFinishing) return
        pending.removeAll { it(activity) }
    }
}
