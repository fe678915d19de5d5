/*
 * Remembers which hosts AddressFilter found available, until cleared.
 */
package filter

import java.util.concurrent.ConcurrentHashMap

object AddressFilterCache {
    private val available = ConcurrentHashMap<String, Boolean>()

    fun getOrPut(host: String, check: () -> Boolean): Boolean = available.getOrPut(host, check)

    @JvmStatic
    fun clear() {
        available.clear()
    }
}
