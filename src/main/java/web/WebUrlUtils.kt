/*
 * Appends query parameters to an H5 page address (the guard-rank page of the member detail header).
 */
package web

import android.net.Uri

object WebUrlUtils {
    /** url with each of params added to its query; a null url gives an empty string. */
    @JvmStatic
    fun appendParams(url: String?, params: Map<String, String>): String {
        if (url.isNullOrEmpty()) return ""
        val builder = Uri.parse(url).buildUpon()
        params.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        return builder.build().toString()
    }
}
