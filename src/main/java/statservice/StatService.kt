/*
 * The analytics service room pages hand their events (StatEvent) to; it is looked up through
 * ServiceLocator (SensorsStatService, listed in META-INF/services).
 */
package statservice

import statevent.StatEvent

interface StatService {
    fun track(event: StatEvent)
}
