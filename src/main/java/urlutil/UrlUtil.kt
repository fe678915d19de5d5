/*
 * The address a room's web page opens at: the given url, trimmed; no url gives an empty one.
 */
package urlutil

object UrlUtil {
    @JvmStatic
    fun buildUrl(url: String?): String = url?.trim().orEmpty()
}
