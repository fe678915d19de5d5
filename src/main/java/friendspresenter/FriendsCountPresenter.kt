/*
 * Presenter of the "me" tab's friend counts: asks the model and writes the answers to the view.
 * Clearing the follower unread state sends the badge clear and zeroes the kept followed_new.
 */
package friendspresenter

import com.daltavia.ui.me.bean.FriendsCountBean
import friendscontract.FriendsCountPresenterApi
import friendscontract.FriendsCountUi
import friendsmodel.FriendsCountModel

class FriendsCountPresenter(private val ui: FriendsCountUi, private val model: FriendsCountModel) : FriendsCountPresenterApi {
    private var friendsCount: FriendsCountBean? = null
    /** Nothing to set up before the loads: the model answers on the main thread. */
    override fun start() {}

    override fun loadFriendsCount() {
        model.fetchFriendsCount { data ->
            if (data != null) {
                friendsCount = data
                ui.setFriendsCount(data)
            }
        }
    }

    override fun loadVisitorUnreadCount() {
        model.fetchVisitorUnreadCount { ui.setVisitorUnreadCount(it) }
    }

    override fun getFriendsCount(): FriendsCountBean? = friendsCount

    override fun clearFollowedUnread() {
        friendsCount?.followed_new = "0"
        model.clearFollowedBadge()
    }
}
