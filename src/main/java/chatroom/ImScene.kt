/*
 * The kind of room an IM client serves.
 */
package chatroom

enum class ImScene {
    DEFAULT, VIDEO_ROOM, SMALL_TEAM
}
