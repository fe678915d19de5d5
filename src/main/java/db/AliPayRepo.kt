/*
 * The outcome of a token refresh: a new token, the token kept (still fresh), a refusal by the server
 * (no more refreshes until cleared), a failure to ask, or refresh forbidden after a refusal.
 */
package db

sealed class AliPayRepo {
    data class Refreshed(val token: String) : AliPayRepo()
    data class Unchanged(val token: String) : AliPayRepo()
    data class Failure(val code: Int, val httpCode: Int, val message: String?) : AliPayRepo()
    data class Error(val cause: Throwable?) : AliPayRepo()
    object Forbidden : AliPayRepo()
}
