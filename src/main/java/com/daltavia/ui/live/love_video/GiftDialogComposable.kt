/*
 * Compose content that reads the fragment's showGiftGiveDialog as state, starting from false, and
 * draws one of two dialog variants while it is true. Both variants get the same data and the same
 * two callbacks, so closing and sending behave identically. ShowGiftDialogCoroutine emits true and
 * GiftConsumeCollector emits false.
 */
package com.daltavia.ui.live.love_video

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import com.daltavia.ui.message.detail.gift.GiftDialogData
import giftdialog.GiftReturnDialog
import giftdialog.GiftSendDialog
import kotlinx.coroutines.launch
import zj.SensorsTracker

/**
 * Gift dialog content of [BaseMelveRenFragment].
 *
 * While showGiftGiveDialog is true it shows the regular gift dialog, or the strategy gift dialog
 * when the strategy type is 3, and reports the panel to sensors. Closing the dialog emits false
 * and hides the compose view; sending calls the fragment's sendGift.
 */
class GiftDialogComposable(
    private val fragment: BaseMelveRenFragment,
    private val giftDialogData: GiftDialogData,
    private val sensorsPageSource: String
) {

    @Composable
    operator fun invoke() {
        // 显示礼物赠送面板
        val shouldShowGiftDialog by fragment.showGiftGiveDialog.collectAsState(false)
        if (shouldShowGiftDialog) {
            // Every strategy_type value except 3 falls through to the regular dialog.
            if (giftDialogData.strategy_type != 3) {
                GiftSendDialog(giftDialogData,
                    {
                        // Dismissing first emits false, which recomposes this content without the
                        // dialog, and then hides the compose view that hosts it.
                        fragment.lifecycleScope.launch {
                            fragment.showGiftGiveDialog.emit(false)
                            fragment.mComposeView?.visibility = View.GONE
                        }
                    }, { giftData ->
                        fragment.sendGift(giftDialogData, giftData, sensorsPageSource)
                    })
            } else {
                GiftReturnDialog(giftDialogData, {
                    fragment.lifecycleScope.launch {
                        fragment.showGiftGiveDialog.emit(false)
                        fragment.mComposeView?.visibility = View.GONE
                    }
                }, { giftData ->
                    fragment.sendGift(giftDialogData, giftData, sensorsPageSource)
                })
            }
            // sensorsdata 礼物面板埋点
            LaunchedEffect(Unit) {
                fragment.apply {
                    // This call runs once each time the dialog enters composition, when the panel
                    // opens, and not again on later recompositions.
                    SensorsTracker.trackQuadeLio(sensorsPageSource, "center")
                }
            }
        }
    }
}
