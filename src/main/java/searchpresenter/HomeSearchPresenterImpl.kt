/*
 * Binds the home search bar: the search button opens the search page of the tab, the create button
 * shows for matchmakers only and, after the server's application limit allows it, opens group
 * creation (/schema/create_group).
 */
package searchpresenter

import com.daltavia.ui.home.mvp.view.HomeSearchView
import com.obrovan.core.common.api.ApiResult
import com.obrovan.core.common.utils.AppContextHolder
import privacyconfig.ConfigCallback
import router.Router
import search.HomeSearchPresenter
import search.SearchTabType
import toast.ToastUtil

class HomeSearchPresenterImpl(
    private val view: HomeSearchView,
    private val config: ConfigCallback,
    private val tab: SearchTabType,
    private val isMatchmaker: Boolean
) : HomeSearchPresenter {

    init {
        view.setCreateVisible(isMatchmaker)
        view.setCreateClickListener { onCreateClick() }
    }

    /** The search page is not in this program; the route finds no page and nothing opens. */
    override fun onSearchClick() {
        Router.build("/home/search").withString("search_tab", tab.value).navigate(AppContextHolder.getContext())
    }

    override fun handleTabChanged(isFindLove: Boolean): Boolean {
        view.setSearchVisible(isFindLove)
        view.setCreateVisible(isFindLove && isMatchmaker)
        return isFindLove
    }

    override fun onCreateClick() {
        if (!isMatchmaker) return
        config.fetchApplyCupidLimit { success, data ->
            if (success) {
                Router.build("/schema/create_group").withString("search_tab", tab.value).navigate(AppContextHolder.getContext())
            } else {
                (data as? ApiResult)?.error?.let { ToastUtil.show(it) }
            }
        }
    }
}
