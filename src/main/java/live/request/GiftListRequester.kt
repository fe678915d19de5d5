/*
 * Fetches one page of chat love rooms and reports success with the body, or failure with an error.
 * That error is built from the unsuccessful response or from the thrown exception.
 */
package live.request

import app.melveren.api.MelveRenApi
import app.network3.NetworkManager
import com.obrovan.core.common.api.ApiResult
import com.obrovan.core.common.utils.AppContextHolder
import http.ErrorMessageHelper
import http.enqueue
import repository.AliPayRepo

class GiftListRequester : AliPayRepo {
    override fun fetchPage(page: Int, cb: (Boolean, Any?) -> Unit) {
        val call = NetworkManager.instance.createService(MelveRenApi::class.java)
                .getChatLoveRooms(page)
        call?.enqueue(
                callback = false
        ) {
            onResponse = { call, response ->
                if (response.isSuccessful) {
                    cb(true, response.body())
                } else {
                    cb(false, ErrorMessageHelper.fromResponse(response))
                }
            }
            onFailure = { call, t ->
                cb(false, ApiResult().apply {
                    // A null throwable still produces an ApiResult for cb, only with no error set.
                    t?.let {
                        val context = AppContextHolder.getContext()
                        // The app-wide context is used because this class holds none; 请求失败 is
                        // passed as the default message text.
                        this.error = ErrorMessageHelper.fromThrowable(context, it, "请求失败")
                    }
                })
            }
        }
    }
}
