/*
 * Receives a result, an error response of type sad, or a thrown failure.
 */
package live.recommend

import rD.sad

interface NetCallback<T> {
    fun onResponse(apiResult: T?)

    fun onError(response: sad<T>)

    fun onFail(t: Throwable?)
}
