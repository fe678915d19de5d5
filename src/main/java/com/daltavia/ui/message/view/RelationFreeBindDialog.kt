/*
 * The bosom-friend bind invitation that RelationFreeBindManager opens in a room with the server's
 * pop-up data. Closing it calls onClose, which stops the manager's pending countdown.
 */
package com.daltavia.ui.message.view

import android.app.Dialog
import android.content.Context
import com.daltavia.ui.me.bean.RelationFreeBindBean
import me.daltavia.R

class RelationFreeBindDialog(
    context: Context,
    val freeBindBean: RelationFreeBindBean?,
    val mode: Int,
    val roomId: String,
    private val onClose: () -> Unit
) : Dialog(context) {

    init {
        setContentView(R.layout.relation_free_bind_dialog)
        setOnDismissListener { onClose() }
    }
}
