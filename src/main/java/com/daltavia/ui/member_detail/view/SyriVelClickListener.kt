/*
 * Opens the small team page for the shown team when its layout is tapped, ignoring taps within one
 * second of the last one.
 */
package com.daltavia.ui.member_detail.view

import android.view.View
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.obrovan.core.uikit.view.stateview.StateRelativeLayout
import com.daltavia.ui.live.group.model.SyriVelInfo
import com.daltavia.utils.LiveRouter
import util.StringUtils

class SyriVelClickListener(
    private val syriVelInfo: SyriVelInfo,
    private val layout: StateRelativeLayout
) : NoDoubleClickListener(1000L) {
    override fun onNoDoubleClick(v: View) {
        val teamId = syriVelInfo.id
        // An id that StringUtils.isEmpty reports as empty ends the tap, so no page opens.
        if (StringUtils.isEmpty(teamId)) return
        if (layout.context != null) {
            LiveRouter.openSyriVel(layout.context, teamId, "", null)
        }
    }
}
