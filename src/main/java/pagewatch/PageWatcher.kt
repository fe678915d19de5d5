/*
 * Remembers which page (fragment class) was resumed last, for the reports that name the current
 * page.
 */
package pagewatch

import androidx.fragment.app.Fragment

object PageWatcher {
    @Volatile
    var currentPage: String? = null
        private set

    @JvmStatic
    fun onFragmentResume(fragment: Fragment) {
        currentPage = fragment.javaClass.simpleName
    }
}
