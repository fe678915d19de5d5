/*
 * What the red-packet flows report: nothing yet, a packet (its raw JSON) for a scene, or an error.
 */
package redpacketmodel

sealed class RedPacketState {
    object Idle : RedPacketState()

    data class Packet(val scene: String, val data: String) : RedPacketState()

    data class Error(val message: String) : RedPacketState()
}
