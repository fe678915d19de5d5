/*
 * Matches a request path against the server's exempt path patterns: an exact path, or a prefix
 * ending in an asterisk, which covers every path below that prefix.
 */
package app.sign2

object PathMatcher {

    fun matches(path: String, pattern: String): Boolean =
        if (pattern.endsWith("*")) path.startsWith(pattern.dropLast(1)) else path == pattern

    fun matchesAny(path: String, patterns: List<String>): Boolean = patterns.any { matches(path, it) }
}
