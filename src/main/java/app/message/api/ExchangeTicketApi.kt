/*
 * Declares ticket exchange: listing the ticket products, then exchanging a chosen ticket amount.
 */
package app.message.api

import com.obrovan.core.common.api.ApiResult
import com.obrovan.core.common.api.ResponseBaseBean
import com.daltavia.ui.message.bean.TicketProductsResponse
import network.ApiCall
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 交换门票 API
 */
interface ExchangeTicketApi {

    @POST("v3/chat/exchange_ticket_list")
    fun fetchExchangeTicketList(): ApiCall<ResponseBaseBean<TicketProductsResponse>>

    /**
     * The result is ApiResult itself, not a ResponseBaseBean, unlike the list request above.
     */
    @FormUrlEncoded
    @POST("v3/chat/exchange_ticket")
    fun exchangeTicket(
        @Field(value = "ticket_amount") ticketAmount: Int
    ): ApiCall<ApiResult>
}
