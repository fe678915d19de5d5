/*
 * Runs a Retrofit call whose body is the ResponseBaseBean envelope in the background and hands
 * the result to the callbacks set in the block, on the main thread: onSuccess with the payload
 * when the code is 0, onError with the code and error text otherwise (or -1 and the failure's
 * message when the request itself fails).
 */
package netcall

import android.os.Handler
import android.os.Looper
import com.obrovan.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RequestBuilder<T> {
    internal var success: ((Call<ResponseBaseBean<T>>, T?) -> Unit)? = null
    internal var error: ((Int, String?) -> Unit)? = null

    fun onSuccess(block: (Call<ResponseBaseBean<T>>, T?) -> Unit) {
        success = block
    }

    fun onError(block: (Int, String?) -> Unit) {
        error = block
    }
}

fun <T> Call<ResponseBaseBean<T>>.request(block: RequestBuilder<T>.() -> Unit) {
    val builder = RequestBuilder<T>().apply(block)
    val main = Handler(Looper.getMainLooper())
    enqueue(object : Callback<ResponseBaseBean<T>> {
        override fun onResponse(call: Call<ResponseBaseBean<T>>, response: Response<ResponseBaseBean<T>>) {
            val body = response.body()
            main.post {
                if (response.isSuccessful && body != null && body.code == 0) {
                    builder.success?.invoke(call, body.data)
                } else {
                    builder.error?.invoke(body?.code ?: response.code(), body?.error ?: response.message())
                }
            }
        }

        override fun onFailure(call: Call<ResponseBaseBean<T>>, t: Throwable) {
            main.post { builder.error?.invoke(-1, t.message) }
        }
    })
}
