/*
 * Sends a call with its answer handlers set on an ApiCallBuilder, as callback.enqueue does.
 */
package call

import callback.ApiCallBuilder
import callback.enqueue as enqueueWith
import retrofit2.Call

fun <T> Call<T>.enqueue(setup: ApiCallBuilder<T>.() -> Unit) = enqueueWith(setup)
