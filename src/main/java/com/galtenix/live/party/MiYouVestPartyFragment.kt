/*
 * Hosts a horizontal strip of category tabs and one child list fragment per tab, and shows only
 * the selected child. onCreate builds the fixed tab catalogue, filtered by a "tab_list" argument.
 * initDataAndView then fills the visible tab models, creates or restores the child fragments and
 * shows the first. Tab clicks and RelocateTabEvent both go through changeTab, which records the
 * category and index, swaps the visible child and restarts tab-duration tracking. selectedIndex,
 * tabModels and subFragments are shared state that stays aligned by index; ReloadTabsEvent and a
 * changed recommendation switch rebuild only the tab models and adapter.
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
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obrovan.core.common.utils.AppContextHolder
import com.galtenix.live.findlove.MiYouVestFindFriendTabFragment
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.base.BaseFragment
import com.daltavia.ui.base.view.CustomTextHintDialog
import com.daltavia.ui.home.adapter.FindTabAdapter
import com.daltavia.ui.home.bean.FindTabBean
import com.daltavia.ui.live.video.CupidGovernDialog
import com.daltavia.ui.live.video.bean.GovernTip
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.PreferenceUtils
import live.group.ktv.BaseRecyclerAdapter
import location.LocationHelper
import density.DensityUtils
import common.NetworkUtils
import me.daltavia.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zj.ActionLogger
import zj.EventTracker
import java.util.ArrayList
import java.util.HashMap

class MiYouVestPartyFragment : BaseFragment() {
    private var mCurrentMember: CurrentMember? = null
    private var mHandler: Handler? = null
    private val TAG = MiYouVestPartyFragment::class.java.simpleName

    private var tabAdapter: FindTabAdapter? = null
    private val tabModels = arrayListOf<FindTabBean>()
    private val subFragments = arrayListOf<Fragment>()
    /**
     * Index into both tabModels and subFragments; it starts at 0, so initDataAndView shows the
     * first tab.
     */
    private var selectedIndex: Int = 0
    /**
     * Category matched against each tab in loadTabs to set isSelected; "all" matches the recommend
     * tab created in addTabs.
     */
    private var selectedTagCategory = "all"
    /**
     * Last child shown by showFragment and the target of refreshData and sensorsReport; null until
     * the first show.
     */
    private var mCurrSelectedFragment: MiYouVestFindFriendTabFragment? = null
    /**
     * Both flags are set in loadTabs and copied into each child's arguments in initFragments, so
     * loadTabs must run first.
     */
    private var mSyriVelShow = false
    private var isShowMakeFriend = false
    private var mTabConfig: HashMap<String, Int> = hashMapOf()
    /**
     * Switch value seen at the last tab load; onResume compares it with the current value to
     * decide whether to reload.
     */
    private var mPersonalizeRecommendationEnabledLastValue = getPersonalizeRecommendationEnabled()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity
        mCurrentMember = ExtCurrentMember.mine(context)
        mHandler = Handler()
        // Builds partyTabs before the view exists, because loadTabs in initDataAndView reads it.
        addTabs()
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        containerFrameLayout: ViewGroup?,
    ): View {
        return inflater.inflate(R.layout.B5, containerFrameLayout, false)
    }

    override fun initDataAndView() {
        // Order matters: loadTabs sets the flags that initFragments copies into the children, and
        // showFragment needs subFragments filled. isInit true skips the tab-show event here
        // because onResume reports it.
        loadTabs()
        initFragments()
        showFragment(selectedIndex, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any messages still queued on mHandler so none run after the fragment is gone.
        mHandler?.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mView?.removeCallbacks(null)
    }


    override fun isUseEventBus(): Boolean = true

    override fun onPause() {
        super.onPause()
        LogUtils2.i(LocationHelper.tag.toString(), "$TAG -> onPause ::")
        // Ends duration tracking for the current tab; onResume starts it again.
        dotStartOrEnd(false)
    }

    override fun onResume() {
        super.onResume()
        LogUtils2.i(LocationHelper.tag.toString(), "$TAG -> onResume ::")
        ActionLogger.trackAction(ActionLogger.Page.BLINDDATE_TAB)
        mCurrentMember = ExtCurrentMember.mine(context)
        // Tracking starts only while the fragment is visible to the user; onPause ends it.
        if (userVisibleHint) {
            dotStartOrEnd(true)
            EventTracker.trackTabShow(getCurrentTabTitle())
        }
        // 个性化推荐开关变化后重新加载tab
        if (getPersonalizeRecommendationEnabled() != mPersonalizeRecommendationEnabledLastValue) {
            // Only the tab models and adapter are rebuilt here; existing child fragments keep the
            // arguments they were given.
            loadTabs()
            mPersonalizeRecommendationEnabledLastValue = getPersonalizeRecommendationEnabled()
        }
    }

    private fun initFragments() {
        subFragments.clear()
        // After a restore, children already added under a tag equal to their index are reused, so
        // no duplicates are added. Arguments are reset on both reused and new children.
        tabModels.forEachIndexed { index, find ->
            val findFragment =
                childFragmentManager.findFragmentByTag(index.toString()) as? MiYouVestFindFriendTabFragment
            (findFragment ?: MiYouVestFindFriendTabFragment()).apply {
                arguments = Bundle().apply {
                    putString("small_team_tag_id", find.category)
                    putString("small_team_tag_name", find.name)
                    putBoolean("show_syrivel", mSyriVelShow)
                    putBoolean("show_makefriend", isShowMakeFriend)
                }
            }.also {
                subFragments.add(it)
            }
        }
        // Decided by the size of the tab_list argument, not of tabModels. With exactly one entry,
        // the strip stays in the layout but is invisible and shrunk to 10dp high with a 5dp bottom
        // margin. An empty argument, which keeps all tabs, takes the visible branch. The cast
        // requires the RecyclerView to sit in a LinearLayout.
        if (tabList.size == 1) {
            mView?.findViewById<RecyclerView>(R.id.AI)?.visibility = View.INVISIBLE
            mView?.findViewById<RecyclerView>(R.id.AI)?.apply {
                val params = layoutParams as LinearLayout.LayoutParams
                params.topMargin = DensityUtils.dp2px(0)
                params.bottomMargin = DensityUtils.dp2px(5)
                params.height = DensityUtils.dp2px(10)
                layoutParams = params
            }
        } else {
            mView?.findViewById<RecyclerView>(R.id.AI)?.visibility = View.VISIBLE
            mView?.findViewById<RecyclerView>(R.id.AI)?.apply {
                val params = layoutParams as LinearLayout.LayoutParams
                params.topMargin = DensityUtils.dp2px(12)
                params.bottomMargin = DensityUtils.dp2px(16)
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams = params
            }
        }
    }

    private fun showFragment(index: Int, isInit: Boolean = false) {
        // An out-of-range index, such as one used before initFragments has run, does nothing.
        if (index >= subFragments.size) return
        val supportFragmentManager = childFragmentManager
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val fragment = subFragments[index]
        // Children are added on their first show, tagged with their index, which initFragments
        // uses to find them again.
        if (!fragment.isAdded) {
            fragmentTransaction.add(R.id.i0, fragment, index.toString())
        }
        // Every child, the target included, is hidden and has view-id reporting switched off.
        // Then, in the same transaction, only the target is shown and switched back on.
        subFragments.forEach {
            fragmentTransaction.hide(it)
            if (it is MiYouVestFindFriendTabFragment) {
                it.setSensorsViewIds(false)
            }
        }
        fragmentTransaction.show(fragment)
        if (fragment is MiYouVestFindFriendTabFragment) {
            fragment.setSensorsViewIds(true)
        }
        fragmentTransaction.commit()
        if (!isInit) {
            EventTracker.trackTabShow(getCurrentTabTitle())
        }
        if (fragment is MiYouVestFindFriendTabFragment) {
            mCurrSelectedFragment = fragment
        }
    }

    /**
     * 获取当前选中的Fragment标题
     */
    fun getCurrentTabTitle(): String? {
        val fragmentSize = subFragments.size
        // Returns null when the index is outside subFragments or the child is not a
        // MiYouVestFindFriendTabFragment, for example before initFragments.
        if (selectedIndex in 0 until fragmentSize) {
            val fragment = subFragments[selectedIndex]
            if (fragment is MiYouVestFindFriendTabFragment) {
                return fragment.sensorsTitle
            }
        }
        return null
    }

    private fun dotStartOrEnd(isStart: Boolean) {
        val title = getCurrentTabTitle()
        // With a null title no tracking starts, but reportTabState is still called with null.
        if (isStart) {
            title?.apply {
                EventTracker.startTabTrack(title)
            }
            EventTracker.reportTabState(title, false)
        } else {
            title?.apply {
                // The end call looks up the tracking id by title, so it pairs with the
                // startTabTrack made under the same title.
                EventTracker.endTabTrack(EventTracker.getTabTrackId(title))
            }
        }
    }


    private var applyCupidLimitDialog: CustomTextHintDialog? = null

    // 个性化推荐开关是否开启
    private fun getPersonalizeRecommendationEnabled(): Boolean = RecommendationSwitch.isEnabled()
    private val partyTabs: ArrayList<FindTabBean> = arrayListOf()
    /**
     * Six tabs in a fixed order. Each tab's category becomes the child's small_team_tag_id and is
     * what tab_list and RelocateTabEvent match against.
     */
    private fun addTabs() {
        val newtab = FindTabBean().apply {
            name = AppContextHolder.get().getString(R.string.stt)
            isSelected = false
            category = "all"
            type = "recommend"
        }
        val cp = FindTabBean().apply {
            name = AppContextHolder.get().getString(R.string.sts)
            isSelected = false
            category = BEAUTY_CATEGORY
            type = ""
        }
        val goodVoiceTab = FindTabBean().apply {
            name = AppContextHolder.get().getString(R.string.str)
            isSelected = false
            category = "good_voice"
            type = ""
        }
        val angelTab = FindTabBean().apply {
            name = AppContextHolder.get().getString(R.string.stu)
            isSelected = false
            category = ANGEL_CATEGORY
            type = ""
        }
        val ktv = FindTabBean().apply {
            name = AppContextHolder.get().getString(R.string.stw)
            isSelected = false
            category = KTV_CATEGORY
            type = ""
        }
        val game = FindTabBean().apply {
            name = AppContextHolder.get().getString(R.string.stv)
            isSelected = false
            category = "chat"
            type = ""
        }
        partyTabs.clear()
        partyTabs.add(newtab)
        partyTabs.add(cp)
        partyTabs.add(goodVoiceTab)
        partyTabs.add(angelTab)
        partyTabs.add(ktv)
        partyTabs.add(game)
        // An empty tab_list keeps all six tabs. Otherwise only tabs whose category is listed stay,
        // in the fixed order above rather than the list's order. For example, ["ktv", "all"]
        // leaves the "all" tab first and the KTV tab second; unknown categories are ignored.
        if (tabList.isNotEmpty()) {
            partyTabs.filter {
                tabList.contains(it.category)
            }.let {
                partyTabs.clear()
                partyTabs.addAll(it)
            }
        }
    }

    fun loadTabs() {
        tabModels.clear()
        // Rebuilds tabModels from partyTabs. A tab is skipped when its small-team or make-friend
        // flag is set and the matching module or config switch is off.
        partyTabs.forEachIndexed { index, item ->
            item.isSelected = item.category == selectedTagCategory
            if (item.isSyriVel) {
                mSyriVelShow = PreferenceUtils.getModuleConfig(context)?.home?.data?.small_team
                    ?: false
                if (!mSyriVelShow) return@forEachIndexed
            }
            if (item.isMakeFriend) {
                isShowMakeFriend = ConfigHolder.get().seven_friend_on
                if (!isShowMakeFriend) return@forEachIndexed
            }
            if (item.isPartyRecommend) {
                if (getPersonalizeRecommendationEnabled()) {
                    item.name = AppContextHolder.get().getString(R.string.stt)
                } else {
                    item.name = AppContextHolder.get().getString(R.string.stt)
                }
            }

            tabModels.add(item)
        }
        // A new adapter and layout manager are set on every call, so a reload replaces the strip's
        // selection with the isSelected values set above.
        tabAdapter = FindTabAdapter(requireContext(), tabModels).apply {
            setBackgroundResources(R.drawable.M4, R.drawable.M4)
        }
        mView?.findViewById<RecyclerView>(R.id.AI)?.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        }
        mView?.findViewById<RecyclerView>(R.id.AI)?.apply {
            adapter = tabAdapter
        }
        tabAdapter?.apply {
            setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<FindTabBean> {
                override fun onItemClick(position: Int, item: FindTabBean) {
                    changeTab(position)
                }

            })
        }
    }

    private val tabList: List<String> by lazy {
        // Read lazily on first use, which is addTabs in onCreate, so the argument must be set
        // before the fragment is created; later changes are not seen.
        arguments?.getStringArrayList("tab_list") ?: emptyList()
    }

    fun refreshData() {
        mCurrSelectedFragment?.refreshData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reloadTabs(event: ReloadTabsEvent) {
        // Delivered on the main thread because loadTabs touches views.
        loadTabs()
    }

    private fun changeTab(position: Int) {
        tabAdapter?.selectTab(position)
        // position indexes tabModels, which can be shorter than partyTabs when loadTabs skipped
        // tabs. A null category becomes an empty string.
        selectedTagCategory = tabModels[position].category ?: ""
        // Ends the previous tab's tracking while selectedIndex still points at it.
        dotStartOrEnd(false)
        selectedIndex = position
        LogUtils2.d(TAG, "onItemClick::selectedTagCategory=$selectedTagCategory")
        // The event title is a fixed prefix, a hyphen and the tab name.
        val title = "\u805a\u4f1a\u8131\u5355-${tabModels[position].name}"
        EventTracker.trackEvent("\u805a\u4f1a\u8131\u5355", title)
        showFragment(selectedIndex)
        dotStartOrEnd(true)
    }

    /**
     * tab的跳转
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun relocateTab(event: RelocateTabEvent) {
        val index = partyTabs.indexOfFirst {
            it.category == event.tabCategory
        }
        // The tab is switched only when the network is up, the source is "live_love" and the
        // category exists in partyTabs; otherwise the event is ignored.
        if (NetworkUtils.isNetworkAvailable(context) && event.source == "live_love" && index >= 0) {
            changeTab(index)
        }
    }

    private fun showTipDialog(tips: GovernTip, callback: (() -> Unit)?) {
        // The dialog is built only when the fragment has a context; the callback may be null and
        // runs from the dialog's own callback.
        context?.let { ctx ->
            CupidGovernDialog(ctx, tips) {
                callback?.invoke()
            }
        }?.show()
    }

    fun getWidth(context: Context): Int {
        val metric = DisplayMetrics()
        val mWm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Width in pixels of the default display, taken from the window manager's metrics.
        mWm.defaultDisplay.getMetrics(metric)
        return metric.widthPixels // 获得屏幕宽度
    }

    fun sensorsReport() {
        // Turns reporting back on for the last shown child only; before the first show it does
        // nothing.
        mCurrSelectedFragment?.setSensorsViewIds(true)
    }

    /**
     * Category keys used in addTabs; tab_list entries and RelocateTabEvent categories must use the
     * same strings to match.
     */
    companion object {
        const val KTV_CATEGORY = "ktv"
        const val BEAUTY_CATEGORY = "makefriend_openly"
        const val ANGEL_CATEGORY = "makefriend_many"
    }

}
