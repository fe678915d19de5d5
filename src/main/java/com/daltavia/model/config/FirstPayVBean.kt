/*
 * The chat's first-pay offer: opening a chat's gift panel may also show the first-pay dialog
 * ("chat_first_pay_v2"), as often a day as the product config allows (PayModule counts the
 * showings per member and name).
 */
package com.daltavia.model.config

import android.content.Context
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.pay.PayModule

class FirstPayVBean {
    companion object {
        private const val CHAT_FIRST_PAY = "chat_first_pay_v2"

        /** Shows the chat first-pay dialog to [currentMember] when the day's limit is not reached. */
        @JvmStatic
        fun showConversationDialog(context: Context?, currentMember: CurrentMember) {
            if (context == null || currentMember.id.isNullOrEmpty()) return
            if (PayModule.shouldShowFirstPayDialog(CHAT_FIRST_PAY)) {
                PayModule.showFirstPayDialog(false, "conversation", null, null, CHAT_FIRST_PAY, "conversation_gift", null)
            }
        }
    }
}
