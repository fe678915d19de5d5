/*
 * Presenter that loads one page of the love video list through the model and maps the result onto
 * the view's data, empty and error states.
 */
package app.melveren.mvp

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.obrovan.core.common.api.ApiResult
import contract.LoveVideoListModel
import contract.LoveVideoListPresenterApi
import contract.LoveVideoListView
import common.NetworkUtils
import errors.ErrorMessageHelper

class MelveRenListPresenter(view: LoveVideoListView, model: LoveVideoListModel) : LoveVideoListPresenterApi {

    private val model: LoveVideoListModel
    private val view: LoveVideoListView
    /**
     * Derived from the view's actual type on each read; null for a detached fragment or an unknown
     * view type.
     */
    private val context: Context?
        get() {
            val context: Context = when (view) {
                is Activity -> {
                    view
                }
                is Fragment -> {
                    view.activity ?: return null
                }
                is Dialog -> {
                    view.context
                }
                is View -> {
                    view.context
                }
                is Context -> {
                    view
                }
                else -> {
                    return null
                }
            }
            return context

        }

    init {
        this.view = view
        this.model = model
    }

    override fun loadList(page: Int) {
        model.requestList(page) { res, data ->
            view.notifyLoadingWithVisibility(View.GONE)
            // Loading is hidden first, then handling stops if the network check fails.
            if (!NetworkUtils.checkNetwork(context)) {
                return@requestList
            }
            // A null or empty list shows the empty state only on page 1, so later pages just stop;
            // a non-empty list is passed on as data.
            if (res && (data == null || data is List<*> && data.isEmpty())) {
                if (page == 1) {
                    view.notifyViewWithEmpty(null)
                }
            } else if (res && data is List<*> && !data.isEmpty()) {
                view.notifyViewWithData(data)
            } else if (!res && data is ApiResult) {
                if (page == 1) {
                    view.notifyViewWithEmpty(data)
                } else {
                    ErrorMessageHelper.showApiError(context, data)
                }
            } else {
                if (page == 1) {
                    view.notifyViewWithEmpty(null)
                }
            }
        }
    }
}
