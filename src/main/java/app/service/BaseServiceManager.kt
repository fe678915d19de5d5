/*
 * Base of an API service manager: its network config and base URL, the registered request steps,
 * the token key its authenticator is tagged with, and the clients and services it builds.
 */
package app.service

import app.config.DefaultConfig
import app.interceptor.RequestConfig
import config.NetworkConfig
import okhttp3.OkHttpClient

abstract class BaseServiceManager(val config: NetworkConfig, val defaultConfig: DefaultConfig) {

    val requestConfig = RequestConfig()

    val requestHandler = RequestHandler(requestConfig)

    open val tokenKey: String = "mi_api"

    val baseUrl: String
        get() = config.server.baseUrl

    abstract val serviceName: String

    abstract val fullClient: OkHttpClient

    abstract val tokenAuthenticator: BaseTokenAuthenticator

    abstract fun <T> createService(clazz: Class<T>): T

    abstract fun resetService()
}
