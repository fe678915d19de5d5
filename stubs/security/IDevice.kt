/*
 * Stand-in for the device security SDK (not served): signs request header maps and keeps a
 * device token. The signature is a SHA-256 hex digest of the sorted key=value pairs; the token is
 * made on this device when first required and renewed once its age passes the given timeout.
 */
package security

import java.security.MessageDigest
import java.util.UUID

object IDevice {

    class Signer {
        fun sign(values: Map<String, String>): String {
            val text = values.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" }
            return MessageDigest.getInstance("SHA-256").digest(text.toByteArray())
                .joinToString("") { "%02x".format(it) }
        }
    }

    class TokenManager {
        private var token: String = ""
        private var madeAt = 0L

        @Synchronized
        fun requireToken(timeoutMillis: Long, tag: String): String {
            val now = System.currentTimeMillis()
            if (token.isEmpty() || (timeoutMillis > 0 && now - madeAt > timeoutMillis)) {
                token = UUID.randomUUID().toString().replace("-", "")
                madeAt = now
            }
            return token
        }

        @Synchronized
        fun getToken(): String = token
    }

    private val signer = Signer()
    private val tokenManager = TokenManager()

    @JvmStatic
    fun signer(): Signer = signer

    @JvmStatic
    fun tokenManager(): TokenManager = tokenManager
}
