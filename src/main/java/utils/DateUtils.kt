/*
 * Dates of the registration screens: the birthday ("yyyy-MM-dd") that a chosen age stands for,
 * counted back from today.
 */
package utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateUtils {

    @JvmStatic
    fun getBirthdayByAge(age: Int): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, -age)
        return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.time)
    }

    @JvmStatic
    fun ageToBirthday(age: Int): String = getBirthdayByAge(age)
}
