/*
 * Shows a bottom sheet of topics loaded from TopicsService, built on a RecyclerPage that uses
 * this fragment as its data source and TopicsPageCallback as its load listener. initDataAndView
 * logs the open event, starts the stay-duration timer, builds the page and refreshes it.
 * getDataObservable maps the response into a list and updates the empty view on the main thread,
 * and getItemType wraps each item with the listener set through setListener. onPause stops the
 * timer and logs it.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.moment.MomentAnalytics
import app.moment.ResString
import app.network3.NetworkManager
import com.obrovan.core.uikit.view.recycleview.RecyclerPage
import com.daltavia.business.moment.publish.api.TopicsService
import com.daltavia.business.moment.publish.databinding.SelectTopicsBinding
import com.daltavia.business.moment.publish.ui.publish.adapter.MomentPublishTopicsItemType
import com.daltavia.business.moment.publish.ui.publish.base.BaseFullBottomSheetFragment
import com.daltavia.feature.moment.common.bean.RecommendEntity
import java.lang.ref.WeakReference
import io.reactivex.rxjava3.functions.Consumer
import page.DataSourceProvider
import errors.ErrorMessageHelper
import event.SelectTopicEvent
import itemtype.BaseItemType
import listener.RecommendEntityListener
import io.reactivex.rxjava3.core.Observable
import stat.DurationEvent
import queue.runOnMainThread

class SelectTopicsFragment : BaseFullBottomSheetFragment(), DataSourceProvider {
    /**
     * 选择完成后的监听器抛出
     * */
    private var mListener: RecommendEntityListener<RecommendEntity>? = null
    /**
     * Internal so that TopicsPageCallback can reach the loading view.
     */
    internal val mBinding by lazy { SelectTopicsBinding.inflate(layoutInflater) }
    /**
     * Null until initRecyclerView runs with an attached context; the placeholder click and
     * TopicsPageCallback read it through safe calls.
     */
    var mUiPage: RecyclerPage? = null

    // 根据数据是否为空更新空白页
    fun checkEmptyData(msg: String?, data: List<Any?>?) {
        // Null data and empty data both count as empty.
        showEmptyDataView(data == null || data.isEmpty(), msg)
    }

    private fun initRecyclerView() {
        context?.let {
            mUiPage = RecyclerPage(
                mBinding.rvTopicsDialogList, LinearLayoutManager(it), this@SelectTopicsFragment
            )
                .setLoadMoreEnabled(false)
                .setLoadListener(TopicsPageCallback(it, this))

            // Starts the first load with load more disabled; a placeholder click calls refresh
            // again to retry.
            mUiPage?.refresh()
        }
    }

    private fun initListener() {
        mBinding.closeView?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * 神策统计
     * */
    private fun initSensors() {
        MomentAnalytics.logEvent(SelectTopicEvent("选择话题"))
        browseEvent.start()
    }

    private fun initView() {
        initSensors()
        initRecyclerView()
        initListener()
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return mBinding.root
    }

    override fun initDataAndView() {
        initView()
    }

    override fun onPause() {
        super.onPause()
        browseEvent.end()
        MomentAnalytics.logEvent(browseEvent)
    }

    private fun showEmptyDataView(empty: Boolean, msg: String?) {
        if (empty) {
            // An empty message selects type 0 and any non-empty one selects type 1, e.g. "" gives
            // 0 and "请求失败" gives 1.
            val phHolderType =
                if (TextUtils.isEmpty(msg)) 0 else if (getContext()?.getString(ResString.request_error) == msg || getContext()?.getString(
                        ResString.network_error
                    ) == msg
                ) 1 else 1
            mBinding.placeholderView?.setPlaceholderType(phHolderType)
            // 点击空白页重新加载
            mBinding.placeholderView?.setOnClickListener {
                mUiPage?.refresh()
            }
        } else {
            mBinding.placeholderView?.visibility = View.GONE
        }
    }

    /**
     * 神策
     * */
    private val browseEvent = DurationEvent("screen_stay_duration", "duration")
    fun getBrowseEvent(): DurationEvent {
        return browseEvent
    }

    // 数据接口
    override fun getDataObservable(
        context: Context,
        isRefresh: Boolean,
        offset: Int,
        dataLast: Any?,
        doUI: Consumer<Unit>?
    ): Observable<out List<Any>> {
        // The mapping lambda holds the context only weakly; get() returns null once the context
        // has been collected.
        val weakContext = WeakReference(context)
        return NetworkManager.instance
            .createService(TopicsService::class.java)
            .loadTopics("0")
            .map { res ->
                val list = mutableListOf<Any>()
                // Starts empty, so a successful response without items leads to placeholder type
                // 0, while a failure sets a non-empty message and leads to type 1.
                var msg: String? = ""
                if (res.isSuccess) {
                    val data = res.data
                    if (data != null) {
                        list.addAll(data)
                    }
                } else {
                    ErrorMessageHelper.showError(weakContext.get(), res)
                    msg = "请求失败"
                }
                // The map may run off the main thread, so the view update is posted to the main
                // thread.
                runOnMainThread {
                    checkEmptyData(msg, list)
                }
                return@map list
            }
    }

    // 数据接口对应的 ItemType
    override fun getItemType(
        context: Context,
        data: Any?,
        position: Int
    ): BaseItemType<*, out RecyclerView.ViewHolder> {
        // The cast assumes every item from getDataObservable is a RecommendEntity; the listener is
        // read when the item type is created, so setListener must be called before items are built
        // for them to get it.
        return MomentPublishTopicsItemType(data as RecommendEntity, mListener)
    }

    fun setListener(listener: RecommendEntityListener<RecommendEntity>?) {
        this.mListener = listener
    }
}
