/*
 * Enqueues a call and hands its outcome to the handlers set in an ApiCallBuilder; showToast (on
 * unless given) asks for a toast on a transport error.
 */
@file:JvmName("CallEnqueue")

package request

import android.widget.Toast
import callback.ApiCallBuilder
import com.obrovan.core.common.utils.AppContextHolder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

fun <T> Call<T>.enqueue(showToast: Boolean = true, setup: ApiCallBuilder<T>.() -> Unit) {
    val builder = ApiCallBuilder<T>().apply(setup)
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            builder.success?.invoke(call, response)
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            if (showToast) {
                try {
                    Toast.makeText(AppContextHolder.get(), ErrorMessageHelper.parseException(null, t), Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                }
            }
            builder.failure?.invoke(call, t)
        }
    })
}
