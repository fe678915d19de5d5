/*
 * Mutable list helpers shared by the app.
 */
package util

object CollectionUtils {

    @JvmStatic
    fun <T> listOf(vararg items: T): MutableList<T> = arrayListOf(*items)

    @JvmStatic
    fun <T> emptyList(): MutableList<T> = ArrayList()
}
