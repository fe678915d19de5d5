/*
 * Adds query parameters to a web page address.
 */
package app.util

import android.net.Uri

object UrlHelper {
    /** [url] with each entry of [params] appended as a query parameter; a null or empty url stays as it is. */
    @JvmStatic
    fun addParams(url: String?, params: Map<String, String?>?): String? {
        if (url.isNullOrEmpty() || params.isNullOrEmpty()) return url
        val builder = Uri.parse(url).buildUpon()
        params.forEach { (key, value) -> builder.appendQueryParameter(key, value ?: "") }
        return builder.build().toString()
    }
}
