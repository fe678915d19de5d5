/*
 * The extra parameters of an error report made without any: an empty map (under both names callers use).
 */
package maps

object MapUtils {
    @JvmStatic
    fun newMap(): HashMap<String, Any?> = HashMap()

    @JvmStatic
    fun getEmptyMap(): HashMap<String, Any?> = newMap()
}
