/*
 * The message-input part of the live room's bottom-tools bar (route
 * /live/live_bottom_msg_input_tools), held by LiveBelneLiaFragment inside its input bar. The bar
 * hands it the PK-style room it sends for (updateLiveRoom) and the blind-box inlets with the
 * beauty red-dot flag (refreshBottomBtn); the bottom button shows a red dot when either asks for one.
 */
package com.daltavia.ui.live.business.belnelia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.daltavia.ui.live.pk_live.bean.LiveBlindBoxBean
import com.daltavia.ui.live.pk_live.bean.PkLiveRoom
import me.daltavia.R

class LiveRoomMsgInputFragment : Fragment() {

    var mLiveRoom: PkLiveRoom? = null
        private set

    var mBlindBoxBean: LiveBlindBoxBean? = null
        private set

    /** Whether the bottom button carries a red dot. */
    var bottomBtnRedDot = false
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.daltavia_view_pk_live_room_msg_input, container, false)

    fun updateLiveRoom(room: PkLiveRoom) {
        mLiveRoom = room
    }

    fun refreshBottomBtn(bean: LiveBlindBoxBean?, beautyRedDot: Boolean) {
        mBlindBoxBean = bean
        bottomBtnRedDot = beautyRedDot || bean?.inlet_list?.any { it.showRedDot() } == true
    }
}
