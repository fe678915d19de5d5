/*
 * The APM module's logger: writes through android.util.Log under the caller's tag.
 */
package log

import android.util.Log

class ApmLog private constructor() {

    fun v(tag: String, message: String) {
        Log.v(tag, message)
    }

    companion object {
        private val instance = ApmLog()

        @JvmStatic
        fun get(): ApmLog = instance
    }
}
