/*
 * The text form a location upload sends: the params JSON as it is (the network layer encrypts
 * the fields its configuration names); a blank text gives null.
 */
package cache

object CacheHelper {
    @JvmStatic
    fun encode(json: String?): String? = json?.takeIf { it.isNotBlank() }

    @JvmStatic
    fun getCache(json: String?): String? = encode(json)
}
