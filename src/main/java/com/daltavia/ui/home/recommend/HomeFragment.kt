/*
 * Shows a paged feed of recommended members on the home page, in either the main recommend mode or
 * the same-city mode chosen by the newInstance argument. getHomeMemberList builds a
 * MemberListParamModel whose scene and filter depend on that mode and on the recommend type, and
 * HomeViewModel loads it. The results come back through the flows collected in initViewModel and
 * land in showUserList, which fills `list`. The adapter holds that same list, so changes to it
 * followed by notify calls update the cards. Bus events, detail-page results and say-hello
 * callbacks write conversation ids back into `list` entries and refresh single items. Lifecycle
 * order matters: onCreate registers for bus events and reads the arguments, and onCreateView must
 * read the filter before the first request.
 */
package com.daltavia.ui.home.recommend

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Outline
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiResultHandler
import api.appeal.PermissionDialogHelper
import util.ContextUtils
import guide.VestTopAvatarItem
import card.CardStyleAlpha
import card.CardStyleBeta
import card.CardStyleDelta
import card.CardStyleEpsilon
import card.CardStyleEta
import card.CardStyleGamma
import card.CardStyleTheta
import card.CardStyleZeta
import card.SingleCardAdapter
import card.StyledCardAdapter
import com.obrovan.base.dot.model.DotApiModel
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.event.EventBusManager
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.config.V3ModuleConfig
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.base.DaltaviaBaseFragment
import com.daltavia.ui.base.view.PreLoadRecyclerView
import com.daltavia.view.common.RefreshLayout
import com.daltavia.ui.base.view.vip.VipErrorHandler
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.home.UserRecallDialogActivity
import com.daltavia.ui.home.adapter.BaseCardAdapter
import com.daltavia.ui.home.bean.BirthdayFriendsBean
import com.daltavia.ui.home.dialog.BirthdayDialog
import com.daltavia.ui.home.dialog.MatchMakerBirthDaySettingDialog
import com.daltavia.ui.home.dialog.NewBirthdayDialog
import com.daltavia.ui.home.repository.bean.RecommendUserBean
import com.daltavia.ui.home.view.ExclusiveTimeBonusCard
import com.daltavia.ui.home.view.PublicTimeBonusCard
import com.daltavia.ui.login.UserRecallActivity
import com.daltavia.ui.me.BasicInfoActivity
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.me.events.EventHideFilterTips
import com.daltavia.ui.message.bean.v1.ConversationId
import com.daltavia.utils.ConfigUtils
import com.daltavia.utils.DebounceUtils
import com.daltavia.utils.HomeCardStyleConfig
import com.daltavia.utils.LocationPermissionUtils
import log.Logger
import com.daltavia.utils.PreferenceUtils
import com.daltavia.utils.ReceptionModeHelper
import commonutil.DateUtils
import common.NetworkUtils
import appstate.ActivityUtils
import app.delegate.AppDelegate
import databinding.FragmentHomeBinding
import dot.DotReporter
import events.EventRefreshHome
import filter.EventSelectLocationChanged
import helper.LiveExposureManager
import helper.VipGuideManager
import kotlinx.coroutines.launch
import livestatus.LiveStatusViewModel
import location.LocationHelper
import me.daltavia.R
import member.MemberInfoHelper
import app.relation2.MessageConverter
import model.MemberListParamModel
import moment.EventMomentSayHello
import moment.EventMomentSayHelloApi
import navigation.PageNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import personalize.PersonalizeRecommendHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import route.NavigateOptions
import router.Router
import zj.ActionLog
import zj.SensorsTracker
import storage.StorageManager
import util.StringUtils
import toast.ToastUtil
import ui.ConfigurationUtils
import viewmodel.HomeViewModel

/**
 * 首页
 * - 首页推荐
 * - 首页同城（包含自选同城）
 */
class HomeFragment : DaltaviaBaseFragment(), View.OnClickListener, ScreenAutoTracker {

    /**
     * Kept after the view is destroyed. onCreateView inflates only while this is null, so a
     * recreated view reuses the same tree and adapter.
     */
    private var _binding: FragmentHomeBinding? = null
    /**
     * Chosen once in initView from the card-style config. It holds `list` by reference, so every
     * change to `list` has to be followed by a notify or refreshItem call.
     */
    private var adapter: BaseRecommendAdapter? = null
    /**
     * Same-city age bounds. Zero on either side means no age filter, as tested in
     * getHomeMemberList.
     */
    private var ageEnd = 0
    private var ageStart = 0
    /**
     * Becomes true after the first exposure report in handleCurrentVisibleItems. From then on,
     * exposure is reported only when scrolling goes idle.
     */
    private var initScrollState = false
    /**
     * Makes sure EventHideFilterTips is posted only on the first scroll-state change of this
     * fragment.
     */
    private var isCalledFilterTips = false
    private var isSameCity = false
    private var listener: HomeFragmentListener? = null
    private var mMatchMakerBirthDaySettingDialog: MatchMakerBirthDaySettingDialog? = null
    private var preLoadRecyclerView: PreLoadRecyclerView? = null
    /**
     * Index of the last card opened in the detail page. onActivityResult checks it against
     * list.size before writing into that entry.
     */
    private var selectPosition = 0
    private var tipsAnimator: Animator? = null
    /**
     * Adapter data. A page-1 result replaces it and later pages are appended.
     */
    private var list = ArrayList<RecommendUserBean>()
    /**
     * Page for the next preload. showUserList sets it to the loaded page plus one, so after page 1
     * arrives the preload asks for page 2.
     */
    private var page = 1
    private var isAll = true
    private val REQUEST_CODE = 400
    private val REQUEST_CODE_MEMBER_DETAIL = 401
    private var nowProvince = ""
    /**
     * Read from the "fragment_type" argument with a default of -1, and set as the root view's tag
     * in onCreateView.
     */
    private var mType = -1
    private var cityName = ""
    private var locationId = ""
    /**
     * Member ids that were visible at the last exposure report. setSensorsViewIds skips these ids
     * so a card is not reported again while it stays on screen.
     */
    private var lastSensorsIds = arrayListOf<String>()
    private val mLiveStatusViewModel: LiveStatusViewModel by viewModel()
    private val mViewModel: HomeViewModel by viewModel()

    /**
     * Uses a two-column grid when the grid card style is on. Otherwise it uses a linear manager
     * with predictive item animations turned off.
     */
    var manager: LinearLayoutManager = if (HomeCardStyleConfig.isGridCardStyle()) GridLayoutManager(this.context, 2) else object : LinearLayoutManager(this.context) {
        override fun supportsPredictiveItemAnimations(): Boolean {
            return false
        }
    }

    /**
     * Set to false after a birthday response with code 0. After that, birthdayDataPop makes no
     * more requests from this instance.
     */
    var isBirthday = true

    companion object {
        private const val ARG_IS_SAME_CITY = "is_same_city"

        /**
         * @param isSameCity 是否同城
         * */
        fun newInstance(isSameCity: Boolean): HomeFragment {
            // The arguments bundle is created if it is missing, so the flag can always be stored.
            // onCreate reads it back into isSameCity.
            val fragment = HomeFragment()
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            fragment.arguments?.putBoolean(ARG_IS_SAME_CITY, isSameCity)
            return fragment
        }
    }

    private fun allowanceCardInfo() {
        // The value stored under this key gates the request, and a shown card overwrites it with
        // today's value through PreferenceUtils.
        val dataget_allowance_card_info = StorageManager.getPrimaryStore().getString("dataget_allowance_card_info")

        if (NetworkUtils.isActivityAlive(context) && DateUtils.today() != dataget_allowance_card_info)
            // Runs only while the activity is alive and the stored value is not today's
            // value. showUserList calls this after every loaded page.
            ApiResultHandler.getAppealService().getAllowanceCardInfo("-1").enqueue(object : Callback<ApiResult> {
                override fun onFailure(call: Call<ApiResult>, t: Throwable) {
                }

                override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
                    // card_type 0 shows the exclusive card and 1 shows the public card. Any other
                    // type, a null body or a failure shows nothing and leaves the key unchanged.
                    if (NetworkUtils.isActivityAlive(context) && response.isSuccessful) {
                        val result = response.body()
                        if (result != null && result.card_type == 0) {
                            PreferenceUtils.saveString("dataget_allowance_card_info", DateUtils.today())
                            ExclusiveTimeBonusCard(requireContext(), result).show()
                        } else if (result != null && result.card_type == 1) {
                            PreferenceUtils.saveString("dataget_allowance_card_info", DateUtils.today())
                            PublicTimeBonusCard(requireContext(), result).show()
                        }
                    }
                }
            })
    }

    private fun birthdayDataPop() {
        // Runs only in recommend mode, only until a response with code 0, and never while a
        // user-recall screen is on top.
        if (NetworkUtils.isActivityAlive(context) && isBirthday && !isSameCity &&
                ActivityUtils.getTopActivity(context) !is UserRecallActivity && ActivityUtils.getTopActivity(context) !is UserRecallDialogActivity) {
            ApiResultHandler.getAppealService().getBirthdayPop("1").enqueue(object : Callback<BirthdayFriendsBean> {
                override fun onFailure(call: Call<BirthdayFriendsBean>, t: Throwable) {
                }

                override fun onResponse(call: Call<BirthdayFriendsBean>, response: Response<BirthdayFriendsBean>) {
                    if (response.isSuccessful && isAdded && ContextUtils.isAlive(context)) {
                        val bean = response.body()
                        if (bean != null && bean.code == 0) {
                            isBirthday = false
                            val popType = bean.pop_type
                            // pop_type 1 shows its dialog after a 3000 ms delay, 2 shows one at
                            // once, and 3 adds a dialog fragment. Other values only clear
                            // isBirthday.
                            if (popType == 1) {
                                view?.postDelayed({
                                    // Checks again after the delay, because the activity may have
                                    // closed during those 3000 ms.
                                    if (NetworkUtils.isActivityAlive(context))
                                        BirthdayDialog(requireContext(), bean).show()
                                }, 3000L)
                            } else if (popType == 2) {
                                NewBirthdayDialog(requireContext()).show()
                            } else if (popType == 3) {
                                mMatchMakerBirthDaySettingDialog = MatchMakerBirthDaySettingDialog.newInstance(bean.birthday_manual_text)
                                mMatchMakerBirthDaySettingDialog?.let {
                                    // Added through childFragmentManager, so this dialog's
                                    // lifetime follows this fragment.
                                    childFragmentManager.beginTransaction().add(it, "matchMakerBirthDaySettingDialog").commit()
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * 是否命中首页打招呼样式实验（按会员 id 尾号）
     */
    private fun checkIsInSayHiExp(): Boolean {
        // Parses the last character of the member id. For "10237" the tail is 7, and the member is
        // in the experiment only if the switch is on and experiment_tail_numbers contains 7. A
        // non-digit tail or an empty id throws inside the try and gives false.
        try {
            val config: V3ModuleConfig? = PreferenceUtils.getV3ModuleConfig(context)
            var memberId = ExtCurrentMember.mine(context).member_id ?: return false
            val memberIdStr = memberId.last().toString()
            val parseInt = Integer.parseInt(memberIdStr)
            var homeSayHiSettingBean = config?.home_say_hi_style_setting
            // 实验开启且配置了尾号
            if (homeSayHiSettingBean?.switchOn == true && homeSayHiSettingBean.experiment_tail_numbers?.isNotEmpty() == true) {
                val tailNumbers = homeSayHiSettingBean.experiment_tail_numbers ?: return false
                if (tailNumbers.contains(parseInt)) {
                    return true
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    private fun getBinding(): FragmentHomeBinding {
        // Throws NullPointerException if called before the view is inflated.
        return _binding!!
    }

    /**
     * 请求推荐列表（首页、好友、cp、同城）
     */
    private fun getHomeMemberList(page: Int, showLoading: Boolean, isAutoLoad: Boolean = false) {
        Logger.i(TAG, "getHomeMemberList :: page = $page, isSavemCity = $isSameCity, cityName = $cityName, locationId = $locationId, " +
                "ageRange = $ageStart..$ageEnd")
        // Stored before the request, so a preload fired before the response repeats this same page
        // number.
        this.page = page
        if (showLoading) _binding?.loading?.show()

        val getMemberListParamModel = MemberListParamModel(page)
        // 个性化推荐开关
        getMemberListParamModel.personalizeRecommend = personalizeRecommendationEnabled && PersonalizeRecommendHelper.isEnabled(ExtCurrentMember.mine(context))
        // 同城筛选条件
        if (isSameCity) {
            // 是否有筛选条件
            if (cityName.isNotEmpty() && locationId.isNotEmpty() || (ageStart != 0 && ageEnd != 0)) {
                getMemberListParamModel.scene = if (getRecommendType() == 1) "friend_same_city_filter" else "same_city_filter"
                // A filter made only of ages sends location "-2" and an empty city name.
                getMemberListParamModel.filter.locationId = if (locationId.isEmpty()) "-2" else locationId
                getMemberListParamModel.filter.cityName = if (cityName.isEmpty()) "" else cityName
                // The age range is sent only when 1 ≤ ageStart ≤ ageEnd. For example 20..30 is
                // sent, while 30..20 or 0..30 is left out.
                if (ageStart in 1..ageEnd) {
                    getMemberListParamModel.filter.ageRange = ageStart to ageEnd
                }
            } else {
                getMemberListParamModel.scene = if (getRecommendType() == 1) "friend_same_city" else "same_city"
            }

            // 首页同城权限提示的处理逻辑在这里
            val showAutoDialogPrefKey = "showed_location_permission_dialog_${TAG}_${DateUtils.today()}"
            val canShow = LocationPermissionUtils.canShowDialog(AppDelegate.getAppContext(), 3) && !PreferenceUtils.getBoolean(context, showAutoDialogPrefKey)
            Logger.i(TAG, "getHomeMemberList :: canShow = $canShow, prefKey = $showAutoDialogPrefKey")
            // showIfNeeded may give null or false. The key is stored only when it reports true,
            // meaning the dialog was really shown.
            _binding?.locationPermissionTip?.locationPermissionDialogManager?.showIfNeeded(canShow, "首页同城")?.let {
                if (it) {
                    // 自动显示过一次才存起来
                    PreferenceUtils.putBoolean(context, showAutoDialogPrefKey, true)
                }
            }
        } else if (getRecommendType() == 1) {
            getMemberListParamModel.scene = "friend_all"
        } else if (getRecommendType() == 2) {
            getMemberListParamModel.scene = "cp"
        } else {
            getMemberListParamModel.scene = if (ReceptionModeHelper.isReceptionMode()) "reception" else "home"
        }

        // Returns at once. Loading state, errors and lists arrive through the flows collected in
        // initViewModel.
        mViewModel.loadMemberList(getMemberListParamModel, isAutoLoad)
    }

    /**
     * 用户设置->是否使用用户画像推荐
     */
    private val personalizeRecommendationEnabled: Boolean
        get() = StorageManager.getPrimaryStore()
                .getBoolean("user_setting_enable_personalize_recommendation", true/*默认开启*/)

    /**
     * 首页 0；好友 1；cp 2
     */
    private fun getRecommendType(): Int {
        // newInstance never puts "recommend_type", so this is 0 unless a caller adds it to the
        // arguments.
        return arguments?.getInt("recommend_type") ?: 0
    }

    /**
     * 首页推荐是 HomeFragment
     * 首页同城是 HomeFragment-SameCity
     */
    private val TAG: String
        get() = "${HomeFragment::class.java.simpleName}${if (isSameCity) "-SameCity" else ""}"

    private fun handleCurrentVisibleItems() {
        // Reports exposure once, the first time the list is really on screen with data. This
        // covers the first page, which may show before any scroll has gone idle.
        preLoadRecyclerView?.let { visibleItems ->
            if (visibleItems.visibility == View.VISIBLE && visibleItems.isShown &&
                    visibleItems.getGlobalVisibleRect(Rect()) && initScrollState == false &&
                    list.isEmpty() == false) {
                setSensorsViewIds(true)
                initScrollState = true
            }
        }
    }

    /**
     * 打招呼
     */
    private fun handleSayHello(view: View? = null, targetMember: V2Member? = null,
                               position: Int = -1, sayHelloEvent: EventMomentSayHello? = null) {
        Logger.i(TAG, "handleSayHello :: position = $position")

        var context: Context? = this.context
        // 未依附 Activity 时直接抛出
        requireActivity()
        // A moment event may arrive while another screen is on top. In that case the current app
        // context is used for the alive check, falling back to this fragment's context.
        if (sayHelloEvent != null) {
            context = AppDelegate.getCurrentContext() ?: this.context
            if (AppDelegate.getCurrentContext() == null) {
                requireActivity()
            }
        }

        // The click view is disabled before sending so repeated taps are ignored. SayHelloCallback
        // enables it again.
        MessageConverter.runAfterCheck {
            if (ContextUtils.isAlive(context)) {
                view?.isClickable = false
                sayHiHello(view, targetMember, position)
            }
        }
    }

    private fun handleSendMsg(view: View?, member: V2Member?, position: Int) {
        if (member == null) {
            return
        }

        // Opens the conversation with the member's conversation_id, then records the click with
        // the page title that matches the mode.
        MessageConverter.startConversation(context, member.conversation_id)

        /**
         * 埋点 - 发消息点击
         */
        SensorsTracker.let { sensor ->
            sensor.track("mutual_click_template", SensorsModel.build()
                .mutual_click_type("personal_message")
                .element_content("发消息")
                .mutual_object_type("member")
                .mutual_click_refer_page(sensor.getReferPage())
                .mutual_object_ID(member.id)
                .recom_id(member.recomId)
                .recommend_user_card_distance(member.current_location?.distance)
                .title(if (isSameCity) "首页同城" else "首页推荐")
                .mutual_object_status(member.onlineState))
        }
    }

    private fun hideLoading() {
        // Stops both refresh indicators and the spinner, and hides any empty view. It runs before
        // every list result is shown.
        _binding?.refreshView?.stopRefreshAndLoadMore()
        _binding?.loading?.hide()
        showEmptyDataView(false, "")
    }

    private fun initRecyclerView(recyclerView: PreLoadRecyclerView?, adapter: BaseCardAdapter?) {
        if (recyclerView == null) return

        preLoadRecyclerView = recyclerView
        // The manager field is shared with setSensorsViewIds and LiveExposureManager, which read
        // visible positions from it.
        recyclerView.setAdapter(adapter)
        recyclerView.setLayoutManager(manager)
        adapter?.setHeaderCount(0)

        // 显示圆角背景
        _binding?.refreshView?.run {
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    // The radius is 16 dp turned into pixels. At density 3 that is 48 px, applied
                    // to the refresh view's own size.
                    outline.setRoundRect(0, 0, view.width, view.height, 16 * view.resources.displayMetrics.density)
                }
            }
            clipToOutline = true
        }

        _binding?.refreshView?.setOnRefreshListener(object : RefreshLayout.OnRefreshListener {

            override fun onLoadMore() {
                Logger.i(TAG, "RefreshView.onLoadMore :: ")
                // Pull-up load more only stops the indicator. Paging is driven by the preload
                // listener below.
                _binding?.refreshView?.stopRefreshAndLoadMore()
            }

            override fun onRefresh() {
                Logger.i(TAG, "RefreshView.onRefresh :: ")
                // Pull to refresh reloads page 1 without the spinner. The refresh indicator is
                // stopped later in hideLoading.
                getHomeMemberList(1, false)
            }
        })

        // 关闭 item 刷新动画
        (recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

        recyclerView.setPreLoadListener(object : PreLoadRecyclerView.OnPreLoadListener {
            override fun onPreLoad() {
                // `page` already points to the next page, so this fetches the page after the last
                // one shown.
                getHomeMemberList(page, false)
            }
        })

        recyclerView.setOnPreLoadScrollListener(object : PreLoadRecyclerView.OnPreLoadScrollListener {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // 上报当前可见 item 的曝光
                handleCurrentVisibleItems()

                // The VIP guide appears only in recommend mode, on a downward scroll, for non-VIP
                // members who are not new-member target users. It is debounced by 3000 ms, so
                // steady scrolling shows it once after scrolling pauses.
                if (!isSameCity) {
                    if (preLoadRecyclerView?.mIsDownScroll == true &&
                            !MemberInfoHelper.isVip(context) &&
                            !V3Configuration.NewMemberGuideStrategyConfig.isTargetUser(context)) {
                        // 非同城页向下滚动，延迟 3000 ms 展示 vip 引导
                        DebounceUtils.debounce(3000L) {
                            if (NetworkUtils.isActivityAlive(context)) {
                                VipGuideManager.show(context)
                            }
                        }
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Exposure is reported and live statuses are refreshed only when scrolling stops.
                // This keeps the work out of scroll frames.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    this@HomeFragment.setSensorsViewIds(true)
                    mLiveStatusViewModel.refreshLiveStatus()
                }

                if (!isCalledFilterTips) {
                    EventBusManager.post(EventHideFilterTips())
                    isCalledFilterTips = true
                }

                // Passes every scroll-state change on to MainActivity, if it is running.
                AppDelegate.findActivity(MainActivity::class.java)?.showMiniBlindDateMomentView(newState)
            }
        })
    }

    /**
     * 读取本地保存的同城筛选设置
     */
    private fun initSameCitySelectData() {
        // Only same-city mode has a stored filter. A non-numeric age string throws inside the try,
        // so the values read before it are kept and the later ones keep their old values.
        if (isSameCity) try {
            cityName = PreferenceUtils.getString(context, "local_key_city_name") ?: ""
            locationId = PreferenceUtils.getString(context, "local_key_location_id") ?: ""
            ageStart = Integer.parseInt(PreferenceUtils.getString(context, "local_key_age_start") ?: "0")
            ageEnd = Integer.parseInt(PreferenceUtils.getString(context, "local_key_age_end") ?: "0")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initView() {
        addEmptyDataView(_binding?.baseLayout, 0)

        // The first matching style wins. If the config enables more than one style, their order
        // here decides which adapter is used.
        adapter = when {
            HomeCardStyleConfig.isSingleCardStyle() -> SingleCardAdapter(context, list)
            HomeCardStyleConfig.isAlphaCardStyle() -> StyledCardAdapter(context, list, CardStyleAlpha)
            HomeCardStyleConfig.isBetaCardStyle() -> StyledCardAdapter(context, list, CardStyleBeta)
            HomeCardStyleConfig.isGammaCardStyle() -> StyledCardAdapter(context, list, CardStyleGamma)
            HomeCardStyleConfig.isDeltaCardStyle() -> StyledCardAdapter(context, list, CardStyleDelta)
            HomeCardStyleConfig.isEpsilonCardStyle() -> StyledCardAdapter(context, list, CardStyleEpsilon)
            HomeCardStyleConfig.isPlainCardStyle() -> StyledCardAdapter(context, list)
            HomeCardStyleConfig.isZetaCardStyle() -> StyledCardAdapter(context, list, CardStyleZeta)
            HomeCardStyleConfig.isEtaCardStyle() -> StyledCardAdapter(context, list, CardStyleEta)
            HomeCardStyleConfig.isGridCardStyle() -> StyledCardAdapter(context, list)
            HomeCardStyleConfig.isThetaCardStyle() -> StyledCardAdapter(context, list, CardStyleTheta)
            ConfigUtils.getAppConfig().enable_home_new_ui == 1 -> NewRecommendAdapter(context, list)
            else -> RecommendAdapter(requireContext(), list)
        }

        adapter?.setOnClickViewListener(object : BaseCardAdapter.OnClickViewListener {
            override fun onRefreshLiveStatus() {
                mLiveStatusViewModel.refreshLiveStatus()
            }

            override fun onClickItem(targetMember: RecommendUserBean?, position: Int) {
                selectPosition = position
                // The intent extras are handed to PageNavigator.prepareMemberDetail before
                // navigating. Router then opens the detail page with the same values plus exp_id
                // and distance.
                PageNavigator.prepareMemberDetail(context, Intent().apply {
                    putExtra("target_id", targetMember?.id)
                    putExtra("detail_from", if (isSameCity) "page_same_city" else "page_home")
                    putExtra("recommend_id", targetMember?.recomId)
                    putExtra("member_info", targetMember)
                })

                val options = NavigateOptions()
                // The request code and fragment in the options send the detail page's result to
                // onActivityResult here, where the returned conversation id is written into
                // list[selectPosition].
                options.requestCode = REQUEST_CODE_MEMBER_DETAIL
                options.fragment = this@HomeFragment

                Router.build("/member/detail")
                    .withParam("target_id", targetMember?.id)
                    .withParam("detail_from", if (isSameCity) "page_same_city" else "page_home")
                    .withParam("recommend_id", targetMember?.recomId)
                    .withParam("exp_id", targetMember?.exp_id)
                    .withParam("member_info", targetMember)
                    .withParam("distance", targetMember?.current_location?.distance)
                    .withOptions(options)
                    .navigate()
            }

            override fun onClickHi(view: View, targetMember: RecommendUserBean?, position: Int) {
                Logger.i(TAG, "initView -> OnClickViewListener :: onClickHi :: position = $position")
                // Passes the card's view and position, so SayHelloCallback can enable the view
                // again and refresh that item.
                handleSayHello(view, targetMember, position)
            }

            override fun onClickSendMsg(view: View, targetMember: RecommendUserBean?, position: Int) {
                super.onClickSendMsg(view, targetMember, position)
                handleSendMsg(view, targetMember, position)
            }

            override fun onClickVipFlag(targetMember: RecommendUserBean?, position: Int) {
                // The action-log type tells apart VIP-flag clicks on the same-city page and the
                // recommend page.
                PageNavigator.startVipPage(context, null, if (isSameCity) ActionLog.Type.CLICK_HOME_SAME_CITY_VIP_FLAG.value else ActionLog.Type.CLICK_HOME_RECOMMEND_VIP_FLAG.value)
                SensorsTracker.let { sensor ->
                    sensor.trackClick(sensor.getCurrentPageTitle(), "vip标识")
                }
            }
        })

        initRecyclerView(_binding?.recyclerView, adapter)
    }

    private fun initViewModel() {
        // The two inner launches collect loading and errors side by side. The outer coroutine
        // itself collects member lists until the lifecycle is destroyed.
        lifecycleScope.launchWhenCreated {
            launch {
                mViewModel.loadingFlow.collect { isEmpty ->
                    showLoading(isEmpty)
                }
            }

            launch {
                mViewModel.errorFlow.collect { exception ->
                    showErrorUi(exception)
                }
            }

            mViewModel.memberListFlow.collect { result ->
                hideLoading()
                // Only an empty page 1 shows the empty view. An empty later page still goes to
                // showUserList, which just moves `page` forward.
                if (result.page == 1 && result.list.isEmpty()) {
                    showEmptyUi()
                } else {
                    showUserList(result.page, result.list)
                }
            }
        }

        // Runs after the collectors are set up, and tells the view model which mode it serves.
        mViewModel.init(isSameCity)
    }

    private fun sayHiHello(view: View?, targetMember: V2Member?, position: Int) {
        // The dot page is "recom" in recommend mode and "tc" in same-city mode. The recommend id
        // is attached in both.
        val model = if (!isSameCity) {
            DotApiModel().page("recom").recom_id(targetMember?.recomId)
        } else {
            DotApiModel().page("tc").recom_id(targetMember?.recomId)
        }

        DotReporter.getInstance().report("/relations/sayhello", model)

        // The callback always has isHi set to true here. A success is therefore broadcast as
        // EventMomentSayHelloApi and not written straight into `list`.
        MessageConverter.sayHello(context,
            targetMember?.id, "10", targetMember?.recomId,
            targetMember?.recommended_match_message, SayHelloCallback(view, targetMember, requireContext(), position, true))

        // Counts every say-hello tap in preferences, whatever the result. The listener is told at
        // once, without waiting for the server reply.
        var sayHiHelloCounts = PreferenceUtils.getInt(context, "clicked_home_like_counts", 0)
        PreferenceUtils.putInt(context, "clicked_home_like_counts", ++sayHiHelloCounts)
        listener?.onSayHello()
    }

    private fun showEmptyUi() {
        showEmptyDataView(true, "")
    }

    private fun showErrorUi(exception: String) {
        // The empty view with the message shows only when nothing is listed yet. Messages starting
        // with "网警" appear in that view but are not also toasted.
        showEmptyDataView(list.isEmpty(), exception)
        if (!exception.startsWith("网警")) {
            ToastUtil.show(exception)
        }
    }

    private fun showLoading(isEmpty: Boolean) {
        // The flag says whether a spinner is wanted. False leaves the current spinner state
        // unchanged.
        if (isEmpty) {
            _binding?.loading?.show()
        }
    }

    private fun showResultTips(tips: String?) {
        // A new tip that arrives while the fade is running is dropped, not queued.
        if (tipsAnimator?.isRunning == true) return

        _binding?.tvTips?.visibility = View.VISIBLE
        _binding?.tvTips?.text = tips

        // The animator is built once and reused. It waits 1300 ms, fades alpha from 1 to 0, then
        // hides the view and sets alpha back to 1 so the next tip shows fully.
        if (tipsAnimator == null) {
            tipsAnimator = ObjectAnimator.ofFloat(_binding?.tvTips, "alpha", 1f, 0f)
            tipsAnimator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    _binding?.tvTips?.visibility = View.GONE
                    _binding?.tvTips?.alpha = 1f
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            tipsAnimator?.startDelay = 1300
        }
        tipsAnimator?.start()
    }

    private fun showUserList(listPage: Int, memberList: List<RecommendUserBean>) {
        showEmptyDataView(false, "")

        if (listPage == 1) {
            // A new first page also clears the live-exposure records, so live members in the new
            // list are recorded fresh.
            list.clear()
            LiveExposureManager.clear()
        }

        Logger.d(TAG, "showUserList :: page = $page, memberList = ${memberList.firstOrNull()?.nickname}")

        adapter?.let {
            // The adapter's mode, scope, tag and province are set again on every page, so changes
            // made through setIsAll or setNowProvince apply from the next load.
            it.setSameCity(isSameCity)
            it.setIsAll(isAll)
            it.setPageTag(TAG)
            it.setNowProvince(nowProvince)
        }
        list.addAll(memberList)

        if (listPage == 1) {
            // Banner avatars come only from page 1, so later pages never replace them.
            updateTopBannerAvatars(memberList)
        }

        /*
         * 记录在播用户
         */
        val liveMemberIds = ArrayList<String>()
        // Live members on this page are recorded with the current time. Members with a null id or
        // no live status are skipped.
        memberList.forEach {
            if (it.id != null && it.live_status?.is_live == true) {
                it.id?.let { id -> liveMemberIds.add(id) }
            }
        }

        val liveIdStatuses = mutableMapOf<String, Long>()

        liveMemberIds.forEach { liveId ->
            liveIdStatuses[liveId] = System.currentTimeMillis()
        }
        LiveExposureManager.record(liveIdStatuses)

        if (listPage == 1) {
            // The say-hi experiment is checked again on each first page, so changes to the config
            // or member apply on refresh.
            adapter?.setSayHiExp(checkIsInSayHiExp())
            adapter?.notifyDataSetChanged()
            _binding?.recyclerView?.scrollToPosition(0)

            notifyPermissionViewWithOnResume()

            // Posted so it runs after layout, when the manager can report visible positions.
            // Visible cards marked as auto-loaded are flagged as auto-exposed.
            _binding?.recyclerView?.post {
                LiveExposureManager.getVisiblePositions(manager).forEach { position ->
                    list.getOrNull(position)?.run {
                        // 可见且自动加载的卡片标记为已曝光
                        if (user_card_is_auto_load == true) {
                            list.getOrNull(position)?.user_card_is_auto_expose = true
                        }
                    }
                }
            }
        } else {
            // Later pages notify an insert only when the adapter already has items.
            if ((adapter?.itemCount ?: 0) > 0 && memberList.isNotEmpty()) adapter?.notifyItemRangeInserted(list.size - memberList.size, memberList.size)
        }

        // 第一页数据的提示文案
        if (memberList.isNotEmpty() && listPage == 1) {
            // The tip is taken only from the first member of page 1.
            val tips = memberList[0].tips
            if (!TextUtils.isEmpty(tips.orEmpty())) {
                showResultTips(tips)
            }
        }

        allowanceCardInfo()
        birthdayDataPop()

        // For example, a loaded page 3 sets the next preload to page 4.
        page = listPage + 1
    }

    /**
     * 首页Banner展示头像
     */
    private fun updateTopBannerAvatars(memberList: List<RecommendUserBean>) {
        // Members with a null or blank avatar URL are left out, so the banner may hold fewer
        // entries than the page.
        val topAvatars = memberList.map {
            if (!it.getAvatar_url().isNullOrBlank()) {
                it.getAvatar_url()?.let { avatarUrl ->
                    VestTopAvatarItem(memberId = it.id, avatarUrl = avatarUrl)
                }
            } else null
        }.filterNotNull()
        listener?.onTopAvatarsUpdate(topAvatars)
    }

    fun firstLoadData() {
        Logger.i(TAG, "firstLoadData :: isSameCity = $isSameCity, list size = ${list.size}")

        // 第一次进入 - 首页同城自动触发一次 api 请求
        if (isSameCity && list.isEmpty()) getHomeMemberList(1, true)
    }

    override fun getDataWithRefresh() {
        // Member info is refreshed only if MemberInfoHelper has not loaded it yet.
        getHomeMemberList(1, false)

        if (MemberInfoHelper.isLoaded()) return
        MemberInfoHelper.refresh(AppDelegate.getAppContext())
    }

    override fun getScreenUrl(): String {
        // Same suffix rule as TAG, but built on the canonical class name.
        return "${HomeFragment::class.java.canonicalName}${if (isSameCity) "-SameCity" else ""}"
    }

    override fun getTrackProperties(): JSONObject? {
        return null
    }

    /**
     * 刷新附近权限提醒
     */
    fun notifyPermissionViewWithOnResume() {
        // cp 页面不展示
        if (getRecommendType() == 2) return

        _binding?.locationPermissionTip?.showViewWithCheck(list.isNotEmpty())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 从详情页返回时同步会话 id
        if (requestCode == REQUEST_CODE_MEMBER_DETAIL && resultCode == Activity.RESULT_OK) {
            val result = data?.getStringExtra("conversationId")
            Logger.d(TAG, "onActivityResult :: result = $result")
            // "0" and empty ids count as no conversation, the same as in the say-hello handlers.
            // The size check protects against a list that was reloaded meanwhile.
            if (!result.isNullOrEmpty() && "0" != result && selectPosition < list.size) {
                list[selectPosition].conversation_id = result
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onClick(v: View?) {
        /**
         * 跳转到编辑页
         */
        if (v?.id == R.id.edit_info) {
            // Opens the edit screen with the "edit.member.select" action under REQUEST_CODE. This
            // fragment does not handle that result code.
            val intent = Intent(context, BasicInfoActivity::class.java)
            intent.action = "edit.member.select"
            startActivityForResult(intent, REQUEST_CODE)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (ConfigurationUtils.isUiModeChanged(newConfig)) {
            resources
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts until onDestroy, not onDestroyView. Handlers can therefore run
        // without a view, which is why they reach the view only through _binding?.
        EventBusManager.register(this)
        isSameCity = arguments?.getBoolean(ARG_IS_SAME_CITY) ?: false
        mType = arguments?.getInt("fragment_type", -1) ?: -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Logger.d(TAG, "onCreateView ::")
        // The order matters: the adapter must exist before data arrives, and the stored same-city
        // filter must be read before the first page-1 request (auto-load flag set) so the filter
        // is sent with it.
        if (_binding == null) {
            _binding = FragmentHomeBinding.inflate(inflater, container, false)
            initView()
            initSameCitySelectData()
            getHomeMemberList(1, true, true)
            initViewModel()
        }
        _binding?.root?.tag = mType
        return _binding?.root
    }

    override fun onDestroy() {
        Logger.d(TAG, "onDestroy ::")
        EventBusManager.unregister(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.d(TAG, "onDestroyView ::")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventRefreshHome) {
        // Any EventRefreshHome reloads page 1 with the spinner, in both modes.
        refreshData()
    }

    override fun onPause() {
        super.onPause()
        Logger.i(TAG, "onPause ::")
    }

    override fun onResume() {
        super.onResume()
        Logger.d(TAG, "onResume ::")

        notifyPermissionViewWithOnResume()

        // An empty list clears stale live-exposure records left from before.
        if (list.isEmpty()) LiveExposureManager.clear()

        mLiveStatusViewModel.refreshLiveStatus()

        // The blacklist tip shows only when the area config matches and location is enabled. The
        // result goes to both the adapter and the view model.
        val isBlacklistAreaUseConfig = ContextUtils.isMatchConfig(context, NewRecommendAdapter.getBlacklistAreaConfig())
        val mineBlacklistTipsShow = isBlacklistAreaUseConfig && PermissionDialogHelper.getInstance().isLocationProviderEnabled(context)
        adapter?.setBlacklistTipsShow(mineBlacklistTipsShow)
        mViewModel.setBlacklistTipsShow(mineBlacklistTipsShow)
    }

    /**
     * 同城筛选条件变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectLocationChanged(event: EventSelectLocationChanged) {
        // 仅更新筛选条件时不刷新列表
        if (event.isUpdateFilterOnly) {
            // Only filter-only updates are ignored here. Everything else reloads the list.
            Logger.w(TAG, "onSelectLocationChanged :: update filter only, ingored")
            return
        }

        Logger.w(TAG, "onSelectLocationChanged ::")
        // The fresh values are read from the same preference keys as initSameCitySelectData. Only
        // the same-city instance applies them and then reloads page 1.
        val selectCityName = PreferenceUtils.getString(context, "local_key_city_name") ?: ""
        val selectLocationId = PreferenceUtils.getString(context, "local_key_location_id") ?: ""
        val selectAgeStart = PreferenceUtils.getString(context, "local_key_age_start") ?: "0"
        val selectAgeEnd = PreferenceUtils.getString(context, "local_key_age_end") ?: "0"
        if (isSameCity) {
            setSameCitySelectData(
                locationId = selectLocationId,
                cityName = selectCityName,
                ageStart = Integer.parseInt(selectAgeStart),
                ageEnd = Integer.parseInt(selectAgeEnd)
            )
            refreshData()
        }
    }

    override fun onStart() {
        super.onStart()
        Logger.i(TAG, "onStart ::")
    }

    override fun onStop() {
        super.onStop()
        Logger.i(TAG, "onStop ::")

        // Exposure records are cleared whenever the page stops, so live members are recorded fresh
        // on return.
        LiveExposureManager.clear()
        if (isSameCity == true) {
            /**
             * 标记同城页已 onStop
             */
            arguments?.putBoolean("onStop", true)
        }
    }

    /**
     * 动态搭话事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveEventMomentSayHello(event: EventMomentSayHello) {
        Logger.i(TAG, "receiveEventMomentSayHello :: conversationId = ${event.conversationId}, isSameCity = $isSameCity")
        // 同城页不处理
        if (isSameCity) return

        // Without a usable conversation id, a stand-alone member is built from the event's avatar
        // and sex and greeted. Otherwise the existing conversation is opened.
        if (StringUtils.isEmpty(event.conversationId) || "0" == event.conversationId) {
            V2Member().run {
                setAvatar_url(event.avatarUrl)
                sex = event.sex
                handleSayHello(targetMember = this, sayHelloEvent = event)
            }
        } else {
            /**
             * 进入会话
             */
            MessageConverter.startConversation(context, event.conversationId)
        }
    }

    /**
     * 动态搭话接口回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveEventMomentSayHelloApi(event: EventMomentSayHelloApi) {
        Logger.i(TAG, "receiveEventMomentSayHelloApi :: memberId = ${event.memberId}, conversationId = ${event.conversationId}, isSameCity = $isSameCity")

        // Nothing is done when the list is empty, the conversation id is empty or "0", or the
        // member id is empty.
        if (list.isEmpty() || StringUtils.isEmpty(event.conversationId) ||
                "0" == event.conversationId ||
                StringUtils.isEmpty(event.memberId)) return

        // 遍历列表，找到特定的 id
        for (position in list.indices) {
            val recommendUserBean = list[position]
            if (recommendUserBean.id == event.memberId) {
                // id 相同，更新会话
                recommendUserBean.apply {
                    conversation_id = event.conversationId!!
                    recommended_match_message = ""
                }
                adapter?.refreshItem(position)
                break
            }
        }
    }

    fun refreshData() {
        // Reloads page 1 with the spinner. Filter values must already be set, since they are read
        // during the request.
        getHomeMemberList(1, true)
    }

    fun setHomeFragmentListener(listener: HomeFragmentListener) {
        this.listener = listener
    }

    fun setIsAll(all: Boolean) {
        this.isAll = all
    }

    fun setNowProvince(province: String) {
        this.nowProvince = province
    }

    fun setSameCitySelectData(locationId: String, cityName: String, ageStart: Int, ageEnd: Int) {
        // Only stores the filter values. Callers must call refreshData for them to take effect.
        this.locationId = locationId
        this.cityName = cityName
        this.ageStart = ageStart
        this.ageEnd = ageEnd
    }

    fun setSensorsViewIds(fragmentIsVisibleToUser: Boolean) {
        // The adapter is always told the visibility. A false value ends here without any
        // reporting.
        adapter?.setVisibleToUser(fragmentIsVisibleToUser)
        if (!fragmentIsVisibleToUser) return

        val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = manager.findLastVisibleItemPosition()
        // Negative positions mean nothing is laid out yet, so nothing is reported.
        if (firstVisibleItemPosition < 0 || lastVisibleItemPosition < 0) return

        // Reports only newly visible ids. If a, b and c were visible last time and b, c and d are
        // now, only d is reported, and the stored set becomes b, c and d.
        for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
            if (i < list.size && !lastSensorsIds.contains(list[i].id)) {
                adapter?.trackItemEvent(list[i], "曝光", i)
            }
        }
        lastSensorsIds.clear()

        for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
            if (i < list.size) list[i].id?.let { lastSensorsIds.add(it) }
        }
    }

    /**
     * The host receives each say-hello tap and the page-1 banner avatars.
     */
    interface HomeFragmentListener {
        fun onSayHello()
        fun onTopAvatarsUpdate(list: List<VestTopAvatarItem>)
    }

    /**
     * 打招呼 / 关注接口回调
     */
    inner class SayHelloCallback(
        val view: View?,
        val targetMember: V2Member?,
        context: Context,
        val position: Int,
        val isHi: Boolean,
    ) : MessageConverter.Callback(context) {

        /**
         * Set on every response and failure to the page title, and used in the tracking event.
         */
        var sameCityTitle: String? = null

        override fun onFailure(call: Call<ConversationId>?, t: Throwable?) {
            super.onFailure(call, t)
            // Enables the view again and refreshes the card, so the user can retry after a failed
            // request.
            view?.isClickable = true

            adapter?.refreshItem(position)
            sameCityTitle = if (isSameCity) "首页同城" else "首页推荐"
        }

        override fun onResponse(call: Call<ConversationId>?, response: Response<ConversationId>?) {
            // Activity是不是存活的
            if (!ContextUtils.isAlive(context)) return

            var isUpdateLocalCache = true
            // A successful response gives the id from the body. Any other response lets
            // VipErrorHandler handle the error and may still give a conversation id from its
            // payload.
            val conversationId: String? =
                    if (response != null && response.isSuccessful) response.body()?.id
                    else VipErrorHandler.handleError(context, response, isHi)?.msg_info?.conversation?.id

            if (!StringUtils.isEmpty(conversationId) && conversationId != "0") {
                view?.isClickable = true
                // For say-hello, the id reaches the list through receiveEventMomentSayHelloApi,
                // which refreshes the item itself. The follow branch writes the id directly,
                // within the list bounds.
                if (isHi) {
                    EventBusManager.post(EventMomentSayHelloApi(memberId = targetMember?.id, conversationId = conversationId))
                } else {
                    if (list.size > 0 && list.size > position) {
                        list[position].conversation_id = conversationId!!
                    }
                    isUpdateLocalCache = false
                }
            } else {
                // Without a valid id, the card is refreshed at the end to restore its look.
                isUpdateLocalCache = false
            }

            sameCityTitle = if (isSameCity) "首页同城" else "首页推荐"

            // The click is tracked as a success only when the HTTP response was successful, even
            // if an id was recovered from the error payload.
            SensorsTracker.track("mutual_click_template", SensorsModel.build()
                .mutual_click_type("like")
                .mutual_object_type("member")
                .mutual_object_ID(targetMember?.id)
                .element_content(if (isHi) "打招呼" else "关注")
                .mutual_click_refer_page(SensorsTracker.getReferPage())
                .member_attachment_id("")
                .mutual_click_is_success(response?.isSuccessful ?: false)
                .mutual_object_status(targetMember?.onlineState)
                .recom_id(targetMember?.recomId)
                .recommend_user_card_distance(targetMember?.current_location?.distance)
                .title(sameCityTitle))

            // A refresh is skipped only on the say-hello success path, where the event handler has
            // already refreshed the matching item.
            if (!isUpdateLocalCache) adapter?.refreshItem(position)
        }
    }
}
