/*
 * The analytics channel (general and permission events) that ServiceLocator finds through META-INF/services: a
 * permission-state event (PermissionsEvent: topic, userid, laststate, currentstate) is tracked
 * through the analytics front under its own name, or under its topic when it has no name.
 */
package analysisimpl

import analytics.EventBuilder
import zj.SensorsTracker

class PermissionAnalysisServiceImpl : PermissionAnalysisService {
    override fun report(event: Any?) {
        val builder = event as? EventBuilder ?: return
        val name = builder.eventName.ifEmpty { builder.properties["topic"] as? String }
        SensorsTracker.track(name, HashMap(builder.properties))
    }
}
