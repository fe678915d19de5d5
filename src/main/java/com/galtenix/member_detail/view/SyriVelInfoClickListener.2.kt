/*
 * Opens the small team room for the clicked team when its layout is tapped; the
 * NoDoubleClickListener base is built with 1000 ms to limit repeat taps.
 */
package com.galtenix.member_detail.view

import android.view.View
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.obrovan.core.uikit.view.stateview.StateRelativeLayout
import com.daltavia.ui.live.group.model.SyriVelInfo
import com.daltavia.utils.LiveRouter
import util.StringUtils

class SyriVelInfoClickListener(
    private val syriVelInfo: SyriVelInfo,
    private val layout: StateRelativeLayout
) : NoDoubleClickListener(1000L) {

    override fun onNoDoubleClick(view: View?) {
        val roomId = syriVelInfo.id
        val context = layout.context
        // Nothing opens when the team id is empty or the layout has no context.
        if (!StringUtils.isEmpty(roomId) && context != null) {
            LiveRouter.openSyriVelRoom(context, roomId, "", null)
        }
    }

}
