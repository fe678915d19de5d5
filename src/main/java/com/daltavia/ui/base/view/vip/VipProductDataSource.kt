/*
 * Declares the asynchronous fetches for the VIP product screen: LikedMeMember lists, a
 * ChatTicketCard, and a ProductsResponse for string query parameters. Results arrive only through
 * success callbacks.
 */
package com.daltavia.ui.base.view.vip

import com.daltavia.ui.me.bean.ChatTicketCard
import com.daltavia.ui.me.bean.LikedMeMember
import com.daltavia.ui.pay.bean.ProductsResponse

interface VipProductDataSource {

    fun fetchVisitorRecord(cb: (List<LikedMeMember>?) -> Unit)

    fun fetchVipChatTicket(cb: (ChatTicketCard?) -> Unit)

    fun fetchProducts(params: Map<String, String>, cb: (ProductsResponse?) -> Unit)

}
