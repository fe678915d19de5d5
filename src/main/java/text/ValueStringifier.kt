/*
 * A value as report text: its string form, "" for null.
 */
package text

object ValueStringifier {
    @JvmStatic
    fun stringify(value: Any?): String = value?.toString() ?: ""
}
