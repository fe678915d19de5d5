/*
 * Host switching settings of the network layer (set from the module config by ModularConfigManager).
 */
package netconfig

class HostSwitchBuilder {
    var enabled: Boolean = false
    var retryAfterSwitch: Boolean = true
    var hostListMap: Map<String, List<String>> = emptyMap()
    var blackIpList: List<String> = emptyList()
    var failoverCooldownMs: Long = 3000L
    var foregroundSwitchCooldownMs: Long = 6000L
}
