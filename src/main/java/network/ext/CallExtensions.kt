/*
 * Enqueues a Retrofit call and hands its outcome to the handlers set in a small builder:
 * onResponse for any HTTP answer, onFailure for a network error. The flag asks for a toast on
 * failure.
 */
package network.ext

import android.widget.Toast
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

        /** The same as onResponse: block gets every HTTP answer and checks isSuccessful itself. */
        fun onSuccess(block: (Call<T>, Response<T>) -> Unit) {
            response = block
        }

        /** The same as onResponse, under the name some callers set it by. */
        fun setCallback(block: (Call<T>, Response<T>) -> Unit) {
            response = block
        }

        fun onFailure(block: (Call<T>, Throwable) -> Unit) {
            failure = block
        }
    }

    @JvmStatic
    fun <T> enqueue(call: Call<T>, showToast: Boolean, setup: Handlers<T>.() -> Unit) {
        val handlers = Handlers<T>().apply(setup)
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                handlers.response?.invoke(call, response)
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                if (showToast) {
                    try {
                        Toast.makeText(AppContextHolder.get(), "请求失败", Toast.LENGTH_SHORT).show()
                    } catch (e: Exception) {
                    }
                }
                handlers.failure?.invoke(call, t)
            }
        })
    }

    @JvmStatic
    fun <T> request(call: Call<T>, showToast: Boolean, setup: Handlers<T>.() -> Unit) = enqueue(call, showToast, setup)
}
