/*
 * Runs a Retrofit call in the background with the handlers set in the block (ApiCallBuilder):
 * onSuccess / onResponse get every answer, onFailure a failed request, whose message is shown as a
 * toast when showError is set.
 */
package netcall

import callback.ApiCallBuilder
import com.obrovan.core.common.utils.ToastUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

fun <T> Call<T>.enqueue(showError: Boolean = true, block: ApiCallBuilder<T>.() -> Unit) {
    val builder = ApiCallBuilder<T>().apply(block)
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            builder.success?.invoke(call, response)
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            builder.failure?.invoke(call, t)
            if (showError) ToastUtil.showToast(t.message)
        }
    })
}
