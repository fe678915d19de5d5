/*
 * Route "/live/banner/parse_uri": opens a live-room banner's app link (the "skip_url" parameter,
 * a daltavia:// link) through the router, by its /schema handler or else the page at its path.
 */
package com.obrovan.base.router.apt.consumers

import android.net.Uri
import router.RouteConsumer
import router.RouteRequest
import router.Router

class LiveBannerRoutesGotoParseUriConsumer : RouteConsumer {

    override val path: String = "/live/banner/parse_uri"

    override fun consume(request: RouteRequest): Any? {
        val skipUrl = request.getString("skip_url")
        return if (skipUrl.isNullOrEmpty()) null else Router.navigate(Uri.parse(skipUrl))
    }
}
