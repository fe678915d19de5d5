/*
 * Builds and runs the home screen. It shows a tab bar and a view pager whose pages (square,
 * recommend, an optional accompany tab and an optional chat-room tab) are chosen from remote
 * configuration, vest-build flags and A/B groups. onCreateView inflates the binding once and calls
 * initCreateView, which builds the tabs through initView, initTabLayoutViewPager and
 * rebuildTabLayoutManager. Page positions are cached in fields and in mTabConfig, so EventBus
 * events, clicks and analytics can map a position back to a tab. Location results from
 * LocationHelper go to refreshDataWithLocationChanged, which may reload the current page or queue
 * a location dialog on the shared Handler. Sensors page tracking starts and ends around tab
 * switches, pause and resume.
 */
package com.daltavia.ui.home

import app.abtest.AbTestManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.api.ApiResultHandler
import com.obrovan.apm.core.tools.monitor.jobs.function.RecordCost
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.core.common.utils.ToastUtil
import com.obrovan.core.liveroom.config.LiveConfigManager
import com.obrovan.core.liveroom.event.EventFamilyRoomMinimizeStatus
import com.obrovan.data.account.bean.ClientLocation
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.galtenix.live.VestCheckLiveActivity
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.event.EventBusManager
import com.daltavia.feature.live.familyroom.redpacket.RedPacketVisibilityViewModel
import com.daltavia.feature.live.open.ui.CreateLiveRoomActivity
import com.daltavia.feature.live.open.ui.LiveRoomViewModel
import com.daltavia.home_common.bean.CardMember
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.base.view.CustomTextHintDialog
import com.daltavia.ui.base.view.vip.VipNavigator
import com.daltavia.ui.home.dialog.LocationChoiceDialog
import com.daltavia.ui.home.bean.RecBean
import com.daltavia.ui.home.event.EventUiConfigTab
import com.daltavia.ui.home.mvp.view.HomeSearchView
import com.daltavia.ui.home.recommend.HomeFragment
import com.daltavia.ui.home.view.ExclusiveTimeBonusCard
import com.daltavia.ui.home.view.HomeNotifyPermissionDialog
import com.daltavia.ui.home.view.PublicTimeBonusCard
import com.daltavia.ui.home.view.RecommendationTopTipView
import com.daltavia.ui.location.event.EventLocationChanged
import com.daltavia.ui.me.BasicInfoActivity
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.me.bean.MemberSmall
import com.daltavia.ui.me.bean.SecretSwitchBean
import com.daltavia.ui.me.events.EventHideFilterTips
import com.daltavia.ui.me.events.EventUploadAvatar
import com.daltavia.ui.message.activity.VisitorRecordActivity
import com.daltavia.ui.message.fragment.MySyriVelListFragment
import com.daltavia.ui.message.fragment.NearbyCardUI
import com.daltavia.ui.pay.bean.EventRefreshHomeFloatingIcon
import com.daltavia.ui.pay.widget.FirstRechargeWeekTaskDialog
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.LogUtil
import com.daltavia.utils.PreferenceUtils
import com.daltavia.utils.VestAppUtils
import util.ContextUtils
import util.StringUtils
import app.container.ContainerLauncher
import app.container.ContainerOptions
import ui.binding.HomeFragmentBinding
import events.EventDispatcher
import events.LiveLoveTabEvent
import events.PlazaTabShowChangedEvent
import events.PlazaTabShowEvent
import events.RefreshFindCpTabEvent
import events.RelocateTabEvent
import events.ShowLocationEvent
import toolkit.DateUtils
import density.DensityUtils
import common.NetworkUtils
import guide.VestTopAvatarItem
import guidebanner.GuideBannerListener
import guide.VestTabHomeGuideBannerFragment
import webview2.H5Urls
import im.ImManager
import app.route.JumpUtils
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import location.LocationHelper
import app.location.LocationService
import me.daltavia.R
import moment.RefreshMomentEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import recommend.RecommendationSwitch
import textconfig.TextConfigUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import router.Router
import search.SearchTabType
import search.HomeSearchPresenter
import privacysettings.PrivacyConfigLoader
import searchpresenter.HomeSearchPresenterImpl
import zj.ActionLog
import zj.SensorsTracker
import app.chat.RecomCoverFaceRepository
import storage.StorageManager
import app.tabs.TabLayoutConfig
import tracker.ActionTracker
import visit.PageVisitTracker
import java.util.Calendar
import java.util.Locale

/**
 * 首页的Fragment
 */
class TabHomeFragment : Fragment(), View.OnClickListener {


    /**
     * Null until the first onCreateView. onDestroyView does not clear it, so a recreated view gets
     * the same tree back and initCreateView runs once per fragment. Most methods use safe calls
     * because EventBus events and callbacks can arrive before inflation.
     */
    private var _binding: HomeFragmentBinding? = null

    /**
     * Holds titles, fragment classes, per-page arguments and the current item for the pager.
     * rebuildTabLayoutManager replaces it with a new instance each time, so positions and
     * fragments taken from an earlier instance must be looked up again after a rebuild.
     */
    private var mTabLayoutManager: TabLayoutConfig? = null
    /**
     * Tab titles also serve as lookup keys: positions come from indexOfTitle. A title changed here
     * must equal the one added to the tab manager, or the lookup for that tab no longer finds it.
     */
    private var mSquareTitle: String = AppContextHolder.get().getString(R.string.homeTabSquare)
    private var mRecommendTitle: String = AppContextHolder.get().getString(R.string.homeTabRecommend)
    /**
     * Compared against positions for the find-love case. refreshTitle may replace it with a
     * configured string, and the findLovePosition getter searches for whatever value it holds at
     * that moment.
     */
    private var mFindLoveTitle: String = "找对象"
    /**
     * Reset to the same literal before each lookup in addCpFragment and rebuildTabLayoutManager.
     * The contains checks on the title list use it to detect an existing chat-room tab, so the
     * literal must match the added title exactly.
     */
    private var mFindCPTitle = "聊天室"
    private var mFindAccompanyTitle = "找陪伴"
    private var mLocationChangedDialog: CustomTextHintDialog? = null
    private var currentMember: CurrentMember? = null
    private var notifyPermissionDefine: HomeNotifyPermissionDialog? = null
    /**
     * Set when the location dialog could not appear, either because the page was paused when the
     * delayed task ran or because show did not leave the dialog showing. onResume then calls
     * showLocationDialog with lastProvince and retries.
     */
    private var isForceShow: Boolean = false
    private var lastProvince: String = ""
    private var vestTabHomeGuideBannerFragment: VestTabHomeGuideBannerFragment? = null // 引导 banner
    companion object {
        /**
         * Secondary-store key that holds the day of year when the location-change tip was last
         * shown. checkDailyShowedTips compares today's day of year with it, so the tip appears at
         * most once per day.
         */
        const val LOCATION_TIPS_SHOW_DATE = "locationTipShowDate"
        /**
         * Primary-store flag read by isSquarePageEnabled for non-vest builds. It defaults to
         * false, so on those builds the square tab is absent until true is stored under this key.
         */
        const val PREF_SQUARE_PAGE_ENABLE = "pref_square_page_enable"
        /**
         * Key of the chat-room position in mTabConfig. The same key strings come in through
         * RelocateTabEvent and the sub_tab_name intent extra, so renaming it breaks those lookups.
         */
        @JvmField
        val FIND_CP = "find_cp"
    }

    /**
     * Maps tab keys (home_square, home_recommend, home_accompany, find_love, find_cp) to pager
     * positions. rebuildTabLayoutManager and addCpFragment write entries. Only addCpFragment
     * removes one (find_cp), so any other key keeps its last written value until it is written
     * again.
     */
    private val mTabConfig: HashMap<String, Int> = HashMap()

    /**
     * Cached pager positions, -1 when a tab is absent. Checks such as position ==
     * mFindLovePosition depend on -1 never equalling a real page index. When several tabs are
     * absent at once, an input of -1 matches the first of them that is tested.
     */
    private var mSquarePosition: Int = -1
    private var mRecommendPosition = -1
    private var mFindLovePosition = -1
    private var mFindCPPosition = -1
    private var mFindAccompanyPosition = -1
    private var mContext: Context? = null
    /**
     * onActivityResult checks this request code before applying the province chosen in the
     * recommend picker.
     */
    private val REQUEST_CODE_RECOMMAND = 400 // 推荐选择地点请求码
    /**
     * Passed by onClick when it opens the same-city editor from the recommend tab in same-city
     * mode.
     */
    private val REQUEST_CODE_SAME_CITY = 500 // 同城选择地点请求码
    private var mHomeParentFragment: HomeParentFragment? = null
    private var mMomentParentFragment: MomentParentFragment? = null // 广场
    private var mFindCPFragment: FindCPFragment? = null
    /**
     * Stays false until the first onResume. The first resume therefore skips the location checks,
     * which only run from the second resume on, after initCreateView has already set up the tabs.
     */
    private var mHasInited: Boolean = false
    /**
     * Makes the merged-test city comparison in onResume run at most once per fragment instance,
     * even across many resumes.
     */
    private var mLocationChangeTipsInited: Boolean = false
    /**
     * Set by hideHomeFilterTips after the first fade-out starts, so later EventHideFilterTips
     * events do not animate again. Nothing here sets it back to false.
     */
    private var hiden = false
    /**
     * Switches the location controls to the merged-test behaviour: a location choice dialog
     * instead of the edit screen, filter tips on resume, and a shortened proposal city as the
     * label in refreshTopSelectLocation.
     */
    private var mInMergeTestB: Boolean = false
    private var mFindAccompanyFragment: HomeParentFragment? = null
    //选择地区弹窗
    private val choiceDialog by lazy { LocationChoiceDialog() }

    // 首页搜索presenter
    private var mSearchPresenter: HomeSearchPresenter? = null

    /**
     * Makes addCpFragment act only once. It is also set when a FindCPFragment is already
     * registered under the pager tag for the current chat-room position.
     */
    private var mCpFragmentInited = false

    /**
     * Shared by all delayed posts (dialogs, reloads, animations, tips). onDestroy removes every
     * callback and sets it to null, so any later postDelayed call is skipped through the safe call
     * instead of running on a dead fragment.
     */
    private var handler: Handler? = Handler()
    /**
     * True between onPause and onResume. onLocationDialogDelay reads it to hold the location
     * dialog back until the page is visible again.
     */
    private var isPause: Boolean = false

    /**
     * The page last passed to dotStartOrEnd as started. onPageSelected ends tracking for it and
     * starts tracking for the new page only when the index really changes, so selecting the same
     * tab again does not send duplicate page events.
     */
    private var oldPosition = -1
    private val v3Configuration by lazy { ConfigHolder.getConfig() }

    /**
     * Snapshot of the personalization switch taken when the fragment is created. onResume compares
     * it with the live value and rebuilds the tabs when they differ, for example after the user
     * changes the switch on another screen.
     */
    private var mPersonalizeRecommendationEnabledLastValue: Boolean = getPersonalizeRecommendationEnabled()

    private val mRedPacketViewModel: RedPacketVisibilityViewModel by viewModel()
    private val mCreateRoomViewModel: LiveRoomViewModel by viewModel()
    private var isUploadAvatar = false


    private val TAG: String = TabHomeFragment::class.java.simpleName

    /**
     * Given to each HomeParentFragment page. A successful greeting can trigger the
     * notification-permission reminder, and updated banner avatars are passed on to the guide
     * banner fragment if it exists.
     */
    private val homeFragmentListener = object : HomeFragment.HomeFragmentListener {
        override fun onSayHello() {
            //主界面打招呼成功
            showNotifyPermissionDialogWithClickLike()
        }

        override fun onTopAvatarsUpdate(list: List<VestTopAvatarItem>) {
            vestTabHomeGuideBannerFragment?.setTopAvatarList(list)
        }

    }

    /**
     * Lazy so that onResume posts and onPause removes the same Runnable instance; a new lambda
     * each time could not be cancelled with removeCallbacks. When it runs, it stores the tips as
     * permanently hidden and broadcasts EventHideFilterTips, which hideHomeFilterTips handles.
     */
    private val hiddenFilterTipsRunnable by lazy {
        Runnable {
            StorageManager.getSecondaryStore().putBoolean("HomeFilterTips", true)
            EventBusManager.post(EventHideFilterTips())
        }
    }

    /**
     * Reacts to RefreshFindCpTabEvent by adding, removing or selecting the chat-room tab after the
     * first build. It returns early if a FindCPFragment is already registered or if it has already
     * run. When a chat-room tab exists, group C of the first test removes it and group B of either
     * test selects it. When none exists and the config says to show it, the tab is appended and,
     * for group B, selected. Each structural change calls setupViewPager again.
     */
    private fun addCpFragment(cpRoomConfig: V3Configuration.CpRoomConfig?, scene: String? = null) {
        LogUtil.i(TAG, "family_ab -> addCpFragment :: mCpFragmentInited = $mCpFragmentInited")
        ActionTracker.getTracker().track("/ab_test/family_ab/show_ui") {
            put("scene", scene ?: "")
            put("cp_fragment_inited", "$mCpFragmentInited")
            put("find_cp_position", "$mFindCPPosition")
            put("in_new_users_c", AbTestManager.isInGroup("866d146057", "C").toString())
            put("in_new_users_b", AbTestManager.isInGroup("866d146057", "B").toString())
            put("in_active_users_b", AbTestManager.isInGroup("02559a3a10", "B").toString())
            put("show_cp", cpRoomConfig?.isValidShow().toString())
        }

        // Uses the android:switcher:<viewId>:<position> tag form given to pager pages. With
        // mFindCPPosition at -1 the tag ends in :-1 and matches no fragment, so the code goes on
        // to the flag check.
        val findCPFragmentTag = "android:switcher:${_binding?.viewPager?.id}:$mFindCPPosition"
        if (childFragmentManager.findFragmentByTag(findCPFragmentTag) is FindCPFragment) {
            LogUtil.i(TAG, "family_ab -> addCpFragment :: FindCPFragment already exists, skipping")
            mCpFragmentInited = true
            return
        }

        // Runs after the tag check, so a fragment restored by the FragmentManager still marks the
        // flag even when this method has never completed before.
        if (mCpFragmentInited) return

        LogUtil.i(TAG, "family_ab -> addCpFragment :: mFindCPPosition = $mFindCPPosition")

        if (mFindCPPosition != -1) {
            if (AbTestManager.isInGroup("866d146057", "C")) {
                // 分组 C：移除聊天室 tab
                val tabLayoutManager = mTabLayoutManager
                if (tabLayoutManager != null) {
                    val titles = tabLayoutManager.getTitles()
                    if (titles != null && titles.contains(mFindCPTitle)) {
                        // After the removal, titles that followed the chat-room tab move down one
                        // index. Only mFindCPPosition and its mTabConfig entry are reset here; the
                        // other cached positions keep their values.
                        mTabLayoutManager?.getTitles()?.remove(mFindCPTitle)
                        mFindCPPosition = -1
                        if (mTabConfig.containsKey(FIND_CP)) {
                            mTabConfig.remove(FIND_CP)
                        }
                        // Moves the selection to the recommend tab before the pager is set up
                        // again, so the current item does not point at the removed page.
                        mTabLayoutManager?.currentItem = mRecommendPosition

                        mTabLayoutManager?.let {
                            it.setupViewPager(childFragmentManager, _binding?.viewPager, _binding?.tabLayout, 10)
                        }

                        // Hides the divider and indicator that belong only to the chat-room tab,
                        // since that tab is gone.
                        _binding?.cpDivider?.visibility = View.GONE
                        _binding?.cpIndicator?.visibility = View.GONE
                    }
                }
            } else if (AbTestManager.isInGroup("866d146057", "B") ||
                AbTestManager.isInGroup("02559a3a10", "B")
            ) {
                // 分组 B：切换到聊天室 tab
                if (mTabLayoutManager?.currentItem != mFindCPPosition) {
                    mTabLayoutManager?.currentItem = mFindCPPosition
                }
            }
            // Marks the work as done for group C, for group B, and for users in neither group (who
            // see no change), so later events do nothing.
            mCpFragmentInited = true
            return
        } else {
            // This path covers a tab set that was built without a chat-room tab, for example
            // because the experiment list was empty during rebuildTabLayoutManager.
            mFindCPTitle = "聊天室"
            val showCP = cpRoomConfig?.isValidShow() == true
            LogUtil.i(TAG, "family_ab -> addCpFragment :: showCP = $showCP")
            if (showCP) {
                val isNewUsersFamilyTestB = AbTestManager.isInGroup("866d146057", "B")
                val isActiveUsersFamilyTestB = AbTestManager.isInGroup("02559a3a10", "B")
                LogUtil.i(TAG, "family_ab -> addCpFragment :: isNewUsersFamilyTestB = $isNewUsersFamilyTestB, isActiveUsersFamilyTestB = $isActiveUsersFamilyTestB")

                val tabLayoutManager = mTabLayoutManager
                val titles = tabLayoutManager?.getTitles()

                // Appends the tab only when its title is missing. With a null manager, both add
                // calls are skipped through safe calls and the position below becomes -1.
                if (tabLayoutManager == null || titles == null || !titles.contains(mFindCPTitle)) {
                    mTabLayoutManager?.addTitle(mFindCPTitle)
                    mTabLayoutManager?.addFragment(FindCPFragment::class.java)

                    // The title is appended last, so its position equals the previous title count.
                    // For example, after square and recommend it gets position 2.
                    mFindCPPosition = mTabLayoutManager?.indexOfTitle(mFindCPTitle) ?: -1
                    mTabConfig[FIND_CP] = mFindCPPosition

                    if (isNewUsersFamilyTestB || isActiveUsersFamilyTestB) {
                        mTabLayoutManager?.currentItem = mFindCPPosition
                    }

                    // Widens the end margin of the tab strip if the new tab brings the count above
                    // three.
                    refreshTabWidth()

                    mTabLayoutManager?.let {
                        it.setupViewPager(childFragmentManager, _binding?.viewPager, _binding?.tabLayout, 10)
                    }
                } else {
                    if (isNewUsersFamilyTestB || isActiveUsersFamilyTestB) {
                        if (mTabLayoutManager?.currentItem != mFindCPPosition) {
                            mTabLayoutManager?.currentItem = mFindCPPosition
                        }
                    }
                }
            }

            mCpFragmentInited = true
        }
    }

    /**
     * Shows a placeholder fragment from the live module while a family room is minimized. The tag
     * lookup means repeated minimize events add it only once. If the router returns null or
     * something that is not a Fragment, nothing is added.
     */
    private fun addRoomLivingDurationEmptyFragment() {
        val fm = childFragmentManager
        val tag = "RoomLivingDurationEmptyFragment"
        var f = fm.findFragmentByTag(tag)
        if (f?.isAdded == true) {
            return
        }
        f = Router.getFragment("/live/room_living_duration_empty_fragment") as? Fragment
        if (f != null) {
            fm.beginTransaction().add(R.id.ralveZoContainer, f, tag).commit()
        }
    }

    /**
     * Fetches the allowance card at most once per day. It skips when offline or when the stored
     * date is today. card_type 0 shows the exclusive card and 1 shows the public card. Only these
     * two store today's date, so any other type or a failed request allows another request on the
     * next call. The response handler checks the connection again because the reply may arrive
     * much later.
     */
    private fun allowanceCardInfo() {
        val storage = StorageManager.getPrimaryStore()
        val getGoldCardDateStr = storage.getString("dataget_allowance_card_info", "")
        if (!NetworkUtils.isConnected(mContext) || DateUtils.isToday(getGoldCardDateStr)) {
            return
        }
        ApiResultHandler.getAppealService().getAllowanceCardInfo("-1").enqueue(object : Callback<ApiResult> {
            override fun onFailure(call: Call<ApiResult>, t: Throwable) {}
            override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
                if (!NetworkUtils.isConnected(mContext) || !response.isSuccessful) {
                    return
                }
                val body = response.body()
                if (body?.card_type == 0) {
                    PreferenceUtils.putString("dataget_allowance_card_info", DateUtils.today())
                    ExclusiveTimeBonusCard(mContext!!, body).show()
                } else if (body?.card_type == 1) {
                    PreferenceUtils.putString("dataget_allowance_card_info", DateUtils.today())
                    PublicTimeBonusCard(mContext!!, body).show()
                }
            }
        })
    }

    //是否展示弹框
    private fun checkDailyShowedTips(dayTime: Int): Boolean {
        // Returns true when the stored day of year differs from dayTime and no location dialog is
        // currently showing. Example: stored 45, today 46 gives true; stored 46 gives false. The
        // same day of year in a later year also matches and blocks the tip.
        val lastShowTime = StorageManager.getSecondaryStore().getInt(LOCATION_TIPS_SHOW_DATE)
        LogUtil.f("mLocationChangedDialog", "daytime = $dayTime, LastShowTime =$lastShowTime, isShowing =${mLocationChangedDialog?.isShowing}")
        return StorageManager.getSecondaryStore().getInt(LOCATION_TIPS_SHOW_DATE) != dayTime && mLocationChangedDialog?.isShowing != true
    }

    /**
     * Fetches the device location, sends its city and province to the member city API, and on
     * success calls upgradeFilterLocation to save the filter on the server. Missing values are
     * sent as empty strings and failures are dropped. Both the start and the response check that
     * the fragment is still alive, because the reply can arrive after it is gone.
     */
    private fun convertLocationId() {
        if (!NetworkUtils.isActivityAlive(this)) return
        LocationService.findServiceWithDefault()
            .fetch(requireContext()) { location, _ ->
                val city = location?.city ?: ""
                val province = location?.province ?: ""
                ApiResultHandler.getAppealService().getMemberCityInfo(city, province).enqueue(
                    object : Callback<RecBean.CityListBean> {
                        override fun onFailure(call: Call<RecBean.CityListBean>, t: Throwable) {}

                        override fun onResponse(call: Call<RecBean.CityListBean>, response: Response<RecBean.CityListBean>) {
                            if (response.isSuccessful && NetworkUtils.isActivityAlive(this@TabHomeFragment)) {
                                upgradeFilterLocation()
                            }
                        }
                    }
                )
            }
    }

    //某天不再显示
    private fun dailyShowedTipsStatus(dayTime: Int) {
        // Pairs with checkDailyShowedTips. showLocationChangeTips writes this as soon as it has
        // tried to show a tip.
        StorageManager.getSecondaryStore().putInt(LOCATION_TIPS_SHOW_DATE, dayTime)
    }

    //埋点相关
    private fun dotStartOrEnd(position: Int, isAddSensorsData: Boolean) {
        // Position -1 means there is no tab manager or no known tab, so nothing is tracked.
        if (position == -1) return
        // On start, it begins timing and records a page view under the tab's analytics title, and
        // marks view-id tracking on the recommend or accompany page. On end, it clears that mark
        // on both HomeParentFragment pages whatever the tab, then ends timing under the built
        // title.
        if (isAddSensorsData) {
            SensorsTracker.beginPageTrack(getHomeRecommendOrSameCityOrSyriVelTitle(position))
            SensorsTracker.trackPage(getHomeRecommendOrSameCityOrSyriVelTitle(position), false)
            if (position == mRecommendPosition) mHomeParentFragment?.setSensorsViewIds(true)
            else if (position == mFindAccompanyPosition) mFindAccompanyFragment?.setSensorsViewIds(true)
        } else {
            mHomeParentFragment?.setSensorsViewIds(false)
            mFindAccompanyFragment?.setSensorsViewIds(false)
            SensorsTracker.endPageTrack(SensorsTracker.buildPageTitle(getHomeRecommendOrSameCityOrSyriVelTitle(position)))
        }

    }

    /**
     * Maps a pager position to its analytics title by comparing it with the cached positions in a
     * fixed order; the first match wins. Example: with no square tab, mSquarePosition is -1, so an
     * input of -1 takes the square branch and returns an empty string. Positions that match
     * nothing fall through to the small-team label.
     */
    private fun getHomeRecommendOrSameCityOrSyriVelTitle(pagePos: Int): String {
        if (pagePos == mSquarePosition) {
            mMomentParentFragment ?: return ""

            return mMomentParentFragment?.getCurrentSensorTitle() ?: ""
        } else if (pagePos == mRecommendPosition) {
            return mHomeParentFragment?.getCurrentSensorTitle() ?: "首页推荐"
        } else if (pagePos == mFindAccompanyPosition) {
            return "找陪伴"
        } else if (pagePos == mFindLovePosition) {
            return "找对象"
        } else if (pagePos == mFindCPPosition) {
            return mFindCPFragment?.getCurrentSensorTitle() ?: ""
        } else {
            return "小队tab"
        }
    }

    /**
     * 是否开启个性化推荐
     */
    private fun getPersonalizeRecommendationEnabled(): Boolean {
        return RecommendationSwitch.isEnabled()
    }

    /**
     * 获取用户隐私开关状态，同步个性化推荐开关
     */
    private fun getUserRecommentState() {
        // Syncs the privacy switches from the server. Type 8 with status 1 stores the noble flag,
        // which is only ever set to true here. Type 4 sets personalization without a second
        // request and updates the snapshot. If it is off, the tabs are rebuilt and data reloaded,
        // because the recommend title and the default tab depend on that switch.
        ApiResultHandler.getAppealService().getGuardShowSwitch("-1").enqueue(object : Callback<SecretSwitchBean> {
            override fun onResponse(call: Call<SecretSwitchBean>?, response: Response<SecretSwitchBean>?) {
                if (response != null && response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        // 是否开通贵族的标志 只要status==1 就是开通
                        for (item in body.status_list ?: emptyList()) {
                            if (item.privacy_type == "8" && item.status == "1") {
                                StorageManager.getPrimaryStore().putBoolean("pref_key_show_noble_vip", true)
                            }
                        }

                        // 是否开启个性化推荐
                        for (item in body.status_list ?: emptyList()) {
                            if (item.privacy_type == "4") {
                                val isOpened = item.status == "1"
                                RecommendationSwitch.setEnabled(isOpened)
                                mPersonalizeRecommendationEnabledLastValue = isOpened
                                // This return leaves onResponse itself, not just the loop, so any
                                // later type 4 items in the list are not processed.
                                if (isOpened) return
                                if (NetworkUtils.isActivityAlive(this@TabHomeFragment)) {
                                    initView()
                                    refreshData()
                                }
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<SecretSwitchBean>?, t: Throwable?) {

            }
        })
    }

    /**
     * Called once per binding from onCreateView. Offline, it returns at once and leaves the
     * inflated layout without tabs. The banner and tabs are built before the title and tracking
     * calls that read the current item. The search presenter is created last, so the
     * handleTabChanged call inside the first tab build finds no presenter yet and is skipped.
     */
    private fun initCreateView() {
        if (!NetworkUtils.isConnected(mContext)) {
            return
        }

        initVestTopGuideBanner()

        initView()
        initViewModel()
        initData()
        refreshTopSelectLocation()
        SensorsTracker.setCurrentPageTitle(getHomeRecommendOrSameCityOrSyriVelTitle(mTabLayoutManager?.currentItem ?: -1))
        dotStartOrEnd(mTabLayoutManager?.currentItem ?: -1, true)

        initSearchPresenter()

        initReplyNotificationTips()
    }

    /**
     * Collects the IM unread-count flow (the total over all conversations) in the fragment's
     * lifecycle scope and logs each count. It returns early if there is no
     * sender or no flow.
     */
    private fun initReplyNotificationTips() {
        lifecycleScope.launch {
            val imSender = ImManager.getSender() ?: return@launch
            val msgFlow = imSender.getUnreadFlow() ?: return@launch
            msgFlow
                .collect { count ->
                    LogUtil.i(TAG, "initReplyNotificationTips :: count = $count")
                }
        }
    }

    /**
     * Wraps the search and create buttons in a HomeSearchView whose click forwards to the
     * presenter. The presenter also receives the tab scene and whether the current member is a
     * matchmaker. With no binding, the presenter stays null and every later call on it is skipped.
     */
    private fun initSearchPresenter() {
        _binding?.let {
            val searchBt = it.homeTopSearchBt
            val createBT = it.homeTopCreateBt
            val container = it.searchContainer

            val view = HomeSearchView(searchBt, createBT, container) {
                mSearchPresenter?.onSearchClick()
            }
            val model = PrivacyConfigLoader()
            mSearchPresenter = HomeSearchPresenterImpl(view, model, SearchTabType.TAB_HOME, currentMember?.isMatchmaker == true)
        }

    }

    private fun initTabLayoutViewPager() {
        // The tab bar container is visible only when hideTabView is true, the opposite of the tab
        // layout below. Its top margin is set 500 ms later, so the top bar has had time to be laid
        // out and report a real height instead of 0.
        _binding?.tabBarContainer?.visibility = if (VestAppUtils.getHomeTabConfig()?.hideTabView == true) View.VISIBLE else View.GONE

        // 使用 post 延迟设置
        _binding?.tabBarContainer?.postDelayed({
            adjustTabBarTopMargin()
        }, 500) // 延迟 500ms 执行

        // When tabs are hidden, the tab row gets a 10dp top margin and no bottom margin, and the
        // pager further down is pulled up 50dp to fill the space the tab strip leaves.
        _binding?.tabLayout?.let {
            it.visibility = if (VestAppUtils.getHomeTabConfig()?.hideTabView == true) {
                _binding?.tabRow?.let { tabRow ->
                    val params = tabRow.layoutParams as RelativeLayout.LayoutParams
                    params.topMargin = DensityUtils.dp(10)
                    params.bottomMargin = 0
                    tabRow.layoutParams = params
                }
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        if (VestAppUtils.getHomeTabConfig()?.hideTabView == true) {
            _binding?.viewPager?.let {
                val params = it.layoutParams as CoordinatorLayout.LayoutParams
                params.topMargin = -DensityUtils.dp(50)
                it.layoutParams = params
            }
        }

        // Sets the background; a failure is logged instead of taking the screen down.
        _binding?.root.catchException(TAG) {
            updateTabBackground()
        }

        _binding?.tabLayout.ignoreException(TAG)
        refreshTitle()

        // On a rebuild (the manager already exists), the old adapter and page fragments are
        // removed first, so the new adapter does not pick up fragments from the previous tab set.
        // Tags for positions 0 to 10 are checked, and the transaction is committed only if
        // something was removed. The cached fragment fields are cleared so the listener and the
        // scan in rebuildTabLayoutManager bind them again.
        if (mTabLayoutManager != null) {
            LogUtil.i(TAG, "initTabLayoutViewPager :: Rebuild TabLayoutManager")

            // 在重新创建之前，先清理 ViewPager 的 Adapter
            _binding?.viewPager?.adapter = null

            // 清理 FragmentManager 中的 Fragment
            val viewPagerId = _binding?.viewPager?.id ?: 0
            val transaction = childFragmentManager.beginTransaction()
            var removedCount = 0
            for (i in 0 until 11) {
                val fragmentTag = "android:switcher:$viewPagerId:$i"
                val fragment = childFragmentManager.findFragmentByTag(fragmentTag)
                if (fragment != null) {
                    LogUtil.i(TAG, "initTabLayoutViewPager :: Remove fragment at position $i: ${fragment.javaClass.simpleName}")
                    transaction.remove(fragment)
                    removedCount++
                }
            }
            if (removedCount > 0) {
                transaction.commitNow()
            }

            // 清空引用
            mMomentParentFragment = null
            mHomeParentFragment = null
            mFindAccompanyFragment = null
            mFindCPFragment = null
        }

        rebuildTabLayoutManager()

    }

    /**
     * Places the tab bar directly under the top bar. The margin becomes 0 if the binding is gone
     * by the time the delayed call runs.
     */
    private fun adjustTabBarTopMargin() {
        _binding?.tabBarContainer?.let { container ->
            val params = container.layoutParams as CoordinatorLayout.LayoutParams
            params.topMargin = _binding?.topBar?.height ?: 0
            container.layoutParams = params
        }
    }

    /**
     * Uses the review-mode background while the app is in review and the normal one otherwise.
     * With no context, the background is set to null.
     */
    private fun updateTabBackground() {
        _binding?.root?.let {
            it.background = mContext?.let { context ->
                ContextCompat.getDrawable(context, if (VestAppUtils.isInReview()) R.drawable.homeBgInReview else R.drawable.homeBg)
            }
        }
    }

    /**
     * 初始化引导 banner
     */
    private fun initVestTopGuideBanner() {
        // Loads the guide banner fragment from the route in the vest home-tab config; an empty
        // route or a non-Fragment result skips everything. The listener, avatar handler and
        // arguments are set only on the first call. The add check below runs on every call, so the
        // banner is attached only once even if this method runs again.
        val f = Router.getFragment(VestAppUtils.getHomeTabConfig()?.topBannerRouter ?: "") as? Fragment
        f?.let {
            if (vestTabHomeGuideBannerFragment == null) {
                vestTabHomeGuideBannerFragment = it as VestTabHomeGuideBannerFragment
                val args = Bundle()
                // Tells the banner whether the app has passed review, through the is_vest_check
                // argument.
                args.putBoolean("is_vest_check", VestAppUtils.isReviewed)
                f.arguments = args

                vestTabHomeGuideBannerFragment?.setListener(object : GuideBannerListener {
                    override fun onBlindDateMomentClick() {
                        context?.startActivity(Intent(getContext(), BlindDateMomentActivity::class.java))
                    }

                    // When isQqMarket is set, it opens the check-live screen. Otherwise it first
                    // switches the main tab to live_love, then waits 300 ms before asking for the
                    // find_love sub-tab, so the live tab can handle the first event before the
                    // second arrives.
                    override fun onFindLoveClick() {
                        if (VestAppUtils.isQqMarket) {
                            startActivity(Intent(getContext(), VestCheckLiveActivity::class.java))
                        } else {
                            // 跳转到找对象
                            EventBusManager.post(LiveLoveTabEvent("live_love"))
                            handler?.postDelayed(Runnable { openLiveLoveFindLove() }, 300)
                        }
                    }

                    override fun onVipClick() {
                        context?.let(VipNavigator::openVipPage)
                    }

                    override fun onNearbyClick() {
                        val args = Bundle()
                        args.putBoolean("is_from_live", false)

                        val options = ContainerOptions()

                        ContainerLauncher.startFragment(context, NearbyCardUI::class.java, args, options)
                    }

                    override fun onVisitorClick() {
                        // 跳转到看过我
                        context?.startActivity(
                            Intent(getContext(), VisitorRecordActivity::class.java)
                        )
                    }

                    // Fetches cover faces first; onGuideAvatarsLoaded then chooses between the
                    // join web page and the team list based on the result.
                    override fun onSyriVelClick() {
                        // 跳转到相亲小队
                        RecomCoverFaceRepository().requestRecomCoverFaces { firstApply, list ->
                            onGuideAvatarsLoaded(firstApply, list)
                        }
                    }

                    override fun onPartyClick() {
                        // 跳转到派对
                        if (VestAppUtils.isQqMarket) {
                            startActivity(Intent(getContext(), VestCheckLiveActivity::class.java))
                        } else {
                            EventBusManager.post(LiveLoveTabEvent("live_love"))
                            handler?.postDelayed(Runnable { openLiveLoveParty() }, 300)
                        }
                    }
                })
                vestTabHomeGuideBannerFragment?.setAvatarClickListener { avatar ->
                    initVestTopGuideBanner_avatar(avatar)
                }
            }

            val fragment = vestTabHomeGuideBannerFragment as? Fragment
            fragment?.let {
                // commitAllowingStateLoss avoids the exception a plain commit throws after state
                // has been saved. The isAdded check keeps a second call from adding the same
                // fragment twice.
                if (!fragment.isAdded) {
                    childFragmentManager
                        .beginTransaction()
                        .add(R.id.guideBannerContainer, it, "TabHomeGuideBannerFragment")
                        .commitAllowingStateLoss()
                }
            }

        }

    }

    /**
     * Second step of the banner party shortcut. It runs 300 ms after the live_love tab switch and
     * asks that tab for its party sub-tab.
     */
    private fun openLiveLoveParty() {
        EventBusManager.post(RelocateTabEvent("live_love", "party"))
    }

    /**
     * Second step of the find-love shortcut, posted with the same 300 ms delay as the party
     * shortcut.
     */
    private fun openLiveLoveFindLove() {
        EventBusManager.post(RelocateTabEvent("live_love", "find_love"))
    }

    /**
     * If the list is null or empty and the family setting's im_entry_open is true, it opens the
     * small-team join web page. Every other case opens the small-team list with the header hidden.
     */
    private fun onGuideAvatarsLoaded(firstApply: Boolean, list: List<*>?) {
        // 跳转相亲小队，列表为空且配置开启时跳转 webview
        if ((list.isNullOrEmpty())) {
            val configuration = ConfigHolder.getConfiguration()
            val solidifyFamilySetting = configuration?.solidify_family_test_setting
            if (solidifyFamilySetting?.im_entry_open == true) {
                Router.open("/webview", "page_url" to H5Urls.getSyriVelJoinUrl())
                return
            }
        }
        val options = ContainerOptions()
        ContainerLauncher.startFragment(context, MySyriVelListFragment::class.java, options = options)
    }

    /**
     * Ignores avatars whose member id is null or blank. Otherwise it opens the member detail page
     * with home_banner_avatar as the source.
     */
    private fun initVestTopGuideBanner_avatar(avatar: VestTopAvatarItem) {
        val memberId = avatar.memberId
        if (memberId.isNullOrBlank()) {
            return
        }
        JumpUtils.openMemberDetail(getContext(), avatar.memberId, "home_banner_avatar")
    }

    /**
     * Wires the click listeners, rebuilds the tab pager and refreshes the side entries. It runs
     * again whenever the personalization switch flips (tip click, onResume,
     * getUserRecommentState), and each run rebuilds all tabs. The location tip stays visible until
     * the user has clicked the location selector once.
     */
    private fun initView() {
        if (!PreferenceUtils.getBoolean(mContext, "click_select_location")) {
            _binding?.selectLocationTip?.visibility = View.VISIBLE
        }
        _binding?.locationFilterBt?.setOnClickListener(this)
        _binding?.commentBt?.setOnClickListener(this)
        _binding?.textSelect?.setOnClickListener(this)
        _binding?.mapBt?.setOnClickListener(this)
        _binding?.tabBarContainer?.setOnClickListener(this)
        _binding?.cpIndicator?.setOnClickListener(this)

        initTabLayoutViewPager()

        //显示积分激活提醒
        refreshScoreEntry()

        //家族红包
        val liveRoomConfig = LiveConfigManager.getLiveV3Configuration()
        if (liveRoomConfig?.family_room_red_packet?.isEnable == true) {
            showRalveZoBt()
        }

        // The tip view shows only while personalization is off. Tapping it turns personalization
        // on and updates the snapshot first, so the next onResume does not rebuild a second time,
        // then rebuilds and reloads.
        setRecommendationHintViewStatus()
        _binding?.recommendationTip?.setOnClickChangeListener(object : RecommendationTopTipView.OnClickChangeListener {
            override fun onSuccess() {
                RecommendationSwitch.setEnabled(true) // 开启个性化推荐
                mPersonalizeRecommendationEnabledLastValue = true
                initView()
                refreshAllData()
            }
        })

        _binding?.textSelect?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        _binding?.textSelect?.setTextColor(Color.parseColor("#303030"))
    }

    /**
     * launchWhenCreated suspends collection while the lifecycle is below CREATED. Each pending
     * red-packet string goes to showRalveZoDialog, which drops it unless the fragment is
     * resumed.
     */
    private fun initViewModel() {
        lifecycleScope.launchWhenCreated {
            launch {
                mRedPacketViewModel.getDataSource().collect { dataStr ->
                    showRalveZoDialog(dataStr)
                }
            }
        }
    }

    private fun isHeGuiRecommendAbTest(): Boolean {
        return false
    }

    /**
     * Vest builds always show the square. Other builds need a network connection and the stored
     * flag, which defaults to false.
     */
    private fun isSquarePageEnabled(): Boolean {
        if (VestAppUtils.isVestBuild()) {
            return true
        }

        if (!NetworkUtils.isConnected(mContext)) {
            return false
        }
        val cached = StorageManager.getPrimaryStore().getBoolean(PREF_SQUARE_PAGE_ENABLE, false)
        LogUtil.d(TAG, "isSquarePageEnabled :: cached = $cached")
        return cached
    }

    /**
     * True only for vest builds that either hide the chat-room tab in config, or are reviewed and
     * on the standard channel.
     */
    private fun isVestAppHideCpTab(): Boolean {

        return VestAppUtils.isVestBuild() && (VestAppUtils.getHomeTabConfig()?.hideCpTab == true || (VestAppUtils.isReviewed && VestAppUtils.isStandardChannel()))
    }

    // 是否隐藏广场导航/信息流导航
    private fun isVestAppHideMomentTab(): Boolean {

        return VestAppUtils.isVestBuild() && (VestAppUtils.isFeedHidden || VestAppUtils.getHomeTabConfig()?.hideMomentTab == true)
    }

    // 是否隐藏推荐导航
    private fun isVestAppHideRecommendTab(): Boolean {

        return VestAppUtils.isVestBuild() && VestAppUtils.getHomeTabConfig()?.hideRecommendTab == true
    }

    /**
     * Creates a new tab manager and adds tabs in a fixed order: square, recommend, accompany, chat
     * room. Positions therefore depend on which tabs are present. Example: square on, recommend
     * shown, chat room shown gives square 0, recommend 1, chat room 2. It then picks the first
     * tab, installs a FragmentListener that caches the pages and swaps toolbar controls, calls
     * setupViewPager, and binds fragments the FragmentManager already holds.
     */
    private fun rebuildTabLayoutManager() {
        LogUtil.i(TAG, "rebuildTabLayoutManager :: Start creating new TabLayoutManager")
        mTabLayoutManager = TabLayoutConfig(mContext)
        if (isSquarePageEnabled() && !isVestAppHideMomentTab()) {
            mTabLayoutManager?.addTitle(mSquareTitle)
            mTabLayoutManager?.addFragment(MomentParentFragment::class.java)
        }
        // The recommend title depends on the personalization switch. That is why flipping the
        // switch needs a full rebuild: the position below is looked up by this title.
        mRecommendTitle =
            if (isHeGuiRecommendAbTest()) "交朋友"
            else if (getPersonalizeRecommendationEnabled()) "推荐" else "找人"
        if (!isVestAppHideRecommendTab()) {
            mTabLayoutManager?.addTitle(mRecommendTitle)
            mTabLayoutManager?.addFragment(HomeParentFragment::class.java)
        }
        if (isHeGuiRecommendAbTest() && !StorageManager.getPrimaryStore().getBoolean("stop_socialites")) {
            mTabLayoutManager?.addTitle(mFindAccompanyTitle)
            mTabLayoutManager?.addFragment(HomeParentFragment::class.java)
        }

        mFindCPTitle = "聊天室"
        val cpRoomConfig = v3Configuration?.cpRoomConfig
        val showCP = cpRoomConfig?.isValidShow() == true
        // The chat-room tab also needs at least one loaded A/B experiment, so it is left out while
        // the experiment list is empty. addCpFragment can add it later when RefreshFindCpTabEvent
        // arrives.
        if (showCP && !AbTestManager.getExperiments().isEmpty() && !isVestAppHideCpTab()) {
            // 已存在聊天室 tab 时不重复添加
            val tabLayoutManager = mTabLayoutManager
            val titles = tabLayoutManager?.getTitles()

            if (tabLayoutManager == null || titles == null || !titles.contains(mFindCPTitle)) {
                mTabLayoutManager?.addTitle(mFindCPTitle)
                mTabLayoutManager?.addFragment(FindCPFragment::class.java)
            }
        }

        refreshTabWidth()

        // 初始化所有的分类
        if (!isVestAppHideMomentTab()) {
            // When the moment tab is hidden, this block is skipped and mSquarePosition and its map
            // entry keep whatever values they had before.
            mSquarePosition = mTabLayoutManager?.indexOfTitle(mSquareTitle) ?: -1
            mTabConfig["home_square"] = mSquarePosition
        }

        mRecommendPosition = mTabLayoutManager?.indexOfTitle(mRecommendTitle) ?: -1
        mTabConfig["home_recommend"] = mRecommendPosition

        if (isHeGuiRecommendAbTest()) {
            mTabLayoutManager?.putArgument(mRecommendPosition, "recommend_type", 1)
        }

        if (isHeGuiRecommendAbTest()) {
            mFindAccompanyPosition = mTabLayoutManager?.indexOfTitle(mFindAccompanyTitle) ?: -1
            mTabConfig["home_accompany"] = mFindAccompanyPosition
            mTabLayoutManager?.putArgument(mFindAccompanyPosition, "recommend_type", 2)
        }

        mFindLovePosition = mTabLayoutManager?.indexOfTitle(mFindLoveTitle) ?: -1
        mTabConfig["find_love"] = mFindLovePosition

        // When the vest build hides the chat-room tab, mFindCPPosition and its map entry are left
        // unchanged here.
        if (!isVestAppHideCpTab()) {
            mFindCPPosition = mTabLayoutManager?.indexOfTitle(mFindCPTitle) ?: -1
            mTabConfig[FIND_CP] = mFindCPPosition
        }

        // Normal and selected tab text sizes in sp, smaller on vest builds.
        mTabLayoutManager?.setTabSize(
            if (VestAppUtils.isVestBuild()) 14f else 16f,
            if (VestAppUtils.isVestBuild()) 18f else 20f
        )
        if (VestAppUtils.getLiveTabConfig()?.showTabBg == true && VestAppUtils.isVestLiveApp) {
            mTabLayoutManager?.setDefaultTextColor("#999999")
            mTabLayoutManager?.setSelectedTextColor("#ffffff")
        }

        // The default selection is the recommend tab, or index 0 when the recommend tab is hidden.
        var intSelectIndex: Int = if (!isVestAppHideRecommendTab()) {
            mRecommendPosition
        } else {
            //隐藏推荐导航的应用 首页默认使用第一个导航
            0
        }

        val intentKeyPush = (activity as? MainActivity)?.intent?.getStringExtra("intent_key_push")
        LogUtil.v(TAG, "initTabLayoutViewPager :: decode intent_key_push = $intentKeyPush")
        // A push with home_samecity passes intent_key_push=1 as an argument to the default tab's
        // page.
        if (intentKeyPush == "home_samecity") {
            mTabLayoutManager?.putArgument(intSelectIndex, "intent_key_push", 1)
        }

        val subTaName = activity?.intent?.getStringExtra("sub_tab_name")
        val activityStr = activity?.intent?.extras?.keySet()?.map { key ->
            key to activity?.intent?.extras?.get(key).toString()
        }?.joinToString { "${it.first}=${it.second}" }
        LogUtil.v(TAG, "initTabLayoutViewPager :: activity = $activityStr")

        // A sub_tab_name extra in the launching intent overrides the default when it names a known
        // mTabConfig key. For example, find_cp selects the chat-room position. Unknown keys are
        // only logged.
        if (subTaName != null) {
            val index = mTabConfig[subTaName]
            if (index != null) {
                LogUtil.v(TAG, "initTabLayoutViewPager :: custom tab index, sub_tab_name = $index")
                intSelectIndex = index
            } else {
                LogUtil.w(TAG, "initTabLayoutViewPager :: invalid tab index, sub_tab_name = $subTaName")
            }
        }

        // With personalization off, the intent override is dropped and the recommend tab (or index
        // 0) is used.
        var initSelection = if (getPersonalizeRecommendationEnabled()) intSelectIndex
        else if (!isVestAppHideRecommendTab()) {
            mRecommendPosition
        } else {
            0
        }

        val isNewUsersFamilyTestB = AbTestManager.isInGroup("866d146057", "B")
        val isActiveUsersFamilyTestB = AbTestManager.isInGroup("02559a3a10", "B")
        LogUtil.i(TAG, "family_ab -> initTabLayoutViewPager :: isNewUsersFamilyTestB = $isNewUsersFamilyTestB, isActiveUsersFamilyTestB = $isActiveUsersFamilyTestB")

        // 聊天室 tab 可见且处于分组 B 时，默认选中聊天室 tab
        if (showCP && (isNewUsersFamilyTestB || isActiveUsersFamilyTestB) && mTabLayoutManager?.getTitles()?.contains(mFindCPTitle) == true) {
            // Group B of either test replaces the choice with mFindCPPosition whenever showCP is
            // true and the chat-room tab was added above.
            initSelection = mFindCPPosition
        }

        LogUtil.i(TAG, "family_ab -> initTabLayoutViewPager :: initSelection = $initSelection, all positions = $mTabConfig")
        // Only the square page is told whether to load data at once; the value is true only when
        // the square is the first tab.
        mTabLayoutManager?.putArgument(mSquarePosition, "need_init_data", initSelection == mSquarePosition)
        // oldPosition holds the first tab for the handleTabChanged check below, and keeps it
        // afterwards. The first onPageSelected for another tab then ends tracking for the first
        // tab and starts the new tab.
        oldPosition = initSelection
        mTabLayoutManager?.currentItem = initSelection

        val activityMain = activity as? MainActivity
        activityMain?.updateBlindDataFloatViewSecondTab(intSelectIndex, true)

        LogUtil.d(TAG, "HOME_PAGE_MERGE = $mInMergeTestB")
        if (!mInMergeTestB || initSelection == mFindLovePosition) {
            mSearchPresenter?.handleTabChanged(oldPosition == mFindLovePosition)
            _binding?.locationFilterBt?.visibility = View.INVISIBLE
            _binding?.textSelect?.visibility = View.INVISIBLE
        } else {
            _binding?.locationFilterBt?.visibility = View.VISIBLE
            _binding?.textSelect?.visibility = View.VISIBLE
        }
        oldPosition = initSelection

        // Keeps all pages alive offscreen, so switching tabs does not destroy pages and the cached
        // fragment fields stay valid.
        mTabLayoutManager?.setOffscreenPageLimit(mTabLayoutManager?.getTitleCount() ?: 0)
        mTabLayoutManager?.setFragmentListener(object : TabLayoutConfig.FragmentListener {
            // Called by the manager as pages are created. It caches each page by comparing its
            // position with the cached positions. For the recommend page with personalization off,
            // the same-city filters from preferences are applied at once. The chat-room page shows
            // its indicator and effect only if it was the first tab.
            override fun initFragment(fragment: Fragment, position: Int) {
                if (position == mSquarePosition) {
                    mMomentParentFragment = fragment as? MomentParentFragment
                } else if (position == mRecommendPosition) {
                    mHomeParentFragment = fragment as? HomeParentFragment
                    mHomeParentFragment?.setHomeFragmentListener(homeFragmentListener)

                    if (!getPersonalizeRecommendationEnabled()) refreshSameCitySelectData()
                } else if (position == mFindAccompanyPosition) {
                    mFindAccompanyFragment = fragment as? HomeParentFragment
                    mFindAccompanyFragment?.setHomeFragmentListener(homeFragmentListener)
                } else if (position == mFindCPPosition) {
                    mFindCPFragment = fragment as? FindCPFragment

                    LogUtil.i(TAG, "family_ab -> initTabLayoutViewPager :::: initFragment :: initSelection = $initSelection")
                    if (initSelection == mFindCPPosition) {
                        _binding?.cpIndicator?.visibility = View.VISIBLE
                        mFindCPFragment?.getAnnounceEffect()
                    }
                }
            }

            // Handles a tab switch: tracking, the plaza show event, a location refresh and the
            // toolbar controls. The branches below are tested in order and the first match wins.
            // The search presenter goes first, so when it returns true all location controls are
            // hidden whatever the tab.
            override fun onPageSelected(position: Int) {
                updateVestTabBackground(position)
                // The position is compared against mSquarePosition, so the event follows the
                // square tab.
                if (position == mSquarePosition) {
                    EventDispatcher.post(PlazaTabShowEvent(true))
                } else {
                    EventDispatcher.post(PlazaTabShowEvent(false))
                }
                LogUtil.i(TAG, "--- onPageSelected ----  position =  $position   oldPosition  =  $oldPosition")
                if (oldPosition != position) {
                    dotStartOrEnd(oldPosition, false)
                    dotStartOrEnd(position, true)
                    sensorsAppClick(SensorsTracker.getLastTitle())
                    oldPosition = position
                }
                SensorsTracker.setCurrentPageTitle(getHomeRecommendOrSameCityOrSyriVelTitle(position))
                (activity as? MainActivity)?.updateBlindDataFloatViewSecondTab(position, false)
                // Each switch reads the province again asynchronously. The callback may run after
                // further switches, and refreshDataWithLocationChanged acts on whichever tab is
                // current when it runs.
                LocationHelper.getProvince(mContext) { province ->
                    val needShowDialog = LocationHelper.needUpdateLocation(mContext, province)
                    LogUtil.i(TAG, "$TAG -> onPageSelected :: province = $province, needShowDialog = $needShowDialog")
                    refreshDataWithLocationChanged(province, needShowDialog)
                }
                if (position == mSquarePosition) {
                    mMomentParentFragment?.initFragment()
                }
                LogUtil.d(TAG, "HOME_PAGE_MERGE = $mInMergeTestB")
                if (mSearchPresenter?.handleTabChanged(position == mFindLovePosition) == true) {
                    _binding?.textSelect?.visibility = View.INVISIBLE
                    _binding?.selectLocationArrow?.visibility = View.INVISIBLE
                    _binding?.selectLocationTip?.visibility = View.INVISIBLE
                    _binding?.locationFilterBt?.visibility = View.INVISIBLE
                    _binding?.cpIndicator?.visibility = View.GONE
                    mFindCPFragment?.clearAnnounceEffect()
                } else if (mInMergeTestB && position != mFindLovePosition) {
                    _binding?.textSelect?.visibility = View.VISIBLE
                    _binding?.selectLocationArrow?.visibility = View.VISIBLE
                    _binding?.selectLocationTip?.visibility = View.INVISIBLE
                    _binding?.locationFilterBt?.visibility = View.VISIBLE
                    mFindCPFragment?.clearAnnounceEffect()
                } else if (position == mRecommendPosition) {
                    isShowSelectLocation(mHomeParentFragment?.isSameCity() == true)
                    _binding?.mapBt?.visibility = View.GONE
                    _binding?.cpIndicator?.visibility = View.GONE
                    mFindCPFragment?.clearAnnounceEffect()
                } else if (position == mFindAccompanyPosition) {
                    isShowSelectLocation(false)
                    _binding?.mapBt?.visibility = View.GONE
                    _binding?.cpIndicator?.visibility = View.GONE
                    mFindCPFragment?.clearAnnounceEffect()
                } else if (position == mSquarePosition) {
                    isShowSelectLocation(false)
                    _binding?.mapBt?.visibility = View.VISIBLE
                    _binding?.cpIndicator?.visibility = View.GONE
                    mFindCPFragment?.clearAnnounceEffect()
                } else if (position == mFindLovePosition) {
                    _binding?.mapBt?.visibility = View.GONE
                    _binding?.cpIndicator?.visibility = View.GONE
                    mFindCPFragment?.clearAnnounceEffect()
                } else if (position == mFindCPPosition) {
                    isShowSelectLocation(false)
                    _binding?.mapBt?.visibility = View.GONE
                    _binding?.cpIndicator?.visibility = View.VISIBLE
                    mFindCPFragment?.getAnnounceEffect()
                }
                refreshTopSelectLocation()
                (activity as? MainActivity)?.updateBlindDateMomentInHomeTab(curTabIndex)
                (activity as? MainActivity)?.updateRedEnvelopeFloatViewInHome()
            }
        })

        // 屏蔽 tab 之后，需要设置 selectedIndicatorColors 隐藏 indicator
        if (isVestAppHideRecommendTab() && mTabLayoutManager?.getTitles()?.size == 1) {
            // When the recommend tab is hidden and only one tab is left, the indicator colours are
            // set to 0 so no indicator shows.
            _binding?.tabLayout?.setSelectedIndicatorColors(0, 0)
        }

        mTabLayoutManager?.let {

            it.setupViewPager(
                childFragmentManager,
                _binding?.viewPager,
                _binding?.tabLayout,
                10
            )
        }
        // Applies the vest tab backgrounds for the selection chosen above; onPageSelected updates
        // them on every later switch.
        updateVestTabBackground(mTabLayoutManager?.currentItem ?: 0)


        // Binds page fragments that already exist in the child FragmentManager, such as restored
        // ones, when the listener has not bound them. The first HomeParentFragment in the list
        // becomes the recommend page and a second one the accompany page, so this depends on list
        // order.
        val fragments = childFragmentManager.fragments
        for (fragment in fragments) {
            if (fragment is HomeParentFragment && mHomeParentFragment == null) {
                mHomeParentFragment = fragment
                mHomeParentFragment?.setHomeFragmentListener(homeFragmentListener)
                if (!getPersonalizeRecommendationEnabled()) refreshSameCitySelectData()
            } else if (fragment is HomeParentFragment && mFindAccompanyFragment == null) {
                mFindAccompanyFragment = fragment
                mFindAccompanyFragment?.setHomeFragmentListener(homeFragmentListener)
            }
            if (fragment is MomentParentFragment && mMomentParentFragment == null) {
                mMomentParentFragment = fragment
            }
            if (fragment is FindCPFragment && mFindCPFragment == null) {
                mFindCPFragment = fragment
            }
        }
    }

    /**
     * Reloads both pages built on HomeParentFragment; the square and chat-room pages are not
     * reloaded here.
     */
    private fun refreshAllData() {
        mHomeParentFragment?.refreshData()
        mFindAccompanyFragment?.refreshData()
    }

    /**
     * 定位变化之后数据刷新，是否弹框跟是否重新定位有关
     *
     * @param province     定位变化后新的位置
     * @param showDialog   是否需要弹框
     * @return true：执行了刷新数据，false: 没有执行刷新数据
     */
    private fun refreshDataWithLocationChanged(province: String?, showDialog: Boolean): Boolean {
        // Quotes the province for the dialog text, for example 广东 becomes 广东 wrapped in double
        // quotes. An empty or null province stays an empty string.
        val mProvince = if (StringUtils.isEmpty(province)) "" else "\"$province\""
        LogUtil.i(TAG, "refreshDataWithLocationChanged :: mProvince = $mProvince, showDialog = $showDialog, isResumed = $isResumed")

        if (!ContextUtils.isValid(mContext)) {
            return false
        }

        // Acts only while resumed, and only for the current tab. Square: posts a moment refresh
        // once the location is ready, then clears that flag. Recommend: either schedules the
        // dialog after 1 s, or, if a reload is pending, schedules one after 1 s and clears both
        // pending flags. Find love: only consumes provinceChanged.
        if (isResumed) {
            LogUtil.i(
                TAG,
                "refreshDataWithLocationChanged :: " +
                        "currentItem = ${mTabLayoutManager?.currentItem}, " +
                        "needRefreshHomeRecommendData = ${LocationHelper.refreshPending}, " +
                        "needRefreshSameCityData = ${LocationHelper.refreshPendingUi}"
            )
            // With no manager, currentItem falls back to 0, which matches whichever tab sits at
            // position 0.
            if ((mTabLayoutManager?.currentItem ?: 0) == mSquarePosition && LocationHelper.locationReady) {
                EventDispatcher.post(RefreshMomentEvent())
                LocationHelper.locationReady = false
            } else if ((mTabLayoutManager?.currentItem ?: 0) == mRecommendPosition) {
                if (showDialog) {
                    handler?.postDelayed(
                        Runnable { this.onLocationDialogDelay(mProvince) },
                        1000.toLong()
                    )
                } else if (LocationHelper.refreshPending || LocationHelper.refreshPendingUi) {
                    handler?.postDelayed(
                        Runnable { this.onRefreshDataDelay() },
                        1000.toLong()
                    )
                    refreshTopSelectLocation()
                    LocationHelper.refreshPending = false
                    LocationHelper.refreshPendingUi = false
                    // Returns true without waiting for the delayed reload. The pending flags are
                    // cleared now, so a second call within the second does not schedule another
                    // reload.
                    return true
                }
            } else if ((mTabLayoutManager?.currentItem ?: 0) == mFindLovePosition) {
                if (LocationHelper.provinceChanged) {
                    LocationHelper.provinceChanged = false
                    return true
                }
            }
        }
        return false
    }

    /**
     * Runs 1 s after a location change on the recommend tab. If the page was paused in the
     * meantime, the province is kept and onResume shows the dialog later.
     */
    private fun onLocationDialogDelay(lastProvince: String) {
        if (isPause) { // 页面暂停时先记下，恢复时再弹框
            isForceShow = true
            this.lastProvince = lastProvince
        } else {
            isForceShow = false
            showLocationDialog(lastProvince)
        }

    }

    /**
     * Delayed reload of the recommend page, skipped if the fragment's context is no longer valid
     * when it runs.
     */
    private fun onRefreshDataDelay() {
        if (ContextUtils.isValid(context)) {
            mHomeParentFragment?.refreshData()
        }
    }

    /**
     * Adds a 140dp end margin to the tab strip when there are more than three tabs and one is the
     * chat-room tab. Example: square, recommend, accompany, chat room makes four tabs, so the
     * margin is applied; with three tabs the layout is left as it is.
     */
    private fun refreshTabWidth() {
        val size = mTabLayoutManager?.getTitles()?.size ?: 0
        val containCp =
            mTabLayoutManager?.getTitles()?.contains(mFindCPTitle) ?: false
        if (size > 3 && containCp) {
            _binding?.tabLayout?.let { tabLayout ->
                val p = (tabLayout.layoutParams as RelativeLayout.LayoutParams)
                p.marginEnd = DensityUtils.dp(140)
                tabLayout.layoutParams = p
            }
        }
    }


    /**
     * When the preference is set, it replaces the recommend and find-love titles with configured
     * strings and runs action only if at least one changed to a non-empty value. Positions are
     * looked up by title, so after a change the getters search for the new text;
     * refreshTitleEventAction renames the tabs to match.
     */
    private fun refreshTitle(action: (() -> Unit)? = null) {
        if (PreferenceUtils.getBoolean(context, "home_bottom_navi_image_daltavia")) {
            val recommendTitle =
                TextConfigUtils.getNaviText(mRecommendTitle, "home_top_navi_text_recommend")
            val findLoveTitle =
                TextConfigUtils.getNaviText(mFindLoveTitle, "home_top_navi_text_findlove")
            if ((recommendTitle != mRecommendTitle && recommendTitle.isNotEmpty()) || (findLoveTitle != mFindLoveTitle && findLoveTitle.isNotEmpty())) {
                mRecommendTitle = recommendTitle
                mFindLoveTitle = findLoveTitle
                action?.invoke()
            }
        }
        LogUtil.i(TAG, "refreshTitle :: mRecommendTitle = $mRecommendTitle, mFindLoveTitle = $mFindLoveTitle")
    }

    /**
     * Renames tabs in place using the cached positions instead of rebuilding the pager.
     */
    private fun refreshTitleEventAction() {
        mTabLayoutManager?.setTabText(mRecommendPosition, mRecommendTitle)
        mTabLayoutManager?.setTabText(mFindLovePosition, mFindLoveTitle)
    }

    /**
     * Counterpart of addRoomLivingDurationEmptyFragment. It does nothing when the placeholder is
     * absent or not added.
     */
    private fun removeRoomLivingDurationEmptyFragment() {
        val fm = childFragmentManager
        val tag = "RoomLivingDurationEmptyFragment"
        val f = fm.findFragmentByTag(tag)
        if (f == null || !f.isAdded) {
            return
        }
        fm.beginTransaction().remove(f)
            .commit()
    }

    /**
     * 神策 app 点击埋点
     */
    private fun sensorsAppClick(titleName: String?) {
        // The label comes from the tab that is current now, which onPageSelected has already set.
        // Positions that match no known tab give an empty label.
        val index = mTabLayoutManager?.currentItem ?: -1
        val modelName =
            if (index == mSquarePosition) "广场" else if (index == mRecommendPosition) "推荐" else if (index == mFindLovePosition) "找对象" else ""
        SensorsTracker.trackAppClick(titleName, modelName)
    }

    private fun setRecommendationHintViewStatus() {
        LogUtil.d(TAG, "setRecommendationHintViewStatus :: " + getPersonalizeRecommendationEnabled())
        _binding?.recommendationTip?.visibility =
            if (getPersonalizeRecommendationEnabled()) View.GONE else View.VISIBLE
    }

    /**
     * 家族红包按钮
     */
    private fun showRalveZoBt() {
        // Adds the red-packet button fragment once into the shared container, which also holds the
        // room-duration placeholder.
        val fm = childFragmentManager
        val tag = "RalveZoButton"
        var f = fm.findFragmentByTag(tag)
        if (f?.isAdded == true) {
            return
        }
        f = Router.getFragment("/live/family_red_packet_button") as? Fragment
        if (f != null) {
            fm.beginTransaction().add(R.id.ralveZoContainer, f, tag).commit()
        }
    }

    /**
     * 家族红包弹框
     */
    fun showRalveZoDialog(dataStr: String?) {
        // Dropped when the fragment is not resumed or a dialog is already showing. The cache is
        // cleared only after a dialog has been shown, so dropped data stays in the view model.
        if (!isResumed) {
            return
        }
        val fm = childFragmentManager
        val tag = "RalveZoDialog"
        var f = fm.findFragmentByTag(tag)
        if (f?.isAdded == true) {
            return
        }
        f = Router.open("/live/family_red_packet_dialog", "data_str" to dataStr) as? DialogFragment
        f?.show(fm, tag)
        mRedPacketViewModel.clearRedPacketCache()
    }

    /**
     * The tips stay visible until hiddenFilterTipsRunnable stores the flag after three seconds of
     * being resumed.
     */
    private fun showHomeFilterTipsView() {
        val hiddenFilterTips = StorageManager.getSecondaryStore().getBoolean("HomeFilterTips", false)
        LogUtil.d("HOME_FILTER_TIPS_SHOWED", hiddenFilterTips.toString())
        _binding?.homeFilterTips?.visibility = if (hiddenFilterTips) View.GONE else View.VISIBLE
    }

    /**
     * Creates the dialog on first use and reuses it afterwards. It needs mContext, which onCreate
     * sets.
     */
    private fun showHomeNotifyPermissionDialog() {
        if (notifyPermissionDefine == null) {
            notifyPermissionDefine = HomeNotifyPermissionDialog(mContext!!)
        }
        notifyPermissionDefine?.show()
    }

    // 定位变化，弹出切地点弹窗
    private fun showLocationChangeTips(location: String) {
        // Shows at most one location-change tip per day of year, and only for a non-empty city.
        // Confirm calls convertLocationId to save the current location as the filter; cancel does
        // nothing. The need-update flag is cleared and an event is tracked on every call,
        // including calls where the tip is skipped.
        if (!NetworkUtils.isConnected(mContext)) return

        // Day of year, 1 to 366, from a Locale.CHINA calendar, compared with the stored value.
        val daytime = Calendar.getInstance(Locale.CHINA).get(Calendar.DAY_OF_YEAR)

        if (checkDailyShowedTips(daytime) && location.isNotEmpty()) {
            LogUtil.f("mLocationChangedDialog", "goto ShowDialog")
            mLocationChangedDialog =
                mContext?.let { CustomTextHintDialog(it).setCancelabelTouchOutside(false) }
            mLocationChangedDialog?.let {
                it.setTitleText(getString(R.string.locationChangeTitle, location))
                    ?.setContentText(getString(R.string.locationChangeContent, location))
                    ?.setNegativeText(getString(R.string.locationChangeCancel))
                    ?.setPositiveText(getString(R.string.locationChangeConfirm))
                    ?.setOnClickListener(object : CustomTextHintDialog.ClickListener {
                        override fun onPositiveClick(customTextHintDialog: CustomTextHintDialog) {
                            convertLocationId()
                        }

                        override fun onNegativeClick(customTextHintDialog: CustomTextHintDialog) {}
                    })?.show()
            }
            dailyShowedTipsStatus(daytime)
        } else {
            val checkDaily = checkDailyShowedTips(daytime).toString()
            LogUtil.f("mLocationChangedDialog", "checkDaily = $checkDaily ,location = $location  isShow=" + (mLocationChangedDialog?.isShowing.toString()))
        }
        LocationHelper.setNeedUpdate(false)
        ActionTracker.getTracker().track("/feature/location/change_dialog") {
            put("bd_location_changed_show", "显示位置变更提示弹窗")
        }
    }

    /**
     * Builds a new dialog unless one is already showing. If show did not leave it showing, for
     * example because there was no context, isForceShow and lastProvince are set so onResume tries
     * again. Confirm stores the province through LocationHelper.
     */
    private fun showLocationDialog(province: String) {
        if (mLocationChangedDialog == null || mLocationChangedDialog?.isShowing != true) {
            mLocationChangedDialog =
                mContext?.let { CustomTextHintDialog(it).setCancelabelTouchOutside(false) }
            mLocationChangedDialog?.let {
                it.setTitleText(getString(R.string.locationDialogTitle))
                    ?.setContentText(getString(R.string.locationDialogContent, province))
                    ?.setNegativeText(getString(R.string.locationDialogCancel))
                    ?.setPositiveText(getString(R.string.locationDialogConfirm))
                    ?.setOnClickListener(object : CustomTextHintDialog.ClickListener {
                        override fun onNegativeClick(customTextHintDialog: CustomTextHintDialog) {}
                        override fun onPositiveClick(customTextHintDialog: CustomTextHintDialog) {
                            LocationHelper.uploadMyInfoAboutLocation(mContext, province)
                        }
                    })?.show()
            }

            if (mLocationChangedDialog?.isShowing == true) {
                isForceShow = false
            } else {
                isForceShow = true
                this.lastProvince = province
            }
        }

        LocationHelper.setNeedUpdate(false)
        ActionTracker.getTracker().track("/feature/location/change_dialog") {
            put("bd_location_changed_show", "显示位置变更提示弹窗")
        }
    }

    /**
     * Fires only when the stored like count is exactly 2, so it shows for that count and not for
     * higher ones.
     */
    private fun showNotifyPermissionDialogWithClickLike() {
        // 从首页点击喜欢达到两次，弹出通知权限再次提醒
        if (PreferenceUtils.getInt(
                mContext,
                "clicked_home_like_counts",
                0
            ) == 2
        ) {
            showHomeNotifyPermissionDialog()
        }
    }

    // 点击喜欢，埋点
    private fun trackCardClickLikeEvent(member: CardMember?) {
        // Sends a like mutual-click event for the card member with the last page as the referrer.
        // It is always marked successful and titled as the recommend page.
        SensorsTracker.trackMutualClick(
            "mutual_click_template",
            SensorsModel.build()
                .mutual_click_type("like")
                .mutual_object_type("member")
                .mutual_object_ID(member?.id)
                .element_content("打招呼")
                .mutual_click_refer_page(SensorsTracker.getLastTitle())
                .member_attachment_id("")
                .mutual_click_is_success(true)
                .mutual_object_status(member?.getOnlineState())
                .title("首页推荐")
        )
    }

    /**
     * 更新马甲包 tab 背景
     */
    private fun updateVestTabBackground(selectIndex: Int) {
        // Does nothing outside vest builds or when showTabBg is off. Otherwise every tab gets the
        // normal background and the selected index gets the selected one, so an index of -1 leaves
        // every tab with the normal background.
        if (
            !VestAppUtils.isVestBuild() ||
            VestAppUtils.getHomeTabConfig()?.showTabBg != true
        ) {
            return
        }
        for (i in 0 until (mTabLayoutManager?.getTitleCount() ?: 0)) {
            val isSelectItem = selectIndex == i
            mTabLayoutManager?.setTabBackground(
                i,
                if (isSelectItem) R.drawable.vestTabSelectedBg else R.drawable.vestTabNormalBg
            )
        }
    }

    /**
     * The current pager item, or 0 when there is no manager; onPageSelected passes it to
     * MainActivity.
     */
    val curTabIndex: Int
    get() = mTabLayoutManager?.currentItem ?: 0

    /**
     * Computed from the current title on every read, unlike the cached mFindLovePosition.
     */
    val findLovePosition: Int
    get() = mTabLayoutManager?.indexOfTitle(mFindLoveTitle) ?: -1

    val recommendPosition: Int
    get() = mTabLayoutManager?.indexOfTitle(mRecommendTitle) ?: -1

    /**
     * Valid only after onCreateView has inflated the binding.
     */
    val textSelect: TextView
    get() = _binding!!.textSelect

    /**
     * Fades the tips out over 500 ms, then sets them to GONE. hiden makes every later event return
     * early.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hideHomeFilterTips(event: EventHideFilterTips) {
        LogUtil.d("EventHideFilterTips-hidden", hiden.toString())
        if (hiden) return
        _binding?.homeFilterTips?.let {
            it.animate().alpha(0f).setDuration(500).setInterpolator(DecelerateInterpolator()).withEndAction {
                _binding?.homeFilterTips?.visibility = View.GONE
            }.start()
        }
        LogUtil.d(TAG, "changeHidden")
        hiden = true
    }

    /**
     * Starts the privacy-switch sync, which may rebuild the tabs when personalization is off, and
     * loads the create-room state that the create entrance checks.
     */
    fun initData() {
        getUserRecommentState()
        // 加载创建房间相关的状态
        mCreateRoomViewModel.loadData()
    }

    /**
     * True only when a manager exists and its current item equals the square position.
     */
    fun isCurrentSquare(): Boolean {
        return mTabLayoutManager != null && mTabLayoutManager!!.currentItem == mSquarePosition
    }

    /**
     * Shows or hides the whole location selector group together. The tip stays invisible once the
     * user has clicked the selector.
     */
    fun isShowSelectLocation(isVisibility: Boolean) {
        if (isVisibility) {
            _binding?.textSelect?.visibility = View.VISIBLE
            _binding?.selectLocationArrow?.visibility = View.VISIBLE
            _binding?.selectLocationTip?.visibility =
                if (PreferenceUtils.getBoolean(
                        mContext,
                        "click_select_location"
                    )
                ) View.INVISIBLE else View.VISIBLE
            _binding?.locationFilterBt?.visibility = View.VISIBLE
        } else {
            _binding?.textSelect?.visibility = View.INVISIBLE
            _binding?.selectLocationArrow?.visibility = View.INVISIBLE
            _binding?.selectLocationTip?.visibility = View.INVISIBLE
            _binding?.locationFilterBt?.visibility = View.INVISIBLE
        }
    }

    /**
     * Only the result from the recommend picker is handled. It reloads the current tab, then shows
     * the chosen province; 不限 is shown as 全国 and marks the recommend list as nationwide. An empty
     * province only triggers the reload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_RECOMMAND && resultCode == Activity.RESULT_OK) {
            refreshData()
            val province = data?.getStringExtra("province") ?: ""
            if (!StringUtils.isEmpty(province)) {
                if ("不限" == province) {
                    _binding?.textSelect?.text = "全国"
                    mHomeParentFragment?.mRecommendHomeFragment?.setIsAll(true)
                } else {
                    _binding?.textSelect?.text = province
                    mHomeParentFragment?.mRecommendHomeFragment?.setIsAll(false)
                }
                mHomeParentFragment?.mRecommendHomeFragment?.setNowProvince(province)
            }
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Two location entries behave the same way. In the merged test they hide the tips and open
        // the location dialog. Otherwise they mark the selector as clicked and open the same-city
        // editor only when the recommend tab is in same-city mode. The first entry also needs the
        // filter button to be visible. Every click is reported to the auto-tracker at the end.
        when (v?.id) {
            _binding?.locationFilterBt?.id -> {
                if (_binding?.locationFilterBt?.visibility == View.VISIBLE) {
                    if (mInMergeTestB) {
                        EventBusManager.post(EventHideFilterTips())
                        choiceDialog.show(childFragmentManager, "LocationChoiceDialog")
                    } else {
                        PreferenceUtils.putBoolean(mContext, "click_select_location", true)
                        _binding?.selectLocationTip?.visibility = View.GONE
                        val intent = Intent(mContext, BasicInfoActivity::class.java)
                        //当前tab下标
                        val curTabIndex = mTabLayoutManager?.currentItem
                        if (curTabIndex == mRecommendPosition) {
                            //推荐tab
                            if (mHomeParentFragment?.isSameCity() == true) {
                                //同城tab下
                                intent.action = "edit.same.city.select"
                                startActivityForResult(intent, REQUEST_CODE_SAME_CITY)
                            }
                        }
                        SensorsTracker.trackAppClick(SensorsTracker.getCurrentTitle(), "全国筛选")
                    }
                }
            }
            _binding?.textSelect?.id,
            _binding?.mapBt?.id -> {
                // 筛选地区
                if (mInMergeTestB) {
                    EventBusManager.post(EventHideFilterTips())
                    choiceDialog.show(childFragmentManager, "LocationChoiceDialog")
                } else {
                    PreferenceUtils.putBoolean(mContext, "click_select_location", true)
                    _binding?.selectLocationTip?.visibility = View.GONE
                    val selectIntent = Intent(mContext, BasicInfoActivity::class.java)
                    //当前tab下标
                    val curTabIndex = mTabLayoutManager?.currentItem
                    if (curTabIndex == mRecommendPosition) {
                        //推荐tab
                        if (mHomeParentFragment?.isSameCity() == true) {
                            //同城tab下
                            selectIntent.action = "edit.same.city.select"
                            startActivityForResult(selectIntent, REQUEST_CODE_SAME_CITY)
                        }
                    }
                    SensorsTracker.trackAppClick(
                        SensorsTracker.getCurrentTitle(),
                        "全国筛选"
                    )
                }
            }
            _binding?.commentBt?.id -> {
                mContext?.startActivity(Intent(mContext, CommentReplyActivity::class.java))
            }
            _binding?.tabBarContainer?.id -> {
                Router.open(
                    "/webview",
                    "page_url" to H5Urls.getFamilyTaskUrl(),
                    "webpage_title_type" to -1
                )
            }
            _binding?.cpIndicator?.id -> {
                // Only hosts or family heads can open the create-room screen; anyone else gets a
                // toast.
                if (!mCreateRoomViewModel.isMatchmaker()) {
                    ToastUtil.show("仅家族长和主持人可开播")
                } else {
                    CreateLiveRoomActivity.start(
                        requireContext(), SearchTabType.TAB_HOME
                    )
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the activity as the context for dialogs and preferences; later uses that assert
        // non-null depend on this assignment.
        mContext = activity

        currentMember = ExtCurrentMember.mine(mContext)
        Router.inject(this)
    }

    @RecordCost
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        EventBusManager.register(this)
        // Reuses the binding when the view is recreated, so tabs and pages are not built a second
        // time.
        if (_binding == null) {
            _binding = HomeFragmentBinding.inflate(inflater, container, false)
            initCreateView()
        }
        return _binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels every pending delayed task before dropping the handler, so none runs on a
        // destroyed fragment.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        EventBusManager.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    // 页面不可见时，埋点
    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        LogUtil.i(TAG, "$TAG -> onPause ::")
        if (_binding != null) {
            // Ends page tracking for the visible tab; the matching start is in onResume.
            dotStartOrEnd(mTabLayoutManager?.currentItem ?: -1, false)
        }
        // Cancels the pending hide-tips task, so it fires only after three continuous seconds of
        // being resumed.
        handler?.removeCallbacks(hiddenFilterTipsRunnable)
        LogUtil.d(TAG, hiddenFilterTipsRunnable.hashCode().toString())
        isPause = true
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlazaTabShowChanged(event: PlazaTabShowChangedEvent) {
        // Rebuilds the tabs when the square's presence has to change: show requested with no
        // square tab, or hide requested with one. Offline, detached and vest-build states skip it.
        if (!NetworkUtils.isConnected(context)) return

        if (_binding == null || !isAdded) return

        if (VestAppUtils.isVestBuild()) {
            // 马甲包不刷新页面
            return
        }

        val hasSquareTab = mTabLayoutManager?.getTitles()?.contains(mSquareTitle) ?: false
        LogUtil.i(TAG, "onPlazaTabShowChanged :: show = ${event.show}, hasSquareTab = $hasSquareTab")

        if (event.show && !hasSquareTab || !event.show && hasSquareTab) {
            initTabLayoutViewPager()
            refreshTopSelectLocation()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshFindCPTab(event: RefreshFindCpTabEvent) {
        // Falls back to the global config when the event carries no chat-room config.
        val cpRoomConfig = event.cpRoomConfig ?: ConfigHolder.getConfig()?.cpRoomConfig
        addCpFragment(cpRoomConfig, event.scene)
    }

    // 页面可见时，埋点
    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()

        LogUtil.i(TAG, "$TAG -> onResume :: mHasInited = $mHasInited")

        isPause = false

        // This local shadows the curTabIndex property and is -1 when there is no manager.
        val curTabIndex = mTabLayoutManager?.currentItem ?: -1

        if (curTabIndex != -1 && curTabIndex == mSquarePosition) {
            EventDispatcher.post(PlazaTabShowEvent(true))
        } else {
            EventDispatcher.post(PlazaTabShowEvent(false))
        }

        // In the merged test, the tips are shown and scheduled to hide after three seconds;
        // otherwise they are hidden at once.
        if (mInMergeTestB) {
            handler?.postDelayed(hiddenFilterTipsRunnable, 3000)
            showHomeFilterTipsView()
        } else {
            _binding?.homeFilterTips?.visibility = View.GONE
        }

        // Rebuilds the tabs if the switch changed while the page was away, then stores the new
        // value.
        if (getPersonalizeRecommendationEnabled() != mPersonalizeRecommendationEnabledLastValue) {
            initView()
            refreshAllData()
            mPersonalizeRecommendationEnabledLastValue = getPersonalizeRecommendationEnabled()
        }

        ActionLog.setPageType(ActionLog.PageType.HOME_TAB)

        if (_binding != null) {
            dotStartOrEnd(curTabIndex, true)
        }
        SensorsTracker.setCurrentPageTitle(
            getHomeRecommendOrSameCityOrSyriVelTitle(
                curTabIndex
            )
        )


        // Replays the float icon animation one second after resume when the icon is visible.
        if (_binding?.floatIcon?.visibility == View.VISIBLE) {
            handler?.postDelayed(Runnable {
                _binding?.floatIcon?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.giftIconAnim))
            }, 1000.toLong())
            SensorsTracker.trackGiftIcon("礼物icon")
        }

        // Applies configured tab titles on every resume.
        refreshTitleEvent(EventUiConfigTab("home"))

        // The first resume only sets mHasInited. From the second resume on, either the one-time
        // merged-test city comparison or a province refresh runs.
        if (mHasInited) {
            if (mInMergeTestB && !mLocationChangeTipsInited) {
                mLocationChangeTipsInited = true
                if (NetworkUtils.isActivityAlive(this)) {
                    LocationService.findServiceWithDefault()
                        .fetch(requireContext()) { location, _ ->
                        if (NetworkUtils.isConnected(mContext)) {
                            val relationshipProposalCity = ExtCurrentMember.mine(mContext).requireRelationshipProposal().city ?: ""
                            val currentCity = location?.city ?: ""

                            // Shows the change tip when isSameCityOrAny says the proposal city and
                            // the device city differ.
                            if (!LocationHelper.isSameCityOrAny(
                                    relationshipProposalCity,
                                    currentCity
                                )
                            ) {
                                showLocationChangeTips(location?.city ?: "")
                            }
                        }
                    }
                }
            } else {
                LocationHelper.getProvince(mContext) { province ->
                    val needShowDialog = LocationHelper.needUpdateLocation(mContext, province)
                    LogUtil.i(TAG, "$TAG -> onResume :: province = $province, needShowDialog = $needShowDialog")
                    refreshDataWithLocationChanged(province, needShowDialog)
                }
            }
        } else {
            mHasInited = true
        }

        // Asks the red-packet view model to emit any pending data, now that a dialog would be
        // accepted.
        mRedPacketViewModel.checkShowRedPacketDialog()

        // Retries a location dialog that could not be shown earlier.
        if (isForceShow) {
            showLocationDialog(lastProvince)
        }

        PageVisitTracker.register(this)
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectLocationChanged(event: ShowLocationEvent) {
        LogUtil.i(TAG, "onSelectLocationChanged")
        refreshTopSelectLocation()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadEvent(event: EventUploadAvatar) {
        isUploadAvatar = true
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveFamilyMinimizeStatusEvent(event: EventFamilyRoomMinimizeStatus) {
        // Adds the placeholder while the family room is minimized and removes it when the room is
        // restored; ignored while detached.
        if (!isAdded) {
            return
        }
        if (event.minimize) {
            addRoomLivingDurationEmptyFragment()
        } else {
            removeRoomLivingDurationEmptyFragment()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveLocationChangedMsg(event: EventLocationChanged?) {
        LogUtil.i(TAG, "$TAG -> receiveLocationChangedMsg ::" + "mView = $_binding\n" + "event = $event")
        if (_binding == null || event == null) {
            return
        }
        // The city-differs flag is cleared only after a refresh actually ran and the province is
        // not empty.
        if (refreshDataWithLocationChanged(event.province, event.needShowDialog)) {
            if (!StringUtils.isEmpty(event.province)) {
                if (LocationHelper.cityDiffers) {
                    LocationHelper.cityDiffers = false
                }
            }
        }
    }

    /**
     * Reloads only the current tab's page; find love or an unknown position reloads nothing. The
     * location label is refreshed in every case.
     */
    fun refreshData() {
        if (_binding == null) {
            return
        }
        val currentItem = mTabLayoutManager?.currentItem
        when (currentItem) {
            mSquarePosition -> mMomentParentFragment?.refreshData()
            mRecommendPosition -> mHomeParentFragment?.refreshData()
            mFindAccompanyPosition -> mFindAccompanyFragment?.refreshData()
            mFindCPPosition -> mFindCPFragment?.refreshData()
        }
        refreshTopSelectLocation()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshHomeFloatingicon(refreshHomeFloatingIcon: EventRefreshHomeFloatingIcon) {
        FirstRechargeWeekTaskDialog.showFloatEntrance(5, _binding?.floatIcon)
    }

    /**
     * Passes the stored same-city filters to the same-city page; a missing age defaults to the
     * string 0. A stored age that is not numeric makes parseInt throw, and then the filters are
     * not applied.
     */
    fun refreshSameCitySelectData() {
        val city_name = PreferenceUtils.getString(context, "local_key_city_name") ?: ""
        val city_id = PreferenceUtils.getString(context, "local_key_location_id") ?: ""
        //设置同城默认筛选条件年龄默认全部
        val local_key_age_start = PreferenceUtils.getString(context, "local_key_age_start") ?: "0"
        val local_key_age_end = PreferenceUtils.getString(context, "local_key_age_end") ?: "0"
        try {
            mHomeParentFragment?.mSameCityHomeFragment
                ?.setSameCitySelectData(city_id, city_name, Integer.parseInt(local_key_age_start), Integer.parseInt(local_key_age_end))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun refreshScoreEntry() {
        // Skips when the context is no longer valid, for example after the fragment has detached.
        if (!ContextUtils.isValid(context)) {
            return
        }

        FirstRechargeWeekTaskDialog.showFloatEntrance(1, _binding?.floatIcon)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshTitleEvent(tabKey: EventUiConfigTab) {
        // Only events tagged home update the titles; onResume also calls this directly.
        LogUtil.i(TAG, "refreshTitleEvent ::")
        if (tabKey.getTag() == "home") {
            refreshTitle { refreshTitleEventAction() }
        }
    }

    /**
     * Sets the location label. On the recommend tab in same-city mode, it shows the stored city
     * name, defaulting to 筛选. Otherwise it shows the proposal location (不限 shown as 全国), else the
     * formatted current province, else 全国, and passes that text plus a nationwide flag for 全国 or
     * 海外 to the recommend list. The merged test then replaces the text with the proposal city.
     */
    fun refreshTopSelectLocation() {
        if (_binding == null) {
            return
        }

        val currentItem = mTabLayoutManager?.currentItem ?: -1
        // 同城状态下，需要显示当前选择城市
        if (currentItem == mRecommendPosition && mHomeParentFragment != null && mHomeParentFragment?.isSameCity() == true) {
            // 同城tab，返回当前选择城市
            val location = PreferenceUtils.getString(context, "local_key_city_name", "筛选")
            LogUtil.v(TAG, "refreshTopSelectLocation :: case samecity : location = $location")

            _binding?.textSelect?.text = location
        } else {
            // 非同城
            val member = ExtCurrentMember.mine(mContext)
            if (!StringUtils.isEmpty(member?.relationshipProposal?.location)) {
                // 显示筛选地点
                val location = member?.relationshipProposal?.location
                _binding?.textSelect?.text =
                    if ("不限" == location) "全国" else location
                LogUtil.v(TAG, "refreshTopSelectLocation :: case others : proposal location = $location")
            } else {
                // 有定位信息时显示当前省份，否则显示全国
                if (!StringUtils.isEmpty(member?.current_location?.province)) {
                    _binding?.textSelect?.text =
                        ClientLocation.formatProvince(member?.current_location?.province)
                    LogUtil.v(TAG, "refreshTopSelectLocation :: case others : current location = ${member?.current_location?.province}")
                } else {
                    _binding?.textSelect?.text = "全国"
                    LogUtil.v(TAG, "refreshTopSelectLocation :: case others : else location = 全国")
                }
            }
            mHomeParentFragment?.mRecommendHomeFragment
                ?.setNowProvince(_binding?.textSelect?.text.toString())
            mHomeParentFragment?.mRecommendHomeFragment
                ?.setIsAll("全国" == _binding?.textSelect?.text.toString() || "海外" == _binding?.textSelect?.text.toString())
        }
        if (mInMergeTestB) {
            _binding?.selectLocationTip?.visibility = View.GONE
            var city = ExtCurrentMember.mine(mContext).requireRelationshipProposal().city ?: ""
            if (!StringUtils.isEmpty(city)) {
                // Cuts at the first 市, then caps the name at five characters. Example: 乌鲁木齐市
                // becomes 乌鲁木齐; a six-character name keeps its first five plus three dots.
                if (city.contains("市")) {
                    city = city.substring(0, city.indexOf("市"))
                }
                if (city.length > 5) {
                    city = city.substring(0, 5) + "..."
                }
                _binding?.textSelect?.text = city
            } else {
                _binding?.textSelect?.text = "筛选"
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun relocateTab(event: RelocateTabEvent) {
        // Selects a tab by its mTabConfig key when the event targets home and the key is known;
        // offline, the event is ignored.
        val index = mTabConfig[event.subTabName]
        if (NetworkUtils.isConnected(context) && event.tabName == "home" && index != null) {
            mTabLayoutManager?.currentItem = index
        }
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    /**
     * Selects the chat-room tab if it exists and asks its page to pick its own sub-item.
     */
    fun showCpTab(pIndex: Int) {
        val titles = mTabLayoutManager?.getTitles()
        if (titles != null && titles.contains(mFindCPTitle)) {
            mTabLayoutManager?.currentItem = mFindCPPosition
            mFindCPFragment?.setCurrentItem()
        }
    }

    // 更新筛选地点
    fun updateMemberRefreshTopSelectLocation() {
        refreshTopSelectLocation()
    }

    //修改筛选地点
    fun upgradeFilterLocation() {
        // Sends the member's proposal location id and city id back to the server. On a successful,
        // non-empty reply it posts ShowLocationEvent, so onSelectLocationChanged refreshes the
        // label. HTTP errors go to the shared response handler with the member path, and network
        // failures are ignored.
        val member = ExtCurrentMember.mine(mContext)
        val options = HashMap<String, Int?>()
        options["member_relation_proposal[location_id]"] = member.relationshipProposal.location_id
        options["member_relation_proposal[city_id]"] = member.relationshipProposal.city_id
        ApiResultHandler.getAppealService().updateMember(member.id, member.token, options, HashMap()).enqueue(
            object : Callback<MemberSmall> {
                override fun onFailure(call: Call<MemberSmall>, t: Throwable) {

                }

                override fun onResponse(call: Call<MemberSmall>, response: Response<MemberSmall>) {
                    if (!NetworkUtils.isConnected(mContext)) return

                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            LogUtil.d("LocationChoicePresenter", response.body().toString())
                            EventBusManager.post(ShowLocationEvent())
                        }
                    } else {
                        val path = "/v3/members/${member.id}"
                        ApiResultHandler.handleResponse(mContext, response, path, emptyList<Any>())
                    }
                }
            }
        )
    }
}
