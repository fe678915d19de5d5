/*
 * The presenter side of the "me" tab's friend counts: loads the counts and the visitor unread count,
 * keeps the last counts and clears the follower badge.
 */
package friendscontract

import com.daltavia.ui.me.bean.FriendsCountBean

interface FriendsCountPresenterApi {
    fun start()

    fun loadFriendsCount()

    fun loadVisitorUnreadCount()

    /** The counts last loaded, or null before the first answer. */
    fun getFriendsCount(): FriendsCountBean?

    fun clearFollowedUnread()
}
