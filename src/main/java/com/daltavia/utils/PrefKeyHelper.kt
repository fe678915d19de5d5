/*
 * Names the stored settings: a setting is kept under its own name in the app's stores. Also signs
 * request parameters (the SMS-code request).
 */
package com.daltavia.utils

object PrefKeyHelper {
    /** The storage key of the setting [name]. */
    @JvmStatic
    fun getKey(name: String): String = name

    /** The request signature of [text]: its MD5 digest as lower-case hex. */
    @JvmStatic
    fun sign(text: String): String =
        java.security.MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    /** The signature of a picked picture: the MD5 of its bytes as lower-case hex, null without a readable file. */
    @JvmStatic
    fun getSign(file: java.io.File?): String? = runCatching {
        java.security.MessageDigest.getInstance("MD5").digest(file!!.readBytes()).joinToString("") { "%02x".format(it) }
    }.getOrNull()
}
