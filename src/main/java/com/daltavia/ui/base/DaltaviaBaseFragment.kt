/*
 * Base of the list fragments that build their own view in onCreateView: getDataWithRefresh loads
 * (or reloads) the data; addEmptyDataView / showEmptyDataView lay an EmptyDataView over the list
 * when it has nothing, and a tap on it reloads through getDataWithRefresh.
 */
package com.daltavia.ui.base

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.daltavia.view.common.EmptyDataView

abstract class DaltaviaBaseFragment : Fragment() {
    protected var mEmptyDataView: EmptyDataView? = null

    open fun getDataWithRefresh() {}

    fun addEmptyDataView(parent: ViewGroup?, marginTop: Int) {
        mEmptyDataView = EmptyDataView.attach(parent, marginTop)
    }

    fun getEmptyDataView(): EmptyDataView? = mEmptyDataView

    open fun showEmptyDataView(isEmpty: Boolean, error: String?) {
        val view = mEmptyDataView ?: return
        if (!isEmpty) {
            view.visibility = View.GONE
            return
        }
        view.setView(EmptyDataView.modelFor(error), object : EmptyDataView.OnClickViewListener {
            override fun onClick(v: View) {
                getDataWithRefresh()
            }
        })
    }
}
