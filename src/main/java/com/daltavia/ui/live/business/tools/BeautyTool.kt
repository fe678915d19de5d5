/*
 * The presenter's beauty tool (/live/presenter_tool/beauty), as the PK room's BeautyPkTool is for the
 * PK room: shown to the room's presenter while a beauty processor is selected for the camera
 * (LiveRoomViewModel.isBeautiEffectEnabled), redrawn as the room changes; a tap opens the beauty
 * settings (BeautySettingFragment) with that processor over the host fragment.
 */
package com.daltavia.ui.live.business.tools

import android.content.Context
import android.view.View
import beauty.BeautyManager
import com.daltavia.core.rtc.RtcService
import com.daltavia.ui.live.love_video.BeautySettingFragment
import com.obrovan.core.liveroom.ui.presentertools.BasePresenterTool
import com.obrovan.core.liveroom.ui.presentertools.PresenterToolType
import kotlinx.coroutines.launch
import me.daltavia.R

class BeautyTool : BasePresenterTool<BeautyTool.UiState>() {

    data class UiState(val visible: Boolean)

    override val toolType = PresenterToolType.BEAUTY

    override val toolId: Int = 1

    override fun onInit() {
        viewScope().launch {
            liveRoomViewModel().liveRoomState.collect {
                updateState(UiState(liveRoomViewModel().isPresenter() && liveRoomViewModel().isBeautiEffectEnabled()))
            }
        }
    }

    override fun isVisible(state: UiState): Boolean = state.visible

    override fun onClick(context: Context) {
        BeautySettingFragment.showDialog(host().childFragmentManager, BeautyManager.getProcessor(), RtcService.getSharedInstance()?.processorType)
    }

    override fun createNormalView(context: Context): View =
        buildNormalView(context, R.drawable.ic_presenter_tool_beauty, context.getString(R.string.presenter_tool_beauty)) { onClick(context) }
            .apply { id = R.id.presenter_tool_beauty }

    override fun createDisabledView(context: Context): View =
        buildDisabledView(context, R.drawable.ic_presenter_tool_beauty_small) { onClick(context) }
            .apply { id = R.id.presenter_tool_beauty_small }
}
