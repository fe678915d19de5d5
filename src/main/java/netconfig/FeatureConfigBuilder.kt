/*
 * Feature settings of the network layer: host switching and field encryption, each changed in place
 * through its block.
 */
package netconfig

class FeatureConfigBuilder {
    val hostSwitch = HostSwitchBuilder()
    val fieldEncryption = FieldEncryptionBuilder()

    fun hostSwitch(block: HostSwitchBuilder.() -> Unit) {
        hostSwitch.block()
    }

    fun fieldEncryption(block: FieldEncryptionBuilder.() -> Unit) {
        fieldEncryption.block()
    }
}
