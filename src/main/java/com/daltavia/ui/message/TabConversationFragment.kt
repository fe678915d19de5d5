/*
 * Hosts the top-level message tab: a tab bar and ViewPager built by TabLayoutConfig around one
 * conversation page, plus a slide-in search bar, a friends entry and an optional row of sort
 * filter tabs. onCreate captures the host activity and member, and onCreateView inflates the
 * binding once and runs initView, which wires the pager, search, view-model observers and
 * event-bus listeners. onResume re-sends page tracking, refreshes the title, counts and sort
 * styles, and tries several pop-ups in turn. The sort choice is held in FriendSortPopMenu and
 * shared through LiveEventHub keys, while search input leaves as ActionEvent posts.
 * mMessagePosition, set once in initView, is the index every tab check compares against.
 */
package com.daltavia.ui.message

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.obrovan.apm.core.tools.monitor.jobs.function.RecordCost
import com.obrovan.core.uikit.view.UiKitPromptBubbleView
import com.daltavia.event.EventBusManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.home.ErrorCodeUtil
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.home.event.EventUiConfigTab
import com.daltavia.ui.live.base.utils.ProductGuidActivity
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.message.activity.FriendsActivity
import com.daltavia.ui.message.bean.ActionEvent
import com.daltavia.ui.message.bean.NewFriendRequestList
import com.daltavia.ui.message.event.EventRefreshRedDotText
import com.daltavia.ui.message.fragment.FriendsConversationFragment
import com.daltavia.ui.message.view.FriendSortPopMenu
import com.daltavia.ui.message.view.ReceiveTicketDialog
import com.daltavia.ui.pay.widget.ZeroProductGuideView
import com.daltavia.ui.webview.container.TransparentWebViewActivity
import com.daltavia.utils.VestAppUtils
import com.daltavia.utils.LiveEventHub
import com.daltavia.utils.LogUtil
import com.daltavia.utils.PreferenceUtils
import com.daltavia.utils.SoftInputHelper
import com.daltavia.utils.StatusBarUtils
import friend.FriendViewModel
import kotlinx.coroutines.launch
import me.daltavia.R
import me.daltavia.databinding.DaltaviaFragmentsConversationBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import activitykit.ActivityUtils
import bus.EventPoster
import charm.CharmInfoViewModel
import app.message.api.MessageChatApi
import util.StringUtils
import common.UiHandler
import guide.GuideKeys
import webview2.H5Urls
import live.gift.scene.LoggerProvider
import modules.ModuleManager
import netcall.request
import app.network3.NetworkManager
import pagestate.PageStateService
import popup.PopupManager
import app.chat.message.RecommendExpManager
import router.Router
import search.ConversationSearchTracker
import zj.SensorsTracker
import softinput.DensityUtils
import storage.StorageManager
import app.tabs.TabLayoutConfig
import threadkit.MainThreadUtils
import toolkit.DateUtils
import toolkit.ScreenUtils
import zj.EventTracker
import trackevent.FriendsMenuEvent
import uiconfig.UiConfigManager

class TabConversationFragment : Hilt_TabConversationFragment() {
    /**
     * Used as the log tag and as the key passed to ErrorCodeUtil when binding the root view and
     * tab layout.
     */
    private val TAG = TabConversationFragment::class.java.getSimpleName()
    /**
     * Created once in onCreateView and never reset here, so later onCreateView calls reuse it and
     * skip initView; listeners are therefore wired only once.
     */
    private var _binding: DaltaviaFragmentsConversationBinding? = null
    /**
     * Every UI access goes through this nullable getter with ?., so calls made before inflation do
     * nothing instead of throwing.
     */
    private val binding: DaltaviaFragmentsConversationBinding?
        get() = _binding
    /**
     * Set true at the end of onResume and false in onPause and onStop; outside callers can also
     * overwrite it through setFragmentShowing.
     */
    private var isFragmentShowing = false
    /**
     * Host activity captured in onCreate; used for prefs, tab config construction and launching
     * activities.
     */
    private var mContext: Context? = null
    private var mCurrentMember: CurrentMember? = null
    /**
     * Assigned in initView after its observers are attached; read by the friends button and by
     * onResume to request unread counts.
     */
    private var mFiendViewModel: FriendViewModel? = null
    /**
     * Filled by the pager's initFragment callback when it creates the page at mMessagePosition;
     * stays null until that page exists.
     */
    private var mMessageFragment: FriendsConversationFragment? = null

    /**曾经的位置*/
    private var mOldPosition = 0
    /**
     * Owns the titles, fragments, badges and current item of the top tabs; null until initView
     * runs.
     */
    private var mTabLayoutManager: TabLayoutConfig? = null
    /**
     * The four translate animations are built lazily on first use and then reused for every show
     * or hide.
     */
    private var mTranslateAnimationHide1: TranslateAnimation? = null
    private var mTranslateAnimationHide2: TranslateAnimation? = null
    private var mTranslateAnimationShow1: TranslateAnimation? = null
    private var mTranslateAnimationShow2: TranslateAnimation? = null

    /**
     * Default title, possibly replaced by refreshTitle; the same string is used to look up the
     * message page index, so it must be final before indexOfTitle runs.
     */
    private var mMessageTitle = "消息"
    /**
     * -1 until initView computes it, and also -1 if the title is not found; getSensorsTitle and
     * the tab checks treat any other index as non-message.
     */
    private var mMessagePosition = -1
    /**
     * Its pending callbacks and messages are all dropped in onPause.
     */
    private val handler = UiHandler(Looper.getMainLooper())
    /**
     * Duration of all four slide animations and also the delay before the search layout is hidden,
     * so the slide finishes before the view goes GONE.
     */
    private val mAnimationTime = 200L

    private val mCharmInfoViewModel by viewModels<CharmInfoViewModel>()

    /**
     * Shows the daily sign page at most once per day and only when a pop flag is stored. It
     * returns early while the message-list guide is pending but the host (which must be a
     * MainActivity for the cast) is not showing it, when the stored sign date is today, or when
     * the pop flag string is empty; otherwise it clears the flag, opens the page, stores today's
     * date and reports the pop-up.
     */
    private fun attemptShowSignDialog() {
        if (needShowMessageListGuide() && !(activity as MainActivity).isMessageListGuideShow()) {
           return
        } else {
            LoggerProvider.get().v(TAG, "needShowMessageListGuide :: attemptShowSignDialog")
            if (DateUtils.isToday(StorageManager.getPrimaryStore().getString("show_sign_dialog", ""))) {
                return
            } else if (StorageManager.getPrimaryStore().getString("show_pop_user_sign_dialog", "").isEmpty()) {
                return
            }
        }
        // The flag is removed before the page opens, so it needs to be stored again before another
        // pop-up can appear.
        StorageManager.getPrimaryStore().remove("show_pop_user_sign_dialog")
        TransparentWebViewActivity.Companion.show(
            getContext(),
            H5Urls.getDaySignUrl()
        )
        StorageManager.getPrimaryStore().putString("show_sign_dialog", DateUtils.today())
        // The callback is empty, so the report's outcome has no effect on the flow.
        NetworkManager.createService(MessageChatApi::class.java).registerRewardPop(1).request {
        }
    }

    /**
     * The original top padding is read once, before listening, so each status-bar callback sets
     * base plus height rather than adding to the last value: base 10 and height 24 give 34, and a
     * repeat callback with 24 still gives 34.
     */
    private fun fitTopTabToStatusBar() {
        val root = binding?.root ?: return
        val topTabLayout = binding?.topTabLayout ?: return
        val paddingTop = topTabLayout.getPaddingTop()
        StatusBarUtils.listenStatusBarHeight(root) { heightDistance ->
            topTabLayout.setPadding(
                topTabLayout.getPaddingLeft(),
                paddingTop + heightDistance,
                topTabLayout.getPaddingRight(),
                topTabLayout.getPaddingBottom()
            )
        }
    }

    /**
     * Only the message page index maps to "消息"; every other index, including -1, maps to an empty
     * title.
     */
    private fun getSensorsTitle(position: Int): String {
        return if (position == mMessagePosition) "消息" else ""
    }

    /**
     * Filter tabs are used when either config flag is on.
     */
    private fun getUseConversationFilterTab(): Boolean {
        return VestAppUtils.useFilterTab() || VestAppUtils.useAltTheme()
    }

    /**
     * Sort id 4 falls back to 0 while the recommend tab is disabled; every other id passes
     * through. With the tab disabled, 4 gives 0, and 3 gives 3 in either case.
     */
    private fun getYouYuEffectiveSortId(selectedId: Long): Long {
        return if (selectedId == 4L && !RecommendExpManager.isRecommendTabEnabled()) 0L else selectedId
    }

    /**
     * Type 1 is Animation.RELATIVE_TO_SELF, so the search bar slides left by its own width (-1.0)
     * while the mask slides right by its width (1.0). No fill-after is set, so the views snap back
     * when the slide ends, which is why searchLayoutHide hides the layout after mAnimationTime.
     */
    private fun hideRainBow() {
        if (mTranslateAnimationHide1 == null) {
            mTranslateAnimationHide1 = TranslateAnimation(
                1,
                0.0f,
                1,
                -1.0f,
                1,
                0.0f,
                1,
                0.0f
            ).apply {
                this.setDuration(mAnimationTime)
            }
        }
        if (mTranslateAnimationHide2 == null) {
            mTranslateAnimationHide2 = TranslateAnimation(
                1,
                0.0f,
                1,
                1.0f,
                1,
                0.0f,
                1,
                0.0f
            ).apply {
                this.setDuration(mAnimationTime)
            }
        }
        binding?.layoutSearch?.layoutConversationSearchMask?.startAnimation(mTranslateAnimationHide2)
        binding?.layoutSearch?.layoutConversationSearch?.startAnimation(mTranslateAnimationHide1)
    }

    /**
     * Collects the charm dialog state while the lifecycle is at least CREATED; each state with
     * isShowDialog opens the upgrade dialog route with the dialog info fields, passing nulls when
     * dialogInfo is missing.
     */
    private fun initCharmInfoModel() {
        lifecycleScope.launchWhenCreated {
            launch {
                mCharmInfoViewModel.getCharmDialogState().collect { state ->
                    if (state.isShowDialog) {
                        Router.build("/charm_upgrade_dialog")
                            .withParam("level", state.dialogInfo?.level)
                            .withParam("level_icon", state.dialogInfo?.level_icon)
                            .withParam("title", state.dialogInfo?.title)
                            .withParam("upgrade_desc", state.dialogInfo?.upgrade_desc)
                            .withParam("desc", state.dialogInfo?.desc)
                            .navigate()
                    }
                }

            }
        }
    }

    /**
     * Stores 1 under the key the first time the tab is built; once stored, later runs leave it
     * unchanged.
     */
    private fun initFirstComeDot() {
        val firstComeDot: Int = PreferenceUtils.getInt(mContext, "moment_update_first_see_friend")
        if (firstComeDot != 1) {
            PreferenceUtils.putInt("moment_update_first_see_friend", 1)
        }
    }

    /**
     * The sort list is pinned to the parent's end and the search button is placed before it with a
     * 10dp right margin. The friends button, guide bubble and count are then hidden, and when
     * filter tabs are used the filter bar replaces the sort list. Either cast failing returns before
     * any change to that view.
     */
    private fun initLayoutFriendView() {
        val sortListParams: RelativeLayout.LayoutParams =
            binding?.flSortList?.layoutParams as? RelativeLayout.LayoutParams ?: return
        sortListParams.removeRule(RelativeLayout.START_OF)
        sortListParams.addRule(RelativeLayout.ALIGN_PARENT_END)
        binding?.flSortList?.layoutParams = sortListParams

        val searchButtonParams: RelativeLayout.LayoutParams =
            binding?.btnSearchShow?.layoutParams as? RelativeLayout.LayoutParams ?: return
        searchButtonParams.removeRule(RelativeLayout.ALIGN_PARENT_END)
        binding?.flSortList?.let { flSortList ->
            searchButtonParams.addRule(RelativeLayout.START_OF, flSortList.getId())
            searchButtonParams.rightMargin = ScreenUtils.dp2px(10)
            binding?.btnSearchShow?.layoutParams = searchButtonParams
            binding?.friendsBtn?.setVisibility(View.GONE)
            binding?.friendGuideView?.setVisibility(View.GONE)
            binding?.tvNewFriendCount?.setVisibility(View.GONE)
            if (getUseConversationFilterTab()) {
                binding?.youyuFilterBar?.setVisibility(View.VISIBLE)
                binding?.flSortList?.setVisibility(View.GONE)
                initYouYuFilterTabs()
            }
            Unit
        }
    }

    private fun initSearchView() {
        // Clearing the text also sends the empty-search event through notifyDataEditTextChanged,
        // which closes any active filtering.
        binding?.layoutSearch?.clearImgButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                binding?.layoutSearch?.editText?.setText("")
                notifyDataEditTextChanged("")
            }
        })
        // Posts action 16 with the current text; the keyboard search key below posts the same
        // event.
        binding?.layoutSearch?.btnSearch?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val action = ActionEvent()
                action.setMAction(16)
                action.setMSearchContent(binding?.layoutSearch?.editText?.getText()?.toString())
                EventBusManager.post(action)
            }
        })
        binding?.layoutSearch?.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Runs on every keystroke so the clear button and the empty-search event always track
            // the current text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                notifyDataEditTextChanged(s.toString())
            }
        })
        binding?.layoutSearch?.editText?.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // 3 is EditorInfo.IME_ACTION_SEARCH; other actions return false so the default
                // editor handling still runs.
                if (actionId != 3) {
                    return false
                }
                val action = ActionEvent()
                action.setMAction(16)
                action.setMSearchContent(binding?.layoutSearch?.editText?.getText()?.toString())
                EventBusManager.post(action)
                return true
            }
        })
        // Action 1 is MotionEvent.ACTION_UP, so focus, keyboard and click tracking happen once per
        // tap. Returning true for every event consumes the touch, so the EditText's own touch
        // handling never runs.
        binding?.layoutSearch?.editText?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (1 == event.getAction()) {
                    binding?.layoutSearch?.editText?.setFocusableInTouchMode(true)
                    binding?.layoutSearch?.editText?.setEnabled(true)
                    binding?.layoutSearch?.editText?.requestFocus()
                    softInputShow(v as? EditText)
                    SensorsTracker.trackAppClick("消息", "搜索框")
                }
                return true
            }
        })
        // Opens search: focuses the field and shows the keyboard, hides the trigger with INVISIBLE
        // so its space is kept, slides the bar in, posts action 11 on EventPoster (not
        // EventBusManager) and hides the sort list.
        binding?.btnSearchShow?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                binding?.layoutSearch?.editText?.setFocusableInTouchMode(true)
                binding?.layoutSearch?.editText?.setEnabled(true)
                binding?.layoutSearch?.editText?.requestFocus()
                softInputShow(binding?.layoutSearch?.editText)
                binding?.btnSearchShow?.setVisibility(View.INVISIBLE)
                binding?.layoutSearch?.root?.let { searchRoot ->
                    searchRoot.setVisibility(View.VISIBLE)
                    showRainBow()
                }
                val action = ActionEvent()
                action.setMAction(11)
                EventPoster.post(action)
                ConversationSearchTracker.trackSearchShow()
                binding?.flSortList?.setVisibility(View.GONE)
            }
        })
        binding?.layoutSearch?.layoutHide?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                searchLayoutHide()
            }
        })
        // The empty listener makes the mask clickable, so taps on it are consumed instead of
        // reaching the views below.
        binding?.layoutSearch?.layoutConversationSearchMask?.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
            }
        })
    }

    /**
     * Step order matters: refreshTitle runs before addTitle so the tab shows the configured title,
     * and mMessagePosition is computed from that same string before putArgument and the page
     * listener rely on it.
     */
    private fun initView() {
        if (VestAppUtils.hideTopTab()) {
            binding?.topTabLayout?.setVisibility(View.INVISIBLE)
        }
        if (VestAppUtils.useAltTheme()) {
            binding?.rootLayout?.setBackgroundResource(R.drawable.conversation_root_bg)
        }
        fitTopTabToStatusBar()
        ErrorCodeUtil.bindRootView(binding?.root, TAG)
        ErrorCodeUtil.bindTabLayout(binding?.stlConversation, TAG)
        // No action is passed, so this only updates mMessageTitle; the tab does not exist yet.
        refreshTitle()
        mTabLayoutManager = TabLayoutConfig(mContext)
        mTabLayoutManager?.addTitle(mMessageTitle)
        mTabLayoutManager?.addFragment(com.daltavia.ui.message.fragment.FriendsConversationFragment::class.java)
        mMessagePosition = mTabLayoutManager?.indexOfTitle(mMessageTitle) ?: -1
        mTabLayoutManager?.putArgument(
            mMessagePosition,
            "get_intimacy_sort_config",
            true
        )
        mTabLayoutManager?.setTabSize(16.0f, 20.0f)
        mTabLayoutManager?.setFragmentListener(object : TabLayoutConfig.FragmentListener {
            override fun initFragment(fragment: Fragment, position: Int) {
                if (position == mMessagePosition) {
                    mMessageFragment =
                        fragment as com.daltavia.ui.message.fragment.FriendsConversationFragment
                }
            }

            // Leaving the message page hides the friend guide and the search bar and clears the
            // text 500 ms later; returning shows the friend layout and search trigger. On a real
            // change, the page-end event goes to the old title, the start event to the new one,
            // and only then is mOldPosition updated.
            override fun onPageSelected(position: Int) {
                if (mMessagePosition != position) {
                    hideFriendGuide()
                    binding?.layoutSearch?.root?.setVisibility(View.GONE)
                    MainThreadUtils.runDelayed(500L) {
                        binding?.layoutSearch?.editText?.setText("")
                    }
                }
                if (position == mMessagePosition) {
                    binding?.layoutFriend?.setVisibility(View.VISIBLE)
                    binding?.btnSearchShow?.setVisibility(View.VISIBLE)
                }
                if (mOldPosition != position) {
                    SensorsTracker.trackPageEnd(SensorsTracker.getPageTitle(this@TabConversationFragment.getSensorsTitle(this@TabConversationFragment.mOldPosition)))
                    SensorsTracker.trackPageStart(this@TabConversationFragment.getSensorsTitle(position))
                    SensorsTracker.setCurrentPage(this@TabConversationFragment.getSensorsTitle(this@TabConversationFragment.mTabLayoutManager?.getCurrentItem() ?: -1))
                    sensorsAppClick(SensorsTracker.getLastPage(), position)
                    this@TabConversationFragment.mOldPosition = position
                }
            }
        })
        mTabLayoutManager?.setupViewPager(getChildFragmentManager(), binding?.viewPage, binding?.stlConversation, 10, true)
        // Runs before initLayoutFriendView, which sets these views' visibility again.
        if (VestAppUtils.hideFriendEntry()) {
            binding?.friendsBtn?.setVisibility(View.GONE)
            binding?.flSortList?.setVisibility(View.GONE)
        }
        // Passes the latest new-friend list, which may be null if no value has arrived yet.
        binding?.friendsBtn?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                SensorsTracker.trackAppClick(SensorsTracker.getCurrentPage(), "好友菜单")
                FriendsActivity.Companion.start(
                    mContext,
                    this@TabConversationFragment.mFiendViewModel?.newFriendRequestList()?.value,
                    2
                )
                EventTracker.track(FriendsMenuEvent())
            }
        })
        initFirstComeDot()
        setSensor(mTabLayoutManager?.getCurrentItem() ?: -1)
        initSearchView()
        binding?.root?.let { MessageViewRegistry.getInstance().register(it) }
        // Another screen changing the sort posts this key; the icon and filter-tab highlight are
        // then recomputed from FriendSortPopMenu.
        LiveEventHub.get("LifecycleEventConstant_CONVERSATION_SORT_ICON_REFRESH")
            .observe<Any?>(false, this) {
                refreshSortIcon()
                if (getUseConversationFilterTab()) {
                    updateYouYuTabStyles(
                        getYouYuEffectiveSortId(FriendSortPopMenu.getSortType())
                    )
                }
            }
        // The view model is scoped to this fragment, but observeForever ties the observers to no
        // lifecycle, so they keep receiving values for as long as the view model lives.
        val viewModel: FriendViewModel = ViewModelProvider(this).get(FriendViewModel::class.java)
        viewModel.newFriendRequestList().observeForever { list: NewFriendRequestList? ->
            LogUtil.d(TAG, "request new friend count = " + list)
            // Counts above 99 are capped at "99": 150 gives "99" and 7 gives "7".
            binding?.tvNewFriendCount?.let { tvNewFriendCount ->
                if (list != null && list.getUnread_count() > 0) {
                    tvNewFriendCount.setText(if (list.getUnread_count() > 99) "99" else list.getUnread_count().toString())
                }
                tvNewFriendCount.setVisibility(View.GONE)
            }
        }
        // The followed hint shows only for a positive count; zero or less hides it.
        viewModel.followedUnreadCount().observeForever { count ->
            LogUtil.i(TAG, "request followed unread count = " + count)
            // 显示新的关注红点
            binding?.ivFriendHint?.setVisibility(if (count > 0) View.VISIBLE else View.GONE)
        }
        mFiendViewModel = viewModel
        initCharmInfoModel()
        mCharmInfoViewModel.loadCharmInfo()
        // Copies the guide-shown flag from the app store into the user store when only the app
        // store has it set.
        if (StorageManager.getPrimaryStore()
                .getBoolean("conversation_set_top_guide_key", false) && !StorageManager.getSecondaryStore()
                .getBoolean("conversation_set_top_guide_key", false)
        ) {
            StorageManager.getSecondaryStore().putBoolean("conversation_set_top_guide_key", true)
        }
        // Runs last, so its layout and visibility choices override the earlier ones.
        initLayoutFriendView()
    }

    /**
     * Each tab stores its raw id as the selected tab and only writes and broadcasts the effective
     * sort id when that id changes. With the recommend tab disabled and the sort already 0,
     * tapping recommend (4) records tab 4, sends no broadcast, and highlights the id-0 tab.
     */
    private fun initYouYuFilterTabs() {
        for ((view, sortId) in youYuFilterTabs()) {
            view?.setOnClickListener { v ->
                val effectiveSortId: Long = getYouYuEffectiveSortId(sortId)
                if (FriendSortPopMenu.getSortType() != sortId) {
                    FriendSortPopMenu.setSelectedTab(sortId)
                }
                if (FriendSortPopMenu.getSortType() != effectiveSortId) {
                    FriendSortPopMenu.setSortType(effectiveSortId)
                    LiveEventHub.get("LifecycleEventConstant_CONVERSATION_SORT_CHANGE").post(effectiveSortId)
                }
                updateYouYuTabStyles(effectiveSortId)
            }
        }
        // Posted to the bar so the first highlight is applied after the bar is attached.
        binding?.youyuFilterBar?.post { updateYouYuTabStyles(getYouYuEffectiveSortId(FriendSortPopMenu.getSortType())) }
    }

    /**
     * True only when the guide-needed key is set in the user store and the guide-shown key is not;
     * both default to false.
     */
    private fun needShowMessageListGuide(): Boolean {
        val isNeed = StorageManager.getSecondaryStore().getBoolean(GuideKeys.messageListGuideKey(), false)
        val guideShown = StorageManager.getSecondaryStore().getBoolean(GuideKeys.messageListGuideShowKey(), false)
        val shouldShow = isNeed && !guideShown
        LoggerProvider.get().v(TAG, "needShowMessageListGuide :: messageListGuide=$isNeed, messageListGuideShow=$guideShown, needShow=$shouldShow")
        return shouldShow
    }

    /**
     * Null or empty text hides the clear button and posts action 17; any other text only shows the
     * button.
     */
    private fun notifyDataEditTextChanged(text: CharSequence?) {
        if (text == null || text.length == 0) {
            binding?.layoutSearch?.clearImgButton?.setVisibility(View.GONE)
            val action = ActionEvent()
            action.setMAction(17)
            EventBusManager.post(action)
            return
        }
        binding?.layoutSearch?.clearImgButton?.setVisibility(View.VISIBLE)
    }

    /**
     * Sort type 0 shows the normal icon; every other type shows the selected icon.
     */
    private fun refreshSortIcon() {
        if (FriendSortPopMenu.getSortType() == 0L) {
            binding?.btnSortShow?.setImageResource(R.drawable.ic_conversation_sort_normal)
        } else {
            binding?.btnSortShow?.setImageResource(R.drawable.ic_conversation_sort_selected)
        }
    }

    /**
     * Acts only when the bottom-navigation image pref is on. The configured text is fetched with
     * the current title as its default, and the action runs only for a non-empty, different title,
     * so repeated calls with the same text do nothing. mMessagePosition is not recomputed after a
     * rename.
     */
    private fun refreshTitle(action: (() -> Unit)? = null) {
        if (PreferenceUtils.getBoolean(getContext(), "home_bottom_navi_image_message")) {
            val title: String = UiConfigManager.getText(
                mMessageTitle,
                "home_top_navi_text_message"
            )
            if (mMessageTitle != title && !StringUtils.isEmpty(title)) {
                mMessageTitle = title
                action?.invoke()
            }
        }
    }

    /**
     * Starts the slide-out and clears the text at once, then after mAnimationTime restores the
     * trigger, hides the layout and keyboard, and brings back the sort list (8 is GONE, 0 is
     * VISIBLE) unless filter tabs are in use.
     */
    private fun searchLayoutHide() {
        hideRainBow()
        binding?.layoutSearch?.editText?.setText("")
        notifyDataEditTextChanged("")
        MainThreadUtils.runDelayed(mAnimationTime) {
            binding?.btnSearchShow?.setVisibility(View.VISIBLE)
            binding?.layoutSearch?.root?.setVisibility(View.GONE)
            softInputHide(binding?.layoutSearch?.editText)
            binding?.flSortList?.setVisibility(if (getUseConversationFilterTab()) View.GONE else View.VISIBLE)
        }
    }

    /**
     * The new title is "消息" only for the message page and null for any other.
     */
    private fun sensorsAppClick(lastTitle: String?, position: Int) {
        var titleNew: String? =
            "消息"
        if (position != mMessagePosition) {
            titleNew = null
        }
        SensorsTracker.trackAppClick(lastTitle, titleNew)
    }

    /**
     * 设置正在浏览的页面内容
     */
    private fun setSensor(currentItem: Int) {
        if (currentItem == -1) {
            return
        }
        SensorsTracker.setCurrentPage(getSensorsTitle(0))
        SensorsTracker.trackPageStart(getSensorsTitle(currentItem))
        SensorsTracker.setCurrentPage(getSensorsTitle(currentItem))

        val robot = ModuleManager.getService(PageStateService::class.java)
        robot?.updateDataStore {
            setCurrentPage("消息")
        }
    }

    /**
     * Mirror of hideRainBow: the search bar enters from one width to its left and the mask from
     * one width to its right.
     */
    private fun showRainBow() {
        if (mTranslateAnimationShow1 == null) {
            mTranslateAnimationShow1 = TranslateAnimation(
                1,
                -1.0f,
                1,
                0.0f,
                1,
                0.0f,
                1,
                0.0f
            ).apply {
                this.setDuration(mAnimationTime)
            }
        }
        if (mTranslateAnimationShow2 == null) {
            mTranslateAnimationShow2 = TranslateAnimation(
                1,
                1.0f,
                1,
                0.0f,
                1,
                0.0f,
                1,
                0.0f
            ).apply {
                this.setDuration(mAnimationTime)
            }
        }
        binding?.layoutSearch?.layoutConversationSearchMask?.startAnimation(mTranslateAnimationShow2)
        binding?.layoutSearch?.layoutConversationSearch?.startAnimation(mTranslateAnimationShow1)
    }

    /**
     * Skipped when the context is invalid; otherwise the guide activity opens only when
     * ZeroProductGuideView reports its key should show.
     */
    private fun showZeroProductDialog() {
        if (!ActivityUtils.isInvalid(this.mContext)) {
            ZeroProductGuideView.Companion.let {
                if (it.shouldShow(it.getGuideKey())) {
                    mContext?.let { context ->
                        ProductGuidActivity.Companion.show(
                            context,
                            ProductGuidActivity.ZERO_PRODUCT_GUIDE
                        )
                    }
                }
            }
        }
    }

    /**
     * requireActivity throws if the fragment is detached when this runs.
     */
    private fun softInputHide(editText: EditText?) {
        DensityUtils.hideSoftInput(requireActivity(), editText)
    }

    private fun softInputShow(editText: EditText?) {
        SoftInputHelper().showSoftInput(editText)
    }

    /**
     * The recommend tab is visible only while enabled, and the All tab gets an 8dp start margin
     * only in that case. The tab whose id equals selectedId gets the theme-dependent background
     * and white text (-1 is 0xFFFFFFFF); if no tab matches, all are styled as unselected.
     */
    private fun updateYouYuTabStyles(selectedId: Long) {
        val showRecommend: Boolean = RecommendExpManager.isRecommendTabEnabled()
        binding?.youyuTabRecommend?.setVisibility(if (showRecommend) View.VISIBLE else View.GONE)
        (binding?.youyuTabAll?.getLayoutParams() as? ViewGroup.MarginLayoutParams)?.run {
            this.setMarginStart(if (showRecommend) ScreenUtils.dp2px(8) else 0)
            binding?.youyuTabAll?.setLayoutParams(this)
        }
        val bgResId: Int = if (VestAppUtils.useAltTheme()) R.drawable.conversation_filter_tab_selected_alt_bg else R.drawable.conversation_filter_tab_selected_bg
        for ((first, second) in youYuFilterTabs()) {
            if (second == selectedId) {
                first?.setBackgroundResource(bgResId)
                first?.setTextColor(-1)
            } else {
                first?.setBackgroundResource(R.drawable.conversation_filter_tab_normal_bg)
                first?.setTextColor(Color.parseColor("#80666666"))
            }
        }
    }

    /**
     * Rebuilt from the binding on each call, so the views are null before inflation; the order and
     * ids (4, 0, 3, 2, 1) define both the click mapping and the highlight match.
     */
    private fun youYuFilterTabs(): List<Pair<TextView?, Long>> {
        return listOf(
            Pair<TextView?, Long>(
                binding?.youyuTabRecommend,
                4L
            ), Pair<TextView?, Long>(
                binding?.youyuTabAll,
                0L
            ), Pair<TextView?, Long>(
                binding?.youyuTabUnread,
                3L
            ), Pair<TextView?, Long>(
                binding?.youyuTabOnline,
                2L
            ), Pair<TextView?, Long>(
                binding?.youyuTabSystem,
                1L
            )
        )
    }

    /**
     * False when the view is missing (including before inflation) or is not VISIBLE.
     */
    fun checkChatToMicPromptShowing(): Boolean {
        val isShowing: Boolean =
            binding?.chatToMicView?.getVisibility() == View.VISIBLE
        LogUtil.d(
            TAG,
            "checkChatToMicPromptShowing() :: retVal = $isShowing ,MainActivity"
        )
        return isShowing
    }

    /**
     * Tells the message page it is hidden only when it is the current tab, then closes an open
     * search bar with its animation.
     */
    fun currentTabOnPause() {
        if ((mTabLayoutManager?.getCurrentItem()
                ?: -1) == mMessagePosition
        ) {
            mMessageFragment?.onMainTabInvisible()
        }
        binding?.layoutSearch?.root?.let { root ->
            if (root.getVisibility() == View.VISIBLE) {
                searchLayoutHide()
            }
        }
    }

    /**
     * Only a visible bubble is hidden, and only when the view is a UiKitPromptBubbleView.
     */
    fun hideFriendGuide() {
        val guide = binding?.friendGuideView
        if (guide != null && guide.visibility == View.VISIBLE) {
            (binding?.friendGuideView as? UiKitPromptBubbleView)?.hideView()
        }
    }

    fun isFragmentShowing(): Boolean {
        return isFragmentShowing
    }

    /**
     * Tells the message page it is visible again only when it is the current tab.
     */
    fun notifyDataSetTabChanged() {
        if ((mTabLayoutManager?.getCurrentItem()
                ?: -1) == mMessagePosition
        ) {
            mMessageFragment?.onMainTabVisible()
        }
    }

    /**
     * The member and context captured here are used by initView, which runs later in onCreateView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = getActivity()
        mCurrentMember = ExtCurrentMember.mine(mContext)
        Router.inject(this)
    }

    /**
     * Inflation and initView happen only while _binding is null; the EventBus registration runs on
     * every call and is undone in onDestroy.
     */
    @RecordCost
    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (_binding == null) {
            _binding = DaltaviaFragmentsConversationBinding.inflate(inflater, container, false)
            initView()
        }
        EventBusManager.register(this)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unregister(this)
    }

    /**
     * Sends the page-end event for the current tab and drops pending handler work before the tab
     * is marked hidden.
     */
    override fun onPause() {
        super.onPause()
        SensorsTracker.trackPageEnd(SensorsTracker.getPageTitle(getSensorsTitle(mTabLayoutManager?.getCurrentItem() ?: -1)))
        isFragmentShowing = false
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Order matters: tracking and title come first, then the pop-ups, then counts and sort styles,
     * and the sign dialog is tried last.
     */
    override fun onResume() {
        super.onResume()
        LogUtil.i(TAG, "onResume ::")
        setSensor(mTabLayoutManager?.getCurrentItem() ?: -1)
        refreshTitleEvent(EventUiConfigTab("msg"))
        showZeroProductDialog()
        // The ticket dialog is shown only when no message-list guide is pending and the host is
        // not showing it.
        if (!needShowMessageListGuide() && !(activity as MainActivity).isMessageListGuideShow()) {
            LoggerProvider.get().v(TAG, "needShowMessageListGuide :: showDialog")
            ReceiveTicketDialog.Companion.show(
                getContext(),
                getChildFragmentManager()
            )
        }
        isFragmentShowing = true
        mFiendViewModel?.requestUnreadCounts()
        mCharmInfoViewModel.refreshCharmDialog()
        refreshSortIcon()
        if (getUseConversationFilterTab()) {
            updateYouYuTabStyles(
                getYouYuEffectiveSortId(FriendSortPopMenu.getSortType())
            )
        }
        PopupManager.checkPopup(getActivity())
        attemptShowSignDialog()
    }

    override fun onStop() {
        super.onStop()
        isFragmentShowing = false
    }

    /**
     * Empty text clears the badge on tab index 2 and sets the dot index to -1; other text is set
     * as that tab's badge and selects it for the dot text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshRedDotText(event: EventRefreshRedDotText) {
        LogUtil.d(TAG, "refreshRedDotText(${event.getText()})")
        mTabLayoutManager?.let { tabLayout ->
            if (StringUtils.isEmpty(event.getText())) {
                tabLayout.setTabBadge(2, "")
                tabLayout.setShowDotTextTabIndex(-1)
            } else {
                tabLayout.setTabBadge(2, event.getText())
                tabLayout.setShowDotTextTabIndex(2)
            }
        }
    }

    /**
     * Only events tagged "msg" are handled; the tab text at mMessagePosition is updated only when
     * refreshTitle finds a new title. onResume calls this directly with that tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshTitleEvent(tabKey: EventUiConfigTab) {
        if (tabKey.getTag() == "msg") {
            refreshTitle {
                val tabLayoutConfig: TabLayoutConfig? = mTabLayoutManager
                if (tabLayoutConfig != null) {
                    tabLayoutConfig.setTabText(mMessagePosition, mMessageTitle)
                }
            }
        }
    }

    fun setFragmentShowing(isFragmentShowing: Boolean) {
        this.isFragmentShowing = isFragmentShowing
    }
}
