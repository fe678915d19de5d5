/*
 * Avatar addresses as images load them: a server path without a scheme gets https; empty gives null.
 */
package com.daltavia.utils

object AvatarUrlUtils {
    /** The avatar's address as an SVGA layer loads it (the same as toImageUrl). */
    @JvmStatic
    fun toAvatarPath(url: String?): String? = toImageUrl(url)

    @JvmStatic
    fun toImageUrl(url: String?): String? {
        val link = url?.trim()
        if (link.isNullOrEmpty()) return null
        return when {
            link.contains("://") -> link
            link.startsWith("//") -> "https:$link"
            else -> "https://$link"
        }
    }
}
