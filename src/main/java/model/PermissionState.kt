/*
 * Whether the member may open live rooms: Success says whether a small team exists and which rooms
 * can be created; Error carries the server's message.
 */
package model

sealed class PermissionState {
    data class Success(val isCreatedSyriVel: Boolean, val createRoomList: List<Any>) : PermissionState()

    data class Error(val message: String) : PermissionState()
}
