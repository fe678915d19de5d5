/*
 * Receives a result, an error response of type Response, or a thrown failure.
 */
package live.recommend

import retrofit2.Response

interface NetCallback<T> {
    fun onResponse(apiResult: T?)

    fun onError(response: Response<T>)

    fun onFail(t: Throwable?)
}
