/*
 * Forwards every authenticator call to the authenticator set in the current auth config. When none
 * is set, it falls back to a TokenAuthenticator built from the service manager and token provider.
 */
package app.auth

import app.network.NetworkService
import app.service.BaseServiceManager
import app.service.BaseTokenAuthenticator
import db.AliPayRepo
import db.TokenProvider
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * 负责委派接管[TokenAuthenticator]
 */
internal class DelegatingAuthenticator(private val apiService: BaseServiceManager, private val tokenProvider: TokenProvider) :
    BaseTokenAuthenticator() {

    /** Names the service this authenticator serves (its token key). */
    var tag: String = ""

    override fun authenticate(route: Route?, response: Response): Request? {
        return delegate.authenticate(route, response)
    }

    override fun clear() {
        delegate.clear()
    }

    override fun getToken(): String {
        return delegate.getToken()
    }

    override fun refreshToken(source: String): AliPayRepo {
        return delegate.refreshToken(source)
    }

    /**
     * This getter runs on every access, so a change to the configured authenticator applies from
     * the next call. When none is configured, one TokenAuthenticator is kept for the signed-in user
     * and reused; a change of user builds a new one, so no token or refusal carries over.
     */
    private val delegate: BaseTokenAuthenticator
        get() = NetworkService.config.authConfig.authenticator
            ?: fallbackFor(apiService.config.accountConfig.user.userId ?: "")

    private var fallback: Pair<String, BaseTokenAuthenticator>? = null

    @Synchronized
    private fun fallbackFor(userId: String): BaseTokenAuthenticator =
        fallback?.takeIf { it.first == userId }?.second
            ?: TokenAuthenticator(apiService, tokenProvider).also { fallback = userId to it }
}
