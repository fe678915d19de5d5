/*
 * The connection errors rooms show on their top bar, per room kind and channel (RTC or IM):
 * builder.attach(context) gives the bar's state, show keeps and logs an error, clear drops it.
 */
package monitor

import android.content.Context
import com.daltavia.utils.LogUtils2

class TopErrorMsg private constructor() {
    enum class Type { SMALL_TEAM, VIDEO_ROOM, AUDIO_ROOM }

    enum class Scene { NIM, RTC }

    class Builder internal constructor() {
        private val errors = LinkedHashMap<String, String>()

        fun attach(context: Context): Builder = this

        fun show(type: Type, scene: Scene, msg: String): Builder {
            errors["$type/$scene"] = msg
            LogUtils2.w("TopErrorMsg", "show :: type = $type, scene = $scene, msg = $msg")
            return this
        }

        fun clear(type: Type, scene: Scene): Builder {
            errors.remove("$type/$scene")
            return this
        }

        /** The error shown now for the room kind and channel, or null. */
        fun current(type: Type, scene: Scene): String? = errors["$type/$scene"]
    }

    companion object {
        @JvmStatic
        val builder = Builder()
    }
}
