/*
 * Reads a timestamp in seconds from text; unreadable text gives 0.
 */
package toolkit

object TimeUtils {
    @JvmStatic
    fun parseTimestamp(text: String): Long = NumberUtils.toLong(text)
}
