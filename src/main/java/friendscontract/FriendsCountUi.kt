/*
 * The view side of the "me" tab's friend counts (VestFriendsCountView): follow / friend / follower /
 * visitor counts and the unread dots of followers and visitors.
 */
package friendscontract

import com.daltavia.ui.me.bean.FriendsCountBean

interface FriendsCountUi {
    fun setFriendsCount(data: FriendsCountBean?)

    /** "0" or empty hides the follower dot. */
    fun setFollowedUnreadCount(count: String)

    /** 0 hides the visitor dot. */
    fun setVisitorUnreadCount(count: Int)
}
