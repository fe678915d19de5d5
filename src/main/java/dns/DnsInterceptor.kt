/*
 * Answers a web page's request itself when the app resolves its host another way. No host is
 * resolved here, so every request goes to the web view (null).
 */
package dns

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

object DnsInterceptor {
    @JvmStatic
    fun intercept(request: WebResourceRequest?): WebResourceResponse? = null
}
