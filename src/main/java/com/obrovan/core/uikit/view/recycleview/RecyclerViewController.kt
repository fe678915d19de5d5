/*
 * Wires a RecyclerView to a paged data source and an optional pull-to-refresh layout. The
 * constructor builds a header-aware adapter. A refresh, a preload or a load-more request then
 * calls loadData, which asks the DataSourceProvider for a Call2 on the io scheduler. The result is
 * applied to the adapter on the main scheduler. Header items are kept in headViews so they can be
 * re-added whenever setupAdapter replaces the adapter, and LoadListener callbacks report each
 * stage of a load.
 */
package com.obrovan.core.uikit.view.recycleview

import android.content.Context
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.refresh.RefreshLogs
import ui.recycler.adapter.HeaderItemAdapter
import ui.recycler.adapter.ItemType
import com.obrovan.core.uikit.view.UiKitRefreshLayout
import ui.recycler.data.DataFactory
import ui.recycler.data.DataSourceProvider
import com.daltavia.ui.base.view.PreLoadRecyclerView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * DefaultItemAnimator 默认的是禁用 改变类型动画，因而在使用blink 动画时，需要手动设置为true
 * @RecyclerView.getItemType 会调用dataController
 * @param recyclerView 需要展示的recyclerView
 * @param layoutManager
 * @param dataController  提供从网络或本地获取数据的方法，提供每一个item 的类型。方法需要提供具体的实现
 * @param enableManualLoadMore 支持手动加载更多
 */
class RecyclerViewController(private val recyclerView: RecyclerView,
                             private val layoutManager: RecyclerView.LayoutManager,
                             private var dataController: DataSourceProvider? = null,
                             private var enableManualLoadMore: Boolean = false) {
    private val TAG = this.javaClass.simpleName
    /**
     * Stays null until setRefreshLayout is called, so every use goes through safe calls and loads
     * still work without a refresh layout.
     */
    private var refreshLayout: UiKitRefreshLayout? = null
    /**
     * Replaced by setupAdapter, which runs at construction and again from setRefreshLayout or
     * addHeadView, so callers should not keep an old instance from getAdapter.
     */
    var adapter: HeaderItemAdapter? = null
        private set
    private var mListener: LoadListener? = null
    private var debug = false
    //是否支持预加载
    private var preLoadEnabled: Boolean = true
    /**
     * Holds header item types across adapter rebuilds, because a new adapter starts without
     * headers and setupAdapter re-adds each entry from this list.
     */
    private val headViews = mutableListOf<ItemType<out Any, out RecyclerView.ViewHolder>>()

    init {
        // Runs after the property initializers, so headViews already exists and refreshLayout is
        // still null here; refresh listeners are only wired once setRefreshLayout rebuilds the
        // adapter.
        setupAdapter()
    }


    val dataList get() = adapter?.dataItems
    val itemCount: Int get() = adapter?.dataCount ?: 0

    /**
     * Indexes data items only, not headers; any position outside 0 until itemCount returns
     * null instead of throwing.
     */
    fun getItem(pos: Int): Any? {
        return if (pos >= 0 && pos < itemCount) {
            dataList?.get(pos)
        } else {
            null
        }
    }

    /**
     * Passed to the data source so that it can run UI work on the main scheduler from inside its
     * io-side loading.
     */
    private fun doUI(action: () -> Unit) {
        Observable.just(action)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { it() }
    }

    // 默认是的构造函数里面的dataFactory 或者 typeFactory
    protected fun getListObservable(context: Context, isRefresh: Boolean, offset: Int): Observable<out MutableList<Any?>>? {
        //最后一个对象 提供给分页使用
        val last: Any? = if ((adapter?.dataCount ?: 0) > 0) {
            // The last loaded item is handed to the data source as a paging cursor alongside
            // offset; with 20 items loaded, a follow-up page gets offset 20 and item 19.
            adapter?.dataItems?.last()
        } else {
            //默认不用理此参数 用分页参数代替
            null
        }
        val observable = when {
            dataController != null -> {
                RefreshLogs.getRefreshLogger().d(TAG, "getListObservable:: 现在使用的数据源 typeFactory")
                // Without a dataController the method logs an error and yields null, so loadData's
                // safe-call chain subscribes to nothing.
                dataController?.getDataObservable(context, isRefresh, offset, last, ::doUI)
            }
            else -> {
                RefreshLogs.getRefreshLogger().e(TAG, "must set typeFactory or dataFactory")
                RuntimeException(" must set typeFactory or dataFactory")
                null
            }
        }
        return observable
    }

    private fun getDataFactory(): DataFactory? {
        return null
    }

    /**
     * Fetches on the io scheduler and applies the result on the main scheduler; onLoadStart fires
     * synchronously before the request starts.
     */
    private fun loadData(context: Context, isRefresh: Boolean, offset: Int) {
        mListener?.onLoadStart()
        getListObservable(context, isRefresh, offset)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({
                    RefreshLogs.getRefreshLogger().d(TAG, "loadData:: isRefresh=$isRefresh, offset=$offset")
                    mListener?.onSuccess(it)
                    if (debug) {
                        val sb = StringBuilder()
                        it.forEach { ismt ->
                            if (sb.isNotEmpty()) {
                                sb.append(",")
                            }
                            ismt?.let { s ->
                                sb.append(s.javaClass.simpleName)
                            } ?: sb.append("null")
                        }
                        RefreshLogs.getRefreshLogger().d(TAG, "loadData:: get data size= ${it.size}")
                        RefreshLogs.getRefreshLogger().d(TAG, "loadData:: data classType::")
                        RefreshLogs.getRefreshLogger().d(TAG, "loadData::  [$sb]")
                        RefreshLogs.getRefreshLogger().d(TAG, "loadData::  data:: ")
                        RefreshLogs.getRefreshLogger().d(TAG, "loadData::  $it")
                    }
                    // Old items are cleared only inside the success path, so a failed refresh
                    // leaves the previous list on screen.
                    when (isRefresh) {
                        true -> {
                            //只有在成功时才去清掉，否则保留原有数据
                            adapter?.dataItems?.clear()
                        }
                        false -> {}
                    }
                    // Items are appended without per-item notification, then a single full
                    // notifyDataSetChanged redraws everything.
                    adapter?.addItems(it.filterNotNull(), false)
                    adapter?.notifyDataSetChanged()
                    refreshLayout?.finishLoadMore()
                    refreshLayout?.finishRefresh()
                    // Fires after the adapter already holds the new items, unlike onSuccess, which
                    // fires before any change.
                    mListener?.onDataLoaded(it)
                }, {
                    // Both finish calls are made because the same error path serves refresh and
                    // load-more requests.
                    refreshLayout?.finishLoadMore()
                    refreshLayout?.finishRefresh()
                    mListener?.onError(it)
                    RefreshLogs.getRefreshLogger().e(TAG, "loadData:: onError ${it.message}")
                })
    }

    fun notifyDataChanged() {
        adapter?.notifyDataSetChanged()
    }

    fun removeHeadView(headView: ItemType<out Any, out RecyclerView.ViewHolder>) {
        if (headViews.contains(headView)) {
            headViews.remove(headView)
        }
        // The adapter removal runs even when the header was not in headViews.
        adapter?.removeHeader(headView)
    }

    fun removeItem(position: Int, notifyChanged: Boolean = false): Any? {
        var result: Any? = null
        // With notifyChanged the adapter's own removeItemAt is used; otherwise the backing list is
        // edited directly after a bounds check, and the view is not told.
        if (notifyChanged) {
            adapter?.removeItemAt(position)?.let {
                result = it
            }
        } else {
            if (position >= 0 && position < itemCount) {
                adapter?.dataItems?.removeAt(position)?.let {
                    result = it
                }
            }
        }
        return result
    }

    fun setListener(listener: LoadListener): RecyclerViewController {
        this.mListener = listener
        return this
    }

    fun setDebug(isDebug: Boolean): RecyclerViewController {
        this.debug = isDebug
        return this
    }

    fun setEnableManualLoadMore(enable: Boolean) {
        this.enableManualLoadMore = enable
    }

    /**
     * Rebuilds the adapter so that the refresh and load-more listeners get attached, which
     * discards any items already loaded.
     */
    fun setRefreshLayout(refreshLayout: UiKitRefreshLayout): RecyclerViewController {
        this.refreshLayout = refreshLayout
        setupAdapter()
        return this
    }

    fun addHeadView(headView: ItemType<out Any, out RecyclerView.ViewHolder>): RecyclerViewController {
        if (!headViews.contains(headView)) {
            headViews.add(headView)
        }
        // With no data, the adapter is simply rebuilt with all headers. Otherwise every registered
        // header, not just the new one, is passed to addHeader again, followed by a full refresh.
        if (itemCount == 0) {
            setupAdapter()
        } else {
            headViews.forEach {
                adapter?.addHeader(it)
            }
            notifyDataChanged()
        }
        return this
    }

    fun addItem(dataItem: Any, notify: Boolean = false) {
        adapter?.addItem(dataItem, notify)
    }


    fun insertItem(index: Int, dataItem: Any, notify: Boolean = false) {
        adapter?.addItemAt(index, dataItem, notify)
    }


    /**
     * Creates a fresh adapter, restores headers and disables change animations on the
     * DefaultItemAnimator; the cast assumes the animator is that type.
     */
    private fun setupAdapter() {
        recyclerView.layoutManager = layoutManager
        adapter = ItemTypeAdapter(recyclerView.context)
        headViews.forEach {
            adapter?.addHeader(it)
        }
        recyclerView.adapter = adapter
        (recyclerView.itemAnimator as DefaultItemAnimator).apply {
            //禁用改变动画类型
            supportsChangeAnimations = false
        }
        (recyclerView as? PreLoadRecyclerView)?.setPreLoadListener(object : PreLoadRecyclerView.PreLoadListener {
            override fun onPreLoad() {
                if (preLoadEnabled) {
                    // Preload appends the next page using the current data count as offset;
                    // preLoadEnabled can suppress it.
                    loadData(recyclerView.context, false, itemCount)
                }
            }
        })
        refreshLayout?.run {
            setListener({
                loadData(recyclerView.context, true, 0)
            }, {
                // Load-more from the refresh layout only fetches when manual load-more is on or
                // the view cannot preload itself; otherwise the preload listener handles paging
                // and the footer is just closed.
                if (enableManualLoadMore || recyclerView !is PreLoadRecyclerView) {
                    loadData(recyclerView.context, false, itemCount)
                } else {
                    refreshLayout?.finishLoadMore()
                }
            })
        }
    }

    fun refresh() {
        loadData(recyclerView.context, true, 0)
    }

    private inner class ItemTypeAdapter(context: Context) : HeaderItemAdapter(context) {
        //不会带HeaderItem
        override fun getItemType(position: Int): ItemType<out Any, out RecyclerView.ViewHolder>? {
            val df = getDataFactory()
            return when {
                dataController != null -> {
                    // Position is treated as an index into data items without headers; it throws
                    // if getDataItems returns null.
                    dataController?.getItemType(recyclerView.context, dataItems[position], position)
                }
                else -> null
            }
        }
    }

    /**
     * For each load, onLoadStart comes first. A success then gives onSuccess followed by
     * onDataLoaded, while a failure gives onError instead.
     */
    interface LoadListener {
        fun onError(it: Throwable)
        fun onSuccess(it: List<Any?>)
        fun onDataLoaded(it: List<Any?>)

        fun onLoadStart()
    }

}
