/*
 * Shows the IM unread count on the message tab's badge, and hides the badge at zero.
 */
package app.home.presenter

import com.daltavia.ui.home.HomeTabNavigator
import kotlinx.coroutines.flow.FlowCollector

class MsgUnreadCollector(
    private val presenter: MainPresenter,
    private val navigator: HomeTabNavigator
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value > 0) {
            navigator.setTabBadgeText(if (value > 99) "99+" else value.toString())
            navigator.showTabBadgeThree()
        } else {
            navigator.hideTabBadgeThree()
        }
    }
}
