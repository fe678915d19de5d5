/*
 * Deep-link dispatch. A handler serves one app link (daltavia://me.daltavia/<key>?...); the
 * companion looks up "/schema/<key>" in the route table, creates its handler and hands it the link.
 */
package scheme

import android.net.Uri
import android.util.Log
import router.RouteTable

interface SchemeHandler {

    fun handle(uri: Uri)

    companion object {
        const val SCHEME = "daltavia"
        const val HOST = "me.daltavia"
        const val KEY_PREFIX = "/schema"

        /** Dispatches [uri] to the handler registered for its path; false when none serves it. */
        @JvmStatic
        fun handle(uri: Uri): Boolean {
            val key = KEY_PREFIX + uri.path.orEmpty()
            val target = RouteTable.instance.get().routeMap()[key]?.target
            val handler = target?.let {
                runCatching { it.getDeclaredConstructor().newInstance() }.getOrNull() as? SchemeHandler
            }
            if (handler == null) {
                Log.w("SchemeHandler", "no handler for $key")
                return false
            }
            handler.handle(uri)
            return true
        }
    }
}
