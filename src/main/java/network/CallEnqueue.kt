/*
 * Sends a call with its answer handlers set on an apicall.ApiCallBuilder.
 */
package network

import apicall.ApiCallBuilder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

fun <T> Call<T>.enqueue(setup: ApiCallBuilder.() -> Unit) {
    val builder = ApiCallBuilder().apply(setup)
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            // Every HTTP answer reaches onSuccess, including error statuses such as 404 or 500, so
            // the handler must check response.isSuccessful itself.
            builder.onSuccess?.invoke(call, response)
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            // Only failures with no HTTP answer arrive here, and when no onFailure handler is set
            // they are dropped without notice.
            builder.onFailure?.invoke(call, t)
        }
    })
}
