/*
 * Builds a mutable HashMap from name/value pairs, in their order (a later pair replaces an earlier
 * one of the same name).
 */
package collections

object MapUtils {
    @JvmStatic
    fun <K, V> toHashMap(vararg pairs: Pair<K, V>): HashMap<K, V> = hashMapOf(*pairs)
}
