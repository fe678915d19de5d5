/*
 * Parameter helpers on a RouteBuilder, for callers that import them by name.
 */
package router

fun RouteBuilder.withParam(key: String, value: Any?): RouteBuilder = this.withParam(key, value)

fun RouteBuilder.withString(key: String, value: String?): RouteBuilder = this.withParam(key, value)

fun RouteBuilder.put(key: String, value: Any?): RouteBuilder = this.withParam(key, value)

fun RouteBuilder.addParam(key: String, value: Any?): RouteBuilder = this.withParam(key, value)
