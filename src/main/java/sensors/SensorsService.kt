/*
 * The analytics service that ServiceLocator hands out (META-INF/services names this class): an
 * event model goes to the app's Sensors tracker.
 */
package sensors

import trackevent.SensorsEventModel
import zj.SensorsTracker

class SensorsService {
    fun trackEvent(model: SensorsEventModel) {
        SensorsTracker.trackEvent(model.event, model.properties)
    }
}
