/*
 * Shows a bottom-sheet dialog holding a tabbed pager of message, recommendation and
 * friend-footprint pages, plus a sort menu and a sliding search bar. Boolean and string arguments
 * read in onCreate decide which tabs exist. initViewPager then records each tab's index, and the
 * listener and visibility code compare page positions against those indexes. onViewCreated has to
 * build the pager before it wires the listener, because the listener attaches to the
 * TabLayoutConfig that the pager step creates. The search bar slides in from the sides and is
 * hidden only after its 200 ms animation ends.
 */
package com.daltavia.ui.live.video.widget.view

import tracking.EventBuilderFactory
import bus.EventPoster
import app.tabs.TabLayoutConfig
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.daltavia.event.EventBusManager
import com.daltavia.ui.live.video.VideoFriendsConversationFragment
import com.daltavia.ui.live.video.VideoFriendsMsgRecommendFragment
import com.daltavia.ui.live.video.widget.VideoFriendsLivesFragment
import com.daltavia.ui.message.bean.ActionEvent
import com.daltavia.ui.message.fragment.FriendsConversationFragment
import com.daltavia.ui.message.view.FriendSortPopMenu
import com.daltavia.utils.ConfigHolder
import app.eventbus.LifecycleEventBus
import com.daltavia.utils.SoftInputHelper
import com.daltavia.utils.VestAppUtils
import binding.FriendsDialogBinding
import binding.FriendsSearchBinding
import common.DensityUtils
import display.ScreenUtils
import softinput.DensityUtils as KeyboardUtils
import me.daltavia.R
import queue.runOnMainThread
import zj.SensorsTracker
import exposure.TrackDialogPosition
import analysis.AnalysisService
import service.ServiceLocator

/**
 * 好友弹窗：消息列表、为你推荐、好友脚印
 */
class FriendsDialog : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; the binding getter throws if it is read before then.
     */
    private var _binding: FriendsDialogBinding? = null
    private val binding get() = _binding!!

    /**
     * Points at the search layout inside the main binding and is cleared in onDestroyView, so
     * search handlers must not run after the view is gone.
     */
    private var _searchBinding: FriendsSearchBinding? = null
    private val searchBinding get() = _searchBinding!!

    /**
     * Filled by the pager's initFragment callback, matched by tab position.
     */
    private var mLivesFragment: VideoFriendsLivesFragment? = null
    private var mConversationsFragment: VideoFriendsConversationFragment? = null
    private var mConversationListFragment: FriendsConversationFragment? = null
    private var mTabLayoutManager: TabLayoutConfig? = null
    /**
     * Defaults to true when the argument is absent; the other flags default to false.
     */
    private var mAddLivesFragment = true
    private var mInLiveMic = false
    private var mShowRecommendFragment = false
    private var mSensorTimeName: String? = null

    private var mTranslateAnimationShow1: TranslateAnimation? = null
    private var mTranslateAnimationHide1: TranslateAnimation? = null
    private var mTranslateAnimationShow2: TranslateAnimation? = null
    private var mTranslateAnimationHide2: TranslateAnimation? = null

    /**
     * Both conversation titles are the same text, but only one of them is ever added, depending on
     * the config switch.
     */
    private val mConversationsTitle = "消息"
    private val mConversationListTitle = "消息"
    private val mMsgRecommend = "为你推荐"
    private val mLivesTitle = "好友脚印"

    /**
     * Each stays -1 when its tab is not added. For example, with recommend off and lives on, tabs
     * are added in order, so conversation gets 0 and lives gets 1.
     */
    private var mConversationsPosition = -1
    private var mLivesPosition = -1
    private var mMsgRecommendPosition = -1
    private var mConversationListPosition = -1
    private val mAnimationTime = 200L

    companion object {
        // 是否展示好友脚印 fragment
        const val BUNDLE_KEY_ADD_LIVES_FRAGMENT: String = "add_lives_fragment"

        // 是否在连麦
        const val BUNDLE_KEY_IN_LIVE_MIC: String = "in_live_mic"

        // 是否展示消息推荐 fragment
        const val BUNDLE_KEY_SHOW_RECOMMEND_FRAGMENT: String = "show_recommend_fragment"

        // 神策时长埋点名称
        const val BUNDLE_KEY_SENSOR_TIME_NAME: String = "sensor_time_name"
    }

    /**
     * Dismisses only when an activity is attached and not finishing. The state-loss variant avoids
     * a throw when the host state is already saved.
     */
    fun dismissDialog() {
        activity?.let {
            if (!it.isFinishing) {
                this.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * A missing bundle leaves every field at its initializer, so the lives tab stays enabled and
     * the sensor name stays null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mAddLivesFragment = it.getBoolean(BUNDLE_KEY_ADD_LIVES_FRAGMENT, true)
            mInLiveMic = it.getBoolean(BUNDLE_KEY_IN_LIVE_MIC)
            mShowRecommendFragment = it.getBoolean(BUNDLE_KEY_SHOW_RECOMMEND_FRAGMENT)
            mSensorTimeName = it.getString(BUNDLE_KEY_SENSOR_TIME_NAME)
        }
    }

    /**
     * The exposure event is tracked on every view creation, before inflation.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 神策自定义事件
        updateDialogExposeEvent()

        _binding = FriendsDialogBinding.inflate(inflater, container, false)
        _searchBinding = binding.searchLayout
        return binding.root
    }

    /**
     * Resets the shared static sort type when the switch is on, so the next dialog opens with the
     * default order.
     */
    override fun onDestroy() {
        super.onDestroy()
        mTabLayoutManager = null
        showsDialog = false
        if (ConfigHolder.getConfig()?.conversationDialogSwitch() == true) {
            FriendSortPopMenu.sortType = 0L
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _searchBinding = null
    }

    override fun onStart() {
        super.onStart()
        // A dim amount of zero leaves the screen behind the sheet undimmed.
        dialog?.window?.let {
            val dimAmount = 0.0f
            it.setDimAmount(dimAmount)
        }
        // Runs on every start, after the dialog window exists, so the sheet height is applied
        // again each time.
        resetHeight()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewPager(view)
        initListener()
        initSortView()
        initSearchView()
    }

    /**
     * Tabs are added in a fixed order: conversation first, then the optional recommend tab, then
     * lives. Positions are looked up by title after all tabs are added.
     */
    private fun initViewPager(view: View) {
        mTabLayoutManager = TabLayoutConfig(context)
        if (ConfigHolder.getConfig()?.conversationDialogSwitch() == true) {
            mTabLayoutManager?.addTitle(mConversationListTitle)
            mTabLayoutManager?.addFragment(FriendsConversationFragment::class.java)
        } else {
            mTabLayoutManager?.addTitle(mConversationsTitle)
            mTabLayoutManager?.addFragment(VideoFriendsConversationFragment::class.java)
        }
        // 为你推荐
        if (mShowRecommendFragment) {
            mTabLayoutManager?.addTitle(mMsgRecommend)
            mTabLayoutManager?.addFragment(VideoFriendsMsgRecommendFragment::class.java)
        }
        // 好友脚印
        if (mAddLivesFragment && !VestAppUtils.isInReview()) {
            mTabLayoutManager?.addTitle(mLivesTitle)
            mTabLayoutManager?.addFragment(VideoFriendsLivesFragment::class.java)
        }
        // The list variant receives the live flag and the sensor name as arguments; the other
        // conversation fragment receives neither.
        if (ConfigHolder.getConfig()?.conversationDialogSwitch() == true) {
            mConversationListPosition = mTabLayoutManager?.indexOfTitle(mConversationListTitle) ?: -1
            mTabLayoutManager?.putArgument(mConversationListPosition, "is_from_live", true)
            mTabLayoutManager?.putArgument(mConversationListPosition, BUNDLE_KEY_SENSOR_TIME_NAME, mSensorTimeName)
        } else {
            mConversationsPosition = mTabLayoutManager?.indexOfTitle(mConversationsTitle) ?: -1
        }
        mMsgRecommendPosition = mTabLayoutManager?.indexOfTitle(mMsgRecommend) ?: -1
        // This runs whether or not the recommend tab was added, using whatever index the lookup
        // returned.
        mTabLayoutManager?.putArgument(mMsgRecommendPosition, BUNDLE_KEY_SENSOR_TIME_NAME, mSensorTimeName)
        mLivesPosition = mTabLayoutManager?.indexOfTitle(mLivesTitle) ?: -1
        mTabLayoutManager?.setTabSize(14f, 16f)
        // Builds the pager with the child fragment manager, so the tab fragments belong to this
        // dialog.
        mTabLayoutManager?.setupViewPager(childFragmentManager, binding.viewPager,
                binding.tabLayout, 16)
    }

    /**
     * Must run after initViewPager, because mTabLayoutManager is created there.
     */
    private fun initListener() {
        mTabLayoutManager?.setFragmentListener(object : TabLayoutConfig.FragmentListener {
            // Casts each fragment by position. A position field left at -1 never matches a real
            // page, so only tabs that exist are captured.
            override fun initFragment(fragment: Fragment, position: Int) {
                if (position == mConversationListPosition) {
                    mConversationListFragment = fragment as FriendsConversationFragment
                } else if (position == mConversationsPosition) {
                    mConversationsFragment = fragment as VideoFriendsConversationFragment
                } else if (position == mLivesPosition) {
                    mLivesFragment = fragment as VideoFriendsLivesFragment
                }
            }

            override fun onPageSelected(position: Int) {
                // With the switch on, sort and search controls show only on the conversation list
                // page. INVISIBLE keeps their layout space so the tab bar does not shift.
                if (ConfigHolder.getConfig()?.conversationDialogSwitch() == true) {
                    binding.sortView.visibility = if (position == mConversationListPosition) View.VISIBLE else View.INVISIBLE
                    binding.searchIcon.visibility = if (position == mConversationListPosition) View.VISIBLE else View.INVISIBLE
                }
                // Leaving for the lives page closes the search bar without bringing back the
                // search icon.
                if (position == mLivesPosition) {
                    searchLayoutHide(false)
                }
            }
        })
    }

    /**
     * Starts each dialog at sort type 0. The menu callback posts a change event only when the type
     * differs, but it tracks the choice every time.
     */
    private fun initSortView() {
        if (ConfigHolder.getConfig()?.conversationDialogSwitch() == true) {
            binding.sortView.visibility = View.VISIBLE
            FriendSortPopMenu.sortType = 0L
            binding.sortView.setOnClickListener {
                FriendSortPopMenu.showSortMenu(binding.btnSortShow, FriendSortPopMenu.sortType) { _, _, _, sortType ->
                    if (FriendSortPopMenu.sortType != sortType) {
                        FriendSortPopMenu.sortType = sortType
                        LifecycleEventBus.getOrCreateEvent<Long>("LifecycleEventConstant_CONVERSATION_SORT_CHANGE").postValue(FriendSortPopMenu.sortType)
                    }
                    // Types 0 to 3 map to fixed labels and 4 appends the menu's current label. Any
                    // other value is tracked as an empty string.
                    val sensorAction: String = when (FriendSortPopMenu.sortType) {
                        0L -> "排序_最后聊天时间"
                        1L -> "排序_亲密度关系"
                        2L -> "排序_当前在线"
                        3L -> "排序_未读消息"
                        4L -> "排序_" + FriendSortPopMenu.sortLabel
                        else -> ""
                    }
                    SensorsTracker.trackSortType(sensorAction)
                }.setOnDismissListener {
                    // On dismiss, the icon reflects whether a non-default sort is active: 0 gives
                    // the default icon, anything else the selected one.
                    if (FriendSortPopMenu.sortType == 0L) {
                        binding.btnSortShow.setImageResource(R.drawable.ic_sort_default)
                    } else {
                        binding.btnSortShow.setImageResource(R.drawable.ic_sort_selected)
                    }
                }
            }
        }
    }

    // 搜索
    private fun initSearchView() {
        if (ConfigHolder.getConfig()?.conversationDialogSwitch() == true) {
            binding.searchIcon.visibility = View.VISIBLE
        }
        // Only the alternate app resizes the sort button, to 60 by 30 dp.
        if (VestAppUtils.isVestApp()) {
            val layoutParams = binding.btnSortShow.layoutParams
            layoutParams.width = DensityUtils.dp(60)
            layoutParams.height = DensityUtils.dp(30)
            binding.btnSortShow.layoutParams = layoutParams
        }
        // Clearing text also calls the notifier directly. The watcher would do the same, so the
        // empty-text event can be posted twice.
        searchBinding.clearButton.setOnClickListener {
            searchBinding.editText.setText("")
            notifyDataEditTextChanged("")
        }
        // Posts the current text as a type-16 event. The IME search action below posts the same
        // event.
        searchBinding.searchButton.setOnClickListener {
            val event = ActionEvent()
            event.mAction = 16
            event.mSearchContent = searchBinding.editText.text?.toString()
            EventBusManager.post(event)
        }
        searchBinding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Empty text is reported as an empty string; typed characters are passed on as they are.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isEmpty()) {
                    notifyDataEditTextChanged("")
                } else {
                    notifyDataEditTextChanged(s)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        searchBinding.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val event = ActionEvent()
                event.mAction = 16
                event.mSearchContent = searchBinding.editText.text?.toString()
                EventBusManager.post(event)
                return@setOnEditorActionListener true
            }
            false
        }
        // Returning true consumes every touch, so the field's own focus handling never runs.
        // Focus, enabling and the keyboard are driven by hand on ACTION_UP.
        searchBinding.editText.setOnTouchListener { view, event ->
            if (MotionEvent.ACTION_UP == event.action) {
                searchBinding.editText.isFocusableInTouchMode = true
                searchBinding.editText.isEnabled = true
                searchBinding.editText.requestFocus()
                softInputShow(view as? EditText)
                SensorsTracker.trackEvent("消息", "搜索框")
            }
            return@setOnTouchListener true
        }
        // Opens search: focuses the field, shows the keyboard, swaps the icon for the search
        // layout, starts the slide-in and posts a type-11 event on the action bus.
        binding.searchIcon.setOnClickListener {
            searchBinding.editText.apply {
                isFocusableInTouchMode = true
                isEnabled = true
                requestFocus()
            }
            softInputShow(searchBinding.editText)
            binding.searchIcon.visibility = View.INVISIBLE
            searchBinding.root.visibility = View.VISIBLE
            showRainBow()
            val event = ActionEvent()
            event.mAction = 11
            EventPoster.post(event)
        }
        searchBinding.cancelButton.setOnClickListener {
            searchLayoutHide()
        }
        // An empty click listener makes the content area take clicks, so taps there do not fall
        // through to views underneath.
        searchBinding.searchContent.setOnClickListener { }
    }

    /**
     * An empty, non-null value hides the clear button and posts a type-17 event. Null or non-empty
     * values show the button.
     */
    private fun notifyDataEditTextChanged(s: CharSequence?) {
        if (s != null && s.isEmpty()) {
            searchBinding.clearButton.visibility = View.GONE
            val event = ActionEvent()
            event.mAction = 17
            EventBusManager.post(event)
        } else {
            searchBinding.clearButton.visibility = View.VISIBLE
        }
    }

    /**
     * The sheet height is 70% of the screen height; a 2000 px screen gives 1400. That value goes
     * to the sheet container and to the behavior.
     */
    private fun resetHeight() {
        // 修改高度
        val dialog = dialog
        val peekHeight = (ScreenUtils.getScreenHeight() * 0.7f).toInt()
        if (dialog != null) {
            val container = dialog.findViewById<View>(R.id.design_bottom_sheet)!!
            val params = container.layoutParams
            params.height = peekHeight
        }
        // Assumes the view is attached and that its parent uses CoordinatorLayout params with a
        // BottomSheetBehavior. Otherwise the casts throw.
        val parent = view?.parent as View
        val params = parent.layoutParams
        val behavior = (params as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>
        behavior.peekHeight = peekHeight
        behavior.isHideable = false
        // A transparent parent lets the layout's own background and corners show.
        parent.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * The text is cleared at once, but the layout goes GONE and the keyboard closes only after
     * mAnimationTime, so the slide-out can finish first.
     */
    private fun searchLayoutHide(showSearchBtn: Boolean = true) {
        hideRainBow()
        searchBinding.editText.setText("")
        notifyDataEditTextChanged("")
        runOnMainThread(mAnimationTime) {
            if (_searchBinding == null) return@runOnMainThread
            if (showSearchBtn) {
                binding.searchIcon.visibility = View.VISIBLE
            }
            searchBinding.root.visibility = View.GONE
            softInputHide(searchBinding.editText)
        }
    }

    /**
     * Animations are created once and reused. The root slides in from one full width to the left
     * while the content slides in from one full width to the right, both ending at their laid-out
     * spot.
     */
    private fun showRainBow() {
        if (mTranslateAnimationShow1 == null) {
            // 使用百分比表示自身的多少
            mTranslateAnimationShow1 = TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f)
            // 设置动画持续时间
            mTranslateAnimationShow1?.duration = mAnimationTime
        }

        if (mTranslateAnimationShow2 == null) {
            mTranslateAnimationShow2 = TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f)
            mTranslateAnimationShow2?.duration = mAnimationTime
        }
        searchBinding.searchContent.startAnimation(mTranslateAnimationShow2)
        searchBinding.root.startAnimation(mTranslateAnimationShow1)
    }

    /**
     * The mirror of showRainBow: root exits to the left and content exits to the right over the
     * same 200 ms.
     */
    private fun hideRainBow() {
        if (mTranslateAnimationHide1 == null) {
            mTranslateAnimationHide1 = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f)
            mTranslateAnimationHide1?.duration = mAnimationTime
        }

        if (mTranslateAnimationHide2 == null) {
            mTranslateAnimationHide2 = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f)
            mTranslateAnimationHide2?.duration = mAnimationTime
        }
        searchBinding.searchContent.startAnimation(mTranslateAnimationHide2)
        searchBinding.root.startAnimation(mTranslateAnimationHide1)
    }

    private fun softInputHide(editText: EditText) {
        // When the context is not an Activity, null is passed on.
        KeyboardUtils.hideSoftInput(context as? Activity, editText)
    }

    private fun softInputShow(editText: EditText?) {
        SoftInputHelper().showSoftInput(editText)
    }

    /**
     * 曝光神策自定义事件
     */
    private fun updateDialogExposeEvent() {
        // The title is fixed text, while the page and $title come from the tracker's current state
        // at the moment the view is created.
        val event = EventBuilderFactory()
                .page(SensorsTracker.currentPageName())
                .title("消息/好友脚印")
                .position(TrackDialogPosition.BOTTOM)
        event.put("common_popup_expose_refer_event", "直播间底部私聊入口")
        event.put("\$title", SensorsTracker.currentTitle())
        ServiceLocator.getService(AnalysisService::class.java)?.track(event)
    }

    /**
     * Any exception from showing is dropped, so a failed show simply leaves no dialog instead of
     * crashing the caller.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (ignore: Exception) {
        }
    }
}
