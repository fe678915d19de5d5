/*
 * Text checks shared by the app.
 */
package util

object StringUtils {

    /** True for null or "". */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()

    @JvmStatic
    fun isNotEmpty(text: CharSequence?): Boolean = !isEmpty(text)

    @JvmStatic
    fun isNullOrEmpty(text: CharSequence?): Boolean = isEmpty(text)

    /** True for null, "" or only whitespace. */
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text == null || text.isBlank()

    /** True for a missing number, or one whose text is empty. */
    @JvmStatic
    fun isEmptyNumber(value: Any?): Boolean = value == null || value.toString().isEmpty()

    @JvmStatic
    fun isNull(value: Any?): Boolean = value == null

    @JvmStatic
    fun isNotNull(value: Any?): Boolean = value != null

    @JvmStatic
    @JvmOverloads
    fun contains(text: CharSequence?, part: CharSequence?, ignoreCase: Boolean = false): Boolean =
        text != null && part != null && text.contains(part, ignoreCase)

    @JvmStatic
    fun indexOf(text: CharSequence?, part: String, from: Int): Int = text?.indexOf(part, from) ?: -1

    @JvmStatic
    fun sizeOf(text: CharSequence?): Int = text?.length ?: 0

    /** The text without surrounding whitespace; "" for null. */
    @JvmStatic
    fun trim(text: String?): String = text?.trim() ?: ""
}
