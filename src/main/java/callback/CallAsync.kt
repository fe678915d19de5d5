/*
 * call.async { onResponse { _, r -> … }; onFailure { _, t -> … } }: enqueues a Retrofit call and
 * hands its outcome to the handlers set in the block (CallExtensions, without a failure toast).
 */
package callback

import network.ext.CallExtensions
import retrofit2.Call

fun <T> Call<T>.async(setup: CallExtensions.Handlers<T>.() -> Unit) = CallExtensions.enqueue(this, false, setup)
