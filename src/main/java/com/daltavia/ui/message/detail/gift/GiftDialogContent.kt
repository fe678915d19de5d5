/*
 * Draws the gift dialog inside the fragment's compose host while the shadow view model's visible
 * flag is true. Strategy type 3 gets a return dialog, and every other type gets a send dialog.
 * Both get a dismiss callback that clears the flag and hides the host, and a send callback that
 * forwards to sendGift.
 */
package com.daltavia.ui.message.detail.gift

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope
import giftdialog.GiftReturnDialog
import giftdialog.GiftSendDialog
import kotlinx.coroutines.launch
import zj.SensorsTracker

@Composable
fun GiftDialogContent(
    fragment: DetailGiftFragment,
    data: GiftDialogData,
    key: String
) {
    // Starts as false, so nothing is drawn until the flow emits true.
    val showDialog = fragment.giftShadowViewModel.visibleFlow()
        .collectAsState(false).value
    if (showDialog) {
        if (data.strategy_type != 3) {
            // Remembered per fragment, so recompositions reuse one lambda.
            val onDismiss = remember<() -> Unit>(fragment) {
                {
                    fragment.lifecycleScope.launch {
                        fragment.giftShadowViewModel.visibleFlow().emit(false)
                        fragment.binding?.composeContent?.visibility = View.GONE
                    }
                }
            }
            // Re-created when data or key change; passes the original data, the dialog's chosen
            // data and key.
            val onSend = remember<(GiftDialogData) -> Unit>(fragment, data, key) {
                { giftData -> fragment.sendGift(data, giftData, key) }
            }
            GiftSendDialog(
                data,
                onDismiss,
                onSend
            )
        } else {
            val onDismiss = remember<() -> Unit>(fragment) {
                {
                    fragment.lifecycleScope.launch {
                        fragment.giftShadowViewModel.visibleFlow().emit(false)
                        fragment.binding?.composeContent?.visibility = View.GONE
                    }
                }
            }
            val onSend = remember<(GiftDialogData) -> Unit>(fragment, data, key) {
                { giftData -> fragment.sendGift(data, giftData, key) }
            }
            GiftReturnDialog(
                data,
                onDismiss,
                onSend
            )
        }
        // Runs once each time the dialog enters composition, not on later recompositions.
        LaunchedEffect(Unit) {
            SensorsTracker.trackClick(
                key,
                "center"
            )
        }
    }
}
