/*
 * Starts a live room's face check: a member in the room is asked to show their face on camera.
 * The check itself runs in the face-verification SDK (not part of this app); the request is
 * tracked as the live face-check event with the seat channel, the member's mic mode and the room.
 */
package facecheck

import tracker.ActionTracker

object FaceCheckHelper {
    /** mode: 0 audience only, 1 own mic open, 2 owner seat open, -1 none of these. */
    @JvmStatic
    fun checkFace(channel: Int, mode: Int, roomId: String, liveId: String, roomMode: Int) {
        ActionTracker.track(
            "/live/face_check",
            mapOf(
                "channel" to channel.toString(),
                "mode" to mode.toString(),
                "room_id" to roomId,
                "live_id" to liveId,
                "room_mode" to roomMode.toString()
            )
        )
    }
}
