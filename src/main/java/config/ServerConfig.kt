/*
 * The API server the app talks to, read from the network configuration on every call.
 */
package config

import app.network.NetworkService

class ServerConfig private constructor() {
    fun baseUrl(): String = NetworkService.config.server.baseUrl

    companion object {
        private val instance = ServerConfig()

        @JvmStatic
        fun instance(): ServerConfig = instance
    }
}
