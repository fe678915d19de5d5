/*
 * Shows a paged list of video rooms under a row of category tabs, requesting pages through
 * VideoRoomListPresenter and receiving them back through the VideoRoomListView callbacks.
 * initDataAndView reads the preload settings, and lazyLoadDataAndView builds the views and wires
 * pull-to-refresh, load-more and preload scrolling to apiGetVideoRooms. apiGetVideoRooms picks the
 * preload or plain presenter call from isOpen, and the result lands in loadVideoRooms or
 * loadVideoRoomsWithPreLoad. Both callbacks reset the list when mPage equals defaultPage and
 * advance mPage, so mPage, selectedTagCategory and mVideoRoomList are shared by every path. After
 * scrolling stops or the adapter changes, the visible rows are measured and rooms not already in
 * lastExposeIds are reported once.
 */
package com.galtenix.live.findlove

import recommend.RecommendationSwitch
import events.RelocateTabEvent
import app.delegate.ActivityStateChecker
import app.home.presenter.VideoRoomListPresenter
import app.home.presenter.VideoRoomListView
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.core.liveroom.utils.LiveRoomUtils
import com.daltavia.event.EventBusManager
import com.daltavia.event.EventMainTab
import com.daltavia.model.config.BannerModel
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.base.BaseFragment
import com.daltavia.ui.base.view.PreLoadRecyclerView
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.home.adapter.FindTabAdapter
import com.daltavia.ui.home.adapter.VideoRoomListAdapter
import com.daltavia.ui.home.bean.FindTabBean
import com.daltavia.ui.home.view.RecommendationTopTipView
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.PreferenceUtils
import com.daltavia.utils.ReceptionModeHelper
import com.daltavia.utils.VestAppUtils
import com.daltavia.view.common.Loading
import com.daltavia.view.common.RefreshLayout
import com.google.gson.reflect.TypeToken
import findtab.FindTabCache
import util.ContextUtils
import util.StringUtils
import common.DensityUtils
import json.JsonUtils
import common.NetworkUtils
import live.group.ktv.BaseRecyclerAdapter
import live.syrivel.OutsideRoomVideoManager
import me.daltavia.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import queue.runOnMainThread
import zj.SensorsTracker
import kotlin.math.abs

class QianYuVestFindLoveFragment : BaseFragment(), VideoRoomListView {

    private val TAG = QianYuVestFindLoveFragment::class.java.simpleName

    private var currentMember: CurrentMember? = null
    private var v3Configuration: V3Configuration? = null

    /**
     * elapsedRealtime of the last request sent while the category was "all"; zero means no such
     * request yet, which turns off the refresh-interval check in onResume.
     */
    private var lastRequestTime: Long = 0
    /**
     * Set only in setUserVisibleHint; loadTabs sends no request and onResume tracks no page view
     * while this is false.
     */
    private var isVisibleToUser: Boolean = false
    private var tabAdapter: FindTabAdapter? = null
    private var mLiveVideosAdapter: VideoRoomListAdapter? = null
    private var mManager: LinearLayoutManager? = null
    private var mPresenter: VideoRoomListPresenter? = null
    /**
     * Taken from the preload config; a value above zero switches apiGetVideoRooms to
     * preloadVideoRooms and sets the preload interval on the list.
     */
    private var isOpen: Int = 0
    private var mInitScrollState: Boolean = false
    /**
     * The tabs actually shown, in adapter order, so tab positions from clicks, EventMainTab and
     * RelocateTabEvent index into this list.
     */
    private val tabModels = ArrayList<FindTabBean>()
    /**
     * Category sent with every request; apiGetVideoRooms may replace "all" with "reception", and
     * that replacement stays in this field.
     */
    private var selectedTagCategory: String = "all"

    /**
     * First page number; every callback compares mPage with it to decide whether to clear the
     * list.
     */
    private val defaultPage = if (VestAppUtils.isReviewNotOppo()) VestAppUtils.getLiveListFirstPage() else 1
    /**
     * Next page to request: reset to defaultPage on refresh or tab change, incremented by
     * loadVideoRooms and set to nextPage by loadVideoRoomsWithPreLoad.
     */
    private var mPage: Int = defaultPage
    private var onceLoadPage: Int = 2
    private var preloadItemCount: Int = 10
    private var mVideoRoomList = ArrayList<VideoRoom>()
    /**
     * Holds only the previous response of the non-preload path after de-duplication, so repeats
     * are dropped against that one response and not against the whole list.
     */
    private var mTempNoRepetitionList = ArrayList<VideoRoom>()
    /**
     * Room id mapped to the list position at which its exposure was reported; an id stays here
     * until filterLastExposeIds removes it or page one is loaded again.
     */
    private var lastExposeIds = LinkedHashMap<String, Int>()
    private var mIsTabVideoList = true
    private var mExclusiveUrl: String? = ""
    private var enterRoomType: String = ""
    /**
     * Reset to -1 by every request and set to the row position by realPlayLiveVideo.
     */
    private var lastLiveVideoItem = -1

    /**
     * Categories this fragment may show, read from the "tab_list" argument with a single "all" as
     * default; its first entry is the starting category, and more than one entry shows the tab
     * bar.
     */
    private val tabList: List<String> by lazy {
        arguments?.getStringArrayList("tab_list") ?: listOf("all")
    }

    private val mBannerModelList = arrayListOf<BannerModel>()
    /**
     * These three flags are written by setVideoUnVisible, passed to the adapter on each load and
     * kept across state restore.
     */
    private var mIsUnvisibleVideo = false
    private var mIsShowExclusiveBanner = false

    /**
     * Captured when the fragment is constructed; onResume compares it with the current switch to
     * notice a change made elsewhere.
     */
    private var mPersonalizeRecommendationEnabledLastValue = getPersonalizeRecommendationEnabled()

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.e5, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy; a sticky EventMainTab can arrive as soon
        // as this runs, before tabAdapter exists, which selectTab handles by deferring.
        EventBusManager.register(this)
    }

    override fun initDataAndView() {
        LogUtils2.d(TAG, "initDataAndView()  :: ")
        // Sets mIsOpenLazyLoad before the other setup in this method.
        mIsOpenLazyLoad = true
        mView?.findViewById<RelativeLayout>(R.id.sdq)?.setBackgroundColor(0x0)
        currentMember = ExtCurrentMember.mine(requireContext())
        v3Configuration = ConfigHolder.getV3Configuration()
        mPresenter = VideoRoomListPresenter(this)
        // Each preload field falls back to its current default when the configuration or the field
        // is null.
        isOpen = v3Configuration?.video_room_list_preload_config?.is_open ?: isOpen
        onceLoadPage = v3Configuration?.video_room_list_preload_config?.once_load_page ?: onceLoadPage
        preloadItemCount = v3Configuration?.video_room_list_preload_config?.preload_item_count ?: preloadItemCount
    }

    override fun lazyLoadDataAndView() {
        LogUtils2.d(TAG, "lazyLoadDataAndView()  :: ")
        // initView must run first: it creates the adapter, and a banner result that arrived
        // without an adapter would be stored but never handed to it.
        initView()
        getMomentBanner()
    }

    /**
     * 获得瞬间列表
     */
    private fun getMomentBanner() {
        // onResume also calls this, so a filled list stops further banner requests; an empty
        // result leaves the list empty and the next resume asks again.
        if (mBannerModelList.size > 0) return
        mPresenter?.loadMomentBanner()
    }

    override fun loadMomentBanner(list: List<BannerModel>) {
        // The result can arrive after the fragment's context is no longer valid, in which case it
        // is dropped.
        if (!ContextUtils.isContextValid(mContext)) {
            return
        }
        mBannerModelList.clear()
        mBannerModelList.addAll(list)

        mLiveVideosAdapter?.setBannerList(mBannerModelList)
    }

    private fun initView() {
        // Builds the list, refresh and tab views; the starting category is the first entry of
        // tabList.
        selectedTagCategory = tabList.first()

        val padding: Int = requireContext().resources?.getDimensionPixelSize(R.dimen.sz) ?: 0
        addEmptyDataView(mView?.findViewById<RelativeLayout>(R.id.sdq), padding)

        // The adapter is given mVideoRoomList, which the load callbacks mutate before calling
        // notify.
        mLiveVideosAdapter = VideoRoomListAdapter(requireContext(), mVideoRoomList, mIsTabVideoList)
        mLiveVideosAdapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                LogUtils2.i(TAG, "AdapterDataObserver:: onChanged:: ")
                // Waits 1300 ms after a full data change so rows are laid out before visibility is
                // measured for exposure reporting.
                runOnMainThread(1300) {
                    handleFirstVisibleItems()
                }
            }
        })
        mLiveVideosAdapter?.setEnterRoomType(enterRoomType)
        lifecycle.addObserver(mLiveVideosAdapter!!)
        mView?.findViewById<PreLoadRecyclerView>(R.id.XD)?.adapter = mLiveVideosAdapter
        mManager = LinearLayoutManager(mContext)
        mView?.findViewById<PreLoadRecyclerView>(R.id.XD)?.layoutManager = mManager
        (mView?.findViewById<PreLoadRecyclerView>(R.id.XD)?.itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
            false

        // Load-more is turned off while isReviewNotOppo holds, leaving only pull-to-refresh.
        mView?.findViewById<RefreshLayout>(R.id.iE)?.setLoadMoreEnable(!VestAppUtils.isReviewNotOppo())
        mView?.findViewById<RefreshLayout>(R.id.iE)?.setOnRefreshListener(object : RefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Resetting mPage makes the result callback clear the list before adding the new
                // first page.
                mPage = defaultPage
                apiGetVideoRooms()

                // clearPreLoadSet is called with every page reset, here and in refreshData and
                // loadData.
                mView?.findViewById<PreLoadRecyclerView>(R.id.XD)?.clearPreLoadSet()
            }

            override fun onLoadMore() {
                // Load-more and preload both call apiGetVideoRooms without touching mPage, so they
                // request the page after the last one received.
                apiGetVideoRooms()
            }

        })

        // The preload interval is only changed when preloading is switched on by config.
        if (isOpen > 0) {
            mView?.findViewById<PreLoadRecyclerView>(R.id.XD)?.setPreLoadInterval(preloadItemCount)
        }
        mView?.findViewById<PreLoadRecyclerView>(R.id.XD)?.openPreventRepeatPreLoad()
        mView?.findViewById<PreLoadRecyclerView>(R.id.XD)
            ?.setPreLoadListener(object : PreLoadRecyclerView.OnPreLoadListener {
                override fun onPreLoad() {
                    apiGetVideoRooms()
                }
            })

        mView?.findViewById<PreLoadRecyclerView>(R.id.XD)?.setOnPreLoadScrollListener(object :
            PreLoadRecyclerView.OnPreLoadScrollListener {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                LogUtils2.i(TAG, "onScrollStateChanged:: ")
                // On idle, exposure is measured after a 1000 ms delay, giving the settled rows
                // time to lay out.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    runOnMainThread(1000) {
                        handleFirstVisibleItems()
                    }

                    showLiveVideo()
                }
                // Every scroll state, not only idle, is passed to MainActivity when it can be
                // found.
                val mainActivity: MainActivity? = ActivityStateChecker.findActivity(MainActivity::class.java)
                mainActivity?.showMiniBlindDateMomentView(newState)
            }
        })

        // Tabs come from FindTabCache; loadTabs requests rooms only if the page is visible.
        loadTabs(FindTabCache.getTabs())

        setRecommendationHintViewStatus()
        mView?.findViewById<RecommendationTopTipView>(R.id.HD)
            ?.setOnClickChangeListener(object : RecommendationTopTipView.OnClickChangeListener {
                override fun onSuccess() {
                    RecommendationSwitch.setEnabled(true)
                    // Storing the new value here stops the next onResume from seeing a change and
                    // refreshing a second time.
                    mPersonalizeRecommendationEnabledLastValue = true
                    refreshData()
                    setRecommendationHintViewStatus()
                }
            })
    }

    private fun showLiveVideo() {
    }

    /**
     * 在可视区域内播放小窗口直播视频
     * @param item 可视区域position itemView
     * @param index mVideoRoomList position
     */
    private fun realPlayLiveVideo(item: Int, index: Int) {
        // Plays a small live video inside a visible row: item is the RecyclerView position and
        // index the list position. It requires room_id, access_token and channel_id to be
        // non-empty, hides any current small video, then shows this room inside the row's jn
        // container; on STATE_RETRY the room is marked exposed and reported.
        LogUtils2.i(
            TAG,
            "showLiveVideo realPlayLiveVideo:: item = ${item} access_token =  ${mVideoRoomList[index].access_token} "
        )

        val size = mVideoRoomList.size
        if (index < size
            && !StringUtils.isEmpty(mVideoRoomList[index].room_id)
            && !StringUtils.isEmpty(mVideoRoomList[index].access_token)
            && !StringUtils.isEmpty(mVideoRoomList[index].channel_id)
        ) {
            // 获取当前可见 ItemView
            var itemView: View? = null
            // Each row holds two cells, and index parity picks the cell: index 4 gives Va0, index
            // 5 gives Wa0.
            when (index % 2) {
                0 -> itemView =
                    mManager?.findViewByPosition(item)
                        ?.findViewById<RelativeLayout>(R.id.Va0)

                1 -> itemView =
                    mManager?.findViewByPosition(item)
                        ?.findViewById<RelativeLayout>(R.id.Wa0)
            }
            LogUtils2.i(
                TAG,
                "showLiveVideo playLiveVideo:: item = ${item}   index = ${index}  itemView = ${itemView} "
            )

            // 隐藏当前小窗口
            OutsideRoomVideoManager.hideLiveVideo()

            // Playback starts only while the fragment is resumed; onPause hides the video again.
            if (isResumed() && itemView != null) {
                val jn = itemView.findViewById<LinearLayout>(R.id.jn)
                if (jn != null) {
                    lastLiveVideoItem = item
                    val room = mVideoRoomList[index]
                    OutsideRoomVideoManager.showVideo(room, room.recom_beautiful, jn) {
                        if (OutsideRoomVideoManager.getStateRetry() == it) { // 标记曝光
                            mLiveVideosAdapter?.markExposed(room.room_id)
                            mLiveVideosAdapter?.reportSensorsEvent(room, "曝光", "直播态")
                        }
                    }
                }

            }
        } else {
            // An index past the list or a room missing any of the three ids hides the small video.
            OutsideRoomVideoManager.hideLiveVideo()
        }

    }

    override fun onResume() {
        super.onResume()
        LogUtils2.d(TAG, "onResume")
        // Banners are requested again only while the banner list is still empty.
        getMomentBanner()
        if (isVisibleToUser) {
            // The page view uses the label last set by loadData, or the initial "找对象全部".
            SensorsTracker.trackPageView(content, false)
        }
        // The recommendation switch may have changed on another screen; the list and hint are
        // refreshed, then the stored value is brought up to date.
        if (getPersonalizeRecommendationEnabled() != mPersonalizeRecommendationEnabledLastValue) {
            refreshData()
            setRecommendationHintViewStatus()
            mPersonalizeRecommendationEnabledLastValue = getPersonalizeRecommendationEnabled()
        }

        showLiveVideo()

        // 距上次请求超过首个直播间的刷新间隔时，刷新数据
        if (lastRequestTime != 0L
            && mVideoRoomList.size > 0
            && (mVideoRoomList[0].refresh_interval > 0
                    && SystemClock.elapsedRealtime() - lastRequestTime > mVideoRoomList[0].refresh_interval * 1000)
        ) {
            // refresh_interval is in seconds: with an interval of 60 and the last "all" request
            // 90,000 ms ago, 90,000 > 60,000, so the list is reloaded from page one.
            refreshData()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        LogUtils2.d(TAG, "setUserVisibleHint  isVisibleToUser = $isVisibleToUser")
        // Each time the page becomes visible a request is sent with isFirst set, using whatever
        // mPage currently holds.
        if (isVisibleToUser) apiGetVideoRooms(true)
    }

    override fun onPause() {
        super.onPause()
        // Passing true to hideLiveVideo here, unlike the other calls, is specific to leaving the
        // page.
        OutsideRoomVideoManager.hideLiveVideo(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The tab list, selection and flags are written under keys read back with the same names
        // in onViewStateRestored.
        outState.putString("tabs", JsonUtils.toJson(FindTabCache.getTabs()))
        outState.putString("selectTab", selectedTagCategory)
        outState.putBoolean("mIsUnvisibleVideo", mIsUnvisibleVideo)
        outState.putBoolean("mIsTabVideoList", mIsTabVideoList)
        outState.putBoolean("mIsShowExclusiveBanner", mIsShowExclusiveBanner)
        outState.putString("mExclusiveUrl", mExclusiveUrl)
        LiveRoomUtils.saveRoomCache() // 保存直播页状态
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Nothing was saved on first creation, so the defaults stay.
        if (savedInstanceState == null) return
        val tabsJson = savedInstanceState.getString("tabs")
        val type = object : TypeToken<ArrayList<FindTabBean>>() {

        }.type
        // The tabs JSON is parsed back into FindTabBean objects and put into FindTabCache again.
        val tabs = JsonUtils.fromJson<ArrayList<FindTabBean>>(tabsJson, type)
        FindTabCache.setTabs(tabs)
        selectedTagCategory = savedInstanceState.getString("selectTab") ?: "all"
        // Rebuilds the tab bar with the restored selection; no rooms are requested here.
        initTabs(tabs)

        mIsUnvisibleVideo = savedInstanceState.getBoolean("mIsUnvisibleVideo")
        // Bundle.getBoolean returns false for a missing key, so absent flags become false.
        mIsTabVideoList = savedInstanceState.getBoolean("mIsTabVideoList")
        mIsShowExclusiveBanner = savedInstanceState.getBoolean("mIsShowExclusiveBanner")
        mExclusiveUrl = savedInstanceState.getString("mExclusiveUrl")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unregister(this)
    }

    private fun setRecommendationHintViewStatus() {
        LogUtils2.d(
            TAG,
            "setRecommendationHintViewStatus :: ${getPersonalizeRecommendationEnabled()}"
        )
        // The hint shows only when personalised recommendation is off and mPageType is 0.
        mView?.findViewById<RecommendationTopTipView>(R.id.HD)?.visibility =
            if (!getPersonalizeRecommendationEnabled() && mPageType == 0) View.VISIBLE else View.GONE
    }

    fun refreshData() {
        LogUtils2.d(TAG, "refreshData()::")
        // Same steps as pull-to-refresh, callable from outside when the list must restart at the
        // first page.
        mPage = defaultPage
        apiGetVideoRooms()
        mView?.findViewById<PreLoadRecyclerView>(R.id.XD)?.clearPreLoadSet()
    }

    private fun getPersonalizeRecommendationEnabled(): Boolean {
        return RecommendationSwitch.isEnabled()
    }

    /**
     * 设置 tabs
     */
    fun loadTabs(tabs: List<FindTabBean>?) {
        // When selectTab ran before tabAdapter existed, its position waits in reselectPosition and
        // is applied here once the tabs are built, then cleared; while the page is invisible it
        // stays pending. A pending position sends the only request, for the chosen tab, unless
        // loadData loads nothing (isReviewNotOppo).
        initTabs(tabs)
        LogUtils2.d(TAG, "loadTabs  isVisibleToUser = ${isVisibleToUser}")
        if (!isVisibleToUser) return
        if (reselectPosition == -1 || VestAppUtils.isReviewNotOppo()) apiGetVideoRooms(true)
        if (reselectPosition != -1) {
            loadData(reselectPosition)
            mView?.findViewById<Loading>(R.id.Mu)?.hide()
            reselectPosition = -1
        }

    }

    /**
     * The tab bar's layoutParams are cast to LinearLayout.LayoutParams, so its parent must be a
     * LinearLayout; with a single category the bar stays invisible but keeps a 10 dp height.
     */
    private fun initTabs(tabs: List<FindTabBean>?) {
        if (tabList.size > 1) {
            mView?.findViewById<RecyclerView>(R.id.AI)
                ?.setVisibility(View.VISIBLE)
            mView?.findViewById<RecyclerView>(R.id.AI)?.let {
                it.layoutParams = (it.layoutParams as LinearLayout.LayoutParams).apply {
                    topMargin = DensityUtils.dp2px(12)
                    bottomMargin = DensityUtils.dp2px(16)
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        } else {
            mView?.findViewById<RecyclerView>(R.id.AI)
                ?.setVisibility(View.INVISIBLE)
            mView?.findViewById<RecyclerView>(R.id.AI)?.let {
                it.layoutParams = (it.layoutParams as LinearLayout.LayoutParams).apply {
                    topMargin = DensityUtils.dp2px(0)
                    bottomMargin = DensityUtils.dp2px(5)
                    height = DensityUtils.dp2px(10)
                }
            }
        }
        // Only cached tabs whose category is in tabList are kept, in the order of the tabs
        // argument; isSelected and name are set on those same bean objects.
        tabModels.clear()
        tabs?.forEach {
            if (tabList.contains(it.category)) {
                it.isSelected = (it.category == selectedTagCategory)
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
        // A new adapter is built on every call, and its click listener routes positions to
        // loadData.
        tabAdapter = FindTabAdapter(requireContext(), tabModels)
        tabAdapter?.setBackgroundResources(R.drawable.M4, R.drawable.M4)
        mView?.findViewById<RecyclerView>(R.id.AI)?.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mView?.findViewById<RecyclerView>(R.id.AI)?.adapter = tabAdapter
        tabAdapter?.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<FindTabBean> {
            override fun onItemClick(position: Int, itemData: FindTabBean) {
                loadData(position)
            }
        })
        LogUtils2.d(TAG, "initTabs()   :: tabs = $tabs")
    }

    fun loadData(position: Int) {
        // The tab highlight moves before the isReviewNotOppo check, so in that state the tab
        // changes but nothing is loaded.
        tabAdapter?.selectTab(position)
        if (VestAppUtils.isReviewNotOppo()) return
        // A position outside tabModels yields no tab, and the category becomes an empty string.
        val selectTab = if (position >= 0 && position < tabModels.size) {
            tabModels[position]
        } else {
            null
        }

        selectedTagCategory = selectTab?.category ?: ""
        LogUtils2.d(TAG, "onItemClick::selectedTagCategory=$selectedTagCategory")
        mPage = defaultPage
        apiGetVideoRooms(true)
        mView?.findViewById<PreLoadRecyclerView>(R.id.XD)?.clearPreLoadSet()
        // Selecting an exclusive tab switches the list into the unvisible mode; any other tab
        // switches it off.
        setVideoUnVisible(selectTab != null && selectTab.isExclusive)
        content = "找对象-" + selectTab?.name
        SensorsTracker.trackEvent("找对象", content)
        SensorsTracker.trackPageView(content, false)
    }

    /**
     * 设置视频不可见标识
     */
    fun setVideoUnVisible(isUnvisible: Boolean) {
        // The flags set here take effect at the next load callback, which passes them to the
        // adapter.
        mIsUnvisibleVideo = isUnvisible
        // Reads the configuration from preferences again and replaces the one loaded in
        // initDataAndView.
        v3Configuration = PreferenceUtils.getV3Configuration(mContext)
        mExclusiveUrl = if (v3Configuration == null) "" else v3Configuration!!.private_experience_hint_url
        // The exclusive banner shows only when the mode is on and the URL is non-empty.
        mIsShowExclusiveBanner = mIsUnvisibleVideo && !StringUtils.isEmpty(mExclusiveUrl)
    }

    /**
     * 获取直播间列表
     */
    private fun apiGetVideoRooms(isFirst: Boolean = false) {
        // Sends one page request for the current mPage and selectedTagCategory; without network it
        // ends the indicators and sends nothing.
        lastLiveVideoItem = -1
        if (!NetworkUtils.isNetworkAvailable(context)) {
            setRefreshed()
            return
        }

        // 接待模式下将 all 替换为 reception
        if (ReceptionModeHelper.isReceptionMode() && selectedTagCategory == "all"
        ) {
            // After this swap the field holds "reception", so the check below no longer matches
            // and lastRequestTime is not updated in reception mode.
            selectedTagCategory = "reception"
        }
        if (selectedTagCategory == "all") {
            lastRequestTime = SystemClock.elapsedRealtime()
        }
        // 第一页时清除缓存
        if (mPage == defaultPage) LiveRoomUtils.clearRoomCache()

        if (isOpen > 0) {
            // With preloading, onceLoadPage pages are requested together and the presenter answers
            // through loadVideoRoomsWithPreLoad with the next page to ask for.
            mPresenter?.preloadVideoRooms(mPage, selectedTagCategory, onceLoadPage, isFirst)
        } else {
            mPresenter?.loadVideoRoomList(mPage, selectedTagCategory, isFirst)
        }
    }

    override fun loadVideoRooms(list: List<VideoRoom>?, category: String) {
        // Non-preload result: clears state on the first page, drops rooms repeated from the
        // previous response, appends the rest and advances mPage by one.
        LogUtils2.i(TAG, "loadVideoRooms  list = ${list?.size}  category = ${category}")
        // While isReviewNotOppo holds, results for any category other than "all" or "reception"
        // are ignored entirely, including the empty-state image.
        if (VestAppUtils.isReviewNotOppo() && category != "all" && category != "reception") return
        // A late answer for a category left since (another tab chosen) is dropped.
        if (category != selectedTagCategory) return
        if (mPage == defaultPage) {
            mVideoRoomList.clear()
            mTempNoRepetitionList.clear()
            lastExposeIds.clear()
        }
        if (list != null) {
            // 去除与上一次返回重复的数据
            val noRepetitionList: ArrayList<VideoRoom> = ArrayList(list)
            // Example: previous response [A, B, C], new response [C, D]; only D is appended and
            // [D] becomes the comparison set for the next response. Matching uses VideoRoom
            // equality.
            if (noRepetitionList.size > 0) noRepetitionList.removeAll(mTempNoRepetitionList)
            mTempNoRepetitionList.clear()
            mTempNoRepetitionList.addAll(noRepetitionList)

            // The banner appears only outside unvisible mode, in tab-list mode, and when the
            // result is for the first tab's category.
            mLiveVideosAdapter?.setBannerShown(
                ((!mIsUnvisibleVideo) && mIsTabVideoList && tabModels.size > 0 && category == tabModels[0].category)
            )
            mLiveVideosAdapter?.setUnvisibleMode(
                mIsUnvisibleVideo,
                mExclusiveUrl,
                mIsShowExclusiveBanner
            )
            mLiveVideosAdapter?.setCategory(category)
            if (mPage != defaultPage) {
                if (noRepetitionList.isNotEmpty()) {
                    mVideoRoomList.addAll(noRepetitionList)
                    // The adapter's rows hold two rooms each beside the banner rows, so later pages
                    // also announce a full data-set change.
                    mLiveVideosAdapter?.notifyDataSetChanged()
                }
            } else {
                mVideoRoomList.addAll(noRepetitionList)
                mLiveVideosAdapter?.notifyDataSetChanged()
            }

            runOnMainThread(100) {
                showLiveVideo()
            }
            // mPage advances only when a list came back; a null list leaves it unchanged, so the
            // next request asks for the same page.
            mPage++
            LogUtils2.i(TAG, "apiGetVideoRooms:: page=$mPage, list_size=${mVideoRoomList.size}")
        }
        // The empty-state image shows whenever the list is empty, including after a null result.
        mView?.findViewById<ImageView>(R.id.s5)
            ?.setVisibility(if (mVideoRoomList.isNotEmpty()) View.GONE else View.VISIBLE)
    }

    override fun loadVideoRoomsWithPreLoad(list: List<VideoRoom>, category: String, nextPage: Int) {
        LogUtils2.i(
            TAG,
            "loadVideoRoomsWithPreLoad  list = ${list?.size}  category = ${category}  nextPage = $nextPage"
        )
        // Preload result: unlike loadVideoRooms it keeps no de-duplication state, always notifies
        // a full change and takes the next page number from the presenter.
        if (VestAppUtils.isReviewNotOppo() && (category != "all" && category != "reception")) return
        if (category != selectedTagCategory) return
        if (mPage == defaultPage) {
            mVideoRoomList.clear()
            lastExposeIds.clear()
        }
        if (list != null) {
            mLiveVideosAdapter?.setBannerShown(
                ((!mIsUnvisibleVideo) && mIsTabVideoList && tabModels.size > 0 && category == tabModels[0].category)
            )
            mLiveVideosAdapter?.setUnvisibleMode(
                mIsUnvisibleVideo,
                mExclusiveUrl,
                mIsShowExclusiveBanner
            )
            mLiveVideosAdapter?.setCategory(category)

            // Rooms are appended without comparison, so a room returned on two preload batches
            // appears twice.
            mVideoRoomList.addAll(list)
            mLiveVideosAdapter?.notifyDataSetChanged()
            runOnMainThread(100) {
                showLiveVideo()
            }
            mPage = nextPage
            LogUtils2.i(TAG, "apiGetVideoRooms:: page=$mPage, list_size=${mVideoRoomList.size}")
        }
        mView?.findViewById<ImageView>(R.id.s5)
            ?.setVisibility(if (mVideoRoomList.isNotEmpty()) View.GONE else View.VISIBLE)
    }

    override fun setRefreshed() {
        // Stops both the refresh and load-more indicators and hides the loading view after any
        // request completes.
        mView?.findViewById<RefreshLayout>(R.id.iE)?.stopLoadMore()
        mView?.findViewById<RefreshLayout>(R.id.iE)?.stopRefresh()
        mView?.findViewById<Loading>(R.id.Mu)?.hide()
    }

    fun refreshDataWithEmpty() {
        LogUtils2.i(TAG, "refreshDataWithEmpty ::")
        // With rooms already listed and no cached tabs there is nothing to do; otherwise tabs are
        // loaded only if none are shown yet.
        if (mVideoRoomList.isNotEmpty()) {
            val tabs = FindTabCache.getTabs()
            if (tabs == null || tabs.isEmpty()) {
                return
            }
        }
        if (tabModels.isEmpty()) loadTabs(FindTabCache.getTabs())
    }

    /**
     * Page label for tracking, replaced with the tab name by loadData.
     */
    private var content = "找对象全部"

    override fun showLoading() {
        mView?.findViewById<Loading>(R.id.Mu)?.show()
    }

    /**
     * Tab position waiting for tabAdapter to exist; -1 means none.
     */
    private var reselectPosition = -1

    fun selectTab(position: Int) {
        LogUtils2.d(TAG, "selectTab() ::")
        // Before the tabs exist, a loading view is shown and the position is kept for loadTabs.
        if (tabAdapter == null) {
            showLoading()
            reselectPosition = position
        } else
            loadData(position)
    }

    /**
     * As a sticky subscriber this also receives the last posted EventMainTab when the fragment
     * registers; its index is used as a tab position.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun selectTab(event: EventMainTab) {
        selectTab(event.index)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun relocateTab(event: RelocateTabEvent) {
        // Ignored without network or when the position is outside the tabs shown; with three tabs,
        // position 3 is dropped.
        if (!NetworkUtils.isNetworkAvailable(context)) return
        val tabSize = tabModels.size
        if (event.position in 0 until tabSize) {
            selectTab(event.position)
        }
    }

    private fun filterLastExposeIds(firstVisibleItem: Int, lastVisibleItem: Int) {
        // Visible room ids are gathered with their positions; a null room_id is stored under an
        // empty key.
        visibleIds.clear()
        filterVisibleItem(firstVisibleItem, lastVisibleItem) { index, room ->
            visibleIds[room?.room_id ?: ""] = index
        }
        visibleIds.forEach { (id, index) ->
            if (lastExposeIds.containsKey(id)) {
                val preIndex = lastExposeIds[id] ?: 0
                // A room already reported whose position moved more than 8 rows is forgotten so it
                // is reported again: recorded at 2 and now at 12 gives 10 > 8.
                if (abs(preIndex - index) > 8) {
                    LogUtils2.i(
                        TAG,
                        "setSensorsViewIds:: 出现重复 preIndex=${preIndex}, id=${id}"
                    )
                    lastExposeIds.remove(id)
                }
            } else {
                lastExposeIds.remove(id)
            }
        }
    }

    /**
     * Scratch map rebuilt by each filterLastExposeIds call.
     */
    private var visibleIds = LinkedHashMap<String, Int>()

    private fun filterVisibleItem(firstVisibleItem: Int, lastVisibleItem: Int, cb: (Int, VideoRoom?) -> Unit) {
        // Layout positions are used directly as indices into mVideoRoomList; positions beyond its
        // size are skipped.
        for (i in firstVisibleItem..lastVisibleItem) {
            if (i < mVideoRoomList.size) {
                val itemView = mManager?.findViewByPosition(i)
                if (itemView != null) {
                    val rect = Rect()
                    itemView.getGlobalVisibleRect(rect)

                    // A row counts only when it is attached, visible, shown and at least 8 dp tall
                    // on screen; a row peeking 5 dp at the edge is skipped.
                    if (itemView.visibility == View.VISIBLE && itemView.isShown
                        && !(rect.bottom - rect.top < DensityUtils.dp2px(8F))
                    ) {
                        val item = mVideoRoomList[i]
                        cb(i, item)
                    }
                }
            }
            if (i == lastVisibleItem)
                break
        }
    }

    fun setSensorsViewIds(start: Boolean) {
        // The flag goes to the adapter every time; measuring and reporting happen only when it is
        // true.
        mLiveVideosAdapter?.setStarted(start)
        if (start) {
            val firstVisibleItem = mManager?.findFirstVisibleItemPosition() ?: 0
            val lastVisibleItem = mManager?.findLastVisibleItemPosition() ?: 0
            // findFirstVisibleItemPosition and findLastVisibleItemPosition return -1 when no row
            // is laid out, so nothing is measured then.
            if (firstVisibleItem >= 0 && lastVisibleItem >= 0) {
                // Pruning runs first so rooms that moved far are reported again in the pass below.
                filterLastExposeIds(firstVisibleItem, lastVisibleItem)

                filterVisibleItem(firstVisibleItem, lastVisibleItem) { index, item ->
                    val id = item?.room_id
                    if (id == null || !lastExposeIds.containsKey(id)) {
                        LogUtils2.i(
                            TAG,
                            "setSensorsViewIds:: track index=${index},  id=${id} "
                        )
                        // An id is recorded only when reportSensorsEvent returns true, so a report
                        // that did not go through is tried again on the next pass.
                        if (mLiveVideosAdapter?.reportSensorsEvent(item, "曝光", "") == true)
                            lastExposeIds[id ?: ""] = index
                    }
                }
            }
        }
    }

    /**
     * Runs after the delayed adapter-change and scroll-idle hooks; exposure is measured only when
     * the list view is visible, shown and has some part on screen.
     */
    fun handleFirstVisibleItems() {
        //UI 未展示停止计算
        if (mView?.findViewById<PreLoadRecyclerView>(R.id.XD)?.visibility == View.VISIBLE
            && mView?.findViewById<PreLoadRecyclerView>(R.id.XD)?.isShown == true
            && (mView?.findViewById<PreLoadRecyclerView>(R.id.XD)
                ?.getGlobalVisibleRect(Rect()) == true)
        ) {
            setSensorsViewIds(true)
        }
    }

}
