/*
 * Asks the chat's message list (MsgListViewModel.onReceive) over the event bus to resend a failed
 * message, change a message's lock, remove a message or redraw; create sets the action, post sends it.
 */
package com.daltavia.ui.message.detail.msglist

import base.BaseHost
import com.daltavia.event.EventBusManager
import com.obrovan.data.message.db.table.MessageEntity

class MsgListShadowEvent : BaseHost() {
    var mAction: String? = null
    var mMsgId: String? = null
    var mFailMsg: MessageEntity? = null
    var identifier: Int = 0

    fun setMsgId(msgId: String?): MsgListShadowEvent = apply { mMsgId = msgId }

    fun post() {
        EventBusManager.post(this)
    }

    override fun toString(): String = "MsgListShadowEvent(action=$mAction, msgId=$mMsgId)"

    companion object {
        fun create(action: String): MsgListShadowEvent = MsgListShadowEvent().also { it.mAction = action }
    }
}
