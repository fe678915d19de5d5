/*
 * Empty checks for optional text, as the KTV song list's tracking reads them.
 */
package common

object EmptyUtils {
    /** True for null or "" text. */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
}
