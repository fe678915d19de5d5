/*
 * A contract for obtaining, refreshing and waiting for a token; initialize is a default that calls
 * initWithArgs with an empty map.
 */
package token.core


interface TokenProvider {
    fun getToken(): String
    fun initialize() {
        initWithArgs(emptyMap())
    }
    fun refreshToken(source: String)
    fun requireToken(timeout: Long, source: String): String
    fun setListener(listener: TokenListener)
    fun initWithArgs(args: Map<String, String>)
}
