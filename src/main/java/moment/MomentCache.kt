/*
 * In-memory moments kept between screens of one login; cleared when the main screen goes.
 */
package moment

import java.util.concurrent.ConcurrentHashMap

object MomentCache {
    private val cache = ConcurrentHashMap<String, Any>()

    @JvmStatic
    fun put(key: String, value: Any) {
        cache[key] = value
    }

    @JvmStatic
    fun get(key: String): Any? = cache[key]

    @JvmStatic
    fun clear() {
        cache.clear()
    }
}
