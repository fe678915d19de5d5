/*
 * Blocking HTTP for the game SDK's background threads, and resuming a coroutine only while it is
 * still waiting.
 */
package network

import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.OkHttpClient
import okhttp3.Request

object HttpClient {

    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    /** The body of a GET; an HTTP error status is an IOException. */
    @JvmStatic
    @Throws(IOException::class)
    fun get(url: String): String =
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            response.body?.string() ?: throw IOException("empty body for $url")
        }

    @JvmStatic
    fun <T> resumeIfActive(continuation: CancellableContinuation<T>, value: T) {
        if (continuation.isActive) continuation.resume(value)
    }
}
