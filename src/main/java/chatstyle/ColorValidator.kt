/*
 * Whether a colour text from a chat message (#RRGGBB or #AARRGGBB) can be parsed.
 */
package chatstyle

object ColorValidator {
    private val pattern = Regex("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$")

    @JvmStatic
    fun isValidColor(color: String?): Boolean = color != null && pattern.matches(color)
}
