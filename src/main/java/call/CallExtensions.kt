/*
 * Java-style entry to request.enqueue: runs a call with success/failure handlers set up on an
 * ApiCallBuilder, optionally toasting a failure.
 */
package call

import callback.ApiCallBuilder
import request.enqueue
import retrofit2.Call

object CallExtensions {
    @JvmStatic
    fun <T> enqueue(call: Call<T>, showToast: Boolean, setup: ApiCallBuilder<T>.() -> Unit) =
        call.enqueue(showToast, setup)
}
