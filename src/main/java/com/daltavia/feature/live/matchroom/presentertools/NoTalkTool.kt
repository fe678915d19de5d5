/*
 * Lets the presenter open the on-mic member dialog from a text button, a panel icon, or as soon as
 * a context is ready. onInit collects permission states into a UiState that pairs the noTalk flag
 * with the room's RTC channel id. The dialog reads that cached state, not live room data.
 */
package com.daltavia.feature.live.matchroom.presentertools

import liveroom.R
import android.content.Context
import android.view.View
import com.obrovan.core.liveroom.ui.invite.send.LiveMemberOnMicDialog
import com.obrovan.core.liveroom.ui.presentertools.AgreementHighlighter
import com.obrovan.core.liveroom.ui.presentertools.BasePresenterTool
import com.obrovan.core.liveroom.ui.presentertools.ComeFromUtil
import kotlinx.coroutines.launch

/**
 * 禁言工具
 */
class NoTalkTool : BasePresenterTool<NoTalkTool.UiState>() {
    override val type = AgreementHighlighter.NO_TALK
    override val order = 7

    data class UiState(
        val visible: Boolean,
        val channelId: String
    )

    override fun onInit() {
        toolScope().launch {
            roomRepo().permissionControlFlow.collect { state ->
                val channelId = roomRepo().liveRoomState.value?.rtcChannelId ?: ""
                updateUiState(UiState(visible = state.noTalk, channelId = channelId))
            }
        }
    }

    override fun View.updateView(state: UiState, scene: ComeFromUtil) {
        visibility = if (state.visible) View.VISIBLE else View.GONE
    }

    override fun shouldShow(state: UiState): Boolean = state.visible

    /** 显示麦位邀请弹窗 */
    private fun showMicDialog() {
        // When currentUiState() gives null, nothing is shown.
        val state = currentUiState() ?: return
        // Passes the fixed tag "blind_date" and the channel id cached at the last permission
        // emission.
        LiveMemberOnMicDialog.newInstance(
            "blind_date",
            state.channelId
        ).show(fragmentManager(), "LiveMemberOnMicDialog")
    }

    override fun onContextReady(context: Context) {
        showMicDialog()
    }

    override fun createButton(context: Context): View =
        createTextButton(context, R.drawable.ic_no_talk, "禁言求助") { showMicDialog() }
            .apply { id = R.id.no_talk_tool_button }

    override fun createPanelView(context: Context): View =
        createIconButton(context, R.drawable.ic_no_talk_panel) { showMicDialog() }
            .apply { id = R.id.no_talk_tool_panel }
}
