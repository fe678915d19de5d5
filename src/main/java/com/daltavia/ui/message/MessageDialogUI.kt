/*
 * The one-to-one chat shown as a pop-up over a live room (route /message/dialog): the same screen
 * pieces as MessageUI, reading the same extras, in a dialog-styled window. Live rooms close it
 * when they close, and the chat title bar asks whether its host is this pop-up.
 */
package com.daltavia.ui.message

import android.os.Bundle
import android.widget.FrameLayout
import com.daltavia.ui.message.detail.BaseMessageUI
import com.daltavia.ui.message.detail.BaseShadow
import com.daltavia.ui.message.detail.init.RenderPerformanceShadow
import com.daltavia.ui.message.detail.old.ClearNotifyMsgShadow

class MessageDialogUI : BaseMessageUI() {

    var conversationId: String? = null
        private set

    var otherMemberId: String? = null
        private set

    var comeFrom: String? = null
        private set

    override fun createShadows(): List<BaseShadow<out BaseMessageUI>> = listOf(
        RenderPerformanceShadow(this),
        ClearNotifyMsgShadow(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        readExtras()
        attachShadows()
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
    }

    override fun onNewIntent(intent: android.content.Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        readExtras()
    }

    private fun readExtras() {
        conversationId = intent.getStringExtra("conversation_id")
        otherMemberId = intent.getStringExtra("target_id")
        comeFrom = intent.getStringExtra("come_from")
    }
}
