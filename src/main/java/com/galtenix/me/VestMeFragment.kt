/*
 * Builds the "me" tab screen for many app flavors: it picks a flavor-specific layout, wires each
 * row (profile header, VIP, roses, wallet, settings, configurable menus) to its click target, and
 * fills the rows from member data held by a MinePresenter. onCreateView inflates the layout once,
 * builds the presenter and the TopLayout and LineItems renderers, and paints from the cached
 * account so the screen is not blank. onResume then asks the presenter for fresh data, and the
 * presenter answers through the MeNotifyListener notify* callbacks, which re-run both renderers or
 * update single rows. EventBus events and message subscriptions also trigger reloads. Because
 * layouts mix three row view classes, the *Compat helpers dispatch each row operation by runtime
 * type and ignore any other view.
 */
package com.galtenix.me

import app.abtest.AbTestManager
import app.account.AccountInfoManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import common.callback.Subscriber
import com.obrovan.apm.core.tools.monitor.jobs.function.RecordCost
import com.obrovan.core.common.utils.AppInfoUtil
import channel.ChannelUtil
import com.obrovan.core.uikit.view.memberid.BossMemberIdView
import com.obrovan.data.message.db.table.MessageEntity
import com.galtenix.me.drawer.VestMeImgItemsFragment
import com.galtenix.me.view.VestFragMeLineItem
import com.galtenix.me.view.VestFragMeLineItem2
import com.galtenix.me.view.VestFriendsCountView
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.event.EventBusManager
import com.daltavia.event.EventRefreshMemberInfo
import com.daltavia.feature.member.tvplay.ui.tvplay.TvPlayViewModel
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.base.view.CustomPromptBubbleView
import com.daltavia.ui.gift.widget.GiftPageSource
import com.daltavia.ui.gift.widget.GiftScene
import com.daltavia.ui.home.PageViewHelper
import com.daltavia.ui.live.brand.QuadeLioH5Bean
import com.daltavia.ui.live.brand.MemberBrandExceedTimeFragment
import com.daltavia.ui.me.AuthCenterActivity
import com.daltavia.ui.me.BaseTabMeFragment
import com.daltavia.ui.me.BasicInfoActivity
import com.daltavia.ui.me.InvisibleUserListActivity
import com.daltavia.ui.me.SettingActivity
import com.daltavia.ui.me.bean.AuditAvatarResult
import com.daltavia.ui.me.bean.CharmDetailBean
import com.daltavia.ui.me.bean.DailyTaskBean
import com.daltavia.ui.me.bean.MemberAchieveResponse
import com.daltavia.ui.me.bean.PrettyNum
import com.daltavia.model.config.ModuleConfiguration.ProfileInfoTips
import com.daltavia.ui.me.bean.TabMeMenu
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.me.events.EventAudit
import com.daltavia.ui.me.events.EventHideMeRedDot
import com.daltavia.ui.me.events.EventWreathOpen
import com.daltavia.ui.me.view.FriendsCountView
import com.daltavia.ui.me.view.HeadImageView
import com.daltavia.ui.me.view.LoversView
import com.daltavia.ui.me.widget.FragMeLineItem
import com.daltavia.ui.message.util.CompleteInfo
import com.daltavia.ui.message.view.MaskGuideView
import com.daltavia.ui.pay.ProductRosesActivity
import com.daltavia.ui.wallet.MyWalletActivity
import com.daltavia.ui.webview.container.DetailWebViewActivity
import com.daltavia.utils.ConfigPrefUtil
import com.daltavia.utils.ConfigUtils
import com.daltavia.utils.LogUtil
import com.daltavia.utils.MenuVisibilityUtil
import com.daltavia.utils.PrefUtil
import com.daltavia.utils.StatusBarUtils
import com.daltavia.utils.VestFlavor
import com.daltavia.view.ActivityDragView
import com.daltavia.view.common.BannerPagerView
import completeinfo.CompleteInfoManager
import dagger.hilt.android.AndroidEntryPoint
import deeplink.DeepLinkHandler
import dialogstate.DialogHelper
import dimen.DpConverter
import experiment.ExperimentHelper
import webview2.H5Urls
import image.ImageLoader
import app.visibility.InvisibleHelper
import app.network2.DataCallback
import app.route.JumpUtils
import kotlinx.coroutines.launch
import logging.LogProvider
import me.daltavia.R
import me.status.MeActionListener
import me.status.MeNotifyListener
import medal.MedalManager
import memenu.TabMenuRepository
import app.mine.presenter.MinePresenter
import app.chat.MessageInterceptorManager
import moment.MomentCreatedEvent
import money.MoneyFormatter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pagewatch.PageWatcher
import prettynum.PrettyNumberInfo
import strategy.IntentStrategy
import router.Router
import router.withParam
import live.gift.scene.SceneGiftHelper
import zj.ActionLogger
import zj.SensorsReferTracker
import zj.SensorsTracker
import share.ShareTracker
import storage.StorageManager
import util.StringUtil
import textutil.TextUtil
import toast.ToastUtil
import util.ContextUtils
import uiutil.DensityUtil
import java.net.URLEncoder

/**
 * Hilt entry point that receives presenter callbacks as a MeNotifyListener and incoming chat
 * messages as a Subscriber of MessageEntity, registered in initObserver and removed in onDestroy.
 */
@AndroidEntryPoint
open class VestMeFragment : Hilt_VestMeFragment(), MeNotifyListener, Subscriber<MessageEntity> {

    /**
     * Log tag, also passed to PageViewHelper.register as the page key in initView.
     */
    private val TAG: String = VestMeFragment::class.java.simpleName
    /**
     * Created in initView, so it is null until the first onCreateView; every use goes through ?.
     * and does nothing before then. Its data holder is the shared source of member, banner and
     * examine-status data for all renderers.
     */
    internal var manager: MinePresenter? = null
    /**
     * Fragment-scoped view model obtained lazily through viewModels; it is first touched from
     * initListener's click handler and coroutine.
     */
    internal val tvPlayViewModule by viewModels<TvPlayViewModel>()
    private var hasShowCupidRed = false
    /**
     * True only between onResume and onPause. It gates the avatar-refusal dialog and the
     * message-driven examine-status check, so neither fires while the tab is in the background.
     */
    private var isResume = false
    /**
     * LineItems renderer; its init block binds click targets as soon as it is built in initView.
     */
    private var lineItems: MeActionListener? = null
    /**
     * Menu list last rendered by loadMenu. onResume compares it with the repository's current list
     * and rebuilds the menu only when they differ.
     */
    private var menuCache: List<TabMeMenu>? = null
    /**
     * False until the first onResume finishes. The first resume loads member data and banners at
     * once; later resumes schedule the member reload 2 seconds later instead.
     */
    private var mHasInited = false
    /**
     * Set through setOnclickWreathLister and called when the head image's wreath area is clicked,
     * passing the member's wreath switch.
     */
    var onclickWreath: BaseTabMeFragment.OnClickWreathListener? = null
    /**
     * Start timestamp for setUpFirstBuyRoseFlag; the elapsed milliseconds are only written to the
     * log.
     */
    private var startTime: Long = 0
    private var topLayout: MeActionListener? = null
    /**
     * Read once in initView; a null value turns most config-driven rows off through the ?. chains
     * and false defaults used below.
     */
    var v3Configuration: V3Configuration? = null
    /**
     * Main-thread handler used by onResume to post the delayed member reload.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Root of the inflated layout, kept for the whole fragment lifetime. Every view getter runs
     * findViewById on it, so while it is null every lookup chain yields null and the calls are
     * skipped.
     */
    internal var mBinding: View? = null
    /**
     * Becomes true once notifyViewWithDataChanged sees no pending avatar audit. loadMemberInfo is
     * passed its negation, so reloads ask for the auth check only until then.
     */
    internal var mCheckedAuth: Boolean = false
    /**
     * Cupid application limit from config, falling back to "36000" when the configuration or the
     * field is missing.
     */
    private var limitTime: String = "0"

    /**
     * Inflates and initialises only when no root exists yet, so a recreated view reuses the same
     * tree and skips the other setup. The order matters: initView creates the presenter and both
     * renderers before initViewByCache calls them. initWreathDue adds its child fragment for every
     * view, since onDestroyView removes it.
     */
    @RecordCost
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (this.mBinding == null) {
            this.mBinding = inflater.inflate(resolveMeLayoutId(), container, false)
            initView()
            initViewByCache()
        }
        initWreathDue()

        return this.mBinding
    }

    /**
     * Registration lasts for the fragment's lifetime, not its view's, which is why the matching
     * unregister sits in onDestroy. Router.inject fills routed fields before any view is built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        LogUtil.d(TAG, "onCreate ::")
        EventBusManager.register(this)
        Router.inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        LogUtil.d(TAG, "onDestroy ::")
        EventBusManager.unregister(this)
        // Removes the "message" subscription made by initObserver, so onSubscribe stops getting
        // messages after this fragment is destroyed.
        MessageInterceptorManager.unsubscribe("message", this)
    }

    /**
     * Looks up the child fragment added by initWreathDue through its tag and, when it is found,
     * removes it through the child fragment manager.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        LogProvider.getLogger().i(TAG, "onDestroyView")

        val fragment = childFragmentManager.findFragmentByTag("MemberBrandExceedTimeFragment")
        if (fragment != null) {
            LogProvider.getLogger().i(TAG, "onDestroyView :: remove MemberBrandExceedTimeFragment")
            childFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }

    override fun onPause() {
        super.onPause()

        this.isResume = false

        LogUtil.d(TAG, "onPause ::")

        // Banner autoplay is stopped here and restarted in onResume when there is more than one
        // banner.
        mBinding?.let { getBannerPagerView(it) }?.stopPlay()
        handler.removeCallbacksAndMessages(null)

        // Sends the page-view record for the "我的" page, which onResume opened with
        // recordPageStart.
        SensorsTracker.trackPageView(SensorsTracker.buildPageView("我的"))
    }

    override fun setRefreshView() {
        // Plain reload that never asks for the auth check, unlike the event-driven reloads below.
        this.manager?.fetchMyInfos(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveCreatedMomentMsg(event: MomentCreatedEvent?) {
        LogUtil.d(TAG, "receiveCreatedMomentMsg ::\nevent = $event")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshSelfInfo(refreshMemberInfoEvent: EventRefreshMemberInfo) {
        // Passes true while mCheckedAuth is still false, so refreshes asked for by other screens
        // keep requesting the auth check until an audit-free result has been seen.
        this.manager?.fetchMyInfos(!this.mCheckedAuth)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(vipEvent: EventHideMeRedDot?) {
        LogUtil.d(TAG, "onMessageEvent ::\nvipEvent = $vipEvent")
        // Acts only when the event asks to hide, and only when the current flavor layout has a VIP
        // row at all; setVipView then repaints the nickname colour and VIP badge.
        if (vipEvent != null && vipEvent.isHide) {
            if (mBinding?.let { getVipItem(it) } != null) {
                setVipView()
            }
        }
    }

    /**
     * 佩戴花环的状态改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageWreathEvent(vipEvent: EventWreathOpen?) {
        LogUtil.d(TAG, "onMessageEvent ::\nvipEvent = $vipEvent")
        // A hide flag of true shows the wreath and reloads member data, while false or a null
        // event hides it. The wreath itself is reached through the head image view.
        if (vipEvent != null && vipEvent.isHide) {
            mBinding?.let { getHeadImg(it) }?.getMWreath()?.setWreathVisible(View.VISIBLE)
            manager?.fetchMyInfos(false)
        } else {
            mBinding?.let { getHeadImg(it) }?.getMWreath()?.setWreathVisible(View.GONE)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveAvatarStatusChange(event: EventAudit) {
        LogUtil.i(TAG, "onReceiveAvatarStatusChange :: event = $event")

        // The refusal dialog is shown only when no other dialog is up and AuditAvatarResult
        // decides, from the audit and whether this tab is resumed, that it should appear.
        val hasShowdialog = DialogHelper.hasShowingDialog(context)

        if (hasShowdialog.not() && AuditAvatarResult.isShowRefuseDialog(event.audit, isResume)) {
            AuditAvatarResult.showAvatarRefuseDialog(context, event.audit)
        }
    }

    override fun onResume() {
        super.onResume()
        this.isResume = true
        LogUtil.d(TAG, "onResume :: mHasInited = $mHasInited")
        // The medal callback may come after the fragment has left, so the context is checked again
        // before the dialog is shown. The medal image view, when present, is handed to the dialog.
        MedalManager.checkMedal(context, currentMember.id) { show, medal ->
            if (show && ContextUtils.isValid(context)) {
                MedalManager.showMedalDialog(
                    context,
                    medal,
                    mBinding?.let { getIvMedal(it) },
                    currentMember?.sex,
                    currentMember?.current_location?.province
                )
            }
        }

        // Later resumes refresh member data 2000 ms after resuming and restart banner autoplay
        // only when more than one banner is loaded. For example, one banner gives size 1 and stays
        // still.
        if (mHasInited) {
            handler.postDelayed({
                manager?.fetchMyInfos(!mCheckedAuth)
            }, 2000)

            val size = manager?.getDataSource()?.bannerData?.size ?: 0
            if (size > 1) {
                mBinding?.let { getBannerPagerView(it) }?.setAutoPlay()
            }

            // The handle-market flavor hides the friends-count block. The others show it and
            // initialise whichever of the two view classes the layout holds, using the same flavor
            // list as friendsCountViewByVest.
            if (VestFlavor.isHandleMarket()) {
                mBinding?.let { friendsCountViewByVest(it) }?.visibility = View.GONE
            } else {
                mBinding?.let { friendsCountViewByVest(it) }?.visibility = View.VISIBLE

                if (VestFlavor.isVestAlpha() || VestFlavor.isVestDelta() || VestFlavor.isVestEpsilon() ||
                    VestFlavor.isVestZeta() || VestFlavor.isVestBeta() || VestFlavor.isVestGamma()) {
                    mBinding?.let { getFriendsCountViewVest(it) }?.initData()
                } else {
                    mBinding?.let { getFriendsCountViewDefault(it) }?.initData()
                }
            }
        } else {
            // First resume only: loads member info and banners at once and prefetches the
            // quick-moment route.
            this.manager?.fetchMyInfos(!this.mCheckedAuth)
            this.manager?.loadBannerData()
            Router.prefetch("/moment/fastmoment")
        }

        // The score request is made only for female members; its result comes back through
        // notifyMyScore.
        if (this.currentMember.isFemale) {
            this.manager?.fetchMyScore()
        }

        // Set after the branch above, so the immediate-load path runs exactly once per fragment
        // instance.
        this.mHasInited = true
        // Records this tab as the current page and "other" as the refer page for the later
        // tracking calls.
        ActionLogger.enterPage(ActionLogger.ActionPage.TAB_ME)
        SensorsReferTracker.setCurrentPage(SensorsReferTracker.ReferPage.TAB_ME.pageName())
        SensorsReferTracker.setReferPage(SensorsReferTracker.ReferPage.OTHER.pageName())
        SensorsTracker.recordPageStart("我的")
        SensorsTracker.setCurrentPage("我的")
        setUpFirstBuyRoseFlag()

        manager?.requestCharmLevel()
        manager?.requestDailyTask()

        // The achievement request is made only when the config's entrance flag is true; a missing
        // config counts as false.
        val enableAchieve = v3Configuration?.achievementConfig?.meEntranceShow ?: false
        if (enableAchieve) {
            manager?.requestMemberAchieve()
        } else {
            refreshVipViewStatus()
        }
        // Removal-payment state is fetched only for members with a sweetheart; the result reaches
        // the lovers view through notifyRemoveCPPay.
        if (manager?.getDataSource()?.member?.hasSweetheart() == true) {
            manager?.requestMineExtra()
        }

        // The complete-info check runs on every resume, and its result decides whether the
        // floating guide icon is shown or hidden.
        CompleteInfoManager.checkCompleteInfo(requireActivity()) { initValentineIcon(it) }

        // List != compares contents, so a new list with equal entries does not rebuild the menu;
        // null against null also counts as equal.
        if (menuCache != TabMenuRepository.getMenuConfig()?.list) {
            menuCache = TabMenuRepository.getMenuConfig()?.list
            loadMenu()
        }

        PageWatcher.onFragmentResume(this)
    }

    /**
     * With a showable info, the draggable icon shows the configured image and snaps to the edges.
     * A click opens the jump URL in a translucent web view, stores the completing flag and reveals
     * the close button. Closing hides the icon only after closeCompleteGuide calls back, and an
     * exposure event is tracked each time the icon is set up.
     */
    private fun initValentineIcon(info: CompleteInfo?) {
        if (info != null && info.show()) {
            mBinding?.let { getValentineButton(it) }?.let { icon ->
                icon.showView(requireActivity(), info.icon_url)
                icon.setAdsorption(true)
                icon.setOnClickListener {
                    Router.navigate(
                        "/webview",
                        "page_url" to info.jump_url,
                        "is_translucent" to true,
                        "webpage_title_type" to -1
                    )
                    StorageManager.getUserStore().putBoolean("profile_is_completing", true)
                    icon.closesView.visibility = View.VISIBLE

                    SensorsTracker.track(
                        "floating_window_operation", SensorsModel.build().floating_window_operation_type("点击")
                            .floating_window_type("完善资料引导")
                            .title(SensorsTracker.getCurrentPage()))
                }
                icon.setOnClickCloseListener {
                    CompleteInfoManager.closeCompleteGuide(requireActivity()) {
                        icon.visibility = View.GONE
                    }
                }

                SensorsTracker.track(
                    "floating_window_operation", SensorsModel.build().floating_window_operation_type("曝光")
                        .floating_window_type("完善资料引导")
                        .title(SensorsTracker.getCurrentPage()))
            }
        } else {
            // A null or non-showable result hides the icon, so a finished guide disappears on the
            // next resume.
            mBinding?.let { getValentineButton(it) }?.visibility = View.GONE
        }
    }

    /**
     * Runs once per inflate. The status-bar padding is applied first, and the presenter and
     * configuration are created before the renderers, because LineItems' init block already reads
     * both.
     */
    private fun initView() {
        fitScrollViewToStatusBar()
        PageViewHelper.register(mBinding, TAG)

        this.manager = MinePresenter(requireContext(), this)
        this.v3Configuration = ConfigUtils.getV3Configuration()
        this.lineItems = LineItems()
        this.topLayout = TopLayout()

        // Default used when the configuration or the field is absent.
        this.limitTime = this.v3Configuration?.apply_cupid_limit_time ?: "36000"

        // Beta and Theta layouts get a transparent friends-count background, each through the view
        // class that flavor's layout uses.
        if (VestFlavor.isVestBeta()) {
            mBinding?.let { getFriendsCountViewVest(it) }?.setBackgroundColor(Color.parseColor("#00000000"))
        } else if (VestFlavor.isVestTheta()) {
            mBinding?.let { getFriendsCountViewDefault(it) }?.setNormalBackgroundColor(Color.parseColor("#00000000"))
        }

        this.initImgItems()

        // Must follow the creation of LineItems, since the intent-key replay reads click intents
        // that its init block stores on the rows.
        initIntentKey()
        initListener()
        initObserver()

        // Only the Delta and Iota flavors resize row icons.
        if (VestFlavor.isVestDelta() || VestFlavor.isVestIota()) {
            setItemIconSizes()
        }

        // Seeds the menu cache so the first onResume sees no change and does not rebuild the menu
        // again.
        menuCache = TabMenuRepository.getMenuConfig()?.list
        loadMenu()
    }

    /**
     * The TV play entry shows only when enabled in config and the current channel is not excluded.
     * Only the current channel is lowercased before the match: with exclusions ["a"] and channel
     * "A", "a" matches and the entry is hidden.
     */
    private fun initListener() {
        val tvPlayConfig =
            v3Configuration?.tv_play_config
        val channelList =
            v3Configuration?.tv_play_config?.exclude_channels
        val excludeChannel =
            channelList?.firstOrNull { channel ->
                val currentChannel = ChannelUtil.getChannel(requireContext()).lowercase()
                currentChannel == channel
            }
        if (tvPlayConfig?.enable == true) {
            if (TextUtil.isEmpty(excludeChannel)) {
                mBinding?.let { getTvPlayLayout(it) }?.visibility = View.VISIBLE
            } else {
                mBinding?.let { getTvPlayLayout(it) }?.visibility = View.GONE
            }
        } else {
            mBinding?.let { getTvPlayLayout(it) }?.visibility = View.GONE
        }
        mBinding?.let { getTvPlayLayout(it) }?.setOnClickListener {
            tvPlayViewModule.onTvPlayClick()
            ShareTracker.trackShareClick("伊对短剧", dialogFrom = "我的")
        }
        // The qualifications row opens the qualifications H5 page through the web view route.
        mBinding?.let { getQualificationsItem(it) }?.setOnClickListener {
            Router.build("/webview").withParam("page_url", H5Urls.getQualificationsUrl()).navigate()
        }

        // Starts the TV play observation inside lifecycleScope, so the coroutine is cancelled when
        // the fragment's lifecycle ends.
        lifecycleScope.launch {
            launch {
                runVestMeTvPlayCollectJob(this@VestMeFragment)
            }
        }
    }

    private fun initObserver() {
        MessageInterceptorManager.subscribe("message", this)
    }

    /**
     * Paints the screen from the cached account before any network reply arrives. A missing cache
     * or an empty id leaves the data holder untouched and the rows empty until
     * notifyViewWithDataChanged.
     */
    private fun initViewByCache() {
        val member = AccountInfoManager.getCurrentMember(V2Member::class.java)
        if (member != null && !TextUtil.isEmpty(member.id)) {
            this.manager?.getDataSource()?.member = member
            topLayout?.execute()
            lineItems?.execute()
        }
    }

    /**
     * Adds a headless MemberBrandExceedTimeFragment with mode 2 under the tag that onDestroyView
     * searches for.
     */
    private fun initWreathDue() {
        val fragment = MemberBrandExceedTimeFragment()
        val bundle = Bundle()
        bundle.putInt("mode", 2)
        fragment.arguments = bundle
        childFragmentManager.beginTransaction().add(fragment, "MemberBrandExceedTimeFragment").commitAllowingStateLoss()
    }

    /**
     * Handles a push deep link found in the host activity's intent under "intent_key_push". Most
     * keys replay a row click by starting the intent that LineItems stored on that row, or by
     * clicking a row that has only a click listener. Unknown keys, and the Theta-only keys on
     * other flavors, do nothing.
     */
    private fun initIntentKey() {
        val intentKey = activity?.intent?.getStringExtra("intent_key_push")

        LogUtil.d(TAG, "initIntentKey :: intentKey = $intentKey")

        if (intentKey != null) {
            when (intentKey) {
                "mine_uploadavatar" -> {
                    // Starts the head image's pick-and-upload flow with argument 0.
                    mBinding?.let { getHeadImg(it) }?.selectImageWithUpload(0)
                }

                "mine_info" -> {
                    // Rows that are plain views have no stored intent, so getClickIntentCompat
                    // returns null and the key is ignored.
                    val intentClick = getClickIntentCompat(mBinding?.let { getBasicItem(it) })
                    if (intentClick != null) {
                        context?.startActivity(intentClick)
                    }
                }

                "mine_auth" -> {
                    // Only Theta opens the auth center here, passing whatever member the data
                    // holder has at this point.
                    if (VestFlavor.isVestTheta()) {
                        val member = manager?.getDataSource()?.member
                        val intent = Intent(context, AuthCenterActivity::class.java)
                        intent.putExtra("member", member)
                        context?.startActivity(intent)
                    }
                }

                "mine_complaint" -> {
                    if (VestFlavor.isVestTheta()) {
                        JumpUtils.openDetailWebView(context, H5Urls.getHelpFeedbackUrl(), 0)
                    }
                }

                "mine_wallet" -> {
                    val intentClick = getClickIntentCompat(mBinding?.let { getMoneyItem(it) })
                    if (intentClick != null) {
                        context?.startActivity(intentClick)
                    }
                }

                "mine_receive_wallet" -> {
                    mBinding?.let { getReceiveWalletItem(it) }?.performClick()
                }

                "mine_setting" -> {
                    val intentClick = getClickIntentCompat(mBinding?.let { getSettingItem(it) })
                    if (intentClick != null) {
                        context?.startActivity(intentClick)
                    }
                }

                "mine_rose" -> {
                    val intentClick = getClickIntentCompat(mBinding?.let { getRoseItem(it) })
                    if (intentClick != null) {
                        context?.startActivity(intentClick)
                    }
                }
            }
        }
    }

    /**
     * Adds the image-items child fragment into imgItemsContainer only when no fragment is found
     * under the tag or the one found is not added, which avoids stacking a second copy.
     */
    private fun initImgItems() {
        val fragment = childFragmentManager.findFragmentByTag("MeImgItemsFragment")
        if (fragment == null || !fragment.isAdded) {
            childFragmentManager.beginTransaction()
                .add(R.id.imgItemsContainer, VestMeImgItemsFragment(), "MeImgItemsFragment")
                .commitAllowingStateLoss()
        }
    }

    /**
     * Layouts use VestFragMeLineItem, VestFragMeLineItem2 or FragMeLineItem rows, which share
     * methods but no common type here, so this and the helpers below dispatch by runtime type.
     * Null and any other view are ignored without error.
     */
    private fun setIsHaveGiftCompat(v: View?, isHave: Boolean) {
        when (v) {
            is VestFragMeLineItem -> v.setIsHaveGift(isHave)
            is VestFragMeLineItem2 -> v.setIsHaveGift(isHave)
            is FragMeLineItem -> v.setIsHaveGift(isHave)
            else -> {}
        }
    }

    private fun setRedPointVisibleCompat(v: View?, visible: Boolean) {
        when (v) {
            is VestFragMeLineItem -> v.setRedPointVisible(visible)
            is VestFragMeLineItem2 -> v.setRedPointVisible(visible)
            is FragMeLineItem -> v.setRedPointVisible(visible)
            else -> {}
        }
    }

    private fun setSensorsTitleCompat(v: View?, title: String) {
        when (v) {
            is VestFragMeLineItem -> v.setSensorsTitle(title)
            is VestFragMeLineItem2 -> v.setSensorsTitle(title)
            is FragMeLineItem -> v.setSensorsTitle(title)
            else -> {}
        }
    }

    private fun setElementContentCompat(v: View?, content: String) {
        when (v) {
            is VestFragMeLineItem -> v.setElementContent(content)
            is VestFragMeLineItem2 -> v.setElementContent(content)
            is FragMeLineItem -> v.setElementContent(content)
            else -> {}
        }
    }

    private fun setItemTitleCompat(v: View?, title: String) {
        when (v) {
            is VestFragMeLineItem -> v.setItemTitle(title)
            is VestFragMeLineItem2 -> v.setItemTitle(title)
            is FragMeLineItem -> v.setItemTitle(title)
            else -> {}
        }
    }

    private fun setItemIconSizeCompat(v: View?, w: Int, h: Int) {
        when (v) {
            is VestFragMeLineItem -> v.setItemIconSize(w, h)
            is VestFragMeLineItem2 -> v.setItemIconSize(w, h)
            is FragMeLineItem -> v.setItemIconSize(w, h)
            else -> {}
        }
    }

    private fun setItemLocationCompat(v: View?, loc: Int) {
        when (v) {
            is VestFragMeLineItem -> v.setItemLocation(loc)
            is VestFragMeLineItem2 -> v.setItemLocation(loc)
            is FragMeLineItem -> v.setItemLocation(loc)
            else -> {}
        }
    }

    private fun setTxtRightCompat(v: View?, text: String) {
        when (v) {
            is VestFragMeLineItem -> v.setTxtRight(text)
            is VestFragMeLineItem2 -> v.setTxtRight(text)
            is FragMeLineItem -> v.setTxtRight(text)
            else -> {}
        }
    }

    private fun setTxtRightColorCompat(v: View?, color: Int) {
        when (v) {
            is VestFragMeLineItem -> v.setTxtRightColor(color)
            is VestFragMeLineItem2 -> v.setTxtRightColor(color)
            is FragMeLineItem -> v.setTxtRightColor(color)
            else -> {}
        }
    }

    /**
     * Row classes keep the intent for their own click handling. Any other non-null view gets a
     * click listener that starts the intent directly, but getClickIntentCompat cannot read it
     * back, so the push-key replay skips such rows.
     */
    private fun setClickIntentCompat(v: View?, intent: Intent?) {
        when (v) {
            is VestFragMeLineItem -> v.clickIntent = intent
            is VestFragMeLineItem2 -> v.clickIntent = intent
            is FragMeLineItem -> v.clickIntent = intent
            else -> {
                if (v != null && intent != null) {
                    v.setOnClickListener {
                        v.context.startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * Wraps the caller's block so it runs with the row's title and module before the row's own
     * click action; plain views never call it.
     */
    private fun setBeforeOnClickedListenerCompat(v: View?, block: (title: String, module: String) -> Unit) {
        when (v) {
            is VestFragMeLineItem -> v.setBeforeOnClickedListener { title, module -> block(title, module) }
            is VestFragMeLineItem2 -> v.setBeforeOnClickedListener { title, module -> block(title, module) }
            is FragMeLineItem -> v.setBeforeOnClickedListener { title, module -> block(title, module) }
            else -> {}
        }
    }

    /**
     * Returns the intent stored by setClickIntentCompat, or null for plain views and null input.
     */
    private fun getClickIntentCompat(v: View?): Intent? {
        return when (v) {
            is VestFragMeLineItem -> v.clickIntent
            is VestFragMeLineItem2 -> v.clickIntent
            is FragMeLineItem -> v.clickIntent
            else -> null
        }
    }

    /**
     * Renders the header: avatar with wreath, nickname, VIP badge and the pretty number or plain
     * ID with its copy button. execute is called from initViewByCache and
     * notifyViewWithDataChanged and rebinds the listeners every time.
     */
    inner class TopLayout : MeActionListener {

        override fun execute() {
            LogUtil.d(TAG, "TopLayout -> initData ::")

            val member = manager?.getDataSource()?.member

            // The listener holds the member captured at this execute; execute runs again after each
            // data change.
            mBinding?.let { getHeadImg(it) }?.setView(member, true, member?.let { VestMeWreathHeadClickListener(this@VestMeFragment, it) })
            // A missing member or nickname shows the fixed default nickname.
            mBinding?.let { getMiMyNickname(it) }?.text = member?.nickname ?: "小伊"
            setVipView()

            // A pretty number takes priority; the plain ID is shown only when the member has none.
            val prettyNum = member?.pretty_num
            if (prettyNum != null) {
                showPrettyNum(prettyNum)
            } else {
                showDaltaviaId(member?.daltaviaID)
            }

            initEvent()
        }

        fun initEvent() {
            LogUtil.d(TAG, "TopLayout -> initEvent ::")
            mBinding?.let { getLlyoutEnterDetail(it) }?.setOnClickListener(::openPersonalDetail)
        }

        fun openPersonalDetail(view: View) {
            // Uses the current account's id from ExtCurrentMember, not the data holder's member,
            // so the detail page opens even before data loads.
            val myId = ExtCurrentMember.mine(context).id
            JumpUtils.openMemberDetail(context, myId, null)
            SensorsTracker.trackClick("我的", "箭头查看个人详情")
        }

        /**
         * 显示靓号
         */
        private fun showPrettyNum(prettyNum: PrettyNum) {
            // 靓号
            mBinding?.let { getDaltaviaIdLayout(it) }?.visibility = View.VISIBLE
            // Hides the plain ID text and shows the styled number view instead; both sit inside
            // the same ID layout.
            mBinding?.let { getTextId(it) }?.visibility = View.GONE
            mBinding?.let { getViewBossMemberId(it) }?.visibility = View.VISIBLE

            // The builder merges the member's number parts, type, background and icon with the
            // host and H5 URL from the pretty-number config.
            mBinding?.let { getViewBossMemberId(it) }?.let { bossMemberIdView ->
                bossMemberIdView.show(PrettyNumberInfo.Builder().apply {
                    setTypeId(prettyNum.pretty_number_type_id)
                    setNums(prettyNum.pretty_nums)
                    setNumHost(v3Configuration?.pretty_number_config?.num_host)
                    setBackground(prettyNum.pretty_number_background)
                    setIcon(prettyNum.pretty_number_icon)
                    setH5Url(v3Configuration?.pretty_number_config?.h5_url)
                })
            }

            // The copy button is rebound on every execute, so it copies the pretty number or the
            // plain ID depending on which branch ran last.
            mBinding?.let { getBtnCopy(it) }?.setOnClickListener { copyPrettyNum(prettyNum, it) }
        }

        /**
         * 显示伊对 id
         */
        private fun showDaltaviaId(daltaviaId: String?) {
            // An empty ID makes the layout INVISIBLE rather than GONE, so the header keeps its
            // space.
            if (!TextUtil.isEmpty(daltaviaId)) {
                mBinding?.let { getDaltaviaIdLayout(it) }?.visibility = View.VISIBLE
                mBinding?.let { getViewBossMemberId(it) }?.visibility = View.GONE
                mBinding?.let { getTextId(it) }?.visibility = View.VISIBLE
                mBinding?.let { getTextId(it) }?.text = "ID: $daltaviaId"
            } else {
                mBinding?.let { getDaltaviaIdLayout(it) }?.visibility = View.INVISIBLE
            }

            mBinding?.let { getBtnCopy(it) }?.setOnClickListener { copyDaltaviaId(daltaviaId, it) }
        }

        fun copyDaltaviaId(daltaviaId: String?, view: View) {
            // The as? cast gives null if the service is not a ClipboardManager, in which case
            // nothing is copied, but the toast and the click tracking still run.
            val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            clipboard?.setText(daltaviaId)
            ToastUtil.show("已复制到粘贴板")
            SensorsTracker.trackClick("我的", "复制")
        }

        fun copyPrettyNum(prettyNum: PrettyNum, view: View) {
            // The number parts are joined with no separator, so ["8","8","6"] becomes "886"; a
            // null list gives null and falls to the failure toast.
            val num = prettyNum.pretty_nums?.joinToString(separator = "")
            if (!TextUtil.isEmpty(num)) {
                val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                clipboard?.setText(num)
                ToastUtil.show("已复制到粘贴板")
            } else {
                ToastUtil.show("靓号数据异常，复制失败")
            }
        }
    }

    /**
     * Repaints VIP state. The description starts as the default string, is replaced by a non-empty
     * value from config preferences, and for VIP members becomes the remaining-days string.
     */
    private fun setVipView() {
        val member = manager?.getDataSource()?.member
        var vipDesc: String? = getString(R.string.vip_desc_default)
        val spVipDesc = ConfigPrefUtil.getString(context, "vip_activity_desc", "")
        LogUtil.d(TAG, "setVipView :: spVipDesc = $spVipDesc")

        if (!TextUtil.isEmpty(spVipDesc)) {
            vipDesc = spVipDesc
        }

        //vip
        if (member != null && member.is_vip) {
            val vipRemain = member.vip_remain

            // VIP members get a red nickname and the VIP badge. For others, every flavor except
            // Epsilon resets the colour to the theme colour, so Epsilon keeps the colour set in
            // its layout.
            mBinding?.let { getMiMyNickname(it) }?.setTextColor(Color.parseColor("#ff0000"))
            //显示vip图标
            mBinding?.let { getMiMyVip(it) }?.visibility = View.VISIBLE
            vipDesc = getString(R.string.vip_remain_days, vipRemain.toString())
        } else {
            if (!VestFlavor.isVestEpsilon()) {
                mBinding?.let { getMiMyNickname(it) }
                    ?.setTextColor(ContextCompat.getColor(requireContext(), R.color.me_nickname_color))
            }
            mBinding?.let { getMiMyVip(it) }?.visibility = View.GONE
        }

        // The noble row is made visible only when the member has a privilege name; without one its
        // visibility is left as the layout set it. Its title is the app name followed by a fixed
        // suffix.
        val privilegeName = member?.member_privilege?.name
        if (!TextUtil.isEmpty(privilegeName)) {
            mBinding?.let { getNobleItem(it) }?.visibility = View.VISIBLE
            setItemTitleCompat(mBinding?.let { getNobleItem(it) }, "${AppInfoUtil.getAppName()}老铁")
            mBinding?.let { getNobleItem(it) }?.setOnClickListener {
                val nobleUrl = v3Configuration?.noble_vip_client_new?.noble_url
                val memberPrivilegeName = member?.member_privilege?.name ?: ""
                // Appends the privilege name as "noble" and then the current account id as
                // "member_id" to the configured noble URL, with empty strings when either is
                // missing.
                val mNoblePayUrl = JumpUtils.appendQueryParam(nobleUrl, "noble", memberPrivilegeName)
                val urlWithMemberId = JumpUtils.appendQueryParam(mNoblePayUrl, "member_id", currentMember.id ?: "")
                Router.build("/webview")
                    .withParam("page_url", urlWithMemberId)
                    .withParam("webpage_title_type", -1)
                    .withParam("is_translucent", true)
                    .navigate()
                SensorsTracker.trackClick("我的", "伊对老铁")
                ActionLogger.logAction(ActionLogger.ActionKey.NOBLE_VIP_MY_CLICK.key())
                ActionLogger.enterPage(ActionLogger.ActionPage.NOBLE_VIP_MY)
            }
        }

        // The birthday icon applies only to members whose blind-date info passes is_happy_take. An
        // authenticated birthday decides when present; otherwise the member's own birthday does.
        // This method only shows the icon and never hides it.
        if (member != null) {
            val blindDate = member.blind_date
            if (blindDate != null && blindDate.is_happy_take()) {
                if (TextUtil.isEmpty(member.blind_date?.authentication_birthday)) {
                    if (member.isTodayBirthday()) {
                        mBinding?.let { getIvBirthday(it) }?.visibility = View.VISIBLE
                    }
                } else {
                    if (member.blind_date?.isTodayBirthday() == true) {
                        mBinding?.let { getIvBirthday(it) }?.visibility = View.VISIBLE
                    }
                }
            }
        }
        LogUtil.d(TAG, "setVipView :: vipDesc = $vipDesc")
    }

    private fun setCupidView(member: V2Member?) {
    }

    /**
     * With a configured me-tab URL, the receive-wallet row is labelled for tracking, opens that
     * URL and is shown. Otherwise it is hidden and the rose row gets location 0.
     */
    private fun setScoreView() {
        val model = ConfigPrefUtil.getConfiguration(context)
        val meTabUrl = model?.configurationAdded?.home_act_url?.me_tab_url

        if (!TextUtil.isEmpty(meTabUrl)) {
            setSensorsTitleCompat(mBinding?.let { getReceiveWalletItem(it) }, "我的")
            setElementContentCompat(mBinding?.let { getReceiveWalletItem(it) }, "领红包")

            mBinding?.let { getReceiveWalletItem(it) }?.setOnClickListener {
                if (meTabUrl != null) {
                    JumpUtils.openDetailWebView(context, meTabUrl)
                }
                SensorsTracker.trackClick(SensorsTracker.getCurrentPage(), "积分任务入口")
            }

            mBinding?.let { getReceiveWalletItem(it) }?.visibility = View.VISIBLE
        } else {
            mBinding?.let { getReceiveWalletItem(it) }?.visibility = View.GONE
            setItemLocationCompat(mBinding?.let { getRoseItem(it) }, 0)
        }
    }

    private fun setMyScoreView(member: V2Member?) {
        // Always hides the score row and shows the rose row at location 0, whatever member is
        // passed.
        mBinding?.let { getMyScore(it) }?.visibility = View.GONE
        setItemLocationCompat(mBinding?.let { getRoseItem(it) }, 0)
        mBinding?.let { getRoseItem(it) }?.visibility = View.VISIBLE
    }

    /**
     * Reads one keyed entry of the invite-entrance map from the module config. The entry is used
     * only when its switch is exactly "on"; a missing map or entry counts as off.
     */
    private fun setShareView() {
        val v3ModuleConfig = ConfigPrefUtil.getV3ModuleConfig(context)
        val vestAppInviteEntrance = v3ModuleConfig?.vest_app_invite_entrance
        val shareEnterConfig = vestAppInviteEntrance?.get("1700b533")

        if ("on" == shareEnterConfig?.switch) {
            setSensorsTitleCompat(mBinding?.let { getConfigurableItem(it) }, "我的")
            setElementContentCompat(mBinding?.let { getConfigurableItem(it) }, "领红包")
            mBinding?.let { getConfigurableItem(it) }?.setOnClickListener {
                // Appends a timestamp query to the redirect URL on each click, for example
                // "...?t=1700000000000", or "&t=..." when the URL already has a query.
                JumpUtils.openDetailWebView(context, shareEnterConfig.redirect_url + (if (shareEnterConfig.redirect_url?.contains("?") == true) "&" else "?") + "t=" + System.currentTimeMillis())
                SensorsTracker.trackClick(SensorsTracker.getCurrentPage(), shareEnterConfig.title)
            }
            mBinding?.let { getConfigurableItem(it) }?.visibility = View.VISIBLE
            // Location uses the same values loadMenu gives, 1 for rows that are not last and 2 for
            // the last one, so the money row gets 1 when the configurable row is shown and 2 when
            // it is hidden.
            setItemLocationCompat(mBinding?.let { getMoneyItem(it) }, 1)

            getTxtTitleCompat(mBinding?.let { getConfigurableItem(it) })?.text = shareEnterConfig.title

            // The icon loads asynchronously; setShareViewIcon ignores a null bitmap, so a failed
            // load keeps the layout's default icon.
            ImageLoader.loadBitmap(
                requireContext(),
                shareEnterConfig.icon,
                callback = { setShareViewIcon(it) }
            )
        } else {
            mBinding?.let { getConfigurableItem(it) }?.visibility = View.GONE
            setItemLocationCompat(mBinding?.let { getMoneyItem(it) }, 2)
        }
    }

    private fun setShareViewIcon(bmp: Bitmap?) {
        if (bmp != null) {
            getImgIconCompat(mBinding?.let { getConfigurableItem(it) })?.setImageBitmap(bmp)
        }
    }

    private fun setSkinStore() {
        mBinding?.let { getSkinStore(it) }?.visibility = View.VISIBLE
        ConfigPrefUtil.getBoolean(context, "clicked_skin_store")
    }

    private fun setAuthState(member: V2Member?) {
    }

    /**
     * After the first purchase the rose row shows the count with a unit, such as "12支", or nothing
     * when the count is 0 or unknown. Before any purchase it shows the first-pay tip string.
     */
    private fun setUpFirstBuyRoseFlag() {
        startTime = System.currentTimeMillis()
        if (IntentStrategy.hasPaid()) {
            val member = manager?.getDataSource()?.member
            setTxtRightCompat(
                mBinding?.let { getRoseItem(it) },
                if ((member?.rose_count ?: 0) > 0) "${member?.rose_count}支" else ""
            )
        } else {
            setTxtRightCompat(mBinding?.let { getRoseItem(it) }, getString(R.string.rose_first_pay_tip))
        }

        // Logs the milliseconds this method took, measured from startTime.
        LogUtil.d(TAG, "${System.currentTimeMillis() - startTime}")
    }

    private fun refreshVipViewStatus() {
    }

    /**
     * A missing score counts as 100. Below 70 the basic-info row shows "需完善", otherwise "编辑资料";
     * for example a score of 65 asks for completion.
     */
    private fun setBaseInfoRightText(member: V2Member?) {
        val infoScore = member?.info_score ?: 100
        if (infoScore < 70) {
            if (isNew()) {
                getImgRedPointCompat(mBinding?.let { getBasicItem(it) })?.visibility = View.GONE
            }
            setTxtRightCompat(mBinding?.let { getBasicItem(it) }, "需完善")
        } else {
            getImgRedPointCompat(mBinding?.let { getBasicItem(it) })?.visibility = View.GONE
            setTxtRightCompat(mBinding?.let { getBasicItem(it) }, "编辑资料")
        }
        getImgRedPointCompat(mBinding?.let { getBasicItem(it) })?.visibility = View.GONE
        ConfigPrefUtil.getBoolean(context, "isBasicClickedInMe")
        if (isNew()) {
            getImgRedPointCompat(mBinding?.let { getBasicItem(it) })?.visibility = View.GONE
        }
        // The row click and the separate image button both store isBasicClickedInMe as true; the
        // image button also opens BasicInfoActivity with the edit action.
        setBeforeOnClickedListenerCompat(mBinding?.let { getBasicItem(it) }) { _, _ ->
            ConfigPrefUtil.putBoolean("isBasicClickedInMe", true)
        }
        mBinding?.let { getImageBasicItem(it) }?.setOnClickListener {
            ConfigPrefUtil.putBoolean("isBasicClickedInMe", true)
            val intent = Intent(context, BasicInfoActivity::class.java)
            intent.action = "edit.member.basic"
            startActivity(intent)
        }
        val richREntranceConfig = v3Configuration?.rich_r_entrance_config
        if (member != null && member.rich_r && richREntranceConfig != null && richREntranceConfig.switch == 1) {
            member.is_matchmaker
        }
    }

    private fun setMenuItemRedPointVisible(v: View?, visible: Boolean) {
        when (v) {
            is VestFragMeLineItem -> v.setRedPointVisible(visible)
            is VestFragMeLineItem2 -> v.setRedPointVisible(visible)
            is FragMeLineItem -> v.setRedPointVisible(visible)
            else -> {}
        }
    }

    private fun setMenuItemLocation(v: View?, loc: Int) {
        when (v) {
            is VestFragMeLineItem -> v.setItemLocation(loc)
            is VestFragMeLineItem2 -> v.setItemLocation(loc)
            is FragMeLineItem -> v.setItemLocation(loc)
            else -> {}
        }
    }

    /**
     * A null title becomes an empty string, so a reused row never keeps its old text.
     */
    private fun setMenuItemTitle(v: View?, title0: String?) {
        val title = title0 ?: ""
        when (v) {
            is VestFragMeLineItem -> v.txtTitle.text = title
            is VestFragMeLineItem2 -> v.txtTitle.text = title
            is FragMeLineItem -> v.txtTitle.text = title
            else -> {}
        }
    }

    /**
     * VestFragMeLineItem2 rows receive no icon, so menu entries built from that class show only a
     * title.
     */
    private fun setMenuItemIcon(v: View?, iconUrl: String?) {
        when (v) {
            is VestFragMeLineItem -> v.setItemIcon(iconUrl)
            is FragMeLineItem -> v.setItemIcon(iconUrl)
            is VestFragMeLineItem2 -> {}
            else -> {}
        }
    }

    /**
     * Creates a new menu row of the same class as the layout's configurable row, so dynamic rows
     * look like the static ones. Without that row it falls back to VestFragMeLineItem, and the
     * height comes from resolveMenuItemHeight.
     */
    private fun createMenuItemView(): View {
        val layout = mBinding?.let { getConfigurableItem(it) }

        val view = when (layout) {
            is VestFragMeLineItem2 -> VestFragMeLineItem2(requireActivity())
            is VestFragMeLineItem -> VestFragMeLineItem(requireActivity())
            is FragMeLineItem -> FragMeLineItem(requireActivity())
            else -> VestFragMeLineItem(requireActivity())
        }

        view.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            resolveMenuItemHeight())

        return view
    }

    /**
     * Returns early on the handle-market flavor and on flavors without tab menus. An empty list or
     * a hidden-menu setting hides the wrapper. Otherwise the old rows are removed before the new
     * ones are added, so a rebuild never duplicates entries.
     */
    private fun loadMenu() {
        if (isHandleMarket()) {
            return
        }
        if (!VestFlavor.isTabMeMenuEnabled()) {
            return
        }
        if (menuCache.isNullOrEmpty() || !MenuVisibilityUtil.isMenuVisible()) {
            mBinding?.let { getMenuWrapper(it) }?.visibility = View.GONE
            return
        }
        mBinding?.let { getMenuWrapper(it) }?.removeAllViews()
        mBinding?.let { getMenuWrapper(it) }?.visibility = View.VISIBLE

        menuCache?.forEachIndexed { index, menu ->
            val view = createMenuItemView()
            setMenuItemIcon(view, menu.icon)
            setMenuItemTitle(view, menu.title)
            // Preference key built from the title, so two menu entries with the same title share
            // one click timestamp.
            val showRedPointKey = "tab_me_menu_show_red_point_${menu.title}"

            // A click stores the current time under the key, hides the row's red point and hands
            // the entry's URL to the deep-link handler.
            view.setOnClickListener {
                StorageManager.getGlobalStore().putLong(showRedPointKey, System.currentTimeMillis())
                setMenuItemRedPointVisible(view, false)
                DeepLinkHandler.handle(menu.url)
            }
            // The last row gets location 2 and every other row 1; with three entries that gives 1,
            // 1, 2.
            setMenuItemLocation(view, if (index < menuCache!!.size - 1) 1 else 2)

            mBinding?.let { getMenuWrapper(it) }?.addView(view)
        }
    }

    /**
     * Presenter callback after member data loads. A null audit marks the auth check as done, so
     * later reloads stop requesting it, and then both renderers repaint from the data holder.
     */
    override fun notifyViewWithDataChanged() {
        if (AuditAvatarResult.audit == null) {
            mCheckedAuth = true
        }

        topLayout?.execute()
        lineItems?.execute()
    }

    override fun notifyTipsWithStatusChanged() {
        // A missing status counts as not under review, which hides the tips bar.
        val checkStatus = manager?.getDataSource()?.examineStatus
        val isUnderReview = checkStatus?.checking ?: false

        LogUtil.d(TAG, "notifyTipsWithStatusChanged :: isUnderReview = $isUnderReview")

        mBinding?.let { getCheckTips(it) }?.visibility = if (isUnderReview) View.VISIBLE else {
            View.GONE
        }
    }

    override fun notifyCharmLevel(charmDetail: CharmDetailBean?) {
        // Shown only when the bean allows the entrance and the flavor is not handle-market. The
        // value text is the level icon field as a string, and a click opens the charm-level page
        // untitled and translucent.
        if (charmDetail != null && charmDetail.is_show_enter() && !VestFlavor.isHandleMarket()) {
            mBinding?.let { getLlyoutCharmLevel(it) }?.visibility = View.VISIBLE
            mBinding?.let { getTvCharmLevelValue(it) }?.text = charmDetail.level_icon.toString()
            mBinding?.let { getLlyoutCharmLevel(it) }?.setOnClickListener {
                Router.build("/webview")
                    .withParam("page_url", H5Urls.getCharmLevelUrl())
                    .withParam("webpage_title_type", -1)
                    .withParam("is_translucent", true)
                    .navigate()
            }
        } else {
            mBinding?.let { getLlyoutCharmLevel(it) }?.visibility = View.GONE
        }
    }

    override fun notifyMyScore(score: Int) {
        // Writes the score as plain text, for example 120 shows "120".
        setTxtRightCompat(mBinding?.let { getMyScore(it) }, score.toString())
    }

    /**
     * Asks the presenter to re-query examine status, whose answer arrives at
     * notifyTipsWithStatusChanged.
     */
    fun checkExamineStatus() {
        manager?.checkExamineStatus()
    }

    override fun notifyDailyTask(task: DailyTaskBean?) {
        // Theta, Beta and Gamma open the daily-task page untitled and translucent, while other
        // flavors use the default web view. An invisible task hides the row.
        if (task != null && task.getVisiable()) {
            mBinding?.let { getDailyTasks(it) }?.visibility = View.VISIBLE
            mBinding?.let { getDailyTasks(it) }?.setOnClickListener {
                if (VestFlavor.isVestTheta() || VestFlavor.isVestBeta() || VestFlavor.isVestGamma()) {
                    Router.build("/webview")
                        .withParam("webpage_title_type", -1)
                        .withParam("page_url", H5Urls.getDailyTaskUrl())
                        .withParam("is_translucent", true)
                        .navigate()
                } else {
                    Router.build("/webview").withParam("page_url", H5Urls.getDailyTaskUrl()).navigate()
                }
            }
        } else {
            mBinding?.let { getDailyTasks(it) }?.visibility = View.GONE
        }
    }

    fun notifyIsHaveGift(isHave: Boolean) {
        // 始终隐藏红点
        setIsHaveGiftCompat(mBinding?.let { getRealGift(it) }, false)
    }

    override fun notifyRemoveCPPay(isPay: Boolean) {
        // Passes whether the removal is paid on to the lovers view's description.
        mBinding?.let { getLoversView(it) }?.setRemoveDesc(isPay)
    }

    override fun notifyMemberAchieve(memberAchieve: MemberAchieveResponse?) {
        // A null response changes nothing. A response that should not show also leaves the row as
        // it is, since only the showing case is handled.
        if (memberAchieve == null) {
            return
        }
        if (memberAchieve.isShow()) {
            mBinding?.let { getAchieveItem(it) }?.let {
                it.visibility = View.VISIBLE
                it.setOnClickListener {
                    JumpUtils.openDetailWebView(context, H5Urls.getAchievementUrl(), -1)
                    SensorsTracker.trackTitleClick("成就特权")
                }
            }
        }
    }

    /**
     * No banners hide the pager. With banners the pager is shown with an 8f value and auto-plays
     * only when there are at least two; a single banner is stopped.
     */
    override fun notifyBannerWithDataGot() {
        val bannerData = manager?.getDataSource()?.bannerData
        LogUtil.d(TAG, "notifyBannerWithDataGot ::\nbannerData = $bannerData")
        if (bannerData.isNullOrEmpty()) {
            mBinding?.let { getBannerPagerView(it) }?.visibility = View.GONE
        } else {
            mBinding?.let { getBannerPagerView(it) }?.let {
                it.visibility = View.VISIBLE
                it.setComeFrom(VestMeFragment::class.java.simpleName)
                it.setView(context, bannerData, 8f)
                if (bannerData.size > 1) {
                    it.setAutoPlay()
                } else {
                    it.stopPlay()
                }
            }
        }
    }

    override fun getDataWithRefresh() {}

    override fun showUploadAvatarPromptBubble() {
        // Target users of the new-member guide never see this bubble.
        if (V3Configuration.NewMemberGuideStrategyConfig.isTargetUser(context)) {
            return
        }

        val member = manager?.getDataSource()?.member
        val moduleConfiguration = manager?.getModuleConfiguration()
        val meTips = moduleConfiguration?.me?.profile_info_tips?.getTipsWithUserInfo(member)

        // The bubble appears only for a non-empty tip whose type is the avatar tip type.
        if (TextUtil.isEmpty(meTips?.result).not()
            && meTips != null
            && meTips.tipsType == ProfileInfoTips.AVATAR_TIPS_TYPE) {

            mBinding?.let { getClMeAvatarBubble(it) }?.setContentText(meTips.result)

            // Builds a scale-in and an alpha-out animation and shows the bubble with them, with
            // 5000 passed as the display time.
            val showAnimation = mBinding?.let { getClMeAvatarBubble(it) }?.createScaleShowAnimation(
                0.3f, 1.0f, 0.3f, 1.0f, 0.3f, 0.0f)
            val hideAnimation = mBinding?.let { getClMeAvatarBubble(it) }?.createAlphaHideAnimation()
            mBinding?.let { getClMeAvatarBubble(it) }?.showViewWithAnim(showAnimation, hideAnimation, 5000)
        }
    }

    override fun showPerfectInfosPromptBubble() {
    }

    /**
     * While resumed, any incoming message whose text contains the review keyword triggers an
     * examine-status check; messages without text content are ignored.
     */
    override fun onSubscribe(data: MessageEntity) {
        LogUtil.d(TAG, "onSubscribe :: isResume=$isResume")
        if (this.isResume) {
            val content = data.text?.content
            if (!TextUtil.isEmpty(content) && content != null && content.contains("审核")) {
                LogUtil.d(TAG, "onSubscribe :: excetue...")

                checkExamineStatus()
            }
        }
    }

    override fun setOnclickWreathLister(onclickWreath: BaseTabMeFragment.OnClickWreathListener?) {
        this.onclickWreath = onclickWreath
    }

    /**
     * Renders the list rows below the header. init binds click targets as soon as it is built, so
     * rows are clickable before data arrives, and execute fills texts and calls initEvent again so
     * listeners capture the current member.
     */
    inner class LineItems : MeActionListener {

        init {
            initEvent()
        }

        override fun execute() {
            LogUtil.d(TAG, "LineItems -> initData ::")

            val member = manager?.getDataSource()?.member

            setBaseInfoRightText(member)
            setVipView()
            setUpFirstBuyRoseFlag()

            // Money above 0 is formatted with the yuan suffix; zero or a missing member leaves the
            // text empty. The !! holds because the condition is false when member is null.
            setTxtRightCompat(
                mBinding?.let { getMoneyItem(it) },
                if ((member?.money ?: 0) > 0) "${MoneyFormatter.format(member!!.money)}元" else ""
            )

            // The wallet row is hidden only on the handle-market flavor.
            mBinding?.let { getMoneyItem(it) }?.visibility =
                if (VestFlavor.isHandleMarket()) View.GONE else View.VISIBLE

            // The lovers view gets the member plus a callback that re-fetches the removal-payment
            // state when a CP is removed.
            mBinding?.let { getLoversView(it) }?.setView(member, object : DataCallback<Any> {
                override fun onSuccess(t: Any) {
                    manager?.requestMineExtra()
                }
            })
            initEvent()
        }

        fun initEvent() {
            LogUtil.d(TAG, "LineItems -> initEvent ::")

            val member = manager?.getDataSource()?.member

            // The basic-info row stores an intent with the edit action and labels itself for click
            // tracking.
            val basicInfoIntent = Intent(context, BasicInfoActivity::class.java)
            basicInfoIntent.action = "edit.member.basic"
            setClickIntentCompat(mBinding?.let { getBasicItem(it) }, basicInfoIntent)
            setSensorsTitleCompat(mBinding?.let { getBasicItem(it) }, "我的")
            setElementContentCompat(mBinding?.let { getBasicItem(it) }, "基本资料")

            setCupidView(member)

            mBinding?.let { getSkinStore(it) }?.setOnClickListener(::openSkinStore)
            setSkinStore()

            // The auth click passes the member captured when this initEvent ran; the rebinding in
            // execute keeps it current.
            mBinding?.let { getAuthItem(it) }?.setOnClickListener { openAuthCenter(member, it) }
            setAuthState(member)

            // 单点隐身条目
            mBinding?.let { getInvisibleItem(it) }?.visibility =
                if (InvisibleHelper.isInvisibleInProvince(context, currentMember)) View.VISIBLE else View.GONE
            if (mBinding?.let { getInvisibleItem(it) }?.visibility == View.VISIBLE) {
                showInvisibleGuideView()
            }

            mBinding?.let { getInvisibleItem(it) }?.setOnClickListener(::onInvisibleClick)

            // The VIP row is bound only when the module config gives a buy-VIP URL. The URL gets
            // launch_vip, the experiment flag when that experiment is on, and is_new_halfVip=3
            // unless the URL already contains that name.
            val moduleConfiguration = ConfigPrefUtil.getModuleConfiguration(context)
            val buyVipH5 = moduleConfiguration?.buyVipH5
            if (!TextUtil.isEmpty(buyVipH5)) {
                val vipIntent = Intent(context, DetailWebViewActivity::class.java)
                // Title type 1 and the no-status-bar flag are passed to the web view activity as
                // extras.
                vipIntent.putExtra("webpage_title_type", 1)
                vipIntent.putExtra("webpage_title_not_handle_status_bar", 1)
                var vipUrl = JumpUtils.appendQueryParam(buyVipH5, "launch_vip", ActionLogger.ActionKey.CLICK_VIP_CENTER.value())

                if (ExperimentHelper.isLikedMeOptExp()) {
                    vipUrl = JumpUtils.appendQueryParam(vipUrl, "is_likedme_opt_exp", "1")
                }
                if (vipUrl?.contains("is_new_halfVip") != true) {
                    vipUrl = JumpUtils.appendQueryParam(vipUrl, "is_new_halfVip", "3")
                }

                LogUtil.d(TAG, "initEvent :: buyVipH5 = $vipUrl")

                vipIntent.putExtra("url", vipUrl)

                mBinding?.let { getVipItem(it) }?.setOnClickListener { openVipPage(vipIntent, it) }
            }

            // Sets up the receive-wallet row and the rose row's location before the rose row's own
            // click intent is stored below.
            setScoreView()

            setClickIntentCompat(mBinding?.let { getRoseItem(it) }, Intent(context, ProductRosesActivity::class.java))
            setSensorsTitleCompat(mBinding?.let { getRoseItem(it) }, "我的")
            setElementContentCompat(mBinding?.let { getRoseItem(it) }, "我的玫瑰")

            setClickIntentCompat(mBinding?.let { getMoneyItem(it) }, Intent(context, MyWalletActivity::class.java))
            setSensorsTitleCompat(mBinding?.let { getMoneyItem(it) }, "我的")
            setElementContentCompat(mBinding?.let { getMoneyItem(it) }, "我的钱包")

            // Runs after the money row is set up, because it overrides the money row's location
            // depending on the share entry.
            setShareView()

            setClickIntentCompat(mBinding?.let { getSettingItem(it) }, Intent(context, SettingActivity::class.java))
            setSensorsTitleCompat(mBinding?.let { getSettingItem(it) }, "我的")
            setElementContentCompat(mBinding?.let { getSettingItem(it) }, "设置")

            mBinding?.let { getImageSettingItem(it) }?.setOnClickListener(::openSettingPage)
            mBinding?.let { getContactItem(it) }?.setOnClickListener(::openHelpFeedback)
            setMyScoreView(member)

            // Family tasks show only when the config enables them, the current account qualifies,
            // and the account is not in group "C" of the given experiment. The click listener is
            // attached inside the visible branch, so a hidden row gets none.
            mBinding?.let { getFamilyTasks(it) }?.let {
                it.visibility =
                    if (v3Configuration?.family_inlet_task_config?.isEnable() == true
                        && ExtCurrentMember.mine(it.context).showFamilyTask()
                        && !AbTestManager.isGroup("866d146057", "C")) {
                        it.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                JumpUtils.openDetailWebView(v.context, H5Urls.getFamilyTaskUrl())
                            }
                        })
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }

            // Opens the security-center H5 page through the web view route.
            mBinding?.let { getSecurityCenterItem(it) }?.setOnClickListener { openSecurityCenter(it) }
        }

        /**
         * Stores the clicked-skin-store flag and builds a gift-panel bean for the mine scene from
         * the current account. Page, box and scene types are derived from the bean, and the box
         * category name is URL-encoded in UTF-8. The web view opens only when a URL could be
         * built.
         */
        fun openSkinStore(view: View) {
            ConfigPrefUtil.saveBoolean(context, "clicked_skin_store", true)
            val currentMember = this@VestMeFragment.currentMember
            val sceneGiftBean = QuadeLioH5Bean(
                GiftPageSource.MINE,
                GiftScene.MINE,
                currentMember?.member_id ?: "",
                currentMember?.convertToV2Member())

            val pageType = SceneGiftHelper.getPageNameByType(sceneGiftBean.mSceneViewType.pageName, null)
            val boxType = SceneGiftHelper.getBoxCategoryValue(sceneGiftBean.mSceneViewType.pageName,
                sceneGiftBean.mBoxCategory)
            val sceneType = SceneGiftHelper.getRecommendId(sceneGiftBean.scene)
            val boxCategoryName = URLEncoder.encode(SceneGiftHelper.getSituation(sceneGiftBean.mBoxCategory), "utf-8")
            val sceneGiftUrl = JumpUtils.getSkinH5Url(
                pageType ?: "", sceneGiftBean.mSceneId, boxType ?: "", sceneType ?: "", boxCategoryName)
            sceneGiftUrl?.let {
                JumpUtils.openDetailWebViewWithGift(context, it, -1, null, sceneGiftBean)
            }

            SensorsTracker.trackClick("我的", "个性装扮_我的")
        }

        fun openAuthCenter(member: V2Member?, view: View) {
            val intent = Intent(context, AuthCenterActivity::class.java)
            intent.putExtra("member", member)
            startActivity(intent)
        }

        fun onInvisibleClick(view: View) {
            // InvisibleHelper decides asynchronously; the result chooses between the
            // invisible-user list and the privilege page.
            InvisibleHelper.fetchInvisibleStatus(requireContext()) {
                onInvisibleSwitchResult(it)
            }
        }

        /**
         * An enabled privilege opens the user list, otherwise the privilege purchase page; the
         * click is tracked in both cases.
         */
        fun onInvisibleSwitchResult(enable: Boolean) {
            if (enable) {
                val intent = Intent(context, InvisibleUserListActivity::class.java)
                context?.startActivity(intent)
            } else {
                JumpUtils.openTransparentWebView(context)
            }

            SensorsTracker.trackClick("我的", "单点隐身")
        }

        fun openVipPage(intent: Intent, view: View) {
            startActivity(intent)
        }

        fun openSettingPage(view: View) {
            val intent = Intent(context, SettingActivity::class.java)
            startActivity(intent)
        }

        fun openHelpFeedback(view: View) {
            JumpUtils.openDetailWebView(context, H5Urls.getHelpFeedbackUrl(), 0)
            SensorsTracker.trackClick("我的", "帮助与反馈")
        }

        fun openSecurityCenter(view: View) {
            Router.build("/webview")
                .withParam("page_url", H5Urls.getSecurityCenterUrl())
                .navigate()
        }
    }

    private fun isNew(): Boolean {
        // True for target users of the new-member guide; this also suppresses the avatar bubble.
        return V3Configuration.NewMemberGuideStrategyConfig.isTargetUser(context)
    }

    /**
     * Adds the status-bar height to the scroll view's top padding as it was read before the
     * callback. Because the original value is captured first, a repeated callback does not stack:
     * 16 px plus 24 px gives 40 px each time.
     */
    private fun fitScrollViewToStatusBar() {
        val root = mBinding ?: return
        val scrollView = getScrollView(root) ?: return
        val originalPaddingTop = scrollView.paddingTop
        StatusBarUtils.listenStatusBarHeight(root) { statusBarHeight ->
            scrollView.setPadding(
                scrollView.paddingLeft,
                originalPaddingTop + statusBarHeight,
                scrollView.paddingRight,
                scrollView.paddingBottom,
            )
        }
    }

    // 马甲包使用 VestFriendsCountView，其余使用 FriendsCountView
    private fun friendsCountViewByVest(view: View): View? {
        // Both getters look up the same id and differ only in the cast, so a flavor whose layout
        // holds the other class gets null here and the caller's ?. skips it.
        return if (!VestFlavor.isVestAlpha() && !VestFlavor.isVestDelta() && !VestFlavor.isVestEpsilon() &&
            !VestFlavor.isVestZeta() && !VestFlavor.isVestBeta() && !VestFlavor.isVestGamma()) {
            getFriendsCountViewDefault(view)
        } else {
            getFriendsCountViewVest(view)
        }
    }

    /**
     * Each getter below looks up one id in the given root. Ids missing from the current flavor's
     * layout give null, which is why every caller chains with ?.
     */
    private fun getContentLayout(view: View): View? {
        return view.findViewById(R.id.contentLayout)
    }

    private fun getRoot(view: View): View {
        return view
    }

    private fun getVipItem(view: View): View? {
        return view.findViewById(R.id.vipItem)
    }

    private fun getSkinStore(view: View): View? {
        return view.findViewById(R.id.skinStore)
    }

    private fun getAuthItem(view: View): View? {
        return view.findViewById(R.id.authItem)
    }

    internal fun getInvisibleItem(view: View): View? {
        return view.findViewById(R.id.invisibleItem)
    }

    private fun getRoseItem(view: View): View? {
        return view.findViewById(R.id.roseItem)
    }

    private fun getMoneyItem(view: View): View? {
        return view.findViewById(R.id.moneyItem)
    }

    private fun getConfigurableItem(view: View): View? {
        return view.findViewById(R.id.configurableItem)
    }

    private fun getAchieveItem(view: View): View? {
        return view.findViewById(R.id.achieveItem)
    }

    private fun getReceiveWalletItem(view: View): View? {
        return view.findViewById(R.id.receiveWalletItem)
    }

    private fun getApplyCupid(view: View): View? {
        return view.findViewById(R.id.applyCupid)
    }

    private fun getLoversView(view: View): LoversView? {
        return view.findViewById(R.id.loversView)
    }

    private fun getRealGift(view: View): View? {
        return view.findViewById(R.id.realGift)
    }

    private fun getFamilyTasks(view: View): View? {
        return view.findViewById(R.id.familyTasks)
    }

    private fun getDailyTasks(view: View): View? {
        return view.findViewById(R.id.dailyTasks)
    }

    private fun getBasicItem(view: View): View? {
        return view.findViewById(R.id.basicItem)
    }

    private fun getBtnCopy(view: View): View? {
        return view.findViewById(R.id.btnCopy)
    }

    private fun getContactItem(view: View): View? {
        return view.findViewById(R.id.contactItem)
    }

    private fun getImageBasicItem(view: View): ImageView? {
        return view.findViewById(R.id.imageBasicItem)
    }

    private fun getNobleItem(view: View): View? {
        return view.findViewById(R.id.nobleItem)
    }

    private fun getMenuWrapper(view: View): LinearLayout? {
        return view.findViewById(R.id.menuWrapper)
    }

    internal fun getMaskGuideView(view: View): MaskGuideView? {
        return view.findViewById(R.id.maskGuideView)
    }

    private fun getScrollView(view: View): ScrollView? {
        return view.findViewById(R.id.scrollView)
    }

    private fun getSettingItem(view: View): View? {
        return view.findViewById(R.id.settingItem)
    }

    private fun getImageSettingItem(view: View): ImageView? {
        return view.findViewById(R.id.imageSettingItem)
    }

    private fun getSecurityCenterItem(view: View): View? {
        return view.findViewById(R.id.securityCenterItem)
    }

    private fun getMyScore(view: View): View? {
        return view.findViewById(R.id.myScore)
    }

    /**
     * Shares the friendsCountView id with getFriendsCountViewVest; the safe cast returns null when
     * the layout holds the other class.
     */
    private fun getFriendsCountViewDefault(view: View): FriendsCountView? {
        return view.findViewById<View>(R.id.friendsCountView) as? FriendsCountView
    }

    private fun getFriendsCountViewVest(view: View): VestFriendsCountView? {
        return view.findViewById<View>(R.id.friendsCountView) as? VestFriendsCountView
    }

    private fun getTextId(view: View): TextView? {
        return view.findViewById(R.id.textId)
    }

    private fun getBannerPagerView(view: View): BannerPagerView? {
        return view.findViewById(R.id.bannerPagerView)
    }

    private fun getCheckTips(view: View): LinearLayout? {
        return view.findViewById(R.id.checkTips)
    }

    private fun getClMeAvatarBubble(view: View): CustomPromptBubbleView? {
        return view.findViewById(R.id.clMeAvatarBubble)
    }

    private fun getClMeInfosBubble(view: View): CustomPromptBubbleView? {
        return view.findViewById(R.id.clMeInfosBubble)
    }

    /**
     * Exposes the red-point image of whichever row class the view is, or null for anything else.
     */
    private fun getImgRedPointCompat(v: View?): ImageView? {
        return when (v) {
            is VestFragMeLineItem -> v.imgRedPoint
            is VestFragMeLineItem2 -> v.imgRedPoint
            is FragMeLineItem -> v.imgRedPoint
            else -> null
        }
    }

    private fun getImgIconCompat(v: View?): ImageView? {
        return when (v) {
            is VestFragMeLineItem -> v.imgIcon
            is VestFragMeLineItem2 -> v.imgIcon
            is FragMeLineItem -> v.imgIcon
            else -> null
        }
    }

    private fun getTxtTitleCompat(v: View?): TextView? {
        return when (v) {
            is VestFragMeLineItem -> v.txtTitle
            is VestFragMeLineItem2 -> v.txtTitle
            is FragMeLineItem -> v.txtTitle
            else -> null
        }
    }

    private fun getQualificationsItem(view: View): View? {
        return view.findViewById(R.id.qualificationsItem)
    }

    private fun getTvPlayLayout(view: View): View? {
        return view.findViewById(R.id.tvPlayLayout)
    }

    private fun getHeadImg(view: View): HeadImageView? {
        return view.findViewById(R.id.headImg)
    }

    private fun getMiMyNickname(view: View): TextView? {
        return view.findViewById(R.id.miMyNickname)
    }

    private fun getMiMyVip(view: View): View? {
        return view.findViewById(R.id.miMyVip)
    }

    private fun getIvMedal(view: View): ImageView? {
        return view.findViewById(R.id.ivMedal)
    }

    private fun getIvBaseInfoRedPoint(view: View): ImageView? {
        return view.findViewById(R.id.ivBaseInfoRedPoint)
    }

    private fun getValentineButton(view: View): ActivityDragView? {
        return view.findViewById(R.id.valentineButton)
    }

    private fun getDaltaviaIdLayout(view: View): View? {
        return view.findViewById(R.id.daltaviaIdLayout)
    }

    private fun getViewBossMemberId(view: View): BossMemberIdView? {
        return view.findViewById(R.id.viewBossMemberId)
    }

    private fun getTvCharmLevelValue(view: View): TextView? {
        return view.findViewById(R.id.tvCharmLevelValue)
    }

    private fun getLlyoutCharmLevel(view: View): View? {
        return view.findViewById(R.id.llyoutCharmLevel)
    }

    private fun getLlyoutEnterDetail(view: View): View? {
        return view.findViewById(R.id.llyoutEnterDetail)
    }

    private fun getIvBirthday(view: View): ImageView? {
        return view.findViewById(R.id.ivBirthday)
    }

    /**
     * The first matching flavor check decides the layout, so a build that matches several checks
     * gets the earliest one. Unmatched builds use fragment_me.
     */
    private fun resolveMeLayoutId(): Int {
        return when {
            VestFlavor.isVestAlpha() -> R.layout.fragment_vest_me_alpha
            VestFlavor.isVestBeta() -> R.layout.fragment_vest_me_beta
            VestFlavor.isVestGamma() -> R.layout.fragment_vest_me_gamma
            VestFlavor.isVestDelta() -> R.layout.fragment_vest_me_delta
            VestFlavor.isVestEpsilon() -> R.layout.fragment_vest_me_epsilon
            VestFlavor.isVestZeta() -> R.layout.fragment_vest_me_zeta
            VestFlavor.isVestEta() -> R.layout.fragment_vest_me_eta
            VestFlavor.isVestTheta() -> R.layout.fragment_vest_me_theta
            VestFlavor.isVestIota() -> R.layout.fragment_vest_me_iota
            VestFlavor.isVestKappa() -> R.layout.fragment_vest_me_kappa
            VestFlavor.isVestLambda() -> R.layout.fragment_vest_me_lambda
            VestFlavor.isVestMu() -> R.layout.fragment_vest_me_mu
            VestFlavor.isVestNu() -> R.layout.fragment_vest_me_nu
            VestFlavor.isVestXi() -> R.layout.fragment_vest_me_xi
            else -> R.layout.fragment_me
        }
    }

    /**
     * Takes the first non-null height from the configurable, money and security-center rows, and
     * uses it only when positive. With MATCH_PARENT (-1) or WRAP_CONTENT (-2) on the configurable
     * row the chain stops there and the menuItemHeight dimension is used, even when the money row
     * has a fixed height.
     */
    private fun resolveMenuItemHeight(): Int {
        val root = mBinding
        val heightFromLayout = (root?.let { getConfigurableItem(it) }?.layoutParams?.height
            ?: root?.let { getMoneyItem(it) }?.layoutParams?.height
            ?: root?.let { getSecurityCenterItem(it) }?.layoutParams?.height)

        return (if (heightFromLayout != null && heightFromLayout > 0) {
            heightFromLayout
        } else {
            resources.getDimensionPixelSize(R.dimen.menuItemHeight)
        })
    }

    private fun isHandleMarket(): Boolean {
        return VestFlavor.isHandleMarket()
    }

    /**
     * Gives every listed row a 30 dp square icon, converted to pixels once; rows absent from the
     * layout are skipped.
     */
    private fun setItemIconSizes() {
        val size = DensityUtil.dp2px(30)
        val root = mBinding ?: return
        getRealGift(root)?.let { setItemIconSizeCompat(it, size, size) }
        getApplyCupid(root)?.let { setItemIconSizeCompat(it, size, size) }
        getFamilyTasks(root)?.let { setItemIconSizeCompat(it, size, size) }
        getReceiveWalletItem(root)?.let { setItemIconSizeCompat(it, size, size) }
        getMyScore(root)?.let { setItemIconSizeCompat(it, size, size) }
        getRoseItem(root)?.let { setItemIconSizeCompat(it, size, size) }
        getAchieveItem(root)?.let { setItemIconSizeCompat(it, size, size) }
        getNobleItem(root)?.let { setItemIconSizeCompat(it, size, size) }
        getInvisibleItem(root)?.let { setItemIconSizeCompat(it, size, size) }
        getMoneyItem(root)?.let { setItemIconSizeCompat(it, size, size) }
        getConfigurableItem(root)?.let { setItemIconSizeCompat(it, size, size) }
        getSecurityCenterItem(root)?.let { setItemIconSizeCompat(it, size, size) }
    }

    /**
     * Runs once per install via a preference flag that is set before showing. It scrolls to the
     * bottom on the next frame, then shows the mask 800 ms later so the row has its new position.
     */
    private fun showInvisibleGuideView() {
        if (PrefUtil.getBoolean(context, "pref_key_has_shown_invisible_guide")) {
            return
        }
        PrefUtil.putBoolean("pref_key_has_shown_invisible_guide", true)
        mBinding?.let { getScrollView(it) }?.post {
            mBinding?.let { getScrollView(it) }?.fullScroll(ScrollView.FOCUS_DOWN)
        }
        mBinding?.let { getScrollView(it) }?.postDelayed({
            showInvisibleGuideViewDelayed()
        }, 800L)
    }

    /**
     * The cutout uses the row's left, top, right and bottom, which are relative to its parent,
     * with 15 as both corner radii; a missing row gives a zero rect. Tapping the cutout performs
     * the row's click, and a 168 by 62 dp arrow is placed above it, raised 4 dp.
     */
    private fun showInvisibleGuideViewDelayed() {
        mBinding?.let { getMaskGuideView(it) }?.visibility = View.VISIBLE
        val graph = MaskGuideView.RoundRectGraph(
            mBinding?.let { getInvisibleItem(it) }?.left?.toFloat() ?: 0f,
            mBinding?.let { getInvisibleItem(it) }?.top?.toFloat() ?: 0f,
            mBinding?.let { getInvisibleItem(it) }?.right?.toFloat() ?: 0f,
            mBinding?.let { getInvisibleItem(it) }?.bottom?.toFloat() ?: 0f,
            15f, 15f)
        mBinding?.let { getMaskGuideView(it) }?.setMEraserGraph(graph)
        mBinding?.let { getMaskGuideView(it) }?.invalidate()
        mBinding?.let { getMaskGuideView(it) }?.setListener(object : MaskGuideView.GuideListener {
            override fun onHoleClick(view: View?, xPercent: Float, yPercent: Float) {
                mBinding?.let { getInvisibleItem(it) }?.performClick()
            }
        })
        val arrowView = ImageView(context)
        arrowView.setImageResource(R.drawable.maskGuideArrow)
        mBinding?.let { getMaskGuideView(it) }?.addGuideView(
            arrowView,
            DpConverter.toPx(168f).toInt(),
            DpConverter.toPx(62f).toInt(),
            Gravity.TOP,
            -DpConverter.toPx(4f))

        LogUtil.d(TAG,
            "mask height:${mBinding?.let { getMaskGuideView(it) }?.height},父布局高度：${mBinding?.let { getContentLayout(it) }?.height}")
    }

    /**
     * A red point is due when a non-empty config version differs from a stored, non-empty version.
     * The service agreement is checked before the privacy policy: stored "2" against config "3"
     * returns true, while an empty stored value never does.
     */
    private fun isShowRedPointWithProtocolPolicy(): Boolean {
        val moduleConfiguration = ConfigUtils.getV3ModuleConfig()

        LogUtil.d(TAG, "isShowRedPointWithProtocolPolicy :: protocolVersion = ${moduleConfiguration.protocolVersion}, policyVersion = ${moduleConfiguration.policyVersion}")

        if (StringUtil.isEmpty(moduleConfiguration.protocolVersion).not()) {
            val spServiceAgreementVersion = StorageManager.getUserStore().getString("service_agreement_version")

            LogUtil.d(TAG, "isShowRedPointWithProtocolPolicy :: spServiceAgreementVersion = $spServiceAgreementVersion")

            if (!StringUtil.isEmpty(spServiceAgreementVersion) && spServiceAgreementVersion != moduleConfiguration.protocolVersion) {
                return true
            }
        }

        if (StringUtil.isEmpty(moduleConfiguration.policyVersion).not()) {
            val spPrivacyPolicyVersion = StorageManager.getUserStore().getString("privacy_policy_version")

            LogUtil.d(TAG, "isShowRedPointWithProtocolPolicy :: spPrivacyPolicyVersion = $spPrivacyPolicyVersion")

            if (!StringUtil.isEmpty(spPrivacyPolicyVersion) && spPrivacyPolicyVersion != moduleConfiguration.policyVersion) {
                return true
            }
        }

        return false
    }

}
