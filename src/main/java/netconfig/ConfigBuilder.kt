/*
 * What NetworkService.config { } hands its block: the network configuration and its feature settings.
 */
package netconfig

import config.NetworkConfig

class ConfigBuilder(val config: NetworkConfig, val feature: FeatureConfigBuilder) {
    fun featureConfig(block: FeatureConfigBuilder.() -> Unit) {
        feature.block()
    }
}
