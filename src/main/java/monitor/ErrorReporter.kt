/*
 * Reports a named fault (for one, a chat bubble asked for with an empty member id) to the APM
 * monitor as an "error" count of one.
 */
package monitor

import tracker.ActionTracker

object ErrorReporter {

    @JvmStatic
    fun report(name: String) {
        ActionTracker.getMonitor().trackApmMonitor("error", name, "1") {}
    }

    /** The same count, with the fault's message beside its name. */
    @JvmStatic
    fun report(name: String, message: String?) {
        ActionTracker.getMonitor().trackApmMonitor("error", name, "1") { put("message", message.orEmpty()) }
    }
}
