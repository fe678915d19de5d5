/*
 * Shows a tabbed, paged list of video rooms laid out two per row. It plays one live preview for a
 * room in view, reports room exposures to Sensors analytics, and refreshes the list on a timer.
 * Tabs come from FindTabCache through initTabs. Choosing a tab in loadData sets
 * selectedTagCategory, resets mPage and calls apiGetVideoRooms. The presenter then calls back
 * loadVideoRooms or loadVideoRoomsWithPreLoad, which fill mVideoRoomList and trigger
 * showLiveVideo. initDataAndView must run before lazyLoadDataAndView, because initView reads the
 * presenter and the preload settings that initDataAndView sets.
 */
package com.daltavia.ui.home

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.binding.FindLoveBinding
import ui.binding.VideoItemBinding
import com.obrovan.core.liveroom.utils.LiveRoomUtils
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.daltavia.event.EventBusManager
import com.daltavia.event.EventMainTab
import com.daltavia.model.config.BannerModel
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.base.BaseFragment
import com.daltavia.ui.base.view.PreLoadRecyclerView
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
import com.daltavia.utils.WrapLinearLayoutManager
import com.daltavia.view.common.RefreshLayout
import util.ContextUtils
import util.StringUtils
import app.delegate.ActivityStateChecker
import common.DensityUtils
import events.RelocateTabEvent
import findtab.FindTabCache
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import live.syrivel.OutsideRoomVideoManager
import me.daltavia.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import app.home.presenter.VideoRoomListPresenter
import app.home.presenter.VideoRoomListView
import queue.runOnMainThread
import recommend.RecommendationSwitch
import live.group.ktv.BaseRecyclerAdapter
import rtc.support.VideoVendor
import zj.SensorsTracker
import storage.StorageManager
import helper.JsonConverter
import common.NetworkUtils
import unnamed.CoroutineCountDownTimer

/**
 * 找对象TAB
 */
class FindLoveFragment : BaseFragment(), VideoRoomListView, ScreenAutoTracker {
    /**
     * Inflated only when still null in onCreateContentView, so the same binding is kept and reused
     * for every later content view.
     */
    private var _binding: FindLoveBinding? = null

    /**
     * Throws if read before onCreateContentView has run; handleFirstVisibleItems reads _binding
     * directly so that a late delayed call does nothing instead.
     */
    private val binding get() = _binding!!

    /**
     * ListTabAdapter
     */
    private var tabAdapter: FindTabAdapter? = null

    /**
     * presenter
     */
    private var mPresenter: VideoRoomListPresenter? = null

    /**
     * 当前登录用户
     */
    private var currentMember: CurrentMember? = null

    /**
     * tab list
     */
    private val tabModels = ArrayList<FindTabBean>()

    /**
     * selected tab category
     */
    private var selectedTagCategory = "all"

    /**
     * 默认页码
     */
    private val defaultPage = if (VestAppUtils.isInReview()) VestAppUtils.getLiveListFirstPage() else 1

    /**
     * page 控制
     */
    private var mPage = defaultPage

    /**
     * 优化请求房间列表, 是否打开, 默认关闭
     */
    private var isOpen = 0

    /**
     * 优化请求房间列表, 一次请求页数
     */
    private var onceLoadPage = 2

    /**
     * 请求剩余多少个房间时进行请求
     */
    private var preloadItemCount = 10

    /**
     * 房间列表
     */
    private var mVideoRoomList = ArrayList<VideoRoom>()
    /**
     * Holds the rooms of the last page received by loadVideoRooms. Rooms equal to these are
     * dropped from the next page, so duplicates are only checked against the page just before.
     */
    private var mTempNoRepetitionList = ArrayList<VideoRoom>()

    /**
     * Maps room_id to the room index at the moment its exposure was reported. A key that is
     * present blocks another report until filterLastExposeIds removes it.
     */
    private var lastExposeIds: LinkedHashMap<String, Int> = LinkedHashMap()

    /**
     * 房间列表 adapter
     */
    private var mLiveVideosAdapter: VideoRoomListAdapter? = null

    /**
     * layout manager
     */
    private var mManager: LinearLayoutManager? = null

    /**
     * tab video list
     */
    private var mIsTabVideoList: Boolean = true

    /**
     * setVideoUnVisible visible
     */
    private var mIsUnvisibleVideo: Boolean = false
    /**
     * Replaced again in initDataAndView and in setVideoUnVisible.
     */
    private var v3Configuration: V3Configuration? = null
    /**
     * Passed to the adapter in setUnvisibleMode on every load, and saved and restored with the
     * instance state.
     */
    private var mExclusiveUrl: String? = ""

    private var enterRoomType: String = ""
    /**
     * Row position that last received the preview. -1 means none; apiGetVideoRooms resets it,
     * which forces showLiveVideo to search again.
     */
    private var lastLiveVideoItem = -1

    /**
     * mIsShowExclusiveBanner
     */
    private var mIsShowExclusiveBanner: Boolean = false

    /**
     * Once this holds any banner, getMomentBanner sends no further banner request.
     */
    private val mBannerModelList = ArrayList<BannerModel>()

    /**
     * 上一次的个性化推荐状态
     */
    private var mPersonalizeRecommendationEnabledLastValue = getPersonalizeRecommendationEnabled()

    /**
     * 曝光ItemView index 集合
     */
    private var visibleIds: LinkedHashMap<String, Int> = LinkedHashMap()

    /**
     * 神策
     */
    private var content = "找对象全部"

    /**
     * 是否对用户可见
     */
    private var isVisibleToUser: Boolean = false

    /**
     * Log tag shared by every log call here.
     */
    private val TAG = FindLoveFragment::class.java.simpleName

    /**
     * 待选中的tab位置
     */
    private var reselectPosition = -1

    /**
     * 请求计时
     */
    private var totalTime = (ConfigHolder.getV3Configuration()?.live_room_list_refresh_interval ?: 900L) * 1000L
    /**
     * Tick length for the timer in milliseconds; onTick ignores the ticks, so only the loop start
     * matters.
     */
    private val interval = 1000L
    /**
     * Created in onCreate and cancelled in onDestroy. apiGetVideoRooms restarts it on first-page
     * requests that did not come from the timer itself.
     */
    private var countDownTimer: CoroutineCountDownTimer? = null

    /**
     * 上次请求时间, 提供进入房间等操作返回后判断
     */
    private var lastRequestTime = 0L

    /**
     * Key for the tab JSON written to the primary store in onSaveInstanceState and read back with
     * PreferenceUtils in onViewStateRestored.
     */
    private val FIND_LOVE_TABS_BACKUP_KEY = "find_love_tabs_backup"

    /**
     * STABLE is measured in room indices, not rows; with two rooms per row, 8 is about four rows
     * of movement.
     */
    companion object {
        /**
         * 曝光角标移动阈值
         */
        private const val STABLE = 8
    }

    /**
     * Starts over from the first page. clearPreLoadSet lets the preload trigger fire again for the
     * new list.
     */
    fun refreshData() {
        LogUtils2.i(TAG, "refreshData()::")
        mPage = defaultPage
        apiGetVideoRooms()
        binding.roomList.recyclerView.clearPreLoadSet()
    }

    /**
     * Does nothing when rooms are already shown and the cache has no tabs; otherwise it rebuilds
     * the tabs, but only if there are none yet.
     */
    fun refreshDataWithEmpty() {
        LogUtils2.d(TAG, "refreshDataWithEmpty ::")
        if (mVideoRoomList.isNotEmpty() && FindTabCache.getTabs().isNullOrEmpty()) {
            return
        }

        // tabList为空时重新加载
        if (tabModels.isEmpty()) {
            loadTabs(FindTabCache.getTabs())
        }
    }

    /**
     * Called once from lazyLoadDataAndView. It wires the adapter, layout manager, refresh and
     * preload listeners, then builds the tabs, which may start the first request.
     */
    private fun initView() {
        val offset = requireContext().resources?.getDimensionPixelSize(R.dimen.find_love_empty_offset) ?: 0
        addEmptyDataView(binding.roomList.baseLayout, offset)
        mLiveVideosAdapter = VideoRoomListAdapter(requireContext(), mVideoRoomList, mIsTabVideoList).apply {
            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    LogUtils2.d(TAG, "AdapterDataObserver:: onChanged:: ")
                    // Waits 1300 ms after a full data change before checking exposure; if the view
                    // is gone by then, handleFirstVisibleItems does nothing.
                    runOnMainThread(1300L) {
                        handleFirstVisibleItems()
                    }
                }
            })
        }
        mLiveVideosAdapter?.setEnterRoomType(enterRoomType)
        lifecycle.addObserver(mLiveVideosAdapter!!)
        binding.roomList.recyclerView.adapter = mLiveVideosAdapter
        mManager = WrapLinearLayoutManager(mContext)
        binding.roomList.recyclerView.layoutManager = mManager

        // 重点 解决 RecyclerView Item 闪动效果
        (binding.roomList.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

        // In review mode only pull-to-refresh and preload can request pages.
        binding.roomList.refreshView.setLoadMoreEnable(!VestAppUtils.isInReview())
        binding.roomList.refreshView.setOnRefreshListener(object : RefreshLayout.OnRefreshListener {
            override fun onLoadMore() {
                // Uses the current mPage, which the previous load has already advanced.
                apiGetVideoRooms()
            }

            override fun onRefresh() {
                // Same steps as refreshData.
                mPage = defaultPage
                apiGetVideoRooms()
                binding.roomList.recyclerView.clearPreLoadSet()
            }
        })

        //预加载
        if (isOpen > 0) {
            // The interval is only set when preload is on; isOpen is read from config in
            // initDataAndView, which runs before this.
            binding.roomList.recyclerView.setPreLoadInterval(preloadItemCount)
        }
        // Stops repeated preload requests for the same position; clearPreLoadSet after each reset
        // re-arms it.
        binding.roomList.recyclerView.openPreventRepeatPreLoad()
        binding.roomList.recyclerView.setPreLoadListener(object : PreLoadRecyclerView.PreLoadListener {
            override fun onPreLoad() {
                apiGetVideoRooms()
            }
        })
        binding.roomList.recyclerView.setOnPreLoadScrollListener(object : PreLoadRecyclerView.OnPreLoadScrollListener {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                LogUtils2.d(TAG, "onScrollStateChanged:: ")
                // Exposure is checked 1000 ms after scrolling stops, while the preview choice runs
                // at once.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    runOnMainThread(1000L) {
                        handleFirstVisibleItems()
                    }

                    showLiveVideo()
                }
                // Every scroll state, not only idle, is forwarded to MainActivity when that
                // activity is found.
                ActivityStateChecker.findActivity(MainActivity::class.java)?.showMiniBlindDateMomentView(newState)
            }
        })

        loadTabs(FindTabCache.getTabs())

        // 个性化推荐提示
        setRecommendationHintViewStatus()
        // Only the success callback is handled. Storing true here keeps onResume from seeing a
        // change and refreshing a second time.
        binding.recommendationTip.setOnClickChangeListener(object : RecommendationTopTipView.OnClickChangeListener {
            override fun onSuccess() {
                RecommendationSwitch.setEnabled(true)
                mPersonalizeRecommendationEnabledLastValue = true
                refreshData()
                setRecommendationHintViewStatus()
            }
        })
    }

    private fun setRecommendationHintViewStatus() {
        LogUtils2.i(TAG, "setRecommendationHintViewStatus :: " + getPersonalizeRecommendationEnabled())
        // Shown only while personalization is off and mPageType is 0.
        binding.recommendationTip.visibility = if (!getPersonalizeRecommendationEnabled() && mPageType == 0) View.VISIBLE else View.GONE
    }

    private val mInitScrollState = false

    /**
     * 列表可见时上报可见房间的曝光
     */
    fun handleFirstVisibleItems() {
        // All three checks must pass: visible, shown, and with some area on screen. Otherwise no
        // exposure is reported.
        if (_binding?.roomList?.recyclerView?.visibility == View.VISIBLE &&
            _binding?.roomList?.recyclerView?.isShown == true &&
            _binding?.roomList?.recyclerView?.getGlobalVisibleRect(Rect()) == true
        ) {
            setSensorsViewIds(true)
        }
    }


    /**
     * 设置神策页面曝光参数
     */
    fun setSensorsViewIds(started: Boolean) {

        // The adapter is told the started state even when started is false and nothing else runs.
        mLiveVideosAdapter?.setStarted(started)
        if (started) {
            val firstVisibleItem = mManager?.findFirstVisibleItemPosition() ?: 0
            val lastVisibleItem = mManager?.findLastVisibleItemPosition() ?: 0
            // A negative position from either bound ends the check without reporting.
            if (firstVisibleItem < 0 || lastVisibleItem < 0) return
            // Old records are pruned before reporting, so a room that moved far since its last
            // report is counted again in this pass.
            filterLastExposeIds(firstVisibleItem, lastVisibleItem)
            filterVisibleItem(firstVisibleItem, lastVisibleItem) { index, videoRoom ->
                if (lastExposeIds.containsKey(videoRoom?.room_id).not()) {
                    LogUtils2.d(TAG, "setSensorsViewIds:: track index=$index,  id=${videoRoom?.room_id} ")
                    //房间曝光数据上报神策
                    if (mLiveVideosAdapter?.reportSensorsEvent(videoRoom, "曝光", "") == true)
                        // Recorded only when the adapter says the report went out; a room whose
                        // report returns false is tried again on the next check.
                        lastExposeIds[videoRoom?.room_id ?: ""] = index
                }
            }
        }
    }

    /**
     * 检查曝光记录, 位置跨度大于阈值时移除
     */
    private fun filterLastExposeIds(firstVisibleItem: Int, lastItem: Int) {
        // Rebuilt from scratch on every call, so it only ever holds rooms in the current range.
        visibleIds.clear()
        filterVisibleItem(firstVisibleItem, lastItem) { index, videoRoom ->
            visibleIds[videoRoom?.room_id ?: ""] = index
        }
        // Example: a room reported at index 3 that is now at index 14 has a step of 11, which is
        // above 8, so it is removed and reported again. At index 9 the step is 6, so it stays.
        for ((id, index) in visibleIds) {
            //如果包含了就计算，否则忽略
            if (lastExposeIds.containsKey(id)) {
                val preIndex = lastExposeIds[id] ?: 0
                val slideStep = Math.abs(preIndex - index)
                if (slideStep > STABLE) {
                    //移动过大, 移除重置计数
                    LogUtils2.d(TAG, "setSensorsViewIds:: 出现重复 preIndex=$preIndex, id=$id")
                    //一旦重复即移除
                    lastExposeIds.remove(id)
                }
            } else {
                // Removing a key that is not present changes nothing, so only the branch above has
                // an effect.
                lastExposeIds.remove(id)
            }
        }
    }

    /**
     * 可见 Item 对应房间下标计算, 每个 Item 两个房间
     * item=1 为 index = 2, item = 5 为 index=10
     */
    private fun filterVisibleItem(
        firstVisibleItem: Int,
        lastVisibleItem: Int,
        cb: (index: Int, videoRoom: VideoRoom?) -> Unit
    ) {
        (firstVisibleItem..lastVisibleItem).forEach { item ->
            val videoRoomItem = when {
                // Maps a row to a room-pair number. With the exclusive banner, row n maps to n-1.
                // In unvisible mode rows map one to one. Otherwise row 4 holds no rooms and rows
                // after it shift down by one. Example in normal mode: row 6 maps to 5, which gives
                // rooms 10 and 11.
                mIsShowExclusiveBanner && item >= 1 -> item - 1
                mIsUnvisibleVideo -> item
                item == 4 -> {
                    return@forEach
                }
                item > 4 -> {
                    item - 1
                }
                else -> item
            }
            // Rows that the layout manager returns no view for are skipped entirely.
            mManager?.findViewByPosition(item)?.apply {
                val rect = Rect()
                this.getGlobalVisibleRect(rect)
                // Rows that are hidden, not shown, or less than 8 dp tall on screen count as not
                // visible.
                if (visibility != View.VISIBLE || isShown.not() || (rect.bottom - rect.top < DensityUtils.dp2px(8F))) {
                    return@forEach
                }
                // Each row holds rooms 2n and 2n+1; an index past the list end or an empty room_id
                // is skipped.
                val firstRoomIndex = videoRoomItem * 2
                if (firstRoomIndex < mVideoRoomList.size && !StringUtils.isEmpty(mVideoRoomList[firstRoomIndex].room_id)) {
                    cb(firstRoomIndex, mVideoRoomList[firstRoomIndex])
                }
                val secondRoomIndex = videoRoomItem * 2 + 1
                if (secondRoomIndex < mVideoRoomList.size && !StringUtils.isEmpty(mVideoRoomList[secondRoomIndex].room_id)) {
                    cb(secondRoomIndex, mVideoRoomList[secondRoomIndex])
                }
            }
        }
    }

    /**
     * Sets up config and the presenter before any view work. Preload settings fall back to the
     * field defaults when the config or its preload block is missing.
     */
    override fun initDataAndView() {
        LogUtils2.i(TAG, "initDataAndView()  :: ")
        // Sets lazy loading on, so views are built later in lazyLoadDataAndView.
        mIsOpenLazyLoad = true
        binding.roomList.baseLayout.setBackgroundColor(Color.TRANSPARENT) // 去除白色背景
        currentMember = ExtCurrentMember.mine(requireContext())
        v3Configuration = ConfigHolder.getV3Configuration()
        mPresenter = VideoRoomListPresenter(this)
        isOpen = v3Configuration?.video_room_list_preload_config?.is_open ?: isOpen
        onceLoadPage = v3Configuration?.video_room_list_preload_config?.once_load_page ?: onceLoadPage
        preloadItemCount = v3Configuration?.video_room_list_preload_config?.preload_item_count ?: preloadItemCount
    }

    /**
     * Builds the views, then asks for banners once.
     */
    override fun lazyLoadDataAndView() {
        LogUtils2.i(TAG, "lazyLoadDataAndView()  :: ")
        initView()
        getMomentBanner()
    }

    /**
     * Runs the banner request (skipped when cached), tracks the screen if visible, and refreshes
     * if personalization changed. It then restores the preview and decides whether the list is
     * stale.
     */
    override fun onResume() {
        super.onResume()
        LogUtils2.i(TAG, "onResume")
        getMomentBanner()
        if (isVisibleToUser) SensorsTracker.trackScreen(content, false)
        if (getPersonalizeRecommendationEnabled() != mPersonalizeRecommendationEnabledLastValue) {
            refreshData()
            setRecommendationHintViewStatus()
            mPersonalizeRecommendationEnabledLastValue = getPersonalizeRecommendationEnabled()
        }

        // 显示已经稳定存在的视频
        showLiveVideo()
        val videoRoom = mVideoRoomList.getOrNull(0)
        //1. 接口返回时间判断
        val refreshInterval = videoRoom?.refresh_interval ?: 0L
        val interval = SystemClock.elapsedRealtime() - lastRequestTime
        // Example: refresh_interval 60 and 70,000 ms since the last request; 70,000 is more than
        // 60,000, so the list refreshes.
        val isServerInterval = refreshInterval > 0 && interval > refreshInterval * 1000
        //2. 本地时间判断
        val isLocalInterval = interval >= totalTime
        // lastRequestTime stays 0 until a request is sent, so nothing refreshes here before the
        // first load.
        if (lastRequestTime != 0L && (isServerInterval || isLocalInterval)) {
            refreshData()
        }
    }

    /**
     * 显示 视频
     */
    private fun showLiveVideo() {
        // The row range used here is the completely visible rows, a different pair of calls than
        // the exposure check uses.
        val firstVisibleItem = mManager?.findFirstCompletelyVisibleItemPosition() ?: 0
        val lastVisibleItem = mManager?.findLastCompletelyVisibleItemPosition() ?: 0
        LogUtils2.d(TAG, "showLiveVideo::  firstVisibleItem = $firstVisibleItem lastVisibleItem = $lastVisibleItem")

        // 上次播放的位置不在可见范围内时重新查找播放
        if (firstVisibleItem >= 0 && lastVisibleItem >= 0 && (firstVisibleItem > lastLiveVideoItem || lastLiveVideoItem > lastVisibleItem)) {
            var index = -1
            var videoRoomItem = -1
            for (i in firstVisibleItem..lastVisibleItem) {
                val videoRoomItem_ = when {
                    mIsUnvisibleVideo -> {
                        // This mapping differs from filterVisibleItem. In unvisible mode row 0 is
                        // skipped, and the banner shifts only in that mode. Otherwise row 4 is
                        // skipped and later rows shift down by one.
                        if (i == 0) continue else if (mIsShowExclusiveBanner) i - 1 else i
                    }
                    i == 4 -> {
                        continue
                    }
                    i > 4 -> {
                        i - 1
                    }
                    else -> {
                        i
                    }
                }
                LogUtils2.d(TAG, "showLiveVideo::  i = $i   videoRoomItem = $videoRoomItem_ ")

                val firstRoomIndex = videoRoomItem_ * 2
                val lastRoomIndex = firstRoomIndex + 1
                for (j in firstRoomIndex..lastRoomIndex) {
                    val playUrl = if (j in mVideoRoomList.indices) mVideoRoomList[j].recom_beautiful else null
                    // Skips rooms with no preview url, an empty url or "0", and rooms whose which
                    // field doesn't match the vendor constant compared here.
                    if (playUrl == null || StringUtils.isEmpty(playUrl) || playUrl == "0" || VideoVendor.AGORA.value != mVideoRoomList[j].which) {
                        continue
                    }
                    // The first playable room in scan order wins. The break here and the one below
                    // leave both loops.
                    index = j
                    videoRoomItem = i
                    break
                }
                if (index >= 0) {
                    break
                }
            }
            LogUtils2.d(TAG, "showLiveVideo::  realIndex = $index   realVideoRoomItem = $videoRoomItem ")
            if (index >= 0) {
                realPlayLiveVideo(videoRoomItem, index)
            }
        }
    }

    /**
     * item is the row position and index is the room index; index % 2 picks the left or right cell
     * of that row.
     */
    private fun realPlayLiveVideo(item: Int, index: Int) {
        LogUtils2.d(TAG, "showLiveVideo realPlayLiveVideo:: item = $item access_token =  ${mVideoRoomList[index].access_token} ")
        // A room without room_id, access_token or channel_id hides any preview and stops.
        if (index >= mVideoRoomList.size || StringUtils.isEmpty(mVideoRoomList[index].room_id) || StringUtils.isEmpty(mVideoRoomList[index].access_token) || StringUtils.isEmpty(
                mVideoRoomList[index].channel_id
            )
        ) {
            OutsideRoomVideoManager.hideLiveVideo()
            return
        }

        val itemView = mManager?.findViewByPosition(item)
        // Binds the row view to reach its two cells; a row with no view gives no cell and nothing
        // plays.
        val itemViewHolder = if (itemView == null) null else VideoItemBinding.bind(itemView)
        val videoRoomItemView = when (index % 2) {
            0 -> itemViewHolder?.leftItem
            1 -> itemViewHolder?.rightItem
            else -> null
        }
        LogUtils2.d(TAG, "showLiveVideo playLiveVideo:: item = $item   index = $index  itemView = $itemView ");
        // Any current preview is hidden first, so at most one plays at a time.
        OutsideRoomVideoManager.hideLiveVideo();
        // Plays only while resumed and the cell has a video container; lastLiveVideoItem is
        // updated only in that case.
        if (isResumed && videoRoomItemView != null) {
            videoRoomItemView.videoContainer?.let { parent ->
                lastLiveVideoItem = item
                val videoRoom = mVideoRoomList[index]
                val playUrl = videoRoom.recom_beautiful
                OutsideRoomVideoManager.showVideo(videoRoom, playUrl, parent) { state ->
                    if (OutsideRoomVideoManager.getStateRetry() == state) {//直播态曝光埋点
                        mLiveVideosAdapter?.markExposed(videoRoom.room_id)
                        mLiveVideosAdapter?.reportSensorsEvent(videoRoom, "曝光", "直播态")
                    }
                }
            }
        }
    }


    /**
     * No extra properties are sent with automatic screen tracking.
     */
    override fun getTrackProperties(): JSONObject? {
        return null
    }

    override fun onPause() {
        super.onPause()
        // Hides the preview on every pause; onResume calls showLiveVideo to bring it back.
        OutsideRoomVideoManager.hideLiveVideo(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens here and is undone in onDestroy. The sticky EventMainTab is
        // delivered as soon as registration happens.
        EventBusManager.register(this)
        // The timer starts with the fragment, before any view exists; timerRefreshList ignores
        // loops while not visible or resumed.
        setupTimer()
    }

    /**
     * Inflates only once; later calls return the same root.
     */
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        if (_binding == null) {
            _binding = FindLoveBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unregister(this)
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        LogUtils2.i(TAG, "setUserVisibleHint  isVisibleToUser = $isVisibleToUser")
        if (isVisibleToUser) { //切换刷新
            // Requests the current mPage with loading shown; the page is not reset here.
            apiGetVideoRooms(true)
        }
    }

    /**
     * 创建计时器
     */
    private fun setupTimer() {
        // Each loop start of the timer refreshes the list. totalTime is the loop length and
        // interval the tick length. It runs in lifecycleScope, so it is tied to the fragment
        // lifecycle.
        countDownTimer = CoroutineCountDownTimer.create2(
            totalTime = totalTime,
            interval = interval,
            listener = object : CoroutineCountDownTimer.Listener {
                override fun onCancel() {}

                override fun onError(error: String) {}

                override fun onLoopStart(currentLoop: Int, totalLoops: Int) {
                    timerRefreshList()
                }

                override fun onLoopFinish(currentLoop: Int, totalLoops: Int) {}

                override fun onTick(millisUntilFinished: Long, currentLoop: Int, totalLoops: Int) {}
            },
            scope = lifecycleScope
        )
        countDownTimer?.start()
    }

    /**
     * 计时器自动刷新
     */
    private fun timerRefreshList() {
        // Skipped unless the fragment is both visible and resumed.
        if (isVisibleToUser && isResumed) {
            mPage = defaultPage
            // Marked as a timer refresh so apiGetVideoRooms does not restart the timer that called
            // it.
            apiGetVideoRooms(isTimerRefresh = true)
        }
    }

    private fun apiGetVideoRooms(showPersonalLoading: Boolean = false, isTimerRefresh: Boolean = false) {
        // Cleared before the network check, so the next showLiveVideo searches again even when no
        // request is sent.
        lastLiveVideoItem = -1
        // Without network nothing is sent, the indicators end and lastRequestTime is left unchanged.
        if (!NetworkUtils.checkNetwork(context)) {
            if (_binding != null) setRefreshed()
            return
        }
        // In reception mode the all category is replaced by reception, and it stays so for later
        // requests.
        if (ReceptionModeHelper.isReceptionMode() && selectedTagCategory == "all") {
            selectedTagCategory = "reception"
        }
        lastRequestTime = SystemClock.elapsedRealtime()
        // First-page requests reset LiveRoomUtils and restart the timer unless the request came
        // from the timer.
        if (mPage == defaultPage) {
            LiveRoomUtils.instance.reset()
            // 定时器请求不重置
            if (!isTimerRefresh) countDownTimer?.restart()
        }
        // With preload on, the presenter is asked for onceLoadPage pages at once and answers
        // through loadVideoRoomsWithPreLoad.
        if (isOpen > 0) {
            mPresenter?.preloadVideoRooms(mPage, selectedTagCategory, onceLoadPage, showLoading = showPersonalLoading)
        } else {
            mPresenter?.loadVideoRoomList(mPage, selectedTagCategory, showLoading = showPersonalLoading)
        }
    }


    /**
     * Callback for the plain path. In review mode only the all and reception categories are
     * applied.
     */
    override fun loadVideoRooms(list: List<VideoRoom>?, category: String) {
        if (VestAppUtils.isInReview()) {
            if (category != "all" && category != "reception") {
                return
            }
        }
        // A first-page response replaces the list and clears both the dedup page and exposure
        // records.
        if (mPage == defaultPage) {
            mVideoRoomList.clear()
            mTempNoRepetitionList.clear()
            lastExposeIds.clear()
        }
        if (list != null) {
            val tempList = ArrayList(list)
            if (tempList.isNotEmpty()) {
                //2.列表数据去重
                tempList.removeAll(mTempNoRepetitionList)
            }
            mTempNoRepetitionList.clear()
            mTempNoRepetitionList.addAll(tempList)
            mLiveVideosAdapter?.setShowFooter(
                (selectedTagCategory == "all" || selectedTagCategory == "reception") && getShowVestBanner()
            )
            mLiveVideosAdapter?.setBannerShown(
                !mIsUnvisibleVideo && mIsTabVideoList
                        && tabModels.size > 0 && category == tabModels[0].category
            )
            mLiveVideosAdapter?.setUnvisibleMode(mIsUnvisibleVideo, mExclusiveUrl, mIsShowExclusiveBanner)
            mLiveVideosAdapter?.setCategory(category)
            // Later pages append and the first page replaces the list; both notify a full data
            // change.
            if (mPage != defaultPage) {
                if (tempList.isNotEmpty()) {
                    mVideoRoomList.addAll(tempList)
                    mLiveVideosAdapter?.notifyDataSetChanged()
                }
            } else {
                mVideoRoomList.addAll(tempList)
                mLiveVideosAdapter?.notifyDataSetChanged()
            }
            runOnMainThread(100L) {
                showLiveVideo()
            }

            // mPage advances only when a list arrived, so a null list leaves the next request on
            // the same page.
            mPage++
            LogUtils2.d(TAG, "apiGetVideoRooms:: page=$mPage, list_size=${mVideoRoomList.size}")
        }

        // The empty image follows the list size even when the response was null.
        mView?.findViewById<ImageView>(R.id.iv_empty_room)?.apply {
            this.visibility = if (mVideoRoomList.isNotEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Callback for the preload path. It does no dedup, and the presenter supplies the next page
     * number directly.
     */
    override fun loadVideoRoomsWithPreLoad(list: List<VideoRoom>, category: String, nextPage: Int) {
        if (VestAppUtils.isInReview()) {
            if (category != "all" && category != "reception") {
                return
            }
        }
        if (mPage == defaultPage) {
            mVideoRoomList.clear()
            lastExposeIds.clear()
        }
        if (list != null) {
            mLiveVideosAdapter?.setShowFooter(
                (selectedTagCategory == "all" || selectedTagCategory == "reception") && getShowVestBanner()
            )
            mLiveVideosAdapter?.setBannerShown(
                !mIsUnvisibleVideo && mIsTabVideoList
                        && tabModels.size > 0 && category == tabModels[0].category
            )
            mLiveVideosAdapter?.setUnvisibleMode(mIsUnvisibleVideo, mExclusiveUrl, mIsShowExclusiveBanner)
            mLiveVideosAdapter?.setCategory(category)
            mVideoRoomList.addAll(list)
            mLiveVideosAdapter?.notifyDataSetChanged()
            runOnMainThread(100L) {
                showLiveVideo()
            }
            // Example: a request for page 1 that loaded two pages returns nextPage 3, which the
            // next request uses.
            mPage = nextPage
            LogUtils2.d(TAG, "apiGetVideoRooms:: page=$mPage, list_size=${mVideoRoomList.size}")
        }

        mView?.findViewById<ImageView>(R.id.iv_empty_room)?.apply {
            this.visibility = if (mVideoRoomList.isNotEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Banners are ignored once the context is no longer valid.
     */
    override fun loadMomentBanner(list: List<BannerModel>) {
        if (!ContextUtils.isValid(mContext)) {
            return
        }
        mBannerModelList.clear()
        mBannerModelList.addAll(list)
        mLiveVideosAdapter?.setBannerList(mBannerModelList)
    }

    /**
     * Stops both refresh indicators and the loader whichever way the request ended.
     */
    override fun setRefreshed() {
        binding.roomList.refreshView.stopLoadMore()
        binding.roomList.refreshView.stopRefresh()
        binding.roomList.loading.hide()
    }

    override fun showLoading() {
        binding.roomList.loading.show()
    }

    /**
     * If tabs are not built yet, the position is kept and a loader shown; loadTabs applies it once
     * tabs exist.
     */
    fun selectTab(tab: Int) {
        LogUtils2.i(TAG, "selectTab() ::")
        if (tabAdapter == null) {
            showLoading()
            reselectPosition = tab
        } else {
            loadData(tab)
        }
    }

    /**
     * Highlights the tab. In review mode nothing else happens. Otherwise it resets paging for that
     * tab's category, where an out-of-range position gives an empty category, and updates the
     * screen name.
     */
    fun loadData(position: Int) {
        tabAdapter?.selectTab(position)
        tabs.TabIndexHelper.setCurrent(position)
        if (VestAppUtils.isInReview()) {
            return
        }
        val model = if (position in tabModels.indices) tabModels[position] else null
        selectedTagCategory = model?.category ?: ""
        LogUtils2.i(TAG, "onItemClick::selectedTagCategory=$selectedTagCategory")
        mPage = defaultPage
        // Requested before clearPreLoadSet and before the unvisible mode is set below, so the
        // adapter receives the new mode when the response arrives.
        apiGetVideoRooms(true)

        binding.roomList.recyclerView.clearPreLoadSet()

        if (model?.isExclusive == true) {
            //显示专属板块
            setVideoUnVisible(true)
        } else {
            //显示普通板块
            setVideoUnVisible(false)
        }
        //找对象tab切换tab埋点
        val currentContent = content
        // A null model gives a name ending in null.
        content = "找对象-${model?.name}"
        if (content != currentContent) {
            // The view-screen event fires only when the name changed; trackScreen below always
            // fires.
            SensorsDataAPI.sharedInstance().trackViewScreen(this)
        }
        SensorsTracker.setPageName("找对象", content)
        SensorsTracker.trackScreen(content, false)
    }

    private fun getMomentBanner() {
        // Skips the request once banners are cached.
        if (mBannerModelList.size > 0) {
            return
        }
        mPresenter?.loadMomentBanner()
    }

    /**
     * 个性化推荐是否开启
     * */
    private fun getPersonalizeRecommendationEnabled(): Boolean {
        return RecommendationSwitch.isEnabled()
    }

    /**
     * Missing tab config means no footer banner.
     */
    private fun getShowVestBanner(): Boolean {
        val liveTabConfig = VestAppUtils.getLiveTabConfig()
        return liveTabConfig?.showGuideBanner ?: false
    }

    /**
     * Rebuilds the tabs every time, but only requests rooms while visible. A pending position from
     * selectTab is applied instead, which requests that tab.
     */
    fun loadTabs(_tabs: List<FindTabBean>?) {
        initTabs(_tabs)
        LogUtils2.i(TAG, "loadTabs  isVisibleToUser = $isVisibleToUser")
        if (!isVisibleToUser) return
        // A queued selection sends the only request, for its tab, unless loadData loads nothing.
        if (reselectPosition == -1 || VestAppUtils.isInReview()) apiGetVideoRooms(true)
        if (reselectPosition != -1) {
            loadData(reselectPosition)
            binding.roomList.loading.hide()
            reselectPosition = -1
        }
    }

    /**
     * 初始化 Tabs
     */
    private fun initTabs(_tabs: List<FindTabBean>?) {
        // Tabs are rebuilt from the given list; a null list leaves no tabs. Each tab is marked
        // selected by matching the current category.
        tabModels.clear()
        _tabs?.forEach { tab ->
            tab.isSelected = tab.category == selectedTagCategory
            /**
             * 安心区修改展示名称
             */
            if (VestAppUtils.isVestBuild() && tab.category == "all") {
                // In vest builds the all tab takes its name from resources.
                tab.name = getString(R.string.find_tab_name_all)
            }
            tabModels.add(tab)
        }
        // A new adapter and listener are made on every call.
        tabAdapter = FindTabAdapter(requireContext(), tabModels).apply {
            setBackgroundResources(R.drawable.find_tab_selected_bg, R.drawable.find_tab_normal_bg)
        }
        binding.tabList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.tabList.adapter = tabAdapter
        // The tab bar is hidden when there are one or no tabs.
        binding.tabList.visibility = if (tabModels.size <= 1) View.GONE else View.VISIBLE

        tabAdapter?.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<FindTabBean> {
            override fun onItemClick(position: Int, itemData: FindTabBean) {
                loadData(position)
            }
        })
        LogUtils2.i(TAG, "initTabs()   ::")
    }

    /**
     * 设置是否是专属的房间
     */
    fun setVideoUnVisible(isUnvisible: Boolean) {
        // The mode is read by filterVisibleItem and showLiveVideo at once, but reaches the adapter
        // only on the next load callback.
        mIsUnvisibleVideo = isUnvisible
        val configuration = PreferenceUtils.getV3Configuration(mContext)
        v3Configuration = configuration
        // An empty url is used when no stored configuration exists.
        mExclusiveUrl = if (configuration == null) "" else configuration.private_experience_hint_url
        if (mIsUnvisibleVideo) {
            StringUtils.isEmpty(mExclusiveUrl)
        }
        // The banner flag is set to false whichever mode was chosen.
        mIsShowExclusiveBanner = false
    }

    /**
     * Includes the current tab name, so each tab counts as its own screen.
     */
    override fun getScreenUrl(): String = "${FindLoveFragment::class.java.canonicalName}#$content"

    /**
     * Tabs go to the primary store as JSON, not into the bundle; tab selection and mode flags go
     * into the bundle, and LiveRoomUtils persists its own state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        //1.tab缓存
        StorageManager.getPrimaryStore().putString(FIND_LOVE_TABS_BACKUP_KEY, JsonConverter.toJson(FindTabCache.getTabs()))
        outState.putString("selectTab", selectedTagCategory)
        outState.putBoolean("mIsUnvisibleVideo", mIsUnvisibleVideo)
        outState.putBoolean("mIsTabVideoList", mIsTabVideoList)
        outState.putBoolean("mIsShowExclusiveBanner", mIsShowExclusiveBanner)
        outState.putString("mExclusiveUrl", mExclusiveUrl)
        LiveRoomUtils.instance.persist()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Nothing is restored on a fresh start.
        if (savedInstanceState == null) return
        //1.恢复tabs
        val typeToken: Type = object : TypeToken<ArrayList<FindTabBean>>() {}.type


        // Reads the JSON written by onSaveInstanceState, using the same key.
        val json = PreferenceUtils.getString(context, FIND_LOVE_TABS_BACKUP_KEY, null)

        // The restored tabs also replace the global FindTabCache before the flags are read back.
        val tabs: ArrayList<FindTabBean>? = JsonConverter.fromJson<ArrayList<FindTabBean>>(json, typeToken)
        FindTabCache.setTabs(tabs)
        selectedTagCategory = savedInstanceState.getString("selectTab") ?: "all"
        mIsUnvisibleVideo = savedInstanceState.getBoolean("mIsUnvisibleVideo")
        mIsTabVideoList = savedInstanceState.getBoolean("mIsTabVideoList")
        mIsShowExclusiveBanner = savedInstanceState.getBoolean("mIsShowExclusiveBanner")
        mExclusiveUrl = savedInstanceState.getString("mExclusiveUrl")
        // Builds the tabs from the restored list without requesting rooms.
        initTabs(tabs)
    }

    /**
     * Sticky, so a tab event posted before registration in onCreate is still delivered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun selectTab(event: EventMainTab) {
        selectTab(event.index)
    }

    /**
     * Ignored without network or when the position is outside the current tabs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun relocateTab(event: RelocateTabEvent) {
        if (!NetworkUtils.checkNetwork(context)) return
        if (event.position < tabModels.size && event.position >= 0) {
            selectTab(event.position)
        }
    }
}
