/*
 * Implements VipProductDataSource by calling ApiService through NetworkManager for visitor
 * records, the VIP chat ticket and the product list. Each fetch creates its service, enqueues one
 * call and reports through its callback exactly once. The callback gets the payload on a good
 * response, or null when response.isSuccessful is false, the body is unusable or the request fails, so
 * callers only need a null check.
 */
package com.daltavia.ui.base.view.vip

import app.api.ApiService
import com.daltavia.ui.me.bean.ChatTicketCard
import com.daltavia.ui.me.bean.LikedMeMember
import com.daltavia.ui.pay.bean.ProductsResponse
import request.enqueue
import app.network3.NetworkManager

/** 默认实现：后端 API 调用 */
internal class VipApiClient : VipProductDataSource {

    override fun fetchVisitorRecord(cb: (List<LikedMeMember>?) -> Unit) {
        val apiService = NetworkManager.instance.createService(ApiService::class.java)
        val call = apiService.getRecentVisitorsPage(1)
        call.enqueue(false) {
            onSuccess { _, response ->
                if (response.isSuccessful) {
                    cb(response.body())
                } else {
                    cb(null)
                }
            }
            onFailure { _, _ -> cb(null) }
        }
    }

    override fun fetchVipChatTicket(cb: (ChatTicketCard?) -> Unit) {
        val apiService = NetworkManager.instance.createService(ApiService::class.java)
        val call = apiService.getChatTicketList(2)
        call.enqueue(false) {
            onSuccess { _, response ->
                val result = response.body()
                // Unlike the other two fetches, a response passing se() still yields null unless
                // its body exists and isSuccess is true; only then is the inner data handed on.
                if (response.isSuccessful && result != null && result.isSuccess) {
                    cb(result.data)
                } else {
                    cb(null)
                }
            }
            onFailure { _, _ -> cb(null) }
        }
    }

    override fun fetchProducts(params: Map<String, String>, cb: (ProductsResponse?) -> Unit) {
        val apiService = NetworkManager.instance.createService(ApiService::class.java)
        val call = apiService.getProductList(params)
        call.enqueue(false) {
            onSuccess { _, response ->
                if (response.isSuccessful) {
                    cb(response.body())
                } else {
                    cb(null)
                }
            }
            onFailure { _, _ -> cb(null) }
        }
    }
}
