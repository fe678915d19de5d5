/*
 * The kinds of room a live container page can hold (LiveRoomState.roomType). The container view
 * model picks the page's fragment by it: PK room, seven-seat room, matching (three-video / party)
 * room, family room. 0, the state's default, is the PK room, the fragment unknown types fall back to.
 */
package app.live.state

enum class RoomType(val value: Int) {
    PK_ROOM(0),
    SEVENS_ROOM(1),
    MATCHING_ROOM(2),
    FAMILY_ROOM(3)
}
