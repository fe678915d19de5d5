/*
 * Enqueues a call with its handlers set up on a builder argument (onSuccess/onResponse, onFailure);
 * showToast shows the failure toast.
 */
package callext

import network.ext.CallExtensions
import retrofit2.Call

fun <T> Call<T>.enqueue(showToast: Boolean, setup: (CallExtensions.Handlers<T>) -> Unit) =
    CallExtensions.enqueue(this, showToast) { setup(this) }
