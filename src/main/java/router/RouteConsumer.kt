/*
 * A route that runs code instead of opening a page (for example "/app/schema"): the router hands
 * it the request and returns its result.
 */
package router

interface RouteConsumer {
    /** The route path this consumer serves. */
    val path: String

    fun consume(request: RouteRequest): Any?
}
