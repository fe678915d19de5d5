/*
 * The action tracker as the app.* callers reach it (ActionTracker.tracker()): one event under a
 * path, with values of any type (sent as text; null values left out).
 */
package app.tracking

object ActionTracker {
    @JvmStatic
    fun tracker(): ActionTracker = this

    fun track(path: String, fill: HashMap<String, Any?>.() -> Unit) {
        val params = HashMap<String, Any?>().apply(fill)
        tracker.ActionTracker.track(path, params.mapValues { it.value?.toString() })
    }
}
