/*
 * Base class for application-list fragments. It inflates the binding once, then builds a
 * RewardViewModel adapter over the shared list and starts the first load. Each subclass implements
 * getDataFromService and must pass every result to doResponseResult or doFailureResult. Those
 * handlers reset requestEnd, stop the loading and refresh indicators, update the list or record an
 * error, and refresh the empty view and the adapter. Paging is driven by the page field, which
 * rises after each successful response and is the page that load-more requests.
 */
package com.daltavia.ui.wallet.fragment

import adapter.RewardViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiResultHandler
import com.daltavia.ui.base.DaltaviaBaseFragment
import com.daltavia.ui.wallet.model.ApplyModel
import com.daltavia.utils.LogUtils2
import com.daltavia.view.common.RefreshLayout
import util.ContextUtils
import databinding.ApplyBinding
import network.Response2
import toast.ToastUtil
import maps.MapUtils

/**
 * 申请列表基类
 */
abstract class BaseApplyFragment : DaltaviaBaseFragment() {

    /**
     * Every subclass logs under this base-class name.
     */
    val TAG: String = BaseApplyFragment::class.java.simpleName
    var _binding: ApplyBinding? = null
    /**
     * Throws if read before onCreateView has inflated the layout.
     */
    val binding get() = _binding!!

    // ---------------------------------- Data Fields ----------------------------------

    val list: ArrayList<ApplyModel> = ArrayList()
    /**
     * True while no request is in flight.
     */
    var requestEnd: Boolean = true
    var mAdapter: RewardViewModel? = null
    /**
     * Passed to the adapter; subclasses assign it before calling super.initView.
     */
    var model: Int = RewardViewModel.defaultModel()
    /**
     * The next page to request; it starts at 1.
     */
    var page = 1

    // ---------------------------------- Lifecycle ----------------------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // onDestroyView leaves _binding set, so a recreated view reuses the same layout and
        // initView plus the first load run only once per instance.
        if (_binding == null) {
            _binding = ApplyBinding.inflate(inflater, container, false)
            initView()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    open fun initView() {
        addEmptyDataView(binding.emptyView, 0)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        initRecyclerView(null)
        getDataFromService(1, true)
    }

    abstract fun getDataFromService(
        page: Int,
        showLoading: Boolean
    )

    open fun doResponseResult(response: Response2<List<ApplyModel>>) {
        LogUtils2.info(TAG, "doResponseResult ::")
        // Reset before the context check, so later requests are not blocked even if the fragment
        // has gone.
        requestEnd = true
        binding.loadingView.hide()
        binding.refreshLayout.stopRefreshAndLoadMore()
        if (!ContextUtils.isContextAlive(context)) {
            return
        }
        var errMsg: String? = null
        if (response.isSuccessful) {
            // Page 1 replaces the list and later pages append to it. For example, after the first
            // success page becomes 2, load-more fetches page 2 and appends it, and page becomes 3.
            if (page == 1) {
                list.clear()
            }
            val applyList = response.body()!!
            list.addAll(applyList)
            page++
        } else {
            // An unsuccessful response is handed to ApiResultHandler, and the empty view gets
            // generic error text.
            ApiResultHandler.requestWithoutRoom(context, response, "", MapUtils.newMap())
            errMsg = "请求失败"
        }
        checkEmptyData(errMsg)
        mAdapter!!.notifyDataSetChanged()
    }

    open fun doFailureResult(t: Throwable) {
        LogUtils2.info(TAG, "doFailureResult ::")
        requestEnd = true
        binding.loadingView.hide()
        binding.refreshLayout.stopRefreshAndLoadMore()

        if (!ContextUtils.isContextAlive(context)) {
            return
        }

        // The message comes from the throwable, with a fallback text, and is shown both as a toast
        // and in the empty view.
        val errMsg = ApiResultHandler.getExceptionText(context, "请求失败", t)
        ToastUtil.show(errMsg)
        checkEmptyData(errMsg)
        mAdapter!!.notifyDataSetChanged()
    }

    open fun checkEmptyData(error: String?) {
        // The empty view appears only when the list has no items, and it carries the error text if
        // there is one.
        showEmptyDataView(list.isEmpty(), error)
    }

    // ---------------------------------- Util ----------------------------------

    open fun initRecyclerView(adapter: RewardViewModel?) {
        LogUtils2.info(TAG, "initRecyclerView :: model = $model")
        // Without a supplied adapter, a new one shares the same list instance, so list changes
        // followed by notifyDataSetChanged update the rows.
        mAdapter = adapter ?: RewardViewModel(context, this, model, list)
        if (mAdapter == null)
            mAdapter = RewardViewModel(context, this, model, list)
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Pull-to-refresh is disabled, so only load-more triggers further requests.
        binding.refreshLayout.setRefreshEnable(false)

        binding.refreshLayout.setOnRefreshListener(object : RefreshLayout.OnRefreshListener {
            override fun onRefresh() {
            }

            override fun onLoadMore() {
                this@BaseApplyFragment.page?.let { getDataFromService(it, false) }
            }
        })
    }

    override fun getDataWithRefresh() {
        LogUtils2.info(TAG, "getDataWithRefresh ::")
        // This does nothing until the view has been inflated; after that it requests page 1
        // without the loading indicator.
        _binding?.apply {
            this@BaseApplyFragment.page = 1
            getDataFromService(1, false)
        }
    }

}
