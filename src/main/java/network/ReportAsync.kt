/*
 * Sends a report call in the background with its answer handlers set on ReportCallbacks.
 */
package network

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object ReportAsync {
    @JvmStatic
    fun <T> enqueue(call: Call<T>, setup: ReportCallbacks.() -> Unit) {
        val callbacks = ReportCallbacks().apply(setup)
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                callbacks.success?.invoke(call, response)
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                callbacks.failure?.invoke(call, t)
            }
        })
    }
}
