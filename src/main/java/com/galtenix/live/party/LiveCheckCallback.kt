/*
 * Receives the live-state check started by an item click. A live room is opened through the
 * fragment's gotoLive; otherwise a toast is shown and the room is removed from the list.
 */
package com.galtenix.live.party

import callback.Callback2
import com.obrovan.core.common.utils.ToastUtil
import com.daltavia.ui.home.bean.FindFriendRoomBean
import com.daltavia.ui.me.bean.LiveState
import me.daltavia.R

class LiveCheckCallback(val fragment: VestSubPartyFragment, val bean: FindFriendRoomBean?) : Callback2<LiveState> {
    override fun onResult(t: LiveState) {
        if (t.isLive()) {
            fragment.gotoLive(bean)
        } else {
            ToastUtil.show(R.string.stringId2131953155)
            fragment.syriVelAdapter?.let { fragment.removeItem(it, bean?.room_id) }
        }
    }
}
