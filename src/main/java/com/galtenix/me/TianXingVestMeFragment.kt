/*
 * Builds and keeps up to date the "me" tab screen. onCreateView inflates the binding once.
 * initView then wires up the presenter, configuration, listeners, drawer and menu, and
 * initViewByCache fills the header and rows from the cached account before any network answer
 * arrives. MinePresenter fetches the data and reports back through the MeNotifyListener overrides,
 * which re-run the TopLayout and LineItems renderers against the presenter's shared data source.
 * onResume uses mHasInited to choose between the first full fetch and lighter refreshes. EventBus
 * events and the "message" subscription trigger more fetches, and onDestroy releases both.
 */
package com.galtenix.me

import me.status.MeActionListener
import me.status.MeNotifyListener
import app.mine.presenter.MinePresenter
import app.mine.presenter.SecretRedDotPresenter
import common.callback.Subscriber
import toast.ToastUtil
import storage.StorageManager
import app.account.AccountInfoManager
import app.visibility.InvisibleHelper
import app.chat.MessageInterceptorManager
import app.abtest.AbTestManager
import app.route.JumpUtils
import app.share.ShareSender
import live.gift.scene.SceneGiftHelper
import router.Router
import router.withParam
import webview2.H5Urls
import zj.SensorsTracker
import zj.SensorsReferTracker
import util.StringUtils
import deeplink.DeepLinkHandler
import completeinfo.CompleteInfoManager
import live.gift.scene.LoggerProvider
import util.ContextUtils
import auth.AuthStatus
import strategy.IntentStrategy
import pagewatch.PageWatcher
import moment.MomentCreatedEvent
import money.MoneyFormatter
import matchmaker.MatchmakerEntry
import login.LoginState
import image.ImageLoader
import common.DensityUtils
import screen.ScreenUtils
import memenu.TabMenuRepository
import zj.ActionLog
import share.ShareTracker
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.core.common.utils.ChannelUtils
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.LogUtil
import com.daltavia.utils.PreferenceUtils
import com.daltavia.utils.Preferences
import com.daltavia.utils.VestAppUtils
import com.daltavia.utils.HarmonyWxUtils
import com.daltavia.utils.StatusBarUtils
import com.daltavia.ui.home.ErrorCodeUtil
import com.daltavia.ui.gift.widget.GiftPageSource
import com.daltavia.ui.gift.widget.GiftScene
import com.daltavia.feature.member.tvplay.ui.tvplay.TvPlayViewModel
import me.daltavia.R
import me.daltavia.databinding.DaltaviaMeVestFragmentBinding

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.obrovan.apm.core.tools.monitor.jobs.function.RecordCost
import com.obrovan.data.message.db.table.MessageEntity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.galtenix.me.drawer.MiYouVestMeDrawerFragment
import com.galtenix.me.drawer.VestMeImgItemsFragment
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.event.EventBusManager
import com.daltavia.event.EventRefreshMemberInfo
import com.daltavia.model.config.ConfigurationModel
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.config.V3ModuleConfig
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.live.brand.QuadeLioH5Bean
import com.daltavia.ui.live.brand.MemberBrandExceedTimeFragment
import com.daltavia.ui.me.AuthCenterActivity
import com.daltavia.ui.me.BaseTabMeFragment
import com.daltavia.ui.me.BasicInfoActivity
import com.daltavia.ui.me.InvisibleUserListActivity
import com.daltavia.ui.me.ProductVipsActivity
import com.daltavia.ui.me.SettingActivity
import com.daltavia.ui.me.bean.AuditAvatarResult
import com.daltavia.ui.me.bean.CharmDetailBean
import com.daltavia.ui.me.bean.DailyTaskBean
import com.daltavia.ui.me.bean.MemberAchieveResponse
import com.daltavia.model.config.ModuleConfiguration.ProfileInfoTips
import com.daltavia.ui.me.bean.TabMeMenu
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.me.events.EventAudit
import com.daltavia.ui.me.events.EventHideMeRedDot
import com.daltavia.ui.me.events.EventWreathOpen
import com.daltavia.ui.me.widget.FragMeLineItem
import com.daltavia.ui.message.util.CompleteInfo
import com.daltavia.ui.message.view.MaskGuideView
import com.daltavia.ui.pay.ProductRosesActivity
import com.daltavia.ui.wallet.MyWalletActivity
import com.daltavia.ui.webview.container.DetailWebViewActivity
import com.daltavia.view.ActivityDragView

import java.net.URLEncoder

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import kotlinx.coroutines.launch

/**
 * vest “我的” 页面
 */
class TianXingVestMeFragment : Hilt_TianXingVestMeFragment(), MeNotifyListener,
    Subscriber<MessageEntity> {

    /**
     * Serves as the log tag and is also passed to ErrorCodeUtil.attach together with the root
     * view.
     */
    private val TAG = TianXingVestMeFragment::class.java.simpleName

    /**
     * Written only by setCupidView from the "show_apply_cupid" preference and read there straight
     * away to pick the red point state.
     */
    private var hasShowCupidRed = false

    /**
     * Bound to the main looper, so the fetch that refreshAuthDelayed posts runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * True between onResume and onPause. onSubscribe ignores messages while it is false, and the
     * avatar-refusal check receives it as an argument.
     */
    private var isResume = false

    /**
     * Set once in initView. Building LineItems already runs its initEvent, so row intents and
     * click listeners exist from that moment.
     */
    private var lineItems: MeActionListener? = null

    /**
     * Created in initView with this fragment as the listener. Its getDataSource().member is the
     * member model that every renderer and click handler reads.
     */
    private var manager: MinePresenter? = null

    /**
     * Starts false and turns true in notifyViewWithDataChanged once AuditAvatarResult.audit is
     * null. fetchMyInfos always receives its negation, so only fetches made before that point pass
     * true.
     */
    private var mCheckedAuth = false

    /**
     * Holds 0 before any drawer event, 1 after an open, 2 after a close, and 3 once
     * onDrawerStateChanged sees an idle or dragging state after any event.
     */
    private var mDrawerStatus = 0

    /**
     * Stays false until the first onResume finishes. That first resume does the full fetch, and
     * later resumes only refresh.
     */
    private var mHasInited = false

    internal var onclickWreath: BaseTabMeFragment.OnClickWreathListener? = null

    /**
     * Used only to log how long setUpFirstBuyRoseFlag took.
     */
    private var startTime: Long = 0

    private var topLayout: MeActionListener? = null

    private var v3Configuration: V3Configuration? = null

    /**
     * The menu list last handed to loadMenu. onResume compares it with the current config list to
     * decide whether to rebuild.
     */
    private var menuCache: List<TabMeMenu>? = null

    /**
     * Kept as a string and converted with toInt in setCupidView. initView sets it from
     * configuration, with "36000" as the default when the config gives null.
     */
    private var limitTime: String = "0"

    /**
     * Scoped to this fragment through viewModels(); only the tv play click uses it.
     */
    internal val tvPlayViewModule: TvPlayViewModel by viewModels()

    /**
     * Created only when null in onCreateView and never cleared in the code shown, so the same view
     * tree is reused whenever the fragment's view is recreated.
     */
    var mBinding: DaltaviaMeVestFragmentBinding? = null

    /**
     * Hides the three card items. initView hides the same three views directly.
     */
    private fun extracted() {
        mBinding?.cardViewItem1?.visibility = View.GONE
        mBinding?.cardViewItem2?.visibility = View.GONE
        mBinding?.cardViewItem3?.visibility = View.GONE
    }

    /**
     * Captures the scroll view's padding before any inset callback. Each later callback then sets
     * base plus status height instead of adding to the previous result. Example: base 12 px and
     * status 72 px give 84 px on every callback, never 156 px.
     */
    private fun fitScrollViewToStatusBar() {
        val root = mBinding?.root ?: return
        val scrollView = mBinding?.scrollView ?: return
        val basePadding = scrollView.paddingTop
        StatusBarUtils.listenStatusBarHeight(root) { statusHeight ->
            applyStatusBarPadding(scrollView, basePadding, statusHeight)
        }
    }

    /**
     * Changes only the top padding; left, right and bottom keep their current values.
     */
    private fun applyStatusBarPadding(
        scrollView: NestedScrollView,
        basePadding: Int,
        statusBarHeight: Int
    ) {
        scrollView.setPadding(
            scrollView.paddingLeft,
            basePadding + statusBarHeight,
            scrollView.paddingRight,
            scrollView.paddingBottom
        )
    }

    /**
     * Adds the drawer fragment only when its tag is missing or it is not added, so a repeated call
     * does not stack a second drawer. The blank-area close callback is attached to the restored or
     * new fragment, and the drawer listener is added on every call.
     */
    private fun initDrawerLayout() {
        var drawerFragment =
            childFragmentManager.findFragmentByTag("MemberDrawerFragment") as? MiYouVestMeDrawerFragment
        if (drawerFragment == null || !drawerFragment.isAdded) {
            drawerFragment = MiYouVestMeDrawerFragment()
            childFragmentManager.beginTransaction()
                .add(R.id.member_detail_drawer_view, drawerFragment, "MemberDrawerFragment")
                .commit()
        }
        // Tapping the blank part of the drawer content closes the right-hand drawer.
        drawerFragment.setOnClickViewListener(object :
            MiYouVestMeDrawerFragment.OnBlankClickListener {
            override fun onBlankClick() {
                mBinding?.memberDetailDrawerLayout?.closeDrawer(Gravity.RIGHT)
            }
        })
        // This listener is removed again in onDestroy.
        mBinding?.memberDetailDrawerLayout?.addDrawerListener(mDrawerListener)
    }

    /**
     * Uses the same tag guard as the drawer, so the image-items fragment is added at most once per
     * child fragment manager.
     */
    private fun initImgItems() {
        val fragmentManager = childFragmentManager
        val fragment =
            fragmentManager.findFragmentByTag("MeImgItemsFragment")
        if (fragment == null || !fragment.isAdded) {
            val imgItemFragment = VestMeImgItemsFragment()
            val transaction = fragmentManager.beginTransaction()
            transaction.add(R.id.me_img_items_fl, imgItemFragment, "MeImgItemsFragment")
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Reads the push extra from the host activity's intent and launches whatever the matching row
     * already holds as its clickIntent, or clicks a row that has only a click listener. It works
     * because initView builds LineItems, whose initEvent assigns those intents and listeners,
     * before calling this method. Null or unknown keys do
     * nothing, and "mine_uploadavatar" starts the head image picker with 0 instead of an intent.
     */
    private fun initIntentKey() {
        val intentKey = activity?.intent?.getStringExtra("intent_key_push")
        LogUtil.d(TAG, "initIntentKey :: intentKey = $intentKey")
        when (intentKey) {
            "mine_setting" -> context?.startActivity(mBinding?.settingItem?.clickIntent)
            "mine_info" -> context?.startActivity(mBinding?.basicItem?.clickIntent)
            "mine_auth" -> context?.startActivity(mBinding?.authItem?.clickIntent)
            "mine_uploadavatar" -> mBinding?.headImg?.selectImageWithUpload(0)
            "mine_vip" -> context?.startActivity(mBinding?.vNewVipCenter?.clickIntent)
            "mine_wallet" -> context?.startActivity(mBinding?.moneyItem?.clickIntent)
            "mine_complaint" -> mBinding?.contactItem?.performClick()
            "mine_rose" -> context?.startActivity(mBinding?.roseItem?.clickIntent)
            "mine_receive_wallet" -> mBinding?.receiveWalletItem?.performClick()
        }
    }

    /**
     * Needs v3Configuration, which initView assigns before calling this method. The drawer button
     * opens the right-hand drawer, and the tv play row's visibility comes from the config.
     */
    private fun initListener() {
        mBinding?.memberDetailDrawerBt?.setOnClickListener { view ->
            mBinding?.memberDetailDrawerLayout?.openDrawer(Gravity.RIGHT)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // Compares each excluded channel with the lower-cased app channel using exact equality.
        // Example: channel "ABC" matches an entry "abc", so excludeChannel is non-null and the row
        // is hidden. Entries that are not lower case themselves never match.
        val excludeChannel = v3Configuration?.tv_play_config?.exclude_channels?.firstOrNull {
            it == ChannelUtils.getChannel()?.lowercase()
        }
        // The tv play row is shown only when the config's enable flag is true and no excluded
        // channel matched. A missing config also hides it.
        val showTvPlay = v3Configuration?.tv_play_config?.enable == true && StringUtils.isEmpty(excludeChannel)
        mBinding?.tvPlayLayout?.visibility = if (showTvPlay) View.VISIBLE else View.GONE
        mBinding?.tvPlayLayout?.setOnClickListener { view ->
            tvPlayViewModule.onTvPlayClick()
            ShareTracker.trackShareClick("伊对短剧", dialogFrom = "我的")
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }


        // 资质证照
        mBinding?.qualificationsItem?.setOnClickListener { view ->
            Router.build("/webview").withParam("page_url", H5Urls.getAptitudeUrl())
                .go()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // The collect job runs in lifecycleScope, so it is cancelled when the fragment's lifecycle
        // is destroyed.
        lifecycleScope.launch {
            launch {
                runTianXingTvPlayCollectJob(this@TianXingVestMeFragment)
            }
        }
    }

    /**
     * Adds the moment list once, under a fixed tag. It is called from notifyViewWithDataChanged,
     * so target_id is the member id from the presenter's data source at the first data callback.
     * Later callbacks find the tag and leave the existing fragment and its arguments unchanged.
     */
    private fun initMoment() {
        val momentTag: String = "tab_me_moment"

        if (childFragmentManager.findFragmentByTag(momentTag) == null) {
            val momentFragment: Fragment? =
                Router.create("/moment/moment_fragment") as? Fragment
            val bundle: Bundle = Bundle().apply {
                putString(
                    "target_id",
                    manager?.getDataSource()?.member?.id
                )
                putBoolean("create_momentbtn_visible", false)
                putString("come_from_page", "")
                putString("scene_id", "")
                putBoolean("show_place_holder_btn", false)
            }
            (momentFragment as Fragment).arguments = bundle
            childFragmentManager.beginTransaction().add(
                R.id.layout_moment,
                momentFragment,
                momentTag
            ).commit()
        }
    }

    /**
     * Registers this fragment as a MessageEntity subscriber under the "message" key. Messages
     * arrive in onSubscribe, and onDestroy unsubscribes with the same key.
     */
    private fun initObserver() {
        MessageInterceptorManager.subscribe("message", this)
    }

    /**
     * The order matters. The presenter and configuration must exist before the renderers and
     * listeners read them, and the renderers must exist before initIntentKey uses their intents
     * and before loadMenu checks the row visibility set by setShareView.
     */
    private fun initView() {
        fitScrollViewToStatusBar()
        ErrorCodeUtil.bindRootView(mBinding?.root, TAG)

        // init data
        this.manager = MinePresenter(requireContext(), this)
        this.v3Configuration = ConfigHolder.getV3Configuration()

        // The LineItems constructor runs initEvent, which also runs setShareView, setCupidView and
        // the auth, vip and score setup against the member as it stands now. That member may still
        // be null at this point.
        this.lineItems = LineItems()
        this.topLayout = TopLayout()

        // init views
        // Ten-dp values fill the first four entries of the radius array and zeros fill the last
        // four.
        mBinding?.friendsCountView?.setRadius(
            floatArrayOf(
                DensityUtils.dp2px(10).toFloat(),
                DensityUtils.dp2px(10).toFloat(),
                DensityUtils.dp2px(10).toFloat(),
                DensityUtils.dp2px(10).toFloat(),
                0.0f,
                0.0f,
                0.0f,
                0.0f
            )
        )
        // Pushes the top info block below the status bar by setting its top margin to the status
        // bar height.
        mBinding?.let {
            val layoutParams = it.layoutTopInfo.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = ScreenUtils.getStatusBarHeight()
            it.layoutTopInfo.layoutParams = layoutParams
        }
        // Gives the review tip the same status-bar top margin, so it lines up with the top info
        // block.
        mBinding?.let {
            val layoutParams = it.checkTips.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = ScreenUtils.getStatusBarHeight()
            it.checkTips.layoutParams = layoutParams
        }
        // Runs before loadMenu, which reads VestAppUtils review and shopping state.
        mBinding?.cardViewItem1?.visibility = View.GONE
        mBinding?.cardViewItem2?.visibility = View.GONE
        mBinding?.cardViewItem3?.visibility = View.GONE
        mBinding?.memberDetailDrawerBt?.visibility = View.VISIBLE

        mBinding?.layoutVip?.visibility = View.GONE

        // A config value that is present but not numeric would reach toInt in setCupidView
        // unchanged.
        this.limitTime = v3Configuration?.apply_cupid_limit_time ?: "36000"
        initIntentKey()
        initListener()
        initDrawerLayout()
        initObserver()

        // Takes a snapshot of the current menu config, so onResume can later spot a changed list.
        menuCache = TabMenuRepository.getMenuConfig()?.list
        loadMenu()
        mBinding?.friendsCountView?.showDivider(true)
    }

    /**
     * Fills the screen from the cached account member right away, but only when its id is
     * non-empty. Otherwise the header and rows wait for the presenter's notifyViewWithDataChanged.
     */
    private fun initViewByCache() {
        AccountInfoManager.getCurrentMember(V2Member::class.java)?.let {
            if (StringUtils.isEmpty(it.id)) {
                return@let
            }
            manager?.getDataSource()?.member = it
            topLayout?.execute()
            lineItems?.execute()
        }
    }

    /**
     * Adds a fragment with no container, with mode 2, under the tag that onDestroyView looks up
     * and removes.
     */
    private fun initWreathDue() {
        val fragment = MemberBrandExceedTimeFragment()
        val bundle = Bundle()
        bundle.putInt("mode", 2)
        fragment.arguments = bundle
        childFragmentManager.beginTransaction()
            .add(fragment, "MemberBrandExceedTimeFragment")
            .commitAllowingStateLoss()
    }

    /**
     * Target users of the new-member guide strategy have the red dots hidden on the auth,
     * basic-info and skin-store rows and on part of the settings logic.
     */
    private fun isNew(): Boolean =
        V3Configuration.NewMemberGuideStrategyConfig.isTargetUser(context)

    /**
     * Returns true when a config version is non-empty, the stored version is non-empty, and the
     * two differ. Protocol is checked first, then privacy policy. Example: config protocol "3"
     * with stored "2" gives true. A stored empty value skips that check, so a fresh install shows
     * no dot.
     */
    private fun isShowRedPointWithProtocolPolicy(): Boolean {
        val eventConfig = ConfigHolder.getV3ModuleConfig()
        LogUtil.d(
            TAG,
            "isShowRedPointWithProtocolPolicy :: protocolVersion = ${eventConfig.protocolVersion}, policyVersion = ${eventConfig.policyVersion}"
        )
        if (!StringUtils.isEmpty(eventConfig.protocolVersion)) {
            val spServiceAgreementVersion =
                StorageManager.getPrimaryStore().getString("service_agreement_version")
            LogUtil.d(TAG, "isShowRedPointWithProtocolPolicy :: spServiceAgreementVersion = $spServiceAgreementVersion")
            if (!StringUtils.isEmpty(spServiceAgreementVersion) && spServiceAgreementVersion != eventConfig.protocolVersion) {
                return true
            }
        }
        if (!StringUtils.isEmpty(eventConfig.policyVersion)) {
            val spPrivacyPolicyVersion =
                StorageManager.getPrimaryStore().getString("privacy_policy_version")
            LogUtil.d(TAG, "isShowRedPointWithProtocolPolicy :: spPrivacyPolicyVersion = $spPrivacyPolicyVersion")
            if (!StringUtils.isEmpty(spPrivacyPolicyVersion)
                && spPrivacyPolicyVersion != eventConfig.policyVersion
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Does nothing while in review or while shopping is hidden. Otherwise it rebuilds menuWrapper
     * from scratch whenever the list is non-empty and HarmonyWxUtils supports it, and clears it
     * when the list is empty. The row just above the menu is set to location 1, whichever of
     * configurable or money is visible, so the menu continues that row group.
     */
    private fun loadMenu() {
        if (VestAppUtils.isInReview() || !VestAppUtils.isShoppingShown()) return
        if (!menuCache.isNullOrEmpty() && HarmonyWxUtils.isWxPaymentEnabled()) {
            if (mBinding?.configurableItem?.visibility == View.VISIBLE)
                mBinding?.configurableItem?.setItemLocation(1)
            else
                mBinding?.moneyItem?.setItemLocation(1)
            mBinding?.menuWrapper?.removeAllViews()
            menuCache?.forEachIndexed { index, menu ->
                val item = FragMeLineItem(requireActivity())
                item.setItemIcon(menu.icon)
                item.setItemIconSize(iconSize, iconSize)
                item.txtTitle.text = menu.title.orEmpty()
                item.txtRight.text = menu.rightText.orEmpty()

                // The red-point state is stored per menu title, so two entries with the same title
                // share it. menu.timestamp is multiplied by 1000 to compare it in milliseconds
                // with the stored click time. Example: timestamp 1000 means 1,000,000 ms, and a
                // never-clicked entry (stored 0) shows the dot. A click stores the current time,
                // which hides the dot until the config sends a newer timestamp.
                val key = "tab_me_menu_show_red_point_${menu.title}"
                val lastClickTime = StorageManager.getSecondaryStore().getLong(key, 0L)
                val showRedPoint = lastClickTime < menu.timestamp * 1000
                if (showRedPoint) item.setRedPointVisible(true) else item.setRedPointVisible(false)
                item.setOnClickListener {
                    StorageManager.getSecondaryStore().putLong(key, System.currentTimeMillis())
                    item.setRedPointVisible(false)
                    DeepLinkHandler.handle(menu.url)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }

                // Every entry gets location 1 except the last, which gets 2. Example: three
                // entries give 1, 1, 2.
                if (index < menuCache!!.size - 1) {
                    item.setItemLocation(1)
                } else {
                    item.setItemLocation(2)
                }
                mBinding?.menuWrapper?.addView(item)
            }
        } else if (menuCache.isNullOrEmpty()) {
            mBinding?.menuWrapper?.removeAllViews()
        }
    }

    /**
     * Opens the charm level page in the web view route as a translucent page with title type -1,
     * then reports the click.
     */
    private fun onCharmLevelClick(view: View) {
        Router.build("/webview").withParam(
            "page_url",
            H5Urls.getCharmLevelUrl()
        ).withParam("webpage_title_type", -1).withParam(
            "is_translucent",
            true
        ).go()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Opens the daily task page through the same web view route, without extra styling parameters.
     */
    private fun onDailyTaskClick(view: View) {
        Router.build("/webview").withParam("page_url", H5Urls.getDailyTaskUrl())
            .go()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }


    /**
     * Opens the achievement page in a detail web view with -1 passed as the title argument, then
     * records the element click and the view click.
     */
    private fun onMemberAchieveClick(view: View) {
        JumpUtils.openDetailWebView(context, H5Urls.getAchievementUrl(), -1)
        SensorsTracker.trackElementClick("成就特权")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Posts the fetch 2000 ms later on the main handler. mCheckedAuth is read when the fetch runs,
     * not when it is posted.
     */
    private fun refreshAuthDelayed() {
        handler.postDelayed({
            this.manager?.fetchMyInfos(!mCheckedAuth)
        }, 2000L)
    }

    /**
     * A null guide, or one whose show() is false, hides the floating button. Otherwise the button
     * shows the icon and snaps to the edge. A click opens the jump url, stores
     * "profile_is_completing" as true and reveals the close view. The close action asks
     * CompleteInfoManager to close the guide, and its callback hides the button. An exposure event
     * is sent on every call that shows it, which happens on every onResume.
     */
    private fun onCompleteInfo(complateInfo: CompleteInfo?) {
        if (complateInfo == null || !complateInfo.show()) mBinding?.valentineButton?.visibility =
            View.GONE
        else mBinding?.valentineButton?.let { button ->
            button.showView(requireActivity(), complateInfo.icon_url)
            button.setAdsorption(true)
            button.setOnClickListener {
                Router.navigate(
                    "/webview",
                    "page_url" to complateInfo.jump_url,
                    "is_translucent" to true,
                    "webpage_title_type" to -1
                )
                StorageManager.getPrimaryStore().put("profile_is_completing", true)
                button.closesView.visibility = View.VISIBLE
                SensorsTracker.track(
                    "floating_window_operation", SensorsModel.build()
                        .floating_window_operation_type("点击")
                        .floating_window_type("完善资料引导")
                        .title(SensorsTracker.getCurrentPage())
                )
            }
            button.setOnClickCloseListener {
                CompleteInfoManager.closeCompleteGuide(requireActivity()) { hideValentine(button, true) }
            }
            SensorsTracker.track(
                "floating_window_operation", SensorsModel.build()
                    .floating_window_operation_type("曝光")
                    .floating_window_type("完善资料引导")
                    .title(SensorsTracker.getCurrentPage())
            )
        }
    }

    /**
     * Hides the floating view, whatever value the close callback reports.
     */
    private fun hideValentine(view: ActivityDragView, closed: Boolean) {
        view.visibility = View.GONE
    }

    /**
     * Used when the achievement entrance is switched off: the new vip center is shown and the old
     * vip row is hidden.
     */
    private fun refreshVipViewStatus() {
        mBinding?.vNewVipCenter?.visibility = View.VISIBLE
        mBinding?.vipItem?.visibility = View.GONE
    }

    /**
     * Counts as authenticated only when the phone is validated, the video auth status equals
     * "avaliable" and the zhima auth equals PASS. A null member fails. Unauthenticated new users
     * get "未认证" without a red point.
     */
    private fun setAuthState(member: V2Member?) {
        val hasAuth =
            member != null && member.phone_validate
                    && member.video_auth?.status == "avaliable"
                    && member.zhima_auth == AuthStatus.PASS

        if (hasAuth) {
            mBinding?.authItem?.imgRedPoint?.visibility = View.GONE
            mBinding?.authItem?.txtRight?.text = "已认证"
        } else {
            if (isNew()) {
                mBinding?.authItem?.imgRedPoint?.visibility = View.GONE
            } else {
                mBinding?.authItem?.imgRedPoint?.visibility = View.VISIBLE
            }
            mBinding?.authItem?.txtRight?.text = "未认证"
        }
    }

    /**
     * A null member counts as score 100, so it never shows the prompt. Example: score 65 for a
     * user who is not new shows a red point and "需完善". Score 70 or more shows "编辑资料" with no dot.
     */
    private fun setBaseInfoRightText(member: V2Member?) {
        val infoScore = if (member != null) {
            member.info_score
        } else {
            100
        }
        if (infoScore < 70) {
            if (isNew()) {
                mBinding?.basicItem?.imgRedPoint?.visibility = View.GONE
            } else {
                mBinding?.basicItem?.imgRedPoint?.visibility = View.VISIBLE
            }
            mBinding?.basicItem?.setTxtRight("需完善")
        } else {
            mBinding?.basicItem?.imgRedPoint?.visibility = View.GONE
            mBinding?.basicItem?.setTxtRight("编辑资料")
        }


        // This flag is saved by the before-click listener below. Until then, users who are not new
        // get the first-click marker on the basic row.
        val isBasicClickedInMe = PreferenceUtils.getBoolean(context, "isBasicClickedInMe")

        // This second isNew check hides the dot again for new users, whatever the score branch
        // above decided.
        if (isNew()) {
            mBinding?.basicItem?.imgRedPoint?.visibility = View.GONE
        } else {
            mBinding?.basicItem?.setFirstClickTxtRight(!isBasicClickedInMe)
        }
        mBinding?.basicItem?.setBeforeOnClickedListener { itemTitle, itemText ->
            PreferenceUtils.saveBoolean("isBasicClickedInMe", true)
        }

        // The contact row's title and icon are replaced only when the member is rich, the entrance
        // switch is exactly 1 and the member is not a matchmaker. Nothing in this method puts the
        // original title back.
        val richREntranceConfig = v3Configuration?.rich_r_entrance_config
        if (member != null && member.rich_r && richREntranceConfig != null && richREntranceConfig.switch == 1 && !member.is_matchmaker) {
            mBinding?.contactItem?.let {
                it.txtTitle?.text = richREntranceConfig.entrance_title
                it.setItemIcon(richREntranceConfig.entrance_icon)
                it.setItemIconSize(iconSize, iconSize)
            }
        }
    }

    /**
     * The apply-cupid row is shown only for female members who are not matchmakers and whose
     * blind_date_duration is strictly greater than limitTime. Example: limit 36000 and duration
     * 40000 show "免费申请", and a duration of 180000 or more shows "满足条件". The row's position and the
     * skin store's position swap between 0 and 1 to match.
     */
    private fun setCupidView(member: V2Member?) {
        var show = false
        if (member != null && member.isFemale() && !member.is_matchmaker && member.blind_date_duration > limitTime.toInt()) {
            show = true
        }
        if (show) {
            mBinding?.applyCupid?.visibility = View.VISIBLE
            mBinding?.applyCupid?.setItemLocation(0)
            mBinding?.skinStore?.setItemLocation(1)
            if (member!!.blind_date_duration >= 180000L) {
                mBinding?.applyCupid?.setTxtRight("满足条件")
            } else {
                mBinding?.applyCupid?.setTxtRight("免费申请")
            }
            hasShowCupidRed = Preferences.getBoolean(context, "show_apply_cupid")
            SensorsTracker.trackExpose("成为红娘")
            if (hasShowCupidRed) {
                mBinding?.applyCupid?.setRedPointVisible(true)
            } else {
                mBinding?.applyCupid?.setRedPointVisible(false)
            }
        } else {
            mBinding?.applyCupid?.visibility = View.GONE
            mBinding?.skinStore?.setItemLocation(0)
        }
        // The click listener is attached even when the row is hidden. A click opens the cupid
        // application and clears the red point.
        mBinding?.applyCupid?.setOnClickListener { v ->
            MatchmakerEntry.getInstance().openMatchmaker(context)
            SensorsTracker.trackClick("我的", "成为红娘")
            mBinding?.applyCupid?.setRedPointVisible(false)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * Always hides the score row and moves the rose row to location 0.
     */
    private fun setMyScoreView(member: V2Member?) {
        mBinding?.myScore?.visibility = View.GONE
        mBinding?.roseItem?.setItemLocation(0)
    }

    /**
     * Reads the me-tab url from the stored configuration model. With a url, the receive-wallet row
     * opens it in a detail web view. With an empty or missing url, the row is hidden and the rose
     * row takes location 0.
     */
    private fun setScoreView() {
        val configuration: ConfigurationModel? = PreferenceUtils.getConfig(context)
        val url =
            configuration?.configurationAdded?.home_act_url?.me_tab_url
        if (!StringUtils.isEmpty(url)) {
            mBinding?.receiveWalletItem?.apply {
                setSensorsTitle("我的")
                setElementContent("领红包")
                setOnClickListener { v ->
                    if (url != null) {
                        JumpUtils.openDetailWebView(this@TianXingVestMeFragment.context, url)
                    }
                    SensorsTracker.trackClick(SensorsTracker.getCurrentPage(), "积分任务入口")
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            }
            mBinding?.receiveWalletItem?.visibility = View.VISIBLE
        } else {
            mBinding?.receiveWalletItem?.visibility = View.GONE
            mBinding?.roseItem?.setItemLocation(0)
        }
    }

    /**
     * Reads the invite entrance stored under a fixed key and shows it only when its switch is
     * exactly "on". loadMenu checks this row's visibility to pick which row continues into the
     * menu, so this must run before loadMenu.
     */
    private fun setShareView() {
        val enterConfig: V3ModuleConfig.ShareEnterConfig? = PreferenceUtils.getV3ModuleConfig(context)?.vest_app_invite_entrance?.get("1700b533")
        if (enterConfig != null && "on" == enterConfig.switch) {
            mBinding?.configurableItem?.apply {
                setSensorsTitle("我的")
                setElementContent("领红包")
                setOnClickListener { v ->
                    JumpUtils.openDetailWebView(this@TianXingVestMeFragment.context, enterConfig.redirect_url + (if (enterConfig.redirect_url?.contains("?") == true) "&" else "?") + "t=" + System.currentTimeMillis())
                    SensorsTracker.trackClick(SensorsTracker.getCurrentPage(), enterConfig.title)
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            }
            mBinding?.configurableItem?.visibility = View.VISIBLE
            mBinding?.moneyItem?.setItemLocation(1)
            mBinding?.configurableItem?.txtTitle?.text = enterConfig.title
            mBinding?.configurableItem?.txtRight?.text = enterConfig.content
            // The icon loads asynchronously. If the callback gets a bitmap, it resizes the icon to
            // iconSize and sets it; a null bitmap leaves the icon unchanged.
            ImageLoader.load(requireContext(), enterConfig.icon,
                callback = {
                    it?.let { bitmap ->
                        mBinding?.configurableItem?.setItemIconSize(iconSize, iconSize)
                        mBinding?.configurableItem?.imgIcon?.setImageBitmap(bitmap)
                    }
                })
        } else {
            mBinding?.configurableItem?.visibility = View.GONE
            mBinding?.moneyItem?.setItemLocation(2)
        }
    }

    /**
     * The skin-store marker stays until the "clicked_skin_store" flag that onSkinStoreClick writes
     * is set. New users only have the red point turned off.
     */
    private fun setSkinStore() {
        val clickedSkinStore = PreferenceUtils.getBoolean(context, "clicked_skin_store")
        if (isNew()) {
            mBinding?.skinStore?.setRedPointVisible(false)
        } else {
            mBinding?.skinStore?.setFirstClickTxtRight(!clickedSkinStore)
        }
    }

    /**
     * After the first rose purchase is done, the row shows "N支" for a positive count and empty
     * text for zero or a null member. Before that purchase it shows a fixed string resource
     * instead.
     */
    private fun setUpFirstBuyRoseFlag() {
        startTime = System.currentTimeMillis()
        if (IntentStrategy.hasPaid()) {
            val member = manager?.getDataSource()?.member
            val roseCount = member?.rose_count ?: 0
            mBinding?.roseItem?.setTxtRight(if (roseCount > 0) "${member?.rose_count.toString()}支" else "")
        } else {
            mBinding?.roseItem?.setTxtRight(getString(R.string.sog))
        }
        LogUtil.d(TAG, (System.currentTimeMillis() - startTime).toString())
    }

    /**
     * Each source of the vip text overrides the one before: the string resource, then the stored
     * "vip_activity_desc" if non-empty, then the remaining-time string for vip members. Vip
     * members get a red nickname. The stored "vip_show_dot" flag can only turn the vip red point
     * on here, never off.
     */
    private fun setVipView() {
        val member = manager?.getDataSource()?.member
        var vipDesc: String? = getString(R.string.sov)
        val spVipDesc = PreferenceUtils.getString(context, "vip_activity_desc", "")
        LogUtil.d(TAG, "setVipView :: spVipDesc = $spVipDesc")
        if (!StringUtils.isEmpty(spVipDesc)) {
            vipDesc = spVipDesc
        }
        if (member?.is_vip == true) {
            mBinding?.miMyNickname?.setTextColor(Color.parseColor("#ff0000"))
            mBinding?.miMyVip?.visibility = View.VISIBLE
            vipDesc = getString(
                R.string.son,
                member.vip_remain.toString()
            )
        } else {
            mBinding?.miMyNickname?.setTextColor(ContextCompat.getColor(requireContext(), R.color.me_nickname_color))
            mBinding?.miMyVip?.visibility = View.GONE
        }
        val dot = PreferenceUtils.getBooleanOrDefault(context, "vip_show_dot", false)
        if (dot) mBinding?.vipItem?.imgRedPoint?.visibility = View.VISIBLE

        // 伊对老铁
        val nobleName = member?.member_privilege?.name
        if (!StringUtils.isEmpty(nobleName)) {
            mBinding?.nobleItem?.visibility = View.VISIBLE
            mBinding?.nobleItem?.setItemTitle(AppContextHolder.getAppName() + "老铁")
            mBinding?.nobleItem?.setOnClickListener { view ->
                val nobleUrl =
                    v3Configuration?.noble_vip_client_new?.noble_url
                val url =
                    JumpUtils.appendQueryParam(nobleUrl, "noble", member?.member_privilege?.name.orEmpty())
                val urlWithUid = JumpUtils.appendQueryParam(url, "member_id", currentMember?.id.orEmpty())
                Router.build("/webview").withParam("page_url", urlWithUid)
                    .withParam("webpage_title_type", -1).withParam(
                        "is_translucent",
                        true
                    ).go()
                SensorsTracker.trackClick("我的", "伊对老铁")
                SensorsReferTracker.trackAction(SensorsReferTracker.ActionKey.NOBLE_VIP_MY_CLICK.key())
                SensorsReferTracker.setEntryPoint(SensorsReferTracker.EntryPoint.NOBLE_VIP_MY)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }

        // The birthday icon is used only for members with happy_take set. When the blind-date
        // authentication birthday is empty, the member's own birthday check decides. Otherwise the
        // blind-date record's check decides. This method only ever makes the icon visible.
        if (member?.blind_date?.is_happy_take() == true) {
            if (StringUtils.isEmpty(member.blind_date?.authentication_birthday)) {
                if (member.isTodayBirthday()) {
                    mBinding?.ivBirthday?.visibility = View.VISIBLE
                }
            } else {
                if (member.blind_date?.isTodayBirthday() == true) {
                    mBinding?.ivBirthday?.visibility = View.VISIBLE
                }
            }
        }

        LogUtil.d(TAG, "setVipView :: vipDesc = $vipDesc")
        mBinding?.vipItem?.setTxtRight(vipDesc)
    }

    /**
     * Shows the guide only once. The preference is written before anything is shown, so it never
     * repeats, even if the view goes away before the mask appears.
     */
    private fun showInvisibleGuideView() {
        if (Preferences.getBoolean(context, "pref_key_has_shown_invisible_guide")) {
            return
        }
        Preferences.putBoolean(
            "pref_key_has_shown_invisible_guide",
            true
        )
        // 滑动到单点隐身位置
        mBinding?.scrollView?.post {
            mBinding?.scrollView?.fullScroll(View.FOCUS_DOWN)
        }

        // The 800 ms delay lets layout and scrolling settle before the mask reads the row's edges.
        // Those edges come from left, top, right and bottom, which are relative to the row's
        // parent, and a missing binding turns them into zeros. Both corner values passed to
        // EraserGraph are 15f.
        mBinding?.scrollView?.postDelayed({
            mBinding?.maskGuideView?.visibility = View.VISIBLE
            // 目标为隐身
            var left = mBinding?.invisibleItem?.left?.toFloat() ?: 0f
            var top = mBinding?.invisibleItem?.top?.toFloat() ?: 0f
            var right = mBinding?.invisibleItem?.right?.toFloat() ?: 0f
            var bottom = mBinding?.invisibleItem?.bottom?.toFloat() ?: 0f
            val graph = MaskGuideView.EraserGraph(left, top, right, bottom, 15f, 15f)
            mBinding?.maskGuideView?.setMEraserGraph(graph)
            mBinding?.maskGuideView?.invalidate()
            mBinding?.maskGuideView?.setListener(TianXingMaskGuideListener(this))
            val imageView = ImageView(context)
            imageView.setImageResource(R.drawable.P8)
            mBinding?.maskGuideView?.let {
                // The guide image is 168 by 62 dp, placed with TOP gravity and moved 4 dp up.
                it.addGuideView(
                    imageView, DensityUtils.dp2px(168f)
                        .toInt(), DensityUtils.dp2px(62f).toInt(),
                    Gravity.TOP,
                    0f,
                    -DensityUtils.dp2px(4f)
                )
            }
            val height = mBinding?.maskGuideView?.height
            val height1 = mBinding?.contentLayout?.height
            LogUtil.d(
                TAG,
                "mask height:" + height + "," +
                        "父布局高度：" + height1
            )
        }, 800L)
    }

    /**
     * Asks the presenter for the review status; onSubscribe calls this when a message mentions
     * review.
     */
    fun checkExamineStatus() {
        manager?.checkExamineStatus()
    }

    override fun getDataWithRefresh() {

    }

    /**
     * Returns the wreath click listener that either of the two setters below stored.
     */
    fun getOnclickWreath(): BaseTabMeFragment.OnClickWreathListener? {
        return onclickWreath
    }

    /**
     * Returns the configuration set in initView or by setV3Configuration. The family-task check in
     * LineItems reads it through this getter.
     */
    fun getV3Configuration(): V3Configuration? {
        return v3Configuration
    }

    /**
     * Shows banners only when the list is non-empty and autoplays only with more than one.
     * Example: a single banner is shown with playing stopped. A null or empty list hides the
     * pager.
     */
    override fun notifyBannerWithDataGot() {
        var bannerData = manager?.getDataSource()?.bannerData
        LogUtil.d(TAG, "notifyBannerWithDataGot ::\nbannerData = $bannerData")
        if (bannerData != null && bannerData.isNotEmpty()) {
            mBinding?.bannerPagerView?.visibility = View.VISIBLE
            mBinding?.bannerPagerView?.setComeFrom(TianXingVestMeFragment::class.java.simpleName)
            mBinding?.bannerPagerView?.setView(context, bannerData, 8f)
            if (bannerData.size > 1) {
                mBinding?.bannerPagerView?.setAutoPlay()
            } else {
                mBinding?.bannerPagerView?.stopPlay()
            }
        } else {
            mBinding?.bannerPagerView?.visibility = View.GONE
        }
    }

    /**
     * When the presenter says to show the entrance, the charm level block displays the level icon
     * value as text and opens the charm page on click. Otherwise it is hidden.
     */
    override fun notifyCharmLevel(charmDetail: CharmDetailBean?) {
        if (charmDetail != null && charmDetail.is_show_enter()) {
            mBinding?.llyoutCharmLevel?.visibility = View.VISIBLE
            mBinding?.tvCharmLevelValue?.text = charmDetail.level_icon.toString()
            mBinding?.llyoutCharmLevel?.setOnClickListener { v ->
                onCharmLevelClick(v)
            }
        } else {
            mBinding?.llyoutCharmLevel?.visibility = View.GONE
        }
    }

    /**
     * A visible task shows its text in orange at location 1 and opens the daily task page on
     * click.
     */
    override fun notifyDailyTask(task: DailyTaskBean?) {
        if (task != null && task.visiable) {
            mBinding?.dailyTasks?.setTxtRight(task.text)
            mBinding?.dailyTasks?.setTxtRightColor(Color.parseColor("#FF8000"))
            mBinding?.dailyTasks?.visibility = View.VISIBLE
            mBinding?.dailyTasks?.setItemLocation(1)
            mBinding?.dailyTasks?.setOnClickListener { v -> onDailyTaskClick(v) }
        } else {
            mBinding?.dailyTasks?.visibility = View.GONE
        }
    }

    fun notifyIsHaveGift(isHave: Boolean) {
        mBinding?.realGift?.setIsHaveGift(false)
    }

    /**
     * Only runs when the response is non-null and isShow is true. Female members see the
     * achievement block and the old vip row. Others see the new vip center and the achievement
     * row. Otherwise these views keep whatever state they had before.
     */
    override fun notifyMemberAchieve(memberAchieve: MemberAchieveResponse?) {
        if (memberAchieve != null && memberAchieve.isShow()) {
            val member = currentMember
            mBinding?.achieveLayout?.visibility =
                if (member.isFemale()) View.VISIBLE else View.GONE
            mBinding?.vNewVipCenter?.visibility =
                if (member.isFemale()) View.GONE else View.VISIBLE
            mBinding?.vipItem?.visibility = if (member.isFemale()) View.VISIBLE else View.GONE
            mBinding?.achieveItem?.visibility = if (member.isFemale()) View.GONE else View.VISIBLE
            mBinding?.achieveLayout?.setData(memberAchieve)
            mBinding?.achieveItem?.setOnClickListener { v ->
                onMemberAchieveClick(v)
            }
        }
    }

    /**
     * Sets the score as text on the score row, which setMyScoreView keeps hidden.
     */
    override fun notifyMyScore(score: Int) {
        mBinding?.myScore?.setTxtRight(score.toString())
    }

    override fun notifyRemoveCPPay(isPay: Boolean) {

    }

    /**
     * A null status counts as not under review, so the review tip is hidden.
     */
    override fun notifyTipsWithStatusChanged() {
        val status = manager?.getDataSource()?.examineStatus
        val isUnderReview = status?.checking ?: false
        LogUtil.d(TAG, "notifyTipsWithStatusChanged :: isUnderReview = $isUnderReview")
        mBinding?.checkTips?.visibility = if (!isUnderReview) View.GONE else View.VISIBLE
    }

    /**
     * Runs after the presenter updates member data. It marks the audit check done once no audit
     * result is pending, re-renders both sections, and adds the moment list on the first call.
     */
    override fun notifyViewWithDataChanged() {
        if (AuditAvatarResult.audit == null) mCheckedAuth = true
        this.topLayout?.execute()
        this.lineItems?.execute()
        initMoment()
    }

    /**
     * EventBus registration happens here, before any view exists, and its counterpart is in
     * onDestroy, not onDestroyView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.d(TAG, "onCreate ::")
        EventBusManager.register(this)
        Router.inject(this)
    }

    /**
     * All one-time setup runs only when the binding is null, so a recreated view reuses the old
     * tree and nothing is initialised twice; only the wreath-due child, which onDestroyView
     * removes, is added for every view. The fragment's own layoutInflater is used and no
     * container is passed.
     */
    @RecordCost
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = DaltaviaMeVestFragmentBinding.inflate(layoutInflater)
            initView()
            initViewByCache()
        }
        initWreathDue()
        return mBinding?.getRoot()
    }

    /**
     * Undoes the registrations from onCreate, initDrawerLayout and initObserver. The binding still
     * exists here, so the drawer listener can be removed.
     */
    override fun onDestroy() {
        super.onDestroy()
        LogUtil.d(TAG, "onDestroy ::")
        mBinding?.memberDetailDrawerLayout?.removeDrawerListener(mDrawerListener)
        EventBusManager.unregister(this)
        MessageInterceptorManager.unsubscribe("message", this)
    }

    /**
     * Removes the headless brand fragment added by initWreathDue, if it is present.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        LoggerProvider.getLogger()
            .i(TAG, "onDestroyView")
        val fragment =
            childFragmentManager.findFragmentByTag("MemberBrandExceedTimeFragment")
        if (fragment != null) {
            LoggerProvider.getLogger()
                .i(TAG, "onDestroyView :: remove MemberBrandExceedTimeFragment")
            childFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }

    /**
     * Re-renders the vip area only when the event asks to hide the dot and the vip row exists.
     * Null events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventHideMeRedDot?) {
        LogUtil.d(TAG, "onMessageEvent ::\nvipEvent = $event")
        event?.let {
            if (it.isHide && mBinding?.vipItem != null) {
                setVipView()
            }
        }
    }

    /**
     * Shows the wreath and refetches member info when the event's hide flag is true. Otherwise,
     * including for a null event, the wreath is hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageWreathEvent(event: EventWreathOpen?) {
        LogUtil.d(TAG, "onMessageEvent ::\nvipEvent = $event")
        if (event?.isHide == true) {
            mBinding?.headImg?.getMWreath()?.setWreathVisible(View.VISIBLE)
            manager?.fetchMyInfos(false)
        } else {
            mBinding?.headImg?.getMWreath()?.setWreathVisible(View.GONE)
        }
    }

    /**
     * Stops banner autoplay and clears isResume, so onSubscribe stops reacting to messages until
     * the next resume.
     */
    override fun onPause() {
        super.onPause()
        this.isResume = false
        LogUtil.d(TAG, "onPause ::")
        mBinding?.bannerPagerView?.stopPlay()
        handler.removeCallbacksAndMessages(null)
        SensorsTracker.trackPageLeave(SensorsTracker.buildPageLeave("我的"))
    }

    /**
     * Skips events when the context is no longer valid. AuditAvatarResult decides from the audit
     * and isResume whether the refusal dialog appears.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveAvatarStatusChange(event: EventAudit) {
        String.format("onReceiveAvatarStatusChange :: event = %s", event)
            .let { LogUtil.i(TAG, it) }
        if (!ContextUtils.isValid(context)) return
        if (AuditAvatarResult.isShowRefuseDialog(event.audit, isResume)) {
            AuditAvatarResult.showAvatarRefuseDialog(context, event.audit)
        }
    }

    /**
     * The first resume fetches member info and banners. Later resumes schedule the delayed info
     * refresh, restart autoplay only for more than one banner, and reload the friends view. Female
     * data, charm level, daily task and the complete-info guide are fetched on every resume.
     */
    override fun onResume() {
        super.onResume()
        this.isResume = true
        LogUtil.d(TAG, "onResume :: mHasInited = $mHasInited")
        if (mHasInited) {
            refreshAuthDelayed()
            var bannerData = manager?.getDataSource()?.bannerData
            if (bannerData != null && bannerData.size > 1) {
                mBinding?.bannerPagerView?.setAutoPlay()
            }

            mBinding?.friendsCountView?.initData()
        } else {
            manager?.fetchMyInfos(!mCheckedAuth)
            manager?.loadBannerData()

            Router.create("/moment/fastmoment")
        }
        if (currentMember.isFemale()) {
            manager?.fetchMyScore()
        }
        this.mHasInited = true
        SensorsReferTracker.setEntryPoint(SensorsReferTracker.EntryPoint.TAB_ME)
        SensorsReferTracker.setReferPage(SensorsReferTracker.ReferSource.TAB_ME.value)
        SensorsReferTracker.setLastPage(SensorsReferTracker.ReferSource.OTHER.value)
        SensorsTracker.setCurrentPage("我的")
        SensorsTracker.trackPageView("我的")
        setUpFirstBuyRoseFlag()

        // The secret red dot counts only for users who are not new, while a protocol or policy
        // version change always counts. Example: a new user with a secret dot but unchanged
        // versions sees no dot on settings.
        if ((!isNew() && SecretRedDotPresenter.showRedDot()) || isShowRedPointWithProtocolPolicy()) {
            mBinding?.settingItem?.setRedPointVisible(true)
        } else {
            mBinding?.settingItem?.setRedPointVisible(false)
        }

        manager?.requestCharmLevel()
        manager?.requestDailyTask()
        // With the achievement entrance off, the vip views are reset here, because
        // notifyMemberAchieve will not be called.
        val achievementConfig = v3Configuration?.achievementConfig
        if (achievementConfig?.meEntranceShow == true) {
            manager?.requestMemberAchieve()
        } else {
            refreshVipViewStatus()
        }

        // Sweetheart info is fetched only when the presenter's member already reports a
        // sweetheart.
        if (manager?.getDataSource()?.member?.hasSweetheart() == true) {
            manager?.requestMineExtra()
        }

        CompleteInfoManager.checkCompleteInfo(requireActivity()) { onCompleteInfo(it) }

        // 更新菜单
        if (menuCache != TabMenuRepository.getMenuConfig()?.list) {
            menuCache = TabMenuRepository.getMenuConfig()?.list
            loadMenu()
        }

        PageWatcher.onFragmentResume(this)
    }

    /**
     * Only logs the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveCreatedMomentMsg(event: MomentCreatedEvent?) {
        LogUtil.d(TAG, "receiveCreatedMomentMsg ::\nevent = $event")
    }

    /**
     * Refetches member info whenever any part of the app posts the refresh event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshSelfInfo(refreshMemberInfoEvent: EventRefreshMemberInfo) {
        manager?.fetchMyInfos(!mCheckedAuth)
    }

    /**
     * Writes the same field as setOnclickWreathLister.
     */
    fun setOnclickWreath(onclickWreath: BaseTabMeFragment.OnClickWreathListener?) {
        this.onclickWreath = onclickWreath
    }

    override fun setOnclickWreathLister(onclickWreath: BaseTabMeFragment.OnClickWreathListener?) {
        this.onclickWreath = onclickWreath
    }

    /**
     * Refetches member info with false as the argument.
     */
    override fun setRefreshView() {
        manager?.fetchMyInfos(false)
    }

    /**
     * Replaces the configuration that later row setups and the family-task check read.
     */
    fun setV3Configuration(v3Configuration: V3Configuration?) {
        this.v3Configuration = v3Configuration
    }

    /**
     * Skips target users of the new-member guide. The tip is chosen by the presenter's module
     * configuration for the current member, and avatar-type tips are not shown from here.
     */
    override fun showPerfectInfosPromptBubble() {
        if (V3Configuration.NewMemberGuideStrategyConfig.isTargetUser(context)) {
            return
        }
        val member = manager?.getDataSource()?.member
        val configuration = manager?.getModuleConfiguration()
        val perfectInfosTips =
            configuration?.me?.profile_info_tips?.getTipsWithUserInfo(member)
        if (!StringUtils.isEmpty(perfectInfosTips?.result)) {
            // A non-empty result means perfectInfosTips is non-null, so the bubble appears exactly
            // when the tip type is not the avatar type.
            if (perfectInfosTips == null || perfectInfosTips.tipsType != ProfileInfoTips.AVATAR_TIPS_TYPE) {
                mBinding?.clMeInfosBubble?.setContentText(perfectInfosTips?.result)
                val animation = mBinding?.clMeInfosBubble?.createScaleShowAnimation(
                    0.3f, 1f,
                    0.3f, 1f, 0.7f, 1f
                )
                val dismissAnimation = mBinding?.clMeInfosBubble?.createAlphaHideAnimation()
                // Both animations and the 5000L value are handed to the bubble, which controls
                // showing and dismissing.
                mBinding?.clMeInfosBubble?.showViewWithAnim(
                    animation,
                    dismissAnimation,
                    5000L
                )
            }
        }
    }

    /**
     * Avatar tips get no bubble on this screen.
     */
    override fun showUploadAvatarPromptBubble() {}

    /**
     * Acts only while resumed. A message whose text content contains "审核" triggers a review status
     * fetch, and null text or other content is ignored.
     */
    override fun onSubscribe(data: MessageEntity) {
        LogUtil.d(
            TAG,
            String.format("onSubscribe :: isResume=%s", isResume)
        )
        if (!isResume) return
        var messageContent: String? =
            if (data.text != null) data.text.content else null
        if (!StringUtils.isEmpty(messageContent) && messageContent != null && messageContent.contains("审核")) {
            LogUtil.d(TAG, "onSubscribe :: excetue...")
            checkExamineStatus()
        }
    }

    /**
     * Renders and wires the list rows. The init block runs initEvent at construction. execute
     * refreshes the texts and then runs initEvent again, so intents such as the auth row's member
     * extra carry the current member.
     */
    inner class LineItems() : MeActionListener {

        init {
            initEvent()
        }

        /**
         * Clears the red point and saves the flag that setSkinStore reads. It then builds the gift
         * library url from the scene helper's page, category and source names plus the UTF-8
         * URL-encoded definition, with null names turned into empty strings. A null url means no
         * page opens, but the click is still tracked.
         */
        fun onSkinStoreClick(fragmentOut: TianXingVestMeFragment, viewOut: View): Unit {
            mBinding?.skinStore?.setRedPointVisible(false)
            PreferenceUtils.putBoolean(
                context, "clicked_skin_store", true
            )
            val sceneId: String = currentMember?.member_id ?: ""
            val quadeLioH5Bean = QuadeLioH5Bean(
                GiftPageSource.MINE,
                GiftScene.MINE, sceneId, currentMember?.convertToV2Member()
            )
            val pageName = SceneGiftHelper.getPageNameByType(
                quadeLioH5Bean.mSceneViewType.pageName,
                null
            )
            val categoryName = SceneGiftHelper.getBoxCategoryValue(
                quadeLioH5Bean.mSceneViewType.pageName,
                quadeLioH5Bean.mBoxCategory
            )
            val source = SceneGiftHelper.getRecommendId(quadeLioH5Bean.scene)
            val definition = URLEncoder.encode(
                SceneGiftHelper.getSituation(quadeLioH5Bean.mBoxCategory),
                "utf-8"
            )
            val giftLibraryH5Url = JumpUtils.getSkinH5Url(
                pageName ?: "", quadeLioH5Bean.mSceneId,
                categoryName ?: "", source ?: "", definition
            )
            if (giftLibraryH5Url != null) {
                JumpUtils.openDetailWebViewWithGift(
                    context,
                    giftLibraryH5Url,
                    -1, null, quadeLioH5Bean
                )
            }
            SensorsTracker.trackClick("我的", "个性装扮_我的")
            SensorsDataAutoTrackHelper.trackViewOnClick(viewOut)
        }

        /**
         * The privilege check is asynchronous, and its callback decides the destination in
         * onInvisibleResult.
         */
        fun onInvisibleClick(fragmentOut: TianXingVestMeFragment, viewOut: View): Unit {
            InvisibleHelper.fetchInvisibleStatus(requireContext()) { onInvisibleResult(fragmentOut, it) }
            SensorsDataAutoTrackHelper.trackViewOnClick(viewOut)
        }

        /**
         * With the privilege, the invisible user list opens. Without it, a transparent web view
         * opens. Either way the click is tracked.
         */
        fun onInvisibleResult(fragmentOut: TianXingVestMeFragment, it: Boolean): Unit {
            if (it) {
                val intent = Intent(
                    context,
                    InvisibleUserListActivity::class.java
                )
                context?.startActivity(intent)
            } else {
                JumpUtils.openTransparentWebView(context)
            }
            SensorsTracker.trackClick("我的", "单点隐身")
        }

        /**
         * Opens help and feedback in a detail web view with 0 as the title argument.
         */
        fun onContactClick(fragmentOut: TianXingVestMeFragment, viewOut: View): Unit {
            val helpAndFeedback =
                H5Urls.getHelpFeedbackUrl()
            JumpUtils.openDetailWebView(
                context,
                helpAndFeedback, 0
            )
            SensorsTracker.trackClick("我的", "帮助与反馈")
            SensorsDataAutoTrackHelper.trackViewOnClick(viewOut)
        }

        /**
         * Updates the texts that depend on the member, then re-runs initEvent. A null or zero
         * money value gives empty text. Otherwise the formatted amount is shown with the 元 suffix.
         */
        override fun execute() {
            LogUtil.d(TAG, "LineItems -> initData ::")
            val member = manager?.getDataSource()?.member
            setBaseInfoRightText(member)
            setVipView()
            setUpFirstBuyRoseFlag()
            mBinding?.moneyItem?.apply {
                val moneyText =
                    if ((member?.money ?: 0) > 0) "${MoneyFormatter.format(member?.money ?: 0)}元" else ""
                setTxtRight(moneyText)
            }
            initEvent()
        }

        /**
         * Reassigns every row intent and listener each time it runs, so repeated calls replace the
         * earlier values instead of adding to them.
         */
        fun initEvent() {
            LogUtil.d(TAG, "LineItems -> initEvent ::")
            val member = manager?.getDataSource()?.member
            mBinding?.basicItem?.clickIntent = Intent(context, BasicInfoActivity::class.java)
            mBinding?.basicItem?.clickIntent?.setAction("edit.member.basic")
            mBinding?.basicItem?.setSensorsTitle("我的")
            mBinding?.basicItem?.setElementContent("基本资料")
            setCupidView(member)
            mBinding?.skinStore?.setOnClickListener { v ->
                onSkinStoreClick(
                    this@TianXingVestMeFragment,
                    v
                )
            }
            setSkinStore()
            mBinding?.authItem?.clickIntent = Intent(context, AuthCenterActivity::class.java)
            mBinding?.authItem?.clickIntent?.putExtra("member", member)
            mBinding?.authItem?.setSensorsTitle("我的")
            mBinding?.authItem?.setElementContent("认证中心")
            setAuthState(member)
            // The invisible entrance visibility comes from InvisibleHelper for the current member.
            // The guide is requested each time the entrance is visible, but it limits itself to
            // one showing.
            mBinding?.invisibleItem?.visibility =
                if (InvisibleHelper.isInvisibleInProvince(context, currentMember)) View.VISIBLE else View.GONE
            if (mBinding?.invisibleItem != null && mBinding?.invisibleItem?.visibility == View.VISIBLE) {
                showInvisibleGuideView()
            }
            mBinding?.invisibleItem?.setOnClickListener { v ->
                onInvisibleClick(
                    this@TianXingVestMeFragment,
                    v
                )
            }
            // The native vip purchase screen is the default. A non-empty buyVipH5 url replaces it
            // with a web view, adding launch_vip, then is_likedme_opt_exp=1 for that experiment,
            // then is_new_halfVip=3.
            mBinding?.vipItem?.clickIntent = Intent(context, ProductVipsActivity::class.java)
            val configuration = PreferenceUtils.getModuleConfiguration(context)
            val buyVipH5 = configuration?.buyVipH5
            if (!StringUtils.isEmpty(buyVipH5)) {
                mBinding?.vipItem?.clickIntent = Intent(
                    context,
                    DetailWebViewActivity::class.java
                )
                var vipH5Url = JumpUtils.appendQueryParam(
                    buyVipH5, "launch_vip",
                    ActionLog.ActionKey.CLICK_VIP_CENTER.value
                )
                if (LoginState.isLikedMeOptExp()) {
                    vipH5Url = JumpUtils.appendQueryParam(
                        vipH5Url,
                        "is_likedme_opt_exp",
                        "1"
                    )
                }
                // The check looks at the whole url string, so the text "is_new_halfVip" anywhere
                // in it, even inside another value, stops the parameter from being added.
                if (vipH5Url != null && vipH5Url.contains("is_new_halfVip")) {
                    // do nothing
                } else {
                    vipH5Url = JumpUtils.appendQueryParam(vipH5Url, "is_new_halfVip", "3")
                }
                LogUtil.d(TAG, "initEvent :: buyVipH5 = $vipH5Url")
                mBinding?.vipItem?.clickIntent?.putExtra("url", vipH5Url)
            }
            mBinding?.vipItem?.setSensorsTitle("我的")
            mBinding?.vipItem?.setElementContent("VIP会员")
            setScoreView()

            mBinding?.roseItem?.clickIntent = Intent(context, ProductRosesActivity::class.java)
            mBinding?.roseItem?.setSensorsTitle("我的")
            mBinding?.roseItem?.setElementContent("我的玫瑰")

            mBinding?.moneyItem?.clickIntent = Intent(context, MyWalletActivity::class.java)
            mBinding?.moneyItem?.setSensorsTitle("我的")
            mBinding?.moneyItem?.setElementContent("我的钱包")

            setShareView()

            mBinding?.settingItem?.clickIntent = Intent(context, SettingActivity::class.java)
            mBinding?.settingItem?.setSensorsTitle("我的")
            mBinding?.settingItem?.setElementContent("设置")

            mBinding?.contactItem?.setOnClickListener { v ->
                onContactClick(
                    this@TianXingVestMeFragment,
                    v
                )
            }

            setMyScoreView(member)

            // The family task row is shown only when the config enables it, the member's
            // showFamilyTask is true, and the user is not in group "C" of that experiment. Any
            // other case hides it.
            mBinding?.familyTasks?.let {
                if (getV3Configuration()
                        ?.family_inlet_task_config
                        ?.isEnable() == true
                    && ExtCurrentMember.mine(
                        it.context
                    ).showFamilyTask()
                    && !AbTestManager.isInGroup("866d146057", "C")
                ) {
                    it.setOnClickListener { v -> JumpUtils.openDetailWebView(v.context, H5Urls.getFamilyTaskUrl()) }
                    it.visibility = View.VISIBLE
                } else {
                    it.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Renders the header. execute fills avatar, nickname, vip styling and id, and then attaches
     * the detail-arrow listener through initEvent.
     */
    inner class TopLayout() : MeActionListener {
        /**
         * Opens the member detail page for the current member's id.
         */
        private fun onRightButtonClick(fragmentOut: TianXingVestMeFragment, viewOut: View): Unit {
            JumpUtils.openMemberDetail(
                context,
                ExtCurrentMember.mine(context).id,
                null
            )
            SensorsTracker.trackClick("我的", "箭头查看个人详情")
            SensorsDataAutoTrackHelper.trackViewOnClick(viewOut)
        }

        /**
         * Puts the id on the clipboard and shows the toast even when the id is null.
         */
        fun onCopyClick(
            fragmentOut: TianXingVestMeFragment,
            id: String?,
            viewOut: View
        ): Unit {
            (context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.text = id
            ToastUtil.show("已复制到粘贴板")
            SensorsTracker.trackClick("我的", "复制")
            SensorsDataAutoTrackHelper.trackViewOnClick(viewOut)
        }

        fun initEvent() {
            LogUtil.d(TAG, "TopLayout -> initEvent ::")
            mBinding?.ivRightBt?.setOnClickListener(View.OnClickListener { v ->
                onRightButtonClick(
                    this@TianXingVestMeFragment,
                    v
                )
            })
        }

        /**
         * The head image is set with auto upload enabled and a wreath click listener built for
         * this member. A null member shows the fallback nickname. The id row uses INVISIBLE
         * instead of GONE, so it keeps its space in the layout.
         */
        override fun execute() {
            LogUtil.d(TAG, "TopLayout -> initData ::")
            val en_auto_upload = true
            val member = manager?.getDataSource()?.member
            mBinding?.headImg?.setView(
                member,
                en_auto_upload, member?.let { WreathHeadClickListener(this@TianXingVestMeFragment, it) }
            )
            mBinding?.memberDetailAvatarBg?.visibility = View.VISIBLE
            mBinding?.miMyNickname?.text = member?.nickname ?: "小伊"

            setVipView()

            val daltaviaID = member?.daltaviaID
            if (!StringUtils.isEmpty(daltaviaID)) {
                mBinding?.daltaviaIdLayout?.visibility = View.VISIBLE
                mBinding?.textId?.text = "${AppContextHolder.getAppName()}ID: $daltaviaID"
            } else {
                mBinding?.daltaviaIdLayout?.visibility = View.INVISIBLE
            }

            // The copy listener captures the id from this render, and the next execute replaces
            // it.
            mBinding?.btnCopy?.setOnClickListener { v ->
                onCopyClick(
                    this@TianXingVestMeFragment,
                    daltaviaID,
                    v
                )
            }

            initEvent()
        }
    }

    /**
     * Shows the overlay view while the drawer is open and hides it when closed. Each open or close
     * updates mDrawerStatus and sends a tracking event.
     */
    private val mDrawerListener: DrawerLayout.DrawerListener = object : DrawerLayout.DrawerListener {
        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
        @SensorsDataInstrumented
        override fun onDrawerOpened(drawerView: View) {
            LogUtil.d(TAG, "member_detail -> onDrawerOpened ::")
            mBinding?.memberDetailDrawerView?.visibility = View.VISIBLE
            mDrawerStatus = 1
            SensorsDataAutoTrackHelper.trackDrawerOpened(drawerView)
        }

        @SensorsDataInstrumented
        override fun onDrawerClosed(drawerView: View) {
            LogUtil.d(TAG, "member_detail -> onDrawerClosed ::")
            mBinding?.memberDetailDrawerView?.visibility = View.GONE
            mDrawerStatus = 2
            SensorsDataAutoTrackHelper.trackDrawerClosed(drawerView)
        }

        // Only idle and dragging states are acted on. While mDrawerStatus is still 0, these states
        // open the right-hand drawer. After any open or close, they set the status to 3 instead.
        override fun onDrawerStateChanged(newState: Int) {
            LogUtil.d(TAG, "member_detail -> onDrawerStateChanged :: newState = $newState")
            if (newState == DrawerLayout.STATE_IDLE || newState == DrawerLayout.STATE_DRAGGING) {
                if (mDrawerStatus == 0) {
                    mBinding?.memberDetailDrawerLayout?.openDrawer(Gravity.RIGHT)
                } else {
                    mDrawerStatus = 3
                }
            }
        }
    }

    /**
     * Property initializers run in declaration order during construction. This value is read only
     * by methods that run after construction, so its late position here does not matter.
     */
    private val iconSize = DensityUtils.dp2px(20)

}
