/*
 * The action tracker, reached as ActionTracker.tracker by the app.tracker callers.
 */
package app.tracker

import tracker.ActionTracker as CoreActionTracker

object ActionTracker {
    @JvmStatic
    val tracker: CoreActionTracker
        get() = CoreActionTracker

    @JvmStatic
    fun get(): CoreActionTracker = CoreActionTracker

    @JvmStatic
    fun getInstance(): CoreActionTracker = CoreActionTracker
}
