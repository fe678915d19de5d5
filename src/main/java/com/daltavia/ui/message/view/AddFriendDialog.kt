/*
 * Confirms a friend request to the other member of a chat where adding friends is free; confirm
 * posts the relation request (RelationEvent "super_like") the chat screen sends.
 */
package com.daltavia.ui.message.view

import android.app.AlertDialog
import android.content.Context
import com.daltavia.event.EventBusManager
import conversation.Conversation
import relation.RelationEvent

class AddFriendDialog(private val context: Context, private val conversation: Conversation) {

    fun show(): AlertDialog = AlertDialog.Builder(context)
        .setMessage("向${conversation.otherSideMember()?.nickname ?: "TA"}发出好友申请？")
        .setNegativeButton("取消", null)
        .setPositiveButton("加好友") { _, _ -> EventBusManager.post(RelationEvent().apply { action = "super_like" }) }
        .show()
}
