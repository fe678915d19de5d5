/*
 * The two outcomes of a call sent with network.enqueue: success for any HTTP answer (the caller
 * reads its status), failure for a transport error.
 */
package apicall

import retrofit2.Call
import retrofit2.Response

class ApiCallBuilder {
    internal var onSuccess: ((Call<*>, Response<*>) -> Unit)? = null
    internal var onFailure: ((Call<*>, Throwable) -> Unit)? = null

    fun success(block: (Call<*>, Response<*>) -> Unit) {
        onSuccess = block
    }

    fun failure(block: (Call<*>, Throwable) -> Unit) {
        onFailure = block
    }
}
