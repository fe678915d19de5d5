/*
 * Runs a Retrofit call whose body is the ResponseBaseBean envelope and hands the result, on the
 * main thread, to the handlers set in the block: handleSuccess with the payload when the code is 0,
 * handleApiError with its code and error text otherwise, handleFailure when the request itself failed.
 * showLoading is the caller's wish for a progress indicator; none is shown here.
 */
package apicall

import android.os.Handler
import android.os.Looper
import com.obrovan.core.common.api.ApiResult
import com.obrovan.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ApiRequest<T> {
    internal var success: ((Call<ResponseBaseBean<T>>, T?) -> Unit)? = null
    internal var apiError: ((Call<ResponseBaseBean<T>>, ApiResult?) -> Unit)? = null
    internal var failure: ((Call<ResponseBaseBean<T>>, Throwable) -> Unit)? = null

    fun handleSuccess(block: (Call<ResponseBaseBean<T>>, T?) -> Unit) {
        success = block
    }

    fun handleApiError(block: (Call<ResponseBaseBean<T>>, ApiResult?) -> Unit) {
        apiError = block
    }

    fun handleFailure(block: (Call<ResponseBaseBean<T>>, Throwable) -> Unit) {
        failure = block
    }
}

fun <T> Call<ResponseBaseBean<T>>.request(showLoading: Boolean, block: ApiRequest<T>.() -> Unit) {
    val handlers = ApiRequest<T>().apply(block)
    val main = Handler(Looper.getMainLooper())
    enqueue(object : Callback<ResponseBaseBean<T>> {
        override fun onResponse(call: Call<ResponseBaseBean<T>>, response: Response<ResponseBaseBean<T>>) {
            val body = response.body()
            main.post {
                if (response.isSuccessful && body != null && body.code == 0) handlers.success?.invoke(call, body.data)
                else handlers.apiError?.invoke(call, ApiResult().apply { code = body?.code ?: response.code(); error = body?.error ?: response.message() })
            }
        }

        override fun onFailure(call: Call<ResponseBaseBean<T>>, t: Throwable) {
            main.post { handlers.failure?.invoke(call, t) }
        }
    })
}
