/*
 * Emptiness checks for loosely typed values: null, blank text, an empty collection, map or array,
 * and a number equal to zero all count as empty.
 */
package checks

object ValueUtils {
    @JvmStatic
    fun isNull(value: Any?): Boolean = value == null

    @JvmStatic
    fun isEmpty(value: Any?): Boolean = when (value) {
        null -> true
        is CharSequence -> value.isBlank()
        is Collection<*> -> value.isEmpty()
        is Map<*, *> -> value.isEmpty()
        is Array<*> -> value.isEmpty()
        is Number -> value.toDouble() == 0.0
        else -> false
    }
}
