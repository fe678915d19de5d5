/*
 * Opens a link from a message card: daltavia:// links go to the scheme handlers, web links to the
 * full web page over the top activity.
 */
package web

import android.net.Uri
import app.route.JumpUtils
import com.obrovan.core.common.utils.AppContextHolder

object UrlOpener {
    @JvmStatic
    fun open(url: String?) {
        if (url.isNullOrEmpty()) return
        val uri = Uri.parse(url)
        if (uri.scheme == "http" || uri.scheme == "https") {
            JumpUtils.openDetailWebView(AppContextHolder.currentActivity() ?: AppContextHolder.get(), url)
        } else {
            scheme.SchemeHandler.handle(uri)
        }
    }
}
