/*
 * Prepares the expression image cache that ExpressionLoader keeps its downloaded copies in: the
 * "expression" folder under the app's external cache directory (the internal cache without one).
 */
package app.expression

import android.content.Context
import java.io.File

object AliPayRepository {
    @Volatile
    var cacheDir: File? = null
        private set

    @JvmStatic
    fun init(context: Context) {
        val base = context.externalCacheDir ?: context.cacheDir
        cacheDir = File(base, "expression").apply { mkdirs() }
    }
}
