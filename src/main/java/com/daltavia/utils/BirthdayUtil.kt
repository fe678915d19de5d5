/*
 * Checks a birthday as the profile keeps it: yyyy-MM-dd, a real calendar date not in the future.
 */
package com.daltavia.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object BirthdayUtil {
    @JvmStatic
    fun isValid(birthday: String?): Boolean {
        if (birthday.isNullOrEmpty()) return false
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        format.isLenient = false
        return try {
            !format.parse(birthday)!!.after(Date())
        } catch (e: ParseException) {
            false
        }
    }
}
