/*
 * Day stamps (yyyy-MM-dd, local time) for once-a-day counters.
 */
package commonutil

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    @JvmStatic
    fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    @JvmStatic
    fun isToday(day: String?): Boolean = day == today()

    /** The preference key that tells the app was shared today (read by the home screen). */
    @JvmStatic
    fun todayKey(): String = today() + "today_is_shared"

    /** Whether a stored day stamp (or any text) is null or empty. */
    @JvmStatic
    fun isEmptyString(text: String?): Boolean = text.isNullOrEmpty()
}
