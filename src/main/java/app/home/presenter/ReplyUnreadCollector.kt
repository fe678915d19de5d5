/*
 * Shows the moment tab's badge while reply notifications are unread.
 */
package app.home.presenter

import com.daltavia.ui.home.HomeTabNavigator
import kotlinx.coroutines.flow.FlowCollector

class ReplyUnreadCollector(
    private val presenter: MainPresenter,
    private val navigator: HomeTabNavigator
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value > 0) navigator.showTabBadgeTwo() else navigator.hideTabBadgeTwo()
    }
}
