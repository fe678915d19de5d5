/*
 * What the token endpoint answered: a new token, a refusal with its codes, or an error on the way.
 */
package db

sealed class TokenResult {
    data class Success(val token: String) : TokenResult()
    data class Failure(val code: Int, val httpCode: Int, val message: String?) : TokenResult()
    data class Error(val cause: Throwable?) : TokenResult()
}
