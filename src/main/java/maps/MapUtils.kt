/*
 * The extra parameters of an error report made without any: an empty map.
 */
package maps

object MapUtils {
    @JvmStatic
    fun newMap(): HashMap<String, Any?> = HashMap()
}
