/*
 * Map helpers: toHashMap copies any map (null: empty) into a HashMap, the type SDK calls take.
 */
package collection

object MapUtils {
    @JvmStatic
    fun <K, V> toHashMap(map: Map<K, V>?): HashMap<K, V> = if (map == null) HashMap() else HashMap(map)
}
