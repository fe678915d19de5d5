/*
 * Shows the user's small-team list, built from one repository request, and routes taps by room
 * type. initDataAndView wires the refresh layout, adapter and title bar, then runs the first
 * request. A pull-to-refresh repeats that request. The fragment's list is shared with the adapter,
 * so every reload changes it in place. Each tap sends a click-tracking event. Page views are
 * tracked on resume, and a destroy event is posted when the fragment goes away.
 */
package com.daltavia.ui.message.fragment

import router.Router
import analysisevent.MutualClickEvent
import toast.ToastUtil
import app.chat.RecomCoverFaceRepository
import messageadapter.SmallTeamAdapter
import webview2.H5Urls
import live.group.ktv.BaseRecyclerAdapter
import analysis.AnalysisService
import service.ServiceLocator
import binding.MySmallTeamListBinding
import util.StringUtils
import com.daltavia.event.EventBusManager
import event.SyriVelListDestroyEvent
import me.daltavia.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltavia.ui.base.BaseFragment
import com.daltavia.ui.message.bean.RecomCoverFaceBean
import com.daltavia.utils.LiveRouter
import zj.SensorsTracker

class MySyriVelListFragment : BaseFragment() {
    private var _binding: MySmallTeamListBinding? = null
    private val mManager = RecomCoverFaceRepository()
    /**
     * The adapter holds this same list instance, so it must be cleared and refilled in place,
     * never replaced, or the adapter would stop seeing updates.
     */
    private val mList: MutableList<RecomCoverFaceBean> = ArrayList()
    private var mAdapter: SmallTeamAdapter? = null

    /**
     * 数据初始化
     */
    private fun initData() {
        // Every response ends the refresh animation, whatever its outcome.
        mManager.requestRecomCoverFaces { success, list ->
            // 关闭刷新
            binding.refreshLayout?.stopRefreshAndLoadMore()
            // 显示空页面
            if (success && list != null && list.isNotEmpty()) {
                mList.clear()
                mList.addAll(list)
                mAdapter?.notifyDataSetChanged()
            } else {
                // A failed or empty response leaves the previous rows in mList and only shows the
                // empty view.
                showEmptyDataView(true, null)
            }
        }
    }

    /**
     * 列表初始化
     */
    private fun initListView() {
        context?.let { ctx ->
            mAdapter = SmallTeamAdapter(ctx, mList).apply {
                setOnItemClickListener(object :
                    BaseRecyclerAdapter.OnItemClickListener<RecomCoverFaceBean> {
                    override fun onItemClick(position: Int, itemData: RecomCoverFaceBean?) {
                        var isSuccess = false
                        val mModuleName: String
                        // A null itemData has a null room_type and lands in the else branch, which
                        // counts as a success with an empty module name.
                        when (itemData?.room_type) {
                            11 -> {
                                mModuleName = "小队挑战进行中"
                                Router.navigate(
                                    "/webview",
                                    "page_url" to H5Urls.getSyriVelRankUrl()
                                )
                                isSuccess = true
                            }
                            // 小队房
                            2 -> {
                                mModuleName = "我的小队_我的房间"
                                // For a small-team room (type 2), a missing room id shows a toast
                                // and the tap is tracked as unsuccessful. Otherwise the live room
                                // is opened.
                                if (StringUtils.isEmpty(itemData?.room_id)) {
                                    ToastUtil.show(R.string.room_id_empty)
                                } else {
                                    LiveRouter.startVideoRoom(
                                        this@MySyriVelListFragment.context,
                                        itemData?.room_id,
                                        null
                                    )
                                    isSuccess = true
                                }
                            }
                            else -> {
                                mModuleName = ""
                                isSuccess = true
                            }
                        }
                        // Type 11 opens a ranking web page rather than a room, so no room id is
                        // reported for it. For example, room_type 2 with room_id "5" reports "5".
                        val roomId = if (itemData?.room_type == 11) null else itemData?.room_id
                        ServiceLocator.getService(AnalysisService::class.java)?.track(
                            MutualClickEvent(roomId, moduleName = mModuleName)
                                .put("mutual_click_is_success", isSuccess)
                        )
                    }
                })
            }
            binding.recyclerView?.adapter = mAdapter
            binding.recyclerView?.layoutManager = LinearLayoutManager(ctx)
        }
    }

    /**
     * 初始化标题
     */
    private fun initTitle() {
        // setLeftImg(0) runs before the click listener is attached to leftImg, which finishes the
        // host activity.
        binding.titleBar?.setLeftImg(0)?.setMiddleTitle("我的小队")?.leftImg?.setOnClickListener {
            activity?.finish()
        }
    }

    /**
     * view回调
     */
    private fun setRefreshView() {
        // 上拉加载状态
        binding.refreshLayout?.setLoadMoreEnable(false)
        // view回调
        binding.refreshLayout?.setOnRefreshListener { initData() }
    }

    /**
     * initListView must run before initData. The callback's notify goes through mAdapter?, so a
     * response arriving before the adapter exists would refresh nothing.
     */
    override fun initDataAndView() {
        addEmptyDataView(binding.refreshLayout, 0)
        setRefreshView()
        initListView()
        initTitle()
        initData()
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        // _binding is set here, and every later use of binding depends on it.
        _binding = MySmallTeamListBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.post(SyriVelListDestroyEvent())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        SensorsTracker.EventTracker.trackPageView("我的小队")
    }

    /**
     * Throws a NullPointerException if read before onCreateContentView has assigned _binding.
     */
    private val binding get() = _binding!!
}
