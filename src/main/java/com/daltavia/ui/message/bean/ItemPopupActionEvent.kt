/*
 * Describes an action picked from a message item's popup and posts it. build sets the type, the
 * chained setters add the message id and emoji, and post sends this same instance through
 * EventBusManager.
 */
package com.daltavia.ui.message.bean

import base.BaseHost
import com.daltavia.event.EventBusManager

class ItemPopupActionEvent : BaseHost() {
    companion object {
        //撤回
        const val TYPE_RETREAT = "type_retreat"

        //删除
        const val TYPE_DELETE = "type_delete"

        //收藏
        const val TYPE_COLLECT = "type_collect"

        /**
         * Any string is accepted as the type. mMsgId and mEmojiUrl stay null until their setters
         * run.
         */
        fun build(type: String): ItemPopupActionEvent {
            val event = ItemPopupActionEvent()
            event.mType = type
            return event
        }
    }

    //事件类型
    var mType: String? = null
    //选中的emoji
    var mEmojiUrl: String? = null
    //对应msgId
    var mMsgId: String? = null

    //设置msgId
    fun setMsgId(id: String?): ItemPopupActionEvent {
        mMsgId = id
        return this
    }

    //设置emoji
    fun setEmoji(emoji: String): ItemPopupActionEvent {
        mEmojiUrl = emoji
        return this
    }

    fun post() {
        EventBusManager.post(this)
    }
}
