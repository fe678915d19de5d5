/*
 * Where a friend request was started, as the request's source names it.
 */
package friend

object AddFriendSource {
    object Page {
        /** The member card of a live room. */
        const val MEMBER_INFO_CARD = "member_info_card"
    }
}
