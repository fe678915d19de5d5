/*
 * Contract for launching a video room from a LiveRoom and identifiers.
 */
package app.live.repo

import com.obrovan.data.live.bean.LiveRoom

interface VideoRoomLauncher {
    fun launch(liveRoom: LiveRoom, guestId: String, presenterId: String, role: String, expId: String, videoFromType: String)
}
