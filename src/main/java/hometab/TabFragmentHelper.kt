/*
 * After a bottom tab change, tells each tab page whether it is the one now shown: the selected
 * page is resumed to RESUMED, the hidden ones are capped at STARTED.
 */
package hometab

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

object TabFragmentHelper {
    private val TAB_TAGS = listOf("home", "live_love", "moment", "msg", "me", "match", "visitor")

    @JvmStatic
    fun update(fragmentManager: FragmentManager, currentTag: String?) {
        if (fragmentManager.isStateSaved || fragmentManager.isDestroyed) return
        val transaction = fragmentManager.beginTransaction()
        var changed = false
        for (tag in TAB_TAGS) {
            val fragment = fragmentManager.findFragmentByTag(tag) ?: continue
            val state = if (tag == currentTag) Lifecycle.State.RESUMED else Lifecycle.State.STARTED
            transaction.setMaxLifecycle(fragment, state)
            changed = true
        }
        if (changed) transaction.commitAllowingStateLoss()
    }
}
