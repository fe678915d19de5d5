/*
 * Hosts a row of party category tabs above a container of child list pages, one
 * VestSubPartyFragment per visible tab. A fixed tab list is built once in onCreate, then loadTabs
 * filters it into the shown models and binds the tab adapter. initFragments creates a page for
 * each shown tab, and showFragment swaps them by hiding all pages and showing one. Tab clicks and
 * RelocateTabEvent go through changeTab, which moves the selection and restarts page timing.
 * onResume rebuilds the tabs when the personalized recommendation switch has flipped since it was
 * last checked.
 */
package com.galtenix.live.party

import recommend.RecommendationSwitch
import events.RelocateTabEvent
import event.ReloadTabsEvent
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.base.BaseFragment
import com.daltavia.ui.base.view.CustomTextHintDialog
import com.daltavia.ui.home.adapter.FindTabAdapter
import com.daltavia.ui.home.bean.FindTabBean
import com.daltavia.ui.live.video.CupidGovernDialog
import com.daltavia.ui.live.video.bean.GovernTip
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.utils.VestAppUtils
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.LogUtil
import com.daltavia.utils.PreferenceUtils
import live.group.ktv.BaseRecyclerAdapter
import me.daltavia.R
import network.isNetworkAvailable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zj.ActionLogger
import zj.SensorsTracker

class VestPartyFragment : BaseFragment() {
    private val TAG = VestPartyFragment::class.java.simpleName
    private val tabModels = ArrayList<FindTabBean>()
    private val subFragments = ArrayList<Fragment>()
    private var selectedIndex = 0
    /**
     * Starts as "all", the category of the recommend tab, so the first loadTabs marks that tab
     * selected.
     */
    private var selectedTagCategory: String = "all" //当前选中的类型
    private var mCurrentMember: CurrentMember? = null
    private var tabAdapter: FindTabAdapter? = null
    /**
     * Category keys that the companion constants and the tab beans use to match tabs.
     */
    private var mTabConfig = HashMap<String, Int>()
    private var mHandler: Handler? = null
    private var applyCupidLimitDialog: CustomTextHintDialog? = null

    private var mCurrSelectedFragment: VestSubPartyFragment? = null
    private var mSyriVelShow = false
    private var isShowMakeFriend = false
    /**
     * Captured at construction from the getter below; onResume compares against it to detect a
     * change in the switch.
     */
    private var mPersonalizeRecommendationEnabledLastValue: Boolean = personalizeRecommendationEnabled

    private val personalizeRecommendationEnabled: Boolean
        get() = RecommendationSwitch.isPersonalizeRecommendationEnabled()

    override fun isUseEventBus(): Boolean = true

    private val partyTabs = ArrayList<FindTabBean>()

    /**
     * Rebuilds partyTabs from scratch, so repeated calls never duplicate entries. The order added
     * here is the order of tabs and child pages. The loop below replaces the literal names of five
     * tabs with string resources; the recommend tab keeps its literal name, and loadTabs may
     * rename it.
     */
    private fun addTabs() {
        val recommend = FindTabBean().apply {
            this.name = "推荐"
            this.selected = false
            this.category = "all"
            this.type = "recommend"
        }
        val beauty = FindTabBean().apply {
            this.name = "好看"
            this.selected = false
            this.category = BEAUTY_CATEGORY
            this.type = ""
        }
        val list = FindTabBean().apply {
            this.name = "好听"
            this.selected = false
            this.category = "good_voice"
            this.type = ""
        }
        val angel = FindTabBean().apply {
            this.name = "七人场"
            this.selected = false
            this.category = ANGEL_CATEGORY
            this.type = ""
        }
        val ktv = FindTabBean().apply {
            this.name = "ktv"
            this.selected = false
            this.category = KTV_CATEGORY
            this.type = ""
        }
        val chat = FindTabBean().apply {
            this.name = "聊聊"
            this.selected = false
            this.category = "chat"
            this.type = ""
        }

        partyTabs.clear()
        partyTabs.add(recommend)
        partyTabs.add(beauty)
        partyTabs.add(list)
        partyTabs.add(angel)
        partyTabs.add(ktv)
        partyTabs.add(chat)

        partyTabs.forEach { tab ->
            if (tab.category == BEAUTY_CATEGORY) {
                tab.name = AppContextHolder.get().getString(R.string.partyTabBeauty)
            }
            if (tab.category == "good_voice") {
                tab.name = AppContextHolder.get().getString(R.string.partyTabGoodVoice)
            }
            if (tab.category == ANGEL_CATEGORY) {
                tab.name = AppContextHolder.get().getString(R.string.partyTabAngel)
            }
            if (tab.category == KTV_CATEGORY) {
                tab.name = AppContextHolder.get().getString(R.string.partyTabKtv)
            }
            if (tab.category == "chat") {
                tab.name = AppContextHolder.get().getString(R.string.partyTabChat)
            }
        }
    }

    /**
     * Assumes position indexes tabModels; selects the adapter item, stores the tab's category and
     * index, reports the tab, then shows its page.
     */
    private fun changeTab(position: Int) {
        tabAdapter?.selectTab(position)
        tabModels[position].let { tabBean ->
            selectedTagCategory = tabBean.category ?: ""
            selectedIndex = position
            LogUtil.debug(TAG, "onItemClick::selectedTagCategory=$selectedTagCategory")
            val desc = "聚会脱单" + "-" + tabModels[position].name
            SensorsTracker.trackEvent("聚会脱单", desc)
            showFragment(position)
            // Ends and restarts the page timer. Both calls read currentTabTitle after
            // showFragment, when selectedIndex already points at the new tab.
            dotStartOrEnd(false)
            dotStartOrEnd(true)
        }
    }

    /**
     * With start true, starts a timer keyed by the current tab title and reports a page view. With
     * false, ends the page using the elapsed duration for that title. A null title skips the timer
     * work, but trackPage still runs.
     */
    private fun dotStartOrEnd(start: Boolean) {
        val pageName = currentTabTitle
        if (start) {
            pageName?.let {
                SensorsTracker.startPageTimer(it)
            }
            SensorsTracker.trackPage(pageName, false)
        } else {
            pageName?.let {
                SensorsTracker.endPage(SensorsTracker.getPageDuration(it))
            }
        }
    }

    /**
     * Must run after loadTabs, because it walks tabModels. Reuses a child fragment found under the
     * index tag, as after state restore, so no duplicate page is added. Arguments are overwritten
     * on each call, carrying the tab's category and name and the current small-team and
     * make-friend flags.
     */
    private fun initFragments() {
        subFragments.clear()
        for ((i, tab) in tabModels.withIndex()) {
            val tag = i.toString()
            val fragment = childFragmentManager.findFragmentByTag(tag) as? VestSubPartyFragment
                ?: VestSubPartyFragment()
            fragment.arguments = Bundle().apply {
                putString("small_team_tag_id", tab.category)
                putString("small_team_tag_name", tab.name)
                putBoolean("show_syrivel", mSyriVelShow)
                putBoolean("show_makefriend", isShowMakeFriend)
            }
            subFragments.add(fragment)
        }
    }

    /**
     * Ignores positions without a page. Adds the page under its index as tag, which is the same
     * tag initFragments looks up. Every page, the new one included, is hidden and then only the
     * target is shown, so exactly one page is visible and only that page has sensors reporting
     * enabled.
     */
    private fun showFragment(position: Int, isInit: Boolean = false) {
        if (position >= subFragments.size) {
            return
        }
        val manager = childFragmentManager
        val ft = manager.beginTransaction()
        val fragment = subFragments[position]

        //1.只添加没有添加过的
        if (!fragment.isAdded) {
            ft.add(R.id.fragmentContainer, fragment, "$position")
        }

        //2.隐藏所有
        for (subFragment in subFragments) {
            ft.hide(subFragment)
            // 关闭sensors上报
            if (subFragment is VestSubPartyFragment) {
                subFragment.setSensorsViewIds(false)
            }
        }

        //3.只显示当前
        ft.show(fragment)
        if (fragment is VestSubPartyFragment) {
            // 开启当前页sensors上报
            fragment.setSensorsViewIds(true)
        }
        ft.commit()
        // The first show from initDataAndView skips the tab-show event; later switches report it.
        if (!isInit){
            SensorsTracker.trackTabShow(currentTabTitle)
        }
        if (fragment is VestSubPartyFragment) {
            mCurrSelectedFragment = fragment
        }
    }

    /**
     * Does nothing if the fragment is detached. The callback runs from the dialog's own callback.
     */
    private fun showTipDialog(tips: GovernTip, callback: (() -> Unit)?) {
        val context = context ?: return
        CupidGovernDialog(context, tips) { callback?.invoke() }.show()
    }

    fun refreshData() {
        mCurrSelectedFragment?.refreshData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reloadTabs(event: ReloadTabsEvent) {
        loadTabs()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun relocateTab(event: RelocateTabEvent) {
        // Looks the category up in partyTabs, the unfiltered list, and then passes that index to
        // changeTab.
        val targetIndex = partyTabs.indexOfFirst { it.category == event.category }
        // Acts only when the network is available, the event comes from "live_love", and the
        // category exists.
        if (!context.isNetworkAvailable() || event.source != "live_love" || targetIndex < 0) {
            return
        }
        changeTab(targetIndex)
    }

    /**
     * Reads the default display metrics and returns the screen width in pixels.
     */
    fun getWidth(context: Context): Int {
        val dm = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
            dm
        )
        return dm.widthPixels
    }

    /**
     * Refilters partyTabs into tabModels, mutating the shared beans. Each bean is marked selected
     * when its category matches selectedTagCategory. Small-team and make-friend tabs are skipped
     * when their config switch is off, and those switches are also stored for initFragments. The
     * recommend tab's name follows the personalization switch. A new adapter and click listener
     * are bound on every call.
     */
    fun loadTabs() {
        tabModels.clear()
        partyTabs.forEachIndexed { index: Int, findTabBean: FindTabBean ->
            val bean = findTabBean
            bean.selected = bean.category == selectedTagCategory
            if (bean.isSyriVel == true) { //如果是小队,根据配置显示
                val configuration = PreferenceUtils.getModuleConfig(context)
                mSyriVelShow = configuration?.home?.data?.small_team ?: false
                if (!mSyriVelShow) {
                    return@forEachIndexed
                }
            }
            if (bean.isMakeFriend == true) { //根据配置显示
                isShowMakeFriend = ConfigHolder.get().seven_friend_on
                if (!isShowMakeFriend) {
                    return@forEachIndexed
                }
            }
            if (bean.isPartyRecommend == true) {
                if (personalizeRecommendationEnabled) {
                    bean.name = "推荐"
                } else {
                    bean.name = "全部"
                }
            }
            tabModels.add(bean)
        }
        // Replaces any previous adapter, so selectTab in changeTab acts on this latest instance.
        tabAdapter = FindTabAdapter(requireContext(), tabModels)
        if (VestAppUtils.isCustomTabColorEnabled()) {
            tabAdapter?.setSelectedTextColor(
                ContextCompat.getColor(requireContext(), R.color.tabSelectedTextColor))
        }
        tabAdapter?.setBackgroundResources(R.drawable.tabSelectedBackground, R.drawable.tabUnselectedBackground)
        mView?.findViewById<RecyclerView>(R.id.tabRecyclerView)?.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }
        mView?.findViewById<RecyclerView>(R.id.tabRecyclerView)?.adapter = tabAdapter
        tabAdapter?.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<FindTabBean> {
            override fun onItemClick(position: Int, itemData: FindTabBean?) {
                changeTab(position)
            }
        })
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.fragmentVestParty, container, false)

    /**
     * The order matters: tabs must exist before pages are built, and pages must exist before one
     * is shown.
     */
    override fun initDataAndView() {
        loadTabs()
        initFragments()
        showFragment(selectedIndex, true)
    }

    /**
     * Builds the fixed tabs before any view exists, so initDataAndView can read them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity
        mCurrentMember = ExtCurrentMember.mine(context)
        mHandler = Handler()
        addTabs()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops every pending message and callback posted to this handler once the fragment is
        // destroyed.
        mHandler?.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mView?.removeCallbacks(null)
    }

    override fun onResume() {
        super.onResume()
        LogUtil.i(TAG, "$TAG -> onResume ::")
        ActionLogger.enterPage(ActionLogger.PageType.BLINDDATE_TAB)
        mCurrentMember = ExtCurrentMember.mine(context)
        // Page timing and tab reporting resume only while the fragment is marked visible to the
        // user.
        if (userVisibleHint) {
            dotStartOrEnd(true)
            SensorsTracker.trackTabShow(currentTabTitle)
        }
        // For example, if the switch went from on to off while the user was away, the tabs reload
        // and the recommend tab is renamed; the stored value is then updated so the reload is not
        // repeated.
        if (personalizeRecommendationEnabled != mPersonalizeRecommendationEnabledLastValue) {
            loadTabs()
            mPersonalizeRecommendationEnabledLastValue = personalizeRecommendationEnabled
        }
    }


    override fun onPause() {
        super.onPause()
        LogUtil.i(TAG, "$TAG -> onPause ::")
        dotStartOrEnd(false)
    }

    /**
     * Returns null when selectedIndex is outside the page list or the page is not a
     * VestSubPartyFragment; otherwise returns the title that page reports.
     */
    val currentTabTitle: String?
        get() {
            val allFragmentSize: Int = subFragments.size
            val curTabPosition: Int = selectedIndex
            val isValidIndexSelected: Boolean = curTabPosition >= 0 && curTabPosition < allFragmentSize
            if (isValidIndexSelected) {
                val curSelectedPage: Fragment = subFragments[curTabPosition]
                return if (curSelectedPage is VestSubPartyFragment) {
                    val curSelectedFragment: VestSubPartyFragment = curSelectedPage
                    curSelectedFragment.sensorsTitle
                } else {
                    null
                }
            }
            return null
        }

    /**
     * Turns sensors reporting back on for the page last shown by showFragment.
     */
    fun sensorsReport() {
        mCurrSelectedFragment?.setSensorsViewIds(true)
    }

    companion object {
        const val KTV_CATEGORY = "ktv"
        const val BEAUTY_CATEGORY = "makefriend_openly"
        const val ANGEL_CATEGORY = "makefriend_many"
    }
}
