/*
 * Fills the delivery-status label under a message I sent: failed when the send failed, read once
 * the other side's read time (the conversation's target_read_at) reaches the message's time, else
 * unread. The cards call it under several names (bindStatus, setStatusInfo, updateStatus).
 */
package com.daltavia.ui.message.detail.adapter

import android.view.View
import android.widget.TextView
import com.daltavia.ui.message.bean.MessageUIBean
import com.obrovan.data.message.db.table.MessageEntity
import conversation.Conversation

object MessageStatusHelper {

    fun statusText(conversation: Conversation?, item: MessageEntity?): String {
        if (item == null) return ""
        if (item.send_fail != 0) return "发送失败"
        val readAt = conversation?.entity?.target_read_at
        val createdAt = item.created_at
        return if (readAt != null && createdAt != null && readAt >= createdAt) "已读" else "未读"
    }

    /** position is the card's position in the list; the label does not depend on it. */
    fun bindStatus(
        viewItem: MessageUIBean?,
        conversation: Conversation?,
        item: MessageEntity?,
        statusBinding: View?,
        position: Int = -1
    ) {
        val label = statusBinding as? TextView ?: return
        label.text = statusText(conversation, item)
        label.visibility = if (viewItem?.mIsMeSend == false) View.GONE else View.VISIBLE
    }

    fun setStatusInfo(viewItem: MessageUIBean?, conversation: Conversation?, item: MessageEntity?, statusBinding: View?) =
        bindStatus(viewItem, conversation, item, statusBinding)

    fun updateStatus(viewItem: MessageUIBean?, conversation: Conversation?, item: MessageEntity?, statusBinding: View?) =
        bindStatus(viewItem, conversation, item, statusBinding)
}
