/*
 * The party (three-meeting) room page of the live-room container. newInstance keeps the room's mode, live
 * id, room id, enter extension and open mode in the arguments; with no room yet the open mode is the mode.
 */
package com.daltavia.feature.live.partyroom

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.obrovan.data.live.bean.EnterRoomExt

class LivePartyRoomFragment : Fragment() {

    companion object {
        fun newInstance(mode: Int, liveId: Long, avatarId: Long, enterRoomExt: EnterRoomExt?, openMode: Int): LivePartyRoomFragment =
            LivePartyRoomFragment().apply {
                arguments = bundleOf("mode" to mode, "live_id" to liveId, "room_id" to avatarId, "enter_room_ext" to enterRoomExt, "open_mode" to openMode)
            }

        fun newInstance(openMode: Int, enterRoomExt: EnterRoomExt?): LivePartyRoomFragment = newInstance(openMode, 0L, 0L, enterRoomExt, openMode)
    }
}
