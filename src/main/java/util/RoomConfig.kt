/*
 * Encrypts a phone number before it goes to the server (account-status and cancellation requests):
 * RSA with the server's public key (X.509, Base64) that the app's configuration sets as
 * phoneKey, the result Base64. Until a key is set the number is sent as it is.
 */
package util

import android.util.Base64
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher as JavaCipher

object RoomConfig {

    /** The server's public key for phone numbers; set from the app's configuration. */
    @Volatile
    @JvmStatic
    var phoneKey: String? = null

    /** The key for phone numbers, read when a request is built. */
    enum class Cipher {
        PHONE;

        fun getKey(): String? = phoneKey
    }

    /** The same key under the name the code page uses. */
    enum class EncryptKey {
        DEFAULT;

        fun value(): String? = phoneKey
    }

    /** Encrypts [text] with the public [key]; without a key or text it gives [text] ("" for null). */
    @JvmStatic
    fun encrypt(text: String?, key: String?): String {
        if (text.isNullOrEmpty() || key.isNullOrEmpty()) return text ?: ""
        val publicKey = KeyFactory.getInstance("RSA")
            .generatePublic(X509EncodedKeySpec(Base64.decode(key, Base64.NO_WRAP)))
        val cipher = JavaCipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(JavaCipher.ENCRYPT_MODE, publicKey)
        return Base64.encodeToString(cipher.doFinal(text.toByteArray()), Base64.NO_WRAP)
    }

    /** Defaults for ids that can't be read: UID, the RTC uid 0. */
    enum class Defaults(val value: Int) {
        UID(0)
    }

    /** The RTC uid behind a member id (its digits), or the default when it has none. */
    @JvmStatic
    fun toIntOrDefault(memberId: String?, default: Int): Int =
        mc.RoomConfig.decode(memberId, "member_id")?.toIntOrNull() ?: default
}
