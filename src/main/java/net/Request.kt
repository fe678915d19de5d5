/*
 * Sends a request whose reply is the ResponseBaseBean envelope and reports one of three outcomes:
 * onSuccess with the envelope's data (code 0), onError with the server's refusal as an ApiResult
 * (an unsuccessful answer or a non-zero code, its error text shown as a toast when showToast), or
 * onFailure with the exception when no answer came. The handlers get the request typed by its data.
 */
package net

import com.obrovan.core.common.api.ApiResult
import com.obrovan.core.common.api.ResponseBaseBean
import json.JsonUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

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

@Suppress("UNCHECKED_CAST")
fun <T> Call<ResponseBaseBean<T>>.request(showToast: Boolean = true, setup: RequestBuilder<T>.() -> Unit) {
    val builder = RequestBuilder<T>().apply(setup)
    val self = this as Call<T>
    enqueue(object : Callback<ResponseBaseBean<T>> {
        override fun onResponse(call: Call<ResponseBaseBean<T>>, response: Response<ResponseBaseBean<T>>) {
            val body = response.body()
            if (response.isSuccessful && body != null && body.code == 0) {
                builder.success?.invoke(self, body.data)
                return
            }
            val result = if (body != null) ApiResult().apply { code = body.code; error = body.error }
            else runCatching { JsonUtils.fromJson(response.errorBody()?.string(), ApiResult::class.java) }.getOrNull()
                ?: ApiResult().apply { code = response.code(); error = response.message() }
            if (showToast) toast.ToastUtil.showNullableToast(result.error)
            builder.error?.invoke(self, result)
        }

        override fun onFailure(call: Call<ResponseBaseBean<T>>, t: Throwable) {
            builder.failure?.invoke(self, t)
        }
    })
}
