/*
 * Shows a grid card of nearby users and refills it from the list the NearbyViewModel exposes.
 * onCreate obtains the ViewModel and builds a VisitorPresenter on that same instance. The first
 * onCreateView inflates the binding and runs initView once. initView sets the column count,
 * registers the item delegates, observes the list and asks the presenter for data. The "换一批"
 * button repeats that request. Each start tracks a topic-selection event.
 */
package com.daltavia.ui.message.fragment

import recommend.RecommendationSwitch
import app.conversation.ui.NearbyLiveStatusDelegate
import app.conversation.ui.NearbyOnlineDelegate
import app.conversation.ui.EmptyItemDelegate
import messageadapter.TopErrorMsgDelegate
import relation2.VisitorPresenter
import app.message.viewmodel.NearbyViewModel
import nearby.NearbyAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.obrovan.core.uikit.containers.BaseFragment
import com.daltavia.ui.live.base.dialog.LiveMessageDialogFragment
import com.daltavia.ui.message.adapter.nearby.EmptyItemBean
import com.daltavia.utils.VestAppUtils
import me.daltavia.databinding.UiNearbyCardBinding
import zj.SensorsTracker
import event.SelectTopicEvent
import analysis.AnalysisService
import service.ServiceLocator

class NearbyCardUI : BaseFragment(true) {
    companion object {
        const val TAG = "NearbyCardUI"
    }

    /**
     * Read on every access, so the subtitle reflects the switch's state at the time initView runs.
     */
    private val personalizeRecommendationEnabled: Boolean
        get() = RecommendationSwitch.isEnabled()

    var mBinding: UiNearbyCardBinding? = null
    var mAdapter: NearbyAdapter = NearbyAdapter()
    var mViewModel: NearbyViewModel? = null
    var mPresenter: VisitorPresenter? = null

    @SuppressLint("FragmentLiveDataObserve", "NotifyDataSetChanged")
    private fun initView() {
        if (personalizeRecommendationEnabled) {
            mBinding?.tvLittleTitle?.text = "为你推荐附近优质异性"
        }

        mBinding?.ivBack?.setOnClickListener {
            LiveMessageDialogFragment.close(this)
        }

        // adapter, gridView 动态列数
        val vestConfig = VestAppUtils.flavorConfig?.nearby
        // Uses the flavor's nearby column count only when it is positive. For example, column 4
        // gives four columns, while a missing config or column 0 gives 3.
        var spanCount = if (vestConfig != null && vestConfig.column > 0) {
            VestAppUtils.flavorConfig?.nearby?.column
        } else 3

        mBinding?.recyclerView?.apply {
            layoutManager = GridLayoutManager(this@NearbyCardUI.context, spanCount ?: 3, GridLayoutManager.VERTICAL, false)    //传入列数
                .apply {
                    setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // An EmptyItemBean fills a whole row. Every other item takes one cell.
                            return when(mAdapter.items[position]){
                                is EmptyItemBean -> spanCount ?: 3
                                else -> 1
                            }
                        }
                    })
                }
        }
        mAdapter.register(NearbyLiveStatusDelegate())
        mAdapter.register(NearbyOnlineDelegate())
        mAdapter.register(EmptyItemDelegate())
        mAdapter.register(TopErrorMsgDelegate())
        mBinding?.recyclerView?.adapter = mAdapter

        // Every emission replaces all items. An empty list becomes a single EmptyItemBean, so the
        // empty delegate shows instead of a blank grid.
        mViewModel?.nearbyList?.observe(this, Observer { list ->
            mAdapter.items.clear()
            if (list.size > 0) {
                mAdapter.items.addAll(list)
            } else {
                mAdapter.items.add(EmptyItemBean())
            }
            mAdapter.notifyDataSetChanged()
        })
        // The first request is made only after the observer is attached in the same pass.
        mPresenter?.subscribeList()

        mBinding?.tvExchange?.setOnClickListener {
            // 换一批按钮点击
            SensorsTracker.EventTracker.trackClick("附近的人", "换一批")
            // 再次请求数据
            mPresenter?.subscribeList()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel comes from this fragment's own store through NewInstanceFactory. The
        // presenter and the observed list therefore share one instance for the fragment's life.
        ViewModelProvider(viewModelStore, ViewModelProvider.NewInstanceFactory()).get(NearbyViewModel::class.java).also { viewModel ->
            mPresenter = VisitorPresenter(viewModel)
            mViewModel = viewModel
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflation and initView happen once. Later onCreateView calls return the same root, so
        // listeners, delegates and the observer are not registered twice.
        if (mBinding == null) {
            mBinding = UiNearbyCardBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // Tracked on each start, not only on first creation.
        ServiceLocator.getService(AnalysisService::class.java)?.track(SelectTopicEvent("附近的人"))
    }
}
