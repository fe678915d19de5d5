/*
 * A Retrofit call as the API interfaces return it; it is the call itself, so it is executed or
 * enqueued the same way.
 */
package network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Response
import java.io.IOException

open class ApiCall<T>(private val call: Call<T>) : Call<T> by call {
    /** Runs the request off the main thread; the HTTP answer, or null when the request failed. */
    suspend fun await(): Response<T>? = withContext(Dispatchers.IO) {
        try {
            call.execute()
        } catch (e: IOException) {
            null
        }
    }

    /** The same request as [await], under the name the room data sources use (no toast is shown here). */
    suspend fun execute(showErrorToast: Boolean): Response<T>? = await()

    /**
     * The request read like an enveloped answer: code 0 and the body when the HTTP answer is
     * successful, else the HTTP code and message; null when the request failed.
     */
    suspend fun call(showError: Boolean = true): ApiResponse<T>? =
        await()?.let { ApiResponse(if (it.isSuccessful) 0 else it.code(), it.body(), it.message()) }

    /** One answer of [await] (call, ...): the HTTP answer, its body, and the body as JSON text. */
    class Result<T>(private val response: Response<T>) {
        val isSuccessful: Boolean
            get() = response.isSuccessful

        fun body(): T? = response.body()

        fun rawBody(): String? = response.body()?.let { json.JsonUtils.toJson(it) }
    }

    companion object {
        /**
         * Runs call off the main thread: the answer, or null when the request failed or (needBody)
         * came back without a body. showError is the caller's wish to be told of a failure.
         */
        suspend fun <T> await(call: ApiCall<T>, needBody: Boolean = false, showError: Boolean = true): Result<T>? {
            val response = call.await() ?: return null
            if (needBody && response.body() == null) return null
            return Result(response)
        }
    }
}
