/*
 * The two outcomes of an enqueued call, set in a small builder: onSuccess for any HTTP answer
 * (the status is for the caller to read), onFailure for a transport error.
 */
package callback

import retrofit2.Call
import retrofit2.Response

class ApiCallBuilder<T> {
    internal var success: ((Call<T>, Response<T>) -> Unit)? = null
    internal var failure: ((Call<T>, Throwable?) -> Unit)? = null

    fun onSuccess(block: (Call<T>, Response<T>) -> Unit) {
        success = block
    }

    /** The same handler under the name most callers use: it gets every answer, successful or not. */
    fun onResponse(block: (Call<T>, Response<T>) -> Unit) = onSuccess(block)

    fun onFailure(block: (Call<T>, Throwable?) -> Unit) {
        failure = block
    }

    /** The failure handler under the name other callers use. */
    fun onError(block: (Call<T>, Throwable?) -> Unit) = onFailure(block)
}
