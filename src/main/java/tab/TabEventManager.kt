/*
 * Counts the prompt events that each bottom tab raised in this run (the me tab reports its
 * upload-avatar prompts here) and tracks each report as an event named after the tab.
 */
package tab

import zj.SensorsTracker
import java.util.concurrent.ConcurrentHashMap

class TabEventManager private constructor() {

    enum class Tab(val value: String) {
        HOME_TAB("home_tab"),
        LIVE_TAB("live_tab"),
        MSG_TAB("msg_tab"),
        ME_TAB("me_tab")
    }

    private val counts = ConcurrentHashMap<Tab, Int>()

    fun report(tab: Tab) {
        counts[tab] = getCount(tab) + 1
        SensorsTracker.track("tab_event_${tab.value}")
    }

    fun getCount(tab: Tab): Int = counts[tab] ?: 0

    companion object {
        private val manager = TabEventManager()

        @JvmStatic
        fun getInstance(): TabEventManager = manager
    }
}
