/*
 * Records which IM channel a room's chat room is joined through, per room kind, and logs it.
 */
package roomtrack

import android.content.Context
import com.daltavia.utils.LogUtils2

class RoomTracker private constructor() {
    enum class Scene { SMALL_TEAM, VIDEO_ROOM, AUDIO_ROOM }

    enum class ImChannel { NIM, OWN }

    private val channels = HashMap<Scene, ImChannel>()

    fun track(scene: Scene, channel: ImChannel) {
        channels[scene] = channel
        LogUtils2.i("RoomTracker", "track :: scene = $scene, channel = $channel")
    }

    fun getChannel(scene: Scene): ImChannel? = channels[scene]

    companion object {
        private val instance = RoomTracker()

        @JvmStatic
        fun get(context: Context): RoomTracker = instance
    }
}
