/*
 * Records when named moments of a session happened (wall-clock ms), keyed by Key.value, so later
 * code can tell whether and when one occurred (e.g. the love-video call ran short of roses).
 */
package timing

import java.util.concurrent.ConcurrentHashMap

object TimingRecorder {
    enum class Key(val value: String) {
        LOVE_VIDEO_ROSE_NO_ENOUGH_TIMEING("love_video_rose_no_enough_timing")
    }

    private val times = ConcurrentHashMap<String, Long>()

    @JvmStatic
    fun record(key: String) {
        times[key] = System.currentTimeMillis()
    }

    /** When key was last recorded, or null if never. */
    @JvmStatic
    fun lastTime(key: String): Long? = times[key]
}
