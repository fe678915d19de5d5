/*
 * Countdown parts of a remaining time in milliseconds, each as two digits: whole hours (which may
 * exceed 24), the minutes within the hour and the seconds within the minute.
 */
package com.daltavia.utils

import java.util.Locale

object TimeFormatUtils {

    @JvmStatic
    fun formatHours(millis: Long): String = twoDigits(millis.coerceAtLeast(0) / 3_600_000)

    @JvmStatic
    fun formatMinutes(millis: Long): String = twoDigits(millis.coerceAtLeast(0) / 60_000 % 60)

    @JvmStatic
    fun formatSeconds(millis: Long): String = twoDigits(millis.coerceAtLeast(0) / 1000 % 60)

    private fun twoDigits(value: Long): String = String.format(Locale.US, "%02d", value)
}
