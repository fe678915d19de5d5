/*
 * The file name a downloaded URL is cached under: the MD5 of the URL as lower-case hex, so the
 * same URL always maps to the same file and any URL gives a legal name.
 */
package cache

import com.daltavia.utils.PrefKeyHelper

object CacheKeyUtils {
    fun getCacheKey(url: String?): String = PrefKeyHelper.sign(url.orEmpty())
}
