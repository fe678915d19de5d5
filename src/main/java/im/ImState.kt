/*
 * The live room's IM (chat room) connection: not joined, joining, or connected.
 */
package im

sealed class ImState {
    object Idle : ImState()
    object Connecting : ImState()
    object Connected : ImState()
}
