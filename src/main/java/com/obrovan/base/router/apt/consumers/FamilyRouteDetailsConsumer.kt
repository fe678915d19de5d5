/*
 * Route "/family/details" (the QianYu me tab's family tasks row): opens the family task web page
 * that family_inlet_task_config names (h5_url) in the web container, as the same row does on the
 * same-city me tab.
 */
package com.obrovan.base.router.apt.consumers

import com.daltavia.utils.ConfigHolder
import router.RouteConsumer
import router.RouteRequest
import router.Router

class FamilyRouteDetailsConsumer : RouteConsumer {

    override val path: String = "/family/details"

    override fun consume(request: RouteRequest): Any? {
        Router.build("/webview").with("page_url", ConfigHolder.getV3Configuration()?.family_inlet_task_config?.h5_url)
            .navigate(request.context)
        return null
    }
}
