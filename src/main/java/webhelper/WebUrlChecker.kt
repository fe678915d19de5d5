/*
 * Whether a web page may use the bridge's sensitive calls: only pages served over https from the
 * app's own H5 host (or a subdomain of its domain).
 */
package webhelper

import android.net.Uri
import webview2.H5Urls

object WebUrlChecker {
    @JvmStatic
    fun isSafeUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        val uri = Uri.parse(url)
        if (uri.scheme != "https") return false
        val host = uri.host ?: return false
        val own = Uri.parse(H5Urls.getBaseUrl()).host
        return host == own || host == H5Urls.DOMAIN || host.endsWith("." + H5Urls.DOMAIN)
    }
}
