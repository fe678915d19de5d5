/*
 * Enqueues a Retrofit call with handlers set in a small builder. enqueue hands each HTTP answer to
 * onResponse (the caller checks isSuccessful); request is for calls that answer a ResponseBaseBean
 * and hands its data to onSuccess when the answer is successful. A network error goes to onFailure,
 * with a toast when asked for.
 */
package ext

import android.widget.Toast
import com.obrovan.core.common.api.ResponseBaseBean
import com.obrovan.core.common.utils.AppContextHolder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CallExtensions {

    class Handlers<T> {
        internal var response: ((Call<T>, Response<T>) -> Unit)? = null
        internal var failure: ((Call<T>, Throwable) -> Unit)? = null

        fun onResponse(block: (Call<T>, Response<T>) -> Unit) {
            response = block
        }

        fun onFailure(block: (Call<T>, Throwable) -> Unit) {
            failure = block
        }
    }

    class DataHandlers<T> {
        internal var success: ((Call<ResponseBaseBean<T>>, T?) -> Unit)? = null
        internal var failure: ((Call<ResponseBaseBean<T>>, Throwable) -> Unit)? = null

        fun onSuccess(block: (Call<ResponseBaseBean<T>>, T?) -> Unit) {
            success = block
        }

        fun onFailure(block: (Call<ResponseBaseBean<T>>, Throwable) -> Unit) {
            failure = block
        }
    }

    @JvmStatic
    fun <T> enqueue(call: Call<T>, showToast: Boolean = true, setup: Handlers<T>.() -> Unit) {
        val handlers = Handlers<T>().apply(setup)
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                handlers.response?.invoke(call, response)
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                if (showToast) toast()
                handlers.failure?.invoke(call, t)
            }
        })
    }

    @JvmStatic
    fun <T> request(call: Call<ResponseBaseBean<T>>, showToast: Boolean = true, setup: DataHandlers<T>.() -> Unit) {
        val handlers = DataHandlers<T>().apply(setup)
        enqueue(call, showToast) {
            onResponse { c, r ->
                if (r.isSuccessful) handlers.success?.invoke(c, r.body()?.data)
            }
            onFailure { c, t -> handlers.failure?.invoke(c, t) }
        }
    }

    private fun toast() {
        try {
            Toast.makeText(AppContextHolder.get(), "请求失败", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
        }
    }
}
