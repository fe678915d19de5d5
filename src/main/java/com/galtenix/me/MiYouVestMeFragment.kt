/*
 * Builds and updates the "me" tab screen: a collapsing header with avatar, nickname and ID, a list
 * of menu rows (profile, auth, VIP, roses, wallet, invite, settings and server-configured
 * entries), a right-hand drawer, and a pager with a moments tab and a web tab. MinePresenter loads
 * the data and calls back through the MeNotifyListener overrides. notifyViewWithDataChanged then
 * runs TopLayout and LineItems, which read the member from the presenter's data source and bind
 * the views. onCreateView inflates the binding once and paints it from the cached account.
 * onResume starts the network fetches and refreshes red points. EventBus and DataBus subscriptions
 * live from onCreate/initView until onDestroy.
 */
package com.galtenix.me

import app.abtest.AbTestManager
import app.account.AccountInfoManager
import logging.AppLogger
import auth.AuthStatus as ZhimaAuthStatus
import app.chat.MessageInterceptorManager
import dialogstate.DialogHelper
import completeinfo.CompleteInfoManager
import me.status.MeActionListener
import me.status.MeNotifyListener
import matchmaker.MatchmakerEntry
import bus.EventPoster
import login.LoginState
import display.dp
import util.ContextUtils
import live.gift.scene.SceneGiftHelper
import webview2.H5Urls
import image.ImageLoader
import app.visibility.InvisibleHelper
import deeplink.DeepLinkHandler
import memenu.TabMenuRepository
import pagewatch.PageWatcher
import ho.MomentRefreshEvent
import moment.MomentCreatedEvent
import money.MoneyFormatter
import common.callback.Subscriber
import app.mine.presenter.MinePresenter
import app.mine.presenter.SecretRedDotPresenter
import strategy.IntentStrategy
import router.Router
import router.withParam
import share.ShareTracker
import zj.SensorsReferTracker
import zj.ActionLog
import zj.ActionLogger
import zj.SensorsTracker
import storage.StorageManager
import util.StringUtil
import textutil.TextUtil
import toast.ToastUtil

import android.app.Activity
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

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.google.android.material.appbar.AppBarLayout
import com.obrovan.apm.core.tools.monitor.jobs.function.RecordCost
import com.obrovan.data.message.db.table.MessageEntity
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
import com.daltavia.ui.message.util.CompleteInfo
import com.daltavia.ui.pay.ProductRosesActivity
import com.daltavia.ui.wallet.MyWalletActivity
import com.daltavia.ui.webview.container.DetailWebViewActivity
import com.daltavia.ui.webview.container.WebViewFragment
import com.daltavia.utils.LogUtil
import com.daltavia.utils.PreferenceUtils
import com.daltavia.utils.HarmonyWxUtils
import com.daltavia.utils.StatusBarUtils
import com.daltavia.utils.VestFlavor
import com.daltavia.view.tablayout.TabLayoutManager

import java.net.URLEncoder

import kotlin.math.abs

import kotlinx.coroutines.launch

import me.daltavia.R
import me.daltavia.databinding.DaltaviaMeMiyouVestFragmentBinding

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.route.JumpUtils

class MiYouVestMeFragment : Hilt_MiYouVestMeFragment(), MeNotifyListener, Subscriber<MessageEntity> {
   private val TAG = MiYouVestMeFragment::class.java.simpleName

   /**
    * Main-thread handler that onResume uses to post the member-info refresh 2000 ms later on every
    * resume after the first.
    */
   private val handler = Handler(Looper.getMainLooper())

   /**
    * Index of the moments tab, or -1 until notifyTableLayout builds the tab manager; initFragment
    * compares each new child's position with it to decide which child receives the moment
    * arguments.
    */
   var mMomentPosition = -1

   /**
    * Created lazily by notifyTableLayout. Once it is non-null, titles, fragments and bundles are
    * not added again, and later calls only rebind it to the pager and strip views.
    */
   var mTabLayoutManager: TabLayoutManager? = null

   /**
    * Inflated once in onCreateView and kept across view recreation. Every access uses ?., so a
    * call made before inflation does nothing instead of throwing.
    */
   private var mBinding: DaltaviaMeMiyouVestFragmentBinding? = null

   /**
    * Both listeners are created in initView and rebind their part of the screen from the
    * presenter's member each time execute() is called.
    */
   private var lineItems: MeActionListener? = null

   private var topLayout: MeActionListener? = null

   /**
    * Presenter created in initView with this fragment as its listener. Its data source holds the
    * member, banner data and examine status that the notify methods read back.
    */
   private var manager: MinePresenter? = null

   /**
    * Threshold compared with member.blind_date_duration in setCupidView through toInt(). initView
    * sets it from configuration and uses "36000" when the configuration or its value is null.
    */
   private var limitTime = "0"

   /**
    * Set to 1 on open, 2 on close and 3 from onDrawerStateChanged; it is read only inside
    * mDrawerListener.
    */
   private var mDrawerStatus = 0

   /**
    * Loaded in initView before initListener and LineItems run, because both read it. While it is
    * null, every feature gated on it stays hidden or is not requested.
    */
   var v3Configuration: V3Configuration? = null

   private var hasShowCupidRed = false

   /**
    * True between onResume and onPause. onSubscribe and the avatar-refusal dialog check it so that
    * they act only while the tab is in the foreground.
    */
   private var isResume = false

   /**
    * Timestamp taken at the start of setUpFirstBuyRoseFlag so that the method can log how long it
    * took.
    */
   private var startTime = 0L

   internal val tvPlayViewModule: TvPlayViewModel by viewModels()


   /**
    * Shows the drawer content container while the drawer is open and hides it after it closes.
    * initDrawerLayout adds this listener and onDestroy removes it.
    */
   private val mDrawerListener = object : DrawerLayout.DrawerListener {
      override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

      }

      override fun onDrawerOpened(drawerView: View) {
         LogUtil.d(TAG, "member_detail -> onDrawerOpened ::")
         mBinding?.memberDetailDrawerView?.visibility = View.VISIBLE
         mDrawerStatus = 1
      }

      override fun onDrawerClosed(drawerView: View) {
         LogUtil.d(TAG, "member_detail -> onDrawerClosed ::")
         mBinding?.memberDetailDrawerView?.visibility = View.GONE
         mDrawerStatus = 2
      }

      // mDrawerStatus equals STATE_IDLE (0) only before the first open or close, because the other
      // callbacks store 1 or 2. Before that, idle or dragging states are just logged; afterwards
      // they store 3.
      override fun onDrawerStateChanged(newState: Int) {
         LogUtil.d(TAG, "member_detail -> onDrawerStateChanged :: newState = $newState")
         if (newState == DrawerLayout.STATE_IDLE || newState == DrawerLayout.STATE_DRAGGING) {
            if (mDrawerStatus == DrawerLayout.STATE_IDLE) {
               LogUtil.d(TAG, "member_detail -> onDrawerStateChanged  aaaaaaaaaaaaa ")
            } else {
               mDrawerStatus = 3
            }
         }
      }
   }

   /**
    * Menu entries last rendered by loadMenu. onResume compares this list with the repository's
    * current list and rebuilds the rows when they differ.
    */
   private var menuCache: List<TabMeMenu>? = null

   /**
    * Icon edge in pixels, shared by the configured menu rows, the rich-R contact icon and the
    * invite row icon.
    */
   private val iconSize = 20.dp

   /**
    * Each title is both the label of a tab and the key that notifyTableLayout passes to
    * getTitlePosition to find that tab's index.
    */
   private val mNewestMomentTitle = "动态"

   private var mBestFriendWallTitle = "蜜友"

   private var mBestFriendWallTitlePosition = -1

   /**
    * Stored by setOnclickWreathLister; nothing else in this class reads it.
    */
   var onclickWreath: BaseTabMeFragment.OnClickWreathListener? = null

   /**
    * False until the first onResume finishes. The first resume fetches member info and score at
    * once; later resumes post the member fetch with a 2000 ms delay.
    */
   private var mHasInited = false

   /**
    * Becomes true when notifyViewWithDataChanged finds AuditAvatarResult.audit null. Every
    * fetchMyInfos call here passes !mCheckedAuth, so it receives true until then and false
    * afterwards.
    */
   private var mCheckedAuth = false

   /**
    * Hides the three card views; initView calls it once per inflation.
    */
   private fun extracted() {
      mBinding?.cardViewItem1?.visibility = View.GONE
      mBinding?.cardViewItem2?.visibility = View.GONE
      mBinding?.cardViewItem3?.visibility = View.GONE
   }

   /**
    * Offsets the top info block by the status bar inset each time StatusBarUtils reports one. The
    * method returns early if the binding or that view is missing.
    */
   private fun fitContentToStatusBar() {
      val root = mBinding?.root ?: return
      val layoutTopInfo = mBinding?.layoutTopInfo ?: return

      // The original margin is read once, so each callback adds the inset to the base value
      // instead of stacking it. Example: base 12 px and inset 24 give 36 px, and a second report
      // of 24 still gives 36.
      val initialTopMargin = (layoutTopInfo.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0

      StatusBarUtils.listenStatusBarHeight(root) { inset ->
         val lp = layoutTopInfo.layoutParams as ViewGroup.MarginLayoutParams
         lp.topMargin = initialTopMargin + inset
         layoutTopInfo.layoutParams = lp
      }
   }

   private fun initAppBarListener() {
      mBinding?.appbarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
         val absOffset: Int = abs(verticalOffset)
         // The toolbar fades in over the first 2/5 of the scroll range. Example: range 500 gives
         // an integer threshold of 200, and offset -100 gives fraction 0.5, which halves the theme
         // colour's alpha. A range of 0 makes the threshold 0, so this test fails and no division
         // happens.
         if (absOffset < appBarLayout.totalScrollRange * 2 / 5) {
            if (ContextUtils.isValid(context)) {
               mBinding?.toolbar?.setBackgroundColor(changeAlpha(
                  ContextCompat.getColor(context as Activity, R.color.vest_me_theme_color),
                  Math.abs(verticalOffset * 1.0f) / (appBarLayout.totalScrollRange * 2 / 5)))
            }
         } else {
            // Past the threshold the toolbar takes the full theme colour, so it stays opaque for
            // the rest of the collapse.
            if (ContextUtils.isValid(context)) {
               mBinding?.toolbar?.setBackgroundColor(
                  ResourcesCompat.getColor(resources, R.color.vest_me_theme_color, context?.theme
                  ))
            }
         }
      })
   }

   /**
    * 初始化侧边栏
    */
   private fun initDrawerLayout() {
      // Looking up the tag first keeps a restored drawer fragment from being added twice. The
      // blank-click listener that closes the drawer is attached to the restored or new fragment.
      var fragment = childFragmentManager.findFragmentByTag("MemberDrawerFragment") as? MiYouVestMeDrawerFragment
      if (fragment == null || fragment.isAdded.not()) {
         fragment = MiYouVestMeDrawerFragment()
         // commit() is asynchronous, so the child is attached on a later frame and not before this
         // method returns.
         childFragmentManager.beginTransaction().add(R.id.member_detail_drawer_view, fragment, "MemberDrawerFragment").commit()
      }
      fragment.setOnClickViewListener(object : MiYouVestMeDrawerFragment.OnBlankClickListener {
         override fun onBlankClick() {
            mBinding?.memberDetailDrawerLayout?.closeDrawer(Gravity.RIGHT)
         }
      })
      // Called once per inflation from initView, which pairs with the single removeDrawerListener
      // in onDestroy.
      mBinding?.memberDetailDrawerLayout?.addDrawerListener(mDrawerListener)
   }

   /**
    * Adds the image-items child under its tag with commitNow, so the child is attached by the time
    * the method returns; an already attached instance with that tag is left alone.
    */
   private fun initImgItems() {
      val dynamicsFragment = childFragmentManager.findFragmentByTag("MeImgItemsFragment")
      if (dynamicsFragment == null || dynamicsFragment.isAdded.not()) {
         val fragment = VestMeImgItemsFragment()
         childFragmentManager.beginTransaction().add(R.id.me_img_items_fl, fragment, "MeImgItemsFragment").commitNow()
      }
   }

   /**
    * Opens the screen named by the host activity's push extra. It runs in initView after LineItems
    * is constructed, because LineItems' init block sets the click intents that these branches
    * start, and the click listeners of the rows that have no intent. A null or unknown key does
    * nothing.
    */
   private fun initIntentKey() {
      val intentKey = activity?.intent?.getStringExtra("intent_key_push")
      LogUtil.d(TAG, "initIntentKey :: intentKey = $intentKey")
      when (intentKey) {
         "mine_info" -> context?.startActivity(mBinding?.basicItem?.clickIntent)
         "mine_uploadavatar" -> mBinding?.headImg?.selectImageWithUpload(0)
         "mine_setting" -> context?.startActivity(mBinding?.settingItem?.clickIntent)
         "mine_complaint" -> mBinding?.contactItem?.performClick()
         "mine_wallet" -> context?.startActivity(mBinding?.moneyItem?.clickIntent)
         "mine_rose" -> context?.startActivity(mBinding?.roseItem?.clickIntent)
         "mine_vip" -> context?.startActivity(mBinding?.vNewVipCenter?.clickIntent)
         "mine_auth" -> context?.startActivity(mBinding?.authItem?.clickIntent)
         "mine_receive_wallet" -> mBinding?.receiveWalletItem?.performClick()
      }
   }

   /**
    * Wires the drawer button and the short-play, qualifications and related entries, and decides
    * the short-play entry's visibility from configuration.
    */
   private fun initListener() {
      mBinding?.memberDetailDrawerBt?.setOnClickListener {
         mBinding?.memberDetailDrawerLayout?.openDrawer(Gravity.RIGHT)
      }

      // 当前渠道是否在短剧排除渠道内
      var excludedChannel: String? = null

      // The current channel, lowercased, is compared for exact equality with each excluded entry,
      // and the loop stops at the first match. Example: channel "ABC" matches an entry "abc" but
      // not an entry "ABC".
      val tvPlayConfig = v3Configuration?.tv_play_config
      val excludeChannels = tvPlayConfig?.exclude_channels
      if (excludeChannels != null) {
         for (channel in excludeChannels) {
            if (com.obrovan.core.common.utils.ChannelUtils.getChannel().lowercase() == channel) {
               excludedChannel = channel
               break
            }
         }
      }

      // The short-play entry is visible only when the config exists, enabled is true and no
      // excluded channel matched.
      if (tvPlayConfig != null && tvPlayConfig.enable) {
         if (TextUtil.isEmpty(excludedChannel)) {
            mBinding?.tvPlayLayout?.isVisible = true
         } else {
            mBinding?.tvPlayLayout?.isVisible = false
         }
      } else {
         mBinding?.tvPlayLayout?.isVisible = false
      }

      mBinding?.tvPlayLayout?.setOnClickListener {
         tvPlayViewModule.onTvPlayClick()
         ShareTracker.trackShareClick("星遇短剧", dialogFrom = "我的")
      }

      mBinding?.qualificationsItem?.setOnClickListener {
         Router.build("/webview").withParam("page_url",
            H5Urls.getQualificationsUrl()).navigate()
      }

      // The coroutine reads the view model's current button info once and can override the
      // visibility set above: isRemehouse true hides the entry. Later changes to mTvBtnInfo are
      // not observed here.
      lifecycleScope.launch {
         launch {
            MiYouTvPlayLaunchLambda(this@MiYouVestMeFragment).invoke(this)
         }
      }
   }

   /**
    * Keeps the RGB channels and scales only the alpha. Example: alpha 255 with fraction 0.5 gives
    * 127, because toInt truncates.
    */
   open fun changeAlpha(color: Int, fraction: Float): Int {
      val red = Color.red(color)
      val green = Color.green(color)
      val blue = Color.blue(color)
      val alpha = (Color.alpha(color) * fraction).toInt()

      return Color.argb(alpha, red, green, blue)
   }

   /**
    * Registers for the "message" DataBus channel, which delivers to onSubscribe; onDestroy
    * unsubscribes the same key.
    */
   private fun initObserver() {
      MessageInterceptorManager.subscribe("message", this)
   }

   /**
    * Order matters here. The presenter and configuration must exist before LineItems (whose init
    * reads both), initIntentKey (which uses the click intents LineItems sets) and initListener
    * (which reads the tv-play config).
    */
   private fun initView() {
      fitContentToStatusBar()
      PageViewHelper.register(mBinding?.root, TAG)
      manager = MinePresenter(requireContext(), this)
      v3Configuration = com.daltavia.utils.ConfigUtils.getV3Configuration()

      lineItems = LineItems()
      topLayout = TopLayout()

      // Eight corner values are passed: the first four are 10 dp and the last four are 0.
      mBinding?.friendsCountView?.setRadius(floatArrayOf(10.dp.toFloat(),10.dp.toFloat(),
         10.dp.toFloat(),10.dp.toFloat(),0f,0f,0f,0f))

      //other init
      extracted()

      mBinding?.memberDetailDrawerBt?.visibility = View.VISIBLE

      mBinding?.layoutVip?.visibility = View.GONE

      // The fallback keeps setCupidView's toInt() call working when the configuration has no
      // value.
      limitTime = v3Configuration?.apply_cupid_limit_time ?: "36000"

      initIntentKey()

      // 设置点击事件
      initListener()

      // 初始化侧边栏
      initDrawerLayout()

      // 初始化顶部栏滚动监听
      initAppBarListener()

      // 初始化事件监听
      initObserver()

      // Caches the repository list before the first loadMenu so that onResume has something to
      // compare against.
      menuCache = TabMenuRepository.getMenuConfig()?.list
      loadMenu()

      mBinding?.friendsCountView?.showDivider(true)
   }

   /**
    * Paints the header and rows from the cached account before any network result arrives. It does
    * nothing when there is no cache or the cached id is empty.
    */
   private fun initViewByCache() {
      val cacheMember = AccountInfoManager.getCurrentMember(V2Member::class.java)
      // 无缓存数据
      if (cacheMember == null || TextUtil.isEmpty(cacheMember.id)) {
         return
      }

      // Writing the cached member into the presenter's data source lets TopLayout and LineItems
      // read it the same way they read fetched data.
      manager?.getDataSource()?.member = cacheMember
      topLayout?.execute()
      lineItems?.execute()
   }

   /**
    * Adds a view-less MemberBrandExceedTimeFragment with mode 2 under its tag. onDestroyView looks
    * up that tag to remove it.
    */
   private fun initWreathDue() {
      val fragment = MemberBrandExceedTimeFragment()
      val bundle = Bundle()
      bundle.putInt("mode", 2)
      fragment.setArguments(bundle)
      childFragmentManager.beginTransaction().add(fragment, "MemberBrandExceedTimeFragment").commitNow()
   }

   /**
    * True for users targeted by the new-member guide strategy; many red points below are
    * suppressed when it returns true.
    */
   private fun isNew(): Boolean = V3Configuration.NewMemberGuideStrategyConfig.isTargetUser(context)

   /**
    * 协议/隐私政策是否显示红点
    */
   private fun isShowRedPointWithProtocolPolicy(): Boolean {
      val appInitResponse = com.daltavia.utils.ConfigUtils.getV3ModuleConfig()
      LogUtil.d(TAG, "isShowRedPointWithProtocolPolicy :: protocolVersion = ${appInitResponse.protocolVersion}, policyVersion = ${appInitResponse.policyVersion}")

      if (!StringUtil.isEmpty(appInitResponse.protocolVersion)) {
         // 协议版本非空
         val spServiceAgreementVersion = StorageManager.getUserStore().getString("service_agreement_version")
         LogUtil.d(TAG, "isShowRedPointWithProtocolPolicy :: spServiceAgreementVersion = $spServiceAgreementVersion")
         if (!StringUtil.isEmpty(spServiceAgreementVersion) && spServiceAgreementVersion != appInitResponse.protocolVersion) {
            return true
         }
      }

      if (!StringUtil.isEmpty(appInitResponse.policyVersion)) {
         // 隐私政策版本非空
         val spPrivacyPolicyVersion = StorageManager.getUserStore().getString("privacy_policy_version")
         LogUtil.d(TAG, "isShowRedPointWithProtocolPolicy :: spPrivacyPolicyVersion = $spPrivacyPolicyVersion")
         if (!StringUtil.isEmpty(spPrivacyPolicyVersion) && spPrivacyPolicyVersion != appInitResponse.policyVersion) {
            return true
         }
      }

      return false
   }

   /**
    * Rebuilds the configured menu rows from menuCache. It clears the container and returns when the
    * list is null or empty, and returns without touching it when TabMeMenuSwitch is off.
    */
   private fun loadMenu() {
      if (menuCache.isNullOrEmpty()) {
         mBinding?.menuWrapper?.removeAllViews()
         return
      }
      if (!VestFlavor.isTabMeMenuEnabled()) {
         return
      }

      // Sets location 1 on the row directly above the configured block: the invite row when it is
      // visible, otherwise the wallet row.
      if (mBinding?.configurableItem?.visibility == View.VISIBLE) {
         mBinding?.configurableItem?.setItemLocation(1)
      } else {
         mBinding?.moneyItem?.setItemLocation(1)
      }

      mBinding?.menuWrapper?.removeAllViews()
      menuCache?.forEachIndexed { index, menu ->
         val item = FragMeLineItem(requireActivity()).apply {

         setItemIcon(menu.icon)
         setItemIconSize(iconSize, iconSize)
         txtTitle.text = menu.title ?: ""
         txtRight.text = menu.rightText ?: ""

         //处理小红点
         val sp = "tab_me_menu_show_red_point_${menu.title}"
         val cache = StorageManager.getGlobalStore().getLong(sp, 0L)
         if (cache < menu.timestamp * 1000) {
            setRedPointVisible(true)
         } else {
            setRedPointVisible(false)
         }

         // Clicking stores the current time, which hides this row's red point until the server
         // sends a later timestamp.
         setOnClickListener {
            StorageManager.getGlobalStore().putLong(sp, System.currentTimeMillis())
            setRedPointVisible(false)
            DeepLinkHandler.handle(menu.url)
         }
         // Every row but the last gets location 1 and the last gets 2. A single-entry list gets
         // only 2.
         if (index < menuCache!!.size - 1) {
            setItemLocation(1)
         } else {
            setItemLocation(2)
         }
      }
         mBinding?.menuWrapper?.addView(item)
      }
   }

   /**
    * 初始化 动态 和 蜜友 标签页
    */
   private fun notifyTableLayout() {
      // Returns early when the fragment is not attached, because the tab manager needs a context
      // and the child fragment manager.
      if (!isAdded) {
         return
      }
      if (mTabLayoutManager == null) {
         mTabLayoutManager = TabLayoutManager(context)
         mTabLayoutManager?.apply {
            addItemTitle(mNewestMomentTitle)
            addItemTitle(mBestFriendWallTitle)
            setTabTextColor(ThemeControlData.textColor)
            setSelectedTabTextColor(ThemeControlData.textColor)
            addItemFragment(Router.getTarget("/moment/memberClass") as Class<out Fragment>)
            addItemFragment(WebViewFragment::class.java)
         }
         mMomentPosition = mTabLayoutManager?.getTitlePosition(mNewestMomentTitle) ?: -1
         mBestFriendWallTitlePosition = mTabLayoutManager?.getTitlePosition(mBestFriendWallTitle) ?: -1
         // Moment tab arguments. The web tab URL carries the member id present when the manager is
         // first built, and it is not rebuilt on later calls.
         mTabLayoutManager?.setBundler(
            mMomentPosition, "member_detail_moment", true
         )
         mTabLayoutManager?.setBundler(mBestFriendWallTitlePosition, "url", H5Urls.getFriendWallUrl() + "?target_id=${manager?.getDataSource()?.member?.id}")
         mTabLayoutManager?.setBundler(mBestFriendWallTitlePosition, "is_nested_scroll", true)
         mTabLayoutManager?.setCurrentItem(0, false)

         mTabLayoutManager?.setInitAndPageChangedListener(object : TabLayoutManager.InitAndPageChangedListener {
            override fun onPageSelected(position: Int) {
            }

            // Only the moments child receives arguments here: the member id, a hidden
            // create-moment button and empty source fields. The event posted afterwards also asks
            // for that button to be hidden.
            override fun initFragment(fragment: Fragment, position: Int) {
               if (position == mMomentPosition) {
                  val bundle = Bundle()
                  bundle.putString("target_id", "${manager?.getDataSource()?.member?.id}")
                  bundle.putBoolean("create_momentbtn_visible", false)
                  bundle.putString("come_from_page", "")
                  bundle.putString("scene_id", "")
                  fragment.arguments = bundle
                  EventPoster.post(MomentRefreshEvent(false))
               }
            }
         })
      }
      // Runs on every call, so a rebuilt view hierarchy is reattached to the existing manager.
      mTabLayoutManager?.setView(
         childFragmentManager,
         mBinding?.viewPagerTab,
         mBinding?.stlMemberDetailB
      )
   }

   /**
    * Rebinds the VIP row when an event with isHide arrives; a null event or isHide false changes
    * nothing.
    */
   @Subscribe(threadMode = ThreadMode.MAIN)
   fun onMessageEvent(event: EventHideMeRedDot?) {
      LogUtil.d(TAG, "onMessageEvent ::\nvipEvent = $event")
      event?.let {
         if (it.isHide) {
            if (mBinding?.vipItem != null) {
               setVipView()
            }
         }
      }

   }

   /**
    * isHide true shows the wreath and refetches member info without the auth flag. Anything else,
    * including a null event, hides the wreath.
    */
   @Subscribe(threadMode = ThreadMode.MAIN)
   fun onMessageWreathEvent(event: EventWreathOpen?) {
      LogUtil.d(TAG, "onMessageEvent ::\nvipEvent = $event")
      if (event != null && event.isHide) {
         mBinding?.headImg?.getMWreath()?.setWreathVisible(View.VISIBLE)
         manager?.fetchMyInfos(false)
      } else {
         mBinding?.headImg?.getMWreath()?.setWreathVisible(View.GONE)
      }

   }

   /**
    * Hides the banner when the presenter has no banner data. Otherwise it binds the data, and
    * autoplay runs only with more than one item; onResume restarts autoplay under the same rule
    * and onPause stops it.
    */
   override fun notifyBannerWithDataGot() {
       val bannerData = manager?.getDataSource()?.bannerData
       LogUtil.d(TAG, "notifyBannerWithDataGot ::\nbannerData = $bannerData")
       if (bannerData.isNullOrEmpty()) {
          mBinding?.bannerPagerView?.visibility = View.GONE
       } else {
          mBinding?.bannerPagerView?.visibility = View.VISIBLE
          mBinding?.bannerPagerView?.setComeFrom(
             MiYouVestMeFragment::class.java.simpleName
          )
          mBinding?.bannerPagerView?.setView(
             context, bannerData, 8f
          )
          if (bannerData.size > 1) {
             mBinding?.bannerPagerView?.setAutoPlay()
          } else {
             mBinding?.bannerPagerView?.stopPlay()
          }
       }
   }

   open fun notifyIsHaveGift(isHave: Boolean) {
      mBinding?.realGift?.setIsHaveGift(false)
   }

   /**
    * Presenter callback after member data changes. It records the auth state, rebinds the header
    * and rows, and builds or rebinds the tabs.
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
    * Shows the charm-level entry with its level icon value only when is_show_enter is set; a click
    * opens the charm page as a translucent web view.
    */
   override fun notifyCharmLevel(charmDetail: CharmDetailBean?) {
      if (charmDetail != null && charmDetail.is_show_enter()) {
         mBinding?.llyoutCharmLevel?.visibility = View.VISIBLE
         mBinding?.tvCharmLevelValue?.text = charmDetail.level_icon.toString()
         mBinding?.llyoutCharmLevel?.setOnClickListener {
            Router.build("/webview").withParam("page_url", H5Urls.getCharmLevelUrl())
               .withParam("webpage_title_type", -1)
               .withParam("is_translucent", true)
               .navigate()
         }

      } else {
         mBinding?.llyoutCharmLevel?.visibility = View.GONE
      }
   }

   /**
    * Shows the daily-task row with the server text in a fixed orange when visiable is true, and
    * hides it otherwise.
    */
   override fun notifyDailyTask(task: DailyTaskBean?) {
      if (task != null && task.visiable) {
         mBinding?.dailyTasks?.setTxtRight(task.text)
         mBinding?.dailyTasks?.setTxtRightColor(Color.parseColor("#FF8000"))
         mBinding?.dailyTasks?.visibility = View.VISIBLE
         mBinding?.dailyTasks?.setItemLocation(1)
         mBinding?.dailyTasks?.setOnClickListener {
            Router.build("/webview").withParam("page_url", H5Urls.getDailyTaskUrl())
               .navigate()
         }
      } else {
         mBinding?.dailyTasks?.visibility = View.GONE
      }
   }

   /**
    * A null or hidden response leaves the views as they were. Otherwise female members get the
    * achievement layout and the old VIP row, and others get the new VIP centre and the achievement
    * row.
    */
   override fun notifyMemberAchieve(memberAchieve: MemberAchieveResponse?) {
      if (memberAchieve != null && memberAchieve.isShow()) {
         mBinding?.achieveLayout?.visibility = if (currentMember.isFemale()) View.VISIBLE else View.GONE
         mBinding?.vNewVipCenter?.visibility = if (currentMember.isFemale()) View.GONE else View.VISIBLE
         mBinding?.vipItem?.visibility = if (currentMember.isFemale()) View.VISIBLE else View.GONE
         mBinding?.achieveItem?.visibility = if (currentMember.isFemale()) View.GONE else View.VISIBLE
         mBinding?.achieveLayout?.setData(memberAchieve)
         mBinding?.achieveItem?.setOnClickListener {
            JumpUtils.openDetailWebView(context, H5Urls.getAchievementUrl(), -1)
            SensorsTracker.trackTitleClick("成就特权")
         }
      }

   }

   override fun notifyRemoveCPPay(isPay: Boolean) {
   }

   /**
    * Shows the avatar-refusal dialog when the context is usable and AuditAvatarResult decides,
    * from the audit and isResume, that it should be shown.
    */
   @Subscribe(threadMode = ThreadMode.MAIN)
   fun onReceiveAvatarStatusChange(event: EventAudit) {
      LogUtil.i(TAG, "onReceiveAvatarStatusChange :: event = $event")
      if (!DialogHelper.hasShowingDialog(context)) {
         if (AuditAvatarResult.isShowRefuseDialog(event.audit, isResume)) {
            AuditAvatarResult.showAvatarRefuseDialog(context, event.audit)
         }
      }
   }

   override fun notifyMyScore(score: Int) {
      mBinding?.myScore?.setTxtRight(score.toString())
   }

   /**
    * While the profile is under review, the tips bar is shown and both header buttons move 36 dp
    * down; otherwise their top margin returns to 0. The casts require both buttons to have
    * ConstraintLayout parameters.
    */
   override fun notifyTipsWithStatusChanged() {
      val isUnderReview = manager?.getDataSource()?.examineStatus?.checking ?: false
      LogUtil.d(TAG, "notifyTipsWithStatusChanged :: isUnderReview = $isUnderReview")
      mBinding?.checkTips?.visibility = if (isUnderReview) View.VISIBLE else View.GONE
      mBinding?.memberDetailDrawerBt?.apply {
         val layoutParams = layoutParams as ConstraintLayout.LayoutParams
         layoutParams.topMargin = if (isUnderReview) 36.dp else 0
         this.layoutParams = layoutParams
      }
      mBinding?.ivRightBt?.apply {
         val layoutParams = layoutParams as ConstraintLayout.LayoutParams
         layoutParams.topMargin = if (isUnderReview) 36.dp else 0
         this.layoutParams = layoutParams
      }
   }

   /**
    * EventBus registration follows the fragment lifecycle, not the view lifecycle, and onDestroy
    * undoes it.
    */
   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      LogUtil.d(TAG, "onCreate ::")
      EventBusManager.register(this)
      Router.inject(this)
   }

   /**
    * The binding is kept across view recreation, so setup runs only for the first inflation, and a
    * recreated view reuses the same root. The wreath-due child is added for every view.
    */
   @RecordCost
   override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?
   ): View? {
      if (mBinding == null) {
         mBinding = DaltaviaMeMiyouVestFragmentBinding.inflate(layoutInflater)
         initView()
         initViewByCache()
      }
      initWreathDue()
      return mBinding?.root
   }

   /**
    * Removes the headless child added by initWreathDue under the same tag, using commitNow so that
    * it is gone before the view is torn down.
    */
   override fun onDestroyView() {
      super.onDestroyView()
      AppLogger.getLogger().i(TAG, "onDestroyView")
      val fragment = childFragmentManager.findFragmentByTag("MemberBrandExceedTimeFragment")
      fragment?.let {
         AppLogger.getLogger().i(TAG, "onDestroyView :: remove MemberBrandExceedTimeFragment")
         childFragmentManager.beginTransaction().remove(it).commitNow()
      }
   }

   /**
    * Undoes the drawer listener, the EventBus registration and the DataBus subscription set up in
    * initDrawerLayout, onCreate and initObserver.
    */
   override fun onDestroy() {
      super.onDestroy()
      LogUtil.d(TAG, "onDestroy ::")
      mBinding?.memberDetailDrawerLayout?.removeDrawerListener(mDrawerListener)
      EventBusManager.unregister(this)
      MessageInterceptorManager.unsubscribe("message", this)
   }

   /**
    * Each resume refreshes member data, trackers, the settings red point, daily task, charm level,
    * achievement or VIP state, the completion float button and the configured menu.
    */
   override fun onResume() {
      super.onResume()
      isResume = true
      LogUtil.d(TAG, "onResume :: mHasInited = $mHasInited")
      // After the first resume the member refetch is delayed by 2000 ms and the banner and friends
      // count are restarted. The first resume fetches member info and score immediately instead.
      if (mHasInited) {
         handler.postDelayed({
            manager?.fetchMyInfos(!mCheckedAuth)
         }, 2000)
         val size = manager?.getDataSource()?.bannerData?.size ?: 0
         if (size > 1) {
            mBinding?.bannerPagerView?.setAutoPlay()
         }
         mBinding?.friendsCountView?.initData()
      } else {
         manager?.fetchMyInfos(!mCheckedAuth)
         manager?.fetchMyScore()
         Router.getTarget("/moment/fastmoment")
      }

      // The auth check is requested only for female members.
      if (currentMember.isFemale()) {
         manager?.checkAuth()
      }
      mHasInited = true

      //上报页面进入信息
      ActionLogger.logTab(ActionLogger.TabType.TAB_ME)
      SensorsReferTracker.setReferPage(SensorsReferTracker.ReferSource.TAB_ME.value)
      SensorsReferTracker.setLastPage(SensorsReferTracker.ReferSource.OTHER.value)
      SensorsTracker.onPageEnter("我的")
      SensorsTracker.onPageOpen("我的")

      setUpFirstBuyRoseFlag()
      // Red when either the settings helper asks for it and the user is not targeted by the
      // new-member guide, or the agreement or policy version changed. Example: a new user with a
      // changed protocol still sees the red point.
      if ((!isNew() && SecretRedDotPresenter.showRedDot()) || isShowRedPointWithProtocolPolicy()) {
         mBinding?.settingItem?.setRedPointVisible(true)
      } else {
         mBinding?.settingItem?.setRedPointVisible(false)
      }

      manager?.requestDailyTask()
      manager?.requestCharmLevel()

      // With the achievement entrance off, the new VIP centre is shown directly instead of waiting
      // for notifyMemberAchieve.
      val isOpenMemberAchieve =
         v3Configuration?.achievementConfig?.meEntranceShow ?: false
      if (isOpenMemberAchieve) {
         manager?.requestMemberAchieve()
      } else {
         refreshVipViewStatus()
      }

      // The extra mine request is made only when the current member has a sweetheart.
      if (manager?.getDataSource()?.member?.hasSweetheart() == true) {
         manager?.requestMineExtra()
      }

      // The float button appears only when completeInfo exists and show() is true. Clicking it
      // opens the jump URL, stores a "completing" flag and reveals the close button; closing hides
      // the button after CompleteInfoManager.close calls back.
      CompleteInfoManager.checkCompleteInfo(requireActivity()) { completeInfo: CompleteInfo? ->
         if (completeInfo != null && completeInfo.show()) {
            mBinding?.valentineButton?.let { face ->
               face.showView(
                  requireActivity(), completeInfo.icon_url
               )
               face.setAdsorption(true)
               face.setOnClickListener {
                  Router.navigate("/webview", "page_url" to completeInfo.jump_url, "is_translucent" to true, "webpage_title_type" to -1)
                  StorageManager.getUserStore().putBoolean("profile_is_completing", true)
                  face.closesView.visibility = View.VISIBLE
                  SensorsTracker.track("floating_window_operation", SensorsModel.build()
                     .floating_window_operation_type("点击")
                     .floating_window_type("完善资料引导")
                     .title(SensorsTracker.getCurrentPage())
                  )
               }
               face.setOnClickCloseListener {
                  CompleteInfoManager.closeCompleteGuide(requireActivity()) {
                     face.visibility = View.GONE
                  }
               }
               SensorsTracker.track("floating_window_operation", SensorsModel.build()
                  .floating_window_operation_type("曝光")
                  .floating_window_type("完善资料引导")
                  .title(SensorsTracker.getCurrentPage())
               )
            }
         } else {
            mBinding?.valentineButton?.visibility = View.GONE
         }
      }

      // 菜单配置有变化时重新加载
      val oldMenu = menuCache
      // != calls List.equals, so the rows are rebuilt only when the repository's list differs from
      // the cached one in size or element equality.
      if (oldMenu != TabMenuRepository.getMenuConfig()?.list) {
         menuCache = TabMenuRepository.getMenuConfig()?.list
         loadMenu()
      }
      PageWatcher.onFragmentResume(this)
   }

   /**
    * Any member-refresh event refetches member info with the current auth flag.
    */
   @Subscribe(threadMode = ThreadMode.MAIN)
   fun refreshSelfInfo(refreshMemberInfoEvent: EventRefreshMemberInfo) {
      manager?.fetchMyInfos(!mCheckedAuth)
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   fun receiveCreatedMomentMsg(event: MomentCreatedEvent?) {
      LogUtil.d(TAG, "receiveCreatedMomentMsg ::\nevent = $event")
   }

   /**
    * Intentionally does nothing, so the avatar upload bubble is never shown here.
    */
   override fun showUploadAvatarPromptBubble() {
      return
   }

   /**
    * 设置基本资料item 右边的文字提示信息
    */
   private fun setBaseInfoRightText(member: V2Member?) {
      // A null member counts as 100, the complete branch. Example: info_score 65 gives "需完善" and a
      // red point unless the user is targeted by the new-member guide; 70 or more gives "编辑资料"
      // with no red point.
      if ((member?.info_score ?: 100) < 70) {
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

      // 基本资料是否有点击过
      val isClick =
         PreferenceUtils.getBoolean(context, "isBasicClickedInMe")
      // Users targeted by the new-member guide never see this red point. Others get the
      // first-click text until the row has been clicked once, which sets the stored flag.
      if (isNew()) {
         mBinding?.basicItem?.imgRedPoint?.visibility = View.GONE
      } else {
         mBinding?.basicItem?.setFirstClickTxtRight(!isClick)
      }
      mBinding?.basicItem?.setBeforeOnClickedListener { _, _ ->
         PreferenceUtils.putBoolean(
            "isBasicClickedInMe", true
         )
      }

      // 富R入口
      val richREntranceConfig = v3Configuration?.rich_r_entrance_config
      // The contact row takes the rich-R title and icon only when the member is rich_r, the config
      // switch is 1 and the member is not a matchmaker.
      if (member?.rich_r == true && richREntranceConfig?.switch == 1 && !member.is_matchmaker) {
         mBinding?.contactItem?.txtTitle?.text = richREntranceConfig.entrance_title
         mBinding?.contactItem?.setItemIcon(richREntranceConfig.entrance_icon)
         mBinding?.contactItem?.setItemIconSize(iconSize, iconSize)
      }
   }

   private fun setAuthState(member: V2Member?) {
      // "已认证" requires all three checks: phone validated, video auth status equal to the literal
      // "avaliable", and zhima_auth PASS. Any miss gives "未认证" and a red point unless the user is
      // targeted by the new-member guide.
      if (member?.phone_validate == true &&
         member.video_auth?.status == "avaliable" && member.zhima_auth == ZhimaAuthStatus.PASS
      ) {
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
    * The member argument is not read: the score row is always hidden and the rose row always gets
    * location 0.
    */
   private fun setMyScoreView(member: V2Member?) {
      mBinding?.myScore?.visibility = View.GONE
      mBinding?.roseItem?.setItemLocation(0)
   }

   // 领红包入口
   private fun setScoreView() {
      // The receive-wallet row is shown only when the stored configuration has a non-empty
      // me_tab_url. Otherwise it is hidden and the rose row gets location 0.
      val home_act_url = PreferenceUtils.getConfig(
         context
      )?.configurationAdded?.home_act_url
      val me_tab_url = home_act_url?.me_tab_url
      if (!TextUtil.isEmpty(me_tab_url)) {
         mBinding?.receiveWalletItem?.setSensorsTitle("我的")
         mBinding?.receiveWalletItem?.setElementContent("领红包")
         mBinding?.receiveWalletItem?.setOnClickListener {
            if (me_tab_url != null) {
               JumpUtils.openDetailWebView(context, me_tab_url)
            }
            SensorsTracker.trackClick(SensorsTracker.getCurrentPage(), "积分任务入口")
         }
         mBinding?.receiveWalletItem?.visibility = View.VISIBLE
      } else {
         mBinding?.receiveWalletItem?.visibility = View.GONE
         mBinding?.roseItem?.setItemLocation(0)
      }
   }

   /**
    * 红娘入口设置
    */
   private fun setCupidView(member: V2Member?) {
      // Example: limitTime "36000" and a female non-matchmaker with duration 40000 gets a visible
      // row reading "免费申请"; from 180000 on it reads "满足条件". Everyone else has the row hidden and
      // skin store set to location 0.
      if (member != null && member.isFemale() && !member.is_matchmaker && member.blind_date_duration > limitTime.toInt()) {
         mBinding?.applyCupid?.visibility = View.VISIBLE
         mBinding?.applyCupid?.setItemLocation(0)
         mBinding?.skinStore?.setItemLocation(1)
         if (member.blind_date_duration >= 180000L) {
            mBinding?.applyCupid?.setTxtRight("满足条件")
         } else {
            mBinding?.applyCupid?.setTxtRight("免费申请")
         }
         // 是否有无点击过红点
         hasShowCupidRed =
            PreferenceUtils.getBoolean(
               context,
               "show_apply_cupid"
            )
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

      // The click listener is attached whether or not the row is visible, and clearing the red
      // point here does not change the stored flag.
      mBinding?.applyCupid?.setOnClickListener {
         MatchmakerEntry.getInstance().openMatchmaker(context)
         SensorsTracker.trackClick("我的", "成为红娘")
         // 红点置空
         mBinding?.applyCupid?.setRedPointVisible(false)
      }
   }

   private fun setSkinStore() {
      // Users targeted by the new-member guide get no red point. Others see first-click text until
      // the "clicked_skin_store" flag is stored by the skin-store click.
      val isClick = PreferenceUtils.getBoolean(
         context, "clicked_skin_store"
      )
      if (isNew()) {
         mBinding?.skinStore?.setRedPointVisible(false)
      } else {
         mBinding?.skinStore?.setFirstClickTxtRight(!isClick)
      }
   }

   /**
    * 设置点击分享的图标
    */
   private fun setShareView() {
      // The invite row is shown only when the module switch is "on". Each click appends t= plus
      // the current time in milliseconds to the redirect URL, so every visit has a distinct query.
      val shareFriends = PreferenceUtils.getV3ModuleConfig(
         context
      )?.vest_app_invite_entrance?.get("1700b533")
      if (shareFriends != null && "on" == shareFriends.switch) {
         mBinding?.configurableItem?.setSensorsTitle("我的")
         mBinding?.configurableItem?.setElementContent("领红包")
         mBinding?.configurableItem?.setOnClickListener {
            JumpUtils.openDetailWebView(context, "${shareFriends.redirect_url}${if (shareFriends.redirect_url?.contains("?") == true) "&" else "?"}t=${System.currentTimeMillis()}")
            SensorsTracker.trackClick(SensorsTracker.getCurrentPage(), shareFriends.title)
         }
         mBinding?.configurableItem?.visibility = View.VISIBLE
         mBinding?.moneyItem?.setItemLocation(1)
         mBinding?.configurableItem?.txtTitle?.text = shareFriends.title
         mBinding?.configurableItem?.txtRight?.text = shareFriends.content
         // The icon arrives asynchronously, and the icon size is applied only when a bitmap is
         // returned.
         ImageLoader.load(
            requireContext(),
            shareFriends.icon
         ) { bitmap ->
               bitmap?.let {
                  mBinding?.configurableItem?.setItemIconSize(iconSize, iconSize)
                  mBinding?.configurableItem?.imgIcon?.setImageBitmap(bitmap)
               }
         }
      } else {
         mBinding?.configurableItem?.visibility = View.GONE
         mBinding?.moneyItem?.setItemLocation(2)
      }
   }

   /**
    * 设置开通VIP的字眼
    */
   private fun setVipView() {
      // The VIP text starts as the default string, is replaced by a stored activity text when one
      // is non-empty, and for VIP members is replaced again by the remaining-days text.
      val member = manager?.getDataSource()?.member

      var vipDesc: String? = getString(R.string.vest_text_text_opening_vip)

      val spVipdesc = PreferenceUtils.getString(
         context, "vip_activity_desc", ""
      )
      LogUtil.d(TAG, "setVipView :: spVipDesc = $spVipdesc")
      if (!TextUtil.isEmpty(spVipdesc)) {
         vipDesc = spVipdesc
      }

      if (member?.is_vip == true) {
         mBinding?.miMyNickname?.setTextColor(Color.parseColor("#ff0000"))
         mBinding?.miMyVip?.visibility = View.VISIBLE

         vipDesc = getString(R.string.vest_my_vip_remain_day, member.vip_remain.toString())

      } else {
         mBinding?.miMyNickname?.setTextColor(ContextCompat.getColor(requireContext(), R.color.vest_me_theme_color))
         mBinding?.miMyVip?.visibility = View.GONE
      }

      // This method only turns the VIP red point on; clearing it happens elsewhere.
      if (PreferenceUtils.getBoolean(
            context, "vip_show_dot", false
         )
      ) {
         mBinding?.vipItem?.imgRedPoint?.visibility = View.VISIBLE
      }

      // The noble row appears when the member has a privilege name. Its click builds the URL from
      // configuration, appends the privilege name and the current member id, then sets the pay
      // source and page for tracking.
      if (!TextUtil.isEmpty(member?.member_privilege?.name)) {
         mBinding?.nobleItem?.visibility = View.VISIBLE
         mBinding?.nobleItem?.setItemTitle(com.obrovan.core.common.utils.AppContextHolder.getAppName() + "老铁")
         mBinding?.nobleItem?.setOnClickListener {
            val nobleUrl =
               v3Configuration?.noble_vip_client_new?.noble_url
            val memberBuyNobleUrl = JumpUtils.appendQueryParam(
               nobleUrl, "noble", member?.member_privilege?.name ?: ""
            )

            val nobleBaseUrl = JumpUtils.appendQueryParam(memberBuyNobleUrl, "member_id", currentMember.id ?: "")
            Router.build("/webview").withParam("page_url", nobleBaseUrl)
               .withParam("webpage_title_type", -1)
               .withParam("is_translucent", true)
               .navigate()
            SensorsTracker.trackClick("我的", "星遇老铁")

            ActionLogger.logAction(ActionLogger.ActionKey.NOBLE_VIP_MY_CLICK.key())
            ActionLogger.enterPage(ActionLogger.ActionPage.NOBLE_VIP_MY)
         }
      }

      // For happy-take members, the birthday icon uses the authenticated birthday when one is set
      // and the profile birthday otherwise. The icon is only ever shown here, never hidden.
      if (member?.blind_date?.is_happy_take == true) {
         if (TextUtil.isEmpty(member.blind_date?.authentication_birthday)) {
            if (member.isTodayBirthday()) {
               mBinding?.ivBirthday?.visibility = View.VISIBLE
            }
         } else {
            //认证生日优先
            if (member.blind_date?.isTodayBirthday() == true) {
               mBinding?.ivBirthday?.visibility = View.VISIBLE
            }
         }
      }

      LogUtil.d(TAG, "setVipView :: vipDesc = $vipDesc")
      mBinding?.vipItem?.setTxtRight(vipDesc)
   }


   private fun setUpFirstBuyRoseFlag() {
      startTime = System.currentTimeMillis()

      // After a first purchase the row shows the rose count with "支", or nothing when the count is
      // 0 or unknown; before that it shows the first-buy tip.
      if (IntentStrategy.hasPaid()) {
         val member = manager?.getDataSource()?.member
         mBinding?.roseItem?.setTxtRight(
             if ((member?.rose_count ?: 0) > 0) "${member?.rose_count}支" else ""
         )
      } else {
         mBinding?.roseItem?.setTxtRight(getString(R.string.join_buy_rose_tip))
      }


      LogUtil.d(TAG, (System.currentTimeMillis() - startTime).toString())
   }

   /**
    * The init block binds click handlers once at construction. execute() fills the texts and then
    * calls initEvent again, so the handlers see the member that was just loaded.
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
         // The !! is reached only when money is above 0, which a null member cannot give, because
         // a null member falls back to 0.
         mBinding?.moneyItem?.setTxtRight(
            if ((member?.money ?: 0) > 0) "${MoneyFormatter.format(member!!.money)}元" else ""
         )
         initEvent()
      }

      fun initEvent() {
         LogUtil.d(TAG, "LineItems -> initEvent ::")
         val member = manager?.getDataSource()?.member
         mBinding?.basicItem?.clickIntent = Intent(context, BasicInfoActivity::class.java)
         mBinding?.basicItem?.clickIntent?.action = "edit.member.basic"
         mBinding?.basicItem?.setSensorsTitle("我的")
         mBinding?.basicItem?.setElementContent("基本资料")

         // 红娘数据设置
         setCupidView(member)

         mBinding?.skinStore?.setOnClickListener {
            mBinding?.skinStore?.setRedPointVisible(false)
            PreferenceUtils.putBoolean(context, "clicked_skin_store", true)

                    // Builds a gift-panel bean for the MINE scene and derives the package URL,
                    // room tab, couple tab and UTF-8-encoded box category tab from it. These parts
                    // go into one URL, which opens only if it is non-null.
                    val mockData = QuadeLioH5Bean(
                        GiftPageSource.MINE,
                        GiftScene.MINE,
                        currentMember?.member_id ?: "",
                        currentMember?.convertToV2Member()
                    )
                    var packageUri = SceneGiftHelper.getPageNameByType(
                        mockData.mSceneViewType.pageName,
                        null
                    )

                    val roomTab = SceneGiftHelper.getBoxCategoryValue(
                        mockData.mSceneViewType.pageName,
                        mockData.mBoxCategory
                    )

                    val coupleTab = SceneGiftHelper.getRecommendId(mockData.scene)

                    // URL参数编码
                    val boxCategoryTab = URLEncoder.encode(
                        SceneGiftHelper.getSituation(mockData.mBoxCategory),
                        "utf-8"
                    )

                    packageUri = JumpUtils.getSkinH5Url(
                        packageUri ?: "",
                        mockData.mSceneId,
                        roomTab ?: "",
                        coupleTab ?: "",
                        boxCategoryTab
                    )
            packageUri?.let {
               JumpUtils.openDetailWebViewWithGift(context, it, -1, null, mockData)
            }

            SensorsTracker.trackClick("我的","个性装扮_我的")
         }

         setSkinStore()

         mBinding?.authItem?.clickIntent = Intent(context, AuthCenterActivity::class.java)
         mBinding?.authItem?.clickIntent?.putExtra("member", member)
         mBinding?.authItem?.setSensorsTitle("我的")
         mBinding?.authItem?.setElementContent("认证中心")
         setAuthState(member)

         //  隐身
         mBinding?.invisibleItem?.setVisibility(
            if (InvisibleHelper.isInvisibleInProvince(
                  context,
                  currentMember
               )
            ) View.VISIBLE else View.GONE
         )
         // The invisible guide flag is recorded only while the invisible entry is visible.
         if (mBinding?.invisibleItem != null && mBinding?.invisibleItem?.getVisibility() == View.VISIBLE) showInvisibleGuideView()

         // InvisibleHelper decides in its callback whether to open the invisible user list or the
         // privilege page, and the click is tracked in both cases.
         mBinding?.invisibleItem?.setOnClickListener {
            InvisibleHelper.fetchInvisibleStatus(requireContext()) { open ->
               if (open) {
                  context?.startActivity(Intent(context, InvisibleUserListActivity::class.java))
               } else {
                  JumpUtils.openTransparentWebView(context)
               }
               SensorsTracker.trackClick("我的", "单点隐身")
            }
         }

         // VIP
         mBinding?.vipItem?.clickIntent = Intent(context, ProductVipsActivity::class.java)
         // When the module config has a buy-VIP H5 URL, the VIP row opens it in a web view instead
         // of ProductVipsActivity.
         val moduleConfig = PreferenceUtils.getModuleConfig(context)
         val buyVipH5 = moduleConfig?.buyVipH5

         if (!TextUtil.isEmpty(buyVipH5)) {
            mBinding?.vipItem?.clickIntent =
               Intent(context, DetailWebViewActivity::class.java)

            var attachedH5Url =
               JumpUtils.appendQueryParam(buyVipH5, "launch_vip", ActionLog.ActionKey.CLICK_VIP_CENTER.value)
            if (LoginState.isLikedMeOptExp()) {
               attachedH5Url = JumpUtils.appendQueryParam(attachedH5Url, "is_likedme_opt_exp", "1")
            }

            // is_new_halfVip=3 is appended only when the URL does not already contain that key.
            // Example: a URL already carrying is_new_halfVip=1 keeps 1.
            if (attachedH5Url?.contains("is_new_halfVip") != true) {
               attachedH5Url = JumpUtils.appendQueryParam(attachedH5Url, "is_new_halfVip", "3")
            }

            LogUtil.d(TAG, "initEvent :: buyVipH5 = $attachedH5Url")
            mBinding?.vipItem?.clickIntent?.putExtra("url", attachedH5Url)
         }
         mBinding?.vipItem?.setSensorsTitle("我的")
         mBinding?.vipItem?.setElementContent("VIP会员")

         // 领红包
         setScoreView()
         // 玫瑰
         mBinding?.roseItem?.clickIntent = Intent(context, ProductRosesActivity::class.java)
         mBinding?.roseItem?.setSensorsTitle("我的")
         mBinding?.roseItem?.setElementContent("我的玫瑰")
         // 我的钱包
         mBinding?.moneyItem?.clickIntent = Intent(context, MyWalletActivity::class.java)
         mBinding?.moneyItem?.setSensorsTitle("我的")
         mBinding?.moneyItem?.setElementContent("我的钱包")
         // 邀请入口
         setShareView()
         // 设置
         mBinding?.settingItem?.clickIntent = Intent(context, SettingActivity::class.java)
         mBinding?.settingItem?.setSensorsTitle("我的")
         mBinding?.settingItem?.setElementContent("设置")
         // 帮助与反馈
         mBinding?.contactItem?.setOnClickListener {
            JumpUtils.openDetailWebView(context, H5Urls.getHelpFeedbackUrl(), 0)
            SensorsTracker.trackClick("我的", "帮助与反馈")
         }

         setMyScoreView(member)

         // The family task row is shown only when the config is enabled, the member should see
         // family tasks, and AbTestManager.isHit returns false for the given key and "C"; in every
         // other case it is hidden.
         mBinding?.familyTasks?.apply {
            var visible = View.GONE
            v3Configuration?.family_inlet_task_config?.let {
               if (it.isEnable() && ExtCurrentMember.mine(context).showFamilyTask() && !AbTestManager.isHit(
                     "866d146057", "C"
                  )
               ) {
                  setOnClickListener(object : View.OnClickListener {
                     override fun onClick(v: View) {
                        JumpUtils.openDetailWebView(v.context, H5Urls.getFamilyTaskUrl())
                     }
                  })
                  visible = View.VISIBLE
               }
            }
            isVisible = visible == View.VISIBLE
         }
      }
   }

   /**
    * Binds the header: avatar with wreath, blurred background, nickname, VIP styling, ID and the
    * copy button.
    */
   inner class TopLayout : MeActionListener {
      override fun execute() {
         LogUtil.d(TAG, "TopLayout -> initData ::")
         val member = manager?.getDataSource()?.member
         mBinding?.headImg?.setView(member, true,
            member?.let { MiYouWreathClickListener(this@MiYouVestMeFragment, member = it) }
         )
         ImageLoader.loadImage(
            mBinding?.memberDetailAvatarBg,
            member?.avatar_url as Any?,
            40
         )
         mBinding?.memberDetailAvatarBg?.visibility = View.VISIBLE
         mBinding?.memberDetailAvatarBgCover?.visibility = View.VISIBLE

         // "小星" is shown when there is no member or the nickname is null.
         mBinding?.miMyNickname?.text = member?.nickname ?: "小星"

         // 设置VIP icon
         setVipView()


         // ID
         val youId = member?.daltaviaID
         // INVISIBLE keeps the ID layout's space when there is no ID, so the header does not
         // shift.
         if (!TextUtil.isEmpty(youId)) {
            mBinding?.daltaviaIdLayout?.visibility = View.VISIBLE
            mBinding?.textId?.text = "${com.obrovan.core.common.utils.AppContextHolder.getAppName()}ID: $youId"
         } else {
            mBinding?.daltaviaIdLayout?.visibility = View.INVISIBLE
         }

         // 复制
         mBinding?.btnCopy?.setOnClickListener {
            // Copies the ID captured when the header was bound, not one read at click time.
            val cm: ClipboardManager? =
               context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
             cm?.setText(youId)
            ToastUtil.show("已复制到粘贴板")
            SensorsTracker.trackClick("我的", "复制")
         }

         initEvent()
      }

      /**
       * The right arrow opens the current member's detail page using the id from ExtCurrentMember,
       * not the presenter's member.
       */
      fun initEvent() {
         LogUtil.d(TAG, "TopLayout -> initEvent ::")
         mBinding?.ivRightBt?.let {
            it.setOnClickListener {
               // 跳转个人资料
               JumpUtils.openMemberDetail(context, ExtCurrentMember.mine(context).id, null)
               SensorsTracker.trackClick("我的", "箭头查看个人详情")
            }
         }
      }
   }

   override fun setOnclickWreathLister(onclickWreath: BaseTabMeFragment.OnClickWreathListener?) {
      this.onclickWreath = onclickWreath
   }

   /**
    * An external refresh refetches member info with the auth flag set to false.
    */
   override fun setRefreshView() {
      manager?.fetchMyInfos(false)
   }

   override fun getDataWithRefresh() {

   }

   /**
    * Stops banner autoplay and closes the page-duration measure started in onResume.
    */
   override fun onPause() {
      super.onPause()
      isResume = false
      LogUtil.d(TAG, "onPause ::")
      mBinding?.bannerPagerView?.stopPlay()
      SensorsTracker.trackPageEnd(SensorsTracker.pageDuration("我的"))
   }

   /**
    * Returns on later calls; the first call stores the "shown" flag.
    */
   private fun showInvisibleGuideView() {
      if (com.daltavia.utils.SpUtils.getBoolean(context, "pref_key_has_shown_invisible_guide")) return
      com.daltavia.utils.SpUtils.putBoolean("pref_key_has_shown_invisible_guide",  true)
   }

   /**
    * Reacts only while resumed and only to message text containing "审核", which asks the presenter
    * to recheck the examine status. Empty or null text is ignored.
    */
   override fun onSubscribe(data: MessageEntity) {
      LogUtil.d(TAG, "onSubscribe :: isResume=$isResume")
      if (isResume && data.getText()?.content?.takeIf { !TextUtil.isEmpty(it) }?.contains("审核") == true) {
         LogUtil.d(TAG, "onSubscribe :: excetue...")
         checkExamineStatus()
      }

   }

   fun checkExamineStatus() {
      manager?.checkExamineStatus()
   }

   /**
    * Shows the new VIP centre in place of the old VIP row.
    */
   private fun refreshVipViewStatus() {
      mBinding?.vNewVipCenter?.visibility = View.VISIBLE
      mBinding?.vipItem?.visibility = View.GONE
   }

   /**
    * Skipped for users targeted by the new-member guide, for an empty tip and for avatar-type
    * tips. Otherwise the bubble scales in from 0.3 and the hide animation is passed with a 5000
    * duration argument.
    */
   override fun showPerfectInfosPromptBubble() {
      if (V3Configuration.NewMemberGuideStrategyConfig.isTargetUser(context)) {
         return
      }
      val member = manager?.getDataSource()?.member
      val tips = manager?.getModuleConfiguration()?.me?.profile_info_tips
      val result = tips?.getTipsWithUserInfo(member)
      if (TextUtil.isEmpty(result?.result) || (result?.tipsType == ProfileInfoTips.AVATAR_TIPS_TYPE)) { return } else {
         mBinding?.clMeInfosBubble?.setContentText(result!!.result)
      }
      val showAnim = mBinding?.clMeInfosBubble?.createScaleShowAnimation(0.3f, 1f, 0.3f, 1f, 0.7f, 1f)
      val hideAnim = mBinding?.clMeInfosBubble?.createAlphaHideAnimation()
      mBinding?.clMeInfosBubble?.showViewWithAnim(showAnim, hideAnim, 5000)
   }
}
