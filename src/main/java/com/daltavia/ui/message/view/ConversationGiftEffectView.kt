/*
 * Host of the gift panel and gift effects outside a chat (the me tab's wreath stub in MainActivity):
 * it holds one ConversationGiftSendAndEffectView filling the host.
 */
package com.daltavia.ui.message.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.daltavia.ui.gift.widget.ConversationGiftSendAndEffectView

class ConversationGiftEffectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val giftSendAndEffectView: ConversationGiftSendAndEffectView = ConversationGiftSendAndEffectView(context)

    init {
        addView(giftSendAndEffectView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
