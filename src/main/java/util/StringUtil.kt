/*
 * Null-safe string checks.
 */
package util

object StringUtil {
    @JvmStatic
    fun isEmpty(value: CharSequence?): Boolean = value.isNullOrEmpty()
}
