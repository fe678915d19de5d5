/*
 * Told when the user pulls a refresh layout down (UiKitRefreshLayout.setOnRefreshListener).
 */
package refreshlistener

import com.daltavia.view.common.RefreshLayout

interface OnRefreshListener {
    fun onRefresh(refreshLayout: RefreshLayout)
}
