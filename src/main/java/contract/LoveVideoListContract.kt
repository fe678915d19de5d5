/*
 * The love-video room list's MVP contract: the model loads one page (callback: success flag and
 * the list, or the server's ApiResult on failure), the presenter asks for a page, the view shows
 * loading, the rows or the empty/error state.
 */
package contract

import com.obrovan.core.common.api.ApiResult

interface LoveVideoListModel {
    fun requestList(page: Int, callback: (res: Boolean, data: Any?) -> Unit)
}

interface LoveVideoListPresenterApi {
    fun loadList(page: Int)
}

interface LoveVideoListView {
    fun notifyLoadingWithVisibility(visibility: Int)

    /** The empty page; error is the server's answer when the load failed, else null. */
    fun notifyViewWithEmpty(error: ApiResult?)

    fun notifyViewWithData(data: List<*>)
}
