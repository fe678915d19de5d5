/*
 * Nickname rules of registration: the length counts a Chinese (or other non-ASCII) character as
 * two and any other as one; a nickname may hold letters, digits, Chinese characters and only the
 * special characters the configuration allows.
 */
package com.daltavia.utils

object NicknameUtils {

    @JvmStatic
    fun getLength(text: String?): Int {
        var length = 0
        text?.forEach { c -> length += if (c.code > 0x7F) 2 else 1 }
        return length
    }

    /** True when every character of [text] is a letter, digit or one of [allowed]. */
    @JvmStatic
    fun checkSpecialCharacter(text: String?, allowed: String?): Boolean {
        if (text.isNullOrEmpty()) return true
        val permitted = allowed.orEmpty()
        return text.all { Character.isLetterOrDigit(it) || permitted.indexOf(it) >= 0 }
    }
}
