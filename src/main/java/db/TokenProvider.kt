/*
 * Asks the server for a new API token for a user. NONE is used until the app sets a provider: it has
 * no endpoint to ask and answers with an error.
 */
package db

fun interface TokenProvider {

    fun requestToken(userId: String, baseUrl: String): TokenResult

    companion object {
        @JvmField
        val NONE = TokenProvider { _, _ -> TokenResult.Error(IllegalStateException("no token provider set")) }
    }
}
