/*
 * Sends an analytics event with the properties of a SensorsModel through SensorsTracker.
 */
package sensors

import com.daltavia.base.sensors.model.SensorsModel
import zj.SensorsTracker

object SensorsStat {
    @JvmStatic
    fun track(event: String, model: SensorsModel?) = SensorsTracker.track(event, model)
}
