/*
 * The card repository's forms of a Retrofit call: parse reads a failed answer's error body as the
 * server's ApiResult (code and error text), and request { onSuccess; onResult; onError } hands a
 * successful body, a failed answer's result, or a transport failure to the matching block.
 */
package app.network.util

import com.obrovan.core.common.api.ApiResult
import json.JsonUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

fun parse(response: Response<*>): ApiResult {
    val result = runCatching { JsonUtils.fromJson(response.errorBody()?.string(), ApiResult::class.java) }.getOrNull()
    return result ?: ApiResult().apply {
        code = response.code()
        error = response.message()
    }
}

class CallRequestBuilder<T> {
    internal var success: ((Call<T>, T?) -> Unit)? = null
    internal var result: ((Call<T>, ApiResult) -> Unit)? = null
    internal var error: ((Call<T>, Throwable?) -> Unit)? = null

    fun onSuccess(block: (Call<T>, T?) -> Unit) {
        success = block
    }

    fun onResult(block: (Call<T>, ApiResult) -> Unit) {
        result = block
    }

    fun onError(block: (Call<T>, Throwable?) -> Unit) {
        error = block
    }
}

fun <T> Call<T>.request(setup: CallRequestBuilder<T>.() -> Unit) {
    val builder = CallRequestBuilder<T>().apply(setup)
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            if (response.isSuccessful) builder.success?.invoke(call, response.body())
            else builder.result?.invoke(call, parse(response))
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            builder.error?.invoke(call, t)
        }
    })
}
