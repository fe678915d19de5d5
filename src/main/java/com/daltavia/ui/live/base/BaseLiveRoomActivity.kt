/*
 * Hosts live rooms in a vertical ViewPager2 where each page is a LiveContainerFragment for one
 * entry of viewModel.getRoomStates(), so swiping up or down leaves one room and enters the next. onCreate
 * runs in a fixed order: config and EventBus setup, then the view-model flow collectors, then the
 * starting room (saved state first, else the intent) handed to viewModel.switchRoom, then the
 * pager. The view model owns the room list, and the activity turns its flows into adapter
 * notifications, swipe locking and the slide guide, tracking the selected page in currIndex.
 * EventBus events can rebuild the list for a new room or mode, move to the next room, report
 * whether one exists and lock scrolling, and onSaveInstanceState writes back the keys onCreate
 * reads.
 */
package com.daltavia.ui.live.base

import app.delegate.ActivityStateChecker
import android.animation.Animator
import android.animation.FloatEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.obrovan.core.liveroom.repo.bean.EventScrollRoom
import com.obrovan.core.liveroom.ui.BaseLiveContainerFragment
import com.obrovan.core.liveroom.ui.switchmode.EventSwitchMode
import com.obrovan.core.liveroom.utils.LiveRoomUtils
import com.daltavia.event.EventBusManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.ext.inVideoRoom
import com.daltavia.ui.base.view.CustomSVGAImageView
import com.daltavia.ui.base.view.TopNotificationQueueView
import com.daltavia.ui.live.audio.seven.bean.Room
import com.daltavia.ui.live.base.adapter.LiveContainerFragment
import com.daltavia.ui.live.base.adapter.LiveContainerPagerAdapter
import com.daltavia.ui.live.base.model.BaseLiveRoom
import com.daltavia.ui.live.group.event.EventSkipPartyRoomWithCheck
import com.daltavia.ui.live.video.bean.EventABPost
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.ui.live.video.bean.VideoRoomExt
import com.daltavia.ui.live.video.events.EventVideoRoomExit
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.message.MessageDialogUI
import com.daltavia.utils.ConfigManager
import com.daltavia.utils.LiveRouter
import com.daltavia.utils.StatusBarUtils
import dagger.hilt.android.AndroidEntryPoint
import json.JsonUtil
import app.route.JumpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import core.LiveConfig2
import live.container.LiveContainerViewModel
import app.live.state.ScrollSvgaState
import liveenter.LiveEnterType
import liveevent.EventHasNextRoom
import liveevent.EventQueryNextRoom
import liveevent.EventSkipNextRoom
import liveinit.LiveRoomInitializer
import app.liveroom2.LiveRoomViewModel
import app.errors.RoomMode
import app.live.state.RoomType
import livestate.LiveStateHolder
import live.gift.scene.LoggerProvider
import me.daltavia.R
import me.daltavia.databinding.ActivityBaseLiveRoomBinding
import medal.ChatMsgMedalUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import live.syrivel.PrivateBlindDateHelper
import app.chat.RelationFreeBindManager
import tracker.ActionTracker

/**
 * 直播房间的 Activity 容器：基于 ViewPager2 上下滑动切换房间，显示滑动引导，并在重建时恢复房间。
 */
@AndroidEntryPoint
open class BaseLiveRoomActivity : Hilt_BaseLiveRoomActivity() {
    /**
     * Koin-provided view model that owns roomList, the current room state and the flows collected
     * in initViewModel; the pager adapter is built over its roomList.
     */
    private val viewModel: LiveContainerViewModel by viewModel()
    lateinit var binding: ActivityBaseLiveRoomBinding

    /**
     * Set to this in init and used as the Context when skipPartyRoomWithCheck starts another video
     * room.
     */
    private var context: Context? = null

    /**
     * 当前 ViewPager 位置对应的 [LiveContainerFragment]
     */
    private var currContainerFragment: LiveContainerFragment? = null

    /**
     * Read once in init; its id is used in skipPartyRoomWithCheck to test whether the user is
     * already a member of the current video room.
     */
    private var currentMember: CurrentMember? = null
    /**
     * Filled in initData from the LIVE_ROOM_EXTENSION_PARAM extra; null when the intent carries
     * none, which the onCreate tracking records as the text "null".
     */
    var extensionParam: VideoRoomExt? = null
    /**
     * Drives the delayed fade-out of the slide guide and the repeating fragment-state log started
     * in init.
     */
    private var mHandler: Handler? = null
    /**
     * Created lazily by the first EventABPost received while a three-video room is current, then
     * replaced by whatever receiveTopNotificationMessage returns.
     */
    private var topNotificationQueueView: TopNotificationQueueView? = null
    /**
     * Pager position of the room currently entered; -1 means none yet, which skips leaveRoom on
     * the first selection and makes hasNextRoom report false. switchLiveRoom resets it to -1.
     */
    private var currIndex = -1

    /**
     * ViewPager 的 adapter，item 为 [LiveContainerFragment]。
     */
    private var viewpagerAdapter: LiveContainerPagerAdapter? = null

    /**
     * Reads restored state before initData so that a saved room, rebuilt from a few strings only,
     * wins over the LIVE_ROOM intent extra; the pager is attached last, after the starting room
     * has been passed to switchRoom.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = ActivityBaseLiveRoomBinding.inflate(layoutInflater)
        // setContentView is called with the binding root, so all later view access goes through
        // binding.
        setContentView(binding.root)
        overridePendingTransition(R.anim.live_room_enter_in, R.anim.live_room_enter_out)
        init()
        initViewModel()
        var liveRoom: BaseLiveRoom? = null
        // Only the keys written in onSaveInstanceState are read back; live_id is saved only for PK
        // rooms, so it comes back null for every other room type.
        savedInstanceState?.let {
            liveRoom = BaseLiveRoom().apply {
                room_id = it.getString(ARG_LIVE_ROOM_ID)
                mode = it.getString(ARG_LIVE_ROOM_MODE)
                member = V2Member().apply { id = it.getString(ARG_LIVE_ROOM_PRESENTER_ID) }
                live_id = it.getString(ARG_LIVE_ROOM_LIVE_ID)
            }
        }
        // In clear-all mode the static mode and seat indexes on LiveRoomViewModel are reset so a
        // new container does not inherit them from an earlier room.
        if (getClearAllOldLiveFragment()) {
            LiveRoomViewModel.mode = 0
            LiveRoomViewModel.seatIndexes.clear()
        }
        LoggerProvider.getLogger().v(TAG, "onCreate:: onSaveInstanceState room_id= ${liveRoom?.room_id}, mode=${liveRoom?.mode}, presenterId=${liveRoom?.member?.id}")
        initData(liveRoom)
        initWindowTheme()
        ActionTracker.getInstance().track("/feature/live/container/onCreate") {
            this["savedInstanceState"] = (savedInstanceState != null).toString()
            this["save_room_id"] = liveRoom?.room_id.toString()
            this["save_mode"] = liveRoom?.mode.toString()
            this["save_presenter_id"] = liveRoom?.member?.id.toString()
            this["source"] = extensionParam?.fromSource.toString()
            this["this"] = hashCode().toString()
            this["use_local_data_source"] = LiveConfig2.getInstance().isUseLocalDataSource().toString()
        }
        initViewPager()
    }

    /**
     * Configures LiveConfig2 from the remote flag first, since isUseLocalDataSource is read by the
     * tracking calls, getThreeVideoRoom and clearLiveRoom afterwards. The data source flag is on
     * only when live_room_local_data_source equals 1.
     */
    private fun init() {
        LiveConfig2.initialize { setUseLocalDataSource(ConfigManager.getConfigurationModel()?.live_room_local_data_source == 1) }
        EventBusManager.register(this)
        context = this
        currentMember = ExtCurrentMember.mine(this)
        mHandler = Handler()
        // Starts a self-rescheduling check that logs the fragment list every 2 seconds until the
        // activity is destroyed.
        checkFragmentState()
    }

    /**
     * 初始化数据：设置初始房间 [BaseLiveRoom]、扩展参数与窗口背景（根据 roomMode 与 roomType），并交给 ViewModel 构建房间列表。
     */
    private fun initData(liveRoom: BaseLiveRoom?) {
        // A room restored from saved state takes priority; otherwise the Serializable LIVE_ROOM
        // extra is used, and a wrong type yields null through the safe cast.
        val initLiveRoom: BaseLiveRoom? = liveRoom ?: intent.getSerializableExtra(LIVE_ROOM) as? BaseLiveRoom

        extensionParam = intent?.getSerializableExtra(LIVE_ROOM_EXTENSION_PARAM) as? VideoRoomExt
        // -1 means no open mode was requested, both when the extra is missing and when the intent
        // is null.
        val openRoomMode = intent?.getIntExtra("open_video_mode", -1) ?: -1

        val roomType = LiveStateHolder.getRoomType(initLiveRoom, openRoomMode)

        // Mode checks come before the room-type check, so a room whose mode is the union-hall
        // value gets the union-hall background whatever roomType is; only when neither hall mode
        // matches does FAMILY_ROOM pick the family background, and anything else falls back to the
        // default.
        val drawableId = when {
            initLiveRoom?.mode == RoomMode.UNION_HALL.value.toString() -> {
                R.drawable.live_union_hall_bg
            }
            initLiveRoom?.mode == RoomMode.FAMILY_HALL.value.toString() -> {
                R.drawable.live_family_hall_bg
            }
            roomType == RoomType.FAMILY_ROOM.value -> {
                R.drawable.live_family_room_bg
            }
            else -> R.drawable.live_room_default_bg
        }
        window.setBackgroundDrawableResource(drawableId)

        // The last argument is false here, unlike the two-argument call in switchLiveRoom, which
        // leaves the view model's own default.
        viewModel.switchRoom(initLiveRoom, extensionParam, openRoomMode, false)

        LoggerProvider.getLogger().i(TAG, "initData :: roomId = ${initLiveRoom?.room_id}, roomMode = ${initLiveRoom?.mode}, openRoomMode = $openRoomMode, roomType = $roomType, source = ${extensionParam?.fromSource}, from = ${extensionParam?.from}, fromWho = ${extensionParam?.fromWhoId}")
    }

    /**
     * 订阅 ViewModel：滑动引导、房间列表变化、滑动开关。
     */
    private fun initViewModel() {
        // Initializes LiveRoomInitializer on the main dispatcher, tied to the activity lifecycle.
        lifecycleScope.launch(Dispatchers.Main) {
            LiveRoomInitializer.getInstance().initialize()
        }
        // Collectors start once the lifecycle reaches CREATED and are cancelled with
        // lifecycleScope; each flow gets its own child coroutine so one long collect cannot block
        // the others.
        lifecycleScope.launchWhenCreated {
            launch {
                viewModel.getSlideGuideState().collect {
                    // Null emissions are skipped, so only a non-null ScrollSvgaState reaches
                    // showSlideGuide.
                    it?.let {
                        showSlideGuide(it)
                    }
                }
            }

            launch(Dispatchers.Main) {
                viewModel.getFilterListFlow().collect {
                    // ViewPager2 keeps its pages in an internal RecyclerView as child 0; a new id
                    // list is applied only while that RecyclerView is idle, and an emission that
                    // arrives mid-scroll is dropped by this collector rather than queued.
                    val child = binding.viewpager.getChildAt(0)
                    if (binding.viewpager.childCount > 0 && child is RecyclerView && child.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        viewModel.syncFilterList(it)
                    }
                }
            }

            launch {
                viewModel.getRoomCountFlow().collect {
                    // The pair is read as (start position, item count), matching
                    // notifyItemRangeChanged.
                    viewpagerAdapter?.notifyItemRangeChanged(it.first, it.second)
                }
            }

            launch {
                viewModel.getRemovedRoomIndexFlow().collect { roomIndex ->
                    viewpagerAdapter?.notifyItemRemoved(roomIndex)
                }
            }

            // Debounce uses the configured limit time, default 1000 ms, read once when collection
            // starts; values arriving less than that apart collapse, e.g. false then true 300 ms
            // later leads to only true being applied 1000 ms after it. isLimitScroll is checked
            // for every value, so nothing is applied when the limit is configured as 0.
            launch {
                viewModel.getEnableScroll()
                    .debounce(ConfigManager.getConfigurationModel()?.live_room_scroll_limit_time ?: 1000L)
                    .collect {
                        if (isLimitScroll()) {
                            binding.viewpager.isUserInputEnabled = it
                        }
                    }
            }
        }
    }

    /**
     * ViewPager 承载 [LiveContainerFragment]，每项对应一个房间；选中页后清理上一个房间并加载当前页的 fragment。
     */
    private fun initViewPager() {
        binding.viewpager.visibility = View.VISIBLE
        // The adapter reads viewModel.getRoomStates() directly, so changes to that list become visible
        // through the notify calls driven by itemRangeChangedFlow and itemRemovedFlow, or by
        // building a new adapter as switchLiveRoom does.
        viewpagerAdapter = LiveContainerPagerAdapter(
            this,
            viewModel.getRoomStates()
        )
        // One page kept on each side, so the neighbouring rooms' containers exist before the user
        // swipes to them.
        binding.viewpager.offscreenPageLimit = 1
        binding.viewpager.adapter = viewpagerAdapter

        binding.viewpager.orientation = ViewPager2.ORIENTATION_VERTICAL

        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(pagerPosition: Int) {
                // 检查 item id
                val currentItemId = viewpagerAdapter?.getItemId(pagerPosition) ?: pagerPosition.toLong()
                // "f" plus the item id is the tag FragmentStateAdapter gives its fragments, so
                // this finds the container already created for the selected page; it is null if
                // the page has not been created yet.
                val currentFragmentName = "f$currentItemId"
                val currentFragment = supportFragmentManager.findFragmentByTag(currentFragmentName)

                LoggerProvider.getLogger().v(TAG, "ViewPager.onPageSelected :: pagerPosition = $pagerPosition, itemId = $currentItemId  roomIndex = $currIndex, currContainerFragment = ${currContainerFragment?.run { LiveContainerFragment::class.java.simpleName }},  currentFragment = ${currentFragment?.javaClass?.simpleName}")

                // Re-selecting the same position does nothing; only a real change leaves the old
                // room and enters the new one.
                if (currIndex != pagerPosition) {
                    // 切换房间期间暂时禁止滑动
                    if (isLimitScroll()) {
                        setEnableScroll(false)
                    }

                    // clearLiveRoom sits left of the &&, so the old containers are always cleared
                    // first, whatever the config. Only in clear-all mode, when some container
                    // reports it could not clear, is the whole list rebuilt around the room at the
                    // new position, and this callback returns without touching currIndex.
                    val hasNotClearFragment: Boolean = !clearLiveRoom("onPageSelected") && getClearAllOldLiveFragment()
                    if (hasNotClearFragment) {
                        switchLiveRoom(viewModel.getRoomStates().getOrNull(pagerPosition)?.liveRoom, null, "onPageSelected_hasNotClearFragment")
                        return
                    }
                    if (currIndex >= 0) {
                        // The second argument tells the view model the direction; e.g. moving from
                        // 2 to 3 calls leaveRoom(2, true), and from 3 to 2 calls leaveRoom(3,
                        // false).
                        viewModel.trackSlideInLiveRoom(currIndex, pagerPosition > currIndex)
                    }
                    // Positions past the end of roomList are not entered, so currIndex keeps its
                    // old value even though leaveRoom has already run for it.
                    if (pagerPosition < viewModel.getRoomStates().size) {
                        currentFragment?.let {
                            if (it is LiveContainerFragment) {
                                currContainerFragment = it
                                // The new container builds its inner live fragment only now, on
                                // selection, which is why getFragmentInterface returns the room
                                // shown on screen.
                                it.addFragment("onPageSelected")
                            }
                        }
                        currIndex = pagerPosition
                        viewModel.enterLiveRoom(pagerPosition)
                    }
                }
                super.onPageSelected(pagerPosition)
            }
        })
    }

    /**
     * Makes the content draw under a transparent status bar, with a black navigation bar.
     */
    private fun initWindowTheme() {
        window?.let {
            //透明状态栏
            it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            it.decorView.systemUiVisibility = android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            //状态栏透明
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            it.statusBarColor = Color.TRANSPARENT
            //底部导航栏颜色
            it.navigationBarColor = Color.BLACK
        }
    }

    /**
     * Clear-all mode is on only when the remote flag equals exactly 1; a missing configuration
     * counts as off.
     */
    private fun getClearAllOldLiveFragment(): Boolean {
        return ConfigManager.getConfigurationModel()?.live_room_container_clear_all == 1
    }

    /**
     * Returns false only in clear-all mode when at least one LiveContainerFragment's clear()
     * returns false; a null result counts as cleared, the loop still visits every container after
     * a failure, and the other mode always returns true. onPageSelected uses a false result to
     * rebuild the room list.
     */
    fun clearLiveRoom(source: String): Boolean {
        ActionTracker.getInstance().track("/feature/live/container/clearLiveRoom") {
            this["container_fragment_hashcode"] = (currContainerFragment?.hashCode() ?: 0).toString()
            this["container_fragment_isAdd"] = currContainerFragment?.isAdded.toString()
            this["container_fragment_size"] = supportFragmentManager.fragments.size.toString()
            this["source"] = source
            this["use_local_data_source"] = LiveConfig2.getInstance().isUseLocalDataSource().toString()
        }

        if (getClearAllOldLiveFragment()) {
            if (supportFragmentManager.fragments.size > 0) {
                var hasNotClear = false
                supportFragmentManager.fragments.forEach {
                    if (it is LiveContainerFragment) {
                        if (it.clear() == false) hasNotClear = true
                    }
                }
                if (hasNotClear) return false
            }
        } else {
            // 仅清理当前容器 fragment
            currContainerFragment?.takeIf { it.isAdded }?.clear()
        }
        return true
    }

    /**
     * getLiveRoom and getSevenRoom cast the same liveRoom of the current container, so at most the
     * matching type is non-null, and both are null before any page is selected.
     */
    fun getLiveRoom() = getFragmentInterface()?.liveRoom as? BaseLiveRoom

    val sevenRoom: Room?
        get() = getFragmentInterface()?.liveRoom as? Room

    /**
     * Non-null only for matching and family room types; the room then comes from the view model
     * when the local data source flag is on, otherwise from LiveStateHolder.
     */
    fun getThreeVideoRoom(): VideoRoom? {
        return if (viewModel.getCurrentRoomState().value?.roomType == RoomType.MATCHING_ROOM.value || viewModel.getCurrentRoomState().value?.roomType == RoomType.FAMILY_ROOM.value) {
            if (LiveConfig2.getInstance().isUseLocalDataSource()) viewModel.buildVideoRoom() else LiveStateHolder.getThreeVideoRoom()
        } else {
            null
        }
    }

    /** The matching or family room entered here as a video room (the container's snapshot of room and seats); null for other rooms. */
    fun enteredVideoRoom(): VideoRoom? = viewModel.buildVideoRoom()

    fun getFamilyRoom(): BaseLiveRoom? =
        viewModel.getCurrentRoomState().value?.takeIf { it.roomType == RoomType.FAMILY_ROOM.value }?.let { LiveStateHolder.getFamilyRoom() }

    /**
     * Tries each room getter in turn and falls back to the text "0"; e.g. with no container and no
     * matching or family room, the result is "0".
     */
    fun getRoomId(): String = getLiveRoom()?.room_id
        ?: sevenRoom?.room_id
        ?: getThreeVideoRoom()?.room_id
        ?: (getFamilyRoom()?.room_id ?: 0).toString()

    /**
     * Open so subclasses can change shutdown; it does nothing when there is no current container
     * interface.
     */
    open fun stopLive() {
        getFragmentInterface()?.stopLive()
    }

    private fun getFragmentInterface(): BaseLiveContainerFragment? = currContainerFragment?.getLiveFragmentInterface()

    /**
     * A shown guide plays the SVGA, reports back once it loads, then after 3.5 s fades the
     * background out over 0.5 s and hides both views, about 4 s in total. A hidden state removes
     * both views at once.
     */
    private fun showSlideGuide(state: ScrollSvgaState) {
        if (state.show) {
            binding.slideGuideBg.visibility = View.VISIBLE
            binding.svgaVideoSlideGuide.showEffect("slide_video_guide.svga", object : CustomSVGAImageView.Callback {
                override fun onSuccess(view: CustomSVGAImageView) {
                    viewModel.showSlideGuideState(state)
                }

                override fun onError(msg: String) {}
            })

            mHandler?.postDelayed(
                {
                    ObjectAnimator.ofObject(binding.slideGuideBg, "alpha", FloatEvaluator(), 1f, 0f).setDuration(500L).apply {
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animator: Animator) {}

                            override fun onAnimationEnd(animator: Animator) {
                                binding.slideGuideBg.visibility = View.GONE
                                binding.svgaVideoSlideGuide.stopEffect()
                            }

                            override fun onAnimationCancel(animator: Animator) {}

                            override fun onAnimationRepeat(animator: Animator) {}
                        })
                        start()
                    }
                },
                3500L
            )
        } else {
            binding.slideGuideBg.visibility = View.GONE
            binding.svgaVideoSlideGuide.stopEffect()
        }
    }

    /**
     * Scroll limiting is active whenever the configured limit time is above 0; a missing
     * configuration counts as 0, i.e. no limiting.
     */
    private fun isLimitScroll(): Boolean {
        return (ConfigManager.getConfigurationModel()?.live_room_scroll_limit_time ?: 0L) > 0L
    }

    /**
     * In limit mode disabling takes effect at once, while enabling is only passed to the view
     * model; the ViewPager is turned back on solely by the debounced scrollEnableFlow collector.
     * Without limiting, the flag is applied straight to the pager both ways.
     */
    private fun setEnableScroll(enable: Boolean) {
        if (isLimitScroll()) {
            if (enable == false) {
                binding.viewpager.isUserInputEnabled = false
            }
            viewModel.setEnableScroll(enable)
        } else {
            binding.viewpager.isUserInputEnabled = enable
        }
    }

    /**
     * An attached inner live fragment is told the activity is finishing; otherwise stopLive runs.
     * Any open MessageDialogUI is closed too.
     */
    override fun finish() {
        if (getFragmentInterface() is Fragment && (getFragmentInterface() as Fragment).isAdded) {
            getFragmentInterface()?.activityFinished()
        } else {
            stopLive()
        }

        ActivityStateChecker.findActivity(MessageDialogUI::class.java)?.finish()
        // 进房来源为 "family_gift_points" 时走单独的退出逻辑
        val ext = viewModel.getRoomStates().getOrNull(0)?.extensionParam
        // The source is read from the first entry of roomList, the room the list was built from;
        // in that case the main activity is started with the finish animations and super.finish is
        // not called here.
        if (ext?.liveShareExtras?.join_room_source == "family_gift_points") {
            JumpUtils.restartMainToTab(this, 0)
            overridePendingTransition(R.anim.live_room_finish_in, R.anim.live_room_finish_out)
        } else {
            super.finish()
        }
    }

    private fun checkFragmentState() {
        mHandler?.postDelayed({ checkFragmentStateOnce(this) }, 2000L)
    }

    /**
     * Stops rescheduling once the activity is destroyed, which ends the loop started in init.
     */
    private fun checkFragmentStateOnce(videoRoomActivity: BaseLiveRoomActivity) {
        if (videoRoomActivity.isDestroyed == false) {
            LoggerProvider.getLogger().v(TAG, "checkFragmentState :: fragments = ${videoRoomActivity.supportFragmentManager.fragments.joinToString { fragment -> "${fragment.javaClass.simpleName}-${fragment.hashCode()}" }}")

            videoRoomActivity.checkFragmentState()
        }
    }

    /**
     * 切换房间：清空房间列表、用新房间重建列表并重置 adapter
     */
    fun switchLiveRoom(baseLiveRoom: BaseLiveRoom?, ext: VideoRoomExt? = null, reason: String? = null) {
        LoggerProvider.getLogger().v(TAG, "switchLiveRoom :: id = ${baseLiveRoom?.room_id}, mode = ${baseLiveRoom?.mode}, source = ${ext?.fromSource} ")
        if (baseLiveRoom != null) {
            clearLiveRoom("switchLiveRoom-${ext?.fromSource}-${reason}")
            viewModel.getRoomStates().clear()
            setEnableScroll(false)
            viewModel.switchRoom(baseLiveRoom, ext)
            currIndex = -1
            viewpagerAdapter = LiveContainerPagerAdapter(this, viewModel.getRoomStates())
            binding.viewpager.adapter = viewpagerAdapter
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveAppBusMessage(eventAbPost: EventABPost?) {
        // Notifications are shown only while a three-video room is current; the queue view is
        // added once, below the status bar, and then reused.
        if (eventAbPost != null) {
            if (getThreeVideoRoom() != null) {
                if (topNotificationQueueView == null) {
                    topNotificationQueueView = TopNotificationQueueView(this)
                    val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

                    layoutParams.setMargins(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
                    topNotificationQueueView?.layoutParams = layoutParams

                    binding.baseLayout.addView(topNotificationQueueView)
                }
                topNotificationQueueView = EventBusManager.receiveTopNotificationMessage(
                    this,
                    eventAbPost,
                    topNotificationQueueView,
                    binding.baseLayout
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hasNextRoom(event: EventQueryNextRoom) {
        // 通知是否还有下一个房间
        EventBusManager.post(EventHasNextRoom(currIndex != -1 && currIndex < viewModel.getRoomStates().size - 1))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun skipNextRoom(event: EventSkipNextRoom) {
        // The smooth scroll goes through onPageSelected, so leaving and entering rooms follows the
        // same path as a user swipe.
        if (currIndex >= 0 && currIndex + 1 < viewModel.getRoomStates().size) {
            binding.viewpager.setCurrentItem(currIndex + 1, true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setCanScrollRoom(event: EventScrollRoom) {
        setEnableScroll(event.scroll)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun skipPartyRoomWithCheck(event: EventSkipPartyRoomWithCheck?) {
        // Nothing happens when the target id equals the current three-video room's id, which
        // includes both being null.
        if (event?.videoRoomId != getThreeVideoRoom()?.room_id) {
            val liveMember = getThreeVideoRoom()?.let { it.inVideoRoom(currentMember?.id) }
            // The new room opens only if the user is not found in the current video room, which
            // also holds when there is no three-video room at all.
            if (liveMember == null) {
                event?.videoRoomId?.let {
                    LiveRouter.startVideoRoom(context, it, VideoRoomExt.build())
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun switchMode(eventSwitchMode: EventSwitchMode) {
        LoggerProvider.getLogger().v(TAG, "switchMode :: ")
        ActionTracker.getInstance().track("/feature/live/container/event_switchMode") {
            this["container_fragment_hashcode"] = (currContainerFragment?.hashCode() ?: 0).toString()
            this["container_fragment_isAdd"] = currContainerFragment?.isAdded.toString()

            this["room_id"] = eventSwitchMode.roomId.toString()
            this["new_room_id"] = eventSwitchMode.newRoomId.toString()
            this["mode"] = eventSwitchMode.mode.toString()
            this["isToPrivate"] = eventSwitchMode.isToPrivate.toString()
            this["use_local_data_source"] = LiveConfig2.getInstance().isUseLocalDataSource().toString()
        }
        // Builds a fresh room from the event fields; unvisible is true only when the mode equals
        // the three-video private mode value as a string.
        val liveRoom = BaseLiveRoom().apply {
            room_id = eventSwitchMode.roomId
            new_room_id = eventSwitchMode.newRoomId
            live_id = eventSwitchMode.liveId
            mode = eventSwitchMode.mode
            unvisible = eventSwitchMode.mode == RoomMode.THREE_VIDEO_PRIVATE.value.toString()
            toPrivate = eventSwitchMode.isToPrivate
        }
        switchLiveRoom(liveRoom, null, "EventSwitchMode")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LoggerProvider.getLogger().v(TAG, "onActivityResult :: requestCode = $requestCode, resultCode = $resultCode, data = $data")
        // Results are passed on to the current live fragment, which started the activity that
        // returned them.
        getFragmentInterface()?.startActivityBackResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // In clear-all mode every container is cleared while still attached, before
        // super.onDestroy runs.
        if (getClearAllOldLiveFragment()) {
            clearLiveRoom("onDestroy")
        }

        super.onDestroy()
        // The exit event is posted only while a matching or family room is current, since
        // getThreeVideoRoom is null for other types.
        if (getThreeVideoRoom() != null) {
            EventBusManager.post(EventVideoRoomExit())
        }
        EventBusManager.unregister(this)

        ActionTracker.getInstance().track("/feature/live/container/onDestroy") {
            this["this"] = hashCode().toString()
            this["use_local_data_source"] = LiveConfig2.getInstance().isUseLocalDataSource().toString()
        }

        // The remaining calls release helpers and caches that outlive this activity, so a later
        // live room starts from a reset state.
        PrivateBlindDateHelper.instance.clearDialog()
        RelationFreeBindManager.cancelCountdown()
        LiveEnterType.run {
            resetEnterType()
            resetEnterScene()
        }
        JsonUtil.clearCache()
        ChatMsgMedalUtil.clearCache()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        LoggerProvider.getLogger().d(TAG, "onSaveInstanceState:: viewModel.getCurrentRoomState() = ${viewModel.getCurrentRoomState().value}")

        // Everything super wrote is discarded, so only the room keys below are restored in
        // onCreate.
        outState.clear()
        if (viewModel.getCurrentRoomState().value?.liveRoom != null) {
            viewModel.getCurrentRoomState().value?.liveRoom?.let {
                outState.putString(ARG_LIVE_ROOM_ID, it.room_id)
                outState.putString(ARG_LIVE_ROOM_MODE, it.mode)
                outState.putString(ARG_LIVE_ROOM_PRESENTER_ID, it.member?.id)

                // live_id is kept only for PK rooms; onCreate reads it back with getString.
                if (viewModel.getCurrentRoomState().value?.roomType == RoomType.PK_ROOM.value) {
                    outState.putSerializable(ARG_LIVE_ROOM_LIVE_ID, it.live_id)
                }
                ActionTracker.getInstance().track("/feature/live/container/onSaveInstanceState") {
                    this["room_id"] = it.room_id.toString()
                    this["mode"] = it.mode.toString()
                    this["presenter_id"] = it.member?.id.toString()
                }
            }
        } else if (viewModel.getCurrentRoomState().value?.roomType == RoomType.MATCHING_ROOM.value || viewModel.getCurrentRoomState()
                .value?.roomType == RoomType.FAMILY_ROOM.value
        ) {
            getThreeVideoRoom()?.let {
                LiveStateHolder.toLiveRoom(it)?.let { liveRoom ->
                    outState.putString(ARG_LIVE_ROOM_ID, liveRoom.room_id)
                    outState.putString(ARG_LIVE_ROOM_MODE, liveRoom.mode)
                    outState.putString(
                        ARG_LIVE_ROOM_PRESENTER_ID,
                        liveRoom.member?.id
                    )
                    ActionTracker.getInstance().track("/feature/live/container/onSaveInstanceState") {
                        this["room_id"] = liveRoom.room_id.toString()
                        this["mode"] = liveRoom.mode.toString()
                        this["presenter_id"] = liveRoom.member?.id.toString()
                    }
                }
            }
        }
        LiveRoomUtils.onStateSaved()
    }

    companion object {
        /**
         * Keys written in onSaveInstanceState and read back in onCreate.
         */
        const val ARG_LIVE_ROOM_ID = "arg_live_room_id"
        const val ARG_LIVE_ROOM_MODE = "arg_live_room_model"
        const val ARG_LIVE_ROOM_PRESENTER_ID = "arg_live_room_presenter_id"
        const val ARG_LIVE_ROOM_LIVE_ID = "arg_live_room_live_id"
        const val LIVE_ROOM_EXTENSION_PARAM = "live_room_ext"
        /**
         * Intent extra holding the starting BaseLiveRoom as a Serializable, read in initData.
         */
        val LIVE_ROOM = "live_room"

        val LIVE_ROOM_SCROLL = "live_room_scroll"
        val LIVE_ROOM_SCROLL_VALUE = "slide_in_live_room"

        val HAPPY_LIVE = "欢乐颂"
        val MSG_TOP_HAPPY_LIVE = "消息固定位_欢乐颂"

        private val TAG: String = BaseLiveRoomActivity::class.java.simpleName

        /** "from" of a room entered from another PK room (PkLiveRoomPresenter compares it). */
        private const val PK_LIVE_SOURCE = "pk_live_room"

        /** "from" of a room entered by turning from a list's "all" tab. */
        private const val TURN_FROM = "turn_from_all"

        @JvmStatic
        fun liveRoomKey(): String = LIVE_ROOM

        /** Key of the room in a room fragment's arguments (LiveContainerViewModel.createFragment). */
        @JvmStatic
        fun getLiveRoom2Key(): String = LIVE_ROOM

        @JvmStatic
        fun getLiveRoomScroll(): String = LIVE_ROOM_SCROLL

        @JvmStatic
        fun getLiveRoomScrollValue(): String = LIVE_ROOM_SCROLL_VALUE

        @JvmStatic
        fun pkLiveSource(): String = PK_LIVE_SOURCE

        @JvmStatic
        fun getTurnFrom(): String = TURN_FROM

        @JvmStatic
        fun defaultTurnFrom(): String = TURN_FROM
    }
}
