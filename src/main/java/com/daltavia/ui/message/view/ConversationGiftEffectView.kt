/*
 * Host of the gift panel and gift effects (the chat's gift piece, and the me tab's wreath stub in
 * MainActivity): it holds one ConversationGiftSendAndEffectView filling the host. checkGiftMsgs
 * plays the effect of each gift record message that arrives in the open conversation.
 */
package com.daltavia.ui.message.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.daltavia.model.live.custom.CustomMsg
import com.daltavia.ui.gift.widget.ConversationGiftSendAndEffectView
import com.obrovan.data.message.db.table.MessageEntity
import conversation.DetailConfig

class ConversationGiftEffectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val giftSendAndEffectView: ConversationGiftSendAndEffectView = ConversationGiftSendAndEffectView(context)

    init {
        addView(giftSendAndEffectView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Plays the gift effect of each gift record among [msgs] that belongs to the conversation [config]. */
    fun checkGiftMsgs(msgs: MutableList<MessageEntity>, config: DetailConfig?) {
        val conversationId = config?.conversationId ?: return
        msgs.filter { it.msgType == "ConsumeRecord" && it.conversationId == conversationId }.forEach { msg ->
            val record = msg.consumeRecord ?: return@forEach
            giftSendAndEffectView.showGiftEffect(CustomMsg().apply { giftConsumeRecord = record }, true)
        }
    }
}
