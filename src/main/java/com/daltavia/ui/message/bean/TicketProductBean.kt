/*
 * One chat-ticket package: how many tickets it gives (the amount exchangeTicket sends) and its
 * price in roses.
 */
package com.daltavia.ui.message.bean

data class TicketProductBean(
    val ticket_amount: Int = 0,
    val rose_count: Int = 0
)
