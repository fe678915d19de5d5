/*
 * A failed API call as reported to the network listeners: an error code (4096 general, 4097 timeout,
 * 4098 no network), the message, the URL, whether it may be ignored, the cause and the request.
 */
package errors

import okhttp3.Request
import java.net.URL

data class NetworkError(
    val code: Int,
    val message: String,
    val url: URL,
    val ignore: Boolean,
    val throwable: Throwable,
    val request: Request?
)
