/*
 * The auth config's token provider. The app names no refresh endpoint, so a token comes from the
 * member's sign-in: asked for the signed-in member, it hands out the stored login token once; asked
 * again for a token it already gave (the server refused it), it answers a refusal, which stops the
 * authenticator from retrying. join points the API clients at the member (start and sign-in).
 */
package app.auth

import account.AccountHelper
import app.network.NetworkService
import db.TokenProvider
import db.TokenResult

object AccountTokenProvider : TokenProvider {

    @Volatile
    private var handedOut: String? = null

    override fun requestToken(userId: String, baseUrl: String): TokenResult {
        val token = AccountHelper.accountToken
        if (userId.isEmpty() || userId != AccountHelper.accountId || token.isEmpty() || token == handedOut) {
            return TokenResult.Failure(401, 401, "no new token for $userId")
        }
        handedOut = token
        return TokenResult.Success(token)
    }

    /** Sets the member whose token the clients send and refresh, and this provider. */
    @JvmStatic
    fun join(memberId: String?) {
        NetworkService.config.accountConfig.user.userId = memberId.orEmpty()
        NetworkService.config.authConfig.tokenProvider = this
    }
}
