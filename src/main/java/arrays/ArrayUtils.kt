/*
 * Array look-ups the chat pieces use.
 */
package arrays

object ArrayUtils {
    /** Whether [value] is one of [array]'s elements. */
    @JvmStatic
    fun <T> contains(array: Array<T>, value: T): Boolean = array.contains(value)
}
