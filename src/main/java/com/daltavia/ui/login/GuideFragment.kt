/*
 * Drives the login and registration entry screen, which switches among three layouts: a plain
 * phone-login button, one-key login with the device's masked number, and one-key binding after a
 * WeChat authorization. Setup runs once in onCreateView. It inflates a view that is cached in
 * mView, resolves the lazily found buttons for the style chosen by uiStyle, prefetches the phone
 * number through the view model and loads module config off the main thread. Results arrive
 * through event-bus subscribers and view-model collectors, which call the notify methods to set
 * UI_STATE, button visibility and the privacy text. Every login action first passes checkPrivacy,
 * whose dialog replays the blocked click after consent, and the event-bus registration made in
 * onCreate is undone in onDestroy.
 */
package com.daltavia.ui.login

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.login2.LoginViewModel
import app.share2.ThirdPartyAppSupport
import build.PublishConfig
import com.obrovan.vest_config.VestAppFlavorConfig
import com.obrovan.vest_config.login.PhoneLoginConfig
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.event.EventBusManager
import com.daltavia.event.EventJPush
import com.daltavia.event.EventV3ModuleConfig
import com.daltavia.event.EventWxIntent
import com.daltavia.event.WxAuthStatus
import com.daltavia.interfaces.NoDoubleClickListener
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.config.V3ModuleConfig
import com.daltavia.ui.base.view.CustomTextHintDialog
import com.daltavia.ui.guest.GuestHomeActivity
import com.daltavia.ui.login.dialog.AutoLoginBottomDialog
import com.daltavia.ui.login.view.CommonLoginDialog
import com.daltavia.ui.login.view.PrivacyTextView
import com.daltavia.ui.login.view.ScrollLinerLayoutManger
import com.daltavia.ui.privacy.NewPrivacyDialog
import com.daltavia.utils.ConfigActivityLauncher
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.HarmonyWxUtils
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.PermissionUtils
import com.daltavia.utils.PreferenceUtils
import com.daltavia.utils.VestAppUtils
import com.daltavia.view.common.Loading
import app.configuration.ConfigLoader
import toast.ToastUtil
import toolkit.WxApiFactory
import configure.ChannelConfigManager
import configure.ConfigImageLoader
import configure.ImageCache
import common.LocaleUtil
import webview2.H5Urls
import kotlinx.coroutines.launch
import log.LoggerFactory
import market.MarketConfigHolder
import me.daltavia.R
import lifecycle.LifecycleService
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import push.PushSchemaParser
import queue.runOnBackground
import queue.runOnMainThread
import reception.AliPayRepository
import register.apm.ApmReporter
import scene.ActiveScene
import router.Router
import runtime.AppRuntime
import screen.ScreenUtils
import zj.SensorsTracker
import service.ServiceLocator
import app.delegate.ActivityStateChecker
import app.delegate.ActivityUtils
import util.StringUtils
import trackparams.TrackEventParams
import ui.login.choice.IntentStrategy
import common.DensityUtils
import common.NetworkUtils
import java.util.HashMap

/**
 * 登录注册
 */
class GuideFragment : Fragment(), View.OnClickListener, SendHelloUseCase {
    /**
     * Log tag used by most log lines here, taken from the class's simple name.
     */
    val TAG: String = GuideFragment::class.java.simpleName
    /**
     * Adapter of the scrolling background list; a new one is created each time
     * showScrollableBackground runs.
     */
    private var adapter: IntentStrategy? = null

    /**
     * Debounced listener for the one-key button, kept in a field so showPrivacyDialog can lower
     * its delay while it replays a click.
     */
    private var loginClickListener: NoDoubleClickListener? = null
    /**
     * Debounce window in milliseconds for the one-key button; it is restored after every replayed
     * click.
     */
    private val MIN_CLICK_DELAY_TIME: Long = 1000

    // 退出时间
    private var mBackPressed: Long = 0
    /**
     * Example: presses at 10000 and 11500 ms exit, because 10000 + 2000 exceeds 11500. A second
     * press at 12500 would instead restart the count and show the toast again.
     */
    private val TIME_INTERVAL = 2000 // # milliseconds, desired time passed between two back presses.
    /**
     * Guards postMarketInfo so the market report is sent at most once per fragment instance,
     * whether consent came from the checkbox or from the privacy dialog.
     */
    private var hasReport:Boolean = false

    // isLogin - 是否已经登录
    var isLogin = false

    // UI_STATE
    val UI_NORMAL = 1
    /**
     * UI_NORMAL shows the plain phone-login button. UI_PHONE shows one-key login, and UI_WX shows
     * one-key binding with the cancel-bind link.
     */
    val UI_PHONE = 2
    val UI_WX = 3
    /**
     * Current layout. The back handler, the WeChat button visibility, the privacy wording and
     * gotoNewLoginActivity all branch on it.
     */
    var UI_STATE = UI_NORMAL
    /**
     * Player for the looping background video of the moshu style; it is created when its surface
     * is created.
     */
    private var mediaPlayer: MediaPlayer? = null
    private val PHONE_PERMISSION_CODE = 16

    /**
     * Together with mIsPrePhoneNumberForLogin, set each time the phone-info prefetch is started,
     * then logged: true/false from onCreateView, false/false from the back handler.
     */
    var mIsPrePhoneUi = false
    var mIsPrePhoneNumberForLogin = false
    private var wxLoginStartTime: Long = 0 // 记录微信登录点击发起时间，用于计算 api 耗时
    /**
     * Layout manager of the background list, replaced together with the adapter.
     */
    private var mLinearLayoutManager: LinearLayoutManager? = null
    /**
     * When true, a back press finishes the activity at once, skipping the binding reset and the
     * double-press check.
     */
    var noBlockExit = false
    /**
     * Hint dialog for a closed account, kept so showContentHintDialog does not stack a second one
     * while the first is showing.
     */
    private var mCancelLogoutDialog: CustomTextHintDialog? = null
    /**
     * Read from the hosting activity's intent extra; false when there is no activity or no intent.
     */
    private var isCloseAccount = false
    /**
     * Written from a background thread in onCreateView and read on demand by shouldGuestDialog,
     * which falls back to preferences while it is still null.
     */
    private var v3ModuleConfig: V3ModuleConfig? = null
    /**
     * Root view, inflated once. Later onCreateView calls return it unchanged so setup never runs
     * twice, and every lazy view lookup below reads from it.
     */
    private var mView: View? = null

    /**
     * Only notified here, whenever the consent checkbox or the privacy dialog changes consent, so
     * its own privacy state stays in step.
     */
    private var autoLoginDialog: AutoLoginBottomDialog? = null

    /**
     * Built on the first unconsented action and reused afterwards.
     */
    private var newPrivacyDialog: NewPrivacyDialog? = null
    /**
     * View and scene of the latest blocked action, replayed by the privacy dialog on consent.
     */
    private var privacyFromView: View? = null
    private var privacyScene: ActiveScene = ActiveScene.GUIDE
    /**
     * Login view model taken from the dependency container; token, phone-info, normal-login and
     * WeChat-login requests all go through it.
     */
    internal val mViewModel: LoginViewModel by viewModel()

    var state: String = ""
    /**
     * Scene that the one-key button passes to checkPrivacy; a consent given from that path is
     * reported to the market service under this scene.
     */
    private var reportScene: ActiveScene = ActiveScene.GUIDE

    /**
     * Each lazy view below picks its ID by style: uiStyle 1 selects the vest IDs, uiStyle 2 the
     * moshu IDs, and anything else the default layout. Because they are lazy, they must not be
     * read before mView is inflated, or null is cached for the fragment's lifetime.
     */
    private val mLoginPhoneBt: View? by lazy {
        if (isVestUiStyle()) mView?.findViewById<View>(R.id.vest_phone_login) else if (isMoshuVestUiStyle()) mView?.findViewById<View>(R.id.moshu_phone_login) else mView?.findViewById<View>(R.id.layout_phone_login)
    }
    private val mLoginOnekeyView: View? by lazy {
        if (isVestUiStyle()) mView?.findViewById<View>(R.id.vest_onekey_login) else if (isMoshuVestUiStyle()) mView?.findViewById<View>(R.id.moshu_onekey_login) else mView?.findViewById<View>(R.id.layout_onekey_login)
    }

    internal val mLoginOnekeyNum: TextView? by lazy {
        if (isVestUiStyle()) mView?.findViewById<TextView>(R.id.vest_onekey_num) else if (isMoshuVestUiStyle()) mView?.findViewById<TextView>(R.id.moshu_onekey_num) else mView?.findViewById<TextView>(R.id.tv_onekey_num)
    }
    
    private val mLoginOnekeySlogan: TextView? by lazy {
        if (isVestUiStyle()) mView?.findViewById<TextView>(R.id.vest_onekey_slogan) else if (isMoshuVestUiStyle()) mView?.findViewById<TextView>(R.id.moshu_onekey_slogan) else mView?.findViewById<TextView>(R.id.tv_onekey_slogan)
    }

    internal val mLoginOnekeyBt: TextView? by lazy {
        if (isVestUiStyle()) mView?.findViewById<TextView>(R.id.vest_onekey_login) else if (isMoshuVestUiStyle()) mView?.findViewById<TextView>(R.id.moshu_onekey_login) else mView?.findViewById<TextView>(R.id.tv_onekey_login)
    }

    /**
     * In both vest styles the other-login and WeChat buttons resolve to the same ID, so hiding one
     * there hides the other.
     */
    private val mLoginOtherBt: View? by lazy {
        if (isVestUiStyle()) mView?.findViewById<View>(R.id.vest_wechat_login) else if (isMoshuVestUiStyle()) mView?.findViewById<View>(R.id.moshu_wechat_login) else mView?.findViewById<View>(R.id.layout_other_login)
    }

    private val mLoginWechatBt: View? by lazy {
        if (isVestUiStyle()) mView?.findViewById<View>(R.id.vest_wechat_login) else if (isMoshuVestUiStyle()) mView?.findViewById<View>(R.id.moshu_wechat_login) else mView?.findViewById<View>(R.id.layout_wechat_login)
    }

    /**
     * The privacy block, checkbox and text have only two variants: the moshu one, and a default
     * shared by the vest and normal styles.
     */
    private val layoutPrivacy: View? by lazy {
        if (isMoshuVestUiStyle()) mView?.findViewById<View>(R.id.moshu_layout_privacy) else mView?.findViewById<View>(R.id.layout_privacy)
    }
    private val cbPrivacy: CheckBox? by lazy {
        if (isMoshuVestUiStyle()) mView?.findViewById<CheckBox>(R.id.moshu_cb_privacy) else mView?.findViewById<CheckBox>(R.id.cb_privacy)
    }
    private val tvPrivacy: PrivacyTextView? by lazy {
        if (isMoshuVestUiStyle()) mView?.findViewById<PrivacyTextView>(R.id.moshu_tv_privacy) else mView?.findViewById<PrivacyTextView>(R.id.tv_privacy)
    }

    /**
     * Refreshes the resources' locale before the superclass applies the new configuration, and
     * only when LocaleHelper reports that an update is needed.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (LocaleUtil.isLocaleChanged(newConfig)) {
            LocaleUtil.applyLocale(super.getResources())
        }

        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers for event-bus events so the push, WeChat and module-config subscribers below
        // can fire; paired with the unregister in onDestroy.
        EventBusManager.register(this)

        Router.inject(this@GuideFragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflation and the other setup happen only while mView is null, so a re-created view
        // hierarchy reuses the first view and its listeners.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_guide, container, false)
            val activity = activity
            val intent = activity?.intent
            isCloseAccount = if (activity==null ||  intent == null) false else intent.getBooleanExtra("isCloseAccount", false)
            if (isCloseAccount){
                val configuration: V3Configuration? = PreferenceUtils.getV3Configuration(context)
                // Falls back to 3 when no stored configuration or field exists; the number is
                // formatted into the close-account hint string.
                val logoutCheckDuration = configuration?.logout_check_duration ?: 3
                LogUtils2.i(TAG, "onCreate :: logoutCheckDuration = $logoutCheckDuration")
                val string =
                    getString(R.string.close_account_hint, logoutCheckDuration)
                showContentHintDialog(string)
            }
            runOnBackground { PermissionUtils.record("", "e") }

            // Order matters. initView sets up backgrounds and privacy text, initViewModel starts
            // the collectors, and initListener attaches click handlers and resets the checkbox
            // before its listener is set.
            initView()
            initViewModel()
            initListener()

            // Starts not logged in. notifyNormal and the push handler start a normal login only
            // while this is true.
            isLogin = false

            // Reads the stored module config off the main thread and requests a fetch when none is
            // stored. receiveV3ModuleConfigEvent refreshes the privacy text when a module-config
            // event arrives.
            runOnBackground {
                v3ModuleConfig = PreferenceUtils.getV3ModuleConfig(context)
                if (v3ModuleConfig == null) {
                    ConfigLoader.fetchV3ModuleConfig()
                }
            }

            // 极光预取号
            AppRuntime.runTask("GuideActivity.jpushPreLogin", false) {
                // Marks the prefetch as started before asking the view model for phone info; the
                // back handler repeats the same call from the binding layout.
                mIsPrePhoneUi = true
                mIsPrePhoneNumberForLogin = false
                LoggerFactory.getLogger(TAG).i(TAG, "onCreate :: getPhoneInfo :::: mIsPrePhoneUi = $mIsPrePhoneUi, mIsPrePhoneNumberForLogin = $mIsPrePhoneNumberForLogin")
                mViewModel.getPhoneInfo()
            }

        }
        // Registers the back handler against viewLifecycleOwner, so the callback is removed
        // when the view is destroyed and registered again for each new view.
        onBackPressed()
        return mView
    }

    /**
     * 后台预埋数据
     */
    private fun postMarketInfo(scene: ActiveScene) {
        // Second and later calls return here, so consent given through both the checkbox and the
        // dialog is reported once.
        if (hasReport) {
            LogUtils2.i(TAG, "postMarketInfo :: already reported")
            return
        }
        hasReport = true
        LogUtils2.i(TAG, "postMarketInfo :: report")
        // The start report fires at once; the active report waits 2000 ms on the main thread.
        ActivityUtils.reportStart()

        val activity = activity
        // The intent is captured now, before the delay, so the delayed parse does not depend on
        // the fragment still having an activity.
        val intent = activity?.getIntent()

        runOnMainThread(2000) {
            LogUtils2.i("GuideActivity", "reportActive ::")
            // Skipped when no market service is available. Otherwise the push schema extracted
            // from the launch intent is parsed to JSON and reported with the scene.
            MarketConfigHolder.marketService?.let { marketService ->
                val jsonObject =
                    PushSchemaParser.parse(PushSchemaParser.extract(intent))
                marketService.reportActive(jsonObject, scene)
            }
        }
    }

    fun isSupportWxUI() {
        // Without WeChat, the vest styles remove the buttons from the layout (GONE), while the
        // default style keeps their space (INVISIBLE) so the remaining buttons do not shift.
        if (!HarmonyWxUtils.isWxInstalled()) { //未安装微信
            this.mLoginOtherBt?.visibility = if (isVestUiStyle() || isMoshuVestUiStyle()) View.GONE else View.INVISIBLE
            this.mLoginWechatBt?.visibility = if (isVestUiStyle() || isMoshuVestUiStyle()) View.GONE else View.INVISIBLE
        } else { //已安装微信
            this.mLoginWechatBt?.visibility = View.VISIBLE
            // In the binding layout the other-login button stays hidden, matching what notifyWXUI
            // set.
            if (UI_STATE != UI_WX) {
                mLoginOtherBt?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Sets up the background for the current style, then the privacy text and the bottom inset;
     * called once from onCreateView.
     */
    private fun initView() {
        // Vest style: a static, centre-cropped image replaces the scrolling list, and the default
        // login blocks give way to the vest login layout.
        if (isVestUiStyle()) {
            mView?.findViewById<RecyclerView>(R.id.rv_guide_bg)?.visibility = View.GONE
            mView?.findViewById<ImageView>(R.id.iv_guide_bg)?.visibility = View.VISIBLE
            mView?.findViewById<ImageView>(R.id.iv_guide_bg)?.setImageResource(R.drawable.guide_vest_bg)
            mView?.findViewById<ImageView>(R.id.iv_guide_bg)?.scaleType = ImageView.ScaleType.CENTER_CROP
            mView?.findViewById<View>(R.id.layout_phone_login)?.visibility = View.GONE
            mView?.findViewById<View>(R.id.layout_onekey_login)?.visibility = View.GONE
            mView?.findViewById<View>(R.id.layout_other_login)?.visibility = View.GONE
            mView?.findViewById<View>(R.id.vest_login_layout)?.visibility = View.VISIBLE
        } else if (isMoshuVestUiStyle()) {
            mView?.findViewById<RecyclerView>(R.id.rv_guide_bg)?.visibility = View.GONE
            mView?.findViewById<ImageView>(R.id.iv_guide_bg)?.visibility = View.GONE
            mView?.findViewById<View>(R.id.layout_phone_login)?.visibility = View.GONE
            mView?.findViewById<View>(R.id.layout_onekey_login)?.visibility = View.GONE
            mView?.findViewById<View>(R.id.layout_other_login)?.visibility = View.GONE
            mView?.findViewById<View>(R.id.layout_guide_root)?.setBackgroundResource(0)
            mView?.findViewById<View>(R.id.moshu_login_layout)?.visibility = View.VISIBLE
            mView?.findViewById<View>(R.id.layout_privacy)?.visibility = View.GONE
            mView?.findViewById<SurfaceView>(R.id.surface_guide_video)?.visibility = View.VISIBLE
            mView?.findViewById<SurfaceView>(R.id.surface_guide_video)?.holder?.addCallback(object : SurfaceHolder.Callback {
                override fun surfaceCreated(holder: SurfaceHolder) {
                    // The player is built only once the surface exists, because setDisplay needs a
                    // live holder; prepare is synchronous and runs on the main thread here.
                    mediaPlayer = MediaPlayer()
                    // With no activity the descriptor is null, and the data source gets a zero
                    // offset and zero length.
                    val assetFileDescriptor = if (activity != null && activity?.assets != null)
                        activity?.assets?.openFd("guide_bg.mp4") else null
                    mediaPlayer?.setDataSource(assetFileDescriptor?.fileDescriptor, assetFileDescriptor?.startOffset
                            ?: 0, assetFileDescriptor?.length ?: 0)
                    assetFileDescriptor?.close()
                    mediaPlayer?.setDisplay(holder)
                    mediaPlayer?.setLooping(true)
                    mediaPlayer?.prepare()
                    mediaPlayer?.start()

                }

                override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

                }

                override fun surfaceDestroyed(holder: SurfaceHolder) {
                    mediaPlayer?.release()
                    mediaPlayer = null
                }
            })
        } else {
            setLoginBackgroundWithConfig()
        }

        mView?.findViewById<TextView>(R.id.tv_guide_title)?.getPaint()?.setTypeface(Typeface.DEFAULT_BOLD)
        mView?.findViewById<View>(R.id.layout_phone_login)?.setBackgroundResource(R.drawable.login_phone_bt_bg)
        // Default privacy wording: the user agreement and privacy policy joined by "和", with
        // operator terms hidden. notifyNormalPrivacy sets the same values again later.
        tvPrivacy?.setPrivacyText("我已同意", "和", "", "")
        tvPrivacy?.setAppPrivacyThree("", "")
        tvPrivacy?.setAppPrivacyOne("《用户服务协议》", H5Urls.getUserAgreementUrl())
        tvPrivacy?.setAppPrivacyTwo("《用户隐私政策》", H5Urls.getPrivacyAgreementUrl())
        tvPrivacy?.setPrivacyStyleID(R.style.privacy_text_style)
        tvPrivacy?.setOperatorsShow(false)
        tvPrivacy?.setTextColor(Color.parseColor(getTvPrivacyNormalColor()))
        if (isMoshuVestUiStyle()) {
            tvPrivacy?.setPrivacyColor(getTvPrivacyColor())
        }
        tvPrivacy?.applyText(mViewModel.getOperatorPrivacyName(), mViewModel.getOperatorPrivacyUrl())
        // Lifts the privacy block, or the whole moshu login layout, above the navigation bar. The
        // bottom margin is the bar height plus 5 dp; e.g. a 126 px bar at density 3 gives 126 + 15
        // = 141 px.
        val navigationHeight = ScreenUtils.getNavigationBarHeight()
        if (navigationHeight > 0) {
            val layoutParams: ViewGroup.LayoutParams? = if (isMoshuVestUiStyle()) {
                mView?.findViewById<View>(R.id.moshu_login_layout)?.layoutParams
            } else {
                layoutPrivacy?.layoutParams
            }
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.bottomMargin = navigationHeight + DensityUtils.dp2px(5f)
            }
        }
    }

    /**
     * Chooses the normal-style background in three tiers. Each tier is skipped once an earlier one
     * succeeds, and the first two never run for vest apps.
     */
    private fun setLoginBackgroundWithConfig() {
        val wrapper = ChannelConfigManager.getInstance().getConfigWrapper()
        val bgUrl = wrapper?.result?.login_page?.login_bg_image
        var success = false

        val isSlide = wrapper?.result?.login_page?.is_slide()
        // 按渠道配置加载背景图
        if (!bgUrl.isNullOrEmpty() && isSlide != null && !VestAppUtils.isVestApp()) {
            val bitmap = ConfigImageLoader.getInstance(requireContext())?.getBitmap(bgUrl)
            if (bitmap != null) {
                if (isSlide == "0") {
                    showScrollableBackground(bitmap)
                } else {
                    showStaticBackground(bitmap)
                }
                success = true
            }
        }

        // 兜底逻辑
        if (!success && !VestAppUtils.isVestApp()) {
            // Tier 2 tries the cached image under the key login_bg_image, then its fallback
            // loader, and always uses the scrolling list.
            var bitmap = ImageCache.loadBitmap(context, "login_bg_image")
            ChannelConfigManager.getInstance().getImageInfo("login_bg_image")?.activeImage

            if (bitmap == null) {
                bitmap = ImageCache.loadBitmapFallback(context, "login_bg_image")
                ChannelConfigManager.getInstance().getImageInfo("login_bg_image")?.normalImage
            }

            if (bitmap != null) {
                showScrollableBackground(bitmap)
                success = true
            }

        }

        // 默认背景图
        if (!success) {
            // Tier 3 shows the scrolling list with a null bitmap.
            showScrollableBackground(null)
        }
    }


    /**
     * Shows the list, hides the static image, and creates a fresh adapter and layout manager on
     * each call; onStart later scrolls this list.
     */
    private fun showScrollableBackground(bitmap: Bitmap?) {
        mView?.findViewById<ImageView>(R.id.iv_guide_bg)?.visibility = View.GONE
        mView?.findViewById<RecyclerView>(R.id.rv_guide_bg)?.visibility = View.VISIBLE
        adapter = IntentStrategy(context)
        adapter?.setBitmap(bitmap)
        mLinearLayoutManager = ScrollLinerLayoutManger(context)
        mView?.findViewById<RecyclerView>(R.id.rv_guide_bg)?.layoutManager = mLinearLayoutManager
        mView?.findViewById<RecyclerView>(R.id.rv_guide_bg)?.adapter = adapter
    }

    /**
     * Static variant: shows the bitmap in the image view and hides the list.
     */
    private fun showStaticBackground(bitmap: Bitmap?) {
        mView?.findViewById<ImageView>(R.id.iv_guide_bg)?.visibility = View.VISIBLE
        mView?.findViewById<RecyclerView>(R.id.rv_guide_bg)?.visibility = View.GONE
        mView?.findViewById<ImageView>(R.id.iv_guide_bg)?.setImageBitmap(bitmap)
    }


    /**
     * Back handling runs in this order. noBlockExit exits at once. In the binding layout a press
     * restarts prefetching instead of leaving. Otherwise two presses within TIME_INTERVAL leave,
     * or open the guest dialog when it applies.
     */
    private fun onBackPressed() {
        (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : androidx.activity.OnBackPressedCallback(true) {

            override fun handleOnBackPressed() {
                if (noBlockExit) {
                    activity?.finish()
                    return
                }
                if (UI_STATE == UI_WX) {
                    // Restarts the phone-info prefetch rather than restoring the layout directly;
                    // this branch sets no layout itself.
                    isLogin = false
                    mIsPrePhoneUi = false
                    mIsPrePhoneNumberForLogin = false
                    LoggerFactory.getLogger(TAG).i(TAG, "onBackPressed :: getPhoneInfo :::: mIsPrePhoneUi = $mIsPrePhoneUi, mIsPrePhoneNumberForLogin = $mIsPrePhoneNumberForLogin")
                    mViewModel.getPhoneInfo()
                    return
                }
                if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
                    // When the guest dialog applies, the second quick press opens it and the first
                    // press shows no toast. Only the dialog's close view then finishes the
                    // activity.
                    if (shouldGuestDialog()) {
                        showGuestDialog()
                    } else {
                        // 退出前清空持有的深度链接
                        PreferenceUtils.putString(context, "save_schema_uri", "")
                        // track：退出登录注册界面（点击回退）
                        SensorsTracker.EventTracker.trackBackExit()
                        activity?.finish()
                    }
                } else {
                    if (!shouldGuestDialog()) {
                        ToastUtil.show("再按一次退出程序")
                    }
                    // The time is stamped only on the first press of a pair, so a press after the
                    // window starts a new pair.
                    mBackPressed = System.currentTimeMillis()
                }
            }
        })
    }

    /**
     * True only when WeChat is installed and back_wechat_one_click_login equals "1". The config is
     * loaded from preferences if the background load has not set it yet.
     */
    private fun shouldGuestDialog(): Boolean {
        if (v3ModuleConfig == null) {
            v3ModuleConfig = PreferenceUtils.getV3ModuleConfig(context)
        }
        return HarmonyWxUtils.isWxInstalled() && "1" == v3ModuleConfig?.back_wechat_one_click_login
    }

    /**
     * 未登录展示一键登录弹窗
     */
    private fun showGuestDialog() {
        // The dialog's WeChat view passes through checkPrivacy, so gotoWeiXin runs only after
        // consent. Without consent the privacy dialog appears and later replays the click on that
        // view.
        val dialog = CommonLoginDialog(requireContext(), true)

        dialog.setWechatView { view ->
            if(!checkPrivacy(view, ActiveScene.WX_LOGIN) ){
                dialog.gotoWeiXin()
            }
        }
        dialog.setTitle("一键登录体验产品")
        dialog.setCloseView {
            if (activity != null && !activity!!.isFinishing) {
                activity?.finish()
            }
        }
        // Outside touches do not cancel the dialog, leaving the close view as the way out, and it
        // also finishes the activity.
        dialog.setOutSideCancel(false)
        dialog.show()

        SensorsTracker.EventTracker.track("common_popup_expose", SensorsModel.Companion.build().common_popup_position("center").common_popup_type("微信一键登录").title(SensorsTracker.EventTracker.getCurrentPage()))
    }

    /**
     * Each of the five collectors is started with its own launch, so they run as separate
     * coroutines rather than one after another.
     */
    private fun initViewModel() {
        lifecycleScope.launch {
            launch { loadPhoneInfo() }
            launch { loadTokenInfo() }
            launch { loadLoginResult() }
            launch { mViewModel.wxLoginResultFlow().collect(WxLoginResultCollector(this@GuideFragment)) }
            launch { collectViewModel(this@GuideFragment) }
        }
    }

    /**
     * onClick click 方法
     *
     */
    private fun onClickLambda(v: View?) {
        // One handler for the plain buttons of all three styles; the one-key button is absent
        // because it uses loginClickListener.
        when (v?.id) {
            R.id.layout_wechat_login, R.id.vest_wechat_login, R.id.moshu_wechat_login -> {
                SensorsTracker.EventTracker.trackClickEvent("登录", " 微信登录注册按钮（4g）")
                // checkPrivacy returns true when consent is missing and its dialog was shown, so
                // this block runs only once consent exists.
                if (!checkPrivacy(mLoginWechatBt, ActiveScene.WX_LOGIN)){
                    showLoading()
                    // Start time of the WeChat round trip; the EventWxIntent handler subtracts it
                    // to report the authorization cost.
                    wxLoginStartTime = System.currentTimeMillis()

                    // 存本地
                    PreferenceUtils.putBoolean(context,
                            "phone_auth",
                            false)
                    // Authorization request with the user-info scope; the reply is handled by
                    // onMessageEvent(EventWxIntent).
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    req.state = "wechat_sdk_demo_test"
                    WxApiFactory.getApi(requireContext()).sendReq(req)

                    ToastUtil.showMessage("正在跳转到微信")
                    val lifecycleService: LifecycleService? = ServiceLocator.getService(LifecycleService::class.java)
                    lifecycleService?.onEvent("click_btn_wechat_login")
                    ActivityStateChecker.setEnterAppTime()
                    SensorsTracker.EventTracker.track("select_login_type", SensorsModel.Companion.build().login_type("wechat"))
                }
            }
            // The plain phone button always opens the phone-code screen in login mode, whatever
            // UI_STATE is.
            R.id.layout_phone_login, R.id.vest_phone_login, R.id.moshu_phone_login -> {
                val intent = Intent(requireContext(), NewLoginActivity::class.java)
                intent.putExtra("page_wechat_bind_num", AliPayRepository.PHONE_LOGIN)
                startActivity(intent)
            }
            // Only clears the login flag; the binding layout stays until the next notify call.
            R.id.tv_cancel_bind -> isLogin = false
            // The other-phone links defer to gotoNewLoginActivity, which chooses login or bind
            // mode from UI_STATE.
            R.id.moshu_other_phone_login, R.id.vest_other_phone_login, R.id.tv_other_phone_login -> {
                gotoNewLoginActivity()
            }
            // The config entry icons do nothing in publish builds.
            R.id.iv_config_entry, R.id.iv_config_entry2 -> showConfigActivity()
            
            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventJPush) {
        LogUtils2.d(TAG, "onMessageEvent :: event = " + event)
        // Events are dropped while the network is unavailable.
        if (!NetworkUtils.isNetworkAvailable(this)) return
        // A non-empty masked number selects a one-key layout: the event's isLogin false means
        // WeChat binding, true means phone login. With isAutoLogin set, a token is requested right
        // away.
        if (!StringUtils.isEmpty(event.securityNum)) {
            val securityNum = event.securityNum
            if (!event.isLogin) { //微信
                notifyWXUI(securityNum)
            } else { //电话
                notifyPhoneUI(securityNum)
            }

            if (event.isAutoLogin) {
                showLoading()
                LoggerFactory.getLogger(TAG).i(TAG, "onMessageEvent :: getToken ::::")
                mViewModel.getToken()
            }

        } else {
            // Without a number the normal layout returns. A normal login starts only if this
            // fragment's isLogin is set, and the event's isLogin is passed on as the phone flag.
            notifyNormalUI()
            if (isLogin) {
                mViewModel.startNormalLogin(context, event.isLogin)
            }
        }

    }

    fun notifyNormal(isPhone: Boolean) {
        LogUtils2.i(TAG, "UI is notifyNormal ")
        // Loading is hidden first, since this call can end a pending request.
        hideLoading()
        notifyNormalUI()
        if (isLogin) {
            mViewModel.startNormalLogin(context, isPhone)
        }
    }

    /**
     * Normal layout: the phone button shows; every one-key view and the cancel-bind link hide; the
     * WeChat buttons are re-evaluated; the privacy text is reset to two agreements.
     */
    private fun notifyNormalUI() {
        UI_STATE = UI_NORMAL
        mLoginPhoneBt?.visibility = View.VISIBLE
        mLoginOnekeyView?.visibility = View.GONE
        mLoginOnekeyNum?.visibility = View.GONE
        mLoginOnekeySlogan?.visibility = View.GONE
        mView?.findViewById<View>(R.id.vest_other_phone_login)?.visibility = View.GONE
        mView?.findViewById<View>(R.id.moshu_other_phone_login)?.visibility = View.GONE
        mView?.findViewById<View>(R.id.tv_cancel_bind)?.visibility = View.GONE

        // 更新第三方微信按钮
        isSupportWxUI()

        notifyNormalPrivacy()
    }

    private fun notifyNormalPrivacy() {
        tvPrivacy?.setPrivacyText("我已同意", "和", "", "")
        tvPrivacy?.setAppPrivacyThree("", "")
        tvPrivacy?.setAppPrivacyOne("《用户服务协议》", H5Urls.getUserAgreementUrl())
        tvPrivacy?.setAppPrivacyTwo("《用户隐私政策》", H5Urls.getPrivacyAgreementUrl())
        tvPrivacy?.setPrivacyStyleID(R.style.privacy_text_style)
        tvPrivacy?.setOperatorsShow(false)
        tvPrivacy?.setTextColor(Color.parseColor(getTvPrivacyNormalColor()))
        if (isMoshuVestUiStyle()) {
            tvPrivacy?.setPrivacyColor(getTvPrivacyColor())
        }
        tvPrivacy?.applyText(mViewModel.getOperatorPrivacyName(), mViewModel.getOperatorPrivacyUrl())
    }

    /**
     * Link colour, applied only in the moshu style.
     */
    private fun getTvPrivacyColor(): String {
        return "#000000"
    }

    private fun getTvPrivacyNormalColor(): String {
        // Semi-transparent black text on the moshu layout, semi-transparent white elsewhere.
        return if (isMoshuVestUiStyle()) "#4d000000" else "#99FFFFFF"
    }

    // 一键登录
    fun notifyPhone(content: String?, operator: String?, securityNum: String?) {
        // content and operator are not read here; only the masked number reaches the layout.
        LogUtils2.i(TAG, "UI is notifyPhone ")
        hideLoading()
        notifyPhoneUI(securityNum)
    }

    /**
     * Phone one-key layout: the one-key block, masked number, slogan and other-phone links show.
     * The phone button and cancel-bind link hide, and the block sits 170 dp from the bottom.
     */
    private fun notifyPhoneUI(securityNum: String?) {
        UI_STATE = UI_PHONE
        mLoginOnekeyView?.visibility = View.VISIBLE
        mLoginOnekeyNum?.visibility = View.VISIBLE
        mLoginOnekeySlogan?.visibility = View.VISIBLE
        mView?.findViewById<View>(R.id.vest_other_phone_login)?.visibility = View.VISIBLE
        mView?.findViewById<View>(R.id.moshu_other_phone_login)?.visibility = View.VISIBLE
        mLoginPhoneBt?.visibility = View.GONE
        mView?.findViewById<View>(R.id.tv_cancel_bind)?.visibility = View.GONE

        mView?.findViewById<View>(R.id.layout_onekey_login)?.layoutParams?.let {
            layoutParamsBottom(it, 170f)
        }
        // 更新第三方微信按钮
        isSupportWxUI()
        // A null slogan becomes an empty string, so no stale text from an earlier state remains.
        mLoginOnekeySlogan?.text = mViewModel.getSlogan() ?: ""
        mLoginOnekeyBt?.text = "本机号码一键登录"
        mView?.findViewById<TextView>(R.id.tv_other_phone_login)?.text = "其他手机登录"
        mLoginOnekeyNum?.text = securityNum

        notifyOneKeyPrivacy()
    }

    /**
     * Converts the dp value to pixels and sets it as the bottom margin; callers pass 170 for login
     * and 90 for binding.
     */
    private fun layoutParamsBottom(lp: ViewGroup.LayoutParams, value: Float) {
        val layoutParams: ViewGroup.MarginLayoutParams = if (lp is ViewGroup.MarginLayoutParams) {
            lp
        } else {
            ViewGroup.MarginLayoutParams(lp)
        }
        layoutParams.bottomMargin = DensityUtils.dp2px(value)
    }

    private fun notifyOneKeyPrivacy() {
        // One-key wording lists the user agreement, privacy policy and operator terms with "、" and
        // "和", and turns operator display on.
        tvPrivacy?.setPrivacyText("我已同意", "、", "", "和")
        tvPrivacy?.setAppPrivacyThree("", "")
        tvPrivacy?.setAppPrivacyOne("《用户服务协议》", H5Urls.getUserAgreementUrl())
        tvPrivacy?.setAppPrivacyTwo("《用户隐私政策》", H5Urls.getPrivacyAgreementUrl())
        tvPrivacy?.setPrivacyStyleID(R.style.privacy_text_style)
        tvPrivacy?.setOperatorsShow(true)
        tvPrivacy?.setTextColor(Color.parseColor(getTvPrivacyNormalColor()))
        if (isMoshuVestUiStyle()) {
            tvPrivacy?.setPrivacyColor(getTvPrivacyColor())
        }
        tvPrivacy?.applyText(mViewModel.getOperatorPrivacyName(), mViewModel.getOperatorPrivacyUrl())
    }

    // 本机号码一键绑定
    fun notifyWX(content: String?, operator: String?, securityNum: String?) {
        // Binding-layout counterpart of notifyPhone; likewise, only the masked number is passed
        // on.
        LogUtils2.i(TAG, "UI is notifyWX ")
        hideLoading()
        notifyWXUI(securityNum)
    }

    private fun notifyWXUI(securityNum: String?) {
        // The checkbox is cleared only when entering the binding layout from another layout, so
        // the user must agree again before binding; repeated binding notifications leave it as it
        // is.
        if (UI_STATE != UI_WX) {
            cbPrivacy?.isChecked = false
        }
        UI_STATE = UI_WX
        mLoginOnekeyView?.visibility = View.VISIBLE
        mLoginOnekeyNum?.visibility = View.VISIBLE
        mLoginOnekeySlogan?.visibility = View.VISIBLE
        mView?.findViewById<View>(R.id.vest_other_phone_login)?.visibility = View.VISIBLE
        mView?.findViewById<View>(R.id.moshu_other_phone_login)?.visibility = View.VISIBLE
        // Unlike notifyPhoneUI, the other-login button hides, the cancel-bind link shows, and the
        // block sits 90 dp from the bottom. isSupportWxUI keeps the other-login button hidden
        // while UI_WX holds.
        mLoginOtherBt?.visibility = View.GONE
        mView?.findViewById<View>(R.id.tv_cancel_bind)?.visibility = View.VISIBLE
        mLoginPhoneBt?.visibility = View.GONE

        mView?.findViewById<View>(R.id.layout_onekey_login)?.layoutParams?.let {
            layoutParamsBottom(it, 90f)
        }
        mLoginOnekeySlogan?.text = mViewModel.getSlogan() ?: ""
        mLoginOnekeyBt?.text = "本机号码一键绑定"
        mView?.findViewById<TextView>(R.id.tv_other_phone_login)?.text = "其他手机绑定"
        mLoginOnekeyNum?.text = securityNum

        notifyOneKeyPrivacy()
    }

    override fun hideLoading() {
        // Also called from onDestroy.
        mView?.findViewById<Loading>(R.id.loading)?.hide()
    }

    override fun showLoading() {
        mView?.findViewById<Loading>(R.id.loading)?.show()
    }

    override fun onClick(v: View?) {
            // Dispatches the click first, then reports it to the analytics auto-tracker.
            onClickLambda(v)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    internal fun checkPrivacy(fromView: View? = null, scene: ActiveScene): Boolean {
        // Returns false when the checkbox exists and is checked, meaning the caller may proceed.
        // Otherwise it shows the privacy dialog and returns true so the caller stops; a missing
        // checkbox counts as no consent.
        return if (cbPrivacy!=null && cbPrivacy?.isChecked == true) {
            LogUtils2.d(TAG, "checkPrivacy :: AGREED")
            false
        } else {
            LogUtils2.d(TAG, "checkPrivacy :: UN_AGREED : show privacy dialog")
            showPrivacyDialog(fromView, scene)
            true
        }
    }

    private fun showPrivacyDialog(fromView: View? = null, scene: ActiveScene) {
        privacyFromView = fromView
        privacyScene = scene
        // The dialog is built on first use and reused; show is skipped while it is already
        // showing.
        if (newPrivacyDialog == null) {
            newPrivacyDialog = NewPrivacyDialog(requireContext(), mViewModel.getOperatorPrivacyName(), mViewModel.getOperatorPrivacyUrl(), listener = object : NewPrivacyDialog.AgreeListener {
                // On consent: tick the checkbox, which also runs its change listener; sync the
                // auto-login dialog; report market info once; then replay the blocked click.
                override fun onAgreed() {
                    cbPrivacy?.isChecked = true
                    autoLoginDialog?.notifyPrivacyCheck(true)
                    postMarketInfo(privacyScene)
                    LogUtils2.d(TAG, "showPrivacyDialog :: onAgreed : re-preform click event")

                    // 重新触发一键登录点击时跳过防抖间隔
                    if (privacyFromView == mView?.findViewById<TextView>(R.id.tv_onekey_login) ||  privacyFromView == mView?.findViewById<TextView>(R.id.vest_onekey_login) || privacyFromView == mView?.findViewById<TextView>(R.id.moshu_onekey_login)) {
                        // The blocked click has just opened the 1000 ms debounce window, so the
                        // replay would be swallowed. The delay is set to 0 for the replay and
                        // restored right after.
                        loginClickListener?.minClickDelayTime = 0
                    }
                    privacyFromView?.performClick()
                    loginClickListener?.minClickDelayTime = MIN_CLICK_DELAY_TIME
                }

            })
        }
          if (newPrivacyDialog?.isShowing != true) {
            newPrivacyDialog?.show()
        }
    }


    override fun onResume() {
        LogUtils2.i(TAG, "onResume ::")
        super.onResume()
        // 更新第三方微信按钮
        isSupportWxUI()

        SensorsTracker.EventTracker.trackPageStart("登录")
        SensorsTracker.EventTracker.trackElementExpose("我同意")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * 跳转 ConfigActivity
     */
    private fun showConfigActivity() {
        val isPublish = PublishConfig.isPublish
        LogUtils2.i(TAG, "showConfigActivity :: is_publish = $isPublish")
        // Publish builds never open the config screen.
        if (isPublish) return
        ConfigActivityLauncher.launch(context)
    }

    /**
     * 进入新版登录注册界面(手机验证码登录注册)
     */
    private fun gotoNewLoginActivity(showPrivacy: Boolean = false){
        // Only the one-key layouts lead anywhere: the phone layout opens login mode and the
        // binding layout opens bind mode. In the normal layout this does nothing.
        if (UI_STATE == UI_PHONE) {
            val intent = Intent(requireContext(), NewLoginActivity::class.java)
            intent.putExtra("page_wechat_bind_num", AliPayRepository.PHONE_LOGIN)
            startActivity(intent)
            SensorsTracker.EventTracker.trackClickEvent("一键登录","其它方式登录")
        } else if (UI_STATE == UI_WX) {
            val intent = Intent(requireContext(), NewLoginActivity::class.java)
            intent.putExtra("page_wechat_bind_num", AliPayRepository.PHONE_BIND)
            startActivity(intent)
        }
    }

    override fun onDestroy() {
        // Player teardown runs inside a try, so an exception there does not prevent
        // super.onDestroy and the event-bus unregistration.
        try {
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.stop()
            }
            mediaPlayer?.release()
            mediaPlayer = null
        } catch (e: Exception) {

        }
        super.onDestroy()
        // Pairs with the register call in onCreate.
        EventBusManager.unregister(this)
        hideLoading()
    }

    private fun initListener() {
        // Plain buttons route to this fragment's onClick; the one-key button gets the debounced
        // listener below.
        mLoginPhoneBt?.setOnClickListener(this)
        mLoginWechatBt?.setOnClickListener(this)
        mView?.findViewById<ImageView>(R.id.iv_config_entry)?.setOnClickListener(this)
        mView?.findViewById<ImageView>(R.id.iv_config_entry2)?.setOnClickListener(this)
        mView?.findViewById<TextView>(R.id.tv_other_phone_login)?.setOnClickListener(this)
        mView?.findViewById<View>(R.id.vest_other_phone_login)?.setOnClickListener(this)
        mView?.findViewById<View>(R.id.moshu_other_phone_login)?.setOnClickListener(this)
        mView?.findViewById<View>(R.id.tv_cancel_bind)?.setOnClickListener(this)

        loginClickListener = object : NoDoubleClickListener(MIN_CLICK_DELAY_TIME) {
            override fun onNoDoubleClick(v: View?) { // 一键登录
                // One-key press: checkPrivacy first, then loading and a token request through the
                // view model.
                if (!checkPrivacy(v, reportScene)) {
                    showLoading()
                    mViewModel.getToken()
                }
            }
        }
        mLoginOnekeyBt?.setOnClickListener(loginClickListener)

        // 同意服务
        cbPrivacy?.isChecked = false
        // The reset above runs before this listener is attached, so it does not fire the consent
        // actions. Checking tells AppRuntime about consent, sends the market report once and
        // tracks the click; both checking and unchecking update the auto-login dialog.
        cbPrivacy?.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                AppRuntime.onPrivacyAgreed()
                postMarketInfo(ActiveScene.GUIDE)
                SensorsTracker.EventTracker.trackClickEvent("登录", "我同意")
            }
            autoLoginDialog?.notifyPrivacyCheck(isChecked)
        }

        mView?.findViewById<View>(R.id.layout_guest_mode)?.setOnClickListener {
            val guestIntent = Intent(requireContext(), GuestHomeActivity::class.java)
            // CLEAR_TOP means that, if a guest home is already in the task, the activities above
            // it are cleared rather than a second copy being stacked.
            guestIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(guestIntent)
            ServiceLocator.getTracker().track(TrackEventParams("游客模式"))
        }

        //显示游客模式
        if (ConfigHolder.getConfig()?.home_config?.enable_guest_mode == true) {
            // The guest entry is visible only when enable_guest_mode is true in the home config.
            mView?.findViewById<View>(R.id.layout_guest_mode)?.visibility = View.VISIBLE
        } else {
            mView?.findViewById<View>(R.id.layout_guest_mode)?.visibility = View.GONE
        }

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    // 微信授权登录
    private fun goToNextStep(wxAuthCode: String) {
        // Request body for the WeChat login: the code returned by WeChat plus two app identifiers
        // from ThirdPartyAppSupport. An empty code is sent when the event carried none.
        val params: MutableMap<String, String> = HashMap()
        params["code"] = wxAuthCode //微信返回的code
        params["api_key"] = ThirdPartyAppSupport.pickAlipayAppId(context)
        params["wx_app_id"] = ThirdPartyAppSupport.getWxAppId(context)
        mViewModel.wxAuthLogin(params)
    }

    /**
     * Handles the reply to the authorization started in onClickLambda. After the network check the
     * round-trip time is reported; success keeps loading and exchanges the code, while any other
     * status only hides loading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventWxIntent) {
        LogUtils2.i("WXEntryActivity", "$TAG -> onMessageEvent :: status = ${event.status}")
        if (!NetworkUtils.isNetworkAvailable(this)) return

        // Record wx api time cost
        val timeCost = System.currentTimeMillis() - wxLoginStartTime
        ApmReporter.trackWxAuthCost(event, timeCost)

        when (event.status) {
            WxAuthStatus.SUCCESS -> {
                showLoading()
                goToNextStep(event.wxAuthCode ?: "")
            }
            else -> {
                hideLoading()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveV3ModuleConfigEvent(event: EventV3ModuleConfig?) {
        LogUtils2.i(TAG, "receiveV3ModuleConfigEvent ::")
        // Refreshes the privacy wording for the current layout; UI_PHONE and UI_WX share the
        // one-key wording.
        if (UI_STATE == UI_NORMAL) {
            notifyNormalPrivacy()
        } else {
            notifyOneKeyPrivacy()
        }
    }

    override fun onStart() {
        super.onStart()
        val vestLoginConfig = getVestLoginConfig()
        // Scrolls the background list toward position Int.MAX_VALUE / 2, i.e. 1073741823, a target
        // far enough away that the scroll keeps running until onStop stops it. Vest config can
        // turn this off with disable_guide_page_scroll.
        if (vestLoginConfig== null || !vestLoginConfig.disable_guide_page_scroll)
            mView?.findViewById<RecyclerView>(R.id.rv_guide_bg)?.smoothScrollToPosition(Int.MAX_VALUE / 2)
    }

    override fun onStop() {
        LogUtils2.i(TAG, "onPause ::")
        super.onStop()
        // 停止滚动
        mView?.findViewById<RecyclerView>(R.id.rv_guide_bg)?.stopScroll()
    }

    override fun onPause() {
        LogUtils2.i(TAG, "onPause ::")
        super.onPause()
        // Page end for analytics, pairing with trackPageStart in onResume.
        SensorsTracker.EventTracker.trackPageEnd(SensorsTracker.EventTracker.getPageEvent("登录"))
    }

    private fun getVestLoginConfig(): PhoneLoginConfig? {
        val appConfig: VestAppFlavorConfig? = VestAppUtils.getVestConfig()
        // Null when no vest config exists, in which case onStart always scrolls.
        return appConfig?.login?.phone_login
    }

    private fun isMoshuVestUiStyle(): Boolean {
        val appConfig: VestAppFlavorConfig? = VestAppUtils.getVestConfig()
        // uiStyle 2 means the moshu style; a missing config or any other value gives false. The
        // lookup runs on every call, but the lazy views keep the style seen at their first access.
        return appConfig?.login?.phone_login?.uiStyle == 2
    }

    private fun isVestUiStyle(): Boolean {
        val appConfig: VestAppFlavorConfig? = VestAppUtils.getVestConfig()
        // uiStyle 1 means the vest style.
        return appConfig?.login?.phone_login?.uiStyle == 1
    }

    fun showContentHintDialog(content: String) {
        // Does nothing offline. Otherwise it shows the hint unless one is already showing,
        // building a new dialog whenever the previous one is gone.
        if (!NetworkUtils.isNetworkAvailable(this)) return
        if (mCancelLogoutDialog == null || mCancelLogoutDialog?.isShowing == false) {
            mCancelLogoutDialog = CustomTextHintDialog(requireContext()).setTitleText(content).setSingleBtText(getString(R.string.hint_dialog_confirm))
            mCancelLogoutDialog?.show()
        }
    }

}
