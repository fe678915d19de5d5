/*
 * Sends a call whose answer is a ResponseBaseBean and reports it in three ways: onSuccess with the
 * data when the server's code is 0, onApiError with the answer when the server refused (HTTP
 * error or another code), onError when the request itself failed.
 */
@file:JvmName("RequestBegin")

package request

import com.obrovan.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RequestCallbacks<T> {
    var onSuccess: ((Call<ResponseBaseBean<T>>, T?) -> Unit)? = null
    var onApiError: ((Call<ResponseBaseBean<T>>, ResponseBaseBean<T>?) -> Unit)? = null
    var onError: ((Call<ResponseBaseBean<T>>, Throwable) -> Unit)? = null
}

fun <T> Call<ResponseBaseBean<T>>.requestBegin(setup: RequestCallbacks<T>.() -> Unit) {
    val callbacks = RequestCallbacks<T>().apply(setup)
    enqueue(object : Callback<ResponseBaseBean<T>> {
        override fun onResponse(call: Call<ResponseBaseBean<T>>, response: Response<ResponseBaseBean<T>>) {
            val body = response.body()
            if (response.isSuccessful && body != null && body.isSuccess) {
                callbacks.onSuccess?.invoke(call, body.data)
            } else {
                callbacks.onApiError?.invoke(call, body)
            }
        }

        override fun onFailure(call: Call<ResponseBaseBean<T>>, t: Throwable) {
            callbacks.onError?.invoke(call, t)
        }
    })
}
