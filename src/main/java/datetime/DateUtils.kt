/*
 * Formats dates with a SimpleDateFormat pattern in local time; a null date gives null.
 */
package datetime

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    @JvmStatic
    fun format(date: Date?, pattern: String): String? =
        date?.let { SimpleDateFormat(pattern, Locale.getDefault()).format(it) }
}
