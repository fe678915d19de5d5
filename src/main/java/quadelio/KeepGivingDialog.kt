/*
 * The keep-giving dialog after a gift went out in a chat: the gift, its count (free ones say so)
 * and a confirm button that sends the same gift again, count and all (onConfirm(giftId, count));
 * cancelling or a tap outside calls onDismiss. Confirming closes the dialog too.
 */
package quadelio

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

@Composable
fun KeepGivingDialog(
    giftId: Int,
    giftName: String?,
    giftIcon: String?,
    giftCount: Int,
    isFree: Boolean,
    onDismiss: () -> Unit,
    onConfirm: (giftId: Int, count: Int) -> Unit
) {
    Dialog(onDismissRequest = onDismiss) {
        Column(
            Modifier.background(Color.White, RoundedCornerShape(12.dp)).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text("继续赠送", color = Color.Black)
            Text("${giftName ?: "礼物"} x$giftCount" + if (isFree) "（已免费送出）" else "", color = Color.DarkGray)
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                TextButton(onClick = onDismiss) { Text("取消") }
                Button(onClick = {
                    onConfirm(giftId, giftCount)
                    onDismiss()
                }) { Text("确定") }
            }
        }
    }
}
