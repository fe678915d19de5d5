/*
 * Presenter tool that offers a KTV entry, as a panel tile and as an icon button, and shows it only
 * while the user is presenter and the room's KTV mode is an allowed one. onInit subscribes a
 * RoomStateCollector to the room view model's live-room flow. Each emitted room becomes a UiState
 * passed to applyUiState, which render and shouldShow then read. Every click path ends in
 * openSongsDialog, which routes with the latest state.
 */
package com.daltavia.feature.live.matchroom.presentertools

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import com.obrovan.core.liveroom.config.LiveConfigManager
import com.obrovan.core.liveroom.ui.presentertools.BasePresenterTool
import com.obrovan.core.liveroom.ui.presentertools.PresenterScene
import com.obrovan.core.liveroom.ui.presentertools.PresenterToolType
import com.obrovan.data.live.bean.LiveRoom
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import resources.PresenterIcons
import resources.ToastUtil
import roomconfig.RoomConfig
import router.Router
import storage.StorageManager
import util.StringUtils

class KtvTool : BasePresenterTool<KtvTool.UiState>() {
    override val type: PresenterToolType = PresenterToolType.KTV
    override val order: Int = 6

    override fun onInit() {
        // Collection runs in viewScope and is launched once, so each later room emission
        // recomputes the state.
        viewScope().launch {
            getRoomViewModel().getLiveRoomState().collect(RoomStateCollector(tool = this@KtvTool))
        }
    }

    override fun View.render(state: UiState, scene: PresenterScene) {
        isVisible = state.visible
    }

    override fun shouldShow(state: UiState): Boolean {
        return state.visible
    }

    override fun createPanelView(context: Context): View {
        return createToolView(
            context,
            icon = PresenterIcons.ktvIcon,
            text = "KTV"
        ) {
            openSongsDialog()
        }.apply {
            id = ToastUtil.ktvViewId
        }
    }

    override fun createButtonView(context: Context): View {
        return createIconView(
            context,
            icon = PresenterIcons.songsIcon
        ) {
            openSongsDialog()
        }.apply {
            id = ToastUtil.songsViewId
        }
    }

    override fun onClick(context: Context) {
        openSongsDialog()
    }

    fun openSongsDialog() {
        // Before any state has been applied there is nothing to route with, so a click then does
        // nothing.
        val state = currentState() ?: return
        Router.navigate(
            "/live/ktv_songs_dialog",
            "room_id" to state.roomId,
            "is_me_presenter" to state.isPresenter
        )
    }

    data class UiState(val visible: Boolean, val roomId: String?, val isPresenter: Boolean)

    private class RoomStateCollector(
        private val tool: KtvTool
    ) : FlowCollector<LiveRoom?> {
        override suspend fun emit(room: LiveRoom?) {
            updateKtvState(room)
        }

        private suspend fun updateKtvState(room: LiveRoom?) {
            val primary = StorageManager.getPrimaryStore()
            val ktvSwitch = primary.getBoolean("module_switch_ktv_all", false)
            // Three checks must all pass: presenter, the stored switch (false when never written)
            // and a mode listed in video_ktv_config. Example: a presenter with the switch on and
            // mode "x" sees the tool only if that list contains "x". A missing configuration makes
            // the comparison null, which hides the tool.
            val isMiniProgramEnable = if (room != null && tool.getRoomViewModel().isPresenter() && ktvSwitch) {
                // The mode lookup uses the emitted room's id, so it matches the routed room.
                // UiState.roomId, set below, comes from the emitted room's legacyRoomId and is
                // null when the room is null.
                val roomId = room.id
                val mode = RoomConfig.getValue(roomId, RoomConfig.Key.KTV.getKey())?.firstOrNull()?.toString()
                if (!StringUtils.isEmpty(mode) && LiveConfigManager.getConfiguration()?.video_ktv_config?.contains(
                        mode
                    ) == true
                ) {
                    true
                } else {
                    false
                }
            } else {
                false
            }
            tool.applyUiState(
                UiState(
                    visible = isMiniProgramEnable,
                    roomId = room?.legacyRoomId,
                    isPresenter = tool.getRoomViewModel().isPresenter()
                )
            )
        }
    }

    companion object
}
