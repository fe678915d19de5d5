/*
 * Shows the PK mute-help entry whenever the presenter's visibility flow says so, and a tap opens
 * the on-mic member dialog for the current channel. bindViewModel keeps the latest visibility and
 * channel id in the pushed state. showMicDialog reads that state at tap time, so the menu item,
 * the FAB and handleClick all depend on it.
 */
package com.daltavia.ui.live.pk_live.tools.impl

import android.content.Context
import android.view.View
import com.obrovan.core.liveroom.ui.invite.send.LiveMemberOnMicDialog
import com.obrovan.core.liveroom.ui.presentertools.AgreementHighlighter
import com.obrovan.core.liveroom.ui.presentertools.ComeFromUtil
import com.daltavia.ui.live.pk_live.tools.BasePkPresenterTool
import presenter.PresenterViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import me.daltavia.R

/**
 * PK 禁言求助。
 */
class NoTalkPkTool : BasePkPresenterTool<NoTalkPkTool.UiState>() {
    override val toolType: AgreementHighlighter = AgreementHighlighter.PK_NO_TALK

    override fun bindViewModel(viewModel: PresenterViewModel) {
        presenterScope().launch {
            // The channel id becomes an empty string when the room or its channel_id is null, so
            // the state never holds a null id.
            combine(viewModel.visibleFlow, viewModel.roomFlow) { visible, room ->
                UiState(
                    visible = visible,
                    channelId = room?.channel_id.orEmpty(),
                )
            }.collect { pushState(it) }
        }
    }

    override fun View.bindView(
        state: UiState,
        scene: ComeFromUtil,
    ) {
        visibility = if (state.visible) View.VISIBLE else View.GONE
    }

    override fun isStateVisible(state: UiState): Boolean = state.visible

    override fun handleClick(context: Context) {
        showMicDialog()
    }

    override fun createMenuView(context: Context): View =
        createMenuItem(context, R.drawable.sh, "禁言求助") {
            showMicDialog()
        }.apply {
            // The menu item and the FAB each get their own fixed view id.
            id = R.id.sbd
        }

    override fun createFabView(context: Context): View =
        createFabItem(context, R.drawable.sb) {
            showMicDialog()
        }.apply {
            id = R.id.sbc
        }

    private fun showMicDialog() {
        val state = currentState()
        // If no state has been pushed yet, currentState() yields null and the dialog opens with an
        // empty channel id.
        val channelId = state?.channelId.orEmpty()
        LiveMemberOnMicDialog.newInstance(
            "pk_room",
            channelId,
        ).show(fragmentManager(), "LiveMemberOnMicDialog")
    }

    data class UiState(
        val visible: Boolean,
        val channelId: String,
    )
}
