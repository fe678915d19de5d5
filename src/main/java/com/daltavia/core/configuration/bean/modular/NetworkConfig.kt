/*
 * Network module settings: host switching and whether the network type is reported.
 */
package com.daltavia.core.configuration.bean.modular

class NetworkConfig {
    var hostSwitch: HostSwitchConfig? = null
    var enableNetworkType: Boolean = false
}
