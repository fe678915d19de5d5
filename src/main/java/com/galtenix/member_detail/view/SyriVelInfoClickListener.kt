/*
 * Opens the small team page for this team when its layout is clicked, using the layout's context.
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
    private val layout: StateRelativeLayout,
) : NoDoubleClickListener(1000L) {
    override fun onNoDoubleClick(v: View?) {
        val teamId = syriVelInfo.id
        // An empty team id or a missing context makes the click do nothing.
        if (!StringUtils.isEmpty(teamId) && layout.context != null) {
            LiveRouter.openSyriVel(layout.context, teamId, "", null)
        }
    }
}
