/*
 * Sends an analytics event with the properties of a SensorsModel through SensorsTracker.
 */
package sensors

import com.daltavia.base.sensors.model.SensorsModel
import zj.SensorsTracker

object SensorsStat {
    @JvmStatic
    fun track(event: String, model: SensorsModel?) = SensorsTracker.track(event, model)

    /** A click on [element] of the current page. */
    @JvmStatic
    fun trackClick(element: String?) = SensorsTracker.trackClick(SensorsTracker.currentPage(), element)

    @JvmStatic
    fun trackPopupClick(popup: String?, position: String?, button: String?) = SensorsTracker.trackPopupClick(popup, position, button)

    @JvmStatic
    fun trackPopupExpose(popup: String?, position: String?) = SensorsTracker.trackPopupExpose(popup, position)

    @JvmStatic
    fun getCurrentTitle(): String = SensorsTracker.currentPage()
}
