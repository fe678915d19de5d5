/*
 * The scene a member entered a room from (the key later events such as a mic apply are tracked
 * under): the last key set stays current until another one is set.
 */
package scene

object EventTrack {
    enum class EventKey { MAIN_CUPID }

    class EventTracker private constructor() {
        var currentKey: EventKey? = null
            private set

        fun setCurrentKey(key: EventKey?) {
            currentKey = key
        }

        companion object {
            private val instance = EventTracker()

            @JvmStatic
            fun getInstance(): EventTracker = instance
        }
    }
}
