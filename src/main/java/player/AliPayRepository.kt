/*
 * Url helpers of the CDN player.
 */
package player

object AliPayRepository {
    /** Trims the url and upgrades a plain http address to https, so that one stream has one form. */
    @JvmStatic
    fun formatUrl(url: String): String {
        val trimmed = url.trim()
        return if (trimmed.startsWith("http://")) "https://" + trimmed.removePrefix("http://") else trimmed
    }
}
