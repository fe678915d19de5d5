/*
 * Named events of the love rooms, tracked through the app's event tracker (zj.EventTracker).
 */
package track

object EventTrack {
    enum class EventKey(val event: String) {
        LOVE_VIDEO_BRARINEX("love_video_brarinex")
    }

    class EventTracker private constructor() {
        fun track(key: EventKey) = zj.EventTracker.createEvent(key.event).commit()

        companion object {
            private val tracker = EventTracker()

            @JvmStatic
            fun instance(): EventTracker = tracker
        }
    }
}
