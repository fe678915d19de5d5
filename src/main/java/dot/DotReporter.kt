/*
 * Reports a user action (the API path it belongs to, such as "/relations/sayhello" or
 * "/video_room/join") with its tracking model (page, recommendation id, member id, ...) to the
 * event tracker.
 */
package dot

import com.obrovan.base.dot.model.DotApiModel
import zj.SensorsTracker

class DotReporter private constructor() {

    fun report(path: String, model: DotApiModel?) {
        SensorsTracker.track(path, model)
    }

    companion object {
        private val instance = DotReporter()

        @JvmStatic
        fun getInstance(): DotReporter = instance
    }
}
