/*
 * Builds and runs the moment tab's top area: a tab strip bound to a view pager of child pages,
 * plus entries for publishing a moment, friends' moments and interaction notifications.
 * onCreateView inflates the binding once and calls initView, which sets up the tab config,
 * listeners, the publish prompt bubble and the personalization hint. onResume then re-reads the
 * recommendation switch, the current member, the tab title config and the friends' latest moment
 * id. Child pages are driven through the event bus: refresh, placed-top and top-moment events are
 * posted, and title, location and permission events arrive on the main thread. mRecommendPosition,
 * mTabIndex and the fragments list are shared by the tab listener, the location refresh and
 * isMomentFragmentTab.
 */
package com.daltavia.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import app.api.ApiResultHandler
import app.share2.ApiResultCode
import scene.AuthScene
import authdialog.AuthDialogLauncher
import callback.BaseResponseCallback
import com.daltavia.base.sensors.model.SensorsJsonObject
import com.daltavia.interfaces.NoDoubleClickListener
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.home.bean.MomentFriend
import com.daltavia.ui.home.event.EventUiConfigTab
import com.daltavia.ui.home.view.RecommendationTopTipView
import com.daltavia.ui.location.event.EventLocationChanged
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.utils.ImageLoader
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.PreferenceUtils
import com.daltavia.utils.StatusBarUtils
import com.daltavia.utils.VestAppUtils
import com.daltavia.view.common.CustomTouchLayout
import databinding.TabMomentBinding
import com.daltavia.event.EventBusManager
import homeevent.LocationRefreshEvent
import homeevent.RecommendRefreshEvent
import app.route.JumpUtils
import location.LocationHelper
import me.daltavia.R
import momentevent.NotifyPlacedTopEvent
import momentevent.RefreshTopMomentEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import org.greenrobot.eventbus.ThreadMode
import recommend.RecommendationSwitch
import router.Router
import org.greenrobot.eventbus.Subscribe
import app.tabs.TabLayoutConfig
import textconfig.TextConfigUtils
import toast.ToastUtil
import zj.ActionLog
import zj.EventTracker
import util.ContextUtils
import util.StringUtils

/**
 * Registered on the event bus from onCreate until onDestroy, so its subscriber methods can run
 * when no view exists; the location and permission handlers check _binding or view before touching
 * views.
 */
class TabMomentFragment : Fragment() {
    companion object {
        /**
         * Selected when the host intent carries no push key; sensorsAppClick also treats item 1 as
         * the recommend tab.
         */
        const val DEFAULT_TAB = 1
    }

    private val TAG: String = TabMomentFragment::class.java.simpleName

    private var _binding: TabMomentBinding? = null
    /**
     * Throws when _binding is null, so code that may run without a view checks _binding first.
     */
    private val binding get() = _binding!!

    private var mHasInited: Boolean = false

    private var mMomentFriend: MomentFriend? = null

    private var mTabLayoutManager: TabLayoutConfig? = null

    private var mContext: Context? = null

    private var mTabIndex = 0

    private var unregistrar: Unregistrar? = null

    /**
     * Overwritten in initView by the string resource and, when the navi image preference is on, by
     * refreshTitle's configured text.
     */
    private var mRecommendTitle = "推荐"
    /**
     * Both stay -1 until resolved; getSensorsTitle returns the friend label only for an index
     * equal to mFriendPosition.
     */
    private var mFriendPosition = -1
    /**
     * Set from indexOfTitle in initView; -1 when the title is not found or there is no tab
     * manager.
     */
    private var mRecommendPosition = -1

    private var oldPosition = 0

    private var currentMember: CurrentMember? = null

    /**
     * Set to true whenever the touch layout intercepts an event, and cleared only by
     * resetOnTouched.
     */
    private var onTouched = false


    /**
     * Holds only the fragment created at mRecommendPosition; isMomentFragmentTab uses its size as
     * the bound for mTabIndex.
     */
    private var fragments = arrayListOf<androidx.fragment.app.Fragment>()

    /**
     * Shared by the tab strip and the hint view, so a click on one followed by the other within
     * DOUBLE_TIME also counts as a double tap.
     */
    private var lastClickTime = 0L
    private val DOUBLE_TIME: Long = 600

    /**
     * Snapshot of the switch; onResume compares against it and refreshes only when the value has
     * changed.
     */
    private var mPersonalizeRecommendationEnabledLastValue =
        getPersonalizeRecommendationEnabled()

    private fun getPersonalizeRecommendationEnabled() =
        RecommendationSwitch.isEnabled()

    /**
     * A start records both tab start and exposure under the same title, while an end builds a tab
     * event before tracking it.
     */
    private fun dotStartOrEnd(index: Int, isStart: Boolean) {
        if (isStart) {
            EventTracker.trackTabStart(getSensorsTitle(index))
            EventTracker.trackTabExpose(getSensorsTitle(index))
        } else {
            EventTracker.trackTabEnd(EventTracker.buildTabEvent(getSensorsTitle(index)))
        }
    }

    fun getSensorsTitle(index: Int) = if (index == mFriendPosition) {
        "动态好友"
    } else {
        "动态推荐"
    }

    /**
     * Posted when the recommendation switch changes or the hint view succeeds, so child pages
     * reload their data.
     */
    fun notifyDataSetTabClicked() {
        EventBusManager.post(RecommendRefreshEvent())
    }

    fun notifyDataSetPlacedTop() {
        EventBusManager.post(NotifyPlacedTopEvent())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity
        EventBusManager.register(this)
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates and initializes only once; when _binding already exists, the same root is
        // returned and initView is not run again.
        if (_binding == null) {
            _binding = TabMomentBinding.inflate(
                inflater,
                container,
                false
            )
            initView()
        }
        return binding.root
    }

    private fun fitTopTabToStatusBar() {
        _binding?.root?.let {
            // The original top padding is captured before the callback, so each callback sets
            // original plus inset instead of adding on top of the previous result: padding 8 and
            // inset 24 give 32 every time.
            val paddingTop = it.paddingTop
            StatusBarUtils.listenStatusBarHeight(it) { insetHeight ->
                it.setPadding(
                    it.paddingLeft,
                    paddingTop + insetHeight,
                    it.paddingRight,
                    it.paddingBottom
                )
            }
        }
    }

    private fun initView() {
        fitTopTabToStatusBar()

        // Cleared so that refreshDataWithLocationChanged refreshes only after the flag is set
        // again.
        LocationHelper.locationReady = false

        refreshTitle()

        mRecommendTitle = getString(R.string.moment_tab_recommend)
        mTabLayoutManager = TabLayoutConfig(mContext)
        // The recommend title is always added; its page class is added only if the router resolves
        // it to a Class.
        mTabLayoutManager?.addTitle(mRecommendTitle)
        @Suppress("UNCHECKED_CAST")
        (Router.getPageClass("/moment/recommendClass") as? Class<out Fragment>)?.let {
            mTabLayoutManager?.addFragment(it)
        }

        val layoutParams = binding.tabStrip.layoutParams
        // The rule is added only when the strip sits in a RelativeLayout; otherwise the safe cast
        // yields null and nothing changes.
        val layoutParam = layoutParams as? RelativeLayout.LayoutParams
        layoutParam?.addRule(RelativeLayout.CENTER_IN_PARENT)

        mTabLayoutManager?.setTabSize(16F, 20F)
        mRecommendPosition = mTabLayoutManager?.indexOfTitle(mRecommendTitle) ?: -1

        // With a non-empty push key the else branch is skipped, so oldPosition stays 0 and
        // mTabIndex starts at 0 instead of DEFAULT_TAB.
        val pushKey = (activity as? MainActivity)?.intent?.getStringExtra("intent_key_push")

        if (!StringUtils.isEmpty(pushKey)) {
            when (pushKey) {
                "moment_friend" -> {
                }
            }
        } else {
            mTabLayoutManager?.currentItem = DEFAULT_TAB
            oldPosition = DEFAULT_TAB
        }

        mTabIndex = oldPosition

        // initFragment keeps only the recommend page's fragment; onPageSelected keeps mTabIndex in
        // step with the pager.
        mTabLayoutManager?.setFragmentListener(object : TabLayoutConfig.FragmentListener {
            override fun initFragment(fragment: Fragment, index: Int) {
                if (index == mRecommendPosition) {
                    fragments.add(fragment)
                }
            }

            override fun onPageSelected(position: Int) {
                mTabIndex = position
            }
        })

        mTabLayoutManager?.setupViewPager(
            childFragmentManager,
            binding.viewPager,
            binding.tabStrip
        )
        initListener()
        initTopSVG()
        if (!V3Configuration.NewMemberGuideStrategyConfig.isTargetUser(context)) {
            Router.getPageClass("/moment/fastmoment")
        }
        // The hint shows while personalized recommendation is off and hides when it is on.
        setRecommendationHintViewStatus()

        binding.recommendationTipView.setOnClickChangeListener(object :
            RecommendationTopTipView.OnClickChangeListener {
            // Updating the last value here keeps the next onResume from seeing a change and
            // posting a second refresh.
            override fun onSuccess() {
                RecommendationSwitch.setEnabled(true)
                mPersonalizeRecommendationEnabledLastValue = true
                notifyDataSetTabClicked()
                setRecommendationHintViewStatus()
            }
        })

        TabStripHelper.setup(binding.tabStrip, TAG)
    }

    /**
     * Outcomes by permission: null permission, or moments_condition and moments both true, opens
     * publish; condition true with moments false shows the permission-removed toast; condition
     * false shows the video-auth toast and the FV_BIO_ONLY auth dialog; any other mix, e.g.
     * condition null, returns silently.
     */
    private fun createMoment() {
        if (currentMember?.permission != null
            && (currentMember?.permission?.moments_condition != true
                || currentMember?.permission?.moments != true)
        ) {
            if (currentMember?.permission?.moments != false
                || currentMember?.permission?.moments_condition != true
            ) {
                if (currentMember?.permission?.moments_condition != false) {
                    return
                }
                ToastUtil.show("视频认证用户才可以发动态")
                AuthDialogLauncher.launch(activity, AuthScene.FV_BIO_ONLY, false)
                return
            }
            ToastUtil.show("你已被取消权限")
            return
        }
        showPopupWindow()
    }

    private fun sensorsAppClick(title: String?) {
        // Labels the current tab as recommend when item 1 is selected, and as friend otherwise.
        EventTracker.trackTabSwitch(title, if (mTabLayoutManager?.currentItem == 1) "推荐" else "好友")
    }

    private fun notifyPermissionViewWithOnResume(canShow: Boolean) {
        LogUtils2.d(TAG, "notifyPermissionViewWithOnResume :: canShow = $canShow")
        binding.permissionView.showViewWithCheck(canShow)
    }

    private fun initListener() {
        // Clicks within 1000 ms are dropped; a click tracks the publish switch, runs the
        // permission check and hides the prompt bubble for good in this view.
        binding.createMomentEntry.setOnClickListener(object : NoDoubleClickListener(1000L) {
            override fun onNoDoubleClick(v: View?) {
                EventTracker.trackTabSwitch(EventTracker.currentTitle(), "发布")
                createMoment()
                binding.createMomentBubble.visibility = View.GONE
            }
        })
        // Delegates to the entry's click so the same permission checks apply, then records a
        // bubble click.
        binding.createMomentBubble.setOnClickListener {
            binding.createMomentEntry.performClick()
            trackCreateMomentPromptBubbleEvent(1)
        }

        binding.touchLayout.setTouchEventListener(object : CustomTouchLayout.TouchEventListener {
            override fun onInterceptTouchEvent(ev: MotionEvent?) {
                LogUtils2.d(
                    TAG,
                    "initView -> TouchEventListener :: onInterceptTouchEvent :: onTouched = $onTouched"
                )
                onTouched = true
            }
        })

        binding.tabStrip.setOnTabClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Example: taps at 1000 and 1400 ms differ by 400 < 600, so placed-top is posted; taps
            // at 1000 and 1700 ms do not post it.
            if (currentTimeMillis - lastClickTime < DOUBLE_TIME) {
                notifyDataSetPlacedTop()
            }
            lastClickTime = currentTimeMillis
        }

        binding.hintView?.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime < DOUBLE_TIME) {
                notifyDataSetPlacedTop()
            }
            lastClickTime = currentTimeMillis
        }

        // Stores the latest friend moment id as seen before navigating, which lets the red-dot
        // check in getMomentFriendLatestId hide the dot on later loads.
        binding.friendEntry.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                EventTracker.trackAppClick("好友动态")

                val momentFriendFragment = this@TabMomentFragment
                momentFriendFragment.mMomentFriend?.run {
                    latest_id?.let { latestId ->
                        PreferenceUtils.putLong("moment_friend_red_dot", latestId)
                        momentFriendFragment.binding.friendRedDot.visibility = View.GONE
                    }
                }

                Router.build("/moment/friend_moment").navigate()
            }
        })

        binding.notificationEntry.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // 进入动态通知首页
                mContext?.run {
                    startActivity(
                        Intent(
                            mContext,
                            CommentReplyActivity::class.java
                        )
                    )
                }

                EventTracker.trackEvent(
                    "AppClickEvent", SensorsJsonObject.build()
                        .put("element_content", "互动通知")
                        .put("\$element_content", "互动通知")
                        // 小红点
                        .put("is_red_point", false)
                        // 上一个页面的 event 名称是什么
                        .put("common_refer_event", EventTracker.getReferEvent())
                        .put("common_refer_page", EventTracker.getReferPage())
                        .put("\$title", mRecommendTitle)
                )
            }
        })
        // mContext is the host activity set in onCreate; the returned unregistrar is released in
        // onDestroy.
        unregistrar = KeyboardVisibilityEvent.registerEventListener(mContext as Activity) { isOpen ->
            LogUtils2.d(TAG, "onCreateView :: KeyboardVisibilityEvent :: isOpen = $isOpen")
        }
    }

    /**
     * The bubble shows once per tips id: the id is saved as soon as it is shown, so the next call
     * finds it equal and hides the bubble. When both ids are null they compare equal and the
     * bubble stays hidden.
     */
    private fun initTopSVG() {
        val perference = PreferenceUtils.getMomentConfigEntity(mContext)
        val tipsId = perference?.tips?.id
        val spTipsId = PreferenceUtils.getString(mContext, "showed_moment_image_id")
        LogUtils2.d(TAG, "initTopSVG :: tipsId = $tipsId, spTipsId = $spTipsId")
        if (tipsId == spTipsId) {
            binding.createMomentBubble.visibility = View.GONE
        } else {
            ImageLoader.getInstance().loadImage(
                mContext, binding.createMomentBubble, perference?.tips?.image
            )
            binding.createMomentBubble.visibility = View.VISIBLE
            PreferenceUtils.putString(mContext, "showed_moment_image_id", perference?.tips?.id)
            trackCreateMomentPromptBubbleEvent(0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the keyboard listener and the event bus registration made in initListener and
        // onCreate.
        unregistrar?.unregister()
        EventBusManager.unregister(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onResume() {
        super.onResume()
        LogUtils2.d(TAG, "$TAG -> onResume :: mHasInited = $mHasInited")
        // Detects a switch change made while the tab was away, refreshes child pages and the hint,
        // then stores the new value.
        if (getPersonalizeRecommendationEnabled() != mPersonalizeRecommendationEnabledLastValue) {
            notifyDataSetTabClicked()
            setRecommendationHintViewStatus()
            mPersonalizeRecommendationEnabledLastValue = getPersonalizeRecommendationEnabled()
        }

        ActionLog.setTab(ActionLog.Tab.MOMENT_TAB)

        currentMember = ExtCurrentMember.mine(mContext)

        // The publish animation loops endlessly (-1) while resumed and is stopped in onPause; if
        // the bubble is still visible, another exposure is recorded on each resume.
        if (_binding != null && !VestAppUtils.isVestBuild()) {
            binding.createMomentEntry.showEffect("moment_publish.svga", null)
            binding.createMomentEntry.setmLoops(-1)
            // 神策埋点 -> 创建动态提示气泡曝光
            if (binding.createMomentBubble.visibility == View.VISIBLE) {
                trackCreateMomentPromptBubbleEvent(0)
            }
        }

        // Called directly so the title config is applied on every resume, not only when the event
        // is posted.
        refreshTitleEvent(EventUiConfigTab("moment"))

        // The first resume only marks the fragment as initialized; later resumes may post a
        // location-driven recommend refresh.
        if (mHasInited) {
            // 处理位置更新
            refreshDataWithLocationChanged()
        } else {
            mHasInited = true
        }
        getMomentFriendLatestId()
    }

    /**
     * Returns true only when the context is valid, the fragment is resumed, the recommend tab is
     * current and locationReady is set; it then consumes the flag so one location update triggers
     * one refresh.
     */
    private fun refreshDataWithLocationChanged(): Boolean {
        LogUtils2.d(TAG, "refreshDataWithLocationChanged :: isResumed = ${isResumed()}")
        if (!ContextUtils.isValid(mContext)) {
            return false
        }
        if (isResumed) {
            LogUtils2.d(
                TAG,
                "refreshDataWithLocationChanged :: currentItem = ${mTabLayoutManager?.currentItem}, needRefreshMomentRecommendData = ${
                    LocationHelper.locationReady
                }"
            )
            // With no tab manager the current item counts as 0, which matches only if the
            // recommend position is 0.
            if ((mTabLayoutManager?.currentItem ?: 0) == mRecommendPosition && LocationHelper.locationReady) {
                EventBusManager.post(RecommendRefreshEvent())
                LocationHelper.locationReady = false
                return true
            }
        }
        return false
    }

    override fun onPause() {
        super.onPause()
        LogUtils2.d(TAG, "$TAG -> onPause ::")
        if (_binding != null) {
            binding.createMomentEntry.stopEffect()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshTitleEvent(tabKey: EventUiConfigTab) {
        refreshTitle()
        // Reapplies the possibly changed title to the recommend tab; a -1 position is passed
        // through unchanged.
        mTabLayoutManager?.setTabText(mRecommendPosition, mRecommendTitle)
    }

    private fun refreshTitle() {
        // The title is replaced only when the navi image preference is true; otherwise it keeps
        // its current value.
        if (PreferenceUtils.getBoolean(context, "home_bottom_navi_image_moment")) {
            mRecommendTitle = TextConfigUtils.getNaviText(
                mRecommendTitle, "home_top_navi_text_moment_recommend"
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveLocationChangedMsg(event: EventLocationChanged?) {
        LogUtils2.d(
            TAG,
            "$TAG -> receiveLocationChangedMsg ::binding = ${_binding}\nevent = $event"
        )

        if (event != null && _binding != null) {
            // cityDiffers is cleared only when a refresh was actually posted, the province is
            // non-empty and the flag was set.
            if (refreshDataWithLocationChanged() && !StringUtils.isEmpty(event.province) && LocationHelper.cityDiffers) {
                LocationHelper.cityDiffers = false
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshLocationEvent(event: LocationRefreshEvent?) {
        LogUtils2.d(TAG, "refreshLocationEvent ::")
        // Posting waits for the view's message queue; when there is no view, nothing runs and the
        // permission view is not updated.
        view?.post {
            event?.run { notifyPermissionViewWithOnResume(showPermission) }
        }
    }

    fun refreshWithTopMoment(momentId: String?) {
        EventBusManager.post(RefreshTopMomentEvent(momentId))
    }

    fun outSideSelectTab(index: Int) {
        // Negative indexes are ignored; selection happens 300 ms later, without smooth scrolling.
        if (index >= 0 && _binding != null && index < binding.tabStrip.tabCount) {
            binding.viewPager.postDelayed({
                mTabLayoutManager?.setCurrentItemAndSmooth(index, false)
            }, 300)
        }
    }

    fun resetOnTouched() {
        LogUtils2.d(TAG, "resetOnTouched :: onTouched = $onTouched")
        onTouched = false
    }

    /**
     * True only when a view exists, the recommend fragment was created, mTabIndex is within the
     * fragments list and the selected page is index 0.
     */
    fun isMomentFragmentTab(): Boolean {
        if (_binding != null
            && fragments.isNotEmpty()
            && mTabIndex >= 0
            && mTabIndex < fragments.size
        ) {
            return mTabIndex == 0
        }
        return false
    }

    /**
     * Called on every resume; only a success code updates mMomentFriend and the friend entry and
     * dot views.
     */
    private fun getMomentFriendLatestId() {
        ApiResultHandler.getAppealService().getFriendLatestMoment().enqueue(object :
            BaseResponseCallback<MomentFriend, Any>(mContext) {
            override fun onIResult(
                body: MomentFriend?, result: ApiResult?, code: Int,
            ): Boolean {
                LogUtils2.d(
                    TAG,
                    "getMomentFriendLatestId :: ApiCallbackImpl -> onIResult :: code = $code" + "\nbody = $body" + "\nresult = $result"
                )
                if (code == ApiResultCode.SUCCESS_CODE.code) {
                    mMomentFriend = body
                    // A null or 0 latest id hides both the friend entry and its red dot.
                    if (mMomentFriend?.latest_id != null && mMomentFriend?.latest_id != 0L) {
                        binding.friendEntry.visibility = View.VISIBLE
                        val spFriendId = PreferenceUtils.getLong(mContext, "moment_friend_red_dot", 0L)
                        LogUtils2.d(
                            TAG,
                            "getMomentFriendLatestId :: ApiCallbackImpl -> onIResult :: spFriendId = $spFriendId"
                        )
                        // The dot shows when the server id is newer than the saved one: latest 120
                        // against saved 100 shows it; after a friend entry click saves 120, 120 >
                        // 120 fails and it hides.
                        binding.friendRedDot.visibility = if (mMomentFriend?.latest_id!! > spFriendId) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    } else {
                        binding.friendEntry.visibility = View.GONE
                        binding.friendRedDot.visibility = View.GONE
                    }
                }
                return false
            }

        })
    }

    private fun showPopupWindow() {
        JumpUtils.openMomentPublish(context)
    }

    /**
     * Type 0 records a bubble exposure, type 1 a click; other values are ignored.
     */
    private fun trackCreateMomentPromptBubbleEvent(type: Int) {
        LogUtils2.d(
            TAG, "trackCreateMomentPromptBubbleEvent :: type = $type"
        )
        when (type) {
            0 -> EventTracker.trackEvent(
                "moment_bubble_expose", SensorsJsonObject.build()
                    .put("moment_bubble_type", "创建动态提示气泡")
            )

            1 -> EventTracker.trackEvent(
                "moment_bubble_click", SensorsJsonObject.build()
                    .put("moment_bubble_type", "创建动态提示气泡")
            )
        }
    }

    /**
     * Read on every call instead of from the cached value, so it always reflects the current
     * switch state.
     */
    private fun setRecommendationHintViewStatus() {
        LogUtils2.i(TAG, "setRecommendationHintViewStatus :: ${getPersonalizeRecommendationEnabled()}")
        binding.recommendationTipView.visibility = if (getPersonalizeRecommendationEnabled()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}
