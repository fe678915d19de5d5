/*
 * Drives the "me" tab screen. It inflates one binding, fills the header through TopLayout and the
 * entry rows through LineItems from the member held by MinePresenter, and hosts a right-side
 * drawer with a child detail fragment. Results come back from the presenter through the
 * MeNotifyListener callbacks, which re-run both helpers or toggle single views. Cached account
 * data paints the screen first, then onResume fetches fresh data and refreshes tracking, red
 * points and menus. EventBus events and the "message" interceptor subscription trigger refetches
 * or audit checks; they are registered in onCreate and initView and released in onDestroy.
 */
package com.galtenix.me

import app.abtest.AbTestManager
import app.account.AccountInfoManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import auth.AuthStatus
import common.callback.Subscriber
import app.chat.MessageInterceptorManager
import com.obrovan.apm.core.tools.monitor.jobs.function.RecordCost
import com.obrovan.core.common.utils.AppContextHolder
import channel.ChannelUtil
import com.obrovan.data.message.db.table.MessageEntity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.galtenix.me.drawer.MiYouVestMeDrawerFragment
import com.galtenix.me.drawer.VestMeImgItemsFragment
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.event.EventBusManager
import com.daltavia.event.EventRefreshMemberInfo
import com.daltavia.feature.member.tvplay.ui.tvplay.TvPlayViewModel
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.ext.ExtCurrentMember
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
import com.daltavia.model.config.ModuleConfiguration.ProfileInfoTips
import com.daltavia.ui.me.bean.TabMeMenu
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.me.events.EventAudit
import com.daltavia.ui.me.events.EventHideMeRedDot
import com.daltavia.ui.me.events.EventWreathOpen
import com.daltavia.ui.me.widget.FragMeLineItem
import com.daltavia.ui.message.util.CompleteInfo
import com.daltavia.ui.pay.ProductRosesActivity
import com.daltavia.ui.wallet.MyWalletActivity
import com.daltavia.ui.webview.container.DetailWebViewActivity
import com.daltavia.utils.VestAppUtils
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.VestFlavor
import com.daltavia.utils.HarmonyWxUtils
import com.daltavia.utils.PreferenceUtils
import com.daltavia.utils.Preferences
import com.daltavia.utils.StatusBarUtils
import com.daltavia.view.tablayout.TabLayoutManager
import matchmaker.MatchmakerEntry
import uiutil.DensityUtil
import live.gift.scene.SceneGiftHelper
import image.ImageLoader
import app.visibility.InvisibleHelper
import java.net.URLEncoder
import app.route.JumpUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.LogProvider
import login.LoginState
import me.daltavia.R
import me.daltavia.databinding.DaltaviaMeQianyuVestFragmentBinding
import me.status.MeDataHolder
import moment.MomentCreatedEvent
import money.MoneyFormatter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pagewatch.PageWatcher
import app.mine.presenter.MinePresenter
import app.mine.presenter.SecretRedDotPresenter
import dialogstate.DialogHelper
import strategy.IntentStrategy
import completeinfo.CompleteInfoManager
import memenu.TabMenuRepository
import router.Router
import router.withParam
import zj.ActionLog
import zj.ActionLogger
import zj.SensorsReferTracker
import zj.SensorsTracker
import app.share.ShareSender
import me.status.MeActionListener
import me.status.MeNotifyListener
import storage.StorageManager
import textutil.TextUtil
import util.StringUtils
import toast.ToastUtil
import deeplink.DeepLinkHandler
import webview2.H5Urls

class QianYuVestMeFragment : Hilt_QianYuVestMeFragment(), MeNotifyListener, Subscriber<MessageEntity> {

    private val TAG = QianYuVestMeFragment::class.java.simpleName

    /**
     * Inflated once in onCreateView and not cleared in onDestroyView, so a later onCreateView
     * returns the same root and skips initialisation. Every access uses ?., so calls made before
     * inflation do nothing.
     */
    private var mBinding: DaltaviaMeQianyuVestFragmentBinding? = null

    /**
     * Built in initView with this fragment as its listener. Member, banner and examine data used
     * by the views are all read through manager?.getDataSource(), so anything that runs before
     * initView sees null.
     */
    private var manager: MinePresenter? = null

    private var hasShowCupidRed = false

    /**
     * Read once from ConfigHolder in initView. Later config changes reach this screen only through
     * setV3Configuration.
     */
    private var v3Configuration: V3Configuration? = null

    /**
     * Both are created in initView and re-run from notifyViewWithDataChanged and initViewByCache.
     */
    private var lineItems: MeActionListener? = null

    private var topLayout: MeActionListener? = null

    /**
     * Starts false and becomes true once notifyViewWithDataChanged finds AuditAvatarResult.audit
     * null. Every fetchMyInfos(!mCheckedAuth) call therefore passes true until then and false
     * afterwards.
     */
    private var mCheckedAuth = false

    private var mTabLayoutManager: TabLayoutManager? = null

    // 菜单缓存
    private var menuCache: List<TabMeMenu>? = null

    /**
     * Written only by setUpFirstBuyRoseFlag, which logs how many milliseconds that method took.
     */
    private var startTime: Long = 0

    /**
     * True between onResume and onPause. onSubscribe ignores messages while it is false, and the
     * avatar refusal dialog check receives it to know whether the screen is in front.
     */
    private var isResume = false

    /**
     * Main-looper handler that runs the delayed member refetch in onResume on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var mNicknameColors: ColorStateList? = null

    /**
     * False only until the first onResume finishes. That first resume fetches member info and
     * banners at once and preloads a route; later resumes delay the member fetch by 2000 ms and
     * only restart banner autoplay and the friend counts.
     */
    private var mHasInited = false

    private var limitTime: String = "0"

    /**
     * Set by setOnclickWreathLister or setOnclickWreath and only handed out again through
     * getOnclickWreath.
     */
    internal var onclickWreath: BaseTabMeFragment.OnClickWreathListener? = null

    /**
     * Obtained with viewModels, so it is scoped to this fragment. The play row's click calls
     * openTvPlay on it.
     */
    val tvPlayViewModule by viewModels<TvPlayViewModel>()

    /**
     * Keeps the drawer container's visibility in step with the drawer: VISIBLE when opened, GONE
     * when closed. It also records the state in mDrawerStatus using the codes listed at that
     * field. It is added in initDrawerLayout and removed in onDestroy.
     */
    private val mDrawerListener: DrawerLayout.DrawerListener = object : DrawerLayout.DrawerListener {
        override fun onDrawerOpened(drawerView: View) {
            LogUtils2.d(TAG, "member_detail -> onDrawerOpened ::")
            mBinding?.memberDetailDrawerView?.visibility = View.VISIBLE
            mDrawerStatus = 1
            SensorsDataAutoTrackHelper.trackDrawerOpened(drawerView)
        }

        override fun onDrawerClosed(drawerView: View) {
            LogUtils2.d(TAG, "member_detail -> onDrawerClosed ::")
            mBinding?.memberDetailDrawerView?.visibility = View.GONE
            mDrawerStatus = 2
            SensorsDataAutoTrackHelper.trackDrawerClosed(drawerView)
        }

        override fun onDrawerStateChanged(newState: Int) {
            LogUtils2.d(
                TAG,
                "member_detail -> onDrawerStateChanged :: newState = $newState"
            )
            // When the drawer settles to idle or starts a drag, any state other than the initial 0
            // is overwritten with 3. After the first open or close, the stored 1 or 2 therefore
            // lasts only until the drawer reports its next state.
            if (newState == DrawerLayout.STATE_IDLE || newState == DrawerLayout.STATE_DRAGGING) {
                if (mDrawerStatus == 0) {
                    LogUtils2.d(
                        TAG,
                        "member_detail -> onDrawerStateChanged  aaaaaaaaaaaaa "
                    )
                } else {
                    mDrawerStatus = 3
                }
            }
        }

        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        }
    }


    // 抽屉状态 0 初始状态 1 打开 2 关闭 3 状态变化
    private var mDrawerStatus = 0

    /**
     * Converted from 20 dp to pixels once, when the fragment is constructed. The same square size
     * is used for dynamic menu icons, the configurable item's icon and the contact item's icon.
     */
    private val iconSize = DensityUtil.dp2px(20)

    private val mNewestMomentTitle = "动态"
    /**
     * -1 means no position has been set; the value changes only through setMMomentPosition.
     */
    private var mMomentPosition = -1
    private var mBestFriendWallTitle = "挚友墙"
    /**
     * Starts at -1 and is not changed inside this class.
     */
    private var mBestFriendWallTitlePosition = -1


    /**
     * The presenter calls this after member data changes. The header and rows are re-rendered from
     * the presenter's current member, so both helpers always read the latest getMeData().member.
     */
    override fun notifyViewWithDataChanged() {

        // 审核状态
        if (AuditAvatarResult.audit == null) {
            mCheckedAuth = true
        }
        topLayout?.execute()
        lineItems?.execute()
        notifyTableLayout()

    }

    /**
     * Called from initView so the three card items start out GONE.
     */
    private fun hideAllItem() {
        mBinding?.cardViewItem1?.visibility = View.GONE
        mBinding?.cardViewItem2?.visibility = View.GONE
        mBinding?.cardViewItem3?.visibility = View.GONE
    }

    private fun notifyTableLayout() {
    }


    /**
     * Adds the status bar height on top of the app bar's original top padding. initialTopPadding
     * is captured before observing, so each callback recomputes from the same base instead of
     * stacking. Example: a base of 8 px and a 24 px bar give 32 px on every callback, never 56 or
     * more.
     */
    private fun fitContentToStatusBar() {
        // Without a binding, or without a content_layout view in it, no padding is applied.
        val root = mBinding?.root ?: return

        val contentLayout = root.findViewById<View>(R.id.content_layout) ?: return
        val initialTopPadding = contentLayout.paddingTop

        StatusBarUtils.listenStatusBarHeight(root) { statusBarHeight ->
            contentLayout.setPadding(
                contentLayout.paddingLeft,
                statusBarHeight + initialTopPadding,
                contentLayout.paddingRight,
                contentLayout.paddingBottom
            )
        }
    }

    /**
     * The order of steps matters. The presenter and config come first because LineItems'
     * constructor reads both. LineItems is built before initIntentKey, so the rows already carry
     * the click intents that the push key launches. loadMenu runs last so its item location wins
     * over the one setShareView set while LineItems was constructed.
     */
    private fun initView() {
        fitContentToStatusBar()
        PageViewHelper.register(mBinding?.root, TAG)

        // 1. 初始化资源
        manager = MinePresenter(requireContext(), this)
        v3Configuration = ConfigHolder.getV3Configuration()
        lineItems = LineItems()
        topLayout = TopLayout()

        // 审核 钱包隐藏事件处理
        mBinding?.cardViewWallet?.visibility = if (isHandleMarket) View.INVISIBLE else View.VISIBLE

        // 处理了滑动控件的圆角事件
        mBinding?.friendsCountView?.setRadius(
            floatArrayOf(
                DensityUtil.dp2px(10).toFloat(),
                DensityUtil.dp2px(10).toFloat(),
                DensityUtil.dp2px(10).toFloat(),
                DensityUtil.dp2px(10).toFloat(),
                DensityUtil.dp2px(10).toFloat(),
                DensityUtil.dp2px(10).toFloat(),
                DensityUtil.dp2px(10).toFloat(),
                DensityUtil.dp2px(10).toFloat()
            )
        )

        // 隐藏三个item
        hideAllItem()


        // The drawer trigger button is always made visible, whatever the configuration.
        mBinding?.memberDetailDrawerBt?.visibility = View.VISIBLE


        limitTime =
            v3Configuration?.apply_cupid_limit_time ?: "36000" // 如果 config.apply_cupid_limit_time 为空，则使用默认值 "36000"

        // Must stay after LineItems() above. If the clickIntent fields were still null, each
        // branch's ?: return would leave initIntentKey without starting anything.
        initIntentKey()
        initListener()


        // 初始化详情页抽屉
        initDrawerLayout()

        initAppBarListener()

        initObserver()

        // Seeds the cache from MeDataHolder, so onResume can compare against the holder and
        // rebuild the menus only when the list changes.
        menuCache = TabMenuRepository.getMenuConfig()?.list
        loadMenu()
        mBinding?.friendsCountView?.showDivider(true)
    }

    private fun initObserver() {
        // Subscribed under the "message" key. The matching unsubscribe is in onDestroy, so the
        // subscription outlives onDestroyView.
        MessageInterceptorManager.subscribe("message", this)
    }

    private fun initAppBarListener() {
    }


    /**
     * Adds the drawer detail child fragment only when no added fragment with the tag
     * MemberDrawerFragment exists, passing type "qianyu" in its arguments. The blank-area listener
     * that closes the right drawer is attached to the restored or new fragment.
     */
    private fun initDrawerLayout() {
        var memberDetailDrawerFragment =
            childFragmentManager.findFragmentByTag("MemberDrawerFragment") as? MiYouVestMeDrawerFragment
        if (memberDetailDrawerFragment == null || !memberDetailDrawerFragment.isAdded) {
            memberDetailDrawerFragment = MiYouVestMeDrawerFragment()
            val bundle = Bundle()
            bundle.putString("type", "qianyu")
            memberDetailDrawerFragment.arguments = bundle
            childFragmentManager
                .beginTransaction().add(
                    R.id.member_detail_drawer_view,
                    memberDetailDrawerFragment,
                    "MemberDrawerFragment"
                )
                .commit()
        }
        memberDetailDrawerFragment.setOnClickViewListener(object :
            MiYouVestMeDrawerFragment.OnBlankClickListener {
            override fun onBlankClick() {
                mBinding?.memberDetailDrawerLayout?.closeDrawer(Gravity.RIGHT)
            }

        })
        // The drawer listener is added outside the creation branch, so it is attached whether the
        // child fragment was found or created. initView calls this once per binding.
        mBinding?.memberDetailDrawerLayout?.addDrawerListener(mDrawerListener)


    }

    private fun initImgItems() {
        val childFragmentManager = childFragmentManager
        val fragment = childFragmentManager.findFragmentByTag("MeImgItemsFragment")
        if (fragment == null || !fragment.isAdded) {
            childFragmentManager.beginTransaction()
                .add(R.id.me_img_items_fl, VestMeImgItemsFragment(), "MeImgItemsFragment")
                .commitAllowingStateLoss()
        }
    }


    private fun initListener() {

        // Tapping the base info area opens the right-side drawer that hosts the detail child
        // fragment.
        mBinding?.layoutBaseInfo?.setOnClickListener {
            mBinding?.memberDetailDrawerLayout?.openDrawer(Gravity.RIGHT)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // 当前渠道在排除列表中时不展示短剧入口
        val findLocalString = v3Configuration?.tv_play_config?.exclude_channels?.firstOrNull {
            // Only the channel is lowercased, so an entry in exclude_channels matches only if it
            // is written in lowercase. firstOrNull yields null when nothing matches, which keeps
            // the row visible.
            ChannelUtil.getChannel(requireContext()).lowercase() == it
        }


        // The row shows only when the feature flag is exactly true and the channel was not
        // excluded. A null config or a null flag hides it without keeping its space.
        if (v3Configuration?.tv_play_config?.enable == true) {
            if (!StringUtils.isEmpty(findLocalString)) {
                // 隐藏 并且不占位
                mBinding?.tvPlayLayout?.visibility = View.GONE
            } else {
                mBinding?.tvPlayLayout?.visibility = View.VISIBLE
            }


        } else {
            mBinding?.tvPlayLayout?.visibility = View.GONE
        }




        // Besides opening the play screen, the click reports a share event through ShareSender
        // with the page label "我的".
        mBinding?.tvPlayLayout?.setOnClickListener {
            tvPlayViewModule.onTvPlayClick()
            ShareSender.sendShare("伊对短剧", null, null, "我的")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // 资质认证
        mBinding?.qualificationsItem?.setOnClickListener {
            // Opens the qualifications H5 page through the generic /webview route, passing the URL
            // as page_url.
            Router.build("/webview").withParam("page_url", H5Urls.getQualificationsUrl())
                .navigate()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }


        lifecycleScope.launch {
            launch {
                QianYuVestMeFragmentTvPlayCoroutine(this@QianYuVestMeFragment).invoke(this)
            }

        }

    }


    /**
     * Paints the header and rows from the locally stored V2Member before any network result
     * arrives. A missing member, or one with an empty id, is ignored, and the views keep their
     * presenter defaults until the fetch in onResume returns.
     */
    private fun initViewByCache() {
        val tempMember =
            AccountInfoManager.getCurrentMember(V2Member::class.java)
        if (tempMember != null) {
            if (!StringUtils.isEmpty(tempMember.id)) {
                manager?.getDataSource()?.member = tempMember
                topLayout?.execute()
                lineItems?.execute()
            }
        }
    }

    /**
     * Adds MemberBrandExceedTimeFragment as a view-less child, with a tag and no container, and
     * passes mode 2. onDestroyView removes it again by the same tag.
     */
    private fun initWreathDue() {
        val fragment: Fragment = MemberBrandExceedTimeFragment()
        val bundle = Bundle()
        bundle.putInt("mode", 2)
        fragment.arguments = bundle
        childFragmentManager.beginTransaction().add(fragment, "MemberBrandExceedTimeFragment").commitAllowingStateLoss()
    }

    /**
     * Reads the intent_key_push extra from the host activity and replays a tap on the matching row
     * by starting its stored clickIntent or performing its click. "mine_vip" does nothing and
     * "mine_uploadavatar" starts avatar selection. Null or unknown keys match no branch.
     */
    private fun initIntentKey() {
        val intentKey =
            activity?.intent?.getStringExtra("intent_key_push")
        LogUtils2.d(TAG, "initIntentKey :: intentKey = $intentKey")
        when (intentKey) {
            "mine_wallet" -> context?.startActivity(mBinding?.moneyItem?.clickIntent ?: return)
            "mine_rose" -> context?.startActivity(mBinding?.roseItem?.clickIntent ?: return)
            "mine_auth" -> context?.startActivity(mBinding?.authItem?.clickIntent ?: return)
            "mine_vip" -> {
            }

            "mine_info" -> context?.startActivity(mBinding?.basicItem?.clickIntent ?: return)
            "mine_setting" -> context?.startActivity(mBinding?.settingItem?.clickIntent ?: return)
            "mine_complaint" -> mBinding?.contactItem?.performClick()

            "mine_uploadavatar" -> mBinding?.headImg?.selectImageWithUpload(0)
            "mine_receive_wallet" ->
                mBinding?.receiveWalletItem?.performClick()
        }
    }

    /**
     * Rebuilds the configurable menu rows from menuCache. It acts only when market handling is
     * off, AppConfig enables the tab-me menu, the list is non-empty and MenuSwitch allows it;
     * otherwise existing rows stay untouched. The row before the menu (the configurable item if
     * visible, else the wallet) gets location 1 because the menu rows follow it.
     */
    private fun loadMenu() {
        if (!isHandleMarket && VestFlavor.isTabMeMenuEnabled()) {
            val menuCache = this.menuCache
            if (menuCache != null && menuCache.isNotEmpty() && HarmonyWxUtils.isWxPaymentEnabled()) {
                if (mBinding?.configurableItem?.visibility == View.VISIBLE) {
                    mBinding?.configurableItem?.setItemLocation(1)
                } else {
                    mBinding?.moneyItem?.setItemLocation(1)
                }
                // Cleared first so repeated calls from onResume do not duplicate rows.
                mBinding?.menuWrapper?.removeAllViews()
                this.menuCache?.forEachIndexed { index, menu ->
                    val item = FragMeLineItem(requireActivity())
                    item.setItemIcon(menu.icon)
                    item.setItemIconSize(iconSize, iconSize)
                    item.txtTitle.text = menu.title ?: ""
                    item.txtRight.text = menu.rightText ?: ""
                    // 记录菜单上次点击时间，用于判断是否展示红点
                    val redPointKey = "tab_me_menu_show_red_point_" + menu.title
                    // menu.timestamp is multiplied by 1000 before comparing with the stored
                    // millisecond click time. Example: a timestamp of 5 compares against 5000 ms.
                    // A never-clicked menu reads the default 0 and shows its red point; a click
                    // stores the current time, which hides the point until a larger timestamp
                    // arrives. Keys are built from the title, so menus with the same title share
                    // one red point state.
                    if (StorageManager.getGlobalStore().getLong(redPointKey, 0L) < menu.timestamp * 1000) {
                        item.setRedPointVisible(true)
                    } else {
                        item.setRedPointVisible(false)
                    }
                    item.setOnClickListener {
                        StorageManager.getGlobalStore().putLong(redPointKey, System.currentTimeMillis())
                        item.setRedPointVisible(false)
                        DeepLinkHandler.handle(menu.url)
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                    // Every row except the last gets location 1 and the last gets 2; three menus
                    // give 1, 1, 2.
                    if (index < this.menuCache!!.size - 1) {
                        item.setItemLocation(1)
                    } else {
                        item.setItemLocation(2)
                    }
                    mBinding?.menuWrapper?.addView(item)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils2.d(TAG, "onCreate ::")
        EventBusManager.register(this)
    }

    /**
     * Inflation and the other init steps run only while mBinding is null; afterwards the same root
     * is returned with the listeners set earlier still attached. The wreath-due child is added for
     * every view.
     */
    @RecordCost
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = DaltaviaMeQianyuVestFragmentBinding.inflate(layoutInflater)
            // initViewByCache needs the presenter and the two helpers that initView creates, so it
            // must follow initView. initWreathDue comes after both.
            initView()
            initViewByCache()
        }
        initWreathDue()
        return mBinding?.root
    }

    /**
     * Releases what onCreate and initView registered: the drawer listener, the EventBus
     * registration and the "message" subscription.
     */
    override fun onDestroy() {
        super.onDestroy()
        LogUtils2.d(TAG, "onDestroy ::")
        mBinding?.memberDetailDrawerLayout?.removeDrawerListener(mDrawerListener)
        EventBusManager.unregister(this)
        MessageInterceptorManager.unsubscribe("message", this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogProvider.getLogger().i(TAG, "onDestroyView")
        // Removes the view-less child added by initWreathDue, if it is still present.
        val fragment = childFragmentManager.findFragmentByTag("MemberBrandExceedTimeFragment")
        if (fragment != null) {
            LogProvider.getLogger().i(TAG, "onDestroyView :: remove MemberBrandExceedTimeFragment")
            childFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()
        isResume = true
        LogUtils2.d(TAG, "onResume :: mHasInited = $mHasInited")

        // mHasInited separates the first resume, which loads immediately, from later resumes,
        // which refresh lazily.
        if (mHasInited) {
            // On later resumes the member fetch is delayed 2000 ms through the main handler.
            // Banner autoplay restarts only when more than one banner is loaded, matching
            // notifyBannerWithDataGot.
            handler.postDelayed({ manager?.fetchMyInfos(!mCheckedAuth) }, 2000)
            if ((manager?.getDataSource()?.bannerData?.size ?: 0) > 1) {
                mBinding?.bannerPagerView?.setAutoPlay()
            }
            mBinding?.friendsCountView?.initData()
        } else {
            manager?.fetchMyInfos(!mCheckedAuth)
            manager?.loadBannerData()
            Router.preload("/moment/fastmoment")
        }
        // The score is fetched only when the current member is female; its result arrives through
        // notifyMyScore.
        if (currentMember.isFemale()) {
            manager?.fetchMyScore()
        }

        // Set after the branch, so only the very first resume takes the immediate path.
        mHasInited = true

        ActionLogger.logTab(ActionLogger.TabType.TAB_ME)
        val sensorsReferTracker =
            SensorsReferTracker

        sensorsReferTracker.setCurrentPage(SensorsReferTracker.Page.TAB_ME.value)
        sensorsReferTracker.setLastPage(
            SensorsReferTracker.Page.OTHER.value
        )



        val sensorsTracker =
            SensorsTracker
        sensorsTracker.setCurrentPageTitle("我的")
        // The timer started here under "我的" is stopped in onPause, and its result is sent as a
        // page view.
        sensorsTracker.startTimer("我的")




        // 首充
        setUpFirstBuyRoseFlag()


        // && binds tighter than ||. A changed protocol or policy version therefore lights the
        // setting red point even for new users, while the secret red dot counts only for users who
        // are not new.
        if (!isNew && SecretRedDotPresenter.showRedDot() || isShowRedPointWithProtocolPolicy) {
            mBinding?.settingItem?.setRedPointVisible(true)
        } else {
            mBinding?.settingItem?.setRedPointVisible(false)
        }

        manager?.requestDailyTask()
        manager?.requestCharmLevel()


        // Achievement and VIP handling
        if (v3Configuration?.achievementConfig?.meEntranceShow == true) {
            // Achievement data is fetched only when the config shows the me-page entrance;
            // otherwise the VIP view refresh runs instead.
            manager?.requestMemberAchieve()
        } else {
            refreshVipViewStatus()
        }


        val member = manager?.getDataSource()?.member
        // The sweetheart fetch runs only when the member held now has one. On the first resume
        // this is the cached member loaded by initViewByCache.
        if (member?.hasSweetheart() == true) {
            manager?.requestMineExtra()
        }

        // The callback shows or hides the floating complete-info button on every resume.
        CompleteInfoManager.checkCompleteInfo(requireActivity()) {
            onCompleteInfoCallback(this, it)
        }


        // List != compares contents, so an equal list from the holder does not rebuild the rows. A
        // changed or newly null list replaces the cache and calls loadMenu, which does nothing for
        // a null or empty list.
        if (menuCache != TabMenuRepository.getMenuConfig()?.list) {
            menuCache = TabMenuRepository.getMenuConfig()?.list
            loadMenu()
        }


        PageWatcher.onFragmentResume(this)
    }


    /**
     * True when a saved agreement or policy version exists and differs from the configured one.
     * The protocol is checked first and returns early. Example: a configured protocolVersion "3"
     * with a saved "2" gives true; an empty saved value gives false, so a user with nothing stored
     * never gets the dot from this check.
     */
    private val isShowRedPointWithProtocolPolicy: Boolean
        get() {
            val config = ConfigHolder.getV3ModuleConfig()
            LogUtils2.d(
                TAG,
                "isShowRedPointWithProtocolPolicy :: protocolVersion = " + config.protocolVersion + ", policyVersion = " + "" + config.policyVersion
            )

            if (!TextUtil.isEmpty(config.protocolVersion)) {
                val spServiceAgreementVersion =
                    StorageManager.getUserStore().getString("service_agreement_version")
                LogUtils2.d(
                    TAG,
                    "isShowRedPointWithProtocolPolicy :: spServiceAgreementVersion = $spServiceAgreementVersion"
                )
                if (!TextUtil.isEmpty(spServiceAgreementVersion) && spServiceAgreementVersion != config.protocolVersion
                ) {
                    return true
                }
            }

            if (!TextUtil.isEmpty(config.policyVersion)) {
                val spPrivacyPolicyVersion =
                    StorageManager.getUserStore().getString("privacy_policy_version")
                LogUtils2.d(
                    TAG,
                    "isShowRedPointWithProtocolPolicy :: spPrivacyPolicyVersion = $spPrivacyPolicyVersion"
                )
                if (!TextUtil.isEmpty(spPrivacyPolicyVersion) && spPrivacyPolicyVersion != config.policyVersion
                ) {
                    return true
                }
            }

            return false
        }

    private fun refreshVipViewStatus() {
    }

    /**
     * Evaluated on every access, not cached, so a change in the target-user check shows up on the
     * next render.
     */
    private val isNew: Boolean
        get() = V3Configuration.NewMemberGuideStrategyConfig.isTargetUser(context)

    /**
     * Read from AppConfig on every access. When true, the wallet card is INVISIBLE, the dynamic
     * menus are not built and the daily task is hidden.
     */
    private val isHandleMarket: Boolean
        get() = VestFlavor.isHandleMarket()

    /**
     * Shows the floating button with the info icon when the info says to show it. A tap opens the
     * jump URL in a translucent webview, stores profile_is_completing as true and reveals the
     * close view. Closing asks RelationHelper first and hides the button only in its callback. The
     * exposure event is tracked every time a shown info arrives, which means once per resume. A
     * null info or one that should not show hides the button.
     */
    private fun onCompleteInfoCallback(v: QianYuVestMeFragment, info: CompleteInfo?) {
        if (info != null && info.show()) {
            v.mBinding?.valentineButton?.let { infoButton ->
                infoButton.showView(
                    v.requireActivity(),
                    info.icon_url
                )
                infoButton.setAdsorption(true)
                infoButton.setOnClickListener {
                    Router.open(
                        "/webview",
                        "page_url" to info.jump_url,
                        "is_translucent" to true,
                        "webpage_title_type" to -1
                    )
                    StorageManager.getUserStore().putBoolean("profile_is_completing", true)
                    infoButton.closesView.visibility = View.VISIBLE
                    SensorsTracker.trackEvent(
                        "floating_window_operation",
                        SensorsModel.Companion.build().floating_window_operation_type("点击")
                            .floating_window_type("完善资料引导")
                            .title(SensorsTracker.getCurrentPageTitle())
                    )
                }

                infoButton.setOnClickCloseListener {
                    CompleteInfoManager.closeCompleteGuide(v.requireActivity()) {
                        infoButton.visibility = View.GONE
                    }
                }
                // 悬浮窗曝光埋点
                SensorsTracker.trackEvent(
                    "floating_window_operation",
                    SensorsModel.Companion.build().floating_window_operation_type("曝光")
                        .floating_window_type("完善资料引导").title(SensorsTracker.getCurrentPageTitle())
                )
            }
        } else {
            // 未满足完善资料入口，兜底隐藏 valentineButton
            v.mBinding?.valentineButton?.visibility = View.GONE
        }
    }

    /**
     * Hands the examine check to the presenter; onSubscribe calls it when an audit-related message
     * arrives.
     */
    fun checkExamineStatus() {
        manager?.checkExamineStatus()
    }

    override fun notifyMyScore(score: Int) {
        // Shows the score as plain decimal text in the right-hand slot of the score row.
        mBinding?.myScore?.setTxtRight(score.toString())
    }

    /**
     * Skipped entirely for new-member target users. Otherwise the tips for the current member are
     * picked from the module configuration, and the bubble is shown with a scale-in, alpha-out
     * animation and 5000 passed as its duration, except when the tips are of the avatar type.
     */
    override fun showPerfectInfosPromptBubble() {
        if (V3Configuration.NewMemberGuideStrategyConfig.isTargetUser(context)) {
            return
        }
        var showAnim: Animation? = null
        var hideAnim: Animation? = null
        val self = manager?.getDataSource()?.member
        val tips = manager?.getModuleConfiguration()?.me?.profile_info_tips?.getTipsWithUserInfo(self)
        if (!StringUtils.isEmpty(tips?.result)) {
            if (tips == null || tips.tipsType != ProfileInfoTips.AVATAR_TIPS_TYPE) {
                mBinding?.clMeInfosBubble?.setContentText(tips!!.result)
                showAnim = mBinding?.clMeInfosBubble?.createScaleShowAnimation(0.3f, 1f, 0.3f, 1f, 0.7f, 1f)
                hideAnim = mBinding?.clMeInfosBubble?.createAlphaHideAnimation()
                mBinding?.clMeInfosBubble?.showViewWithAnim(showAnim, hideAnim, 5000)
            }
        }
    }


    override fun showUploadAvatarPromptBubble() {

    }

    /**
     * The row is shown only when the task is visible and market handling is off. In the hidden
     * branch the row is GONE but its card is INVISIBLE, so the card keeps its space.
     */
    override fun notifyDailyTask(task: DailyTaskBean?) {
        if (task != null && task.visiable && !isHandleMarket) {
            mBinding?.dailyTasks?.setTxtRightColor(Color.parseColor("#FF8000"))
            mBinding?.dailyTasks?.setVisibility(View.VISIBLE)
            mBinding?.cardViewTask?.visibility = View.VISIBLE
            mBinding?.dailyTasks?.setItemLocation(1)
            mBinding?.dailyTasks?.setOnClickListener {
                Router.build("/webview").withParam("page_url", H5Urls.getDailyTaskUrl())
                    .navigate()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        } else {
            mBinding?.dailyTasks?.visibility = View.GONE
            mBinding?.cardViewTask?.visibility = ViewGroup.INVISIBLE
        }
    }

    override fun notifyCharmLevel(charmDetail: CharmDetailBean?) {
        // The level entry shows level_icon as text. A tap opens the charm level page in a
        // translucent webview with title type -1.
        if (charmDetail != null && charmDetail.is_show_enter()) {
            mBinding?.llyoutCharmLevel?.setVisibility(View.VISIBLE)
            mBinding?.tvCharmLevelValue?.text = charmDetail.level_icon.toString()
            mBinding?.llyoutCharmLevel?.setOnClickListener {
                Router.build("/webview").withParam("page_url", H5Urls.getCharmLevelUrl())
                    .withParam("webpage_title_type", -1)
                    .withParam("is_translucent", true)
                    .navigate()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        } else {
            mBinding?.llyoutCharmLevel?.setVisibility(View.GONE)
        }
    }

    override fun notifyMemberAchieve(memberAchieve: MemberAchieveResponse?) {
    }


    /**
     * A null or empty list hides the banner. One banner stops autoplay; two or more start it, and
     * onResume and onPause restart and stop it again.
     */
    override fun notifyBannerWithDataGot() {
        val bannerData = manager?.getDataSource()?.bannerData
        LogUtils2.d(TAG, "notifyBannerWithDataGot ::\nbannerData = $bannerData")
        if (bannerData == null || bannerData.isEmpty()) {
            mBinding?.bannerPagerView?.visibility = View.GONE
            return
        }

        mBinding?.bannerPagerView?.visibility = View.VISIBLE
        mBinding?.bannerPagerView?.setComeFrom(QianYuVestMeFragment::class.java.simpleName)
        mBinding?.bannerPagerView?.setView(context, bannerData, 8f)
        if (bannerData.size > 1) {
            mBinding?.bannerPagerView?.setAutoPlay()
        } else {
            mBinding?.bannerPagerView?.stopPlay()
        }
    }

    override fun notifyTipsWithStatusChanged() {
        val status = manager?.getDataSource()?.examineStatus
        // A null examine status counts as not under review, which hides the tip.
        val isUnderReview = status?.checking ?: false
        LogUtils2.d(TAG, "notifyTipsWithStatusChanged :: isUnderReview = $isUnderReview")
        mBinding?.checkTips?.visibility = if (isUnderReview) View.VISIBLE else View.GONE
    }

    override fun notifyRemoveCPPay(isPay: Boolean) {
    }

    override fun setOnclickWreathLister(onclick: BaseTabMeFragment.OnClickWreathListener?) {
        onclickWreath = onclick
    }

    override fun getDataWithRefresh() {
    }

    override fun setRefreshView() {
        manager?.fetchMyInfos(false)
    }

    fun notifyIsHaveGift(isHave: Boolean) {
        mBinding?.realGift?.setIsHaveGift(false)
    }

    /**
     * Re-renders the VIP state only for a hide event, and only once the vipItem view exists, which
     * means after inflation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(vipEvent: EventHideMeRedDot?) {
        LogUtils2.d(TAG, "onMessageEvent ::\nvipEvent = $vipEvent")
        if (vipEvent != null && vipEvent.isHide) {
            val mBinding = this.mBinding
            if (mBinding?.vipItem != null) {
                setVipView()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageWreathEvent(vipEvent: EventWreathOpen?) {
        LogUtils2.d(TAG, "onMessageEvent ::\nvipEvent = $vipEvent")
        if (vipEvent != null && vipEvent.isHide) {
            mBinding?.headImg?.getMWreath()?.setWreathVisible(View.VISIBLE)
            manager?.fetchMyInfos(false)
        } else {
            mBinding?.headImg?.getMWreath()?.setWreathVisible(View.GONE)
        }
    }

    /**
     * Called from both TopLayout.execute and LineItems.execute, so it runs twice per data change.
     * VIP members get a red nickname and the VIP badge, and the vip_show_dot preference is cleared
     * on every call. The noble row appears only when the member has a privilege name. vipDesc is
     * built from the default string, a saved preference or the remaining days, and is only logged.
     */
    private fun setVipView() {
        val member = manager?.getDataSource()?.member
        var vipDesc: String? = getString(R.string.vip_desc_default)
        val tempVipDesc = PreferenceUtils.getString(context, "vip_activity_desc", "")
        LogUtils2.d(TAG, "setVipView :: spVipDesc = $tempVipDesc")
        if (!StringUtils.isEmpty(tempVipDesc)) {
            vipDesc = tempVipDesc
        }

        if (member != null && member.is_vip) {
            if (mNicknameColors == null) mNicknameColors = mBinding?.miMyNickname?.textColors
            mBinding?.miMyNickname?.setTextColor(Color.parseColor("#ff0000"))
            mBinding?.miMyVip?.visibility = View.VISIBLE
            vipDesc = getString(R.string.vip_remain_days, member.vip_remain.toString())
        } else {
            mNicknameColors?.let { mBinding?.miMyNickname?.setTextColor(it) }
            mBinding?.miMyVip?.visibility = View.GONE
        }
        PreferenceUtils.setBoolean(context, "vip_show_dot", false)

        val nobleName = member?.member_privilege?.name
        if (!StringUtils.isEmpty(nobleName)) {
            mBinding?.nobleItem?.visibility = View.VISIBLE
            mBinding?.nobleItem?.setItemTitle(
                AppContextHolder.getAppName() + "老铁"
            )
            mBinding?.nobleItem?.setOnClickListener {
                // The noble page URL gets the privilege name and the current member id appended as
                // query parameters, with "" for missing values.
                var noble_url = v3Configuration?.noble_vip_client_new?.noble_url
                noble_url = JumpUtils.appendQueryParam(
                    noble_url,
                    "noble",
                    member?.member_privilege?.name ?: ""
                )
                noble_url = JumpUtils.appendQueryParam(
                    noble_url,
                    "member_id",
                    currentMember.id ?: ""
                )
                Router.build("/webview").withParam("page_url", noble_url)
                    .withParam("webpage_title_type", -1)
                    .withParam("is_translucent", true)
                    .navigate()


                SensorsTracker.trackClick("我的", "伊对老铁")
                ActionLogger.logAction(ActionLogger.ActionKey.NOBLE_VIP_MY_CLICK.key())
                ActionLogger.enterPage(ActionLogger.ActionPage.NOBLE_VIP_MY)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        // 生日标识
        if (member?.blind_date != null && member.blind_date!!.is_happy_take()) {
            var showBirthday = false
            if (StringUtils.isEmpty(member.blind_date?.authentication_birthday)) {
                if (member.isTodayBirthday()) {
                    showBirthday = true
                }
            } else {
                if (member.blind_date?.isTodayBirthday() == true) {
                    showBirthday = true
                }
            }
            if (showBirthday) {
                mBinding?.ivBirthday?.visibility = ViewGroup.VISIBLE
            }
        }
        LogUtils2.d(TAG, "setVipView :: vipDesc = $vipDesc")
    }

    /**
     * Shows the receive-wallet row when the stored configuration has a me_tab_url, and opens that
     * URL in a webview on tap. Otherwise the row is hidden and the rose item gets location 0.
     */
    private fun setScoreView() {
        val configurationModel = PreferenceUtils.getConfigurationModel(context)
        val acUrl: String? = configurationModel?.configurationAdded?.home_act_url?.me_tab_url
        if (!StringUtils.isEmpty(acUrl)) {
            mBinding?.receiveWalletItem?.setSensorsTitle("我的")
            mBinding?.receiveWalletItem?.setElementContent("领红包")
            mBinding?.receiveWalletItem?.setOnClickListener {
                if (acUrl != null) {
                    JumpUtils.openDetailWebView(context, acUrl)
                }
                SensorsTracker.trackClick(SensorsTracker.getCurrentPageTitle(), "积分任务入口")
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            mBinding?.receiveWalletItem?.visibility = View.VISIBLE

        } else {
            mBinding?.receiveWalletItem?.visibility = View.GONE
            mBinding?.roseItem?.setItemLocation(0)
        }
    }

    /**
     * Renders the header from the presenter's member each time execute runs. It is re-run on every
     * data change, so its listeners capture the newest member.
     */
    inner class TopLayout : MeActionListener {

        override fun execute() {
            LogUtils2.d(TAG, "TopLayout -> initData ::")
            val member = manager?.getDataSource()?.member
            // The wreath click listener captures the member as it is now; the next execute
            // replaces it.
            mBinding?.headImg?.setView(member, true, member?.let { QianYuVestMeFragmentWreathClickListener(this@QianYuVestMeFragment, it) })
            // Falls back to a fixed nickname when either the member or its nickname is null.
            val nickname = member?.nickname ?: "小伊"

            mBinding?.miMyNickname?.text = nickname

            setVipView()


            val daltaviaId = member?.daltaviaID

            // An empty ID hides the ID row with INVISIBLE, which keeps its layout height so the
            // header does not shift.
            if (!StringUtils.isEmpty(daltaviaId)) {
                mBinding?.daltaviaIdLayout?.visibility = View.VISIBLE
                mBinding?.textId?.text = "${AppContextHolder.getAppName()}ID: $daltaviaId"
            } else {
                mBinding?.daltaviaIdLayout?.visibility = View.INVISIBLE
            }

            //复制
            mBinding?.btnCopy?.setOnClickListener {
                // The as? cast yields null if the service is not a ClipboardManager. Nothing is
                // copied then, but the toast and the click tracking still run.
                val clipboard =
                    context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                clipboard?.text = daltaviaId
                ToastUtil.show("已复制到粘贴板")
                SensorsTracker.trackClick("我的", "复制")
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            initEvent()
        }

        fun initEvent() {
            LogUtils2.d(TAG, "TopLayout -> initEvent ::")

            // Opens the member detail for the current member id from ExtCurrentMember, not the
            // presenter's member.
            mBinding?.llyoutEnterDetail?.setOnClickListener {
                JumpUtils.openMemberDetail(context, ExtCurrentMember.mine(context).id, null)
                SensorsTracker.trackClick("我的", "箭头查看个人详情")
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

        }
    }

    private fun setCupidView(self: V2Member?) {
    }

    /**
     * Opens the cupid application, tracks the click and clears the apply row's red point.
     */
    private fun onApplyCupidClick() {
        MatchmakerEntry.getInstance().openMatchmaker(context)
        SensorsTracker.trackClick("我的", "成为红娘")
        mBinding?.applyCupid?.setRedPointVisible(false)
    }

    private fun setMyScoreView(self: V2Member?) {
        // Always hides the score row and sets the rose item to location 0.
        mBinding?.myScore?.visibility =View.GONE
        mBinding?.roseItem?.setItemLocation(0)
    }

    /**
     * Renders the list rows and binds their click targets. initEvent already runs in the
     * constructor, so the click intents exist as soon as the object is built; initIntentKey relies
     * on this. execute runs initEvent again to rebind with the newest member.
     */
    inner class LineItems : MeActionListener {

        init {
            initEvent()
        }

        override fun execute() {
            LogUtils2.d(TAG, "LineItems -> initData ::")
            val self = manager?.getDataSource()?.member
            setBaseInfoRightText(self)

            setVipView()

            setUpFirstBuyRoseFlag()

            // A money value above 0 shows the formatted amount followed by "元"; zero or a null
            // member clears the right-hand text.
            mBinding?.moneyItem?.setTxtRight(
                if ((self?.money ?: 0) > 0)
                    MoneyFormatter.format(self!!.money) + "元"
                else
                    ""
            )
            initEvent()
        }

        fun initEvent() {
            LogUtils2.d(TAG, "LineItems -> initEvent ::")
            val self = manager?.getDataSource()?.member

            // The basic info row stores an intent with action edit.member.basic, which
            // initIntentKey also starts for "mine_info".
            mBinding?.basicItem?.clickIntent = Intent(context, BasicInfoActivity::class.java)
            mBinding?.basicItem?.clickIntent?.action = "edit.member.basic"
            mBinding?.basicItem?.setSensorsTitle("我的")
            mBinding?.basicItem?.setElementContent("基本资料")

            setCupidView(self)
            // A tap clears the red point and stores clicked_skin_store as true. It then builds the
            // gift panel URL from the mine page source and scene, and the current member.
            mBinding?.skinStore?.setOnClickListener {
                mBinding?.skinStore?.setRedPointVisible(false)
                val clicked = true
                PreferenceUtils.putBoolean(context, "clicked_skin_store", clicked)

                val quadeLioBean = QuadeLioH5Bean(GiftPageSource.MINE, GiftScene.MINE, currentMember?.member_id ?: "", currentMember?.convertToV2Member())

                val sceneConfigViewType =
                    SceneGiftHelper.getPageNameByType(quadeLioBean.mSceneViewType.pageName, null)
                val categoryType =
                    SceneGiftHelper.getBoxCategoryValue(quadeLioBean.mSceneViewType.pageName, quadeLioBean.mBoxCategory)
                val sceneId = SceneGiftHelper.getRecommendId(quadeLioBean.scene)
                // The box category is URL-encoded as UTF-8 before it joins the URL; null values
                // from the other helpers are replaced with "".
                val boxCategory = URLEncoder.encode(SceneGiftHelper.getSituation(quadeLioBean.mBoxCategory), "utf-8")
                // The panel opens only when a URL could be built; otherwise the tap just tracks
                // the click.
                JumpUtils.getSkinH5Url(
                    sceneConfigViewType ?: "",
                    quadeLioBean.mSceneId,
                    categoryType ?: "",
                    sceneId ?: "",
                    boxCategory
                )?.let { url ->
                    JumpUtils.openDetailWebViewWithGift(context, url, -1, null, quadeLioBean)
                }


                SensorsTracker.trackClick("我的", "个性装扮_我的")
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            setSkinStore()

            mBinding?.authItem?.clickIntent = Intent(context, AuthCenterActivity::class.java)
            // The intent carries the member as it is when initEvent runs; the next run replaces
            // it.
            mBinding?.authItem?.clickIntent?.putExtra("member", self)
            mBinding?.authItem?.setSensorsTitle("我的")
            mBinding?.authItem?.setElementContent("认证中心")

            setAuthState(self)

            if (InvisibleHelper.isInvisibleInProvince(context, currentMember)) {
                mBinding?.invisibleItem?.visibility = View.VISIBLE
            } else {
                mBinding?.invisibleItem?.visibility = View.GONE
            }
            // The guide flag is recorded only when the invisible row is visible.
            if (mBinding?.invisibleItem?.visibility == View.VISIBLE) {
                showInvisibleGuideView()
            }
            // 隐身入口
            mBinding?.invisibleItem?.setOnClickListener {
                // A true result opens the invisible user list and false opens the invisible page.
                // The click is tracked inside the callback, so it is recorded only when the check
                // answers.
                InvisibleHelper.fetchInvisibleStatus(requireContext()) { result ->
                    if (result) {
                        context?.startActivity(Intent(context, InvisibleUserListActivity::class.java))
                    } else {
                        JumpUtils.openTransparentWebView(context)
                    }
                    SensorsTracker.trackClick("我的", "单点隐身")
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            val moduleConfiguration = PreferenceUtils.getModuleConfiguration(context)
            // The VIP row's listener is bound only when buyVipH5 is non-empty.
            moduleConfiguration?.buyVipH5?.let {
                if (!StringUtils.isEmpty(it)) {
                    val vipIntent =
                        Intent(context, DetailWebViewActivity::class.java)
                    vipIntent.putExtra("webpage_title_type", 1)
                    vipIntent.putExtra("webpage_title_not_handle_status_bar", 1)
                    var buyVipH5 =
                        JumpUtils.appendQueryParam(it, "launch_vip", ActionLog.ActionKey.CLICK_VIP_CENTER.value)
                    if (LoginState.isLikedMeOptExp()) {
                        buyVipH5 =
                            JumpUtils.appendQueryParam(buyVipH5, "is_likedme_opt_exp", "1")
                    }
                    // is_new_halfVip=3 is appended only when the URL does not already contain that
                    // name, so a value already present in the configured URL wins. A null URL also
                    // gets it appended.
                    if (buyVipH5 == null || !buyVipH5.contains("is_new_halfVip")) {
                        buyVipH5 =
                            JumpUtils.appendQueryParam(buyVipH5, "is_new_halfVip", "3")
                    }
                    LogUtils2.d(TAG, "initEvent :: buyVipH5 = $buyVipH5")
                    vipIntent.putExtra("url", buyVipH5)
                    mBinding?.vipItem?.setOnClickListener {
                        startActivity(vipIntent)
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                }
            }

            // Depends on the stored configuration model, so the receive-wallet row is re-evaluated
            // on every initEvent.
            setScoreView()

            // 玫瑰
            mBinding?.roseItem?.clickIntent = Intent(context, ProductRosesActivity::class.java)
            mBinding?.roseItem?.setSensorsTitle("我的")
            mBinding?.roseItem?.setElementContent("我的玫瑰")

            // 钱包
            mBinding?.moneyItem?.clickIntent = Intent(context, MyWalletActivity::class.java)
            mBinding?.moneyItem?.setSensorsTitle("我的")
            mBinding?.moneyItem?.setElementContent("我的钱包")

            // 分享入口
            setShareView()

            // 设置
            mBinding?.settingItem?.clickIntent = Intent(context, SettingActivity::class.java)
            mBinding?.settingItem?.setSensorsTitle("我的")
            mBinding?.settingItem?.setElementContent("设置")

            // 联系我们
            mBinding?.contactItem?.setOnClickListener {
                JumpUtils.openDetailWebView(context, H5Urls.getHelpFeedbackUrl(), 0)
                SensorsTracker.trackClick("我的", "帮助与反馈")
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            mBinding?.imageCustomService?.setOnClickListener {
                JumpUtils.openDetailWebView(
                    context,
                    H5Urls.getHelpFeedbackUrl(),
                    0
                )
                SensorsTracker.trackClick("我的", "帮助与反馈")

                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            // 设置我的积分
            setMyScoreView(self)

            mBinding?.familyTasks?.apply {
                // The row starts GONE on every run. It becomes visible only when the config is
                // enabled, the member should see family tasks and the AB test is not hit for group
                // "C". A missing config keeps it GONE.
                var familyTasksVisibility = View.GONE
                getV3Configuration()?.family_inlet_task_config?.let { config ->
                    if (config.isEnable()
                        && ExtCurrentMember.mine(context).showFamilyTask()
                        && !AbTestManager.isHit("866d146057", "C")
                    ) {
                        setOnClickListener {
                            Router.build("/family/details").withParam("slide", false)
                                .navigate()
                            SensorsTracker.trackClick("我的", "赚玫瑰_家族任务")
                            SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        }
                        familyTasksVisibility = View.VISIBLE
                    }
                }
                visibility = familyTasksVisibility
            }

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveAvatarStatusChange(event: EventAudit) {
        LogUtils2.i(TAG, "onReceiveAvatarStatusChange :: event = $event")
        if (!DialogHelper.hasShowingDialog(context)) {
            val isShowRefuseDialog =
                AuditAvatarResult.isShowRefuseDialog(event.audit, isResume)
            if (isShowRefuseDialog) {
                AuditAvatarResult.showAvatarRefuseDialog(context, event.audit)
            }
        }
    }

    /**
     * Records the first time the invisible row was shown under pref_key_has_shown_invisible_guide;
     * once the flag is set it returns at once.
     */
    private fun showInvisibleGuideView() {
        val hasShownInvisibleGuide = Preferences.getBoolean(
            context,
            "pref_key_has_shown_invisible_guide"
        )
        if (hasShownInvisibleGuide) {
            return
        }
        Preferences.putBoolean("pref_key_has_shown_invisible_guide", true)
    }

    /**
     * Keeps the RGB channels and scales only the alpha, truncating toward zero. Example: alpha 128
     * with fraction 0.5 gives 64; a fraction of 0 makes the color fully transparent.
     */
    fun changeAlpha(color: Int, fraction: Float): Int {
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        val alpha = (Color.alpha(color) * fraction).toInt()
        return Color.argb(alpha, red, green, blue)
    }

    /**
     * The auth red point is hidden only for a phone-validated member whose video auth status
     * equals "avaliable" and whose zhima auth passed. Otherwise it is hidden for new users and
     * shown for everyone else; a null member falls through to the new-user check.
     */
    private fun setAuthState(member: V2Member?) {
        if (member != null && member.phone_validate) {
            if (member.video_auth?.status == "avaliable" && member.zhima_auth == AuthStatus.PASS) {
                mBinding?.authItem?.imgRedPoint?.visibility = View.GONE
                return
            }
        }
        // 新用户不显示
        if (isNew) {
            mBinding?.authItem?.imgRedPoint?.visibility = View.GONE
        } else {
            mBinding?.authItem?.imgRedPoint?.visibility = View.VISIBLE
        }
    }

    /**
     * Looks up one entry of vest_app_invite_entrance by its key. The configurable row is shown
     * only when that entry's switch is exactly "on"; a missing entry hides it.
     */
    private fun setShareView() {
        val config = PreferenceUtils.getV3ModuleConfig(context)
        val shareEnter = config?.vest_app_invite_entrance?.get("1700b533")
        if ("on" == shareEnter?.switch) {
            mBinding?.configurableItem?.setSensorsTitle("我的")
            mBinding?.configurableItem?.setElementContent("领红包")
            mBinding?.configurableItem?.setOnClickListener {
                shareEnter?.let {
                    // "?t=" plus the current milliseconds is appended to redirect_url, so each
                    // open requests a distinct URL.
                    JumpUtils.openDetailWebView(
                        context,
                        shareEnter.redirect_url + "?t=" + System.currentTimeMillis()
                    )
                }
                SensorsTracker.trackClick(SensorsTracker.getCurrentPageTitle(), shareEnter?.title)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            mBinding?.configurableItem?.visibility = View.VISIBLE
            // When the configurable row is shown, the wallet gets location 1 because that row
            // follows it. When it is hidden, the wallet gets 2 as the last row.
            mBinding?.moneyItem?.setItemLocation(1)
            mBinding?.configurableItem?.txtTitle?.text = shareEnter?.title
            mBinding?.configurableItem?.txtRight?.text = shareEnter?.content
            // The icon and its size are applied only when the bitmap loads; a null bitmap keeps
            // the row's existing icon.
            ImageLoader.loadBitmap(
                requireContext(),
                shareEnter!!.icon
            ) { bitmap ->
                if (bitmap != null) {
                    mBinding?.configurableItem?.setItemIconSize(iconSize, iconSize)
                    mBinding?.configurableItem?.imgIcon?.setImageBitmap(bitmap)
                }
            }

        } else {
            mBinding?.configurableItem?.visibility = View.GONE
            mBinding?.moneyItem?.setItemLocation(2)
        }
    }

    private fun setBaseInfoRightText(member: V2Member?) {
        // A null member counts as 100, so with no data the row shows "编辑资料" and no red point.
        val infoScore = if (member != null) {
            member.info_score
        } else {
            // 默认填写完了
            100
        }
        // Below 70 the row says "需完善" and shows a red point unless the user is new; 70 or more
        // hides the point. Example: an info_score of 69 shows it, 70 does not.
        if (infoScore < 70) {
            // 新用户不显示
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
        // Stays false until the before-click listener below stores true, so setFirstClickTxtRight
        // receives true until the first tap.
        val isBasicClickedInMe = PreferenceUtils.getBoolean(context, "isBasicClickedInMe")
        if (isNew) {
            mBinding?.basicItem?.imgRedPoint?.visibility = View.GONE
        } else {
            mBinding?.basicItem?.setFirstClickTxtRight(!isBasicClickedInMe)
        }
        mBinding?.basicItem?.setBeforeOnClickedListener { _, _ ->
            PreferenceUtils.saveBoolean("isBasicClickedInMe", true)
        }
        val richREntranceConfig =
            v3Configuration?.rich_r_entrance_config
        // The contact row takes the rich entrance title and icon only for rich_r members who are
        // not matchmakers and when the entrance switch is 1.
        if (member?.rich_r == true && null != richREntranceConfig && richREntranceConfig.switch == 1 && !member.is_matchmaker) {
            mBinding?.contactItem?.txtTitle?.setText(richREntranceConfig.entrance_title)
            mBinding?.contactItem?.setItemIcon(richREntranceConfig.entrance_icon)
            mBinding?.contactItem?.setItemIconSize(iconSize, iconSize)
        }
    }

    private fun setSkinStore() {
        // For users who are not new, the first-click right text stays until the skin store click
        // stores clicked_skin_store.
        val isClickedInMe = PreferenceUtils.getBoolean(context, "clicked_skin_store")
        if (isNew) {
            mBinding?.skinStore?.setRedPointVisible(false)
        } else {
            mBinding?.skinStore?.setFirstClickTxtRight(!isClickedInMe)
        }
    }

    private fun setUpFirstBuyRoseFlag() {
        // Measures and logs how long the first-recharge check takes, in milliseconds.
        startTime = System.currentTimeMillis()
        if (IntentStrategy.hasPaid()) {
            val self = manager?.getDataSource()?.member
        }
        LogUtils2.d(TAG, (System.currentTimeMillis() - startTime).toString())
    }

    override fun onPause() {
        super.onPause()
        // Cleared first so onSubscribe stops acting while the page is paused; the banner stops and
        // the "我的" timer's result is sent as a page view.
        isResume = false
        LogUtils2.d(TAG, "onPause ::")
        mBinding?.bannerPagerView?.stopPlay()
        handler.removeCallbacksAndMessages(null)
        val sensorsTracker = SensorsTracker
        sensorsTracker.trackPageView(sensorsTracker.stopTimer("我的"))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshSelfInfo(refreshMemberInfoEvent: EventRefreshMemberInfo) {
        //如果Member信息有变化
        manager?.fetchMyInfos(!mCheckedAuth)
    }

    /**
     * 接收创建动态事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveCreatedMomentMsg(event: MomentCreatedEvent?) {
        // Only logs the created-moment event; no view changes here.
        LogUtils2.d(TAG, "receiveCreatedMomentMsg ::\nevent = $event")
    }

    /**
     * Acts only while the page is resumed. A message whose text contains "审核" triggers
     * checkExamineStatus; empty, null or other text is ignored.
     */
    override fun onSubscribe(data: MessageEntity) {
        LogUtils2.d(TAG, "onSubscribe :: isResume=$isResume")
        if (isResume) {
            val content = data.text?.content
            // 收到审核相关消息时刷新审核状态
            if (!StringUtils.isEmpty(content) && content != null && content.contains("审核")) {
                LogUtils2.d(TAG, "onSubscribe :: excetue...")
                checkExamineStatus()
            }
        }
    }


    /**
     * Plain accessors; mTabLayoutManager and onclickWreath change only through these setters or
     * setOnclickWreathLister.
     */
    fun getV3Configuration(): V3Configuration? {
        return v3Configuration
    }

    fun setV3Configuration(v3Configuration: V3Configuration?) {
        this.v3Configuration = v3Configuration
    }

    fun getMMomentPosition(): Int {
        return mMomentPosition
    }

    fun setMMomentPosition(mMomentPosition: Int) {
        this.mMomentPosition = mMomentPosition
    }

    fun getMTabLayoutManager(): TabLayoutManager? {
        return mTabLayoutManager
    }

    fun setMTabLayoutManager(tabLayoutManager: TabLayoutManager?) {
        mTabLayoutManager = tabLayoutManager
    }

    fun getOnclickWreath(): BaseTabMeFragment.OnClickWreathListener? {
        return onclickWreath
    }

    fun setOnclickWreath(onclickWreath: BaseTabMeFragment.OnClickWreathListener?) {
        this.onclickWreath = onclickWreath
    }

}
