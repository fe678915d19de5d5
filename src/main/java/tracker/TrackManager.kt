/*
 * Builds a tracked event from a path and properties of any type (written as text) and sends it
 * through the action tracker.
 */
package tracker

class TrackManager private constructor() {

    class Params {
        internal val map = HashMap<String, String>()

        fun put(key: String, value: Any?) {
            map[key] = value.toString()
        }
    }

    fun track(path: String, fill: Params.() -> Unit) {
        val params = Params().apply(fill)
        ActionTracker.get().track(path, params.map)
    }

    companion object {
        private val instance = TrackManager()

        @JvmStatic
        fun get(): TrackManager = instance
    }
}
