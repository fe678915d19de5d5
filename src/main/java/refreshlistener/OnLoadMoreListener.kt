/*
 * Told when a refresh layout's list reaches its end and asks for the next page
 * (UiKitRefreshLayout.setOnLoadMoreListener).
 */
package refreshlistener

import com.daltavia.view.common.RefreshLayout

interface OnLoadMoreListener {
    fun onLoadMore(refreshLayout: RefreshLayout)
}
