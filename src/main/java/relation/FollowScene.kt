/*
 * Where a follow is made from: the scene names the source that the follow request reports.
 */
package relation

object FollowScene {
    enum class Type(val source: String) {
        SMALL_TEAM_ROOM("small_team_room"),
    }
}
