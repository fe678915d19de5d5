/*
 * Shows a three-column grid of video rooms that is paged and filtered by a horizontal strip of
 * category tabs, and reports which rooms are seen. Tabs come from FindTabCache through initTabs. A
 * tab tap or a tab event goes through loadData, which resets mPage and calls apiGetVideoRooms. The
 * presenter answers through loadVideoRooms or, when preload is configured, through
 * loadVideoRoomsWithPreLoad. Both replace or append mVideoRoomList depending on whether mPage
 * still equals defaultPage. After scrolling stops or the adapter changes, handleFirstVisibleItems
 * leads to setSensorsViewIds, which reports rooms not yet in lastExposeIds. initDataAndView must
 * run before lazyLoadDataAndView, because it creates the presenter and reads the preload config
 * that initView uses.
 */
package com.galtenix.live.findlove

import recommend.RecommendationSwitch
import events.RelocateTabEvent
import app.delegate.ActivityStateChecker
import app.home.presenter.VideoRoomListPresenter
import app.home.presenter.VideoRoomListView
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.core.liveroom.utils.LiveRoomUtils
import com.galtenix.live.findlove.adapter.MiYouVestVideoRoomListAdapter
import com.daltavia.event.EventBusManager
import com.daltavia.event.EventMainTab
import com.daltavia.model.config.BannerModel
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.base.BaseFragment
import com.daltavia.ui.base.view.PreLoadRecyclerView
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.home.adapter.FindTabAdapter
import com.daltavia.ui.home.bean.FindTabBean
import com.daltavia.ui.home.view.RecommendationTopTipView
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.utils.VestAppUtils
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.LogUtil
import com.daltavia.utils.PreferenceUtils
import com.daltavia.utils.ReceptionModeHelper
import com.daltavia.view.common.Loading
import com.daltavia.view.common.RefreshLayout
import findtab.FindTabCache
import live.group.ktv.BaseRecyclerAdapter
import live.syrivel.OutsideRoomVideoManager
import util.ContextUtils
import util.StringUtils
import common.DensityUtils
import json.JsonUtils
import common.NetworkUtils
import me.daltavia.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import queue.runOnMainThread
import zj.SensorsTracker
import kotlin.math.abs

class MiYouVestFindLoveFragment : BaseFragment(), VideoRoomListView {
    private val TAG = MiYouVestFindLoveFragment::class.java.simpleName
    private var v3Configuration: V3Configuration? = null
    private var currentMember: CurrentMember? = null
    private val tabModels = ArrayList<FindTabBean>()
    private var tabAdapter: FindTabAdapter? = null
    private var selectedTagCategory = "all"
    /**
     * First page number. In review mode it comes from VestAppUtils.getLiveListFirstPage(). Every reset
     * sets mPage back to it, and the load callbacks compare mPage with it to choose between
     * replacing and appending.
     */
    private val defaultPage = if (VestAppUtils.isInReview()) VestAppUtils.getLiveListFirstPage() else 1
    private var mPage = defaultPage
    /**
     * onceLoadPage and preloadItemCount are defaults. initDataAndView replaces them when the
     * preload config has values.
     */
    private var onceLoadPage = 2
    private var preloadItemCount = 10
    private var mManager: LinearLayoutManager? = null
    private var mVideoRoomList = ArrayList<VideoRoom>()
    /**
     * Holds only the rooms newly added by the previous page. Duplicates are therefore removed
     * between consecutive pages only, not across the whole list.
     */
    private var mTempNoRepetitionList = ArrayList<VideoRoom>()
    /**
     * Maps room_id to the adapter position where the room was last reported as exposed. It is
     * cleared whenever the first page is reloaded.
     */
    private var lastExposeIds = LinkedHashMap<String, Int>()
    private var mLiveVideosAdapter: MiYouVestVideoRoomListAdapter? = null
    private var mIsTabVideoList = true
    /**
     * A value above zero selects the preload request path and the preload interval on the list.
     */
    private var isOpen = 0
    private var mPresenter: VideoRoomListPresenter? = null
    private var mExclusiveUrl: String? = ""
    private var mIsShowExclusiveBanner = false
    private var enterRoomType = ""
    /**
     * Set to -1 before every request, meaning no live preview item is recorded.
     */
    private var lastLiveVideoItem = -1

    private val mBannerModelList = ArrayList<BannerModel>()
    private var isVisibleToUser = false
    /**
     * Captured when the fragment is constructed. onResume compares it with the current switch so
     * that a change made elsewhere triggers a refresh.
     */
    private var mPersonalizeRecommendationEnabledLastValue = getPersonalizeRecommendationEnabled()
    /**
     * Scratch map, rebuilt on every filterLastExposeIds pass, from room_id to the visible
     * position.
     */
    private var visibleIds = LinkedHashMap<String, Int>()
    /**
     * Stamped only by requests for the "all" category. onResume measures refresh_interval against
     * it.
     */
    private var lastRequestTime: Long = 0
    private var content = "找对象全部"
    /**
     * -1 means no pending selection. selectTab stores a position here while the tab adapter does
     * not exist yet, and loadTabs replays it.
     */
    private var reselectPosition = -1
    /**
     * Read from the "tab_list" argument, or ["all"] when absent. It decides which categories
     * appear as tabs and which category is selected first.
     */
    private val tabList: List<String> by lazy {
        return@lazy arguments?.getStringArrayList("tab_list") ?: arrayListOf("all")
    }

    /**
     * Requests the page in mPage for selectedTagCategory. In reception mode, "all" is rewritten to
     * "reception" and stays rewritten, so lastRequestTime is no longer stamped afterwards. With
     * isOpen=1, mPage=1 and onceLoadPage=2, it calls preloadVideoRooms(1, category, 2,
     * showLoading), and the callback later moves mPage to the next page the presenter returns.
     */
    private fun apiGetVideoRooms(showLoading: Boolean = false) {
        lastLiveVideoItem = -1
        // Without a network it ends the indicators and sends no request.
        if (!NetworkUtils.isNetworkConnected(context)) {
            setRefreshed()
            return
        }
        if (ReceptionModeHelper.isReceptionMode() && selectedTagCategory == "all") {
            selectedTagCategory = "reception"
        }
        if (selectedTagCategory == "all") {
            lastRequestTime = SystemClock.elapsedRealtime()
        }
        // Only a first-page request resets LiveRoomUtils, so paging further keeps its state.
        if (mPage == defaultPage) {
            LiveRoomUtils.reset()
        }

        if (isOpen > 0) {
            mPresenter?.preloadVideoRooms(
                mPage,
                selectedTagCategory,
                onceLoadPage,
                showLoading
            )
        } else {
            mPresenter?.loadVideoRoomList(mPage, selectedTagCategory, showLoading)
        }
    }

    /**
     * Rebuilds visibleIds from the rooms on screen now. A visible id that was already reported is
     * dropped from lastExposeIds when its position moved by more than 8, so it can be reported
     * again. Example: reported at 3, now at 15, |3−15| = 12 > 8, so it is removed and
     * setSensorsViewIds reports it again. A null room_id is keyed as "".
     */
    private fun filterLastExposeIds(firstVisibleItem: Int, lastVisibleItem: Int) {
        visibleIds.clear()
        filterVisibleItem(firstVisibleItem, lastVisibleItem) { i, videoRoom ->
            visibleIds[videoRoom?.room_id ?: ""] = i
        }
        visibleIds.forEach { (id, index) ->
            if (lastExposeIds.containsKey(id)) {
                val preIndex = lastExposeIds[id] ?: 0
                // 跨页面的可见id可能会出现重复变量
                if (abs(preIndex - index) > 8) {
                    LogUtil.i(TAG, "setSensorsViewIds:: 出现重复 preIndex=${preIndex}, id=$id")
                    lastExposeIds.remove(id)
                }
            } else {
                lastExposeIds.remove(id)
            }
        }
    }


    /**
     * Walks the positions from firstVisibleItem to lastVisibleItem inclusive. It skips positions
     * past the list, positions with no laid-out view, hidden views and views showing less than
     * 8dp. Example: with 8dp = 24px, a rect from top 100 to bottom 110 is only 10px high and is
     * skipped.
     */
    private fun filterVisibleItem(
        firstVisibleItem: Int, lastVisibleItem: Int, cb:
            (
            Int, VideoRoom?
        ) -> Unit,
    ) {
        for (index in firstVisibleItem..lastVisibleItem) {
            if (index < mVideoRoomList.size) {
                mManager?.findViewByPosition(index)?.let {
                    val rect = Rect()
                    it.getGlobalVisibleRect(rect)
                    if (it.visibility == View.VISIBLE && it.isShown) {
                        // 可见高度小于 8dp 也不上报
                        if (rect.bottom - rect.top < DensityUtils.dp2px(8f)) return@let
                        cb(index, mVideoRoomList[index])
                    }
                }
            }
            if (index == lastVisibleItem) {
                break
            }
        }
    }

    /**
     * Requests banners only while none are held, so the repeated calls from onResume stop once
     * banners have arrived.
     */
    private fun getMomentBanner() {
        if (mBannerModelList.size > 0) return
        mPresenter?.loadMomentBanner()
    }

    private fun getPersonalizeRecommendationEnabled(): Boolean {
        return RecommendationSwitch.isEnabled()
    }

    /**
     * With more than one allowed tab, the strip is shown with 12/16dp margins. Otherwise it is
     * invisible but still takes 10dp of height. Incoming tabs are filtered to the categories in
     * tabList. The selected flag and the display names of "exclusive" and "voice" are written onto
     * the passed beans themselves.
     */
    private fun initTabs(tabs: List<FindTabBean>?) {
        val list = tabs

        if (tabList.size > 1) {
            mView?.findViewById<RecyclerView>(R.id.AI)?.visibility = View.VISIBLE
            mView?.findViewById<RecyclerView>(R.id.AI)?.let {
                // The cast requires the tab RecyclerView's parent to be a LinearLayout, or it
                // throws.
                val params = it.layoutParams as
                        LinearLayout.LayoutParams
                params.topMargin = DensityUtils.dp2px(12)
                params.bottomMargin = DensityUtils.dp2px(16)
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                it.layoutParams = params
            }
        } else {
            mView?.findViewById<RecyclerView>(R.id.AI)?.visibility = View.INVISIBLE
            mView?.findViewById<RecyclerView>(R.id.AI)?.let {
                val params = it.layoutParams as
                        LinearLayout.LayoutParams
                params.topMargin = DensityUtils.dp2px(0)
                params.bottomMargin = DensityUtils.dp2px(5)
                params.height = DensityUtils.dp2px(10)
                it.layoutParams = params
            }
        }
        tabModels.clear()
        list?.forEach {
            if (tabList.contains(it.category)) {
                it.selected = it.category == selectedTagCategory
                it.name = when (it.category) {
                    "exclusive" -> {
                        AppContextHolder.get().getString(R.string.sty)
                    }

                    "voice" -> {
                        AppContextHolder.get().getString(R.string.stx)
                    }

                    else -> {
                        it.name
                    }
                }
                tabModels.add(it)
            }
        }

        // A new adapter is built on every call, so the old click listener goes away with the old
        // adapter.
        tabAdapter = FindTabAdapter(requireContext(), tabModels).apply {
            setBackgroundResources(
                R.drawable.M4,
                R.drawable.M4
            )
        }
        mView?.findViewById<RecyclerView>(R.id.AI)?.let {
            it.layoutManager =
                LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            it.adapter = tabAdapter
        }

        tabAdapter?.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<FindTabBean> {
            override fun onItemClick(position: Int, itemData: FindTabBean) {
                // The position indexes tabModels, which holds only the filtered tabs.
                loadData(position)
            }
        })
        LogUtil.d(TAG, "initTabs()   :: tabs = $tabs")
    }

    private fun initView() {
        // tabList must not be empty, because first() throws on an empty list.
        selectedTagCategory = tabList.first()
        val padding_8 = requireContext().resources
            ?.getDimensionPixelSize(R.dimen.sz) ?: 0
        addEmptyDataView(mView?.findViewById<RelativeLayout>(R.id.sdq), padding_8)
        mLiveVideosAdapter = MiYouVestVideoRoomListAdapter(
            requireContext(), mVideoRoomList,
            mIsTabVideoList
        )
        // onChanged fires only for notifyDataSetChanged, not for range changes. Full reloads
        // therefore recheck exposure after 1300 ms, and appended pages do not.
        mLiveVideosAdapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                LogUtil.i(TAG, "AdapterDataObserver:: onChanged:: ")
                runOnMainThread(1300) {
                    handleFirstVisibleItems()
                }
            }
        })
        mView?.findViewById<RefreshLayout>(R.id.iE)?.let {
            val params = it.layoutParams as RelativeLayout.LayoutParams
            params.leftMargin = DensityUtils.dp2px(12)
            params.rightMargin = DensityUtils.dp2px(12)
            it.layoutParams = params
        }
        mLiveVideosAdapter?.blindDateScene = enterRoomType
        // The adapter is created just above, which makes the non-null assertion hold.
        lifecycle.addObserver(mLiveVideosAdapter!!)
        mView?.findViewById<PreLoadRecyclerView>(R.id.XD)?.adapter =
            mLiveVideosAdapter
        // GridLayoutManager extends LinearLayoutManager, so mManager's first/last visible position
        // queries cover the three-column grid.
        mManager = GridLayoutManager(mContext, 3)
        mView?.findViewById<PreLoadRecyclerView>(R.id.XD)?.layoutManager = mManager
        (mView?.findViewById<PreLoadRecyclerView>(R.id.XD)?.itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
            false

        // Load-more is off in review mode, so only the first page can be shown.
        mView?.findViewById<RefreshLayout>(R.id.iE)?.setLoadMoreEnable(!VestAppUtils.isInReview())
        mView?.findViewById<RefreshLayout>(R.id.iE)?.setOnRefreshListener(object : RefreshLayout.OnRefreshListener {
            override fun onLoadMore() {
                apiGetVideoRooms()
            }

            override fun onRefresh() {
                // Resetting to defaultPage makes the callback replace the list instead of
                // appending to it.
                mPage = defaultPage
                apiGetVideoRooms()
                mView?.findViewById<PreLoadRecyclerView>(R.id.XD)?.clearPreLoadSet()
            }
        })

        // The preload interval is set only when the preload config is on.
        if (isOpen > 0) {
            mView?.findViewById<PreLoadRecyclerView>(R.id.XD)?.setPreLoadInterval(
                preloadItemCount
            )
        }
        mView?.findViewById<PreLoadRecyclerView>(R.id.XD)?.openPreventRepeatPreLoad()
        mView?.findViewById<PreLoadRecyclerView>(R.id.XD)
            ?.setPreLoadListener(object : PreLoadRecyclerView.OnPreLoadListener {
                override fun onPreLoad() {
                    apiGetVideoRooms(false)
                }
            })
        mView?.findViewById<PreLoadRecyclerView>(R.id.XD)
            ?.setOnPreLoadScrollListener(object : PreLoadRecyclerView.OnPreLoadScrollListener {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    LogUtil.i(TAG, "onScrollStateChanged:: ")
                    // When scrolling stops, exposure is rechecked 1000 ms later.
                    // handleFirstVisibleItems returns early if the list is hidden by then. Every
                    // scroll state is also passed to MainActivity when it is found.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        runOnMainThread(1000) {
                            handleFirstVisibleItems()
                        }
                        showLiveVideo()
                    }
                    ActivityStateChecker.findActivity(MainActivity::class.java)
                        ?.showMiniBlindDateMomentView(newState)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                }
            })

        // Builds the tabs from the cache. loadTabs only requests rooms if the fragment is already
        // visible.
        loadTabs(FindTabCache.getTabs())
        setRecommendationHintViewStatus()
        mView?.findViewById<RecommendationTopTipView>(R.id.HD)?.setOnClickChangeListener(object :
            RecommendationTopTipView.OnClickChangeListener {
            override fun onSuccess() {
                RecommendationSwitch.setEnabled(true)
                // Records the new value so the next onResume does not refresh a second time.
                mPersonalizeRecommendationEnabledLastValue = true
                refreshData()
                setRecommendationHintViewStatus()
            }
        })
    }

    /**
     * Plays a live preview only for a room that has a room_id, an access_token and a channel_id;
     * otherwise any preview is hidden. The index parity picks which container view inside the item
     * is used. The existing preview is hidden first, and nothing new is shown unless the fragment
     * is resumed and the container exists. When the state reported back equals getStateRetry, the
     * room is marked current and a live-state exposure is reported.
     */
    private fun realPlayLiveVideo(item: Int, index: Int) {
        LogUtil.i(
            TAG,
            "showLiveVideo realPlayLiveVideo:: item = $item "
        )
        if (mVideoRoomList.size > index && !StringUtils.isEmpty(mVideoRoomList[index].room_id) && !StringUtils.isEmpty(
                mVideoRoomList[index].access_token
            ) && !StringUtils.isEmpty(mVideoRoomList[index].channel_id)
        ) {
            val itemView: View? = when {
                index % 2 == 0 -> {
                    mManager?.findViewByPosition(item)
                        ?.findViewById<RelativeLayout>(R.id.Va0)
                }

                index % 2 == 1 -> {
                    mManager?.findViewByPosition(item)
                        ?.findViewById<RelativeLayout>(R.id.Wa0)
                }

                else -> {
                    null
                }
            }

            LogUtil.i(
                TAG,
                "showLiveVideo playLiveVideo:: item = $item" +
                        "   index = $index  itemView = $itemView "
            )
            OutsideRoomVideoManager.hideLiveVideo()
            if (!isResumed || itemView == null) return
            val videoContainer = itemView.findViewById<LinearLayout>(R.id.jn)
            if (videoContainer == null) return
            lastLiveVideoItem = item
            val room = mVideoRoomList[index]
            val recom = room.recom_beautiful
            OutsideRoomVideoManager.showVideo(room, recom, videoContainer) {
                if (OutsideRoomVideoManager.getStateRetry() == it) {
                    mLiveVideosAdapter?.currentRoomId = room.room_id ?: ""
                    mLiveVideosAdapter?.sensorsEventReport(room, "曝光", "直播态")
                }
            }

        } else {
            OutsideRoomVideoManager.hideLiveVideo()
        }
    }

    /**
     * The hint is visible only when personalized recommendation is off and mPageType is 0.
     */
    private fun setRecommendationHintViewStatus() {
        LogUtil.d(
            TAG, "setRecommendationHintViewStatus :: ${getPersonalizeRecommendationEnabled()}"
        )
        mView?.findViewById<RecommendationTopTipView>(R.id.HD)?.visibility =
            if (!getPersonalizeRecommendationEnabled() && mPageType == 0) View.VISIBLE else View.GONE
    }

    private fun showLiveVideo() {
    }

    /**
     * Reports exposure only when the list exists, is VISIBLE, is shown and has a non-empty
     * on-screen rect. getGlobalVisibleRect returns false when the list is fully clipped.
     */
    fun handleFirstVisibleItems() {
        if (mView?.findViewById<PreLoadRecyclerView>(R.id.XD) == null) return
        if (mView
                ?.findViewById<PreLoadRecyclerView>(R.id.XD)?.visibility != View.VISIBLE
        ) {
            return
        }
        if (mView
                ?.findViewById<PreLoadRecyclerView>(R.id.XD)?.isShown == false
        ) {
            return
        }
        if (mView
                ?.findViewById<PreLoadRecyclerView>(R.id.XD)
                ?.getGlobalVisibleRect(Rect()) == false
        ) {
            return
        }
        setSensorsViewIds(true)
    }

    override fun initDataAndView() {
        LogUtil.d(TAG, "initDataAndView()  :: ")
        // Turns on lazy loading, so the views are built in lazyLoadDataAndView rather than here.
        mIsOpenLazyLoad = true
        mView?.findViewById<RelativeLayout>(R.id.sdq)?.setBackgroundColor(Color.TRANSPARENT)
        currentMember = ExtCurrentMember.mine(requireContext())
        v3Configuration = ConfigHolder.getV3Configuration()

        mPresenter = VideoRoomListPresenter(this)

        // Each preload value keeps its default when the config or the field is missing.
        isOpen = v3Configuration?.video_room_list_preload_config?.is_open ?: isOpen
        onceLoadPage = v3Configuration?.video_room_list_preload_config?.once_load_page
            ?: onceLoadPage
        preloadItemCount = v3Configuration?.video_room_list_preload_config?.preload_item_count
            ?: preloadItemCount
    }


    override fun lazyLoadDataAndView() {
        LogUtil.d(TAG, "lazyLoadDataAndView()  :: ")
        initView()
        getMomentBanner()
    }

    /**
     * Highlights the tab even in review mode, but sends no request in review mode. A position
     * outside tabModels leaves tag null and selects the empty category "". Exclusive tabs switch
     * on the exclusive-experience state through setVideoUnVisible before the tracking calls.
     */
    fun loadData(position: Int) {
        tabAdapter?.selectTab(position)

        // 审核期间，屏蔽自定义 tab
        if (VestAppUtils.isInReview()) {
            return
        }

        var tag: FindTabBean? = null

        if (position in 0 until tabModels.size) {
            tag = tabModels[position]
        }

        val category = tag?.category ?: ""
        selectedTagCategory = category
        LogUtil.d(TAG, "onItemClick::selectedTagCategory=$selectedTagCategory")
        mPage = defaultPage
        apiGetVideoRooms(true)
        mView?.findViewById<PreLoadRecyclerView>(R.id.XD)?.clearPreLoadSet()
        if (tag?.isExclusive == true) {
            setVideoUnVisible(true)
        } else {
            setVideoUnVisible(false)
        }

        content = "找对象-${tag?.name}"
        SensorsTracker.trackEvent("找对象", content)
        SensorsTracker.trackPage(content, false)
    }

    override fun loadMomentBanner(list: List<BannerModel>) {
        // A result that arrives after the context is gone is ignored.
        if (!ContextUtils.isValid(mContext)) return

        mBannerModelList.clear()
        mBannerModelList.addAll(list)

        mLiveVideosAdapter?.bannerModelList = mBannerModelList
    }

    /**
     * Rebuilds the tabs and then requests rooms only when the fragment is visible. A selection
     * queued by selectTab is replayed instead, which requests that tab and hides the loading view.
     */
    open fun loadTabs(tabs: List<FindTabBean>?) {
        initTabs(tabs)
        LogUtil.d(
            TAG, "loadTabs  isVisibleToUser = $isVisibleToUser"
        )
        if (!isVisibleToUser) return
        // A queued selection sends the only request, for its tab, unless loadData loads nothing.
        if (reselectPosition == -1 || VestAppUtils.isInReview()) apiGetVideoRooms(true)

        // 等待 loadTab，然后刷新
        if (reselectPosition != -1) {
            loadData(reselectPosition)
            mView?.findViewById<Loading>(R.id.Mu)?.let {
                it.hide()
            }
            reselectPosition = -1
        }
    }

    /**
     * In review mode only "all" and "reception" results are accepted. A first-page result clears
     * the list, the dedupe list and the exposure map. Rooms from the previous page are removed
     * through VideoRoom equality. Example: the previous page added [B] and this page returns [A,
     * B, C], so [A, C] is appended and becomes the new dedupe list. A null list does not advance
     * mPage, but an empty one does.
     */
    override fun loadVideoRooms(list: List<VideoRoom>?, category: String) {
        if (VestAppUtils.isInReview() &&
            category != "all" &&
            category != "reception"
        ) return
        if (mPage == defaultPage) {
            mVideoRoomList.clear()
            mTempNoRepetitionList.clear()
            lastExposeIds.clear()
        }
        list?.let {
            val tempList = ArrayList(it)
            if (tempList.size > 0)
                tempList.removeAll(mTempNoRepetitionList)
            mTempNoRepetitionList.clear()
            mTempNoRepetitionList.addAll(
                tempList
            )
            // The banner is shown only for the first tab's category, outside the exclusive state,
            // on a tab video list.
            mLiveVideosAdapter?.showBanner =
                !mIsUnvisibleVideo && mIsTabVideoList && tabModels.isNotEmpty() && category == tabModels[0].category
            mLiveVideosAdapter?.setExclusiveInfo(
                mIsUnvisibleVideo, mExclusiveUrl, mIsShowExclusiveBanner
            )
            mLiveVideosAdapter?.categoryStr = category

            // When appending, an empty page after dedupe leaves the list and the adapter
            // untouched.
            if (mPage != defaultPage) {
                if (tempList.isNotEmpty()) {
                    mVideoRoomList.addAll(tempList)
                    mLiveVideosAdapter?.notifyItemRangeInserted(mVideoRoomList.size - tempList.size, tempList.size)
                }
            } else {
                mVideoRoomList.addAll(tempList)
                mLiveVideosAdapter?.notifyDataSetChanged()
            }

            runOnMainThread(100) {
                showLiveVideo()
            }

            mPage++
            LogUtil.i(TAG, "apiGetVideoRooms:: page=$mPage, list_size=${mVideoRoomList.size}")
        }
        // The empty-state image is shown whenever the list ends up empty, including when list is
        // null.
        mView?.findViewById<ImageView>(R.id.s5)?.visibility =
            if (mVideoRoomList.isNotEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Preload variant of loadVideoRooms. It does not remove duplicates, and it takes the next page
     * number from the presenter instead of incrementing mPage. A first-page result clears the list
     * and the exposure map but not mTempNoRepetitionList.
     */
    override fun loadVideoRoomsWithPreLoad(list: List<VideoRoom>, category: String, nextPage: Int) {
        if (VestAppUtils.isInReview() &&
            category != "all" &&
            category != "reception"
        ) return
        if (mPage == defaultPage) {
            mVideoRoomList.clear()
            lastExposeIds.clear()
        }
        list?.let {
            mLiveVideosAdapter?.showBanner =
                !mIsUnvisibleVideo && mIsTabVideoList && tabModels.isNotEmpty() && category == tabModels[0].category
            mLiveVideosAdapter?.setExclusiveInfo(
                mIsUnvisibleVideo, mExclusiveUrl, mIsShowExclusiveBanner
            )
            mLiveVideosAdapter?.categoryStr = category
            mVideoRoomList.addAll(it)
            mLiveVideosAdapter?.notifyDataSetChanged()

            runOnMainThread(100) {
                showLiveVideo()
            }

            mPage = nextPage
            LogUtil.i(TAG, "apiGetVideoRooms:: page=$mPage, list_size=${mVideoRoomList.size}")
        }
        mView?.findViewById<ImageView>(R.id.s5)?.visibility =
            if (mVideoRoomList.isNotEmpty()) View.GONE else View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events are received across view
        // recreation.
        EventBusManager.register(this)
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.e5, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // Any live preview is hidden while the fragment is paused.
        OutsideRoomVideoManager.hideLiveVideo(true)
    }

    /**
     * When personalization changed elsewhere, onResume refreshes and updates the hint. It also
     * refreshes when the last "all" request is older than the first room's refresh_interval
     * seconds. Example: refresh_interval 60 refreshes once more than 60000 ms have passed. An
     * interval of 0 or less never refreshes.
     */
    override fun onResume() {
        super.onResume()
        LogUtil.d(TAG, "onResume")
        getMomentBanner()
        if (isVisibleToUser) {
            SensorsTracker.trackPage(content, false)
        }
        if (getPersonalizeRecommendationEnabled() != mPersonalizeRecommendationEnabledLastValue) {
            refreshData()
            setRecommendationHintViewStatus()
            mPersonalizeRecommendationEnabledLastValue = getPersonalizeRecommendationEnabled()
        }
        showLiveVideo()

        // 检查是否超过时间
        if (lastRequestTime != 0L && mVideoRoomList.size > 0) {
            val refresh_interval = mVideoRoomList[0].refresh_interval
            if (refresh_interval > 0) {
                if (SystemClock.elapsedRealtime() - lastRequestTime > refresh_interval * 1000) {
                    refreshData()
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The tabs are saved from the cache as JSON together with the selected category and the
        // exclusive flags.
        outState.putString("tabs", JsonUtils.toJson(FindTabCache.getTabs()))
        outState.putString("selectTab", selectedTagCategory)
        outState.putBoolean("mIsUnvisibleVideo", mIsUnvisibleVideo)
        outState.putBoolean("mIsTabVideoList", mIsTabVideoList)
        outState.putBoolean("mIsShowExclusiveBanner", mIsShowExclusiveBanner)
        outState.putString("mExclusiveUrl", mExclusiveUrl)
        LiveRoomUtils.persist()
    }


    /**
     * Restores the cache, the selected category (default "all") and the tab strip before the
     * flags. The flags are read back after initTabs runs.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState == null) return
        val tabJson = savedInstanceState.getString("tabs")
        val token = FindTabListTypeToken().type
        val tabs = JsonUtils.fromJson<ArrayList<FindTabBean>>(tabJson, token)
        FindTabCache.setTabs(tabs)
        selectedTagCategory = savedInstanceState.getString("selectTab") ?: "all"
        initTabs(tabs)
        this.mIsUnvisibleVideo = savedInstanceState.getBoolean("mIsUnvisibleVideo")
        this.mIsTabVideoList = savedInstanceState.getBoolean("mIsTabVideoList")
        this.mIsShowExclusiveBanner = savedInstanceState.getBoolean("mIsShowExclusiveBanner")
        this.mExclusiveUrl = savedInstanceState.getString("mExclusiveUrl")
    }

    /**
     * Returns to the first page and requests it, so the callback replaces the list.
     */
    fun refreshData() {
        LogUtil.d(TAG, "refreshData()::")
        mPage = defaultPage
        apiGetVideoRooms()
        mView?.findViewById<PreLoadRecyclerView>(R.id.XD)?.clearPreLoadSet()
    }


    /**
     * Returns when rooms are already shown and the tab cache is empty. Otherwise tabs are built
     * only if none exist yet, and no refresh happens when tabs already exist.
     */
    fun refreshDataWithEmpty() {
        LogUtil.i(TAG, "refreshDataWithEmpty ::")
        if (mVideoRoomList.isNotEmpty() && FindTabCache.getTabs().isNullOrEmpty()) {
            return
        }
        if (tabModels.isEmpty()) {
            loadTabs(FindTabCache.getTabs())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun relocateTab(event: RelocateTabEvent) {
        // Ignored while offline or when the index is outside the current tabs.
        if (!NetworkUtils.isNetworkConnected(context)) return
        if (event.position !in 0 until tabModels.size) return
        selectTab(event.position)
    }

    /**
     * As a sticky subscriber, this receives the last posted EventMainTab at registration in
     * onCreate. No tab adapter exists then, so the position is queued in reselectPosition.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun selectTab(event: EventMainTab) {
        selectTab(event.index)
    }

    override fun setRefreshed() {
        // Ends both the refresh and the load-more indicators and hides the loading view.
        mView?.findViewById<RefreshLayout>(R.id.iE)?.stopLoadMore()
        mView?.findViewById<RefreshLayout>(R.id.iE)?.stopRefresh()
        mView?.findViewById<Loading>(R.id.Mu)?.hide()
    }

    /**
     * 真实曝光
     */
    fun setSensorsViewIds(start: Boolean) {
        // false only disables reporting in the adapter. true also reports the newly visible rooms.
        mLiveVideosAdapter?.started = start
        if (start) {
            val firstVisibleItem = mManager?.findFirstVisibleItemPosition() ?: 0
            val lastVisibleItem = mManager?.findLastVisibleItemPosition() ?: 0
            // The visible-position queries return -1 when there are no items, and the pass is
            // skipped in that case.
            if (firstVisibleItem >= 0 && lastVisibleItem >= 0) {
                filterLastExposeIds(firstVisibleItem, lastVisibleItem)
                filterVisibleItem(firstVisibleItem, lastVisibleItem) { i, videoRoom ->
                    if (!lastExposeIds.containsKey(videoRoom?.room_id)) {
                        LogUtil.i(
                            TAG, "setSensorsViewIds:: track index=$i, " +
                                    " id=${videoRoom?.room_id} "
                        )
                        // The id is recorded only when the report returns true, so a room whose
                        // report failed is retried on the next pass.
                        if (mLiveVideosAdapter?.sensorsEventReport(videoRoom, "曝光", "") == true) {
                            lastExposeIds[videoRoom?.room_id ?: ""] = i
                        }
                    }
                }
            }
        }
    }

    /**
     * Each time the fragment becomes visible, it requests the current page with loading shown.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        LogUtil.d(TAG, "setUserVisibleHint  isVisibleToUser = $isVisibleToUser")
        if (isVisibleToUser) {
            apiGetVideoRooms(true)
        }
    }

    /**
     * 设置专属体验是否显示
     */
    fun setVideoUnVisible(isUnvisible: Boolean) {
        mIsUnvisibleVideo = isUnvisible
        v3Configuration = PreferenceUtils.getV3Configuration(mContext)
        mExclusiveUrl = if (v3Configuration == null) "" else v3Configuration!!.private_experience_hint_url
        mIsShowExclusiveBanner = mIsUnvisibleVideo && !StringUtils.isEmpty(mExclusiveUrl)
    }


    override fun showLoading() {
        mView?.findViewById<Loading>(R.id.Mu)?.show()
    }

    private var mInitScrollState = false
    /**
     * Set by setVideoUnVisible or by restored state. It hides the normal banner and is passed to
     * the adapter with each load.
     */
    private var mIsUnvisibleVideo = false

    /**
     * Queues the position and shows loading when the tabs are not built yet; otherwise it selects
     * the tab right away.
     */
    fun selectTab(position: Int) {
        LogUtil.d(TAG, "selectTab() ::")
        if (tabAdapter == null) {
            showLoading()
            reselectPosition = position
        } else {
            loadData(position)
        }
    }
}
