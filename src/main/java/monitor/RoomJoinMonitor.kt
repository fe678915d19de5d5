/*
 * Watches how joining a room's channels ends, per scene (the room kind) and source (the RTC or IM
 * service joined): each outcome is logged and kept as the scene's last result.
 */
package monitor

import android.content.Context
import com.daltavia.utils.LogUtils2

class RoomJoinMonitor private constructor() {
    enum class Scene { SMALL_TEAM, VIDEO_ROOM, AUDIO_ROOM }

    enum class Source { AGORA, IM }

    /** The last outcome per scene and source: null for success, else the failure text. */
    private val lastResults = HashMap<String, String?>()

    fun onSuccess(scene: Scene, source: Source) {
        lastResults["$scene/$source"] = null
        LogUtils2.i(TAG, "join success :: scene = $scene, source = $source")
    }

    fun onFailure(scene: Scene, source: Source, reason: String?) {
        lastResults["$scene/$source"] = reason ?: ""
        LogUtils2.w(TAG, "join failure :: scene = $scene, source = $source, reason = $reason")
    }

    /** True when the last join of the scene through the source failed. */
    fun isFailed(scene: Scene, source: Source): Boolean = lastResults["$scene/$source"] != null

    companion object {
        private const val TAG = "RoomJoinMonitor"
        private val instance = RoomJoinMonitor()

        @JvmStatic
        fun get(context: Context): RoomJoinMonitor = instance
    }
}
