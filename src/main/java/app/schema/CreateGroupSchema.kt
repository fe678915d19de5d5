/*
 * Handles "/schema/create_group?search_tab=<tab>": the create button of a matchmaker's search bar
 * (HomeSearchPresenterImpl) opens the create-live-room screen from the top activity, with the tab
 * it came from ("home" or "ode_to_joy"; any other value counts as the home tab).
 */
package app.schema

import android.net.Uri
import app.delegate.ActivityStateChecker
import com.daltavia.feature.live.open.ui.CreateLiveRoomActivity
import scheme.SchemeHandler
import search.SearchTabType

class CreateGroupSchema : SchemeHandler {
    override fun handle(uri: Uri) {
        val activity = ActivityStateChecker.getTopActivity() ?: return
        val tab = uri.getQueryParameter("search_tab")
        CreateLiveRoomActivity.start(activity, SearchTabType.values().firstOrNull { it.value == tab } ?: SearchTabType.TAB_HOME)
    }
}
