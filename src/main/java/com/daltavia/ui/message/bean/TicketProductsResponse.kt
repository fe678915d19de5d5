/*
 * The chat-ticket exchange list (v3/chat/exchange_ticket_list): the member's remaining tickets and
 * roses and the ticket packages on offer.
 */
package com.daltavia.ui.message.bean

data class TicketProductsResponse(
    val rest_ticket_amount: String = "",
    val rest_rose_count: Int = 0,
    val ticket_price: List<TicketProductBean> = emptyList()
)
