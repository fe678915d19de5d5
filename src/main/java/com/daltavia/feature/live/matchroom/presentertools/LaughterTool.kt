/*
 * Offers the presenter a laughter sound effect from a text button, a panel icon, or as soon as a
 * context is ready. A collector started in onInit maps each permission state to a UiState.
 * updateView and shouldShow both read its visible flag, so the view turns GONE while laughter
 * permission is off.
 */
package com.daltavia.feature.live.matchroom.presentertools

import liveroom.R
import android.content.Context
import android.view.View
import com.obrovan.core.liveroom.ui.presentertools.AgreementHighlighter
import com.obrovan.core.liveroom.ui.presentertools.BasePresenterTool
import com.obrovan.core.liveroom.ui.presentertools.ComeFromUtil
import kotlinx.coroutines.launch
import roomdata.playSoundEffect

/**
 * 笑声工具
 */
class LaughterTool : BasePresenterTool<LaughterTool.UiState>() {
    override val type = AgreementHighlighter.LAUGHTER
    override val order = 3

    data class UiState(
        val visible: Boolean
    )

    override fun onInit() {
        toolScope().launch {
            // Runs for as long as toolScope lives, and each emission rebuilds the state from the
            // laughter flag alone.
            roomRepo().permissionControlFlow.collect { state ->
                updateUiState(UiState(visible = state.laughter))
            }
        }
    }

    override fun View.updateView(state: UiState, scene: ComeFromUtil) {
        visibility = if (state.visible) View.VISIBLE else View.GONE
    }

    override fun shouldShow(state: UiState): Boolean = state.visible

    /** 播放笑声 */
    private fun playSound() {
        // All three triggers share this one call, so changing the asset or arguments here changes
        // every entry point.
        roomRepo().playSoundEffect(10002, "/assets/laughter.mp3", 0, true)
    }

    override fun onContextReady(context: Context) {
        playSound()
    }

    override fun createButton(context: Context): View =
        createTextButton(context, R.drawable.ic_laughter, "笑声") { playSound() }
            .apply { id = R.id.laughter_tool_button }

    override fun createPanelView(context: Context): View =
        createIconButton(context, R.drawable.ic_laughter_panel) { playSound() }
            .apply { id = R.id.laughter_tool_panel }
}
