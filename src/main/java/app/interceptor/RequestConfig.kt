/*
 * The request steps registered for the API clients, in the order they run.
 */
package app.interceptor

import network.RequestInterceptor
import okhttp3.Request
import java.util.concurrent.CopyOnWriteArrayList

class RequestConfig {
    val interceptors = CopyOnWriteArrayList<RequestInterceptor>()

    /** Runs the request through every registered step. */
    fun prepare(request: Request): Request = interceptors.fold(request) { r, step -> step.onRequest(r) }
}
