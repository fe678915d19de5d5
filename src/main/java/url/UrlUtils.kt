/*
 * Builds page addresses: adds query parameters to a url, keeping what it already carries.
 */
package url

import android.net.Uri

object UrlUtils {
    /** [url] with each of [params] appended as a query parameter; a null url gives "". */
    @JvmStatic
    fun addParams(url: String?, params: Map<String, String>?): String {
        if (url.isNullOrEmpty()) return ""
        if (params.isNullOrEmpty()) return url
        val builder = Uri.parse(url).buildUpon()
        params.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        return builder.build().toString()
    }
}
