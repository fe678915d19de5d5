/*
 * Routes an app link that stands for another destination (channel links such as vivo, oppo or
 * pangolin_main, and the small-team link): a link carried in its "schema" or "url" parameter is
 * opened, else the page registered for the link's own path, with the query as parameters. The
 * channel of the last routed link and whether the user came from registration are kept.
 */
package scheme

import android.net.Uri
import router.Router

object SchemeRouter {

    var lastChannel: String? = null
        private set

    var isFromRegister: Boolean = false
        private set

    @JvmStatic
    fun setFromRegister(fromRegister: Boolean) {
        isFromRegister = fromRegister
    }

    @JvmStatic
    @JvmOverloads
    fun route(uri: Uri, channel: String? = null): Any? {
        lastChannel = channel
        val nested = uri.getQueryParameter("schema") ?: uri.getQueryParameter("url")
        if (!nested.isNullOrEmpty()) return Router.navigate(Uri.parse(nested))
        val builder = Router.build(uri.path.orEmpty())
        uri.queryParameterNames.forEach { builder.withParam(it, uri.getQueryParameter(it)) }
        return builder.navigate()
    }
}
