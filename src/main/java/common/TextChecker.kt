/*
 * Null-safe emptiness check for text.
 */
package common

object TextChecker {
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
}
