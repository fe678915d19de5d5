/*
 * Receives the host's live state for a tapped room: a live room is entered through the fragment's
 * gotoLive, otherwise a closed-room toast is shown and the item is dropped from the fragment's
 * current adapter.
 */
package com.galtenix.live.findlove

import callback.Callback2
import com.obrovan.core.common.utils.ToastUtil
import com.daltavia.ui.home.bean.FindFriendRoomBean
import com.daltavia.ui.me.bean.LiveState
import me.daltavia.R

class LiveStateCallback(private val fragment: MiYouVestFindFriendTabFragment, private val bean: FindFriendRoomBean?) :
    Callback2<LiveState> {
    override fun onResult(liveState: LiveState) {
        if (liveState.isLive) {
            fragment.gotoLive(bean)
        } else {
            ToastUtil.show(R.string.audio_room_is_closed)
            // Nothing is removed when the fragment has no adapter yet.
            fragment.syriVelAdapter?.apply {
                fragment.removeItem(this, bean?.room_id)
            }
        }
    }
}
