/*
 * Reports IM events of a room (kick-outs and the like) to analytics as im_event.
 */
package imtrack

import zj.SensorsTracker

object ImEventTracker {
    @JvmStatic
    fun trackEvent(event: String, roomId: String, liveId: String, scene: String, reason: String, source: String) {
        SensorsTracker.track(
            "im_event",
            mapOf(
                "im_event" to event, "room_id" to roomId, "live_id" to liveId,
                "im_scene" to scene, "reason" to reason, "source" to source
            )
        )
    }
}
