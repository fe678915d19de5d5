/*
 * Shows one tag's rooms in a three-column grid, pages them in from FindFriendRoomPresenter, and
 * opens the tapped room through the matching router. initDataAndView reads the tag id and flags
 * from the arguments, builds the presenter and adapter, then asks for page one. The presenter
 * answers through loadVideoRooms, which replaces or appends the data and advances currentPage. A
 * tap reports a click event, then either enters ktv or chat rooms at once or asks LiveRouter for
 * the room state, and LiveStateCallback chooses between entering and removing the item. Exposure
 * events cover the visible range once on first display and again each time scrolling stops.
 */
package com.galtenix.live.findlove

import app.delegate.ActivityStateChecker
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.ext.getdotPage
import com.daltavia.ui.base.BaseFragment
import com.daltavia.ui.gift.widget.ItemSpaceDecoration
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.home.bean.FindFriendRoomBean
import com.daltavia.ui.live.audio.seven.bean.Room
import com.daltavia.ui.live.base.BaseLiveRoomActivity
import com.daltavia.ui.live.pk_live.bean.PkLiveRoom
import com.daltavia.ui.live.video.bean.VideoRoomExt
import com.daltavia.utils.LiveRouter
import com.daltavia.view.common.Loading
import com.daltavia.view.common.RefreshLayout
import common.DensityUtils
import live.floatview.DeviceUtils
import app.findfriend.FindFriendRoomAdapter
import app.findfriend.FindRoomListAdapter
import android.widget.LinearLayout
import liveenter.LiveEnterType
import liveenter.LiveEnterType.LiveEnterTypeTracker
import liveenter.LiveEnterType.LiveEnterTypeValue
import live.gift.scene.LiveRoomRouter
import logger.Logger2
import me.daltavia.R
import app.home.presenter.FindFriendRoomPresenter
import app.home.presenter.FindFriendRoomView
import live.group.ktv.BaseRecyclerAdapter
import zj.SensorsTracker
import util.StringUtils

class MiYouVestFindFriendTabFragment : BaseFragment(),
    FindFriendRoomView {
    private val TAG = MiYouVestFindFriendTabFragment::class.java.simpleName
    /**
     * Set after the first exposure report and never reset, so handleFirstVisibleItems reports only
     * once, on the first scroll callback that finds the list on screen.
     */
    private var initScrollState = false
    private var mPresenter: FindFriendRoomPresenter? = null
    /**
     * Rewritten on every item tap before routing, so gotoLive passes the label of the last tap
     * rather than the default OTHER value.
     */
    var liveEnterRoomType: String = LiveEnterTypeValue.OTHER.value

    private var mMakeFriendShow = false

    private var mSyriVelShow = false
    internal var syriVelAdapter: BaseRecyclerAdapter<FindFriendRoomBean>? = null
    /**
     * Chooses the data requested from the presenter, the adapter type, the background and the
     * turn-from value; it is empty when the argument is missing.
     */
    private var syriVelTagId: String = ""
    /**
     * Next page to request, where 1 means the response replaces the list. It advances only when a
     * response carries items, so an empty page is requested again on the next load-more.
     */
    private var currentPage: Int = 1
    /**
     * Set from outside and consumed by onResume, which scrolls to the top and reloads once, then
     * clears it.
     */
    private var isNeedRefresh = false
    private var currentTabName: String? = null

    override fun initDataAndView() {
        // Missing arguments fall back to empty strings and false, so an instance created without
        // arguments loads with an empty tag id.
        syriVelTagId = arguments?.getString("small_team_tag_id") ?: ""
        currentTabName = arguments?.getString("small_team_tag_name") ?: ""
        mSyriVelShow = arguments?.getBoolean("show_syrivel") ?: false
        mMakeFriendShow = arguments?.getBoolean("show_makefriend") ?: false
        mPresenter = FindFriendRoomPresenter(this)
        // Both flags reach the presenter before the first fetch made at the end of this method.
        mPresenter?.setRefreshing(mSyriVelShow)
        mPresenter?.setPreloading(mMakeFriendShow)
        // The three main tags get a transparent container; any other tag, including an empty id,
        // gets the tag background drawable on the root view.
        if (syriVelTagId == "all" || syriVelTagId == "makefriend_openly" || syriVelTagId == "good_voice") {
            mView?.findViewById<View>(R.id.bgContainer)?.setBackgroundColor(Color.TRANSPARENT)
        } else {
            mView?.background = ContextCompat.getDrawable(
                requireContext(), R.drawable.bg_small_team_tag
            )
        }
        // The adapter must exist before the first fetch, because loadVideoRooms writes into
        // syriVelAdapter.
        initRecyclerView()
        getDataFromService(true)
    }

    override fun loadVideoRooms(
        members: ArrayList<FindFriendRoomBean>?,
        category: String
    ) {
        // Both indicators are cleared on every response, including a null list.
        mView?.findViewById<Loading>(R.id.resId_loading_view)?.hide()
        mView?.findViewById<RefreshLayout>(R.id.refreshLayout)?.stopRefreshAndLoadMore()
        members?.let {
            // Page 1 replaces the data, whether it comes from initDataAndView or refreshData, and
            // later pages append. For example, page 1 returns 20 items, so currentPage becomes 2;
            // a load-more that returns 0 items leaves the list unchanged and currentPage stays at
            // 2.
            if (currentPage == 1) {
                syriVelAdapter?.setData(members, false)
            } else {
                syriVelAdapter?.addData(members)
            }
            if (members.isNotEmpty()) {
                currentPage++
            }
        }
        // The empty view follows the adapter's whole list, not this response, so an empty later
        // page keeps the existing items visible.
        mView?.findViewById<LinearLayout>(R.id.emptyLayout)?.visibility =
            if (syriVelAdapter?.dataList.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    private fun initRecyclerView() {
        (mView?.findViewById<RecyclerView>(R.id.viewId_find_friend_tab_recycler_view)?.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
            DensityUtils.dpToPx(12), 0, DensityUtils.dpToPx(12), 0
        )
        // 刷新设备宽度
        DeviceUtils.refreshScreenSize(context)
        // Three columns; changeSpanCount sets the same count again after a configuration change.
        mView?.findViewById<RecyclerView>(R.id.viewId_find_friend_tab_recycler_view)?.layoutManager =
            GridLayoutManager(mContext, 3)
        val spacing = DensityUtils.dpToPx(2.5)
        mView?.findViewById<RecyclerView>(R.id.viewId_find_friend_tab_recycler_view)?.addItemDecoration(
            ItemSpaceDecoration(spacing)
        )
        // With no item animator, removals and inserts redraw without animation.
        mView?.findViewById<RecyclerView>(R.id.viewId_find_friend_tab_recycler_view)?.itemAnimator = null
        // Same three tags as the background check in initDataAndView; the adapters receive this
        // flag.
        val isMainTag =
            syriVelTagId == "all" || syriVelTagId == "makefriend_openly" || syriVelTagId == "good_voice"
        // ktv, chat, good_voice and cp_room use FindRoomListAdapter, and every other tag,
        // including all and makefriend_openly, uses FindFriendRoomAdapter. Both start empty.
        syriVelAdapter = when (syriVelTagId) {
            "ktv", "chat", "good_voice", "cp_room" -> {
                FindRoomListAdapter(
                    requireContext(),
                    ArrayList(),
                    isMainTag
                )
            }

            else -> {
                FindFriendRoomAdapter(
                    requireContext(),
                    ArrayList(),
                    isMainTag
                )
            }
        }
        mView?.findViewById<RecyclerView>(R.id.viewId_find_friend_tab_recycler_view)
            ?.adapter = syriVelAdapter
        syriVelAdapter?.setOnItemClickListener(object :
            BaseRecyclerAdapter.OnItemClickListener<FindFriendRoomBean> {
            override fun onItemClick(position: Int, bean: FindFriendRoomBean?) {
                sensorLive(bean)
                // Only the one tab-name literal checked here passes through unchanged; any other
                // tab name is replaced by the fixed fallback, so the entry label has only two
                // possible suffixes.
                val trackerParams =
                    if (currentTabName == "推荐") currentTabName else "其他"
                liveEnterRoomType = "找对象-聚会脱单-$trackerParams"
                // ktv 和聊天，不用检查房间状态
                if (syriVelTagId == "ktv" || syriVelTagId == "chat") {
                    gotoLive(bean)
                } else {
                    // Other tags first ask LiveRouter for the host's state; LiveStateCallback then
                    // enters the room or removes it from the list.
                    LiveRouter.checkLiveState(bean?.member?.id, LiveStateCallback(this@MiYouVestFindFriendTabFragment, bean))
                }
            }
        })

        mView?.findViewById<RefreshLayout>(R.id.refreshLayout)
            ?.setOnRefreshListener(object :
                RefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    // Resets to page 1 so the response replaces the list.
                    refreshData()
                }

                override fun onLoadMore() {
                    // Loads the page held in currentPage without showing the loading view.
                    getDataFromService(false)
                }
            })
        mView?.findViewById<RecyclerView>(R.id.viewId_find_friend_tab_recycler_view)?.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Runs on every scroll delta, but initScrollState limits it to one report.
                    handleFirstVisibleItems()
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Exposure is reported only when scrolling settles, for the range visible
                        // at that moment.
                        handleVisibleItems()
                    }
                    // The scroll state reaches MainActivity, when one is found, on every state
                    // change, not only on idle.
                    val activity: MainActivity? =
                        ActivityStateChecker.findActivity(MainActivity::class.java)
                    activity?.showMiniBlindDateMomentView(newState)
                }
            }
        )
    }

    /**
     * Refreshes the cached screen size and reapplies three columns; the layout manager must
     * already be the GridLayoutManager set in initRecyclerView.
     */
    private fun changeSpanCount() {
        // 刷新设备宽度
        DeviceUtils.refreshScreenSize(context)
        (mView?.findViewById<RecyclerView>(R.id.viewId_find_friend_tab_recycler_view)?.layoutManager as GridLayoutManager).spanCount = 3
    }

    /**
     * 列表首次可见时上报一次曝光
     */
    private fun handleFirstVisibleItems() {
        // Returns while the list is missing, hidden, not shown in the hierarchy, or off screen, so
        // a tab that is not on display sends no exposure.
        if (mView?.findViewById<RecyclerView>(R.id.viewId_find_friend_tab_recycler_view) == null || mView?.findViewById<RecyclerView>(R.id.viewId_find_friend_tab_recycler_view)?.visibility != View.VISIBLE
                || mView?.findViewById<RecyclerView>(R.id.viewId_find_friend_tab_recycler_view)?.isShown == false
                || mView?.findViewById<RecyclerView>(R.id.viewId_find_friend_tab_recycler_view)?.getGlobalVisibleRect(Rect()) == false
        ) {
            return
        }
        if (!initScrollState) {
            handleVisibleItems()
            initScrollState = true
        }
    }

    /**
     * 神策曝光
     */
    private fun handleVisibleItems() {
        setSensorsViewIds(true)
    }

    /**
     * needDialog only controls the loading view; the page number always comes from currentPage.
     */
    private fun getDataFromService(needDialog: Boolean = false) {
        if (needDialog) {
            mView?.findViewById<Loading>(R.id.resId_loading_view)?.show()
        }
        mPresenter?.fetchVideoRooms(currentPage, syriVelTagId)
    }

    /**
     * Called by the pull-to-refresh gesture and by onResume.
     */
    fun refreshData() {
        currentPage = 1
        getDataFromService(false)
    }

    /**
     * The checks run in a fixed order: audio type first (PK or plain audio), then PK video, then
     * makefriend-many, then plain video. A bean that matches none of them does nothing. Each
     * branch that routes also records the CUPID_TAB entry type.
     */
    internal fun gotoLive(roomData: FindFriendRoomBean?) {
        roomData?.let {
            if (roomData.isAudioType()) {
                //  判断是audio直播间还是PK直播间
                if (roomData.isPk()) {
                    LiveRoomRouter.openRoom(
                        context,
                        PkLiveRoom().apply {
                            room_id = roomData.room_id
                        },
                        VideoRoomExt.build(liveEnterRoomType)
                            .setPkRoomType(roomData.room_type)
                            .setRecomId(roomData.recom_id)
                            .from(getTurnFrom()),
                    )
                    LiveEnterTypeTracker.track(LiveEnterTypeValue.CUPID_TAB.value)
                } else {
                    // isSelf is true when the room's member id equals the current user's, which
                    // also holds when both are null.
                    val currentMemberId = roomData.member?.member_id
                    val selfId = ExtCurrentMember.mine(mContext).member_id
                    val isSelf = currentMemberId == selfId
                    LiveRouter.openAudioRoom(
                        mContext,
                        roomData.room_id,
                        isSelf,
                        null,
                        null,
                        roomData.recom_id,
                        null
                    )
                    LiveEnterTypeTracker.track(LiveEnterTypeValue.CUPID_TAB.value)
                }
            } else if (roomData.isPkVideo()) {
                LiveRoomRouter.openRoom(
                    context,
                    PkLiveRoom().apply {
                        room_id = roomData.room_id
                    },
                    VideoRoomExt.build(liveEnterRoomType)
                        .setPkRoomType(roomData.room_type)
                        .setRecomId(roomData.recom_id)
                        .setExpId(roomData.expId)
                        .from(getTurnFrom()),
                )
                LiveEnterTypeTracker.track(LiveEnterTypeValue.CUPID_TAB.value)
            } else if (roomData.isMakeFriendMany()) {
                // Only the room id, record id and recommendation id are copied into the Room.
                // Nothing is entered when context is null, but the entry type is still tracked.
                val mRoom = Room()
                mRoom.apply {
                    this.room_id = roomData.room_id
                    this.seven_angel_record_id = roomData.seven_angel_record_id
                    this.recom_id = roomData.recom_id
                }
                context?.let {
                    LiveRoomRouter.openRoom(
                        it,
                        mRoom,
                        VideoRoomExt.build(liveEnterRoomType).from(getTurnFrom())
                    )
                }
                LiveEnterTypeTracker.track(LiveEnterTypeValue.CUPID_TAB.value)
            } else if (roomData.isVideoRoom()) {
                roomData.let {
                    val ext = VideoRoomExt.build(liveEnterRoomType)
                        .setFromType("找对象页面")
                        .setFromSource(3)
                        .setRecomId(it.recom_id)
                        .setExpId(it.expId)
                        .from(getTurnFrom())
                    LiveRouter.openVideoRoom(
                        context,
                        it.room_id,
                        ext
                    )
                }
                LiveEnterType.LiveEnterTypeTracker.track(LiveEnterType.LiveEnterTypeValue.CUPID_TAB.value)
            }
        }
    }

    /**
     * Removes only the first entry with a matching room id and then returns from removeItem, so
     * iteration stops right after the list changes. Later positions are rebound: with 10 items and
     * a match at index 3, that item is removed and the range (3, 6) is refreshed. A null roomId
     * matches an entry whose room_id is null.
     */
    internal fun removeItem(adapter: BaseRecyclerAdapter<FindFriendRoomBean>, roomId: String?) {
        adapter.dataList?.forEachIndexed { index, bean ->
            if (bean.room_id == roomId) {
                adapter.dataList?.removeAt(index)
                adapter.notifyItemRemoved(index)
                adapter.notifyItemRangeChanged(index, (adapter.dataList?.size ?: 0) - index)
                return
            }
        }
    }

    /**
     * Only the all tag passes the default turn-from value; every other tag passes an empty string.
     */
    private fun getTurnFrom(): String {
        return if (syriVelTagId == "all") BaseLiveRoomActivity.defaultTurnFrom() else ""
    }

    /**
     * Every recognised room type reports a click. For PK video, makefriend-many and video rooms
     * the entry type is also tracked here, and gotoLive tracks it again when it routes.
     */
    private fun sensorLive(bean: FindFriendRoomBean?) {
        if (bean?.isAudioType() == true) {
            if (bean.isPk()) {
                sensorsEventReport(bean, "点击")
            } else {
                sensorsEventReport(bean, "点击")
            }
        } else if (bean?.isPkVideo() == true) {
            sensorsEventReport(bean, "点击")
            LiveEnterTypeTracker.track(LiveEnterTypeValue.CUPID_TAB.value)
        } else if (bean?.isMakeFriendMany() == true) {
            sensorsEventReport(bean, "点击")
            LiveEnterTypeTracker.track(LiveEnterTypeValue.CUPID_TAB.value)
        } else if (bean?.isVideoRoom() == true) {
            sensorsEventReport(bean, "点击")
            LiveEnterTypeTracker.track(LiveEnterTypeValue.CUPID_TAB.value)
        }
    }

    /**
     * pageName stays empty for a null room or an unlisted category; the two getdotPage cases
     * derive the name from the room itself.
     */
    private fun sensorsEventReport(room: FindFriendRoomBean?, operationType: String) {
        var pageName: String? = ""
        when (room?.category) {
            "makefriend_openly" -> pageName = "视频PK单人直播间"
            "good_voice" -> pageName = "语音PK单人直播间"
            "makefriend_many" -> pageName = room.getdotPage()
            "video_hall" -> pageName = "视频演播室"
            "video_room" -> pageName = room.getdotPage()
            "ktv" -> pageName = "小队KTV"
            "chat" -> pageName = "小队语聊"
            "cp_room" -> pageName = "贴贴语音直播间"
        }
        // The sixth argument is always an empty string, and the title comes from sensorsTitle.
        SensorsTracker.trackEvent(
            operationType,
            pageName,
            room?.cupid_id,
            room?.online_num,
            room?.room_id,
            "",
            room?.recom_id,
            sensorsTitle,
            room?.member?.id,
            room?.guest_list
        )
    }

    /**
     * Built again on each read from the resource string and the current tab name.
     */
    val sensorsTitle: String
        get() = context?.getString(R.string.video_room_match_friend) + "-" + currentTabName

    fun setIsNeedRefresh(isNeedRefresh: Boolean) {
        this.isNeedRefresh = isNeedRefresh
    }

    /**
     * The flag is cleared only after the reload has been requested, so each setIsNeedRefresh(true)
     * causes a single reload.
     */
    override fun onResume() {
        super.onResume()
        if (isNeedRefresh) {
            mView?.findViewById<RecyclerView>(R.id.viewId_find_friend_tab_recycler_view)?.scrollToPosition(0)
            refreshData()
            isNeedRefresh = false
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 旋转屏时候也要适配
        Logger2.i(TAG, "onConfigurationChanged :: ")
        changeSpanCount()
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.fragment_find_friend_tab, container, false)
    }

    /**
     * Does nothing unless isStart is true. It reports exposure for each position from the first to
     * the last visible one that has a non-empty room id, and it stops at the end of the adapter
     * data. For example, with positions 3..8 visible and 6 items, positions 3, 4 and 5 are
     * reported.
     */
    fun setSensorsViewIds(isStart: Boolean = false) {
        if (!isStart) return
        var first: Int =
            (mView?.findViewById<RecyclerView>(R.id.viewId_find_friend_tab_recycler_view)?.layoutManager as? GridLayoutManager)?.findFirstVisibleItemPosition()
                ?: -1
        val last: Int =
            (mView?.findViewById<RecyclerView>(R.id.viewId_find_friend_tab_recycler_view)?.layoutManager as? GridLayoutManager)?.findLastVisibleItemPosition()
                ?: -1
        // A value of -1 from the layout manager means nothing is laid out, so no events are sent.
        if (first >= 0 && last >= 0 && first <= last) {
            while (first < (syriVelAdapter?.dataList?.size ?: 0)) {
                if (!StringUtils.isEmpty(syriVelAdapter?.dataList?.get(first)?.room_id)) {
                    val avBean = syriVelAdapter?.dataList?.get(first)
                    sensorsEventReport(avBean, "曝光")
                }
                if (first == last) break
                first++
            }
        }
    }
}
