/*
 * Enqueues a call whose reply is the ResponseBaseBean envelope and hands its outcome to the
 * handlers set in the block: onSuccess gets the payload of a reply with code 0, onError the HTTP
 * reply that was not 2xx or whose code is not 0, onFailure the transport error. showError asks for
 * a toast with the server's error text or the transport error.
 */
package http

import com.obrovan.core.common.api.ResponseBaseBean
import com.obrovan.core.common.utils.ToastUtil
import request.ErrorMessageHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EnqueueCallHandlers<T, R> {
    var onSuccess: ((Call<R>, T?) -> Unit)? = null
    var onError: ((Call<R>, Response<R>) -> Unit)? = null
    var onFailure: ((Call<R>, Throwable) -> Unit)? = null
}

fun <T, R : ResponseBaseBean<T>?> Call<R>.enqueueCall(showError: Boolean = true, block: EnqueueCallHandlers<T, R>.() -> Unit) {
    val handlers = EnqueueCallHandlers<T, R>().apply(block)
    enqueue(object : Callback<R> {
        override fun onResponse(call: Call<R>, response: Response<R>) {
            val envelope = response.body()
            if (response.isSuccessful && envelope?.isSuccess == true) {
                handlers.onSuccess?.invoke(call, envelope.data)
            } else {
                if (showError) ToastUtil.show(envelope?.error ?: ErrorMessageHelper.parseError(response).error)
                handlers.onError?.invoke(call, response)
            }
        }

        override fun onFailure(call: Call<R>, t: Throwable) {
            if (showError) ToastUtil.show(ErrorMessageHelper.parseException(null, t))
            handlers.onFailure?.invoke(call, t)
        }
    })
}
