/*
 * Text to Long as the conversation strip reads live ids: blank or non-numeric text gives 0.
 */
package common

object LongUtils {
    @JvmStatic
    fun parseLong(text: String?): Long = parseLongSafely(text)
}
