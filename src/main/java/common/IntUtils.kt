/*
 * Text to Int as the conversation rows read room modes: blank or non-numeric text gives 0.
 */
package common

object IntUtils {
    @JvmStatic
    fun parseInt(text: String?): Int = text?.trim()?.toIntOrNull() ?: 0
}
