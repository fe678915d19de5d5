/*
 * Starts a route (Router.build): buildRoute("/webview").withParam(...).navigate().
 */
package navigation

import router.RouteBuilder
import router.Router

fun buildRoute(path: String): RouteBuilder = Router.build(path)
