/*
 * The interceptors and the authenticator the API clients are built with. Global interceptors go on
 * both clients; the others only on the full client. The authenticator answers 401s by refreshing
 * the token and is tagged with the service's token key.
 */
package app.interceptor

import app.auth.DelegatingAuthenticator
import app.service.BaseServiceManager
import db.TokenProvider
import okhttp3.Interceptor
import java.util.concurrent.CopyOnWriteArrayList

object InterceptorProvider {

    val globalInterceptors = CopyOnWriteArrayList<Interceptor>()
    val interceptors = CopyOnWriteArrayList<Interceptor>()

    @JvmStatic
    fun getGlobalInterceptors(): List<Interceptor> = globalInterceptors.toList()

    @JvmStatic
    fun getInterceptors(manager: BaseServiceManager): List<Interceptor> = interceptors.toList()

    internal fun createAuthenticator(manager: BaseServiceManager, tokenKey: String): DelegatingAuthenticator =
        DelegatingAuthenticator(manager, TokenProvider { userId, baseUrl ->
            // The provider set in the auth config at the time of the refresh is asked.
            (manager.config.authConfig.tokenProvider ?: TokenProvider.NONE).requestToken(userId, baseUrl)
        })
            .also { it.tag = tokenKey }
}
