/*
 * Whether a text is null, empty or only white space.
 */
package app.text

object BlankUtils {
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()
}
