/*
 * Route "/app/schema": opens the link in the "schema" parameter (an app deep link through the
 * scheme dispatcher, a web link in the web page).
 */
package com.obrovan.base.router.apt.consumers

import android.net.Uri
import router.RouteConsumer
import router.RouteRequest
import router.Router

class AppRoutesSchemaConsumer : RouteConsumer {

    override val path: String = "/app/schema"

    override fun consume(request: RouteRequest): Any? {
        val schema = request.getString("schema")
        return if (schema.isNullOrEmpty()) null else Router.navigate(Uri.parse(schema))
    }
}
