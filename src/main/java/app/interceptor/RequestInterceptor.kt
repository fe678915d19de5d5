/*
 * The OkHttp interceptor that runs the registered request steps: each rewrites the request before it
 * is sent and the response when it returns.
 */
package app.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class RequestInterceptor(private val requestConfig: RequestConfig) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(requestConfig.prepare(chain.request()))
        return requestConfig.interceptors.fold(response) { r, step -> step.onResponse(r) }
    }
}
