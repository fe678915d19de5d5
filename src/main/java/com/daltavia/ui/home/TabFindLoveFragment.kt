/*
 * Hosts the top tab bar of the home screen, with a find-love page always and a party page unless
 * the app is in review. initView builds the TabLayoutConfig, stores each title's index in
 * mFindLovePosition, mPartyPosition and mTabConfig, picks the starting tab from the launching
 * intent, and captures child fragments through the FragmentListener as the pager creates them.
 * Page selection, onResume and refreshData compare the current index against those stored
 * positions and dispatch to the matching child fragment for analytics or refresh. EventBus
 * subscribers switch tabs by name or index, and the search bar presenter is rebuilt whenever the
 * page changes or the match flow emits.
 */
package com.daltavia.ui.home

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.event.EventBusManager
import com.daltavia.event.EventMainTab
import com.daltavia.event.EventShowBlindDateTab
import com.daltavia.feature.live.open.ui.LiveRoomViewModel
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.home.mvp.view.HomeSearchView
import com.daltavia.ui.live.video.CupidGovernDialog
import com.daltavia.ui.live.video.bean.GovernTip
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.utils.VestAppUtils
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.Preferences
import com.daltavia.utils.StatusBarUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.api.ApiResultHandler
import search.HomeSearchPresenter
import databinding.TabFindLoveBinding
import events.TabRelocateEvent
import privacysettings.PrivacyConfigLoader
import network.isNetworkAvailable
import searchpresenter.HomeSearchPresenterImpl
import recorder.PageRecorder
import router.Router
import util.StringUtil
import app.tabs.TabLayoutConfig
import search.SearchTabType
import zj.ActionLog
import zj.SensorsTracker
import me.daltavia.R

class TabFindLoveFragment : BaseTabFindLoveFragment() {
    private val TAG: String = TabFindLoveFragment::class.java.simpleName

    /**
     * Kept across view recreation, so onCreateView inflates and runs initView and initViewModel
     * only once per fragment instance.
     */
    private var binding: TabFindLoveBinding? = null
    private var mContext: Context? = null
    private var mTabLayoutManager: TabLayoutConfig? = null
    private var mHandler: Handler? = null
    private var mFindLoveTitle: String = AppContextHolder.getContext().getString(R.string.find_love_tab_title)
    private var mPartyTitle: String = AppContextHolder.getContext().getString(R.string.party_tab_title)
    private var mFindLoveFragment: FindLoveFragment? = null
    private var mPartyFragment: PartyFragment? = null
    /**
     * Both stay -1 until initView resolves them from the titles, and every dispatch by index
     * compares against these two fields.
     */
    private var mFindLovePosition = -1
    private var mPartyPosition = -1
    /**
     * Last page handled by onPageSelected, so tab click tracking and the background swap run only
     * when the page actually changes.
     */
    private var oldPosition = -1
    private var mCurrentMember: CurrentMember? = null
    /**
     * Maps "find_love" and "party" to tab indices, used for the intent's sub_tab_name and for
     * TabRelocateEvent.tabName.
     */
    private val mTabConfig = HashMap<String, Int>()

    /*搜索相关*/
    private var mSearchPresenter: HomeSearchPresenter? = null

    private val mCreateRoomViewModel: LiveRoomViewModel by viewModel()

    /**
     * Reports 0 before initView has created the manager.
     */
    override fun getCurTabIndex() = mTabLayoutManager?.getCurrentItem() ?: 0

    override fun getTabCount() = mTabLayoutManager?.getTitleCount() ?: 0

    override fun showFindLoveTab(tabIndex: Int) {
        // Negative indices are ignored. The outer pager moves to page 0, which is the find-love
        // page because it is added first, after a 300 ms post on the tab view. The inner tab is
        // selected at once, and only if the find-love child has already been created.
        if (tabIndex >= 0) {
            binding?.tabBackground?.postDelayed({
                mTabLayoutManager?.setCurrentItem(0)
            }, 300)
            mFindLoveFragment?.selectTab(tabIndex)
        }
    }

    override fun isCurrentLiveVideoTab() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity
        mCurrentMember = ExtCurrentMember.mine(context)
        // Created on the main thread in onCreate, and its queue is cleared in onDestroy so no
        // posted work runs after destruction.
        mHandler = Handler()
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (binding == null) {
            binding = TabFindLoveBinding.inflate(inflater, container, false)
            initView()
            initViewModel()
        }
        // Because selectTab is a sticky subscriber, registering here redelivers the last posted
        // EventMainTab immediately.
        EventBusManager.register(this)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        mHandler?.removeCallbacksAndMessages(null)
        EventBusManager.unregister(this)
    }

    override fun onPause() {
        super.onPause()
        LogUtils2.i(TAG, "$TAG -> onPause ::")
    }

    override fun onResume() {
        super.onResume()
        LogUtils2.i(TAG, "$TAG -> onResume ::")
        // -1 when the manager is not built, which yields an empty analytics title and makes
        // dotStartOrEnd return early.
        val index = mTabLayoutManager?.getCurrentItem() ?: -1
        ActionLog.setCurrentPage(ActionLog.Page.BLINDDATE_TAB)
        // Re-read on each resume so the member id used for the govern-dialog preference key stays
        // current.
        mCurrentMember = ExtCurrentMember.mine(context)
        SensorsTracker.setCurrentTitle(getSensorsTitle(index))
        binding?.let {
            dotStartOrEnd(index)
        }
        PageRecorder.record(this)
    }

    override fun refreshData() {
        // An index that matches neither stored position does nothing.
        when (mTabLayoutManager?.getCurrentItem() ?: -1) {
            mFindLovePosition -> mFindLoveFragment?.refreshData()
            mPartyPosition -> mPartyFragment?.refreshData()
        }
    }

    /**
     * For example, if the party tab sits at index 1, position 1 gives the sensors prefix, "-", and
     * the party title. Negative or unknown positions give an empty string.
     */
    private fun getSensorsTitle(position: Int) = if (position < 0) {
        ""
    } else {
        when (position) {
            mFindLovePosition -> getString(R.string.sensors_page_prefix) + "-" + mFindLoveTitle
            mPartyPosition -> getString(R.string.sensors_page_prefix) + "-" + mPartyTitle
            else -> ""
        }
    }


    fun getWidth(context: Context): Int {
        // Full width of the default display in pixels, read from its metrics.
        val metrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
            metrics
        )
        return metrics.widthPixels
    }

    /*
     * 开始/结束部分通用逻辑
     * **/
    private fun dotStartOrEnd(position: Int) {
        // Indices matching neither tab fall through the when without any reporting.
        if (position == -1) return
        when (position) {
            mFindLovePosition -> {
                mFindLoveFragment?.handleFirstVisibleItems()
            }

            mPartyPosition -> {
                mPartyFragment?.sensorsReport()
            }
        }
    }

    private fun fitTopTabToStatusBar() {
        binding?.apply {
            // The original top padding is captured once, so each status-bar callback sets base
            // plus offset instead of adding the offset again.
            val paddingTop = topTabView.paddingTop
            StatusBarUtils.listenStatusBarHeight(root) { offset: Int ->
                topTabView.setPadding(
                    topTabView.paddingLeft,
                    paddingTop + offset,
                    topTabView.paddingRight,
                    topTabView.paddingBottom
                )
            }
        }
    }

    // 请求治理提示，满足条件时弹窗并记录展示时间
    private fun getGovernTipDialog(callback: () -> Unit) {
        // Every path ends by invoking the callback exactly once: on network failure after
        // reporting, on an unusable response at once, and when a dialog is shown only after the
        // dialog calls back.
        ApiResultHandler.getInstance().getGovernTip().enqueue(object : Callback<GovernTip> {
            override fun onFailure(call: Call<GovernTip>, t: Throwable) {
                ApiResultHandler.handleFailure(mContext, "请求失败；", t)
                callback()
            }

            override fun onResponse(call: Call<GovernTip>, response: Response<GovernTip>) {
                // The dialog is shown only for a successful response whose tip flag is true and
                // whose content is non-empty.
                if (response.isSuccessful && response.body()?.tip == true
                    && !StringUtil.isEmpty(response.body()?.content)
                ) {
                    showTipDialog(response.body(), callback)
                    // Saves the show time under a key suffixed with the member id, so each member
                    // is tracked separately.
                    Preferences.putLong(
                        context,
                        "today_has_show_govern_dialog" + mCurrentMember?.id,
                        System.currentTimeMillis()
                    )
                    return
                }
                callback()
            }
        })
    }

    private fun showTipDialog(tips: GovernTip?, callback: (() -> Unit)?) {
        // With no context (fragment detached) no dialog is created, and the callback is then never
        // invoked.
        context?.let {
            CupidGovernDialog(it, tips) {
                callback?.invoke()
            }
        }?.show()
    }

    private fun initView() {
        fitTopTabToStatusBar()
        // One offscreen page keeps the neighbouring tab's fragment alive while the other is shown.
        mTabLayoutManager = TabLayoutConfig(mContext).apply {
            setOffscreenPageLimit(1)
        }
        binding?.root.catchException(TAG) {
            binding?.root?.background = ContextCompat.getDrawable(requireContext(), R.drawable.find_love_top_background)
        }
        binding?.smartTabLayout.ignoreException(TAG)
        binding?.tabBackground?.setBackgroundColor(Color.TRANSPARENT)
        binding?.smartTabLayout?.setSelectedTabIndicatorColor(
            resources.getColor(
                R.color.tab_indicator_color
            )
        )
        // Find-love is added first so it is index 0, which showFindLoveTab, showTab and
        // initSearchPresenter rely on.
        mTabLayoutManager?.addTitle(mFindLoveTitle)
        mTabLayoutManager?.addFragment(FindLoveFragment::class.java)
        binding?.topTabView?.visibility = View.VISIBLE
        // In review builds only the find-love tab exists, so no title matches mPartyTitle.
        if (!VestAppUtils.isInReview()) {
            mTabLayoutManager?.addTitle(mPartyTitle)
            mTabLayoutManager?.addFragment(PartyFragment::class.java)
        }
        mFindLovePosition = mTabLayoutManager?.indexOfTitle(mFindLoveTitle) ?: -1
        mTabConfig["find_love"] = mFindLovePosition
        mPartyPosition = mTabLayoutManager?.indexOfTitle(mPartyTitle) ?: -1
        mTabConfig["party"] = mPartyPosition
        // Vest builds use smaller text sizes, 14f and 18f instead of 16f and 20f.
        mTabLayoutManager?.setTabSize(
            if (VestAppUtils.isVestBuild()) 14f else 16f,
            if (VestAppUtils.isVestBuild()) 18f else 20f
        )

        // For example, sub_tab_name "party" with the party tab at index 1 starts on index 1. An
        // unknown name logs an error and keeps 0, as does a missing extra.
        var position = 0
        val subTabName = activity?.intent?.getStringExtra("sub_tab_name")
        subTabName?.let {
            val integer = mTabConfig[it]
            if (integer != null) {
                position = integer
                LogUtils2.d(TAG,"initView :: set position to custom, sub_tab_name = $integer")
            } else {
                LogUtils2.e(TAG,"initView :: intent position is invalid, sub_tab_name = $subTabName")
            }
        }
        LogUtils2.d(TAG,"initView :: currentItem = $position")
        mTabLayoutManager?.setCurrentItem(position)

        setViewStateAndCursor()
        (activity as? MainActivity)?.updateBlindDataFloatViewSecondTab(position, true)
        mTabLayoutManager?.setFragmentListener(object : TabLayoutConfig.FragmentListener {
            // The pager supplies created fragments here. The cast is chosen by comparing the index
            // with the stored positions, and the references feed refreshData and dotStartOrEnd.
            override fun initFragment(fragment: Fragment, position: Int) {
                when (position) {
                    mFindLovePosition -> {
                        mFindLoveFragment = fragment as FindLoveFragment
                    }

                    mPartyPosition -> {
                        mPartyFragment = fragment as PartyFragment
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                if (oldPosition != position) {
                    SensorsTracker.trackTabClick(
                        getSensorsTitle(position),
                        getSensorsTitle(position)
                    )
                    //处理背景
                    setVestAppTabBackground(if (oldPosition < 0) 0 else oldPosition, position)
                    oldPosition = position
                }
                SensorsTracker.setCurrentTitle(getSensorsTitle(position))
                dotStartOrEnd(position)
                SensorsTracker.trackPageView(getSensorsTitle(position), false)
                (activity as? MainActivity)?.updateBlindDataFloatViewSecondTab(position, false)
                // Rebuilt on every selection, because the search type and the matchmaker source
                // depend on the current tab.
                initSearchPresenter()
            }
        })
        // Fragments are created through childFragmentManager, so they are scoped to this fragment.
        mTabLayoutManager?.setupViewPager(
            childFragmentManager,
            binding?.tabBackground, binding?.smartTabLayout, 5
        )
        val liveTabConfig = VestAppUtils.getLiveTabConfig()
        // When tab backgrounds are enabled, both tabs start with their normal drawable, then the
        // current one is switched to its selected drawable.
        if (liveTabConfig != null && liveTabConfig.showTabBg) {
            mTabLayoutManager?.setTabStyle(mFindLovePosition, R.drawable.vest_find_love_tab_normal, false)
            mTabLayoutManager?.setTabStyle(mPartyPosition, R.drawable.vest_party_tab_normal, false)
            // oldPosition may still be -1 here, which matches neither tab and takes the fallback
            // branch for the old tab.
            setVestAppTabBackground(oldPosition, position)
        }
        // When the member is not a target user of the new-member guide strategy, the fast moment
        // route is opened.
        if (!V3Configuration.NewMemberGuideStrategyConfig.isTargetUser(context)) {
            Router.navigate("/moment/fastmoment")
        }
    }

    private fun initViewModel() {
        lifecycleScope.launch {
            // Only non-null emissions rebuild the presenter. loadData is called after the
            // collector is launched.
            mCreateRoomViewModel.getMatchFlow().collect {
                if (it != null) {
                    initSearchPresenter()
                }
            }
        }
        mCreateRoomViewModel.loadData()
    }

    private fun initSearchPresenter() {
        binding?.apply {
            val isMatchmaker: Boolean
            val tab: SearchTabType
            // Index 0 reads the matchmaker flag from the current member, and any other tab asks
            // the live room view model.
            if (getCurTabIndex() == 0) {
                isMatchmaker = ExtCurrentMember.mine(mContext).isMatchmaker
                tab = SearchTabType.TAB_HOME
            } else {
                isMatchmaker = mCreateRoomViewModel.isMatchmaker()
                tab = SearchTabType.TAB_ODE_TO_JOY
            }
            // The refresh lambda reads mSearchPresenter when it runs, so it always reaches the
            // most recently built presenter.
            val searchView = HomeSearchView(ivSearch, cupidTopCreateGroupBt, null) {
                mSearchPresenter?.onSearchClick()
            }
            ivSearch.visibility = if (VestAppUtils.isInReview()) View.GONE else View.VISIBLE
            // The create-group button is shown only to matchmakers, and search is hidden in review
            // builds.
            cupidTopCreateGroupBt.visibility = if (isMatchmaker) View.VISIBLE else View.GONE
            mSearchPresenter = HomeSearchPresenterImpl(
                searchView,
                PrivacyConfigLoader(),
                tab,
                isMatchmaker
            )
        }
    }

    private fun setViewStateAndCursor() {
        binding?.apply {
            ivSearch.visibility = if (VestAppUtils.isInReview()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Resets the old tab to its normal drawable and marks the new one selected. Indices matching
     * neither tab fall back to the find-love drawables. It does nothing unless liveTabConfig
     * exists and showTabBg is true.
     */
    private fun setVestAppTabBackground(oldPosition: Int, position: Int) {
        val liveTabConfig = VestAppUtils.getLiveTabConfig()
        if (liveTabConfig == null || !liveTabConfig.showTabBg) {
            //正常展示
            return
        }
        if (oldPosition == mFindLovePosition) {
            mTabLayoutManager?.setTabStyle(
                oldPosition,
                R.drawable.vest_find_love_tab_normal,
                false
            )
        } else if (oldPosition == mPartyPosition) {
            mTabLayoutManager?.setTabStyle(
                oldPosition,
                R.drawable.vest_party_tab_normal,
                false
            )
        } else {
            mTabLayoutManager?.setTabStyle(
                oldPosition,
                R.drawable.vest_find_love_tab_normal,
                false
            )
        }
        if (position == mFindLovePosition) {
            mTabLayoutManager?.setTabStyle(
                position,
                R.drawable.vest_find_love_tab_selected,
                true
            )
        } else if (position == mPartyPosition) {
            mTabLayoutManager?.setTabStyle(
                position,
                R.drawable.vest_party_tab_selected,
                true
            )
        } else {
            mTabLayoutManager?.setTabStyle(
                position,
                R.drawable.vest_find_love_tab_selected,
                true
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun relocateTab(event: TabRelocateEvent) {
        // Switches tabs only when the network is available, subName is "live_love", and tabName is
        // a key in mTabConfig.
        val position = mTabConfig[event.tabName]
        if (context.isNetworkAvailable()
            && event.subName == "live_love" && position != null
        ) {
            mTabLayoutManager?.setCurrentItem(position)
        }
    }

    /**
     * Sticky delivery means an event posted before this fragment registered still switches the tab
     * when the view is created.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun selectTab(event: EventMainTab) {
        showFindLoveTab(event.index)
    }

    fun showTab(tabType: EventShowBlindDateTab.TabType) {
        // Always selects the first page, which is find-love.
        mTabLayoutManager?.setCurrentItem(0)
    }
}
