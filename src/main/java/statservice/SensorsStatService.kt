/*
 * The app's StatService: each event goes to the Sensors tracker under its name, with its properties.
 */
package statservice

import statevent.StatEvent
import zj.SensorsTracker

class SensorsStatService : StatService {
    override fun track(event: StatEvent) {
        SensorsTracker.track(event.name, event.properties)
    }
}
