/*
 * Steps of the go-on-mic funnel that the room's system invite and the PK auto mic record, one
 * analytics event per step under /live/funnel/<step> (as funnel.FunnelTracker records the others).
 */
package eventtrack

import tracker.ActionTracker

object EventTrack {
    enum class EventKey(val key: String) {
        ACCEPT_SYSTEM_INROOM_INVITE_DIALOG("accept_system_inroom_invite_dialog"),
        AUTO_MIC("auto_mic"),
    }

    class EventTracker private constructor() {
        fun track(key: EventKey) {
            ActionTracker.track("/live/funnel/${key.key}") {}
        }

        companion object {
            private val instance = EventTracker()

            @JvmStatic
            fun getInstance(): EventTracker = instance
        }
    }

    @JvmStatic
    fun getInstance(): EventTrack = this

    fun trackEvent(key: EventKey) = EventTracker.getInstance().track(key)
}
