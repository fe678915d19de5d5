/*
 * Enqueues a call answered in the {code, data, error} envelope and hands a passing answer (code 0
 * up to 200) with its data to onSuccess, a failing one to onError; unless isSilent, a failure's
 * text is shown as a toast.
 */
@file:JvmName("CallEnqueue")

package app.network.ext

import com.obrovan.core.common.api.ResponseBaseBean
import com.obrovan.core.common.utils.ToastUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResponseHandlers<T> {
    internal var success: ((ResponseBaseBean<T>?, T?) -> Unit)? = null
    internal var error: ((Int, String?) -> Unit)? = null

    fun onSuccess(block: (ResponseBaseBean<T>?, T?) -> Unit) {
        success = block
    }

    fun onError(block: (Int, String?) -> Unit) {
        error = block
    }
}

fun <T> Call<ResponseBaseBean<T>>.enqueue(isSilent: Boolean = false, setup: ResponseHandlers<T>.() -> Unit) {
    val handlers = ResponseHandlers<T>().apply(setup)
    enqueue(object : Callback<ResponseBaseBean<T>> {
        override fun onResponse(call: Call<ResponseBaseBean<T>>, response: Response<ResponseBaseBean<T>>) {
            val body = response.body()
            if (response.isSuccessful && (body?.code ?: 0) <= 200) {
                handlers.success?.invoke(body, body?.data)
            } else {
                fail(body?.code ?: response.code(), body?.error ?: response.message())
            }
        }

        override fun onFailure(call: Call<ResponseBaseBean<T>>, t: Throwable) = fail(-1, t.message)

        private fun fail(code: Int, error: String?) {
            if (!isSilent) ToastUtil.show(error)
            handlers.error?.invoke(code, error)
        }
    })
}
