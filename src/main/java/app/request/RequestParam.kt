/*
 * One request a RequestApi runs: the API path and its parameters.
 */
package app.request

data class RequestParam(
    val path: String,
    val params: Map<String, String> = emptyMap()
)
