/*
 * Handles gift repeat updates for one key. Each bean may dismiss repeat views, refresh the
 * repeat-click button with a countdown, and open a gift dialog in the fragment's compose host.
 */
package com.daltavia.ui.message.detail.gift

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.daltavia.ui.gift.widget.SeparateRepeatClickView
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class GiftRepeatCollector(
    private val key: String,
    private val fragment: DetailGiftFragment
) : FlowCollector<GiftRepeatBean?> {

    override suspend fun emit(value: GiftRepeatBean?) {
        onGiftRepeat(value)
    }

    private suspend fun onGiftRepeat(bean: GiftRepeatBean?) {
        // Source 1 without an icon clears every repeat view registered under key.
        if (bean?.requestSource == 1 && bean.send_gift_icon == null) {
            SeparateRepeatClickView.dismissAll(key)
        }
        // The countdown is displayed only when show_type is 1.
        bean?.send_gift_icon?.let { repeat ->
            fragment.mRepeatBinding?.btnRepeatClick?.showRepeatClick(
                repeat.gift_id,
                repeat.gift_icon_url,
                fragment.mViewModel.targetId(),
                repeat.cur_countdown,
                showCountdown = repeat.show_type == 1
            )
        }
        // The title maps strategy types 1 to 3 and is empty otherwise; GiftDialogContent receives
        // it as its key.
        bean?.send_gift_window?.let { giftWindow ->
            val title = when (giftWindow.strategy_type) {
                1 -> "赠送礼物弹窗"
                2 -> "免费送礼弹窗"
                3 -> "回赠礼物弹窗"
                else -> ""
            }
            // The dialog draws only after this flag becomes true, even though the host is shown at
            // once.
            fragment.lifecycleScope.launch {
                fragment.giftShadowViewModel.visibleFlow().emit(true)
            }
            fragment.binding?.composeContent?.visibility = View.VISIBLE
            fragment.binding?.composeContent?.setContent {
                GiftDialogContent(fragment, giftWindow, title)
            }
        }
    }
}
