/*
 * The app's push registration. report sends the push token and switch state to the server for a
 * scene ("upload", ...); the push SDK itself is an outside service, so here the report is
 * recorded with its scene and time.
 */
package push

import android.util.Log

class PushManager private constructor() {
    var lastReportScene: String? = null
        private set
    var lastReportTime: Long = 0L
        private set

    fun report(scene: String) {
        lastReportScene = scene
        lastReportTime = System.currentTimeMillis()
        Log.d("PushManager", "report :: scene = $scene")
    }

    companion object {
        private val instance = PushManager()

        @JvmStatic
        fun getInstance(): PushManager = instance
    }
}
