/*
 * The answer of the register reward pop-up request (v3/chat/register_reward_pop): whether a chat
 * ticket was given and the text to show.
 */
package com.daltavia.ui.message.bean

data class ReceiveTicketBean(
    var is_pop: Boolean = false,
    var title: String? = null,
    var content: String? = null,
    /** With sign_in_pop: whether the VIP daily sign-in page should open. */
    var isShowVipSignPop: Boolean = false
)
