/*
 * Stand-in for the Agora music-content-center extension (no registry serves it):
 * the MD5 digest of a text as lower-case hex.
 */
package io.agora.mccex.utils

import java.security.MessageDigest

object EncryptUtils {
    @JvmStatic
    fun MD5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
