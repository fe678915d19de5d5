/*
 * The two outcomes of a report sent with ReportAsync: onSuccess for any HTTP answer, onFailure
 * for a transport error.
 */
package network

import retrofit2.Call
import retrofit2.Response

class ReportCallbacks {
    internal var success: ((Call<*>, Response<*>) -> Unit)? = null
    internal var failure: ((Call<*>, Throwable) -> Unit)? = null

    fun onSuccess(block: (Call<*>, Response<*>) -> Unit) {
        success = block
    }

    fun onFailure(block: (Call<*>, Throwable) -> Unit) {
        failure = block
    }
}
