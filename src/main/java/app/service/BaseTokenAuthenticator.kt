/*
 * An OkHttp authenticator that keeps the API token: it answers a 401 by refreshing the token and
 * retrying, hands out the current token and can be cleared.
 */
package app.service

import db.AliPayRepo
import okhttp3.Authenticator

abstract class BaseTokenAuthenticator : Authenticator {

    abstract fun clear()

    abstract fun getToken(): String

    abstract fun refreshToken(source: String): AliPayRepo

    /** Forgets the cached token and a refused refresh, as after a logout. */
    fun reset() = clear()
}
