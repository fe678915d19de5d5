/*
 * Compares two values that may be missing: two nulls are equal, a null sorts after any value, and
 * two values compare in their natural order.
 */
package compare

object NullableComparator {
    @JvmStatic
    fun <T : Comparable<T>> compare(a: T?, b: T?): Int = when {
        a == null && b == null -> 0
        a == null -> 1
        b == null -> -1
        else -> a.compareTo(b)
    }
}
