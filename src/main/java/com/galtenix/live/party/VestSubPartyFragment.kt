/*
 * Shows one party-room tab as a grid of live rooms, pages them in through FindFriendRoomPresenter
 * and opens the room the user taps. initDataAndView reads the tab arguments, builds the grid and
 * adapter, then asks the presenter for page 1. The presenter answers through loadVideoRooms, which
 * replaces or appends data and advances currentPage. A tap first reports a click through
 * sensorLive. It then goes straight to gotoLive, or, for tabs other than "ktv" and "chat", through
 * LiveRouter.checkLiveState with a LiveCheckCallback. When scrolling settles, and on the first
 * visible layout, exposure events are reported for the rooms on screen.
 */
package com.galtenix.live.party

import app.delegate.ActivityStateChecker
import app.findfriend.AvatarOnlyRoomItem
import app.findfriend.BaseRoomItem
import app.findfriend.CategoryRoomAdapter
import app.findfriend.ColoredSvgaRoomItem
import app.findfriend.FindFriendRoomStatusAdapter
import app.findfriend.LiveStatusAdapter
import app.findfriend.PlainAvatarRoomItem
import app.findfriend.WreathRoomItem
import app.home.presenter.FindFriendRoomPresenter
import app.home.presenter.FindFriendRoomView
import android.content.res.Configuration
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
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
import com.daltavia.utils.VestAppUtils
import com.daltavia.utils.LiveRouter
import com.daltavia.view.common.Loading
import com.daltavia.view.common.RefreshLayout
import liveenter.LiveEnterType
import live.floatview.DeviceUtils
import live.group.ktv.BaseRecyclerAdapter
import live.gift.scene.LiveRoomRouter
import util.StringUtils
import common.DensityUtils
import me.daltavia.R
import logger.Logger2
import zj.SensorsTracker

class VestSubPartyFragment : BaseFragment(), FindFriendRoomView {
    private val TAG = VestSubPartyFragment::class.java.simpleName

    private var mPresenter: FindFriendRoomPresenter? = null
    /**
     * Next page to request, where 1 means the next load replaces the list. It advances only when a
     * non-empty page arrives, so after an empty page the next load-more asks for the same page
     * again.
     */
    private var currentPage = 1
    /**
     * Tab id from the arguments. The tabs "all", "makefriend_openly" and "good_voice" turn on the
     * adapter show flag and the transparent background. "all" alone forwards a turn-from value,
     * and "ktv" and "chat" skip the live-state check.
     */
    private var syriVelTagId: String = ""
    private var currentTabName: String? = null
    /**
     * Set from outside through setIsNeedRefresh and used up once in onResume.
     */
    private var isNeedRefresh: Boolean = false // 是否需要手动刷新
    /**
     * Keeps handleFirstVisibleItems to a single exposure report for the life of this fragment
     * instance.
     */
    private var initScrollState = false

    /**
     * Copied into the presenter's isRefreshing flag in initDataAndView.
     */
    private var mSyriVelShow: Boolean = false
    /**
     * Copied into the presenter's isPreloading flag in initDataAndView.
     */
    private var mMakeFriendShow: Boolean = false

    /**
     * Created in initRecyclerView. LiveCheckCallback reads it to drop rooms that are not live.
     */
    internal var syriVelAdapter: BaseRecyclerAdapter<FindFriendRoomBean>? = null

    /**
     * Entry-type label passed to VideoRoomExt.build. It is overwritten on every item click, before
     * the room is opened.
     */
    var liveEnterRoomType = LiveEnterType.LiveEnterTypeValue.OTHER.value

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger2.info(TAG, "onConfigurationChanged :: ")
        changeSpanCount()
    }

    /**
     * Runs on configuration change and needs initRecyclerView to have installed the
     * GridLayoutManager first. It picks the same column count as initRecyclerView.
     */
    private fun changeSpanCount() {
        val spanCount =
            if (DeviceUtils.isPad(context)) 3 else if (VestAppUtils.isShunbanApp() && !VestAppUtils.isOppoMarket() || VestAppUtils.isYuanhuaApp() || VestAppUtils.isYouyuApp()) 1 else 2
        val gridLayoutManager = mView?.findViewById<RecyclerView>(R.id.viewId2131366594)?.layoutManager
        (gridLayoutManager as GridLayoutManager).spanCount = spanCount
    }

    /**
     * Shows the loading view only when asked, which is the first load, then requests currentPage
     * for the current tab. The result arrives later in loadVideoRooms, which hides the loading
     * view.
     */
    private fun getDataFromService(isShow: Boolean = false) {
        if (isShow) mView?.findViewById<Loading>(R.id.resId2131365765)?.show()

        mPresenter?.fetchVideoRooms(currentPage, syriVelTagId)

    }

    /**
     * Only the "all" tab forwards the shared turn-from value from BaseLiveRoomActivity; every
     * other tab passes an empty string.
     */
    private fun getTurnFrom(): String {
        return if (syriVelTagId == "all") BaseLiveRoomActivity.getTurnFrom() else ""
    }

    /**
     * Routes by room type in fixed priority. Audio rooms come first: PK rooms open through
     * LiveRoomRouter with a PkLiveRoom, others through LiveRouter.openAudioRoom. PK video,
     * multi-person make-friend and plain video rooms follow in that order. A null item, or one
     * that matches no type, opens nothing, and each route that opens also records the CUPID_TAB
     * entry type.
     */
    internal fun gotoLive(itemData: FindFriendRoomBean?) {
        if (itemData?.isAudioType() == true) {
            if (itemData?.isPk() == true) {
                val room = PkLiveRoom()
                room.room_id = itemData?.room_id
                LiveRoomRouter.openRoom(
                    this.context,
                    room, VideoRoomExt.build(liveEnterRoomType).setPkRoomType(itemData?.room_type).setRecomId(itemData?.recom_id).from(getTurnFrom())
                )

                LiveEnterType.LiveEnterTypeTracker.track(LiveEnterType.LiveEnterTypeValue.CUPID_TAB.value)

            } else {
                // Tells the audio route whether the room's member is the signed-in member.
                val selfJoin = itemData?.member?.member_id == ExtCurrentMember.mine(mContext).member_id
                LiveRouter.openAudioRoom(mContext, itemData?.room_id, selfJoin, null, null, itemData?.recom_id, null)
                LiveEnterType.LiveEnterTypeTracker.track(LiveEnterType.LiveEnterTypeValue.CUPID_TAB.value)

            }
        } else if (itemData?.isPkVideo() == true) {
            val room = PkLiveRoom()
            room.room_id = itemData.room_id
            LiveRoomRouter.openRoom(
                this.context,
                room,
                VideoRoomExt.build(liveEnterRoomType).setPkRoomType(itemData?.room_type).setRecomId(itemData?.recom_id).setExpId(itemData?.expId).from(getTurnFrom())
            )
            LiveEnterType.LiveEnterTypeTracker.track(LiveEnterType.LiveEnterTypeValue.CUPID_TAB.value)

        } else if (itemData?.isMakeFriendMany() == true) {
            val room = Room()
            room.room_id = itemData.room_id
            room.seven_angel_record_id = itemData.seven_angel_record_id
            room.recom_id = itemData.recom_id
            // This is the only branch that skips opening when the fragment has no context.
            context?.let {
                LiveRoomRouter.openRoom(
                    it,
                    room, VideoRoomExt.build(liveEnterRoomType).from(getTurnFrom())
                )

            }
            LiveEnterType.LiveEnterTypeTracker.track(LiveEnterType.LiveEnterTypeValue.CUPID_TAB.value)
        } else if (itemData?.isVideoRoom() == true) {
            val videoRoomExt = VideoRoomExt.build(liveEnterRoomType).setFromType("找对象页面").setFromSource(3)
                .setRecomId(itemData?.recom_id).setExpId(itemData?.expId).from(getTurnFrom())
            LiveRouter.openVideoRoom(this.context, itemData?.room_id,
                videoRoomExt
            )
            LiveEnterType.LiveEnterTypeTracker.track(LiveEnterType.LiveEnterTypeValue.CUPID_TAB.value)
        }
    }


    // 列表首次可见时，上报可见 Item 曝光
    private fun handleFirstVisibleItems() {
        mView?.findViewById<RecyclerView>(R.id.viewId2131366594)?.let {
            // onScrolled also fires after layout passes, so these visibility checks stop the first
            // exposure report from running while the grid is hidden.
            if (it.visibility == View.VISIBLE && it.isShown && it.getGlobalVisibleRect(Rect())) {
                if (!initScrollState) {
                    handleVisibleItems()
                    initScrollState = true
                }
            }
        }
    }

    private fun handleVisibleItems() {
        setSensorsViewIds(true)
    }

    /**
     * Sets up the grid once per view: margins, column count, spacing, adapter choice, click
     * handling, scroll-based exposure reporting, and pull-to-refresh with load-more.
     */
    private fun initRecyclerView() {
        val layoutParams = mView?.findViewById<RecyclerView>(R.id.viewId2131366594)?.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.setMargins(DensityUtils.dp(12), 0, DensityUtils.dp(12), 0)
        }
        // Column count is 3 on a pad, 1 when certain AppConfig app flags are set, and 2 otherwise.
        val spanCount =
            if (DeviceUtils.isPad(context)) 3 else if (VestAppUtils.isShunbanApp() && !VestAppUtils.isOppoMarket() || VestAppUtils.isYuanhuaApp() || VestAppUtils.isYouyuApp()) 1 else 2
        mView?.findViewById<RecyclerView>(R.id.viewId2131366594)?.layoutManager = GridLayoutManager(mContext, spanCount)
        val decoration = DensityUtils.dp(2.5)
        mView?.findViewById<RecyclerView>(R.id.viewId2131366594)?.addItemDecoration(ItemSpaceDecoration(decoration))

        // With no item animator, notifyItemRemoved in removeItem updates the grid without
        // animation.
        mView?.findViewById<RecyclerView>(R.id.viewId2131366594)?.itemAnimator = null

        // show goes to every adapter variant. It is true for the same three tabs that get a
        // transparent background in initDataAndView.
        val show = (syriVelTagId == "all" || syriVelTagId == "makefriend_openly"
                || syriVelTagId == "good_voice")

        // Exactly one adapter type is chosen, and the first matching AppConfig flag wins. All
        // variants are BaseRecyclerAdapter<FindFriendRoomBean>, so the rest of the fragment does
        // not depend on which one is used.
        syriVelAdapter = when {
            VestAppUtils.isGuyouApp() -> FindFriendRoomStatusAdapter(
                requireContext(),
                ArrayList(),
                show
            )
            VestAppUtils.isSihuaApp() -> WreathRoomItem(requireContext(), ArrayList(), show)
            VestAppUtils.isShujianApp() -> LiveStatusAdapter(requireContext(), ArrayList(), show)
            VestAppUtils.isXianbanApp() -> ColoredSvgaRoomItem(requireContext(), ArrayList(), show)
            VestAppUtils.isShunbanApp() || VestAppUtils.isYuanhuaApp() -> BaseRoomItem(requireContext(), ArrayList(), show)
            VestAppUtils.isYouxianApp() -> AvatarOnlyRoomItem(requireContext(), ArrayList(), show)
            VestAppUtils.isYouyuApp() -> PlainAvatarRoomItem(requireContext(), ArrayList(), show)
            else -> CategoryRoomAdapter(requireContext(), ArrayList(), show)
        }
        mView?.findViewById<RecyclerView>(R.id.viewId2131366594)?.adapter = syriVelAdapter
        syriVelAdapter?.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<FindFriendRoomBean> {
            override fun onItemClick(position: Int, itemData: FindFriendRoomBean?) {

                sensorLive(itemData)

                // Only a tab named "推荐" keeps its name in the entry label, and any other tab
                // becomes "其他". For example, tab "推荐" gives "找对象-聚会脱单-推荐".
                var turnFrom = if (currentTabName == "推荐") currentTabName else "其他"
                liveEnterRoomType = "找对象-聚会脱单-$turnFrom"

                // Outside "ktv" and "chat", the room's live state is checked first, and
                // LiveCheckCallback then either calls gotoLive or removes the item. Those two tabs
                // open the room directly.
                if (syriVelTagId != "ktv" && syriVelTagId != "chat") {
                    LiveRouter.checkLiveState(itemData?.member?.id,
                        LiveCheckCallback(this@VestSubPartyFragment, itemData)
                    )
                } else {
                    gotoLive(itemData)
                }
            }

        })

        mView?.findViewById<RecyclerView>(R.id.viewId2131366594)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Exposure is reported each time scrolling settles, covering whichever rows are
                // now on screen.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    handleVisibleItems()
                }
                // Every scroll state is forwarded to MainActivity when one is found.
                ActivityStateChecker.findActivity(MainActivity::class.java)?.showMiniBlindDateMomentView(newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                handleFirstVisibleItems()

            }
        })
        // Load-more requests currentPage as it stands, while refresh first resets it to 1.
        mView?.findViewById<RefreshLayout>(R.id.refresh_layout)?.setOnRefreshListener(object : RefreshLayout.OnRefreshListener {
            override fun onLoadMore() {
                getDataFromService()
            }

            override fun onRefresh() {
                refreshData()
            }
        })
    }

    /**
     * Removes the first item whose room_id matches, then returns at once so forEachIndexed never
     * keeps walking the shortened list. notifyItemRangeChanged covers the shifted tail. For
     * example, removing index 2 of 6 leaves 5 items and rebinds indices 2 to 4. A null list or no
     * match does nothing.
     */
    internal fun removeItem(adapter: BaseRecyclerAdapter<FindFriendRoomBean>, roomId: String?) {
        adapter.data?.let {
            it.forEachIndexed { index, item ->
                if (item.room_id == roomId) {
                    adapter.data?.removeAt(index)
                    adapter.notifyItemRemoved(index)
                    adapter.notifyItemRangeChanged(index, (adapter.data?.size ?: 0) - index)
                    return
                }
            }
        }
    }

    /**
     * Every recognised room type reports a click event. The non-audio types also record the
     * CUPID_TAB entry type here.
     */
    private fun sensorLive(itemData: FindFriendRoomBean?) {
        if (itemData?.isAudioType() == true) {
            if (itemData?.isPk() == true) {
                sensorsEventReport(itemData, "点击")
            } else {
                sensorsEventReport(itemData, "点击")
            }
        } else if (itemData?.isPkVideo() == true) {
            sensorsEventReport(itemData, "点击")
            LiveEnterType.LiveEnterTypeTracker.track(LiveEnterType.LiveEnterTypeValue.CUPID_TAB.value)

        } else if (itemData?.isMakeFriendMany() == true) {
            sensorsEventReport(itemData, "点击")
            LiveEnterType.LiveEnterTypeTracker.track(LiveEnterType.LiveEnterTypeValue.CUPID_TAB.value)
        } else if (itemData?.isVideoRoom() == true) {
            sensorsEventReport(itemData, "点击")
            LiveEnterType.LiveEnterTypeTracker.track(LiveEnterType.LiveEnterTypeValue.CUPID_TAB.value)
        }
    }

    /**
     * Maps the room category to the page label sent with the event. video_room and makefriend_many
     * take the label from the room through getdotPage, and a null or unknown category sends an
     * empty string. operation is the action: "点击" from sensorLive or "曝光" from setSensorsViewIds.
     */
    private fun sensorsEventReport(room: FindFriendRoomBean?, operation: String) {
        val font = when (room?.category) {
            "video_hall" -> "视频演播室"
            "video_room" -> room.getdotPage()
            "makefriend_many" -> room.getdotPage()
            "good_voice" -> "语音PK单人直播间"
            "ktv" -> "小队KTV"
            "chat" -> "小队语聊"
            "makefriend_openly" -> "视频PK单人直播间"
            "cp_room" -> "贴贴语音直播间"
            else -> ""
        }
        SensorsTracker.trackEvent(
            operation,
            font,
            room?.cupid_id,
            room?.online_num,
            room?.room_id,
            "",
            room?.recom_id,
            sensorsTitle,
            room?.member?.id,
            room?.guest_list,
        )
    }

    /**
     * 埋点需求
     */

    val sensorsTitle: String
        get() = "${context?.getString(R.string.stringId2131954338)}-${currentTabName}"

    /**
     * Must run before any load. It reads the tab arguments, with missing values falling back to
     * empty or false. It then creates the presenter, sets the background, builds the grid, and
     * fetches page 1 with the loading view shown.
     */
    override fun initDataAndView() {
        syriVelTagId = arguments?.getString("small_team_tag_id") ?: ""
        currentTabName = arguments?.getString("small_team_tag_name") ?: ""
        mSyriVelShow = arguments?.getBoolean("show_syrivel") ?: false
        mMakeFriendShow = arguments?.getBoolean("show_makefriend") ?: false
        mPresenter = FindFriendRoomPresenter(this)
        mPresenter?.setRefreshing(mSyriVelShow)
        mPresenter?.setPreloading(mMakeFriendShow)
        if (syriVelTagId != "all" && syriVelTagId != "makefriend_openly" && syriVelTagId != "good_voice") {
            mView?.background = ContextCompat.getDrawable(requireContext(), R.drawable.sub_party_background)
        } else {
            mView?.findViewById<FrameLayout>(R.id.party_container)?.setBackgroundColor(0)
        }
        initRecyclerView()

        getDataFromService(true)
    }

    /**
     * Presenter callback. Page 1 replaces the adapter data and later pages append. A null list
     * leaves the data alone but still stops the spinners. The empty view shows whenever the
     * adapter holds no rooms, for example after a first page of zero items.
     */
    override fun loadVideoRooms(list: ArrayList<FindFriendRoomBean>?, category: String) {
        mView?.findViewById<Loading>(R.id.resId2131365765)?.hide()
        mView?.findViewById<RefreshLayout>(R.id.refresh_layout)?.stopRefreshAndLoadMore()
        list?.let {
            if (currentPage == 1) {
                syriVelAdapter?.setData(it, false)
            } else {
                syriVelAdapter?.addData(it)
            }
            if (it.isNotEmpty()) {
                currentPage++
            }
        }
        mView?.findViewById<LinearLayout>(R.id.empty_view)?.visibility = if (!syriVelAdapter?.data.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.fragment_vest_sub_party, container, false)
    }

    override fun onResume() {
        super.onResume()
        // A pending refresh scrolls to the top and reloads page 1 the next time the fragment
        // resumes. The flag is then cleared so this happens only once.
        if (isNeedRefresh) {
            mView?.findViewById<RecyclerView>(R.id.viewId2131366594)?.scrollToPosition(0)
            refreshData()

            isNeedRefresh = false
        }
    }

    /**
     * 下拉刷新
     */
    fun refreshData() {
        // Resetting to 1 makes loadVideoRooms replace the list instead of appending to it.
        currentPage = 1
        getDataFromService()
    }

    fun setIsNeedRefresh(needRefresh: Boolean) {
        this.isNeedRefresh = needRefresh
    }

    /**
     * Does nothing unless start is true. It takes a position range from the two GridLayoutManager
     * calls and stops if either position is negative or the range is inverted. It then reports an
     * exposure for each position that exists in the adapter data and has a non-empty room_id.
     */
    fun setSensorsViewIds(start: Boolean = false) {
        if (!start) return

        var minPos = (mView?.findViewById<RecyclerView>(R.id.viewId2131366594)?.layoutManager as? GridLayoutManager)?.findFirstVisibleItemPosition() ?: -1
        var maxPos = (mView?.findViewById<RecyclerView>(R.id.viewId2131366594)?.layoutManager as? GridLayoutManager)?.findLastVisibleItemPosition() ?: -1

        if (minPos < 0 || maxPos < 0 || minPos > maxPos) return

        for (index in minPos..maxPos) {
            // The layout's range can run past the adapter data, so positions beyond its size are
            // skipped.
            if ((syriVelAdapter?.data?.size ?: 0) > index) {
                if (!StringUtils.isEmpty(syriVelAdapter?.data?.get(index)?.room_id)) {
                    sensorsEventReport(syriVelAdapter?.data?.get(index), "曝光")
                }
            }
        }
    }
}
