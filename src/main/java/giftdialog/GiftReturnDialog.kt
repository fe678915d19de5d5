/*
 * The return-gift offer dialog (strategy 3): the offer with a return button that hands the
 * offered gift to onSend.
 */
package giftdialog

import androidx.compose.runtime.Composable
import com.daltavia.ui.message.detail.gift.GiftDialogData

@Composable
fun GiftReturnDialog(data: GiftDialogData, onDismiss: () -> Unit, onSend: (GiftDialogData) -> Unit) {
    GiftOfferDialog(data, "回赠", onDismiss, onSend)
}
