/*
 * Opens the small-team screen for the team in syriVelInfo when tapped, ignoring repeat taps
 * within one second.
 */
package com.galtenix.member_detail.view

import android.view.View
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.obrovan.core.uikit.view.stateview.StateRelativeLayout
import com.daltavia.ui.live.group.model.SyriVelInfo
import com.daltavia.utils.LiveRouter
import util.StringUtils

class SyriVelClickListener(val syriVelInfo: SyriVelInfo, private val layout: StateRelativeLayout) : NoDoubleClickListener(1000L) {
    override fun onNoDoubleClick(v: View) {
        val id = syriVelInfo.id
        // An empty team id skips navigation, so the tap does nothing.
        if (!StringUtils.isEmpty(id)) {
            // If the layout has no context, nothing opens.
            layout.context?.let {
                LiveRouter.openSyriVel(it, id, "", null)
            }
        }
    }

}
