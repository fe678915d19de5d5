/*
 * Security settings: which request fields and APIs are encrypted, and the device token's refresh
 * APIs and timeout.
 */
package com.daltavia.core.configuration.bean.modular

class SecureConfig {
    var apiEncryption: ApiEncryption = ApiEncryption()
    var deviceToken: DeviceToken? = null

    class ApiEncryption {
        var supportFields: List<String> = emptyList()
        var supportApis: List<String> = emptyList()
    }

    class DeviceToken {
        var refreshApis: List<String>? = null
        var refreshTimeout: Long = 0
    }
}
