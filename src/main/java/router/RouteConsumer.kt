/*
 * A route that runs code instead of opening a page (for example "/app/schema" or
 * "/close/quick_web"): the router hands it the request's parameters and returns its result.
 */
package router

import android.content.Context
import android.os.Bundle

interface RouteConsumer {
    /** The route path this consumer serves. */
    val path: String

    fun consume(context: Context, params: Bundle): Any?
}
