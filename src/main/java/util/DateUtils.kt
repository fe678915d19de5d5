/*
 * Date text helpers: formats a date with a SimpleDateFormat pattern in local time.
 */
package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    /** Today's date (yyyy-MM-dd) in local time. */
    @JvmStatic
    fun getToday(): String = format(Date(), "yyyy-MM-dd")

    @JvmStatic
    fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    /** A date given as text (yyyy-MM-dd, optionally with a time) in pattern; null when it can't be read. */
    @JvmStatic
    fun format(date: String?, pattern: String): String? {
        if (date.isNullOrEmpty()) return null
        val parsed = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date, java.text.ParsePosition(0)) ?: return null
        return format(parsed, pattern)
    }

    /** A date and time given as text in pattern; null when it can't be read. */
    @JvmStatic
    fun toDate(text: String?, pattern: String): Date? =
        if (text.isNullOrEmpty()) null else SimpleDateFormat(pattern, Locale.getDefault()).parse(text, java.text.ParsePosition(0))

    /** Today as yyyy-MM-dd in local time, the form the day stamps in storage are kept in. */
    @JvmStatic
    fun currentDate(): String = format(Date(), "yyyy-MM-dd")

    /** Today's day stamp, as stored after a once-a-day report. */
    @JvmStatic
    fun now(): String = currentDate()

    /** Whether a day stamp (yyyy-MM-dd) written by [currentDate] is today. */
    @JvmStatic
    fun isToday(day: String?): Boolean = !day.isNullOrEmpty() && day == currentDate()
}
