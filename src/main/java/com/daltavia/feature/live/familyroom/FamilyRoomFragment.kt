/*
 * The family room page of the live-room container. newInstance keeps the room id, live id, mode and
 * enter extension in the arguments.
 */
package com.daltavia.feature.live.familyroom

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.obrovan.data.live.bean.EnterRoomExt

class FamilyRoomFragment : Fragment() {

    companion object {
        const val TAG = "FamilyRoomFragment"

        fun newInstance(avatarId: Long, liveId: Long, mode: Int, enterRoomExt: EnterRoomExt?): FamilyRoomFragment =
            FamilyRoomFragment().apply {
                arguments = bundleOf("room_id" to avatarId, "live_id" to liveId, "mode" to mode, "enter_room_ext" to enterRoomExt)
            }
    }
}
