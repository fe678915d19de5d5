/*
 * Click handler that forwards a kick-out request for the current small team to LiveGroupManager
 * and shows a loading hint.
 */
package com.daltavia.ui.live.group.manager

import android.view.View
import com.daltavia.interfaces.NoDoubleClickListener
import me.daltavia.R

/**
 * 踢出成员监听
 */
class KickOutClickListener(
    private val manager: LiveGroupManager,
    private val kickOut: Boolean
) : NoDoubleClickListener(1000L) {

    override fun onNoDoubleClick(v: View?) {
        // The kickOut flag is passed unchanged, and a null team id is forwarded without a check.
        manager.kickOutSyriVel(manager.syriVelHolder.syriVel?.small_team_id, kickOut, null, null)
        manager.getChatListener()
            ?.setLoadingText(manager.context!!.getString(R.string.live_room_in_op_tips), false)
    }
}
