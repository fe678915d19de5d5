/*
 * A small in-memory cache, opened at start when the network is up, that holds data fetched ahead of
 * the screens that show it. Before init nothing is kept.
 */
package cache

import android.util.LruCache

object PreloadCache {

    private const val MAX_ENTRIES = 64

    private var cache: LruCache<String, Any>? = null

    @JvmStatic
    fun init() {
        if (cache == null) cache = LruCache(MAX_ENTRIES)
    }
}
