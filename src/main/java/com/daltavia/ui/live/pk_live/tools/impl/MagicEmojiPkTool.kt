/*
 * Decides whether the magic-emoji PK entry is shown and sends taps on it to the live-room view
 * model. bindViewModel must run first. It merges the room, member, config and visibility flows
 * into a UiState, which bindView and isStateVisible read. Both the menu item and the FAB route
 * through handleClick.
 */
package com.daltavia.ui.live.pk_live.tools.impl

import android.content.Context
import android.view.View
import com.obrovan.core.liveroom.ui.presentertools.AgreementHighlighter
import com.obrovan.core.liveroom.ui.presentertools.ComeFromUtil
import com.daltavia.ui.live.pk_live.bean.isPkOwner
import com.daltavia.ui.live.pk_live.bean.isPlayingPkMode
import com.daltavia.ui.live.pk_live.bean.isSelfInPlayingRound
import com.daltavia.ui.live.pk_live.tools.BasePkPresenterTool
import presenter.PresenterViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import me.daltavia.R

/**
 * 魔法表情（工具箱/FAB）。
 *
 * 直接读取 V3Configuration 配置判断入口是否展示。
 */
class MagicEmojiPkTool : BasePkPresenterTool<MagicEmojiPkTool.UiState>() {
    override val toolType: AgreementHighlighter = AgreementHighlighter.PK_MAGIC_EMOJI

    override fun bindViewModel(viewModel: PresenterViewModel) {
        // combine re-runs its transform whenever any of the four flows emits, once each has
        // emitted at least once, and every result is pushed as the new state.
        presenterScope().launch {
            // 展示入口：魔法表情开关开启且表情列表非空，并满足房间 PK 条件。
            combine(
                viewModel.roomFlow,
                viewModel.memberFlow,
                viewModel.configFlow,
                viewModel.visibleFlow,
            ) { room, self, config, visibleFlag ->
                val enterVisible =
                    self?.id.let { selfId ->
                        config?.masked_magic_emoji_open == true &&
                            !(config.masked_magic_emoji?.emoji_list.isNullOrEmpty()) &&
                            room?.isPlayingPkMode(selfId) == true &&
                            (room?.isPkOwner() == true || room?.isSelfInPlayingRound(selfId) != null)
                    }
                // The raw visibility flag goes to the scene on each emission but never feeds
                // UiState.visible, which depends only on config, member and room.
                presenterScene().updateVisible(visibleFlag)
                // All four conditions must hold, so a room in PK mode with an empty emoji_list
                // still gives visible = false. selfId may be null and is passed on as is.
                UiState(visible = enterVisible)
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
        // Nothing happens when liveRoomViewModel() returns null.
        liveRoomViewModel()?.onClickMagicEmoji()
    }

    override fun createMenuView(context: Context): View =
        createMenuItem(context, R.drawable.ski, "魔法表情") {
            handleClick(context)
        }

    override fun createFabView(context: Context): View =
        createFabItem(context, R.drawable.skb) {
            handleClick(context)
        }

    data class UiState(
        val visible: Boolean,
    )
}
