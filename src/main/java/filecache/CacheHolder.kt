/*
 * Holds the cache config and a weak reference to the Context, and passes both to StorageManager on
 * setup; configure changes the current config in place and then runs setup again.
 */
package filecache

import android.content.Context
import cacheconfig.CacheConfig
import storage.StorageManager
import java.lang.ref.WeakReference

object CacheHolder {

    internal var config: CacheConfig = CacheConfig()

    private var contextRef: WeakReference<Context>? = null

    /**
     * Throws NullPointerException if read before setup or after the Context has been garbage
     * collected.
     */
    @JvmStatic
    val context: Context get() = contextRef?.get()!!

    @JvmStatic
    fun setup(context: Context, config: CacheConfig) {
        this.config = config
        this.contextRef = WeakReference(context)

        StorageManager.initialize2(context = context, scopes = config.factories)
    }

    @JvmStatic
    fun configure(context: Context, init: CacheConfig.() -> Unit) {
        setup(context, config.apply(init))
    }

}
