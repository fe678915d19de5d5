/*
 * Builds the "me" tab for this build. A view binding is inflated once, then the header and list
 * rows are filled first from a cached member and later from MinePresenter, which calls back
 * through the MeNotifyListener methods here. Two inner MeActionListener helpers, TopLayout and
 * LineItems, re-render the header and the rows from manager.dataSource.member each time data
 * changes. EventBus events and the "message" subscription trigger refetches, re-renders or
 * dialogs, while child fragments (drawer, image items, wreath) are added once by tag. Order
 * matters: initView must create manager, lineItems and topLayout before initIntentKey and
 * initViewByCache use them, and onResume uses mHasInited to choose between the first load and a
 * delayed refresh.
 */
package com.galtenix.me

import app.abtest.AbTestManager
import android.app.Activity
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
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import auth.AuthStatus
import app.account.AccountInfoManager
import common.callback.Subscriber
import com.google.android.material.appbar.AppBarLayout
import com.obrovan.apm.core.tools.monitor.jobs.function.RecordCost
import com.obrovan.core.common.utils.AppContextHolder
import channel.ChannelUtil
import com.obrovan.data.message.db.table.MessageEntity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.galtenix.me.drawer.MiYouVestMeDrawerFragment
import com.galtenix.me.drawer.VestMeImgItemsFragment
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.event.EventBusManager
import com.daltavia.event.EventRefreshMemberInfo
import com.daltavia.feature.member.tvplay.ui.tvplay.TvPlayViewModel
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.config.V3ModuleConfig
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.gift.widget.GiftPageSource
import com.daltavia.ui.gift.widget.GiftScene
import com.daltavia.ui.home.ErrorCodeUtil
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
import com.daltavia.ui.member_detail.model.ThemeControlData
import com.daltavia.ui.pay.ProductRosesActivity
import com.daltavia.ui.wallet.MyWalletActivity
import com.daltavia.ui.webview.container.DetailWebViewActivity
import com.daltavia.ui.webview.container.WebViewFragment
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.PreferenceUtils
import com.daltavia.utils.Preferences
import com.daltavia.utils.StatusBarUtils
import com.daltavia.utils.VestAppUtils
import com.daltavia.utils.HarmonyWxUtils
import com.daltavia.view.tablayout.TabLayoutManager
import textutil.TextUtil
import matchmaker.MatchmakerEntry
import dagger.hilt.android.AndroidEntryPoint
import login.LoginState
import util.ContextUtils
import common.DensityUtils
import live.gift.scene.SceneGiftHelper
import webview2.H5Urls
import image.ImageLoader
import app.visibility.InvisibleHelper
import app.route.JumpUtils
import kotlinx.coroutines.launch
import live.gift.scene.LoggerProvider
import me.daltavia.R
import me.daltavia.databinding.DaltaviaMeSamecityVestFragmentBinding
import memberinfo.MemberInfoHelper
import memenu.TabMenuRepository
import moment.MomentCreatedEvent
import ho.MomentRefreshEvent
import money.MoneyFormatter
import deeplink.DeepLinkHandler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pagewatch.PageWatcher
import app.mine.presenter.MinePresenter
import app.mine.presenter.SecretRedDotPresenter
import completeinfo.CompleteInfoManager
import strategy.IntentStrategy
import router.Router
import me.status.MeActionListener
import me.status.MeNotifyListener
import storage.StorageManager
import util.StringUtils
import app.chat.MessageInterceptorManager
import toast.ToastUtil
import zj.ActionLogger
import zj.EventTracker
import zj.SensorsReferTracker
import zj.SensorsTracker
import share.ShareTracker
import java.net.URLEncoder

/**
 *@desc : 我的 Fragment
 */
@AndroidEntryPoint
class SameCityVestMeFragment : AbsMeVestFragment(), MeNotifyListener, Subscriber<MessageEntity> {
    /**
     * Used as the log tag and also passed to ErrorCodeUtil.attach as the key for this screen.
     */
    private val TAG = SameCityVestMeFragment::class.java.simpleName
    /**
     * Main-looper handler; onResume posts the delayed member refetch through it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set at the start of setUpFirstBuyRoseFlag and used only to log how many milliseconds that
     * method took.
     */
    private var startTime: Long = 0
    /**
     * Threshold compared against blind_date_duration in setCupidView through Integer.parseInt, so
     * it must hold digits; initView replaces the "0" start value with the configured value, or
     * "36000" when that is null, and a non-numeric value would make parseInt throw
     * NumberFormatException.
     */
    private var limitTime = "0"
    /**
     * Created in initView; before that, calls go through ?. and do nothing.
     */
    private var topLayout: MeActionListener? = null
    private var lineItems: MeActionListener? = null
    /**
     * Kept across view recreation: onCreateView inflates and runs all init steps only while this
     * is null, so later onCreateView calls return the same root without re-initialising.
     */
    private var mBinding: DaltaviaMeSamecityVestFragmentBinding? = null
    /**
     * Presenter created in initView with this fragment as its listener; its dataSource holds the
     * member, banner list and examine status read throughout this class.
     */
    private var manager: MinePresenter? = null
    /**
     * Becomes true once notifyViewWithDataChanged sees no pending avatar audit; every fetchMyInfos
     * call passes !mCheckedAuth.
     */
    private var mCheckedAuth = false
    /**
     * False until the first onResume finishes; onResume uses it to choose between the full first
     * load and the lighter delayed refresh.
     */
    private var mHasInited = false
    /**
     * Loaded in initView before initListener, which reads tv_play_config from it, and before the
     * cupid limit is taken from it.
     */
    var v3Configuration: V3Configuration? = null
    /**
     * True only between onResume and onPause; onSubscribe and the avatar-refuse dialog only act
     * while it is true.
     */
    private var isResume = false
    /**
     * Scoped to this fragment by the viewModels delegate; initListener starts collecting its
     * events and onTvPlayClick sends requests to it.
     */
    internal val tvPlayViewModule by viewModels<TvPlayViewModel>()

    /**
     * Re-evaluated on every read, so a config change takes effect on the next render; when true,
     * the basic-info, auth, skin-store and settings red points are suppressed and the perfect-info
     * bubble is skipped.
     */
    private val isNew: Boolean
        get() = V3Configuration.NewMemberGuideStrategyConfig.isTargetUser(context)

    /**
     * 0 before any open or close, 1 after opening, 2 after closing, 3 once the drawer goes idle or
     * is dragged after either of those; it is only written and logged.
     */
    private var mDrawerStatus = 0

    /**
     * Added to the drawer in initDrawerLayout and removed in onDestroy; it shows the drawer
     * content view on open and sets it to GONE on close.
     */
    private val mDrawerListener = object : DrawerLayout.DrawerListener {
        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

        }

        @SensorsDataInstrumented
        override fun onDrawerOpened(drawerView: View) {
            LogUtils2.d(TAG, "member_detail -> onDrawerOpened ::")
            mBinding?.memberDetailDrawerView?.visibility = View.VISIBLE
            mDrawerStatus = 1
            SensorsDataAutoTrackHelper.trackDrawerOpened(drawerView)
        }

        @SensorsDataInstrumented
        override fun onDrawerClosed(drawerView: View) {
            LogUtils2.d(TAG, "member_detail -> onDrawerClosed ::")
            mBinding?.memberDetailDrawerView?.visibility = View.GONE
            mDrawerStatus = 2
            SensorsDataAutoTrackHelper.trackDrawerClosed(drawerView)
        }

        override fun onDrawerStateChanged(newState: Int) {
            LogUtils2.d(TAG, "member_detail -> onDrawerStateChanged :: newState = $newState")
            // Only idle and dragging states are considered, and the status moves to 3 only if the
            // drawer has already been opened or closed once.
            if (newState == DrawerLayout.STATE_IDLE || newState == DrawerLayout.STATE_DRAGGING) {
                if (mDrawerStatus == 0) {
                    LogUtils2.d(TAG, "member_detail -> onDrawerStateChanged  aaaaaaaaaaaaa ")
                } else {
                    mDrawerStatus = 3
                }
            }
        }
    }

    /**
     * Index of the moments tab, -1 until notifyTableLayout computes it; initFragment compares each
     * created page against it.
     */
    var mMomentPosition: Int = -1

    /**
     * Built lazily by the first notifyTableLayout call that finds it null; later calls only
     * re-bind it to the pager and tab strip.
     */
    var mTabLayoutManager: TabLayoutManager? = null

    //挚友墙tab标题
    private var mBestFriendWallTitle = "挚友墙"

    //挚友墙tab位置
    private var mBestFriendWallTitlePosition = -1

    //最新动态
    private val mNewestMomentTitle = "动态"

    /**
     * Hides the same three card rows that initView hides.
     */
    private fun extracted() {
        mBinding?.cardViewItem1?.visibility = View.GONE
        mBinding?.cardViewItem2?.visibility = View.GONE
        mBinding?.cardViewItem3?.visibility = View.GONE
    }

    /**
     * The original top padding is read once outside the callback, so each status-bar callback adds
     * the height to that base instead of stacking: with paddingTop 12 and a status bar of 24 the
     * padding stays 36 however often the callback fires.
     */
    private fun fitContentToStatusBar() {
        val root = mBinding?.root ?: return
        val view = root.findViewById<View>(R.id.srx) ?: return
        val paddingTop = view.paddingTop
        // 顶部内容根据状态栏高度增加上边距
        StatusBarUtils.listenStatusBarHeight(root) { statusBarHeight ->
            view.setPadding(view.paddingLeft, paddingTop + statusBarHeight, view.paddingRight, view.paddingBottom)
        }
    }

    /**
     * The toolbar fades in as the app bar collapses. The threshold is two fifths of
     * totalScrollRange in integer math: with a range of 500 the threshold is 200, so an offset of
     * -100 gives fraction 0.5 of the color's alpha, and from 200 onward the full color is used.
     * When the range is 0 the threshold is 0, the first branch never runs, and its division is
     * never reached.
     */
    private fun initAppBarListener() {
        mBinding?.appbarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
            val abs = Math.abs(verticalOffset)
            val threshold = layout.totalScrollRange * 2 / 5
            if (abs < threshold) {
                // The context is cast to Activity for the color lookup only after
                // ContextUtils.isValid accepts it.
                if (ContextUtils.isValid(context)) {
                    mBinding?.toolbar?.setBackgroundColor(
                        changeAlpha(
                            ContextCompat.getColor(context as Activity, R.color.sdr),
                            Math.abs(verticalOffset * 1.0f) / (layout.totalScrollRange * 2 / 5)
                        )
                    )
                }
            } else if (ContextUtils.isValid(context)) {
                mBinding?.toolbar?.setBackgroundColor(
                    ResourcesCompat.getColor(resources, R.color.sdr, context?.theme)
                )
            }
        })
    }

    /**
     * The drawer fragment is added into R.id.Yw only when no added fragment with that tag exists;
     * the close callback is attached to the restored or new instance.
     */
    private fun initDrawerLayout() {
        var drawerFragment = childFragmentManager.findFragmentByTag("MemberDrawerFragment") as? MiYouVestMeDrawerFragment
        if (drawerFragment == null || !drawerFragment.isAdded) {
            drawerFragment = MiYouVestMeDrawerFragment()
            childFragmentManager.beginTransaction().add(R.id.member_detail_drawer_view, drawerFragment, "MemberDrawerFragment").commit()
        }
        drawerFragment.setOnClickViewListener(object : MiYouVestMeDrawerFragment.OnBlankClickListener {
            override fun onBlankClick() {
                mBinding?.memberDetailDrawerLayout?.closeDrawer(Gravity.RIGHT)
            }
        })
        // The listener is added on every call; onCreateView runs this once per binding.
        mBinding?.memberDetailDrawerLayout?.addDrawerListener(mDrawerListener)
    }

    /**
     * The tag check keeps repeated calls from stacking a second image-items fragment;
     * commitAllowingStateLoss lets the add go through even after state has been saved.
     */
    private fun initImgItems() {
        val fragmentManager = childFragmentManager
        val fragment = fragmentManager.findFragmentByTag("MeImgItemsFragment")
        if (fragment == null || !fragment.isAdded) {
            fragmentManager.beginTransaction().add(R.id.me_img_items_fl, VestMeImgItemsFragment(), "MeImgItemsFragment")
                .commitAllowingStateLoss()
        }
    }

    /**
     * Opens the entry named by the push extra on the launching activity. It reuses the clickIntent
     * each row already holds, or clicks a row that has only a click listener; both exist because
     * initView constructs LineItems, whose init fills them, before calling this. An absent or
     * unknown key does nothing.
     */
    private fun initIntentKey() {
        val intentKey = activity?.intent?.getStringExtra("intent_key_push")
        LogUtils2.d(TAG, "initIntentKey :: intentKey = $intentKey")
        when (intentKey) {
            "mine_receive_wallet" -> mBinding?.receiveWalletItem?.performClick()
            "mine_vip" -> context?.startActivity(mBinding?.vNewVipCenter?.clickIntent)
            "mine_wallet" -> context?.startActivity(mBinding?.moneyItem?.clickIntent)
            "mine_uploadavatar" -> mBinding?.headImg?.selectImageWithUpload(0)
            "mine_setting" -> context?.startActivity(mBinding?.settingItem?.clickIntent)
            "mine_auth" -> context?.startActivity(mBinding?.authItem?.clickIntent)
            "mine_info" -> context?.startActivity(mBinding?.basicItem?.clickIntent)
            "mine_rose" -> context?.startActivity(mBinding?.roseItem?.clickIntent)
            "mine_complaint" -> mBinding?.contactItem?.performClick()
        }
    }

    /**
     * The drama entry shows only when tv_play_config.enable is true and the lowercased channel
     * equals none of the exclude_channels entries; a match leaves a non-empty excludeChannel and
     * hides the row. Entries are compared as written, so an entry containing capitals never
     * matches.
     */
    private fun initListener() {
        mBinding?.layoutBaseInfo?.setOnClickListener { onBaseInfoClick(it) }

        // 当前渠道在排除列表中时不展示短剧入口
        val excludeChannel = v3Configuration?.tv_play_config?.exclude_channels?.firstOrNull {
            ChannelUtil.getChannel(requireContext()).lowercase() == it
        }
        if (v3Configuration?.tv_play_config?.enable == true) {
            if (!StringUtils.isEmpty(excludeChannel)) {
                mBinding?.tvPlayLayout?.visibility = View.GONE
            } else {
                mBinding?.tvPlayLayout?.visibility = View.VISIBLE
            }
        } else {
            mBinding?.tvPlayLayout?.visibility = View.GONE
        }
        mBinding?.tvPlayLayout?.setOnClickListener { onTvPlayClick(it) }
        mBinding?.qualificationsItem?.setOnClickListener { onQualificationsClick(it) }

        // Collection runs in the fragment's lifecycleScope, which is tied to the fragment and not
        // to its view, so it lasts until the fragment is destroyed.
        lifecycleScope.launch {
            launch {
                SameCityVestMeFragmentTvPlayCoroutine(this@SameCityVestMeFragment).invoke(this)
            }
        }
    }

    /**
     * Tapping the base-info area opens the right-side drawer whose listener is set up in
     * initDrawerLayout.
     */
    @SensorsDataInstrumented
    private fun onBaseInfoClick(view: View) {
        mBinding?.memberDetailDrawerLayout?.openDrawer(Gravity.RIGHT)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onTvPlayClick(view: View) {
        tvPlayViewModule.onTvPlayClick()
        ShareTracker.trackShareClick("伊对短剧", dialogFrom = "我的")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onQualificationsClick(view: View) {
        Router.build("/webview").with("page_url", H5Urls.getQualificationsUrl()).navigate()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Delivers message entities to onSubscribe; onDestroy removes this subscriber.
     */
    private fun initObserver() {
        MessageInterceptorManager.subscribe("message", this)
    }

    /**
     * Steps run in dependency order: manager and config first, then the row helpers (LineItems
     * init fills the click intents), then the intent-key routing that starts those intents, then
     * listeners, drawer, app bar, subscription and menu.
     */
    private fun initView() {
        fitContentToStatusBar()
        ErrorCodeUtil.bindRootView(mBinding?.root, TAG)
        manager = MinePresenter(requireContext(), this)
        v3Configuration = ConfigHolder.getV3Configuration()
        lineItems = LineItems()
        topLayout = TopLayout()
        // Eight radii are four corners, each given as an x and y pair, all 10 dp.
        mBinding?.friendsCountView?.setRadius(
            floatArrayOf(
                DensityUtils.dp(10).toFloat(), DensityUtils.dp(10).toFloat(),
                DensityUtils.dp(10).toFloat(), DensityUtils.dp(10).toFloat(),
                DensityUtils.dp(10).toFloat(), DensityUtils.dp(10).toFloat(),
                DensityUtils.dp(10).toFloat(), DensityUtils.dp(10).toFloat()
            )
        )
        mBinding?.cardViewItem1?.visibility = View.GONE
        mBinding?.cardViewItem2?.visibility = View.GONE
        mBinding?.cardViewItem3?.visibility = View.GONE
        mBinding?.memberDetailDrawerBt?.visibility = View.VISIBLE
        mBinding?.layoutVip?.visibility = View.GONE
        // limitTime becomes the configured value, or "36000" when the config or its field is null.
        limitTime = v3Configuration?.apply_cupid_limit_time ?: "36000"
        initIntentKey()
        initListener()
        initDrawerLayout()
        initAppBarListener()
        initObserver()
        // Snapshot of the menu list; onResume reloads the menu only when the repository's list no
        // longer equals it.
        menuCache = TabMenuRepository.getMenuConfig()?.list
        loadMenu()
        mBinding?.friendsCountView?.showDivider(true)
    }

    /**
     * Renders the header and rows from the cached member, but only when that member has a
     * non-empty id, so the first frame can show known data before the network reply arrives.
     */
    private fun initViewByCache() {
        val member = AccountInfoManager.getCurrentMember(V2Member::class.java)
        if (member != null && !StringUtils.isEmpty(member.id)) {
            manager?.getDataSource()?.member = member
            topLayout?.execute()
            lineItems?.execute()
        }
    }

    /**
     * Adds a view-less MemberBrandExceedTimeFragment with mode 2 under a fixed tag; onDestroyView
     * removes it by the same tag.
     */
    private fun initWreathDue() {
        val fragment: Fragment = MemberBrandExceedTimeFragment()
        val bundle = Bundle()
        bundle.putInt("mode", 2)
        fragment.arguments = bundle
        childFragmentManager.beginTransaction().add(fragment, "MemberBrandExceedTimeFragment")
            .commitAllowingStateLoss()
    }

    /**
     * RGB is kept and only the alpha is scaled: an opaque color with fraction 0.5 gives alpha 127,
     * since 255 * 0.5 = 127.5 and toInt truncates.
     */
    fun changeAlpha(color: Int, fraction: Float): Int {
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        return Color.argb((Color.alpha(color) * fraction).toInt(), red, green, blue)
    }

    override fun getDataWithRefresh() {

    }

    /**
     * A null presenter or status counts as not under review, which hides the tip.
     */
    override fun notifyTipsWithStatusChanged() {
        val checking = manager?.getDataSource()?.examineStatus?.checking ?: false
        LogUtils2.d(TAG, "notifyTipsWithStatusChanged :: isUnderReview = $checking")
        mBinding?.checkTips?.visibility = if (checking) View.VISIBLE else View.GONE
    }

    /**
     * The row and its click listener are set only when is_show_enter is true; otherwise the row is
     * hidden.
     */
    override fun notifyCharmLevel(charmDetail: CharmDetailBean?) {
        if (charmDetail != null && charmDetail.is_show_enter()) {
            mBinding?.llyoutCharmLevel?.visibility = View.VISIBLE
            mBinding?.tvCharmLevelValue?.text = charmDetail.level_icon.toString()
            mBinding?.llyoutCharmLevel?.setOnClickListener { notifyCharmLevelClick(it) }
        } else {
            mBinding?.llyoutCharmLevel?.visibility = View.GONE
        }
    }

    @SensorsDataInstrumented
    private fun notifyCharmLevelClick(view: View) {
        Router.build("/webview")
                .with("page_url", H5Urls.getCharmLevelUrl())
                .with("webpage_title_type", -1)
                .with("is_translucent", true)
                .navigate()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * A visible task sets the right text in orange, marks the row as a middle item and routes
     * clicks to the task-center page.
     */
    override fun notifyDailyTask(task: DailyTaskBean?) {
        if (task != null && task.visiable) {
            mBinding?.dailyTasks?.setTxtRight(task.text)
            mBinding?.dailyTasks?.setTxtRightColor(Color.parseColor("#FF8000"))
            mBinding?.dailyTasks?.visibility = View.VISIBLE
            mBinding?.dailyTasks?.setItemLocation(1)
            mBinding?.dailyTasks?.setOnClickListener { notifyDailyTaskClick(it) }
        } else {
            mBinding?.dailyTasks?.visibility = View.GONE
        }
    }

    @SensorsDataInstrumented
    private fun notifyDailyTaskClick(view: View) {
        Router.build("/webview").with("page_url", H5Urls.getTaskCenterUrl())
                .navigate()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun notifyRemoveCPPay(isPay: Boolean) {

    }

    /**
     * A null or non-shown response returns before any visibility changes, leaving the previous
     * state. Otherwise female members get the achievement layout and vipItem while vNewVipCenter
     * and achieveItem are hidden; other members get the reverse.
     */
    override fun notifyMemberAchieve(memberAchieve: MemberAchieveResponse?) {
        if (memberAchieve == null || !memberAchieve.isShow) {
            return
        }
        mBinding?.achieveLayout?.visibility = if (currentMember.isFemale()) View.VISIBLE else View.GONE
        mBinding?.vNewVipCenter?.visibility = if (currentMember.isFemale()) View.GONE else View.VISIBLE
        mBinding?.vipItem?.visibility = if (currentMember.isFemale()) View.VISIBLE else View.GONE
        mBinding?.achieveItem?.visibility = if (currentMember.isFemale()) View.GONE else View.VISIBLE
        mBinding?.achieveLayout?.setData(memberAchieve)
        mBinding?.achieveItem?.setOnClickListener {
            notifyMemberAchieveClick(it)
        }
    }

    @SensorsDataInstrumented
    private fun notifyMemberAchieveClick(view: View) {
        JumpUtils.openDetailWebView(context,
            H5Urls.getFemaleLevelShowUrl(), -1)
        SensorsTracker.trackTitleClick("成就特权")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Called with the result of fetchMyScore, which onResume requests only for female members.
     */
    override fun notifyMyScore(score: Int) {
        mBinding?.myScore?.setTxtRight(score.toString())
    }

    /**
     * Runs when the presenter has new member data; once no avatar audit is pending, later fetches
     * pass false. It then re-renders the header, then the rows, then the tab pager.
     */
    override fun notifyViewWithDataChanged() {

        if (AuditAvatarResult.audit == null) {
            mCheckedAuth = true
        }

        topLayout?.execute()

        lineItems?.execute()

        notifyTableLayout()

    }

    /**
     * The pager is shown only for a non-empty list, and it auto-plays only with more than one
     * banner; a single banner is shown still.
     */
    override fun notifyBannerWithDataGot() {
        val bannerData = manager?.getDataSource()?.bannerData
        LogUtils2.d(TAG, "notifyBannerWithDataGot ::\nbannerData = $bannerData")
        if (bannerData != null && !bannerData.isEmpty()) {
            mBinding?.bannerPagerView?.visibility = View.VISIBLE
            mBinding?.bannerPagerView?.setComeFrom(SameCityVestMeFragment::class.java.simpleName)
            mBinding?.bannerPagerView?.setView(context, bannerData, 8.toFloat())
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
     * Receives the wreath clicks forwarded by TopLayout; while null those clicks do nothing.
     */
    var onclickWreath: BaseTabMeFragment.OnClickWreathListener? = null

    override fun setOnclickWreathLister(onclickWreath: BaseTabMeFragment.OnClickWreathListener?) {
        this.onclickWreath = onclickWreath
    }

    /**
     * Refresh requests always pass false, unlike the resume path which passes !mCheckedAuth.
     */
    override fun setRefreshView() {
        manager?.fetchMyInfos(false)
    }

    /**
     * The wreath fragment is removed by the tag initWreathDue used; the binding itself is kept.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        LoggerProvider.getLogger().i(TAG, "onDestroyView")
        val fragmentByTag = childFragmentManager.findFragmentByTag("MemberBrandExceedTimeFragment")
        fragmentByTag?.let {
            LoggerProvider.getLogger().i(TAG, "onDestroyView :: remove MemberBrandExceedTimeFragment")
            childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
    }

    fun notifyIsHaveGift(isHave: Boolean) {
        mBinding?.realGift?.setIsHaveGift(false)
    }

    /**
     * Called from onSubscribe when a review-related message arrives.
     */
    fun checkExamineStatus() {
        manager?.checkExamineStatus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils2.d(TAG, "onCreate ::")
        EventBusManager.register(this)
    }

    /**
     * Inflation and the view init steps happen only the first time; a recreated view reuses the
     * same binding root, and the wreath fragment is added again for each view.
     */
    @RecordCost
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = DaltaviaMeSamecityVestFragmentBinding.inflate(layoutInflater)
            initView()
            initViewByCache()
        }
        initWreathDue()
        return mBinding?.root
    }

    /**
     * A non-null event with isHide true shows the wreath and refetches member info; a null event
     * or isHide false hides the wreath.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageWreathEvent(event: EventWreathOpen?) {
        LogUtils2.d(TAG, "onMessageEvent ::\nvipEvent = $event")
        if (event != null && event.isHide) {
            mBinding?.headImg?.getMWreath()?.setWreathVisible(View.VISIBLE)
            manager?.fetchMyInfos(false)

        } else {
            mBinding?.headImg?.getMWreath()?.setWreathVisible(View.GONE)
        }
    }

    /**
     * Re-renders the VIP views only for a non-null event with isHide true and only when vipItem
     * exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventHideMeRedDot?) {
        LogUtils2.d(TAG, "onMessageEvent ::\nvipEvent = $event")
        if (event != null && event.isHide) {
            mBinding?.vipItem?.let {
                setVipView()
            }
        }
    }

    /**
     * Each resume marks the fragment active, loads data, refreshes red points and tracking, and
     * reloads the menu when its config changed.
     */
    override fun onResume() {
        super.onResume()
        isResume = true
        LogUtils2.d(TAG, "onResume :: mHasInited = $mHasInited")
        // On later resumes the member refetch waits 2000 ms, banner auto-play restarts only for
        // more than one banner, and the friends count reloads.
        if (mHasInited) {
            handler.postDelayed({
                manager?.fetchMyInfos(!mCheckedAuth)
            }, 2000)

            if ((manager?.getDataSource()?.bannerData?.size ?: 0) > 1) {
                mBinding?.bannerPagerView?.setAutoPlay()
            }
            mBinding?.friendsCountView?.initData()
        } else {
            // On the first resume member info and banners load at once, and the
            // "/moment/fastmoment" route is resolved.
            manager?.fetchMyInfos(!mCheckedAuth)
            manager?.loadBannerData()
            Router.navigation("/moment/fastmoment")
        }

        if (currentMember.isFemale()) {
            manager?.fetchMyScore()
        }

        mHasInited = true
        ActionLogger.log(ActionLogger.ActionType.TAB_ME)

        SensorsReferTracker.setReferTab(SensorsReferTracker.ReferTab.TAB_ME.value)
        SensorsReferTracker.setOtherRefer(SensorsReferTracker.ReferTab.OTHER.value)

        SensorsTracker.recordPageStart("我的")
        SensorsTracker.setCurrentPage("我的")
        setUpFirstBuyRoseFlag()

        // 设置红点
        if ((!isNew && SecretRedDotPresenter.showRedDot()) || isShowRedPointWithProtocolPolicy())
            mBinding?.settingItem?.setRedPointVisible(true)
        else
            mBinding?.settingItem?.setRedPointVisible(false)


        manager?.requestDailyTask()
        manager?.requestCharmLevel()
        // When the achievement entrance is configured, the VIP/achievement rows are decided by
        // notifyMemberAchieve; otherwise the new VIP center shows directly.
        val isVisiable = v3Configuration?.achievementConfig?.meEntranceShow == true

        if (isVisiable) {
            manager?.requestMemberAchieve()
        } else {
            refreshVipViewStatus()
        }

        // requestMineExtra is called only when the member currently held has a sweetheart; with no
        // member yet it is skipped.
        val hasSweetheart: Boolean = manager?.getDataSource()?.member?.hasSweetheart() ?: false
        if (hasSweetheart) {
            manager?.requestMineExtra()
        }


        // The floating profile-completion button is set up only for non-null info whose show() is
        // true, and is hidden otherwise; exposure is tracked each time it is set up.
        CompleteInfoManager.checkCompleteInfo(requireActivity()) { info ->
            if (info != null && info.show()) {
                val button = mBinding?.valentineButton
                if (button != null) {
                    button.showView(requireActivity(), info.icon_url)
                    button.setAdsorption(true)
                    button.setOnClickListener {
                        Router.open(
                            "/webview",
                            "page_url" to info.jump_url,
                            "is_translucent" to true,
                            "webpage_title_type" to -1
                        )
                        // A tap records the completing flag and reveals the close view on the
                        // button.
                        StorageManager.getPrimaryStore().putBoolean("profile_is_completing", true)
                        button.closesView.visibility = View.VISIBLE
                        SensorsTracker.track("floating_window_operation",
                            SensorsModel.build()
                                .floating_window_operation_type("点击")
                                .floating_window_type("完善资料引导")
                                .title(SensorsTracker.getCurrentPage()))
                    }
                    button.setOnClickCloseListener {
                        // The button hides only when verifyRelation calls back.
                        CompleteInfoManager.closeCompleteGuide(requireActivity()) {
                            button.visibility = View.GONE
                        }
                    }
                    SensorsTracker.track("floating_window_operation",
                        SensorsModel.build()
                            .floating_window_operation_type("曝光")
                            .floating_window_type("完善资料引导")
                            .title(SensorsTracker.getCurrentPage()))
                }
            } else {
                mBinding?.valentineButton?.visibility = View.GONE
            }
        }
        // 菜单配置变化时重新加载菜单
        if (menuCache != TabMenuRepository.getMenuConfig()?.list) {
            menuCache = TabMenuRepository.getMenuConfig()?.list
            loadMenu()
        }

        PageWatcher.onFragmentResume(this)

    }

    /**
     * Returns true when a stored agreement or policy version is non-empty and differs from the
     * configured one. With config "3" and stored "2" the result is true; an empty stored value or
     * an empty configured version never counts as a change.
     */
    private fun isShowRedPointWithProtocolPolicy(): Boolean {
        val moduleConfig = ConfigHolder.getV3ModuleConfig()
        LogUtils2.d(
            TAG,
            "isShowRedPointWithProtocolPolicy :: protocolVersion = ${moduleConfig.protocolVersion}, policyVersion = ${moduleConfig.policyVersion}"
        )
        if (!TextUtil.isEmpty(moduleConfig.protocolVersion)) {
            val spServiceAgreementVersion =
                StorageManager.getPrimaryStore().getString("service_agreement_version")
            LogUtils2.d(
                TAG,
                "isShowRedPointWithProtocolPolicy :: spServiceAgreementVersion = ${spServiceAgreementVersion}"
            )
            if (!TextUtil.isEmpty(spServiceAgreementVersion) && spServiceAgreementVersion != moduleConfig.protocolVersion) {
                return true
            }
        }
        if (!TextUtil.isEmpty(moduleConfig.policyVersion)) {
            val spPrivacyPolicyVersion =
                StorageManager.getPrimaryStore().getString("privacy_policy_version")
            LogUtils2.d(
                TAG,
                "isShowRedPointWithProtocolPolicy :: spPrivacyPolicyVersion = ${spPrivacyPolicyVersion}"
            )
            if (!TextUtil.isEmpty(spPrivacyPolicyVersion) && spPrivacyPolicyVersion != moduleConfig.policyVersion) {
                return true
            }
        }
        return false
    }


    /**
     * Banner auto-play stops and the page view for this tab ends; onResume restarts both.
     */
    override fun onPause() {
        super.onPause()
        isResume = false
        LogUtils2.d(TAG, "onPause ::")
        mBinding?.bannerPagerView?.stopPlay()
        SensorsTracker.trackPageView(SensorsTracker.buildPageView("我的"))
    }

    /**
     * Undoes the drawer listener, EventBus registration and message subscription made during
     * creation.
     */
    override fun onDestroy() {
        super.onDestroy()
        LogUtils2.d(TAG, "onDestroy ::")
        handler.removeCallbacksAndMessages(null)
        mBinding?.memberDetailDrawerLayout?.removeDrawerListener(mDrawerListener)
        EventBusManager.unregister(this@SameCityVestMeFragment)
        MessageInterceptorManager.unsubscribe("message", this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveCreatedMomentMsg(event: MomentCreatedEvent?) {
        LogUtils2.d(TAG, "receiveCreatedMomentMsg ::\nevent = $event")
    }

    /**
     * Any member-info refresh event refetches, using the same auth flag as onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshSelfInfo(refreshMemberInfoEvent: EventRefreshMemberInfo) {
        manager?.fetchMyInfos(!mCheckedAuth)
    }

    /**
     * The refuse dialog is considered only for members who are not in the first-guide flow, and
     * AuditAvatarResult decides with the current isResume value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveAvatarStatusChange(event: EventAudit) {
        LogUtils2.i(TAG, "onReceiveAvatarStatusChange :: event = $event")
        if (!V3Configuration.NewMemberGuideStrategyConfig.isTargetUser(context)) {
            val isShowRefuse = AuditAvatarResult.isShowRefuseDialog(event.audit, isResume)
            if (isShowRefuse) {
                AuditAvatarResult.showAvatarRefuseDialog(context, event.audit)
            }
        }
    }


    override fun showUploadAvatarPromptBubble() {

    }

    /**
     * Skipped for new-guide targets. A tip is shown only when its result is non-empty and it is
     * not the avatar type; non-empty result means tips is non-null, so tips!! does not see null
     * there. The show call gets a scale-in set, an alpha-out animation and 5000.
     */
    override fun showPerfectInfosPromptBubble() {
        if (V3Configuration.NewMemberGuideStrategyConfig.isTargetUser(context))
            return
        val member = manager?.getDataSource()?.member
        val tips = manager?.getModuleConfiguration()?.me?.profile_info_tips?.getTipsWithUserInfo(
            member
        )
        if (!StringUtils.isEmpty(tips?.result) && ProfileInfoTips.AVATAR_TIPS_TYPE != tips?.tipsType) {
            mBinding?.clMeInfosBubble?.setContentText(tips!!.result)
            val inAnimationSet = mBinding?.clMeInfosBubble?.createScaleShowAnimation(
                0.3f,
                1.0f,
                0.3f,
                1.0f,
                0.7f,
                1.0f
            )
            val outScale = mBinding?.clMeInfosBubble?.createAlphaHideAnimation()
            mBinding?.clMeInfosBubble?.showViewWithAnim(
                inAnimationSet,
                outScale,
                5000
            )
        }
    }


    /**
     * Only while resumed, and only for a non-empty text that contains "审核", the examine status is
     * re-checked.
     */
    override fun onSubscribe(data: MessageEntity) {
        LogUtils2.d(TAG, "onSubscribe :: isResume=$isResume")
        if (isResume) {
            val content = data.text?.content
            if (!StringUtils.isEmpty(content) && content != null && content.contains("审核")) {
                LogUtils2.d(TAG, "onSubscribe :: excetue...")
                checkExamineStatus()
            }
        }
    }

    /**
     * Renders the header: avatar with wreath callback, nickname, VIP marks and the copyable ID.
     */
    inner class TopLayout : MeActionListener {
        override fun execute() {
            LogUtils2.d(TAG, "TopLayout -> initData ::")

            val member = manager?.getDataSource()?.member

            mBinding?.headImg?.setView(member, true, member?.let { SameCityVestMeFragmentWreathClickListener(this@SameCityVestMeFragment, it) })

            // Without a member the nickname falls back to a fixed default.
            mBinding?.miMyNickname?.text = member?.nickname ?: "小伊"

            setVipView()

            val daltaviaId = member?.daltaviaID

            // An empty ID hides its row as INVISIBLE, so the row keeps its space.
            if (!StringUtils.isEmpty(daltaviaId)) {
                mBinding?.daltaviaIdLayout?.visibility = View.VISIBLE
                mBinding?.textId?.text = AppContextHolder.getAppName() + "ID: " + daltaviaId
            } else {
                mBinding?.daltaviaIdLayout?.visibility = View.INVISIBLE
            }

            // The listener captures the ID from this render; each execute replaces it with the
            // current value.
            mBinding?.btnCopy?.setOnClickListener {
                onCopyClick(daltaviaId, it)
            }
            initEvent()
        }

        @SensorsDataInstrumented
        private fun onCopyClick(daltaviaId: String?, view: View) {
            // If the clipboard service is unavailable nothing is copied, but the toast and
            // tracking still run.
            val clipboard =
                context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            clipboard?.text = daltaviaId

            ToastUtil.show("已复制到粘贴板")

            EventTracker.trackClick("我的", "复制")
            SensorsDataAutoTrackHelper.trackViewOnClick(view)

        }

        fun initEvent() {
            LogUtils2.d(TAG, "TopLayout -> initEvent ::")
            mBinding?.llyoutEnterDetail?.setOnClickListener {
                onEnterDetailClick(it)
            }
        }

        @SensorsDataInstrumented
        private fun onEnterDetailClick(view: View) {

            JumpUtils.openMemberDetail(context, ExtCurrentMember.mine(context).id, null)

            EventTracker.trackClick("我的", "箭头查看个人详情")
            SensorsDataAutoTrackHelper.trackViewOnClick(view)

        }

    }

    /**
     * Renders the list rows; init runs initEvent so every clickIntent exists right after
     * construction, which initIntentKey relies on.
     */
    inner class LineItems : MeActionListener {
        init {
            initEvent()
        }

        override fun execute() {
            LogUtils2.d(TAG, "LineItems -> initData ::")

            val memberBean = manager?.getDataSource()?.member

            setBaseInfoRightText(memberBean)

            setVipView()

            setUpFirstBuyRoseFlag()

            // Only a positive balance is shown, formatted with "元"; zero or no member gives empty
            // text. A positive value implies memberBean is non-null, so the !! does not see null.
            mBinding?.moneyItem?.setTxtRight(if ((memberBean?.money ?: 0) > 0) MoneyFormatter.format(memberBean!!.money) + "元" else "")

            initEvent()

        }

        /**
         * Rebuilds all row intents and listeners from the current member; it runs at construction
         * and again at the end of every execute.
         */
        fun initEvent() {
            LogUtils2.d(TAG, "LineItems -> initEvent ::")

            val member: V2Member? = manager?.getDataSource()?.member

            mBinding?.basicItem?.clickIntent = Intent(
                context,
                BasicInfoActivity::class.java
            )
            mBinding?.basicItem?.clickIntent?.action = "edit.member.basic"
            mBinding?.basicItem?.setSensorsTitle("我的")
            mBinding?.basicItem?.setElementContent("基本资料")

            // 红娘
            setCupidView(member)

            // 个性装扮
            mBinding?.skinStore?.setOnClickListener {
                onSkinStoreClick(it)
            }
            setSkinStore()

            mBinding?.authItem?.clickIntent = Intent(
                context,
                AuthCenterActivity::class.java
            )
            // The auth intent carries the member held at the time of this call, so a later execute
            // is needed to pass fresh data.
            mBinding?.authItem?.clickIntent?.putExtra("member", member)
            mBinding?.authItem?.setSensorsTitle("我的")
            mBinding?.authItem?.setElementContent("认证中心")

            setAuthState(member)

            // 单点隐身
            mBinding?.invisibleItem?.visibility =
                if (InvisibleHelper.isInvisibleInProvince(context, currentMember)) View.VISIBLE else View.GONE
            // The guide step runs only when the invisible entry is shown.
            if (mBinding?.invisibleItem?.visibility == View.VISIBLE) {
                showInvisibleGuideView()
            }
            mBinding?.invisibleItem?.setOnClickListener {
                onInvisibleClick(it)
            }

            // VIP
            mBinding?.vipItem?.clickIntent = Intent(
                context,
                ProductVipsActivity::class.java
            )

            // When a VIP H5 address is configured, vipItem opens a web view instead of the product
            // screen. Starting from base url u, launch_vip is appended, then is_likedme_opt_exp=1
            // in that experiment, then is_new_halfVip=3 unless the url already contains that name.
            val moduleConfiguration = PreferenceUtils.getModuleConfiguration(context)
            val buyVipH5: String? = moduleConfiguration?.buyVipH5
            if (!StringUtils.isEmpty(buyVipH5)) {
                mBinding?.vipItem?.clickIntent = Intent(
                    context,
                    DetailWebViewActivity::class.java
                )

                var vipUrl: String? = JumpUtils.appendQueryParam(
                    buyVipH5,
                    "launch_vip",
                    ActionLogger.ActionKey.CLICK_VIP_CENTER.key
                )

                if (LoginState.isLikedMeOptExp()) {
                    vipUrl = JumpUtils.appendQueryParam(vipUrl, "is_likedme_opt_exp", "1")
                }

                if (vipUrl == null || !vipUrl.contains("is_new_halfVip")) {
                    vipUrl = JumpUtils.appendQueryParam(vipUrl, "is_new_halfVip", "3")
                }
                LogUtils2.d(TAG, "initEvent :: buyVipH5 = $vipUrl")
                mBinding?.vipItem?.clickIntent?.putExtra("url", vipUrl)
            }
            mBinding?.vipItem?.setSensorsTitle("我的")
            mBinding?.vipItem?.setElementContent("VIP会员")

            setScoreView()

            // 玫瑰花
            mBinding?.roseItem?.clickIntent = Intent(
                context,
                ProductRosesActivity::class.java
            )
            mBinding?.roseItem?.setSensorsTitle("我的")
            mBinding?.roseItem?.setElementContent("我的玫瑰")

            //钱包
            mBinding?.moneyItem?.clickIntent = Intent(
                context,
                MyWalletActivity::class.java
            )
            mBinding?.moneyItem?.setSensorsTitle("我的")
            mBinding?.moneyItem?.setElementContent("我的钱包")

            setShareView()

            mBinding?.settingItem?.clickIntent = Intent(
                context,
                SettingActivity::class.java
            )
            mBinding?.settingItem?.setSensorsTitle("我的")
            mBinding?.settingItem?.setElementContent("设置")

            // 帮助与反馈
            mBinding?.contactItem?.setOnClickListener {
                onContactClick(it)
            }

            setMyScoreView(member)

            // The family task row shows only when the task config is enabled, the member may see
            // family tasks and the user is not in group "C" of that experiment; the click re-reads
            // the config at tap time.
            mBinding?.familyTasks?.let { familyTasks ->
                var visibility = View.GONE
                val taskConfig = v3Configuration?.family_inlet_task_config
                if (taskConfig != null && taskConfig.isEnable()
                    && ExtCurrentMember.mine(familyTasks.context).showFamilyTask()
                    && !AbTestManager.isInGroup("866d146057", "C")
                ) {
                    familyTasks.setOnClickListener {
                        Router.build("/webview").with(
                            "page_url",
                            ConfigHolder.getV3Configuration()?.family_inlet_task_config?.h5_url
                        ).navigate()
                    }
                    visibility = View.VISIBLE
                }
                familyTasks.visibility = visibility
            }

        }

        /**
         * A tap clears the red point and stores the clicked flag that setSkinStore reads. Null
         * page name, box category or recommend id become empty strings, the situation is
         * URL-encoded as UTF-8, and the web view opens only for a non-null url.
         */
        @SensorsDataInstrumented
        private fun onSkinStoreClick(view: View) {
            mBinding?.skinStore?.setRedPointVisible(false)
            PreferenceUtils.putBoolean(context, "clicked_skin_store", true)
            val bean = QuadeLioH5Bean(
                GiftPageSource.MINE, GiftScene.MINE, currentMember?.member_id
                    ?: "", currentMember?.convertToV2Member()
            )
            val pageName = SceneGiftHelper.getPageNameByType(
                bean.mSceneViewType.pageName, null
            )
            val boxCategoryValue = SceneGiftHelper.getBoxCategoryValue(
                bean.mSceneViewType.pageName, bean.mBoxCategory
            )
            val recommendId = SceneGiftHelper.getRecommendId(bean.scene)
            val situation =
                URLEncoder.encode(SceneGiftHelper.getSituation(bean.mBoxCategory), "utf-8")
            val url = JumpUtils.getSkinH5Url(
                if (pageName != null) pageName else "",
                bean.mSceneId, if (boxCategoryValue != null) boxCategoryValue else "",
                if (recommendId != null) recommendId else "", situation
            )
            if (url != null) {
                JumpUtils.openDetailWebViewWithGift(context, url, -1, null, bean)
            }

            EventTracker.trackClick("我的",
                "个性装扮_我的")
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        /**
         * The check result chooses between the invisible-user list and the intro page; click
         * tracking happens inside the callback, after the check returns.
         */
        @SensorsDataInstrumented
        private fun onInvisibleClick(view: View) {
            InvisibleHelper.fetchInvisibleStatus(requireContext()) { enabled ->
                if (enabled) {
                    context?.startActivity(Intent(context, InvisibleUserListActivity::class.java))
                } else {
                    JumpUtils.openTransparentWebView(context)
                }
                EventTracker.trackClick("我的", "单点隐身")
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        /**
         * Opens the help-and-feedback page with 0 as the third argument, where other pages here
         * pass -1.
         */
        @SensorsDataInstrumented
        private fun onContactClick(view: View) {

            JumpUtils.openDetailWebView(context,
                H5Urls.getHelpFeedbackUrl(), 0)

            EventTracker.trackClick("我的", "帮助与反馈")
            SensorsDataAutoTrackHelper.trackViewOnClick(view)

        }

    }

    /**
     * Last menu list loaded; compared in onResume to detect config changes.
     */
    private var menuCache: List<TabMeMenu>? = null

    /**
     * 20 dp in pixels, computed once when the fragment is constructed and shared by every icon
     * sized here.
     */
    private val iconSize = DensityUtils.dp(20)

    /**
     * The menu is built only outside review, with shopping shown, a non-empty list and payment
     * enabled; it clears and rebuilds all rows each time. The row just above the menu becomes a
     * middle item (1): the configurable row when visible, otherwise the money row.
     */
    private fun loadMenu() {
        if (!VestAppUtils.isInReview() && VestAppUtils.isShoppingShown() && !menuCache.isNullOrEmpty() && HarmonyWxUtils.isWxPaymentEnabled()) {
            if (mBinding?.configurableItem != null && mBinding?.configurableItem!!.visibility == View.VISIBLE) {
                mBinding?.configurableItem?.setItemLocation(1)
            } else {
                mBinding?.moneyItem?.setItemLocation(1)
            }
            mBinding?.menuWrapper?.removeAllViews()
            // Each item is a middle item except the last, which is an end item (2): three items
            // give 1, 1, 2.
            menuCache?.forEachIndexed { index, tabMeMenu ->
                val menuItem = FragMeLineItem(requireActivity())
                menuItem.setItemIcon(tabMeMenu.icon)
                menuItem.setItemIconSize(iconSize, iconSize)
                menuItem.txtTitle.text = tabMeMenu.title ?: ""
                menuItem.txtRight.text = tabMeMenu.rightText ?: ""

                // The red-point key is built from the title, so items sharing a title share their
                // red-point state.
                val key = "tab_me_menu_show_red_point_${tabMeMenu.title}"
                // timestamp is in seconds and the stored click time in milliseconds: for timestamp
                // 1000 the limit is 1,000,000 ms, so an item never clicked (stored 0) shows the
                // red point until a click stores the current time.
                if (StorageManager.getSecondaryStore().getLong(key, 0L) < tabMeMenu.timestamp.times(1000)) {
                    menuItem.setRedPointVisible(true)
                } else {
                    menuItem.setRedPointVisible(false)
                }

                menuItem.setOnClickListener {
                    StorageManager.getSecondaryStore().putLong(key, System.currentTimeMillis())
                    menuItem.setRedPointVisible(false)
                    DeepLinkHandler.handle(tabMeMenu.url)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                if (index < menuCache!!.size - 1) {
                    menuItem.setItemLocation(1)
                } else {
                    menuItem.setItemLocation(2)
                }
                mBinding?.menuWrapper?.addView(menuItem)

            }

        }
    }

    /**
     * A missing score counts as 100, which is complete. Below 70 the row reads "需完善" and gets a
     * red point unless isNew; otherwise the red point is hidden and the text is "编辑资料".
     * First-click text is applied until the row is tapped once.
     */
    private fun setBaseInfoRightText(member: V2Member?) {
        val info_score = member?.info_score ?: 100
        if (info_score < 70) {
            if (isNew) {
                mBinding?.basicItem?.imgRedPoint?.visibility = View.GONE
            } else {
                mBinding?.basicItem?.imgRedPoint?.visibility = View.VISIBLE
            }
            mBinding?.basicItem?.setTxtRight("需完善")
        } else {
            mBinding?.basicItem?.imgRedPoint?.visibility = View.GONE
            mBinding?.basicItem?.setTxtRight("编辑资料")
        }

        val isBasicClickedInMe = PreferenceUtils.getBoolean(context, "isBasicClickedInMe")

        if (isNew) {
            mBinding?.basicItem?.imgRedPoint?.visibility = View.GONE
        } else {
            mBinding?.basicItem?.setFirstClickTxtRight(!isBasicClickedInMe)
        }
        mBinding?.basicItem?.setBeforeOnClickedListener { _, _ ->
            PreferenceUtils.putBoolean(
                "isBasicClickedInMe",
                true
            )
        }

        val richREntranceConfig = v3Configuration?.rich_r_entrance_config
        // For rich_r members who are not matchmakers, with the entrance switch at 1, the help row
        // takes the configured title and icon.
        if (member?.rich_r == true && richREntranceConfig?.switch == 1 && !member.is_matchmaker) {
            mBinding?.contactItem?.txtTitle?.text = richREntranceConfig.entrance_title
            mBinding?.contactItem?.setItemIcon(richREntranceConfig.entrance_icon)
            mBinding?.contactItem?.setItemIconSize(iconSize, iconSize)
        }
    }

    /**
     * Only all three checks passing (phone validated, video auth "avaliable", zhima PASS) gives
     * "已认证" with no red point; any other case reads "未认证", with a red point unless isNew.
     */
    private fun setAuthState(member: V2Member?) {
        if (member?.phone_validate == true && member.video_auth?.status == "avaliable" && member.zhima_auth == AuthStatus.PASS) {
            mBinding?.authItem?.imgRedPoint?.visibility = View.GONE
            mBinding?.authItem?.txtRight?.text = "已认证"
            return
        }

        // 新用户引导策略默认不要认证中心红点
        if (isNew) {
            mBinding?.authItem?.imgRedPoint?.visibility = View.GONE
        } else {
            mBinding?.authItem?.imgRedPoint?.visibility = View.VISIBLE
        }
        mBinding?.authItem?.txtRight?.text = "未认证"
    }

    /**
     * Shown only to female non-matchmakers whose blind_date_duration exceeds limitTime. With limit
     * 36000, a value of 40000 shows the row with "免费申请", and 200000, which is at least 180000,
     * shows "满足条件". When shown the cupid row is first (0) and the skin row moves to 1; otherwise
     * the skin row is first.
     */
    private fun setCupidView(member: V2Member?) {

        if ((member != null) && member.isFemale() && !member.is_matchmaker && member.blind_date_duration > Integer.parseInt(
                limitTime
            )
        ) {

            mBinding?.applyCupid?.visibility = View.VISIBLE
            mBinding?.applyCupid?.setItemLocation(0)
            mBinding?.skinStore?.setItemLocation(1)
            if (member.blind_date_duration >= 180000L) {
                mBinding?.applyCupid?.setTxtRight("满足条件")
            } else {
                mBinding?.applyCupid?.setTxtRight("免费申请")
            }

            // The red point follows the stored "show_apply_cupid" flag, and the same value is kept
            // in hasShowCupidRed.
            hasShowCupidRed = Preferences.getBoolean(context, "show_apply_cupid")
            SensorsTracker.trackEvent("成为红娘")
            if (hasShowCupidRed) {
                mBinding?.applyCupid?.setRedPointVisible(true)
            } else {
                mBinding?.applyCupid?.setRedPointVisible(false)
            }

        } else {
            mBinding?.applyCupid?.visibility = View.GONE
            mBinding?.skinStore?.setItemLocation(0)
        }

        // The listener is set even when the row is hidden.
        mBinding?.applyCupid?.setOnClickListener {
            onCupidClick(it)
        }

    }

    /**
     * Opens the cupid application, tracks it and clears the row's red point.
     */
    @SensorsDataInstrumented
    private fun onCupidClick(view: View) {

        MatchmakerEntry.getInstance().openMatchmaker(context)

        EventTracker.trackClick("我的",
            "成为红娘")

        mBinding?.applyCupid?.setRedPointVisible(false)

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * New-guide targets get no red point; others see first-click text until the skin store has
     * been tapped once.
     */
    private fun setSkinStore() {
        val isInitSkinView = PreferenceUtils.getBoolean(context, "clicked_skin_store")

        if (isNew) {
            mBinding?.skinStore?.setRedPointVisible(false)
        } else {
            mBinding?.skinStore?.setFirstClickTxtRight(!isInitSkinView)
        }
    }

    /**
     * Used when the achievement entrance is off: only the new VIP center shows.
     */
    private fun refreshVipViewStatus() {
        mBinding?.vNewVipCenter?.visibility = View.VISIBLE
        mBinding?.vipItem?.visibility = View.GONE
    }

    /**
     * The VIP description uses the remaining-days text for VIP members, else the stored activity
     * description when non-empty, else the default string. VIP members also get a red nickname and
     * the VIP badge.
     */
    private fun setVipView() {
        val member = manager?.getDataSource()?.member
        var vipDesc: String? = getString(R.string.sov)
        val spVipDesc = PreferenceUtils.getString(context, "vip_activity_desc", "")
        LogUtils2.d(TAG, "setVipView :: spVipDesc = $spVipDesc")
        if (!StringUtils.isEmpty(spVipDesc)) {
            vipDesc = spVipDesc
        }
        if (member != null && member.is_vip) {
            mBinding?.miMyNickname?.setTextColor(Color.parseColor("#ff0000"))
            mBinding?.miMyVip?.visibility = View.VISIBLE
            vipDesc = getString(R.string.son, member.vip_remain.toString())
        } else {
            mBinding?.miMyVip?.visibility = View.GONE
        }

        // Only a true flag changes the dot here.
        val showDot = PreferenceUtils.getBoolean(context, "vip_show_dot", false)
        if (showDot) mBinding?.vipItem?.imgRedPoint?.visibility = View.VISIBLE

        // The noble row is made visible only when a privilege name exists; it is not hidden here
        // otherwise.
        val nobleName = member?.member_privilege?.name
        if (!StringUtils.isEmpty(nobleName)) {
            mBinding?.nobleItem?.visibility = View.VISIBLE
            mBinding?.nobleItem?.setItemTitle(AppContextHolder.getAppName() + "老铁")
            mBinding?.nobleItem?.setOnClickListener {
                vestNobleVipClick(member, it)
            }
        }

        // The birthday icon needs is_happy_take; with no authenticated birthday it uses the
        // member's own birthday check, otherwise the blind-date one.
        if (member != null) {
            if (member.blind_date?.is_happy_take == true) {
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
        }
        LogUtils2.d(TAG, "setVipView :: vipDesc = $vipDesc")
        mBinding?.vipItem?.setTxtRight(vipDesc)
    }

    /**
     * The noble page url is the configured base with the privilege name and the current member id
     * appended; a missing name or id is passed as an empty string.
     */
    @SensorsDataInstrumented
    private fun vestNobleVipClick(member: V2Member?, view: View) {
        var nobleUrl = v3Configuration?.noble_vip_client_new?.noble_url
        nobleUrl = JumpUtils.appendQueryParam(nobleUrl, "noble",
            member?.member_privilege?.name ?: "")
        nobleUrl = JumpUtils.appendQueryParam(nobleUrl, "member_id", currentMember.id ?: "")

        Router.build("/webview")
            .with("page_url", nobleUrl)
            .with("webpage_title_type", -1)
            .with("is_translucent", true)
            .navigate()

        EventTracker.trackClick("我的", "伊对老铁")
        ActionLogger.setKey(ActionLogger.ActionKey.NOBLE_VIP_MY_CLICK.value)
        ActionLogger.log(ActionLogger.ActionType.NOBLE_VIP_MY)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)

    }

    /**
     * The invite entry is read from the module config map under a fixed key. Switch "on" shows it
     * and makes the money row a middle item (1); anything else hides it and makes the money row
     * the end item (2).
     */
    private fun setShareView() {
        val tab_me_actions: Map<String, V3ModuleConfig.ShareEnterConfig>? =
            PreferenceUtils.getV3ModuleConfig(context)?.vest_app_invite_entrance

        val shareTaskConfig = tab_me_actions?.get("1700b533")
        if ("on" == shareTaskConfig?.switch) {
            mBinding?.configurableItem?.setSensorsTitle("我的")
            mBinding?.configurableItem?.setElementContent("领红包")
            mBinding?.configurableItem?.setOnClickListener {
                onShareViewClick(shareTaskConfig, it)
            }
            mBinding?.configurableItem?.visibility = View.VISIBLE
            mBinding?.moneyItem?.setItemLocation(1)
            mBinding?.configurableItem?.txtTitle?.text = shareTaskConfig?.title
            mBinding?.configurableItem?.txtRight?.text = shareTaskConfig?.content

            // The icon is applied only when the asynchronous load returns a bitmap; a failed load
            // keeps the existing icon.
            ImageLoader.load(
                requireContext(), shareTaskConfig?.icon
            ) { bitmap: Bitmap? ->
                if (bitmap != null) {
                    mBinding?.configurableItem?.setItemIconSize(
                        iconSize, iconSize
                    )
                    mBinding?.configurableItem?.imgIcon?.setImageBitmap(
                        bitmap
                    )
                }
            }
        } else {
            mBinding?.configurableItem?.visibility = View.GONE
            mBinding?.moneyItem?.setItemLocation(2)
        }
    }

    @SensorsDataInstrumented
    private fun onShareViewClick(shareTaskConfig: V3ModuleConfig.ShareEnterConfig?, view: View) {
        // A millisecond timestamp is appended as t so that each open uses a distinct url.
        shareTaskConfig?.redirect_url?.let {
            JumpUtils.appendQueryParam(it, "t", System.currentTimeMillis().toString())
        }?.let { JumpUtils.openDetailWebView(context, it) }
        EventTracker.trackClick(SensorsTracker.getCurrentPage(), shareTaskConfig?.title)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * The receive-wallet row is shown only when me_tab_url is non-empty; otherwise it is hidden
     * and the rose row becomes the first item (0).
     */
    private fun setScoreView() {
        val currentConfig = PreferenceUtils.getConfigurationModel(context)
        val currentAdded = currentConfig?.configurationAdded
        val currentUrl = currentAdded?.home_act_url
        val meTabUrl = currentUrl?.me_tab_url

        if (!StringUtils.isEmpty(meTabUrl)) {
            mBinding?.receiveWalletItem?.setSensorsTitle("我的")
            mBinding?.receiveWalletItem?.setElementContent("领红包")
            mBinding?.receiveWalletItem?.setOnClickListener {
                onScoreViewClick(meTabUrl, it)

            }
            mBinding?.receiveWalletItem?.visibility = View.VISIBLE
        } else {
            mBinding?.receiveWalletItem?.visibility = View.GONE
            mBinding?.roseItem?.setItemLocation(0)
        }
    }

    @SensorsDataInstrumented
    private fun onScoreViewClick(meTabUrl: String?, view: View) {
        meTabUrl?.let {
            JumpUtils.openDetailWebView(context, it)
        }
        EventTracker.trackClick(SensorsTracker.getCurrentPage(), "积分任务入口")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)

    }

    /**
     * Hides the score row and makes the rose row first, whatever member is passed.
     */
    private fun setMyScoreView(member: V2Member?) {
        mBinding?.myScore?.visibility = View.GONE
        mBinding?.roseItem?.setItemLocation(0)
    }

    /**
     * Written by setCupidView from the stored flag.
     */
    private var hasShowCupidRed: Boolean = false

    /**
     * The guide counts as shown once the key exists, whatever its value; the first call stores it
     * and later calls return early.
     */
    private fun showInvisibleGuideView() {
        val hasShown =
            PreferenceUtils.contains("pref_key_has_shown_invisible_guide")

        if (hasShown) {
            return
        }

        Preferences.putBoolean("pref_key_has_shown_invisible_guide", true)
    }

    /**
     * With logistics enabled the rose row shows a positive count followed by "支", and empty text
     * for zero or no member; otherwise it shows the vest_soon string. Only the elapsed time is
     * logged.
     */
    private fun setUpFirstBuyRoseFlag() {
        startTime = System.currentTimeMillis()
        if (IntentStrategy.hasPaid()) {
            val m = manager?.getDataSource()?.member
            mBinding?.roseItem?.setTxtRight(if ((m?.rose_count
                    ?: 0) > 0
            ) (if (m?.rose_count == null) "null" else m.rose_count.toString()) + "支" else "")
        } else {
            mBinding?.roseItem?.setTxtRight(getString(R.string.vest_soon))
        }
        LogUtils2.d(TAG, (System.currentTimeMillis() - startTime).toString())
    }

    /**
     * Does nothing while the fragment is not added. The first call builds the tabs: moments
     * always, the friend wall only outside review, with titles and fragment classes added in the
     * same order so positions line up.
     */
    private fun notifyTableLayout() {
        if (!isAdded) {
            return
        }

        if (mTabLayoutManager == null) {
            val inReview = VestAppUtils.isInReview()
            mTabLayoutManager = TabLayoutManager(context)
            mTabLayoutManager!!.addItemTitle(mNewestMomentTitle)
            if (!inReview) {
                mTabLayoutManager?.addItemTitle(mBestFriendWallTitle)
            }
            mTabLayoutManager?.setTabTextColor(ThemeControlData.textColor)
            mTabLayoutManager?.setSelectedTabTextColor(ThemeControlData.textColor)
            // The moments page class comes from the "/moment/memberClass" route and is cast to a
            // Fragment class.
            mTabLayoutManager?.addItemFragment(Router.navigation("/moment/memberClass") as Class<out Fragment>)

            if (!inReview) {
                mTabLayoutManager?.addItemFragment(WebViewFragment::class.java)
            }

            // Positions are looked up by title after adding, and -1 is used when the manager is
            // missing.
            mMomentPosition = mTabLayoutManager?.getTitlePosition(mNewestMomentTitle) ?: -1

            mTabLayoutManager?.setBundler(
                mMomentPosition,
                "member_detail_moment",
                true
            )

            if (!inReview) {
                // The friend-wall url embeds the member id held at build time; because the manager
                // is built once, later member changes do not rebuild this url.
                mBestFriendWallTitlePosition =
                    mTabLayoutManager?.getTitlePosition((mBestFriendWallTitle)) ?: -1

                mTabLayoutManager?.setBundler(
                    mBestFriendWallTitlePosition,
                    "url",
                    H5Urls.getFriendWallUrl() + "?target_id=" + manager?.getDataSource()?.member?.id
                )

                mTabLayoutManager?.setBundler(
                    mBestFriendWallTitlePosition,
                    "is_nested_scroll",
                    true
                )
            }

            // Starts on the first tab without animation.
            mTabLayoutManager?.setCurrentItem(0, false)
            mTabLayoutManager?.setInitAndPageChangedListener(object :
                TabLayoutManager.InitAndPageChangedListener {
                // Only the moments page gets arguments; Kotlin's toString on a null id yields
                // "null", which is then passed as target_id.
                override fun initFragment(fragment: Fragment, position: Int) {
                    if (position == mMomentPosition) {
                        //设置 moment fragment arguments
                        val bundle = Bundle()
                        bundle.putString("target_id", manager?.getDataSource()?.member?.id.toString())
                        bundle.putBoolean("create_momentbtn_visible", false)
                        bundle.putString("come_from_page", "")
                        bundle.putString("scene_id", "")
                        fragment.arguments = bundle

                        // Each time the moments page is created, a MomentTabEvent with false is
                        // posted.
                        EventBusManager.post(MomentRefreshEvent(false))
                    }
                }

                override fun onPageSelected(position: Int) {

                }
            })
        }

        // Runs on every call, including after the first build, so the same manager is bound again
        // to the current pager and tab strip.
        mTabLayoutManager?.setView(
            childFragmentManager,
            mBinding?.viewPagerTab, mBinding?.stlMemberDetailB
        )

    }
}
