/*
 * Host switching: the candidate hosts per tag, addresses never to use, and the cooldowns (ms) between
 * switches after a failure and when the app comes to the foreground (<= 0: the default).
 */
package com.daltavia.core.configuration.bean.modular

class HostSwitchConfig {
    var enable: Boolean = false
    var retryAfterSwitch: Boolean? = null
    var hostListMap: Map<String, List<String>>? = null
    var blackIpList: List<String>? = null
    var failoverCooldownMs: Long = 0
    var foregroundSwitchCooldownMs: Long = 0
}
