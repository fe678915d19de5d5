/*
 * TicketRepo over the chat-ticket endpoints. A failed list request gives an empty list; a failed
 * exchange gives an ApiResult carrying the HTTP code and message.
 */
package app.chat.message

import app.message.api.ExchangeTicketApi
import com.daltavia.ui.message.bean.TicketProductsResponse
import com.obrovan.core.common.api.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TicketRepoImpl(private val api: ExchangeTicketApi) : TicketRepo {

    override suspend fun getTicketProducts(): TicketProductsResponse = withContext(Dispatchers.IO) {
        runCatching { api.fetchExchangeTicketList().execute().body()?.data }.getOrNull()
            ?: TicketProductsResponse()
    }

    override suspend fun buyTicket(ticketCount: Int): ApiResult = withContext(Dispatchers.IO) {
        try {
            val response = api.exchangeTicket(ticketCount).execute()
            response.body() ?: ApiResult().apply { code = response.code(); error = response.message() }
        } catch (e: java.io.IOException) {
            ApiResult().apply { code = -1; error = e.message }
        }
    }
}
