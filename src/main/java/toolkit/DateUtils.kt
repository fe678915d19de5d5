/*
 * Day stamps ("yyyy-MM-dd") for once-a-day gates.
 */
package toolkit

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    @JvmStatic
    fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    /** True when the stored stamp is today's; an empty or null stamp is not. */
    @JvmStatic
    fun isToday(stamp: String?): Boolean = !stamp.isNullOrEmpty() && stamp == today()

    @JvmStatic
    fun isTodayDate(date: Date): Boolean = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date) == today()

    /**
     * True when the stored time (milliseconds, or a yyyy-MM-dd stamp) lies less than seconds ago;
     * an empty or unreadable value is never within.
     */
    @JvmStatic
    fun isWithin(seconds: Int, stored: String?): Boolean {
        if (stored.isNullOrEmpty()) return false
        val time = stored.toLongOrNull() ?: try {
            SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(stored)?.time
        } catch (e: Exception) {
            null
        } ?: return false
        return System.currentTimeMillis() - time < seconds * 1000L
    }
}
