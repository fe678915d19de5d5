/*
 * async(call) { onResponse { … }; onFailure { … } }: enqueues a Retrofit call and hands its outcome
 * to the handlers set in the block (no failure toast).
 */
@file:JvmName("Async")

package request

import network.ext.CallExtensions
import retrofit2.Call

fun <T> async(call: Call<T>, setup: CallExtensions.Handlers<T>.() -> Unit) = CallExtensions.enqueue(call, false, setup)
