/*
 * A step every API request passes: it may rewrite the request before it is sent (headers,
 * signatures) and the response when it comes back.
 */
package network

import okhttp3.Request
import okhttp3.Response

interface RequestInterceptor {
    fun onRequest(request: Request): Request
    fun onResponse(response: Response): Response
}
