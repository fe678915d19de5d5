/*
 * The pass a card's tag list goes through before the video list's recommend card walks it: a copy
 * of the list, in its order.
 */
package Wz

object sae {
    @JvmStatic
    fun <T> scl(list: Iterable<T>): List<T> = list.toList()
}
