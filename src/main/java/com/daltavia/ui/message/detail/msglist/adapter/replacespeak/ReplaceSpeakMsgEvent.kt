/*
 * Carries a tap on an automatic-reply card (the medal gift card's claim button, action
 * MEDAL_GET) over EventBus: create sets the action, the chained setters fill the card and the
 * message id and return the same instance, and post publishes the event.
 */
package com.daltavia.ui.message.detail.msglist.adapter.replacespeak

import com.daltavia.event.EventBusManager
import com.obrovan.data.message.bean.ReplaceSpeak

class ReplaceSpeakMsgEvent {

    var mAction: String? = null
    var mReplaceSpeak: ReplaceSpeak? = null
    var mMsgId: String? = null

    fun setReplaceSpeak(replaceSpeak: ReplaceSpeak?): ReplaceSpeakMsgEvent {
        mReplaceSpeak = replaceSpeak
        return this
    }

    fun setMsgId(msgId: String?): ReplaceSpeakMsgEvent {
        mMsgId = msgId
        return this
    }

    fun post() {
        EventBusManager.post(this)
    }

    companion object {
        fun create(action: String): ReplaceSpeakMsgEvent {
            val event = ReplaceSpeakMsgEvent()
            event.mAction = action
            return event
        }
    }
}
