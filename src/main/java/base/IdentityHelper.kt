/*
 * Encodes an id that a web page shows or passes on (encryptedText): the text as URL-safe Base64
 * without padding, so the page never handles the raw id.
 */
package base

import android.util.Base64

object IdentityHelper {
    enum class IdentityType { MEMBER }

    @JvmStatic
    fun encode(text: String?, type: IdentityType): String? {
        if (text.isNullOrEmpty()) return null
        return Base64.encodeToString(text.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }
}
