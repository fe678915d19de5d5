/*
 * Carries a dialog request over EventBus to GiftMessageShadow. create sets the action, the chained
 * setters fill the other fields and return the same instance, and post publishes the event.
 */
package com.daltavia.ui.message.detail.msglist.adapter.gift

import base.BaseHost
import com.daltavia.event.EventBusManager

class GiftMsgShadowEvent : BaseHost() {

    /**
     * Receivers compare this against the companion constants.
     */
    var mAction: String? = null
    var mGiftIconUrl: String? = null
    var mMsgId: String? = null
    var mTargetId: String? = null


    fun post() {
        EventBusManager.post(this)
    }

    fun setMsgId(msgId: String?): GiftMsgShadowEvent {
        this.mMsgId = msgId
        return this
    }


    fun setGiftUrl(url: String): GiftMsgShadowEvent {
        this.mGiftIconUrl = url
        return this
    }

    fun setTargetId(targetId: String?): GiftMsgShadowEvent {
        mTargetId = targetId
        return this
    }

    companion object {
        /**
         * The string differs from the constant's name, so senders should use the constant rather
         * than a literal.
         */
        const val GIFT_SUPER_LIKE_DIALOG = "GIFT_DIALOG"
        const val GIFT_THANKS_DIALOG = "GIFT_THANKS_DIALOG"
        fun create(action: String): GiftMsgShadowEvent {
            val event = GiftMsgShadowEvent()
            event.mAction = action
            return event
        }
    }

}
