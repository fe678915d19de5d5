/*
 * Opens a link that a configured entry carries: web links in the web page, app links through the
 * route table's scheme handlers (Router.openUrl). An empty link does nothing.
 */
package deeplink

import router.Router

object DeepLinkHandler {
    @JvmStatic
    fun handle(url: String?): Any? = Router.openUrl(url)
}
