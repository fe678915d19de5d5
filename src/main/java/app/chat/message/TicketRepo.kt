/*
 * Declares suspend calls to list ticket products and to buy a given number of tickets.
 */
package app.chat.message

import com.obrovan.core.common.api.ApiResult
import com.daltavia.ui.message.bean.TicketProductsResponse

interface TicketRepo {
    suspend fun getTicketProducts(): TicketProductsResponse
    suspend fun buyTicket(ticketCount: Int): ApiResult
}
