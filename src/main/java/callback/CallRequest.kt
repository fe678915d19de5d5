/*
 * The two DSL forms the registration screens use to send a Retrofit call: enqueue { onResponse;
 * onFailure } hands every answer on as it is; request { onSuccess; onError } splits the answers
 * into a successful body and an error envelope (the server's ApiResult read from the error body),
 * and shows the error text unless showToast is false.
 */
package callback

import com.obrovan.core.common.api.ApiResult
import json.JsonUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

fun <T> Call<T>.enqueue(setup: ApiCallBuilder<T>.() -> Unit) {
    val builder = ApiCallBuilder<T>().apply(setup)
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            builder.success?.invoke(call, response)
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            builder.failure?.invoke(call, t)
        }
    })
}

class RequestBuilder<T> {
    internal var success: ((Call<T>, T?) -> Unit)? = null
    internal var error: ((Call<T>, ApiResult?) -> Unit)? = null
    internal var failure: ((Call<T>, Throwable?) -> Unit)? = null

    fun onSuccess(block: (Call<T>, T?) -> Unit) {
        success = block
    }

    fun onError(block: (Call<T>, ApiResult?) -> Unit) {
        error = block
    }

    fun onFailure(block: (Call<T>, Throwable?) -> Unit) {
        failure = block
    }
}

fun <T> Call<T>.request(showToast: Boolean = true, setup: RequestBuilder<T>.() -> Unit) {
    val builder = RequestBuilder<T>().apply(setup)
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            if (response.isSuccessful) {
                builder.success?.invoke(call, response.body())
                return
            }
            val result = runCatching { JsonUtils.fromJson(response.errorBody()?.string(), ApiResult::class.java) }.getOrNull()
                ?: ApiResult().apply { code = response.code(); error = response.message() }
            if (showToast) toast.ToastUtil.showNullableToast(result.error)
            builder.error?.invoke(call, result)
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            builder.failure?.invoke(call, t)
        }
    })
}
