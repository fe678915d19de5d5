/*
 * Prepares a request for sending again (after a token refresh) the way a new request is prepared.
 */
package app.service

import app.interceptor.RequestConfig
import okhttp3.Request

class RequestHandler(private val requestConfig: RequestConfig) {

    fun prepare(request: Request): Request = requestConfig.prepare(request)

    /** Nothing is held between refreshes, so there is nothing to drop. */
    fun reset() {}
}
