/*
 * The paid-chat state of a conversation (/v3/conversation/payment/info).
 */
package com.obrovan.data.message.bean

data class ConversationPaymentInfo(
    var is_pay: Boolean = false,
    var bubble_id: Int? = null,
    var bg_id: Int? = null
)
