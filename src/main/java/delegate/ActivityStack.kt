/*
 * The app's screens as the app delegate tracks them: the activity in front.
 */
package delegate

import android.app.Activity
import app.delegate.AppDelegate

object ActivityStack {
    /** The activity in front, or null when none is. */
    @JvmStatic
    fun getCurrentActivity(): Activity? = AppDelegate.getCurrentContext()
}
