/*
 * Sorts a list in place with the given comparator (a stable sort).
 */
package collections

object StringHelper {
    @JvmStatic
    fun <T> sort(list: MutableList<T>, comparator: Comparator<in T>) {
        list.sortWith(comparator)
    }
}
