/*
 * Where a room entry came from, for the apply-mic attribution: the key of the page that sent the
 * user into a room (member profile, its living-hint dialog, ...). EventTracker holds the key set
 * last; PreferenceUtils.saveScene stores it per scene id under "pref_key_save_apply_mic_scene".
 */
package liveentry

object EventTrack {
    enum class EventKey {
        MEMBER_DETAIL,
        MEMBER_LIVING_DIALOG,
        MAIN_HOME,
        /** The reception (matchmaker link-up) screen after registration. */
        RECEPTION,
        /** A mic taken by accepting the host's invite. */
        AUTO_MIC
    }

    @JvmStatic
    fun getInstance(): EventTracker = EventTracker.getInstance()

    class EventTracker private constructor() {
        @Volatile
        var eventKey: EventKey? = null
            private set

        fun setEventKey(key: EventKey?) {
            eventKey = key
        }

        fun trackEvent(key: EventKey?) = setEventKey(key)

        fun track(key: EventKey?) = setEventKey(key)

        companion object {
            private val instance = EventTracker()

            @JvmStatic
            fun getInstance(): EventTracker = instance

            @JvmStatic
            fun instance(): EventTracker = instance
        }
    }
}
