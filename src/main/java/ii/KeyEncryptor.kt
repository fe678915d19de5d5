/*
 * Encrypts the client public key for the key exchange ("v2") with the key server's embedded RSA
 * public key (X.509, Base64). Without an embedded key it fails, and the uploader falls back to
 * sending the public key as it is ("v1").
 */
package ii

import android.util.Base64
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object KeyEncryptor {

    /** The key server's public key; set from the app's configuration. */
    @Volatile
    var embeddedKey: String? = null

    @JvmStatic
    fun encrypt(publicKey: String): String {
        val embedded = embeddedKey ?: throw IllegalStateException("no embedded key")
        val serverKey = KeyFactory.getInstance("RSA")
            .generatePublic(X509EncodedKeySpec(Base64.decode(embedded, Base64.NO_WRAP)))
        val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, serverKey)
        // RSA takes a block at a time, so the key text is sent in encrypted chunks joined by '.'.
        val bytes = publicKey.toByteArray()
        val chunk = 190
        return (bytes.indices step chunk).joinToString(".") { start ->
            Base64.encodeToString(cipher.doFinal(bytes, start, minOf(chunk, bytes.size - start)), Base64.NO_WRAP)
        }
    }
}
