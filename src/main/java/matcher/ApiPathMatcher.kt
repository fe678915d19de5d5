/*
 * Matches a request against a configured API path pattern such as "v3/members/info": the request's path
 * (scheme, host and query dropped, leading slashes ignored) must equal the pattern, where a "*" in the
 * pattern stands for any run of characters within one path segment.
 */
package matcher

object ApiPathMatcher {
    @JvmStatic
    fun matches(pattern: String?, url: String?): Boolean {
        if (pattern.isNullOrBlank() || url.isNullOrBlank()) return false
        val path = pathOf(url)
        val wanted = pattern.trim().trimStart('/')
        if (!wanted.contains('*')) return path == wanted
        val regex = wanted.split('*').joinToString("[^/]*") { Regex.escape(it) }
        return Regex(regex).matches(path)
    }

    private fun pathOf(url: String): String {
        var rest = url.trim()
        val scheme = rest.indexOf("://")
        if (scheme >= 0) {
            rest = rest.substring(scheme + 3)
            rest = rest.substring(rest.indexOf('/').let { if (it < 0) rest.length else it })
        }
        return rest.substringBefore('?').substringBefore('#').trimStart('/')
    }
}
