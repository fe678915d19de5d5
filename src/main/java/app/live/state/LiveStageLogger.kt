/*
 * Notes in the live-room log that the container built a room page.
 */
package app.live.state

import app.liveroom.service.LiveRoomHolder

object LiveStageLogger {

    fun log() = LiveRoomHolder.log("room fragment created")
}
