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
}
