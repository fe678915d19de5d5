/*
 * Shows a paged grid of live video rooms under a row of category tabs. It asks
 * VideoRoomListPresenter for pages and gets them back through the VideoRoomListView callbacks
 * loadVideoRooms, loadVideoRoomsWithPreLoad, loadMomentBanner, showLoading and setRefreshed. Setup
 * is lazy: initDataAndView creates the presenter and reads the preload settings, then
 * lazyLoadDataAndView builds the list, tabs and listeners, so a tab selection that arrives earlier
 * waits in reselectPosition until loadTabs replays it. All request paths share mPage,
 * selectedTagCategory and mVideoRoomList, and resetting mPage to defaultPage makes the next
 * response replace the list. After each load or idle scroll it reports exposure for visible cards
 * and starts one small live preview in a visible row.
 */
package com.galtenix.live.findlove

import recommend.RecommendationSwitch
import com.google.gson.reflect.TypeToken
import live.syrivel.OutsideRoomVideoManager
import events.RelocateTabEvent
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
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obrovan.core.liveroom.utils.LiveRoomUtils
import com.obrovan.vest_config.tab.VestAppLiveTabConfig
import com.galtenix.live.findlove.adapter.GuYouVestVideoRoomListAdapter
import com.galtenix.live.findlove.adapter.OrangeMeetVestVideoRoomListAdapter
import com.galtenix.live.findlove.adapter.ShuJianVestVideoRoomListAdapter
import com.galtenix.live.findlove.adapter.SiHuaVestVideoRoomListAdapter
import com.galtenix.live.findlove.adapter.VestVideoRoomListAdapter
import com.galtenix.live.findlove.adapter.XianBanVestVideoRoomListAdapter
import com.galtenix.live.findlove.adapter.YouXianVestVideoRoomListAdapter
import com.galtenix.live.findlove.adapter.YouYuVestVideoRoomListAdapter
import com.galtenix.live.findlove.adapter.YuanHuaVestVideoRoomListAdapter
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
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.PreferenceUtils
import com.daltavia.utils.ReceptionModeHelper
import com.daltavia.view.common.Loading
import com.daltavia.view.common.RefreshLayout
import app.delegate.ActivityStateChecker
import org.greenrobot.eventbus.Subscribe
import findtab.FindTabCache
import util.ContextUtils
import util.StringUtils
import common.DensityUtils
import helper.JsonConverter
import common.NetworkUtils
import me.daltavia.R
import org.greenrobot.eventbus.ThreadMode
import queue.runOnMainThread
import rtc.support.VideoVendor
import zj.SensorsTracker
import live.group.ktv.BaseRecyclerAdapter
import kotlin.math.abs

class VestFindLoveFragment : BaseFragment(), VideoRoomListView {

    private val TAG = VestFindLoveFragment::class.java.simpleName

    /**
     * Remote config: initDataAndView reads the preload settings from it, and setVideoUnVisible
     * reloads it from preferences to get the exclusive hint URL.
     */
    private var v3Configuration: V3Configuration? = null
    /**
     * True while the selected tab is exclusive (set from bean.isExclusive through
     * setVideoUnVisible). It changes how adapter positions map to rooms in showLiveVideo and
     * filterVisibleItem, and it keeps the first-tab banner off.
     */
    private var mIsUnvisibleVideo = false
    private var mIsTabVideoList = true // 是否是tab列表
    /**
     * When true, adapter position 0 counts as a banner row and position i maps to room row i-1.
     * setVideoUnVisible always clears it, so only restored state can make it true.
     */
    private var mIsShowExclusiveBanner = false
    /**
     * Handed to the adapter through updateExclusiveState; it comes from
     * private_experience_hint_url when a config exists.
     */
    private var mExclusiveUrl: String? = ""
    /**
     * Filtered tab list behind tabAdapter; the positions given to loadData and relocateTab index
     * into it.
     */
    private val tabModels = arrayListOf<FindTabBean>()

    private var tabAdapter: FindTabAdapter? = null
    private var currentMember: CurrentMember? = null

    private var mLiveVideosAdapter: VestVideoRoomListAdapter? = null
    private var mManager: LinearLayoutManager? = null
    private var isVisibleToUser = false
    /**
     * Preload switch from remote config. Above zero, requests go through preloadVideoRooms for
     * onceLoadPage pages and the list preloads preloadItemCount items ahead; at zero each request
     * loads one page through loadVideoRoomList.
     */
    private var isOpen: Int = 0
    private var onceLoadPage: Int = 2
    private var preloadItemCount: Int = 10
    private var mPresenter: VideoRoomListPresenter? = null
    private var mInitScrollState = false
    /**
     * First page number: it comes from AppConfig in review and is 1 otherwise. A request for this
     * page clears the cached rooms, and its response replaces mVideoRoomList instead of appending
     * to it.
     */
    private val defaultPage = if (VestAppUtils.isInReview()) VestAppUtils.getLiveListFirstPage() else 1
    /**
     * Next page to request. loadVideoRooms adds one per non-null response, while
     * loadVideoRoomsWithPreLoad sets it to the presenter's nextPage.
     */
    private var mPage = defaultPage
    private var enterRoomType: String = ""

    /**
     * Category sent with every request and used to mark the selected tab. apiGetVideoRooms
     * rewrites "all" to "reception" while reception mode is on, and loadData sets "" for an
     * out-of-range position.
     */
    private var selectedTagCategory = "all"

    /**
     * Loaded banners; while it is non-empty, getMomentBanner makes no new request.
     */
    private val mBannerModelList = ArrayList<BannerModel>()

    /**
     * Switch value last acted on. onResume compares it with the live switch and refreshes when the
     * switch was changed elsewhere; the initializer reads the getter declared just below.
     */
    private var mPersonalizeRecommendationEnabledLastValue = personalizeRecommendationEnabled
    /**
     * Tab index passed to selectTab before tabAdapter existed; -1 means nothing is pending.
     * loadTabs loads this tab once the fragment is visible and then resets the field.
     */
    private var reselectPosition = -1

    private val personalizeRecommendationEnabled: Boolean
        get() = RecommendationSwitch.isEnabled()

    private val showVestBanner: Boolean
        get() {
            val config: VestAppLiveTabConfig? = VestAppUtils.getLiveTabConfig()
            return config != null && config.showGuideBanner
        }

    /**
     * Requests page mPage for selectedTagCategory and leaves the result to the presenter
     * callbacks. lastLiveVideoItem is reset first, even without a network, so the next
     * showLiveVideo picks a row again instead of returning early.
     */
    private fun apiGetVideoRooms(showLoading: Boolean = false) {
        lastLiveVideoItem = -1
        if (!NetworkUtils.isNetworkConnected(context)) {
            // 无网络情况
            setRefreshed()
            return
        }

        // The rewrite is stored, so later requests and the saved "selectTab" state keep
        // "reception" from then on.
        if (ReceptionModeHelper.isReceptionMode() && selectedTagCategory == "all") {
            selectedTagCategory = "reception";
        }

        // Only "all" requests set lastRequestTime, so the refresh_interval check in onResume
        // measures time since the last "all" load; in reception mode the category has just been
        // renamed and no time is stored.
        if (selectedTagCategory == "all") {// 针对所有Tab的超时刷新才监听
            lastRequestTime = SystemClock.elapsedRealtime()
        }
        // 请求第一页数据清除一次缓存
        if (mPage == defaultPage) {
            LiveRoomUtils.clearCache()
        }

        // With preloading on, one call fetches onceLoadPage pages and the answer arrives in
        // loadVideoRoomsWithPreLoad; otherwise it arrives in loadVideoRooms.
        if (isOpen > 0) {
            mPresenter?.preloadVideoRooms(mPage, selectedTagCategory, onceLoadPage, showLoading)  // 使用一次性预加载接口
        } else {
            mPresenter?.loadVideoRoomList(mPage, selectedTagCategory, showLoading)
        }
    }

    /**
     *  在指定位置的条目中播放小窗直播
     */
    private fun realPlayLiveVideo(item: Int, index: Int) {
        // item is the adapter position of the row and index the position in mVideoRoomList. The
        // room needs room_id, access_token and channel_id; if any is missing, any running preview
        // is only hidden.
        LogUtils2.debug(TAG, "showLiveVideo realPlayLiveVideo:: item = $item access_token =  ${mVideoRoomList[index].access_token} ")

        // 数据检测
        if (index < mVideoRoomList.size && !StringUtils.isEmpty(mVideoRoomList[index].room_id)
                && !StringUtils.isEmpty(mVideoRoomList[index].access_token) && !StringUtils.isEmpty(mVideoRoomList[index].channel_id)) {
            // Rooms fill rows in pairs, so an even index uses the left cell and an odd one the
            // right; for example, index 7 uses videoRoomRight.
            var itemView: View?
            if (index % 2 == 0) {
                itemView = (mManager?.findViewByPosition(item))?.findViewById<RelativeLayout>(R.id.videoRoomLeft)
            } else {
                itemView = (mManager?.findViewByPosition(item))?.findViewById<RelativeLayout>(R.id.videoRoomRight)
            }

            LogUtils2.debug(TAG, "showLiveVideo playLiveVideo:: item = $item   index = $index  itemView = $itemView ")
            // Any earlier preview is hidden first, so at most one plays. It stays hidden if the
            // row view isn't laid out or the fragment isn't resumed.
            OutsideRoomVideoManager.hideLiveVideo()

            // 播放小窗直播
            if (isResumed && itemView != null) {
                itemView.findViewById<LinearLayout>(R.id.liveLayout)?.let {
                    // Recorded before playback starts, so showLiveVideo returns early while this
                    // row stays on screen.
                    lastLiveVideoItem = item
                    val room = mVideoRoomList.get(index)
                    // The status callback reacts only to stateRetry: it marks the card as the
                    // selected room and reports a live-state exposure for it.
                    OutsideRoomVideoManager.showVideo(room, room.recom_beautiful, it) { status ->
                        if (OutsideRoomVideoManager.getStateRetry() == status) {
                            mLiveVideosAdapter?.selectedRoomId = room.room_id ?: ""
                            mLiveVideosAdapter?.reportCardEvent(room, "曝光", "直播态")
                        }
                    }
                }
            }

        } else {
            // 数据检测失败
            OutsideRoomVideoManager.hideLiveVideo()
        }
    }

    /**
     * The tip shows only when personalized recommendation is off and mPageType is 0; in every
     * other case it is hidden.
     */
    private fun setRecommendationHintViewStatus() {
        LogUtils2.info(TAG, "setRecommendationHintViewStatus :: " + personalizeRecommendationEnabled)
        mView?.findViewById<RecommendationTopTipView>(R.id.recommendationTipView)?.visibility =
                if (personalizeRecommendationEnabled) View.GONE else {
                    if (mPageType == 0) View.VISIBLE else View.GONE
                }
    }

    /**
     * Banners load once. When mBannerModelList already holds items, no request is made, so after
     * an empty answer the next onResume asks again.
     */
    private fun getMomentBanner() {
        if (mBannerModelList.size > 0) {
            return;
        }
        mPresenter?.loadMomentBanner()
    }

    /**
     * Rebuilds tabModels and a new FindTabAdapter from tabs, marking the tab whose category equals
     * selectedTagCategory; null tabs give an empty row. Some categories get local names from
     * string resources instead of the names the server sent.
     */
    private fun initTabs(tabs: List<FindTabBean>?) {
        tabModels.clear()
        tabs?.forEach { bean ->
            bean.isSelected = bean.category == selectedTagCategory;
            if (VestAppUtils.isVestBuild() && bean.category == "all") {
                bean.name = getString(R.string.home_recommend);
            }
            if (VestAppUtils.isGuyouApp() && bean.category == "nearby") {
                bean.name = getString(R.string.home_nearby_guyou);
            }
            if (bean.category == "exclusive") {
                bean.name = getString(R.string.home_private_experience)
            }
            if (bean.category == "voice") {
                bean.name = getString(R.string.live_hint_home_call)
            }

            // Under one build flag in review, only the "all" tab is kept; in every other case all
            // tabs are kept.
            if (VestAppUtils.isShunbanApp()) {
                if (VestAppUtils.isInReview() && bean.category != "all") {
                } else {
                    tabModels.add(bean)
                }
            } else {
                tabModels.add(bean)
            }
        };

        // A new adapter replaces the old one, so colours, backgrounds and the click listener are
        // set again on every call.
        tabAdapter = FindTabAdapter(requireContext(), tabModels)

        if (VestAppUtils.isShunbanApp()) {
            tabAdapter?.setSelectedTextColor(ContextCompat.getColor(requireContext(), R.color.tabSelectedText))
        }
        tabAdapter?.setBackgroundResources(R.drawable.tabSelectedBackground, R.drawable.tabUnselectedBackground)
        mView?.findViewById<RecyclerView>(R.id.tabRecyclerView)?.let {
            it.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }

        mView?.findViewById<RecyclerView>(R.id.tabRecyclerView)?.adapter = tabAdapter
        // A tab click goes through loadData, which both highlights the tab and reloads the list.
        tabAdapter?.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<FindTabBean?> {
            override fun onItemClick(position: Int, bean: FindTabBean?) {
                loadData(position)
            }
        })
        LogUtils2.info(TAG, "initTabs()   ::")
    }

    /**
     * Selects tab position and reloads from defaultPage. In review the tab is only highlighted and
     * no request is made. An out-of-range position selects category "" and counts as not
     * exclusive.
     */
    fun loadData(position: Int) {
        tabAdapter?.selectTab(position)
        if (VestAppUtils.isInReview()) return

        val bean = if (position >= 0 && position < tabModels.size) tabModels[position] else null
        selectedTagCategory = bean?.category ?: ""
        LogUtils2.info(TAG, "onItemClick::selectedTagCategory=$selectedTagCategory")
        mPage = defaultPage
        apiGetVideoRooms(true)
        // Clearing the preload set lets the preload listener fire again at positions it already
        // used in the previous tab.
        mView?.findViewById<PreLoadRecyclerView>(R.id.videoRecyclerView)?.clearPreLoadSet()
        // Exclusive tabs switch the position-to-room mapping used by showLiveVideo and
        // filterVisibleItem.
        if (bean?.isExclusive == true) {
            setVideoUnVisible(true)
        } else {
            setVideoUnVisible(false)
        }

        // content names the current page for tracking; onResume reuses it for its page view.
        content = "找对象-${bean?.name}"
        SensorsTracker.trackEvent("找对象", content);
        SensorsTracker.trackPageView(content, false);
    }

    /**
     * Wires the room list, the refresh and preload listeners and the scroll listener, then loads
     * the cached tabs. Until this runs, tabAdapter is null and selectTab only stores the index.
     */
    private fun initView() {
        val emptyDataMarginTop = requireContext().resources?.getDimensionPixelSize(R.dimen.emptyDataMarginTop)
                ?: 0
        addEmptyDataView(mView?.findViewById<RelativeLayout>(R.id.emptyDataLayout), emptyDataMarginTop)

        // One column under two build flags, three under another, two otherwise.
        val columns = if (VestAppUtils.isSihuaApp() || VestAppUtils.isYouyuApp()) 1 else (if (VestAppUtils.isYuanhuaApp()) 3 else 2)
        mManager = GridLayoutManager(mContext, columns)

        // Each build flag picks its own adapter over the same mVideoRoomList, and several also
        // inset the refresh layout by 10dp on each side. Builds matched by no flag get the
        // fallback adapter.
        when {
            VestAppUtils.isGuyouApp() -> {
                mLiveVideosAdapter = GuYouVestVideoRoomListAdapter(requireContext(), mVideoRoomList, mIsTabVideoList)
            }
            VestAppUtils.isSihuaApp() -> {
                mLiveVideosAdapter = SiHuaVestVideoRoomListAdapter(requireContext(), mVideoRoomList, mIsTabVideoList)
            }
            VestAppUtils.isShujianApp() -> {
                mView?.findViewById<RefreshLayout>(R.id.refreshLayout)?.let {
                    val params = it.layoutParams as RelativeLayout.LayoutParams
                    params.marginStart = DensityUtils.dp2px(10)
                    params.marginEnd = DensityUtils.dp2px(10)
                    it.layoutParams = params
                }
                mLiveVideosAdapter = ShuJianVestVideoRoomListAdapter(requireContext(), mVideoRoomList, mIsTabVideoList)
            }
            VestAppUtils.isXianbanApp() -> {
                mLiveVideosAdapter = XianBanVestVideoRoomListAdapter(requireContext(), mVideoRoomList, mIsTabVideoList)
            }
            VestAppUtils.isShunbanApp() -> {
                mView?.findViewById<RefreshLayout>(R.id.refreshLayout)?.let {
                    val params = it.layoutParams as RelativeLayout.LayoutParams
                    params.marginStart = DensityUtils.dp2px(10)
                    params.marginEnd = DensityUtils.dp2px(10)
                    it.layoutParams = params
                }
                mLiveVideosAdapter = VestVideoRoomListAdapter(requireContext(), mVideoRoomList, mIsTabVideoList)

            }
            VestAppUtils.isYuanhuaApp() -> {
                mView?.findViewById<RefreshLayout>(R.id.refreshLayout)?.let {
                    val params = it.layoutParams as RelativeLayout.LayoutParams
                    params.marginStart = DensityUtils.dp2px(10)
                    params.marginEnd = DensityUtils.dp2px(10)
                    it.layoutParams = params
                }
                mLiveVideosAdapter = YuanHuaVestVideoRoomListAdapter(requireContext(), mVideoRoomList, mIsTabVideoList)

            }
            VestAppUtils.isYouxianApp() -> {
                mView?.findViewById<RefreshLayout>(R.id.refreshLayout)?.let {
                    val params = it.layoutParams as RelativeLayout.LayoutParams
                    params.marginStart = DensityUtils.dp2px(10)
                    params.marginEnd = DensityUtils.dp2px(10)
                    it.layoutParams = params
                }
                mLiveVideosAdapter = YouXianVestVideoRoomListAdapter(requireContext(), mVideoRoomList, mIsTabVideoList)

            }
            VestAppUtils.isYouyuApp() -> {
                mView?.findViewById<RefreshLayout>(R.id.refreshLayout)?.let {
                    val params = it.layoutParams as RelativeLayout.LayoutParams
                    params.marginStart = DensityUtils.dp2px(10)
                    params.marginEnd = DensityUtils.dp2px(10)
                    it.layoutParams = params
                }
                mLiveVideosAdapter = YouYuVestVideoRoomListAdapter(requireContext(), mVideoRoomList, mIsTabVideoList)
            }
            else -> {
                mLiveVideosAdapter = OrangeMeetVestVideoRoomListAdapter(requireContext(), mVideoRoomList, mIsTabVideoList)
            }
        }

        // onChanged fires after notifyDataSetChanged; the 1300 ms delay lets the new rows lay out
        // before the exposure pass measures them.
        mLiveVideosAdapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                LogUtils2.debug(TAG, "AdapterDataObserver:: onChanged:: ")
                runOnMainThread(1300) {
                    handleFirstVisibleItems()
                };
            }
        })
        mLiveVideosAdapter?.updateEntryFrom(enterRoomType)

        // The when above assigns an adapter on every branch, so the assertion sees a value; the
        // adapter is added as an observer of the fragment lifecycle.
        lifecycle.addObserver(mLiveVideosAdapter!!)

        mView?.findViewById<PreLoadRecyclerView>(R.id.videoRecyclerView)?.adapter = mLiveVideosAdapter

        mView?.findViewById<PreLoadRecyclerView>(R.id.videoRecyclerView)?.layoutManager = mManager
        (mView?.findViewById<PreLoadRecyclerView>(R.id.videoRecyclerView)?.itemAnimator as DefaultItemAnimator)?.supportsChangeAnimations = false

        // Load more is turned off while in review.
        mView?.findViewById<RefreshLayout>(R.id.refreshLayout)?.setLoadMoreEnable(!VestAppUtils.isInReview())

        mView?.findViewById<RefreshLayout>(R.id.refreshLayout)?.setOnRefreshListener(object : RefreshLayout.OnRefreshListener {
            // Load more keeps mPage, so it fetches the next page; refresh resets mPage to
            // defaultPage, so its response replaces the list.
            override fun onLoadMore() {
                apiGetVideoRooms(false)
            }

            override fun onRefresh() {
                mPage = defaultPage
                apiGetVideoRooms(false)
                mView?.findViewById<PreLoadRecyclerView>(R.id.videoRecyclerView)?.clearPreLoadSet()
            }

        })
        // 添加预加载机制
        if (isOpen > 0) {
            // The preload distance is set only when preloading is on; otherwise the view keeps its
            // own default.
            mView?.findViewById<PreLoadRecyclerView>(R.id.videoRecyclerView)?.setPreLoadInterval(preloadItemCount)
        }
        // A repeat preload for the same position is suppressed until clearPreLoadSet runs on
        // refresh or tab change.
        mView?.findViewById<PreLoadRecyclerView>(R.id.videoRecyclerView)?.openPreventRepeatPreLoad()

        mView?.findViewById<PreLoadRecyclerView>(R.id.videoRecyclerView)?.setPreLoadListener(object : PreLoadRecyclerView.PreLoadListener {
            override fun onPreLoad() {
                // Same request as load more, again without the loading overlay.
                apiGetVideoRooms();
            }
        });
        mView?.findViewById<PreLoadRecyclerView>(R.id.videoRecyclerView)?.setOnPreLoadScrollListener(object : PreLoadRecyclerView.OnPreLoadScrollListener {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                LogUtils2.debug(TAG, "onScrollStateChanged:: ")

                // Exposures are counted (after 1000 ms) and a preview row is chosen only once
                // scrolling stops. MainActivity, when found, still gets every scroll state change.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 滑动停止
                    runOnMainThread(1000) {
                        handleFirstVisibleItems()
                    }

                    // 播放小窗
                    showLiveVideo();
                }
                ActivityStateChecker.findActivity(MainActivity::class.java)?.showMiniBlindDateMomentView(newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }
        })

        // Tabs come from FindTabCache here; loadTabs makes the first room request only if the
        // fragment is already visible.
        loadTabs(FindTabCache.getTabs())

        setRecommendationHintViewStatus()

        mView?.findViewById<RecommendationTopTipView>(R.id.recommendationTipView)?.setOnClickChangeListener(object : RecommendationTopTipView.OnClickChangeListener {
            // Updating the stored value here stops onResume from refreshing a second time for the
            // same change.
            override fun onSuccess() {
                RecommendationSwitch.setEnabled(true)
                mPersonalizeRecommendationEnabledLastValue = true
                refreshData()
                setRecommendationHintViewStatus()
            }
        })
    }

    /**
     * Room id to room index for cards already reported as exposed; cleared when the first page
     * reloads.
     */
    private var lastExposeIds = mutableMapOf<String, Int>()

    /**
     * Rebuilds visibleIds from the rows now visible and forgets exposures whose room moved more
     * than 8 indexes, so a far-moved id is reported again. For example, an id reported at 3 and
     * now at 14 gives a gap of 11 and is removed, while at 9 the gap is 6 and it stays. Ids that
     * scrolled away remain recorded.
     */
    private fun filterLastExposeIds(firstVisibleItem: Int, lastVisibleItem: Int) {
        visibleIds.clear()
        filterVisibleItem(firstVisibleItem, lastVisibleItem) { index, room ->
            visibleIds[room?.room_id ?: ""] = index
        }
        visibleIds.forEach {
            val id = it.key
            val curIndex = it.value
            if (this.lastExposeIds.containsKey(id)) {
                val preIndex = this.lastExposeIds[id] ?: 0
                if (abs(preIndex - curIndex) > 8) {
                    // 出现重复，移除
                    LogUtils2.debug(TAG, "setSensorsViewIds:: 出现重复 preIndex=$preIndex, id=$id")
                    lastExposeIds.remove(id)
                }
            } else {
                lastExposeIds.remove(id)
            }
        }
    }

    /**
     * Calls cb with room index and room for each row between the two adapter positions whose view
     * is visible and at least 8dp tall on screen. A row holds rooms row*2 and row*2+1, and rooms
     * with an empty room_id are skipped.
     */
    private fun filterVisibleItem(firstVisibleItem: Int, lastVisibleItem: Int, cb: (index: Int, v: VideoRoom?) -> Unit) {
        if (firstVisibleItem > lastVisibleItem) {
            return
        }
        for (i in firstVisibleItem..lastVisibleItem) {
            // With the exclusive banner, position 0 is the banner and position i is row i-1; for
            // example, position 3 gives rooms 4 and 5.
            if (mIsShowExclusiveBanner && i >= 1) {
                val item = i - 1
                // 记录是可见的id
                mManager?.run {
                    findViewByPosition(i)?.let { view ->
                        val rect = Rect()
                        view.getGlobalVisibleRect(rect)
                        if (view.visibility == View.VISIBLE && view.isShown) {
                            // A strip under 8dp tall does not count as seen.
                            if (rect.bottom - rect.top < DensityUtils.dp2px(8f)) {
                                return@let
                            }
                            item.let { index ->
                                (index * 2).let {
                                    if (it < mVideoRoomList.size && !StringUtils.isEmpty(mVideoRoomList[it].room_id)) {
                                        cb(it, mVideoRoomList[it])
                                    }
                                    if (it + 1 < mVideoRoomList.size && !StringUtils.isEmpty(mVideoRoomList[it + 1].room_id)) {
                                        cb(it + 1, mVideoRoomList[it + 1])
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // In the normal list, position 4 is not a room row and is skipped, and later
                // positions shift down by one; for example, position 6 is row 5 with rooms 10 and
                // 11.
                if (!mIsUnvisibleVideo) {
                    if (i == 4) {
                        continue
                    }
                    var item = if (i > 4) {
                        i - 1
                    } else {
                        i
                    }
                    // 记录是可见的id
                    mManager?.run {
                        findViewByPosition(i)?.let { view ->
                            val rect = Rect()
                            view.getGlobalVisibleRect(rect)
                            if (view.visibility == View.VISIBLE && view.isShown) {
                                if (rect.bottom - rect.top < DensityUtils.dp2px(8f)) {
                                    return@let
                                }
                                (item).let { index ->
                                    (index * 2).let {
                                        if (it < mVideoRoomList.size && !StringUtils.isEmpty(mVideoRoomList[it].room_id)) {
                                            cb(it, mVideoRoomList[it])
                                        }
                                        if (it + 1 < mVideoRoomList.size && !StringUtils.isEmpty(mVideoRoomList[it + 1].room_id)) {
                                            cb(it + 1, mVideoRoomList[it + 1])
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // 记录是可见的id
                    mManager?.run {
                        // In the exclusive list without the banner, position i is row i; for
                        // example, position 2 gives rooms 4 and 5.
                        findViewByPosition(i)?.let { view ->
                            val rect = Rect()
                            view.getGlobalVisibleRect(rect)
                            if (view.visibility == View.VISIBLE && view.isShown) {
                                if (rect.bottom - rect.top < DensityUtils.dp2px(8f)) {
                                    return@let
                                }
                                (i).let { index ->
                                    (index * 2).let {
                                        if (it < mVideoRoomList.size && !StringUtils.isEmpty(mVideoRoomList[it].room_id)) {
                                            cb(it, mVideoRoomList[it])
                                        }
                                        if (it + 1 < mVideoRoomList.size && !StringUtils.isEmpty(mVideoRoomList[it + 1].room_id)) {
                                            cb(it + 1, mVideoRoomList[it + 1])
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Room id to room index from the latest filterLastExposeIds pass.
     */
    private var visibleIds = mutableMapOf<String, Int>()

    /**
     * Passes start on to the adapter. When start is true, it reports an exposure for each fully
     * visible room not already in lastExposeIds. With no fully visible item the positions are
     * negative and nothing is reported; a null manager gives 0 for both ends.
     */
    fun setSensorsViewIds(start: Boolean) {
        mLiveVideosAdapter?.setStarted(start)

        if (start) {
            val firstVisibleItem: Int = mManager?.findFirstCompletelyVisibleItemPosition() ?: 0
            val lastVisibleItem: Int = mManager?.findLastCompletelyVisibleItemPosition() ?: 0

            if (firstVisibleItem >= 0 && lastVisibleItem >= 0) {
                filterLastExposeIds(firstVisibleItem, lastVisibleItem)
                filterVisibleItem(firstVisibleItem, lastVisibleItem) { index, room ->
                    if (!lastExposeIds.containsKey(room?.room_id)) { // 处理同一帧出现重复的情况
                        LogUtils2.debug(TAG, "setSensorsViewIds:: track index=$index,  id=${room?.room_id} ")
                        // An id is recorded only when reportCardEvent returns true, so an
                        // unreported card is tried again on the next pass.
                        if (mLiveVideosAdapter?.reportCardEvent(room, "曝光", "") == true) {
                            lastExposeIds[room?.room_id ?: ""] = index
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the tab events handled below and released again in onDestroy.
        EventBusManager.register(this)
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.fragment_vest_find_love, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // The preview pauses when the fragment pauses; showLiveVideo in onResume picks a row
        // again.
        OutsideRoomVideoManager.hideLiveVideo(true)
    }

    override fun onResume() {
        super.onResume()
        LogUtils2.info(TAG, "onResume")

        // Asks for banners again if none have loaded yet.
        getMomentBanner()

        if (isVisibleToUser) {
            SensorsTracker.trackPageView(content, false);
        }

        // Refreshes when the recommendation switch changed while the fragment was paused.
        if (personalizeRecommendationEnabled != mPersonalizeRecommendationEnabledLastValue) {
            refreshData()
            setRecommendationHintViewStatus()
            mPersonalizeRecommendationEnabledLastValue = personalizeRecommendationEnabled
        }

        showLiveVideo();

        // refresh_interval of the first room is in seconds, and a lastRequestTime of 0 means no
        // "all" request has been made yet. For example, an interval of 300 with 301000 ms since
        // the last "all" request is more than 300000 ms, so refreshData reloads from defaultPage.
        if (lastRequestTime != 0L && mVideoRoomList.size > 0 && mVideoRoomList[0].refresh_interval > 0L) {
            if (SystemClock.elapsedRealtime() - lastRequestTime > mVideoRoomList[0].refresh_interval * 1000) {
                refreshData()
            }
        }
    }

    /**
     * Saves the tabs, the selected category and the exclusive flags so onViewStateRestored can
     * rebuild the tab row; the room list is not in the bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("tabs", JsonConverter.toJson(FindTabCache.getTabs()))
        outState.putString("selectTab", selectedTagCategory)
        outState.putBoolean("mIsUnvisibleVideo", mIsUnvisibleVideo)
        outState.putBoolean("mIsTabVideoList", mIsTabVideoList)
        outState.putBoolean("mIsShowExclusiveBanner", mIsShowExclusiveBanner)
        outState.putString("mExclusiveUrl", mExclusiveUrl)

        LiveRoomUtils.saveState()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Without a saved bundle nothing is restored.
        if (savedInstanceState == null) return
        // The tabs go back into FindTabCache before initTabs, so a later loadTabs reads the same
        // list; a missing "selectTab" falls back to "all".
        val tabList = JsonConverter.fromJson<ArrayList<FindTabBean>>(savedInstanceState.getString("tabs"),
                object : TypeToken<ArrayList<FindTabBean>>() {}.type)
        FindTabCache.setTabs(tabList)
        selectedTagCategory = savedInstanceState.getString("selectTab") ?: "all"
        initTabs(tabList)
        mIsUnvisibleVideo = savedInstanceState.getBoolean("mIsUnvisibleVideo")
        mIsTabVideoList = savedInstanceState.getBoolean("mIsTabVideoList")
        mIsShowExclusiveBanner = savedInstanceState.getBoolean("mIsShowExclusiveBanner")
        mExclusiveUrl = savedInstanceState.getString("mExclusiveUrl")
    }

    /**
     * Finds the first visible row holding a room whose recom_beautiful is set and not "0" and
     * whose which equals VideoVendor.AGORA.code, then plays it through realPlayLiveVideo. It
     * returns early while the row in lastLiveVideoItem is still visible, so a running preview
     * isn't restarted. If no room qualifies, nothing changes.
     */
    private fun showLiveVideo() {
        val firstVisibleItem = mManager?.findFirstVisibleItemPosition() ?: 0
        val lastVisibleItem = mManager?.findLastVisibleItemPosition() ?: 0
        var realIndex = -1
        var realVideoRoomItem = -1

        LogUtils2.debug(TAG, "showLiveVideo::  firstVisibleItem = $firstVisibleItem lastVisibleItem = $lastVisibleItem")

        if (firstVisibleItem >= 0 && lastVisibleItem >= 0) {

            if (lastLiveVideoItem in firstVisibleItem..lastVisibleItem) {
                return
            }
            if (firstVisibleItem <= lastVisibleItem) {
                for (i in firstVisibleItem..lastVisibleItem) {
                    // Maps adapter position to room row. Exclusive lists skip position 0 and
                    // subtract one only when the banner shows; normal lists skip position 4 and
                    // subtract one above it, so position 7 gives row 6 with rooms 12 and 13.
                    val videoRoomItem = if (mIsUnvisibleVideo) {
                        if (i == 0) {
                            continue
                        } else {
                            if (!mIsShowExclusiveBanner) {
                                i
                            } else {
                                i - 1
                            }
                        }
                    } else {
                        if (i == 4) {
                            continue
                        } else {
                            if (i <= 4) {
                                i
                            } else {
                                i - 1
                            }
                        }
                    }

                    LogUtils2.debug(TAG, "showLiveVideo::  i = $i   videoRoomItem = $videoRoomItem ")

                    val index = videoRoomItem * 2
                    val endIndex = index + 1
                    // The break leaves only this inner loop; the check below then stops the outer
                    // loop at the first match.
                    for (j in index..endIndex) {
                        if (j >= 0 && j < mVideoRoomList.size) {
                            if (!StringUtils.isEmpty(mVideoRoomList[j].recom_beautiful) && mVideoRoomList[j].recom_beautiful != "0") {
                                if (VideoVendor.AGORA.code == mVideoRoomList[j].which) {
                                    realIndex = j
                                    realVideoRoomItem = i
                                    break
                                }
                            }
                        }
                    }

                    if (realIndex >= 0) {
                        break
                    }
                }
            }

            LogUtils2.debug(TAG, "showLiveVideo::  realIndex = $realIndex   realVideoRoomItem = $realVideoRoomItem ")
            if (realIndex >= 0) {
                realPlayLiveVideo(realVideoRoomItem, realIndex)
            }
        }
    }

    /**
     * Runs before lazy loading: it turns lazy loading on, creates the presenter and reads the
     * preload settings. When the config or a value is missing, the defaults stay (off, 2 pages, 10
     * items).
     */
    override fun initDataAndView() {
        LogUtils2.info(TAG, "initDataAndView()  :: ")
        mIsOpenLazyLoad = true

        mView?.findViewById<RelativeLayout>(R.id.emptyDataLayout)?.setBackgroundColor(Color.TRANSPARENT)

        currentMember = ExtCurrentMember.mine(requireContext())

        v3Configuration = ConfigHolder.getV3Configuration()

        mPresenter = VideoRoomListPresenter(this);
        isOpen = v3Configuration?.video_room_list_preload_config?.is_open ?: isOpen
        onceLoadPage = v3Configuration?.video_room_list_preload_config?.once_load_page ?: onceLoadPage
        preloadItemCount = v3Configuration?.video_room_list_preload_config?.preload_item_count ?: preloadItemCount
    }

    /**
     * Builds the view on the first lazy load, then fetches banners.
     */
    override fun lazyLoadDataAndView() {
        LogUtils2.info(TAG, "lazyLoadDataAndView()  :: ")
        initView()

        getMomentBanner()

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun selectTab(event: EventMainTab) {
        selectTab(event.index)
    }

    /**
     * Ignored without a network or when the index falls outside tabModels.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun relocateTab(event: RelocateTabEvent) {
        if (NetworkUtils.isNetworkConnected(context)) {
            val size: Int = tabModels.size
            if (event.position >= 0 && event.position < size) {
                selectTab(event.position)
            }
        }
    }

    /**
     * Before initView has created tabAdapter, the index waits in reselectPosition and the loading
     * overlay shows; loadTabs later loads that tab and hides the overlay.
     */
    fun selectTab(index: Int) {
        LogUtils2.info(TAG, "selectTab() ::")
        tabAdapter?.run {
            loadData(index)
        } ?: run {
            showLoading()
            reselectPosition = index
        }
    }

    /**
     * Builds the tabs, then acts only if the fragment is visible. If a selection is waiting, it
     * loads that tab; otherwise (or in review) it requests the current category.
     */
    fun loadTabs(tabs: List<FindTabBean>?) {
        initTabs(tabs)
        LogUtils2.info(TAG, "loadTabs  isVisibleToUser = $isVisibleToUser")
        if (!isVisibleToUser) return
        if (reselectPosition == -1 || VestAppUtils.isInReview()) {
            apiGetVideoRooms(true)
        }
        if (reselectPosition != -1) {
            loadData(reselectPosition)
            mView?.findViewById<Loading>(R.id.loadingLayout)?.hide()
            reselectPosition = -1;
        }
    }

    override fun showLoading() {
        mView?.findViewById<Loading>(R.id.loadingLayout)?.show()
    }

    /**
     * Ends whichever indicator is active: load more, pull refresh or the loading overlay.
     */
    override fun setRefreshed() {
        mView?.findViewById<RefreshLayout>(R.id.refreshLayout)?.stopLoadMore()
        mView?.findViewById<RefreshLayout>(R.id.refreshLayout)?.stopRefresh()
        mView?.findViewById<Loading>(R.id.loadingLayout)?.hide()
    }

    /**
     * Handles a single-page response. In review, responses for categories other than "all" and
     * "reception" are dropped. On defaultPage the list, the dedupe batch and the exposure record
     * are reset first, so the response replaces the list. A null list leaves the list and page
     * unchanged but still updates the empty image.
     */
    override fun loadVideoRooms(list: List<VideoRoom>?, category: String) {
        if (VestAppUtils.isInReview() && category != "all" && category != "reception") {
            return
        }
        if (mPage == defaultPage) {
            mVideoRoomList.clear();
            mTempNoRepetitionList.clear()
            lastExposeIds.clear()
        }
        if (list != null) {
            // 处理数据重复的情况
            // 获取得到的list去掉和mTempNoRepetitionList中重复的部分
            val dueCopyList = ArrayList<VideoRoom>(list);
            if (dueCopyList.size > 0) {
                dueCopyList.removeAll(mTempNoRepetitionList)
            }
            // 清除mTempNoRepetitionList保证去重
            mTempNoRepetitionList.clear()
            mTempNoRepetitionList.addAll(dueCopyList)

            // The banner shows only outside exclusive mode, in the tab list, and when the category
            // is the first tab's; with no tabs it stays off.
            mLiveVideosAdapter?.onBannerVisibilityChanged(!mIsUnvisibleVideo && mIsTabVideoList && if (tabModels.size > 0) category == tabModels[0].category else false);
            mLiveVideosAdapter?.updateExclusiveState(mIsUnvisibleVideo, mExclusiveUrl, mIsShowExclusiveBanner);
            mLiveVideosAdapter?.setCategory(category);

            // Later pages append only if something is left after deduplication and then rebind.
            // Both paths do a full change, which also runs the adapter observer's delayed
            // exposure pass.
            if (mPage != defaultPage) {
                if (!dueCopyList.isEmpty()) {
                    mVideoRoomList.addAll(dueCopyList);
                    mLiveVideosAdapter?.notifyDataSetChanged()
                }
            } else {
                mVideoRoomList.addAll(dueCopyList);
                mLiveVideosAdapter?.notifyDataSetChanged();
            }

            // Delayed so the new rows are laid out before a preview row is chosen.
            runOnMainThread(100) {
                showLiveVideo()
            }
            // Advances only for a non-null list.
            mPage++;

            LogUtils2.debug(TAG, "apiGetVideoRooms:: page=$mPage, list_size=${mVideoRoomList.size} mView = ${mView}  image_empty = ${mView?.findViewById<ImageView>(R.id.image_empty)}")
        }
        mView?.findViewById<ImageView>(R.id.image_empty)?.visibility = if (mVideoRoomList.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Preload variant with the same review filter and first-page reset. It has no deduplication
     * and always does a full rebind, and the page comes from nextPage, so it can move several
     * pages at once.
     */
    override fun loadVideoRoomsWithPreLoad(list: List<VideoRoom>, category: String, nextPage: Int) {
        if (VestAppUtils.isInReview() && category != "all" && category != "reception") {
            return
        };
        if (mPage == defaultPage) {
            mVideoRoomList.clear();
            lastExposeIds.clear()
        }
        if (list != null) {

            mLiveVideosAdapter?.onBannerVisibilityChanged(!mIsUnvisibleVideo && mIsTabVideoList && if (tabModels.size > 0) category == tabModels[0].category else false);
            mLiveVideosAdapter?.updateExclusiveState(mIsUnvisibleVideo, mExclusiveUrl, mIsShowExclusiveBanner);
            mLiveVideosAdapter?.setCategory(category);

            mVideoRoomList.addAll(list);
            mLiveVideosAdapter?.notifyDataSetChanged()

            runOnMainThread(100) {
                showLiveVideo()
            }

            mPage = nextPage;

            LogUtils2.debug(TAG, "apiGetVideoRooms:: page=$mPage, list_size=${mVideoRoomList.size}")
        };
        mView?.findViewById<ImageView>(R.id.image_empty)?.visibility = if (mVideoRoomList.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Each time the fragment becomes visible, it requests the current mPage with loading shown;
     * loadTabs also checks this flag.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        LogUtils2.info(TAG, "setUserVisibleHint  isVisibleToUser = $isVisibleToUser")
        if (isVisibleToUser) {
            apiGetVideoRooms(true)
        }
    }

    /**
     * @param isUnvisible, 设置私密标记
     */
    fun setVideoUnVisible(isUnvisible: Boolean) {
        // Sets exclusive mode, reloads the config from preferences to get the hint URL, and always
        // turns the exclusive banner off.
        mIsUnvisibleVideo = isUnvisible
        v3Configuration = PreferenceUtils.getV3Configuration(mContext)
        mExclusiveUrl = if (v3Configuration == null) "" else v3Configuration?.private_experience_hint_url
        if (mIsUnvisibleVideo && StringUtils.isEmpty(mExclusiveUrl)) {
            // 开关打开但是url是空的
        }
        mIsShowExclusiveBanner = false
    }

    /**
     * Returns when rooms are shown but no tabs are cached. Otherwise it reloads tabs from the
     * cache only if none are built yet, which also requests rooms when the fragment is visible.
     */
    fun refreshDataWithEmpty() {
        LogUtils2.debug(TAG, "refreshDataWithEmpty ::")
        if (!mVideoRoomList.isEmpty() && FindTabCache.getTabs().isNullOrEmpty()) return;
        if (tabModels.isEmpty()) {
            loadTabs(FindTabCache.getTabs())
        }
    }

    /**
     * Runs an exposure pass only when the room list exists, is VISIBLE and shown, and has some
     * area on screen. The adapter observer and the scroll-idle handler call it after a delay.
     */
    fun handleFirstVisibleItems() {

        if (null != mView?.findViewById<PreLoadRecyclerView>(R.id.videoRecyclerView)) {
            // 判断当前fragment是否可见
            if (mView?.findViewById<PreLoadRecyclerView>(R.id.videoRecyclerView)?.visibility == View.VISIBLE) {
                if (mView?.findViewById<PreLoadRecyclerView>(R.id.videoRecyclerView)?.isShown == false) {
                    return
                }
                if (mView?.findViewById<PreLoadRecyclerView>(R.id.videoRecyclerView)?.getGlobalVisibleRect(Rect()) == false) {
                    return
                }
                setSensorsViewIds(true);
            }
        }

    }

    /**
     * Same reset as pull-to-refresh but without the loading overlay; used for switch changes, the
     * stale check and the recommendation tip.
     */
    fun refreshData() {
        LogUtils2.info(TAG, "refreshData()::")
        mPage = defaultPage
        apiGetVideoRooms()
        mView?.findViewById<PreLoadRecyclerView>(R.id.videoRecyclerView)?.clearPreLoadSet()
    }

    /**
     * Ignores the result once mContext is no longer alive; otherwise it replaces the banners and
     * hands them to the adapter.
     */
    override fun loadMomentBanner(list: List<BannerModel>) {
        if (!ContextUtils.isValid(mContext)) {
            return
        }
        mBannerModelList.clear()
        mBannerModelList.addAll(list)

        mLiveVideosAdapter?.onBannersLoaded(mBannerModelList);
    }

    /**
     * Elapsed-realtime milliseconds of the last "all" request; 0 until the first one.
     */
    private var lastRequestTime = 0L

    /**
     * Rooms shown by the adapter. A row at adapter position p maps to rooms row*2 and row*2+1,
     * after the row offsets applied in showLiveVideo and filterVisibleItem.
     */
    private var mVideoRoomList: ArrayList<VideoRoom> = arrayListOf()
    /**
     * Last deduplicated batch from loadVideoRooms, compared against the next page.
     */
    private var mTempNoRepetitionList: ArrayList<VideoRoom> = arrayListOf()
    /**
     * Page name for tracking; loadData sets it for each tab.
     */
    private var content: String = "找对象全部"
    /**
     * Adapter position of the row playing a preview; -1 when none is playing or after a new
     * request.
     */
    private var lastLiveVideoItem = -1
}
