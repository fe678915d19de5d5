/*
 * Lenient number parsing: unreadable text gives 0.
 */
package toolkit

object NumberUtils {
    @JvmStatic
    fun toLong(text: String?): Long = text?.trim()?.toLongOrNull() ?: text?.trim()?.toDoubleOrNull()?.toLong() ?: 0L

    @JvmStatic
    fun parseInt(text: String?): Int = toLong(text).toInt()
}
