/*
 * An API response as reported to the network listeners: HTTP code, body and message.
 */
package response

data class ApiResponse<T>(val code: Int, val body: T?, val message: String?)
