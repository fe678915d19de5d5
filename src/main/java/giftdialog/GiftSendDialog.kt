/*
 * The gift offer dialog of a chat or room (strategy 1 give, 2 free): the offer's title, text and
 * gift with its free count, a send button that hands the offered gift to onSend, and a close
 * button (or a tap outside) that calls onDismiss. GiftOfferDialog is the body the return-gift
 * dialog shares.
 */
package giftdialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.daltavia.ui.message.detail.gift.GiftDialogData

@Composable
fun GiftSendDialog(data: GiftDialogData, onDismiss: () -> Unit, onSend: (GiftDialogData) -> Unit) {
    GiftOfferDialog(data, if (data.free_gift_count > 0) "免费赠送" else "赠送", onDismiss, onSend)
}

@Composable
internal fun GiftOfferDialog(data: GiftDialogData, sendText: String, onDismiss: () -> Unit, onSend: (GiftDialogData) -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        Column(
            Modifier.background(Color.White, RoundedCornerShape(12.dp)).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(data.title.orEmpty(), color = Color.Black)
            data.content?.let { Text(it, color = Color.DarkGray) }
            if (data.free_gift_count > 0) Text("免费 x${data.free_gift_count}", color = Color(0xFFE91E63))
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                TextButton(onClick = onDismiss) { Text("取消") }
                Button(onClick = { onSend(data) }) { Text(sendText) }
            }
        }
    }
}
