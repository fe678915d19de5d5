/*
 * Drives a room-PK entry button whose visibility follows three view-model flows. onInit combines
 * the live room, PK-enabled and config flows into a UiState and hands each emission to
 * renderState. The float icon and the entry button both route clicks through onPkClick to the
 * listener. applyVisibility turns the state into VISIBLE or GONE.
 */
package com.daltavia.ui.live.pk_live.tools.impl

import android.content.Context
import android.view.View
import com.obrovan.core.liveroom.ui.presentertools.AgreementHighlighter
import com.obrovan.core.liveroom.ui.presentertools.ComeFromUtil
import com.daltavia.ui.live.pk_live.tools.BasePkPresenterTool
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import me.daltavia.R
import viewmodel.PkRoomViewModel

class GaldeToPresenterTool : BasePkPresenterTool<GaldeToPresenterTool.UiState>() {

    private val pkType = AgreementHighlighter.PK_ROOM_PK

    data class UiState(val visible: Boolean)

    override fun type(): AgreementHighlighter = pkType

    override fun onInit(viewModel: PkRoomViewModel) {
        // Collection runs inside scope(), so it lasts as long as that scope; combine emits nothing
        // until each of the three flows has emitted once.
        scope().launch {
            combine(
                viewModel.liveRoomFlow(),
                viewModel.pkEnabledFlow(),
                viewModel.configFlow()
            ) { liveRoom, pkEnabled, config ->
                // Visible only when the room's mode is a configured, non-empty PK mode, PK is open and enabled
                val matchedMode = config?.room_pk_config?.mode?.firstOrNull { liveRoom?.mode == it }
                // Example: with configured modes ["a"] and a room mode of "a", matchedMode is "a";
                // a null liveRoom or config gives null and hides the button.
                val visible = !matchedMode.isNullOrEmpty() && config?.room_pk_config?.open() == true && pkEnabled
                UiState(visible)
            }.collect { state ->
                renderState(state)
            }
        }
    }

    override fun isStateVisible(state: UiState): Boolean = state.visible

    override fun createFloatView(context: Context): View {
        return createIconButton(context, R.drawable.smf) {
            onPkClick(context)
        }
    }

    override fun createEntryView(context: Context): View {
        return createButton(context, R.drawable.sml, "人气对抗") {
            onPkClick(context)
        }
    }

    override fun onPkClick(context: Context) {
        // If listener() returns null, the click does nothing.
        listener()?.onClickGaldeToBtn()
    }

    override fun View.applyVisibility(state: UiState, scene: ComeFromUtil) {
        // The scene argument is ignored; GONE keeps a hidden button from taking layout space.
        visibility = if (state.visible) View.VISIBLE else View.GONE
    }
}
