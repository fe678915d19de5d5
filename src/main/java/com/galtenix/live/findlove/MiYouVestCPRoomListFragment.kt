/*
 * Shows a three-column grid of rooms for the mode or list of modes passed in the fragment
 * arguments, and lets the user enter one. The view model's state flow drives the list: Loading
 * shows a spinner, Success fills or extends the adapter data, and Error only stops loading.
 * Pull-to-refresh, load-more and the public refresh method call the view model. The view model
 * reports via isFirstPage whether a result replaces or extends the list. The binding is inflated
 * once, so initView and initData run only on the first onCreateView.
 */
package com.galtenix.live.findlove

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.obrovan.core.uikit.view.UiKitRefreshLayout
import com.daltavia.ui.gift.widget.ItemSpaceDecoration
import com.daltavia.ui.home.bean.CPRoomBean
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.ui.live.video.bean.VideoRoomExt
import dagger.hilt.android.AndroidEntryPoint
import common.DensityUtils
import liveenter.LiveEnterType
import live.floatview.LiveVideoFloatViewManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logger.Logger2
import me.daltavia.R
import me.daltavia.databinding.FragmentCpRoomListBinding
import roomlist.CPRoomListAdapter
import app.errors.RoomMode
import live.gift.scene.LiveRoomRouter
import toast.ToastUtil
import viewmodel.CPRoomListViewModel
import viewmodel.CPRoomListViewModel.UiState

/**
 * 派对、组CP、一起玩列表
 */
@AndroidEntryPoint
class MiYouVestCPRoomListFragment : Hilt_MiYouVestCPRoomListFragment(), UiKitRefreshLayout.OnRefreshListener {

    private val TAG = this::class.java.simpleName
    private val mViewModel by viewModels<CPRoomListViewModel>()
    private var mBinding: FragmentCpRoomListBinding? = null
    private val mAdapter: CPRoomListAdapter by lazy { CPRoomListAdapter(ArrayList()) }
    /**
     * Falls back to 0 when no arguments or no mode key were supplied.
     */
    private val mMode by lazy { arguments?.getInt(ARGUMENTS_MODE) ?: 0 }
    /**
     * An empty list means no mode list was given; a non-empty list makes getCurrentSensorTitle
     * take its first branch regardless of mMode.
     */
    private val mModes by lazy {
        arguments?.getIntegerArrayList(ARGUMENTS_MODES) ?: emptyList()
    }

    companion object {
        const val ARGUMENTS_SPAN_COUNTS = "arguments_span_counts"
        const val ARGUMENTS_MODE = "arguments_mode"
        const val ARGUMENTS_MODES = "arguments_modes"
    }

    /**
     * Optional hook set from outside, invoked after both onRefresh and onLoadMore have asked the
     * view model for data.
     */
    var loadMoreEffect: (() -> Unit)? = null

    private fun initData() {
        // The collector runs in a child coroutine, so it is already listening while this coroutine
        // waits 500 ms and then requests the first page.
        lifecycleScope.launch {
            launch {
                mViewModel.stateFlow().collect { handleState(it) }
            }
            delay(500)
            mViewModel.loadRooms(mMode, mModes)
        }
    }

    private fun initView() {
        mBinding?.apply {
            addEmptyDataView(rootLayout, 0)
            //设置刷新监听
            cpRefresh.setOnRefreshListener(this@MiYouVestCPRoomListFragment)
            //设置原始RecyclerView
            cpRecyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
            //设置adapter
            mAdapter.updateModes(mModes)
            //添加Item间距
            val itemGap = DensityUtils.dp2px(4)
            cpRecyclerView.addItemDecoration(ItemSpaceDecoration(itemGap))
            cpRecyclerView.itemAnimator = null
            cpRecyclerView.adapter = mAdapter
            //RecyclerView的点击事件
            mAdapter.setOnItemClickListener {
                val manager = LiveVideoFloatViewManager

                // True when the tapped room id and mode match the room the float view manager
                // holds.
                val sameRoom = manager.isSameRoom(it.roomId, it.mode)

                // Entry is allowed for the same room or when nothing is live; otherwise a toast is
                // shown and no room is opened.
                if (sameRoom || !manager.isInLiving()) {
                    //点击当前所在的直播间或未在直播中时进房
                    LiveEnterType.LiveEnterTypeValue.LIVE_FIND_CP.apply {
                        LiveEnterType.track(this.value)
                        val videoRoom = VideoRoom().apply {
                            room_id = it.roomId.toString()
                            new_room_id = it.roomId.toString()
                            mode = it.mode
                        }
                        val ext = VideoRoomExt.build(this.value).apply {
                            // Marks re-entry into the room that is already running, so the router
                            // can tell it apart from a fresh entry.
                            isFloatReenterRoom = sameRoom
                        }
                        LiveRoomRouter.enterRoom(context, videoRoom, ext)
                    }
                } else {
                    //已在其他直播间中时提示
                    ToastUtil.show(R.string.cp_room_enter_other_room_tip)
                }
            }
        }
    }

    private fun handleState(state: UiState) {
        when (state) {
            is UiState.Loading -> {
                mBinding?.loading?.show()
            }

            is UiState.Success -> {
                mBinding?.loading?.hide()
                mBinding?.cpRefresh?.stopRefreshAndLoadMore()
                // A first-page result replaces the list; later pages are appended after the
                // existing items.
                if (mViewModel.isFirstPage()) {
                    mAdapter.data.clear()
                    mAdapter.notifyDataSetChanged()
                }
                // Insert position for the range notification, e.g. 12 existing items plus 9 new
                // gives a range from 12 with a count of 9.
                val index = mAdapter.data.size
                mAdapter.data.addAll(state.list)
                val distinctRoom = mutableSetOf<String>()
                val tempList = mutableListOf<CPRoomBean>()
                mAdapter.data.forEach {
                    if (distinctRoom.add(it.roomId)) tempList.add(it)
                }
                mAdapter.data.clear()
                mAdapter.data.addAll(tempList)
                mAdapter.notifyItemRangeInserted(index, mAdapter.data.size - index)
                showEmptyView()
            }

            is UiState.Error -> {
                mBinding?.loading?.hide()
                mBinding?.cpRefresh?.stopRefreshAndLoadMore()
                showEmptyView()
            }
        }
        Logger2.i(TAG, "cpRefresh :: collect ...")
    }

    /**
     * Toggles the empty layout from the adapter's current item count, so it must run after any
     * change to the data.
     */
    fun showEmptyView() {
        mBinding?.emptyLayout?.apply {
            visibility = if (mAdapter.data.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Picks the title from mModes first, then from mMode against the family room modes.
     */
    fun getCurrentSensorTitle(): String {
        return when {
            mModes.isNotEmpty() -> "派对大厅"
            mMode == RoomMode.FAMILY_THREE.value
                    || mMode == RoomMode.FAMILY_THREE_LOCKED.value -> "组CP"

            mMode == RoomMode.FAMILY_SIX.value -> "一起玩"
            else -> ""
        }
    }

    override fun getDataWithRefresh() {
        mViewModel.loadRooms(mMode, mModes)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reusing the existing binding keeps the adapter, listeners and collector from being set
        // up twice when the view is recreated.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_cp_room_list,
                container, false
            )
            initView()
            initData()
        }
        return mBinding?.root
    }

    override fun onLoadMore() {
        Logger2.i(TAG, "cpRefresh :: onLoadMore ...")
        mViewModel.loadMore(mMode, mModes)
        loadMoreEffect?.invoke()
    }

    override fun onRefresh() {
        Logger2.i(TAG, "cpRefresh :: onRefresh ...")
        mViewModel.refresh(mMode, mModes)
        loadMoreEffect?.invoke()
    }

    fun refreshData() {
        mViewModel.refresh(mMode, mModes)
    }

    /**
     * Removes only the first item with a matching id; an unknown id changes nothing but still
     * re-evaluates the empty view.
     */
    fun removeRoom(roomId: String) {
        val index = mAdapter.data.indexOfFirst { it.roomId == roomId }
        if (index >= 0) {
            mAdapter.data.removeAt(index)
            mAdapter.notifyItemRemoved(index)
        }
        showEmptyView()
    }
}
