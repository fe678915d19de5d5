/*
 * The outcome of a market report: the envelope's code (0 = success), payload and error text, and
 * the HTTP side (raw: status code and the request as sent, whose noncestr header names the
 * signed call). For an HTTP failure code and message are the HTTP ones; no reply at all gives null.
 */
package market.domestic.repo

import com.obrovan.core.common.api.ResponseBaseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import retrofit2.Call
import java.io.IOException

class MarketReply<T>(val code: Int, val data: T?, val message: String?, val raw: Raw) {
    val isSuccess: Boolean get() = code == 0

    class Raw(val code: Int, val response: Sent)

    /** The request that went out, after the client's interceptors. */
    class Sent(private val request: Request) {
        fun request(): Request = request
    }
}

/** Sends the report off the main thread; showError false keeps a failure silent (it is only logged). */
suspend fun <T> Call<ResponseBaseBean<T>>.await(showError: Boolean): MarketReply<T>? = withContext(Dispatchers.IO) {
    try {
        val response = execute()
        val raw = MarketReply.Raw(response.code(), MarketReply.Sent(response.raw().request))
        val envelope = response.body()
        if (response.isSuccessful && envelope != null) {
            MarketReply(envelope.code, envelope.data, envelope.error, raw)
        } else {
            MarketReply<T>(response.code(), null, response.message(), raw)
        }
    } catch (e: IOException) {
        null
    }
}
