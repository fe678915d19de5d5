/*
 * Connection state of the room's RTC channel: Idle before any join, Ready once connected (id: the
 * member who just joined, when the state was raised by a join), Left when the connection is lost
 * (kicked: left because the server removed this user).
 */
package ktv

sealed class KtvRoomState {
    object Idle : KtvRoomState()
    data class Ready(val id: String? = null) : KtvRoomState()
    data class Left(val kicked: Boolean = false) : KtvRoomState()
}
