/*
 * Builds the live/find-love home tab: a ViewPager of sub-tabs (moments, find love, party
 * categories and, under configuration, CP room tabs), assembled through TabLayoutConfig. initView
 * adds title/fragment pairs in a fixed order and then resolves each tab's index into the position
 * fields and into mTabConfig, whose string keys let intents and RelocateTabEvent jump to a
 * sub-tab. Page changes flow through the FragmentListener to analytics (getSensorsTitle,
 * dotStartOrEnd) and rebuild the search presenter, which also reacts to the view model's
 * create-room config. The root view is inflated once and reused. Event bus registration happens in
 * onCreateView and is undone in onDestroy.
 */
package com.galtenix.live

import org.greenrobot.eventbus.Subscribe
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.api.ApiResultHandler
import com.obrovan.apm.core.tools.monitor.jobs.function.RecordCost
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.core.uikit.view.UiKitTabLayout
import com.galtenix.live.findlove.MiYouVestFindCPFragment
import com.galtenix.live.findlove.MiYouVestFindLoveFragment
import com.galtenix.live.findlove.QianYuVestFindLoveFragment
import com.galtenix.live.findlove.QianYuVestLiveSelectDialog
import com.galtenix.live.party.MiYouVestPartyFragment
import com.daltavia.event.EventBusManager
import com.daltavia.event.EventMainTab
import com.daltavia.event.EventShowBlindDateTab
import com.daltavia.feature.live.open.ui.LiveRoomViewModel
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.home.BaseTabFindLoveFragment
import com.daltavia.ui.home.catchException
import com.daltavia.ui.home.ignoreException
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.home.mvp.view.HomeSearchView
import com.daltavia.ui.live.video.CupidGovernDialog
import com.daltavia.ui.live.video.bean.GovernTip
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.Preferences
import com.daltavia.utils.StatusBarUtils
import com.daltavia.utils.VestAppUtils
import common.DensityUtils
import contextutil.isContextValid
import events.RelocateTabEvent
import kotlinx.coroutines.launch
import app.errors.RoomMode
import location.LocationHelper
import me.daltavia.R
import recorder.PageRecorder
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import privacysettings.PrivacyConfigLoader
import retrofit2.Call
import retrofit2.Response
import retrofit2.Callback
import router.Router
import search.HomeSearchPresenter
import searchpresenter.HomeSearchPresenterImpl
import search.SearchTabType
import app.tabs.TabLayoutConfig
import util.StringUtils
import zj.ActionLog
import zj.SensorsTracker

open class QianYuVestTabFindLoveFragment : BaseTabFindLoveFragment() {

    /**
     * The page class of the find-love tabs (all, nearby, match). The MiYou live tab hosts its own
     * find-love page here; both page classes answer refreshData, selectTab and
     * handleFirstVisibleItems, which the find* helpers at the end dispatch by type.
     */
    protected open val findLovePageClass: Class<out Fragment>
        get() = QianYuVestFindLoveFragment::class.java

    /**
     * Used as the logging tag and passed to the view guards so their output can be attributed to this
     * fragment.
     */
    private val TAG = QianYuVestTabFindLoveFragment::class.java.simpleName

    /**
     * Set to the host activity in onCreate; null before that and whenever the fragment is not
     * attached.
     */
    private var mContext: Context? = null
    /**
     * Reloaded in onCreate and again in every onResume; its id is part of the preference key
     * written when the govern tip dialog is shown.
     */
    private var mCurrentMember: CurrentMember? = null
    /**
     * Child page references are filled by the FragmentListener's initFragment when the pager
     * creates each page, so they stay null until then and every use goes through ?.
     */
    private var mFindLoveFragment: Fragment? = null
    private var mFindLoveNearbyFragment: Fragment? = null

    private var mFindLoveMatchFragment: Fragment? = null
    private var mFindCPFragment: MiYouVestFindCPFragment? = null
    private var mPartyFragment: MiYouVestPartyFragment? = null
    /**
     * Created in onCreate; onDestroy removes all of its callbacks and messages.
     */
    private var mHandler: Handler? = null
    private var mTabLayoutManager: TabLayoutConfig? = null

    /**
     * Root view inflated on the first onCreateView and kept afterwards, so a recreated view
     * hierarchy reuses it and initView does not run again.
     */
    private var mView: View? = null

    // 首页搜索
    private var mSearchPresenter: HomeSearchPresenter? = null
    /**
     * Titles are resolved once at construction from the application context; besides being shown,
     * they are the keys passed to indexOfTitle to find each tab's index.
     */
    private var mFindLoveTitle: String = AppContextHolder.getContext().getString(R.string.findLoveTitle)
    private var mFindLoveNearbyTitle: String = AppContextHolder.getContext().getString(R.string.findLoveNearbyTitle)
    private var mFindCPTitle: String = AppContextHolder.getContext().getString(R.string.findCpTitle)
    private var mPartyTitle: String = AppContextHolder.getContext().getString(R.string.partyTitle)
    private var mPrivateVideoTitle: String = AppContextHolder.getContext().getString(R.string.privateVideoTitle)
    private var mPrivateAudioTitle: String = AppContextHolder.getContext().getString(R.string.privateAudioTitle)
    private var mTogetherPlayTitle: String = AppContextHolder.getContext().getString(R.string.togetherPlayTitle)
    private var mMorePeopleTitle: String = AppContextHolder.getContext().getString(R.string.morePeopleTitle)
    private var mBeautyTitle: String = AppContextHolder.getContext().getString(R.string.beautyTitle)
    private var mMusicTitle: String = AppContextHolder.getContext().getString(R.string.musicTitle)
    private var mSevenTitle: String = AppContextHolder.getContext().getString(R.string.sevenTitle)
    private var mKtvTitle: String = AppContextHolder.getContext().getString(R.string.ktvTitle)
    private var mChatTitle: String = AppContextHolder.getContext().getString(R.string.chatTitle)

    private var mMomentTitle: String = AppContextHolder.getContext().getString(R.string.momentTitle)
    /**
     * Every position starts at -1, which stands for "tab not added". initView overwrites only the
     * positions of tabs it adds; the others stay at -1.
     */
    private var mFindLovePosition = -1
    private var mFindLoveNearbyPosition = -1
    private var mFindMatchPosition = -1
    private var mFindCPPosition = -1
    private var mPartyPosition = -1
    private var mPrivateVideoPosition = -1
    private var mPrivateAudioPosition = -1
    private var mTogetherPlayPosition = -1
    private var mMorePeoplePosition = -1
    private var mBeautyPosition = -1
    private var mMusicPosition = -1
    private var mSevenPosition = -1
    private var mKtvPosition = -1
    private var mChatPosition = -1
    private var mMomentPosition = -1
    /**
     * Last position passed to trackTabChange; comparing against it keeps a repeated selection of
     * the same page from being reported as a tab change.
     */
    private var oldPosition = -1

    /**
     * Maps sub-tab keys such as "find_love" or "party_ktv" to pager indices. It is filled in
     * initView and read both for the "sub_tab_name" intent extra and by relocateTab.
     */
    private val mTabConfig = HashMap<String, Int>()

    /**
     * Injected through Koin's viewModel delegate; it supplies the create-room config flow and
     * canCreateRoom, which decide whether the search text is shown.
     */
    val mCreateRoomViewModel: LiveRoomViewModel by viewModel()

    /**
     * Sends the exposure report for the page at position: the find-love pages report their first
     * visible items, and the party page sends its sensors report. Any other index does nothing.
     * The -1 branch is checked first, so an unset position exits before it can equal a field that
     * is still -1.
     */
    private fun dotStartOrEnd(position: Int) {
        when (position) {
            -1 -> return
            mFindLovePosition -> {
                mFindLoveFragment?.findLoveHandleFirstVisibleItems()
            }
            mFindLoveNearbyPosition -> {
                mFindLoveNearbyFragment?.findLoveHandleFirstVisibleItems()
            }
            mFindMatchPosition -> {
                mFindLoveMatchFragment?.findLoveHandleFirstVisibleItems()
            }
            mPartyPosition -> {
                mPartyFragment?.sensorsReport()
            }
        }
    }

    /**
     * Builds the analytics title as "<sensorsTitlePrefix>-<tab title>". For example, if
     * mFindLovePosition is 1, position 1 gives the prefix, "-" and the find-love title. Negative
     * input returns "" before any field still at -1 can match. An index with no matching branch
     * also gives "", and when two fields hold the same index the earlier branch wins.
     */
    private fun getSensorsTitle(position: Int): String {
        var title = ""
        when (position) {
            in Int.MIN_VALUE..-1 -> return ""
            mFindLovePosition -> {
                title += getString(R.string.sensorsTitlePrefix).plus("-").plus(mFindLoveTitle)
            }
            mFindLoveNearbyPosition -> {
                title += getString(R.string.sensorsTitlePrefix).plus("-").plus(mFindLoveNearbyTitle)
            }
            mPartyPosition -> {
                title += getString(R.string.sensorsTitlePrefix).plus("-").plus(mPartyTitle)
            }
            mFindCPPosition -> {
                title += getString(R.string.sensorsTitlePrefix).plus("-").plus(mFindCPTitle)
            }
            mPrivateVideoPosition -> {
                title += getString(R.string.sensorsTitlePrefix).plus("-").plus(mPrivateVideoTitle)
            }
            mPrivateAudioPosition -> {
                title += getString(R.string.sensorsTitlePrefix).plus("-").plus(mPrivateAudioTitle)
            }
            mTogetherPlayPosition -> {
                title += getString(R.string.sensorsTitlePrefix).plus("-").plus(mTogetherPlayTitle)
            }
            mMorePeoplePosition -> {
                title += getString(R.string.sensorsTitlePrefix).plus("-").plus(mMorePeopleTitle)
            }
            mBeautyPosition -> {
                title += getString(R.string.sensorsTitlePrefix).plus("-").plus(mBeautyTitle)
            }
            mMusicPosition -> {
                title += getString(R.string.sensorsTitlePrefix).plus("-").plus(mMusicTitle)
            }
            mSevenPosition -> {
                title += getString(R.string.sensorsTitlePrefix).plus("-").plus(mSevenTitle)
            }
            mKtvPosition -> {
                title += getString(R.string.sensorsTitlePrefix).plus("-").plus(mKtvTitle)
            }
            mChatPosition -> {
                title += getString(R.string.sensorsTitlePrefix).plus("-").plus(mChatTitle)
            }
            mMomentPosition -> {
                title += getString(R.string.sensorsTitlePrefix).plus("-").plus(mMomentTitle)
            }
            else -> {
            }
        }
        return title
    }

    /**
     * Pushes the root's content below the status bar by adding the bar height to the top padding.
     * The padding is read before the callback so the sum is based on the original value. Only
     * initView calls this, and initView runs once per inflated view, so the height is not added
     * twice.
     */
    private fun fitTabToStatusBar() {
        val itemView = mView ?: return

        val oldPaddingTop = itemView.paddingTop
        StatusBarUtils.listenStatusBarHeight(itemView) { statusBarHeight: Int ->
            itemView.setPadding(
                    itemView.paddingLeft,
                    oldPaddingTop + statusBarHeight,
                    itemView.paddingRight,
                    itemView.paddingBottom
            )
        }
    }

    /**
     * Assembles the tab pager. The order matters: titles and fragments are added in pairs, indices
     * are resolved only after every tab has been added, the listener is set before setup binds the
     * pager, and the initial item is chosen from the intent extra.
     */
    private fun initView() {
        fitTabToStatusBar()

        mView?.findViewById<ImageView>(R.id.tabSelectButton)?.setVisibility(View.VISIBLE)
        // The select button opens a dialog listing the current titles with the current index
        // marked; choosing an entry moves the pager to that index.
        mView?.findViewById<ImageView>(R.id.tabSelectButton)?.setOnClickListener {
            val titles = mTabLayoutManager?.getTitles() ?: emptyList()
            val currentItem = mTabLayoutManager?.getCurrentItem() ?: 0
            val dialog = QianYuVestLiveSelectDialog(titles, currentItem) { position ->
                mTabLayoutManager?.setCurrentItem(position)
            }
            dialog.show(childFragmentManager, "QianYuLiveSelectFragment")
        }

        // 根据是否显示标签背景调整标签栏高度
        mView?.findViewById<UiKitTabLayout>(R.id.tabLayout)?.let { tabLayout ->
            val layoutParams = tabLayout.layoutParams
            // The bar is 68dp tall when the tab background is enabled and 48dp otherwise.
            layoutParams.height = DensityUtils.dp2px(if (getShowTabBg()) 68 else 48)
            tabLayout.layoutParams = layoutParams
        }
        // 添加配置信息
        mTabLayoutManager = TabLayoutConfig(mContext)
        mTabLayoutManager?.setOffscreenPageLimit(1)

        // The lambda given to catchException sets the tabBackground drawable on the
        // root view.
        mView.catchException(TAG) {
            mView?.background = ContextCompat.getDrawable(requireContext(), R.drawable.tabBackground)
        }

        mView?.findViewById<UiKitTabLayout>(R.id.tabLayout).ignoreException(TAG)
        // A colour value of 0 is fully transparent, so the root background shows through the
        // pager.
        mView?.findViewById<ViewPager>(R.id.viewPager)?.setBackgroundColor(0)
        mView?.findViewById<UiKitTabLayout>(R.id.tabLayout)?.setSelectedTabIndicatorColor(resources.getColor(R.color.tabIndicator))

        // These four tabs are added in every configuration, and their indices follow this order of
        // addition.
        mTabLayoutManager?.addTitle(mMomentTitle)
        mTabLayoutManager?.addFragment(QianYuVestMomentParentFragment::class.java)
        mTabLayoutManager?.addTitle(mFindLoveTitle)
        mTabLayoutManager?.addFragment(findLovePageClass)
        mTabLayoutManager?.addTitle(mBeautyTitle)
        mTabLayoutManager?.addFragment(MiYouVestPartyFragment::class.java)
        mTabLayoutManager?.addTitle(mMusicTitle)
        mTabLayoutManager?.addFragment(MiYouVestPartyFragment::class.java)

        // 颜值和音乐的先写在这儿
        mBeautyPosition = mTabLayoutManager?.indexOfTitle(mBeautyTitle) ?: -1
        // The beauty and music indices and their tab_list arguments are recorded right away. They
        // are recomputed below when the full tab set is built.
        mTabConfig["party_beauty"] = mBeautyPosition
        mTabLayoutManager?.putArgument(mBeautyPosition, "tab_list", arrayListOf("makefriend_openly"))
        mMusicPosition = mTabLayoutManager?.indexOfTitle(mMusicTitle) ?: -1
        mTabConfig["party_music"] = mMusicPosition
        mTabLayoutManager?.putArgument(mMusicPosition, "tab_list", arrayListOf("good_voice"))

        // When this check returns true, only the four base tabs are built. Every later block that
        // adds tabs or attaches arguments is guarded by the same flag.
        val isReviewNotOppo = VestAppUtils.isReviewNotOppo()

        if (!isReviewNotOppo) {
            mTabLayoutManager?.addTitle(mFindLoveNearbyTitle)
            mTabLayoutManager?.addFragment(findLovePageClass)
            mTabLayoutManager?.addTitle(mPrivateVideoTitle)
            mTabLayoutManager?.addFragment(findLovePageClass)
            mTabLayoutManager?.addTitle(mPrivateAudioTitle)
            mTabLayoutManager?.addFragment(findLovePageClass)
        }
        // CP 房配置有效且列表非空时才添加 CP 相关的 tab
        val configuration = ConfigHolder.getConfig()
        // The CP tabs need this flag and also a false result from the check above, so they appear
        // only in the full layout. In every other case the CP positions stay -1.
        val isShowHome = configuration?.cpRoomConfig?.isValidShow() == true && !configuration.cpRoomConfig?.cpTabSub.isNullOrEmpty()
        if (isShowHome) {
            if (!isReviewNotOppo) {
                mTabLayoutManager?.addTitle(mFindCPTitle)
                mTabLayoutManager?.addFragment(MiYouVestFindCPFragment::class.java)
                mTabLayoutManager?.addTitle(mTogetherPlayTitle)
                mTabLayoutManager?.addFragment(MiYouVestFindCPFragment::class.java)
                mTabLayoutManager?.addTitle(mMorePeopleTitle)
                mTabLayoutManager?.addFragment(MiYouVestFindCPFragment::class.java)
            }
        }
        if (!isReviewNotOppo) {
            mTabLayoutManager?.addTitle(mPartyTitle)
            mTabLayoutManager?.addFragment(MiYouVestPartyFragment::class.java)
            mTabLayoutManager?.addTitle(mSevenTitle)
            mTabLayoutManager?.addFragment(MiYouVestPartyFragment::class.java)
            mTabLayoutManager?.addTitle(mKtvTitle)
            mTabLayoutManager?.addFragment(MiYouVestPartyFragment::class.java)
            mTabLayoutManager?.addTitle(mChatTitle)
            mTabLayoutManager?.addFragment(MiYouVestPartyFragment::class.java)
        }

        // Positions are looked up by title only after all tabs exist. The ?: -1 applies only when
        // the manager itself is null.
        mMomentPosition = mTabLayoutManager?.indexOfTitle(mMomentTitle) ?: -1
        mTabConfig["find_moment"] = mMomentPosition

        mFindLovePosition = mTabLayoutManager?.indexOfTitle(mFindLoveTitle) ?: -1
        mTabConfig["find_love"] = mFindLovePosition
        mTabLayoutManager?.putArgument(mFindLovePosition, "tab_list", arrayListOf("all"))

        mFindLoveNearbyPosition = mTabLayoutManager?.indexOfTitle(mFindLoveNearbyTitle) ?: -1
        mTabConfig["find_nearby"] = mFindLoveNearbyPosition
        // The argument is attached only when the matching tab was added, which is the same
        // condition as before.
        if (!isReviewNotOppo) {
            mTabLayoutManager?.putArgument(mFindLoveNearbyPosition, "tab_list", arrayListOf("nearby"))
        }

        mPrivateVideoPosition = mTabLayoutManager?.indexOfTitle(mPrivateVideoTitle) ?: -1
        mTabConfig["private_video"] = mPrivateVideoPosition
        if (!isReviewNotOppo) {
            mTabLayoutManager?.putArgument(mPrivateVideoPosition, "tab_list", arrayListOf("exclusive"))
        }
        mPrivateAudioPosition = mTabLayoutManager?.indexOfTitle(mPrivateAudioTitle) ?: -1
        mTabConfig["private_audio"] = mPrivateAudioPosition
        if (!isReviewNotOppo) {
            mTabLayoutManager?.putArgument(mPrivateAudioPosition, "tab_list", arrayListOf("voice"))
        }

        if (!isReviewNotOppo) {
            if (isShowHome) {
                mFindCPPosition = mTabLayoutManager?.indexOfTitle(mFindCPTitle) ?: -1
                mTabConfig["find_cp"] = mFindCPPosition
                // The CP pages receive the RoomMode value, converted to a string, as their
                // tab_list entry: FAMILY_THREE here, then FAMILY_SIX and FAMILY_HALL below.
                mTabLayoutManager?.putArgument(mFindCPPosition, "tab_list", arrayListOf(RoomMode.FAMILY_THREE.getValue().toString()))

                mTogetherPlayPosition = mTabLayoutManager?.indexOfTitle(mTogetherPlayTitle) ?: -1
                mTabConfig["together_play"] = mTogetherPlayPosition
                mTabLayoutManager?.putArgument(mTogetherPlayPosition, "tab_list", arrayListOf(RoomMode.FAMILY_SIX.getValue().toString()))

                mMorePeoplePosition = mTabLayoutManager?.indexOfTitle(mMorePeopleTitle) ?: -1
                mTabConfig["more_people"] = mMorePeoplePosition
                mTabLayoutManager?.putArgument(mMorePeoplePosition, "tab_list", arrayListOf(RoomMode.FAMILY_HALL.getValue().toString()))
            }
            mPartyPosition = mTabLayoutManager?.indexOfTitle(mPartyTitle) ?: -1
            mTabConfig["party"] = mPartyPosition
            mTabLayoutManager?.putArgument(mPartyPosition, "tab_list", arrayListOf("all"))

            mBeautyPosition = mTabLayoutManager?.indexOfTitle(mBeautyTitle) ?: -1
            mTabConfig["party_beauty"] = mBeautyPosition
            mTabLayoutManager?.putArgument(mBeautyPosition, "tab_list", arrayListOf("makefriend_openly"))
            mMusicPosition = mTabLayoutManager?.indexOfTitle(mMusicTitle) ?: -1
            mTabConfig["party_music"] = mMusicPosition
            mTabLayoutManager?.putArgument(mMusicPosition, "tab_list", arrayListOf("good_voice"))
            mSevenPosition = mTabLayoutManager?.indexOfTitle(mSevenTitle) ?: -1
            mTabConfig["party_seven"] = mSevenPosition
            mTabLayoutManager?.putArgument(mSevenPosition, "tab_list", arrayListOf("makefriend_many"))
            mKtvPosition = mTabLayoutManager?.indexOfTitle(mKtvTitle) ?: -1
            mTabConfig["party_ktv"] = mKtvPosition
            mTabLayoutManager?.putArgument(mKtvPosition, "tab_list", arrayListOf("ktv"))
            mChatPosition = mTabLayoutManager?.indexOfTitle(mChatTitle) ?: -1
            mTabConfig["party_chat"] = mChatPosition
            mTabLayoutManager?.putArgument(mChatPosition, "tab_list", arrayListOf("chat"))
        }
        // Both text sizes are 14 when the tab background is shown; otherwise they are 16 and 20.
        mTabLayoutManager?.setTabSize(if (getShowTabBg()) 14f else 16f, if (getShowTabBg()) 14f else 20f)
        // The starting tab defaults to index 0. A "sub_tab_name" extra on the activity intent is
        // looked up in mTabConfig; for example, "find_love" selects mFindLovePosition. An unknown
        // key only logs a warning and keeps index 0.
        var curTabPosition = 0
        val options = activity?.intent?.getStringExtra("sub_tab_name")
        if (options != null) {
            val position = mTabConfig[options]
            if (position != null) {
                // 按照配置展示 tab
                curTabPosition = position
                LogUtils2.i(TAG, "initView :: set position to custom, sub_tab_name = $position")
            } else {
                LogUtils2.w(TAG, "initView :: intent position is invalid, sub_tab_name = $options")
            }
        }
        LogUtils2.i(TAG, "initView :: currentItem = $curTabPosition")
        mTabLayoutManager?.setCurrentItem(curTabPosition)
        setViewStateAndCursor()

        (activity as? MainActivity)?.updateBlindDataFloatViewSecondTab(curTabPosition, true)

        // initFragment stores typed references for the positions this fragment forwards calls to.
        // Each cast relies on the class that was registered at that index.
        mTabLayoutManager?.setFragmentListener(object : TabLayoutConfig.FragmentListener {
            override fun initFragment(fragment: Fragment, position: Int) {
                when (position) {
                    mFindLovePosition -> mFindLoveFragment = fragment
                    mFindLoveNearbyPosition -> mFindLoveNearbyFragment = fragment
                    mFindCPPosition -> mFindCPFragment = fragment as MiYouVestFindCPFragment
                    mFindMatchPosition -> mFindLoveMatchFragment = fragment
                    mPartyPosition -> mPartyFragment = fragment as MiYouVestPartyFragment
                }
            }

            // The steps run in this order: a tab-change event (only if the page differs from the
            // last one), the current page title, the exposure report, the page-show event and the
            // float-view update. Finally the search presenter is rebuilt, because its mode depends
            // on the current index.
            override fun onPageSelected(position: Int) {
                if (oldPosition != position) {
                    SensorsTracker.trackTabChange(getSensorsTitle(oldPosition), getSensorsTitle(position))
                    oldPosition = position
                }
                SensorsTracker.setCurrentPageTitle(getSensorsTitle(position))
                dotStartOrEnd(position)
                SensorsTracker.trackPageShow(getSensorsTitle(position), false)
                (activity as? MainActivity)?.updateBlindDataFloatViewSecondTab(position, false)
                initSearchPresenter()
            }
        })

        // setup receives the child fragment manager, pager and tab layout, so the pages are owned
        // by this fragment's child manager.
        mTabLayoutManager?.let { tabConfig ->
            tabConfig.setupViewPager(
                    childFragmentManager,
                    mView?.findViewById<ViewPager>(R.id.viewPager),
                    mView?.findViewById<UiKitTabLayout>(R.id.tabLayout),
                    5
            )
        }

        // The fast-moment route is preloaded only for users who are not targets of the new-member
        // guide strategy.
        if (!V3Configuration.NewMemberGuideStrategyConfig.isTargetUser(context)) {
            Router.preload("/moment/fastmoment")
        }
    }

    /**
     * Requests the govern tip. When response.isSuccessful is true and response.body() has tip set to true
     * with non-empty content, the dialog is shown and receives the callback, and a timestamp is
     * stored under a key that includes the member id. In every other outcome the callback runs
     * immediately.
     */
    private fun getGovernTipDialog(callback: () -> Unit) {
        ApiResultHandler.getAppealService().getGovernTip().enqueue(object : Callback<GovernTip> {
            override fun onResponse(call: Call<GovernTip>, response: Response<GovernTip>) {
                if (response.isSuccessful) {
                    if (response.body()?.tip == true && !StringUtils.isEmpty(response.body()?.content)) {
                        showTipDialog(response.body(), callback)
                        Preferences.putLong(context, "today_has_show_govern_dialog${mCurrentMember?.id}", System.currentTimeMillis())
                    } else {
                        callback()
                    }
                } else {
                    callback()
                }
            }

            override fun onFailure(call: Call<GovernTip>, t: Throwable) {
                // On failure the exception text is produced through ApiResultHandler, and then the
                // callback still runs so the caller is not left waiting.
                ApiResultHandler.getExceptionText(mContext, "请求失败；", t)
                callback()
            }

        })
    }

    /**
     * The callback reaches the caller only through the dialog. When context is null, no dialog is
     * created and the callback is not run.
     */
    private fun showTipDialog(tip: GovernTip?, callback: (() -> Unit)?) {
        val dialog = context?.let { CupidGovernDialog(it, tip) { callback?.invoke() } }
        dialog?.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity
        mCurrentMember = ExtCurrentMember.mine(context)
        // The no-argument Handler constructor binds to the calling thread's looper, which is the
        // main thread in onCreate.
        mHandler = Handler()
    }

    /**
     * Returns 0 until the tab manager exists.
     */
    override fun getCurTabIndex(): Int {
        return mTabLayoutManager?.getCurrentItem() ?: 0
    }

    /**
     * Returns 0 before initView has created the tab manager.
     */
    override fun getTabCount(): Int {
        return mTabLayoutManager?.getTitleCount() ?: 0
    }

    fun showTab(tabType: EventShowBlindDateTab.TabType) {
        // Always moves the pager to index 0.
        mTabLayoutManager?.setCurrentItem(0)
    }

    private fun setViewStateAndCursor() {
    }

    /**
     * Forwards the refresh to the cached child page for the current index. Pages that have no
     * cached reference are not refreshed.
     */
    override fun refreshData() {
        when (mTabLayoutManager?.getCurrentItem() ?: -1) {
            mFindLovePosition -> mFindLoveFragment?.findLoveRefreshData()
            mPartyPosition -> mPartyFragment?.refreshData()
            mFindCPPosition -> mFindCPFragment?.refreshData()
            mFindLoveNearbyPosition -> mFindLoveNearbyFragment?.findLoveRefreshData()
            mFindMatchPosition -> mFindLoveMatchFragment?.findLoveRefreshData()
        }
    }

    /**
     * The view is inflated and initialised only on the first call. Event bus registration happens
     * on every call and is undone in onDestroy.
     */
    @RecordCost
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mView == null) {
            mView = inflater.inflate(R.layout.layoutFindLove, null)
            initView()
            initViewModel()
        }
        EventBusManager.register(this)
        return mView
    }

    /**
     * Does nothing for a negative index. Otherwise it sets the background resource and a 2dp
     * bottom padding on that tab's view.
     */
    private fun setTabTabBackground(tabPosition: Int, res: Int) {
        val view = mTabLayoutManager?.getTabView(tabPosition)
        if (tabPosition < 0) {
            return
        }
        view?.setBackgroundResource(res)
        view?.setPadding(0, 0, 0, DensityUtils.dp2px(2))
    }

    /**
     * Cancels anything still queued on mHandler and unregisters from the event bus, pairing with
     * the registration in onCreateView.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler?.removeCallbacksAndMessages(null)
        EventBusManager.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mView?.removeCallbacks(null)
    }

    /**
     * Reloads the current member and sets the analytics page title for the current tab. The
     * exposure report runs only once the view exists; a -1 index returns early inside
     * dotStartOrEnd.
     */
    override fun onResume() {
        super.onResume()
        val logger = LocationHelper.tag.toString()
        LogUtils2.d(logger, "$TAG -> onResume ::")
        val currentItem = mTabLayoutManager?.getCurrentItem() ?: -1
        ActionLog.enterPage(ActionLog.PageType.BLINDDATE_TAB)

        mCurrentMember = ExtCurrentMember.mine(context)
        SensorsTracker.setCurrentPageTitle(getSensorsTitle(currentItem))
        if (mView != null) {
            dotStartOrEnd(currentItem)
        }

        PageRecorder.record(this)
    }

    override fun onPause() {
        super.onPause()
        val logger = LocationHelper.tag.toString()
        LogUtils2.d(logger, "$TAG -> onPause ::")
    }

    /**
     * The flow collector is launched inside the lifecycleScope.sa block before
     * loadCreateRoomConfig is called. Every non-null emission rebuilds the search presenter so
     * that canCreateRoom is read again.
     */
    private fun initViewModel() {
        lifecycleScope.launchWhenStarted {
            launch {
                mCreateRoomViewModel.getMatchFlow().collect { data ->
                    if (data != null)
                        initSearchPresenter()
                }
            }
        }
        mCreateRoomViewModel.loadData()
    }

    /**
     * Creates a new HomeSearchView and presenter on each call and does nothing without a root
     * view. At index 0 the mode is TAB_HOME and isMatchmaker controls the send option; on any
     * other index the mode is TAB_ODE_TO_JOY and canCreateRoom controls it. The search text is
     * visible only when that flag is true, and the icon is always hidden.
     */
    fun initSearchPresenter() {
        mView?.let { itemView ->
            val homeSearchView = HomeSearchView(
                    itemView.findViewById<View>(R.id.searchIcon),
                    itemView.findViewById<TextView>(R.id.searchText),
                    null
            ) {
                mSearchPresenter?.onSearchClick()
            }

            var allowAt = getCurTabIndex() == 0
            val isShowSend = if (allowAt) ExtCurrentMember.mine(mContext).isMatchmaker else mCreateRoomViewModel.isMatchmaker()

            mSearchPresenter = HomeSearchPresenterImpl(
                    homeSearchView,
                    PrivacyConfigLoader(),
                    if (allowAt) SearchTabType.TAB_HOME else SearchTabType.TAB_ODE_TO_JOY,
                    isShowSend
            )

            itemView.findViewById<TextView>(R.id.searchText)?.visibility = if (isShowSend) View.VISIBLE else View.GONE
            itemView.findViewById<ImageView>(R.id.searchIcon)?.visibility = View.GONE
        }
    }

    private fun getShowTabBg(): Boolean {
        // Returns false when no live tab config is available.
        return (VestAppUtils.getLiveTabConfig()?.showTabBg) ?: false
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun selectTab(eventMainTab: EventMainTab) {
        // Forwards the event's index to showFindLoveTab.
        showFindLoveTab(eventMainTab.index)
    }


    /**
     * Ignores negative indices. Otherwise the pager is switched to the find-love page after a 300 ms delay
     * posted on the ViewPager, while the find-love page's selectTab runs immediately. That call
     * only happens if the find-love page has already been created.
     */
    override fun showFindLoveTab(tabIndex: Int) {
        if (tabIndex >= 0) {
            mView?.findViewById<ViewPager>(R.id.viewPager)?.postDelayed({
                mTabLayoutManager?.setCurrentItem(mFindLovePosition)
            }, 300L)
            mFindLoveFragment?.findLoveSelectTab(tabIndex)
        }
    }

    /**
     * Jumps only when the event's tab is "live_love", its sub-tab key exists in mTabConfig and the
     * context is valid. For example, a sub-tab of "party_ktv" selects mKtvPosition.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun relocateTab(event: RelocateTabEvent) {
        val position = mTabConfig[event.subTabName]
        if (context.isContextValid() && event.tabName == "live_love" && position != null) {
            mTabLayoutManager?.setCurrentItem(position)
        }
    }

    override fun isCurrentLiveVideoTab(): Boolean {
        // Always returns false.
        return false
    }

    /**
     * Reads the default display's metrics through WindowManager and returns the width in pixels.
     */
    fun getWidth(context: Context): Int { //获取屏幕宽度
        val outMetrics = DisplayMetrics()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(outMetrics)
        return outMetrics.widthPixels
    }
}

private fun Fragment.findLoveRefreshData() = when (this) {
    is QianYuVestFindLoveFragment -> refreshData()
    is MiYouVestFindLoveFragment -> refreshData()
    else -> Unit
}

private fun Fragment.findLoveSelectTab(index: Int) = when (this) {
    is QianYuVestFindLoveFragment -> selectTab(index)
    is MiYouVestFindLoveFragment -> selectTab(index)
    else -> Unit
}

private fun Fragment.findLoveHandleFirstVisibleItems() = when (this) {
    is QianYuVestFindLoveFragment -> handleFirstVisibleItems()
    is MiYouVestFindLoveFragment -> handleFirstVisibleItems()
    else -> Unit
}
