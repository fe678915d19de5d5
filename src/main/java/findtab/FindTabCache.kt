/*
 * The find-love category tabs of this process (the list the server gave last, or the one a screen
 * restored from its saved state). The find-love screens read it to build their tab rows and the
 * room lists read it to name the tab a room was entered from.
 */
package findtab

import com.daltavia.ui.home.bean.FindTabBean

class FindTabCache private constructor() {

    /** The tabs held now; null until a screen sets them. */
    @Volatile
    var findTabs: List<FindTabBean>? = null

    companion object {
        @JvmStatic
        val instance = FindTabCache()

        @JvmStatic
        fun getTabs(): List<FindTabBean>? = instance.findTabs

        @JvmStatic
        fun setTabs(tabs: List<FindTabBean>?) {
            instance.findTabs = tabs
        }
    }
}
