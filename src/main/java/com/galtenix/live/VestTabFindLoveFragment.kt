/*
 * Hosts a tab pager whose first page is always a find-love page and whose second page is a party
 * page, added only when the app is not in review; a TabLayoutConfig owns both the ViewPager and
 * the tab strip. initView registers the titles and fragment classes and records each title's index
 * in mTabConfig, so string tab names from the launching intent or from a LiveTabEvent can be
 * turned into pager positions. It then picks the starting page and wires the pager. The pager
 * listener keeps the child fragment instances as they are created, and on every page change it
 * updates the tab backgrounds, analytics events and the search bar. A LiveRoomViewModel is
 * collected while the fragment is started and rebuilds the search presenter whenever a non-null
 * room arrives.
 */
package com.galtenix.live

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.api.ApiResultHandler
import com.obrovan.apm.core.tools.monitor.jobs.function.RecordCost
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.core.uikit.view.UiKitTabLayout
import com.galtenix.live.findlove.VestFindLoveFragment
import com.galtenix.live.party.VestPartyFragment
import com.daltavia.event.EventBusManager
import com.daltavia.event.EventMainTab
import com.daltavia.event.EventShowBlindDateTab
import com.daltavia.feature.live.open.ui.LiveRoomViewModel
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.home.BaseTabFindLoveFragment
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.home.catchException
import com.daltavia.ui.home.ignoreException
import com.daltavia.ui.home.mvp.view.HomeSearchView
import com.daltavia.ui.live.video.CupidGovernDialog
import com.daltavia.ui.live.video.bean.GovernTip
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.utils.VestAppUtils
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.Preferences
import com.daltavia.utils.StatusBarUtils
import kotlinx.coroutines.launch
import events.TabRelocateEvent
import logging.LoggerFactory
import me.daltavia.R
import network.isNetworkAvailable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import recorder.PageRecorder
import searchpresenter.HomeSearchPresenterImpl
import privacysettings.PrivacyConfigLoader
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import router.Router
import search.SearchTabType
import search.HomeSearchPresenter
import app.tabs.TabLayoutConfig
import util.StringUtils
import zj.ActionLog
import zj.SensorsTracker

class VestTabFindLoveFragment : BaseTabFindLoveFragment() {
    private val TAG = VestTabFindLoveFragment::class.java.simpleName
    private var mFindLoveFragment: VestFindLoveFragment? = null
    private var mPartyFragment: VestPartyFragment? = null
    /**
     * -1 means no page has been tracked yet, so the first onPageSelected always counts as a tab
     * change.
     */
    private var oldPosition = -1
    /**
     * Both titles double as lookup keys for indexOfTitle and for the position-to-analytics-title
     * mapping, so they must equal what addTitle received.
     */
    private var mFindLoveTitle = AppContextHolder.appContext.getString(R.string.mi_tab_find_love)
    private var mPartyTitle = AppContextHolder.appContext.getString(R.string.mi_tab_find_love_party)
    /**
     * These stay -1 until initView resolves them, and they are matched in `when` branches, so each
     * must hold the real index of its page.
     */
    private var mFindLovePosition = -1
    private var mPartyPosition = -1
    /**
     * Maps the names "find_love" and "party" to pager indexes; both the intent extra and
     * LiveTabEvent are resolved through it.
     */
    private val mTabConfig = HashMap<String, Int>()
    private var mContext: Context? = null
    private var mView: View? = null

    private var mCurrentMember: CurrentMember? = null
    private var mHandler: Handler? = null

    private var mTabLayoutManager: TabLayoutConfig? = null

    private var mSearchPresenter: HomeSearchPresenter? = null

    private val mCreateRoomViewModel by viewModel<LiveRoomViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before onCreateView, so initView can build TabLayoutConfig and read the member from
        // it.
        mContext = activity
        mCurrentMember = ExtCurrentMember.mine(context)
        mHandler = Handler()
        Router.inject(this)
    }

    @RecordCost
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated once and kept in mView, so on later view creations initView and
        // initViewModel are skipped and the same view is returned.
        if (mView == null) {
            mView = inflater.inflate(R.layout.daltavia_tab_blinddate, null)
            initView()
            initViewModel()
        }
        LoggerFactory.get().i(TAG, "onCreateView  this = $this")
        // Unregistered in onDestroy; because selectTab is sticky, the last posted EventMainTab is
        // delivered again right after this registration.
        EventBusManager.register(this)
        return mView
    }

    override fun isCurrentLiveVideoTab(): Boolean {
        return false
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun selectTab(eventMainTab: EventMainTab) {
        showFindLoveTab(eventMainTab.index)
    }

    /**
     * A negative index is ignored. Otherwise the outer pager is moved to page 0 after a 300 ms
     * post on the ViewPager, while tabIndex itself goes straight to the find-love child, a call
     * that does nothing while that reference is still null.
     */
    override fun showFindLoveTab(tabIndex: Int) {
        if (tabIndex >= 0) {
            val defaultTabIndex = 0
            val viewPager = mView?.findViewById<ViewPager>(R.id.viewPager)
            viewPager?.postDelayed(
                {
                    mTabLayoutManager?.setCurrentItem(defaultTabIndex)
                },
                300L
            )
            mFindLoveFragment?.selectTab(tabIndex)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun relocateTab(event: TabRelocateEvent) {
        // The pager moves only when the network is up, the source is "live_love" and the name is
        // known; for example, tabName "party" resolves through mTabConfig to the party index.
        val key = mTabConfig[event.tabName]
        if (context.isNetworkAvailable() && event.subName == "live_love" && key != null) {
            mTabLayoutManager?.setCurrentItem(key)
        }
    }

    private fun initView() {
        fitTabToStatusBar()
        // With only two pages, a neighbour limit of 1 keeps both child fragments alive.
        mTabLayoutManager = TabLayoutConfig(mContext).apply {
            setOffscreenPageLimit(1)
        }

        // The retry block re-applies the tab background drawable to the root view.
        mView.catchException(TAG) {
            mView?.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_find_love_tab)
        }
        mView?.findViewById<UiKitTabLayout>(R.id.vTab).ignoreException(TAG)
        // Color 0 makes the pager transparent, so the root background shows behind the pages.
        mView?.findViewById<ViewPager>(R.id.viewPager)?.setBackgroundColor(0)

        mTabLayoutManager?.apply {

            mView?.findViewById<UiKitTabLayout>(R.id.vTab)
                ?.setSelectedTabIndicatorColor(resources.getColor(R.color.mi_red_txt_570606))

            // 添加选项1和对应的fragment
            addTitle(mFindLoveTitle)
            // Only classes are registered; the instances reach this fragment later through the
            // listener's initFragment.
            addFragment(VestFindLoveFragment::class.java)

            mView?.findViewById<LinearLayout>(R.id.layout_group)?.visibility =
                if (VestAppUtils.isSpecialChannelReview()) View.GONE else View.VISIBLE

            // 审核不添加
            if (!VestAppUtils.isInReview()) {
                // 添加选项2和对应的fragment
                addTitle(mPartyTitle)
                addFragment(VestPartyFragment::class.java)
            }

            // Tab 定位
            mFindLovePosition = indexOfTitle(mFindLoveTitle)
            mTabConfig["find_love"] = mFindLovePosition
            mPartyPosition = indexOfTitle(mPartyTitle)
            mTabConfig["party"] = mPartyPosition

            // Vest builds use 14 sp normal and 18 sp selected text; other builds use 16 sp and 20
            // sp.
            val mTabSizeSp = if (VestAppUtils.isVestBuild()) 14.0f else 16.0f
            val mSelectedTabSizeSp = if (VestAppUtils.isVestBuild()) 18.0f else 20.0f
            setTabSize(mTabSizeSp, mSelectedTabSizeSp)
            if (VestAppUtils.isYouxianApp()) {
                setDefaultTextColor("#999999")
                setSelectedTextColor("#ffffff")
                val searchIcon = mView?.findViewById<ImageView>(R.id.iv_search)
                val lp = searchIcon?.layoutParams as? LinearLayout.LayoutParams
                if (searchIcon != null && lp != null) {
                    lp.gravity = Gravity.TOP
                    // A 2 dp top margin converted to pixels; for example, density 3.0 gives 6 px.
                    lp.topMargin = (searchIcon.resources.displayMetrics.density * 2).toInt()
                    searchIcon.layoutParams = lp
                }
            }
        }

        // 默认定位的tab
        val tabName = activity?.intent?.getStringExtra("sub_tab_name")
        // The "sub_tab_name" extra picks the starting page through mTabConfig; "party" gives the
        // party index, while an absent or unknown name falls back to 0.
        val position = if (tabName != null) {
            val customPosition = mTabConfig[tabName]
            if (customPosition != null) {
                LogUtils2.info(TAG, "initView :: set position to custom, sub_tab_name = $customPosition")
                customPosition
            } else {
                LogUtils2.warn(TAG, "initView :: intent position is invalid, sub_tab_name = $tabName")
                0
            }
        } else {
            0
        }

        LogUtils2.info(TAG, "initView :: currentItem = ${position}")
        mTabLayoutManager?.setCurrentItem(position)
        setViewStateAndCursor()

        val mainActivity = activity as? MainActivity
        // The initial call passes true; later calls from onPageSelected pass false.
        mainActivity?.updateBlindDataFloatViewSecondTab(position, true)

        mTabLayoutManager?.setFragmentListener(object : TabLayoutConfig.FragmentListener {
            override fun initFragment(fragment: Fragment, position: Int) {
                when (position) {
                    // These references back refreshData, dotStartOrEnd and showFindLoveTab; until
                    // the pager creates a page, its reference stays null.
                    mFindLovePosition -> mFindLoveFragment = fragment as VestFindLoveFragment
                    mPartyPosition -> mPartyFragment = fragment as VestPartyFragment
                }
            }

            override fun onPageSelected(position: Int) {
                val tabLayoutConfig = VestAppUtils.getLiveTabConfig()
                if (tabLayoutConfig?.showTabBg == true) {
                    updateVestTabBackground(position)
                }

                // A tab-change event fires only when the page differs from the last tracked one,
                // while the view and selected events fire on every selection.
                if (oldPosition != position) {
                    SensorsTracker.trackTabChange(getSensorsTitle(oldPosition), getSensorsTitle(position))
                    oldPosition = position
                }
                SensorsTracker.trackTabView(getSensorsTitle(position))
                dotStartOrEnd(position)

                SensorsTracker.trackTabSelected(getSensorsTitle(position), false)

                val mainActivity = activity as? MainActivity
                mainActivity?.updateBlindDataFloatViewSecondTab(position, false)

                // Rebuilt on each page change, because the matchmaker flag and the search scene
                // depend on the current tab index.
                initSearchPresenter()
            }
        })

        mTabLayoutManager?.setupViewPager(childFragmentManager, mView?.findViewById(R.id.viewPager), mView?.findViewById(R.id.vTab), 5)

        val tabLayoutConfig = VestAppUtils.getLiveTabConfig()
        if (tabLayoutConfig?.showTabBg == true) {
            // Also applies the background for the starting page, using 0 when the manager is null.
            updateVestTabBackground(mTabLayoutManager?.getCurrentItem() ?: 0)
        }

        val target = V3Configuration.NewMemberGuideStrategyConfig.isTargetUser(context)
        if (!target) {
            // Users who are not targets of the new-member guide are routed to "/moment/fastmoment"
            // once setup ends.
            Router.navigation("/moment/fastmoment")
        }
    }

    private fun fitTabToStatusBar() {
        val container = mView ?: return
        // The original top padding is captured once, so each insets callback sets the original
        // plus the inset instead of adding to it again; padding 10 with inset 24 gives 34 every
        // time.
        val initialTopInset = container.paddingTop
        StatusBarUtils.listenStatusBarHeight(container) { topInset: Int ->
            container.setPadding(
                container.paddingLeft,
                initialTopInset + topInset,
                container.paddingRight,
                container.paddingBottom
            )
        }
    }

    private fun initViewModel() {
        // launchWhenStarted suspends collection while the fragment is below STARTED. A non-null
        // room rebuilds the search presenter, and refresh is called after the collector is set up.
        lifecycleScope.launchWhenStarted {
            launch {
                mCreateRoomViewModel.getMatchFlow().collect {
                    if (it != null) {
                        initSearchPresenter()
                    }
                }
            }
        }
        mCreateRoomViewModel.loadData()
    }

    /**
     * Produces "<live_video string>-<tab title>" for a known position; a negative or unknown
     * position gives an empty string.
     */
    private fun getSensorsTitle(position: Int): String {
        if (position < 0) {
            return ""
        }
        return when (position) {
            mFindLovePosition -> getString(R.string.live_video) + "-" + mFindLoveTitle

            mPartyPosition -> getString(R.string.live_video) + "-" + mPartyTitle

            else -> {
                ""
            }
        }
    }

    private fun setViewStateAndCursor() {
        // The search icon is hidden in review builds; initSearchPresenter applies the same rule
        // again later.
        mView?.findViewById<ImageView>(R.id.iv_search)?.visibility =
            if (VestAppUtils.isInReview()) View.GONE else View.VISIBLE
    }

    /**
     * Both tabs are set on every call: the selected one gets the selected drawable and the other
     * gets the normal one.
     */
    private fun updateVestTabBackground(selectedPosition: Int) {
        mTabLayoutManager?.setTabBackground(
            mFindLovePosition,
            if (selectedPosition == mFindLovePosition) R.drawable.bg_vest_tab_selected else R.drawable.bg_vest_tab_normal
        )
        mTabLayoutManager?.setTabBackground(
            mPartyPosition,
            if (selectedPosition == mPartyPosition) R.drawable.bg_vest_tab_selected else R.drawable.bg_vest_tab_normal
        )
    }

    override fun onPause() {
        super.onPause()
        LogUtils2.debug(TAG, "$TAG -> onPause ::")
    }

    override fun onResume() {
        super.onResume()
        LogUtils2.debug(TAG, "$TAG -> onResume ::")
        // -1 when there is no manager, which getSensorsTitle turns into "" and dotStartOrEnd
        // ignores.
        val currentItem = mTabLayoutManager?.getCurrentItem() ?: -1
        ActionLog.recordPage(ActionLog.Page.BLINDDATE_TAB)
        // The member is re-read on every resume, so the id used for the govern-dialog preference
        // key stays current.
        mCurrentMember = ExtCurrentMember.mine(context)

        SensorsTracker.trackTabView(getSensorsTitle(currentItem))

        if (mView != null) {
            // Skipped until the view exists, since the child fragments come from the pager inside
            // it.
            dotStartOrEnd(currentItem)
        }

        PageRecorder.record(this)
    }

    override fun getCurTabIndex(): Int {
        // Falls back to 0 here, whereas onResume and refreshData fall back to -1.
        return mTabLayoutManager?.getCurrentItem() ?: 0
    }

    override fun getTabCount(): Int {
        return mTabLayoutManager?.getTitleCount() ?: 0
    }

    override fun onDestroy() {
        super.onDestroy()
        mHandler?.removeCallbacksAndMessages(null)
        EventBusManager.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mView?.removeCallbacks(null)
    }

    override fun refreshData() {
        // Only the child on the visible page is refreshed.
        val currentItem = mTabLayoutManager?.getCurrentItem() ?: -1
        when (currentItem) {
            mFindLovePosition -> mFindLoveFragment?.refreshData()
            mPartyPosition -> mPartyFragment?.refreshData()
        }
    }

    private fun dotStartOrEnd(position: Int) {
        // The find-love child reports its first visible items, and the party child sends its
        // analytics report.
        if (position == -1) {
            return
        }
        when (position) {
            mFindLovePosition -> {
                mFindLoveFragment?.handleFirstVisibleItems()
            }

            mPartyPosition -> {
                mPartyFragment?.sensorsReport()
            }
        }
    }

    fun showTab(tabType: EventShowBlindDateTab.TabType) {
        // Moves the outer pager to page 0.
        mTabLayoutManager?.setCurrentItem(0)
    }

    /**
     * 初始化搜索信息
     */
    fun initSearchPresenter() {
        // Nothing happens before the view is inflated.
        val children = mView ?: return
        val homeSearchView = HomeSearchView(
            children.findViewById(R.id.iv_search),
            children.findViewById(R.id.tv_matchmaker),
            null
        ) { mSearchPresenter?.onSearchClick() }
        // On page 0 the matchmaker flag comes from the current member; on other pages the view
        // model decides whether the room is a matchmaker room. The scene follows the same split.
        val isMatchMaker = if (getCurTabIndex() == 0) {
            ExtCurrentMember.mine(mContext).isMatchmaker
        } else {
            mCreateRoomViewModel.isMatchmaker()
        }

        val searchScene = if (getCurTabIndex() == 0) {
            SearchTabType.TAB_HOME
        } else {
            SearchTabType.TAB_ODE_TO_JOY
        }

        children.findViewById<TextView>(R.id.tv_matchmaker)?.visibility = if (isMatchMaker) {
            View.VISIBLE
        } else {
            View.GONE
        }
        children.findViewById<ImageView>(R.id.iv_search)?.visibility = if (VestAppUtils.isInReview()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // This replaces any earlier presenter. The click lambda reads mSearchPresenter at click
        // time, so clicks always reach the latest one.
        mSearchPresenter = HomeSearchPresenterImpl(homeSearchView, PrivacyConfigLoader(), searchScene, isMatchMaker)
    }

    private fun showTipDialog(tips: GovernTip?, callback: (() -> Unit)?) {
        // A dialog is created only while a context is attached, and the callback is passed on for
        // the dialog to invoke.
        val dialog = context?.let { CupidGovernDialog(it, tips) { callback?.invoke() } }
        dialog?.show()
    }

    private fun getGovernTipDialog(sb: () -> Unit) {
        // sb runs once on failure, once on a non-successful response, and once when there is no
        // tip or empty content. When a tip is shown, sb is passed to the dialog instead, and the
        // current time is stored under a key that includes the member id.
        ApiResultHandler.getInstance().getGovernTip().enqueue(object : Callback<GovernTip> {
            override fun onFailure(call: Call<GovernTip>, t: Throwable) {
                ApiResultHandler.getExceptionText(mContext, "请求失败；", t)
                sb()
            }

            override fun onResponse(call: Call<GovernTip>, response: Response<GovernTip>) {
                if (response.isSuccessful) {
                    if (response.body()?.tip == true && !StringUtils.isEmpty(response.body()?.content)) {
                        showTipDialog(response.body(), sb)
                        // 记录弹窗展示时间
                        Preferences.putLong(
                            context,
                            "today_has_show_govern_dialog" + mCurrentMember?.id,
                            System.currentTimeMillis()
                        )

                        return
                    }
                }
                sb()
            }
        })
    }

    /**
     * Returns the screen width in pixels, read from the default display's metrics through
     * WindowManager.
     */
    fun getWidth(context: Context): Int {
        val dm = DisplayMetrics()
        val windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(dm)
        return dm.widthPixels
    }
}
