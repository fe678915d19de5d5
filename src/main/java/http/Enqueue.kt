/*
 * Enqueues a call and hands the reply to onResponse or the transport error to onFailure, as set in
 * the block; callback asks for a toast on a transport error.
 */
package http

import com.obrovan.core.common.utils.ToastUtil
import request.ErrorMessageHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EnqueueHandlers<T> {
    var onResponse: ((Call<T>, Response<T>) -> Unit)? = null
    var onFailure: ((Call<T>, Throwable?) -> Unit)? = null
}

fun <T> Call<T>.enqueue(callback: Boolean, block: EnqueueHandlers<T>.() -> Unit) {
    val handlers = EnqueueHandlers<T>().apply(block)
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            handlers.onResponse?.invoke(call, response)
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            if (callback) ToastUtil.show(ErrorMessageHelper.parseException(null, t))
            handlers.onFailure?.invoke(call, t)
        }
    })
}
