/*
 * Shows a PK invite entry with a count badge for pending requests, and opens the invite list
 * dialog for the current room when tapped. bindViewModel merges the visibility, request count and
 * room flows into one UiState and pushes it to the base class. bindView draws that state, and
 * onToolClick reads the latest copy through currentState(). The bar view and the badge view both
 * send their clicks to onToolClick.
 */
package com.daltavia.ui.live.pk_live.tools.impl

import trackparams.TrackEventParams
import analysis.AnalysisService
import viewmodel.PkLiveViewModel
import com.obrovan.core.liveroom.ui.presentertools.PresenterToolType
import com.obrovan.core.liveroom.ui.presentertools.PresenterToolScene
import com.daltavia.ui.live.pk_live.bean.PkLiveRoom
import com.daltavia.ui.live.pk_live.dialog.PkLiveInviteListDialog
import com.daltavia.ui.live.pk_live.tools.BasePkPresenterTool
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import density.DensityUtils
import me.daltavia.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import service.ServiceLocator

class InvitePkTool : BasePkPresenterTool<InvitePkTool.UiState>() {
    override val toolType: PresenterToolType = PresenterToolType.PK_INVITE

    override fun bindViewModel(viewModel: PkLiveViewModel) {
        scope().launch {
            // combine waits until all three flows have emitted once, then emits again whenever any
            // one changes, so each UiState holds the latest value of all three.
            combine(
                viewModel.visibleFlow(),
                viewModel.requestCountFlow(),
                viewModel.roomFlow(),
            ) { visible, requestCount, room ->
                UiState(visible, requestCount, room)
            }.collect { pushState(it) }
        }
    }

    override fun View.bindView(state: UiState, scene: PresenterToolScene) {
        // INVISIBLE, not GONE, keeps the tool's space in the layout while it is hidden.
        visibility = if (state.visible) View.VISIBLE else View.INVISIBLE
        // If the inflated layout has no count TextView, the method returns early and only the
        // visibility above is applied.
        val badge = findViewById<TextView>(R.id.tv_invite_count) ?: return
        // The badge appears only while the tool is visible and the count is positive: a count of 3
        // shows "3", and a count of 0 hides the badge with GONE.
        if (state.visible && state.requestCount > 0) {
            badge.visibility = View.VISIBLE
            badge.text = state.requestCount.toString()
        } else {
            badge.visibility = View.GONE
        }
    }

    override fun shouldShow(state: UiState): Boolean = state.visible

    override fun onToolClick(context: Context) {
        ServiceLocator.getService(AnalysisService::class.java)?.trackEvent(
            TrackEventParams("邀请")
        )
        // The room is null when no state has been pushed yet, and the dialog gets that null as it
        // is.
        PkLiveInviteListDialog.show(context, currentState()?.room)
    }

    override fun createBarView(context: Context): View {
        return LayoutInflater.from(context).inflate(R.layout.pk_live_invite_tool_bar, null, false).apply {
            setOnClickListener { onToolClick(context) }
        }
    }

    override fun createBadgeView(context: Context): View {
        return LayoutInflater.from(context).inflate(R.layout.pk_live_invite_tool_badge, null, false).apply {
            // Inflating with a null parent drops the XML layout params, so a fixed 40×36 dp size
            // is set here.
            layoutParams = ViewGroup.MarginLayoutParams(DensityUtils.dp(40), DensityUtils.dp(36))
            findViewById<View>(R.id.invite_button)?.setOnClickListener { onToolClick(context) }
        }
    }

    data class UiState(
        val visible: Boolean,
        val requestCount: Int,
        val room: PkLiveRoom?,
    )
}
