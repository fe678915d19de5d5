/*
 * Relation events of the conversation list (a tap on a row still loading) sent to the analytics
 * tracker with their properties.
 */
package app.relation2

import zj.SensorsTracker

object RelationTracker {
    @JvmStatic
    fun track(event: String, params: Map<String, Any?>) = SensorsTracker.track(event, params)
}
