/*
 * Relays RecyclerPage load events to SelectTopicsFragment: it shows the loading view when a
 * load starts, hides it on the result and updates the empty view.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.content.Context
import com.obrovan.core.uikit.view.recycleview.RecyclerPage
import errors.ErrorMessageHelper

class TopicsPageCallback(val context: Context, val fragment: SelectTopicsFragment) : RecyclerPage.LoadListener {
    override fun onError(e: Throwable?) {
        // The current items decide whether the empty view appears, with or without a network.
        fragment.mBinding.loadingView?.hide()
        val msg = ErrorMessageHelper.getErrorMessage(context, e!!, "请求失败")
        fragment.checkEmptyData(msg, fragment.mUiPage?.adapter?.dataItems)
    }

    override fun onSuccess(data: List<Any>?) {
        fragment.mBinding.loadingView?.hide()
        fragment.checkEmptyData("", data)
    }

    override fun onLoadStart() {
        fragment.mBinding.loadingView?.show()
    }
}
