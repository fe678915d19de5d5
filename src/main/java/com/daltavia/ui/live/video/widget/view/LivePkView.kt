/*
 * The room PK of a live room as the room's PK status messages (ROOM_PK_STATUS) give it: the page
 * records each status, and the room's reports read the PK running in a room and its id.
 */
package com.daltavia.ui.live.video.widget.view

import com.daltavia.model.live.custom.CustomMsg
import com.daltavia.ui.live.audio.seven.bean.Room
import java.util.concurrent.ConcurrentHashMap

class LivePkView {
    companion object {
        private val pkInfos = ConcurrentHashMap<String, CustomMsg>()

        /** Records the PK status [status] of its room (room_id); a status of 0 ends the room's PK. */
        @JvmStatic
        fun updatePkInfo(status: CustomMsg?) {
            val roomId = status?.room_id ?: return
            if (status.pk_status == 0) pkInfos.remove(roomId) else pkInfos[roomId] = status
        }

        /** The PK status of the PK running in [room]; null when none is. */
        @JvmStatic
        fun getPkInfo(room: Room?): CustomMsg? = room?.room_id?.let { pkInfos[it] }

        /** The id of the PK [pkInfo]; "" for none. */
        @JvmStatic
        fun getPkUuid(pkInfo: CustomMsg?): String = pkInfo?.pk_id.orEmpty()
    }
}
