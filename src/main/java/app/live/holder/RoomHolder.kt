/*
 * The PK room a PkLiveRoomPresenter shows: the room of its last answer (each change logged with
 * its reason) and the room's KTV program.
 */
package app.live.holder

import com.daltavia.ui.live.pk_live.bean.PkLiveRoom
import com.daltavia.ui.live.video.ktv.bean.VideoKtvProgram
import logging.Logger2

class RoomHolder {
    var room: PkLiveRoom? = null
        private set

    var ktvProgram: VideoKtvProgram? = null

    fun setRoom(room: PkLiveRoom?, reason: String = "") {
        Logger2.i("RoomHolder", "setRoom :: id = ${room?.room_id} reason = $reason")
        this.room = room
    }
}
