/*
 * The presenter's "更多工具" tool (/live/presenter_tool/more_tools): shown to the room's presenter, a tap
 * opens the more-tools panel (/live/live_more_tools) in the room page's gift area, as the bottom bar's
 * "工具" button does. The panel itself lists every other tool, not this one.
 */
package com.daltavia.ui.live.business.tools

import android.content.Context
import android.view.View
import com.daltavia.ui.live.business.guestbottom.LiveGuestBottomFragment
import com.obrovan.core.liveroom.ui.presentertools.BasePresenterTool
import com.obrovan.core.liveroom.ui.presentertools.PresenterToolType
import kotlinx.coroutines.launch
import me.daltavia.R

class MoreToolsTool : BasePresenterTool<MoreToolsTool.UiState>() {

    data class UiState(val visible: Boolean)

    override val toolType = PresenterToolType.MORE_TOOLS

    override val toolId: Int = 99

    override fun onInit() {
        viewScope().launch {
            liveRoomViewModel().liveRoomState.collect { updateState(UiState(liveRoomViewModel().isPresenter())) }
        }
    }

    override fun isVisible(state: UiState): Boolean = state.visible

    override fun onClick(context: Context) {
        LiveGuestBottomFragment.openPanel(host(), PANEL, null)
    }

    override fun createNormalView(context: Context): View =
        buildNormalView(context, R.drawable.ic_presenter_tool_more, context.getString(R.string.presenter_tool_more)) { onClick(context) }
            .apply { id = R.id.presenter_tool_more }

    override fun createDisabledView(context: Context): View =
        buildDisabledView(context, R.drawable.ic_presenter_tool_more_small) { onClick(context) }
            .apply { id = R.id.presenter_tool_more_small }

    companion object {
        const val PANEL = "/live/live_more_tools"
    }
}
