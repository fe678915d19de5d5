/*
 * The signed-in member's auth token that web pages ask for: the token saved with the login
 * (Register); refreshToken hands it on once it is at hand (it is kept on the device, so at once).
 */
package auth

import com.daltavia.model.ext.getLocalRegister

object AuthTokenManager {
    @JvmStatic
    fun getToken(): String = getLocalRegister()?.token ?: ""

    @JvmStatic
    fun refreshToken(onReady: () -> Unit) = onReady()
}
