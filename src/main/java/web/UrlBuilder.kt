/*
 * Builds the address a web page opens from a link a room message carries: links without a scheme
 * get https.
 */
package web

object UrlBuilder {
    @JvmStatic
    fun build(url: String?): String {
        val link = url?.trim().orEmpty()
        if (link.isEmpty() || link.contains("://")) return link
        return if (link.startsWith("//")) "https:$link" else "https://$link"
    }
}
