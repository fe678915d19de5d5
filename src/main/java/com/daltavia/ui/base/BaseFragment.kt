/*
 * Base of the app's plain fragments. onCreateContentView builds the view (kept in mView, with the
 * host in mContext); initDataAndView fills it once the view exists. lazyLoadDataAndView runs the
 * first time the fragment is resumed, i.e. when the user first sees it. A fragment whose
 * isUseEventBus answers true is registered on the EventBus from onCreate to onDestroy.
 * addEmptyDataView / showEmptyDataView lay an EmptyDataView over the list when it has nothing.
 */
package com.daltavia.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.daltavia.event.EventBusManager
import com.daltavia.view.common.EmptyDataView

abstract class BaseFragment : Fragment() {
    protected var mContext: Context? = null
    protected var mView: View? = null
    private var lazyLoaded = false
    /** When false, onResume does not run lazyLoadDataAndView; the fragment starts it itself. */
    protected var mIsOpenLazyLoad = true
    protected var mEmptyDataView: EmptyDataView? = null
    /** Kind of list page the fragment shows; 0, the main list, unless a subclass sets another. */
    protected var mPageType = 0

    abstract fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): View?

    abstract fun initDataAndView()

    open fun lazyLoadDataAndView() {}

    open fun isUseEventBus(): Boolean = false

    /** Reads the launch arguments; runs in onCreate, before the view exists. */
    open fun initArgumentData(arguments: Bundle?) {}

    /** Lays the (hidden) empty page over parent, marginTop pixels down. */
    fun addEmptyDataView(parent: ViewGroup?, marginTop: Int) {
        mEmptyDataView = EmptyDataView.attach(parent, marginTop)
    }

    fun getEmptyDataView(): EmptyDataView? = mEmptyDataView

    /** Shows the empty page (no data, or the failed request of error) or hides it. */
    open fun showEmptyDataView(isEmpty: Boolean, error: String?) {
        val view = mEmptyDataView ?: return
        if (isEmpty) view.setView(EmptyDataView.modelFor(error), null) else view.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArgumentData(arguments)
        if (isUseEventBus()) EventBusManager.register(this)
    }

    override fun onDestroy() {
        if (isUseEventBus()) EventBusManager.unregister(this)
        super.onDestroy()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = onCreateContentView(inflater, container)
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDataAndView()
    }

    override fun onResume() {
        super.onResume()
        if (mIsOpenLazyLoad && !lazyLoaded) {
            lazyLoaded = true
            lazyLoadDataAndView()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mView = null
        lazyLoaded = false
    }
}
