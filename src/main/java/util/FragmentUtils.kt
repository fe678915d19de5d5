/*
 * Whether a fragment can still show things: added, not detached, its activity alive.
 */
package util

import androidx.fragment.app.Fragment

object FragmentUtils {
    fun isAvailable(fragment: Fragment?): Boolean {
        val activity = fragment?.activity ?: return false
        return fragment.isAdded && !fragment.isDetached && !activity.isFinishing && !activity.isDestroyed
    }
}
