/*
 * Drives a login guide screen that moves between three states: a plain phone/WeChat entry
 * (UI_NORMAL), one-key login showing the local masked number (UI_PHONE), and one-key binding
 * (UI_WX). The root view is inflated once and cached in mView, and every widget is reached through
 * VestGuideRenderer lookups, so each update does nothing while mView is null. State changes arrive
 * from EventJPush, the public notify* methods and the LoginViewModel streams collected in
 * initViewModel; each one sets UI_STATE, toggles widgets and rebuilds the privacy text. Every
 * login action first passes checkPrivacy, which opens a privacy dialog when the checkbox is
 * unchecked; agreeing checks the box and replays the original click.
 */
package com.galtenix.login.guide

import market.MarketConfigHolder
import scene.ActiveScene
import trackparams.TrackEventParams
import push.PushSchemaParser
import lifecycle.LifecycleService
import org.greenrobot.eventbus.Subscribe
import webview2.H5Urls
import app.configuration.ConfigLoader
import toast.ToastUtil
import toolkit.WxApiFactory
import app.constants.SharedConstants
import app.delegate.ActivityStateChecker
import app.delegate.ActivityUtils
import app.login2.LoginViewModel
import app.share2.ThirdPartyAppSupport
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.obrovan.vest_config.login.PhoneLoginConfig
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.event.EventBusManager
import com.daltavia.event.EventJPush
import com.daltavia.event.EventV3ModuleConfig
import com.daltavia.event.EventWxIntent
import com.daltavia.event.WxAuthStatus
import com.daltavia.interfaces.NoDoubleClickListener
import com.daltavia.model.config.V3ModuleConfig
import com.daltavia.ui.base.view.CustomTextHintDialog
import com.daltavia.ui.guest.GuestHomeActivity
import com.daltavia.ui.login.SendHelloUseCase
import com.daltavia.ui.login.NewLoginActivity
import com.daltavia.ui.login.dialog.AutoLoginBottomDialog
import com.daltavia.ui.login.view.CommonLoginDialog
import com.daltavia.ui.login.view.ScrollLinerLayoutManger
import com.daltavia.ui.privacy.NewPrivacyDialog
import com.daltavia.utils.ConfigActivityLauncher
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.HarmonyWxUtils
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.PermissionUtils
import com.daltavia.utils.PreferenceUtils
import com.daltavia.utils.VestAppUtils
import display.DensityUtils
import kotlinx.coroutines.launch
import util.StringUtils
import live.gift.scene.LoggerProvider
import me.daltavia.R
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import queue.runOnBackground
import queue.runOnMainThread
import register.apm.ApmReporter
import reception.AliPayRepository
import locale.LocaleHelper
import runtime.AppRuntime
import ui.login.choice.IntentStrategy
import service.ServiceLocator
import zj.SensorsTracker
import router.Router
import screen.ScreenUtils
import app.ext.isFragmentAlive
import configure.ChannelConfigManager
import configure.ConfigImageLoader
import configure.ImageCache
import build.PublishConfig
import java.util.HashMap

/**
 * 马甲包登录引导页：隐私协议、一键登录与微信登录
 */
class VestGuideFragment : Fragment(), View.OnClickListener, SendHelloUseCase {

    val TAG: String = VestGuideFragment::class.java.simpleName
    /**
     * Receives the privacy checkbox state through notifyPrivacyCheck, both from the checkbox
     * listener and from the privacy dialog's agree callback, whenever it is set.
     */
    private var autoLoginDialog: AutoLoginBottomDialog? = null
    /**
     * Debounce window in milliseconds for loginClickListener; showPrivacyDialog sets it to 0 for a
     * replayed click and then restores this value.
     */
    private val MIN_CLICK_DELAY_TIME = 1000L
    /**
     * Time of the last back press that did not exit. It starts at 0, so the first press can never
     * satisfy the double-press check.
     */
    private var mBackPressed: Long = 0
    /**
     * Double-press window in ms: a press at 10000 stores mBackPressed = 10000, a second press at
     * 11500 passes 10000 + 2000 > 11500 and exits, and a press at 12500 only restarts the window.
     */
    private val TIME_INTERVAL = 2000
    /**
     * Values for UI_STATE, set only by notifyNormalUI, notifyPhoneUI and notifyWXUI and read by
     * the back handler, onClick routing and the config event handler.
     */
    val UI_NORMAL = 1
    val UI_PHONE = 2
    val UI_WX = 3
    var UI_STATE = UI_NORMAL
    /**
     * Cached root view; onCreateView inflates and initialises only while this is null, so a later
     * call returns the same view without re-running setup.
     */
    var mView: View? = null
    /**
     * When true, a normal-state update (notifyNormal or an EventJPush without a number) also calls
     * checkLoginState; it is reset to false on inflation, on back in WX state and by the Si click.
     */
    var isLogin = false
    private val PHONE_PERMISSION_CODE = 16
    /**
     * Read from the activity intent extra "isCloseAccount"; when true the logout-check hint dialog
     * is shown on inflation.
     */
    private var isCloseAccount = false
    /**
     * Kept so showContentHintDialog can skip creating a second dialog while one is already
     * showing.
     */
    private var mCancelLogoutDialog: CustomTextHintDialog? = null
    /**
     * Koin-provided view model, created on first access; it supplies phone info, tokens, slogan
     * and privacy text for every state.
     */
    internal val mViewModel: LoginViewModel by viewModel()
    /**
     * When true, back press finishes the activity immediately and skips both the WX reset and the
     * double-press check.
     */
    var noBlockExit = false

    // --- one-key login pre-check state ---
    var mIsPrePhoneUi = false
    /**
     * These two flags are set right before each requestPhoneInfo call (true/false in
     * jpushPreLogin, false/false on back from the WX state); the shown code only logs them.
     */
    var mIsPrePhoneNumberForLogin = false

    // --- scrolling background state ---
    private var adapter: IntentStrategy? = null
    /**
     * Replaced, together with adapter, every time showScrollableBackground runs.
     */
    private var mLinearLayoutManager: LinearLayoutManager? = null

    var state = ""
    /**
     * Built again on each unagreed login attempt while it is not showing, so its agree callback
     * keeps the view and reportScene given on that attempt.
     */
    private var newPrivacyDialog: NewPrivacyDialog? = null
    /**
     * Held in a field so showPrivacyDialog can compare a replayed view with the one-key button and
     * change this listener's delay.
     */
    private var loginClickListener: NoDoubleClickListener? = null
    /**
     * Loaded on a background thread in onCreateView and lazily again in shouldGuestDialog if still
     * null.
     */
    private var v3ModuleConfig: V3ModuleConfig? = null
    /**
     * Set when the WeChat auth request is sent; onMessageEvent(EventWxIntent) reports the elapsed
     * time since it.
     */
    private var wxLoginStartTime: Long = 0
    /**
     * Scene passed to checkPrivacy by the one-key login button; the WeChat paths use
     * ActiveScene.WX_LOGIN instead.
     */
    private var reportScene: ActiveScene = ActiveScene.GUIDE
    /**
     * Guards postMarketInfo so the market report is sent at most once per fragment instance.
     */
    private var hasReport = false

    /**
     * Event bus registration spans onCreate to onDestroy, so the event handlers stay registered
     * even while no view exists; each handler checks isFragmentAlive or mView itself.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusManager.register(this)
        Router.attachTo(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mView == null) {
            mView = inflater.inflate(resolveVestLayoutId(), container, false)
            // Adds the back callback bound to the current viewLifecycleOwner; it sits inside the
            // inflation guard, so it is added once per inflated view.
            onBackPressed()

            // The "== true" comparison turns a missing activity or intent into false.
            isCloseAccount = (activity?.intent?.getBooleanExtra("isCloseAccount", false) == true)
            if (isCloseAccount) {
                // Falls back to 3 when either the stored configuration or its
                // logout_check_duration is null; the value is formatted into R.string.scd.
                val logoutCheckDuration =
                    PreferenceUtils.getV3Configuration(context)?.logout_check_duration ?: 3
                LogUtils2.info(TAG, "onCreate :: logoutCheckDuration = $logoutCheckDuration")
                val content = getString(R.string.close_account_hint, logoutCheckDuration)
                showContentHintDialog(content)
            }
            runOnBackground { PermissionUtils.record("", "e") }

            // Widgets are configured first, then the view model streams are collected, then
            // listeners are attached, so any early state push finds the views already set up.
            initView()
            initViewModel()
            initListener()
            isLogin = false
            // Reads the cached module config off the main thread and starts a fetch only when
            // nothing is cached; shouldGuestDialog reloads it if this has not finished yet.
            runOnBackground {
                v3ModuleConfig = PreferenceUtils.getV3ModuleConfig(context)
                if (v3ModuleConfig == null) {
                    ConfigLoader.fetchV3ModuleConfig()
                }
            }
            // one-key login pre-login
            jpushPreLogin()
        }
        // Later calls return the cached view unchanged.
        return mView
    }

    /**
     * Each collect job runs in its own launch, so a stream that never completes cannot block the
     * collection of the others.
     */
    private fun initViewModel() {
        // subscribe to the view model's states
        lifecycleScope.launchWhenCreated {
            launch { runPhoneInfoCollectJob() }
            launch { runTokenInfoCollectJob() }
            launch { runLoginResultCollectJob() }
            launch { mViewModel.wxLoginResultFlow().collect(WxLoginResultCollector(this@VestGuideFragment)) }
            launch { runDefaultAuthCollectJob() }
        }
    }

    /**
     * Runs through AppRuntime.runTask under a fixed task name; the flags are set before
     * requestPhoneInfo so they are already in place when the request starts.
     */
    private fun jpushPreLogin() {
        AppRuntime.runTask("GuideActivity.jpushPreLogin", false) {
            mIsPrePhoneUi = true
            mIsPrePhoneNumberForLogin = false
            LoggerProvider.getLogger().i(TAG, "onCreate :: getPhoneInfo :::: mIsPrePhoneUi = $mIsPrePhoneUi, mIsPrePhoneNumberForLogin = $mIsPrePhoneNumberForLogin")
            mViewModel.requestPhoneInfo()
        }
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Forwards view creation to FragmentTrackHelper for automatic page tracking.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * Refreshes the privacy text for the current state: the normal wording for UI_NORMAL, and the
     * one-key wording, with operator terms shown, for both UI_PHONE and UI_WX.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveV3ModuleConfigEvent(eventV3ModuleConfig: EventV3ModuleConfig) {
        LogUtils2.info(TAG, "receiveV3ModuleConfigEvent ::")
        if (UI_STATE == UI_NORMAL) {
            notifyNormalPrivacy()
        } else {
            notifyOneKeyPrivacy()
        }
    }

    private fun initView() {
        // The screen starts on the static image; the RecyclerView is shown only by
        // showScrollableBackground.
        val recyclerView = mView?.let { it.lookupGuideRecyclerView }
        recyclerView?.setVisibility(View.GONE)
        val bgStatic = mView?.let { it.lookupStaticBgImageView }
        bgStatic?.setVisibility(View.VISIBLE)
        mView?.let { it.lookupStaticBgImageView }
            ?.setImageResource(R.drawable.guide_vest_bg)
        mView?.let { it.lookupStaticBgImageView }
            ?.setScaleType(ImageView.ScaleType.CENTER_CROP)
        // Clears the root background so the static image is not covered.
        mView?.let { it.lookupRootView }
            ?.setBackgroundResource(0)

        // privacy text setup
        mView?.let { it.lookupVestPrivacyTextView }
            ?.setPrivacyText("我已同意", "和", "", "")
        // Same setter sequence as notifyNormalPrivacy: an empty third link, the two agreement
        // links joined by 和, operator terms hidden and colours from the flavor helpers, with
        // applyText last after every setter.
        mView?.let { it.lookupVestPrivacyTextView }
            ?.setAppPrivacyThree("", "")
        mView?.let { it.lookupVestPrivacyTextView }
            ?.setAppPrivacyOne("《用户服务协议》", H5Urls.getUserAgreementUrl())
        mView?.let { it.lookupVestPrivacyTextView }
            ?.setAppPrivacyTwo("《用户隐私政策》", H5Urls.getPrivacyAgreementUrl())
        mView?.let { it.lookupVestPrivacyTextView }
            ?.setPrivacyStyleID(R.style.privacy_text_style)
        mView?.let { it.lookupVestPrivacyTextView }
            ?.setOperatorsShow(false)
        mView?.let { it.lookupVestPrivacyTextView }
            ?.setTextColor(Color.parseColor(getTvPrivacyNormalColor()))
        mView?.let { it.lookupVestPrivacyTextView }
            ?.setPrivacyColor(getTvPrivacyColor())
        mView?.let { it.lookupVestPrivacyTextView }
            ?.applyText(mViewModel.getPrivacyTextOne(), mViewModel.getPrivacyTextTwo())

        // Init DensityUtils
        DensityUtils.initDensity(context)
    }

    // layout chosen by the vest app flavor
    private fun resolveVestLayoutId(): Int {
        // The first matching flavor predicate decides the layout, so the order matters if more
        // than one returns true; the last layout is used when none match.
        return when {
            VestAppUtils.isOrangeStyleFlavor() -> R.layout.o4
            VestAppUtils.isLightStyleFlavor() -> R.layout.r
            VestAppUtils.isSimpleStyleFlavor() -> R.layout.szu
            VestAppUtils.isClassicStyleFlavor() -> R.layout.h
            VestAppUtils.isWhiteStyleFlavor() -> R.layout.sxy
            VestAppUtils.isPurpleStyleFlavor() -> R.layout.smx
            VestAppUtils.isRedStyleFlavor() -> R.layout.q9
            VestAppUtils.isDarkStyleFlavor() -> R.layout.Q8
            VestAppUtils.isGrayStyleFlavor() -> R.layout.d9
            else -> R.layout.r2
        }
    }

    /**
     * Link colour for the privacy text. Orange, purple and red return fixed values; a dark flavor
     * gives "#fffa9f", gray gives "#252525", and any other flavor outside light/simple/white gives
     * "#8267F6". Light, simple and white all give "#000000".
     */
    private fun getTvPrivacyColor(): String {
        return when {
            VestAppUtils.isOrangeStyleFlavor() -> "#FF441E"
            VestAppUtils.isPurpleStyleFlavor() -> "#5708A5"
            VestAppUtils.isRedStyleFlavor() -> "#FF3A4F"
            !VestAppUtils.isLightStyleFlavor() && !VestAppUtils.isSimpleStyleFlavor() && !VestAppUtils.isWhiteStyleFlavor() ->
                if (VestAppUtils.isDarkStyleFlavor()) "#fffa9f" else if (VestAppUtils.isGrayStyleFlavor()) "#252525" else "#8267F6"
            else -> "#000000"
        }
    }

    /**
     * Plain privacy text colour: light, simple and white flavors use "#4d000000", which is black
     * at alpha 0x4D (about 30%). Dark uses "#ffffff", and every other flavor uses "#999999".
     */
    private fun getTvPrivacyNormalColor(): String {
        return if (!VestAppUtils.isLightStyleFlavor() && !VestAppUtils.isSimpleStyleFlavor() && !VestAppUtils.isWhiteStyleFlavor()) {
            if (VestAppUtils.isDarkStyleFlavor()) "#ffffff" else "#999999"
        } else {
            "#4d000000"
        }
    }

    private fun initListener() {
        // Phone, WeChat, logo, other-method and back-to-WX views all go to onClick, which routes
        // them by view id.
        mView?.let { it.lookupGuideVestLoginPhoneView }?.setOnClickListener(this)
        mView?.let { it.lookupGuideVestLoginWechatView }?.setOnClickListener(this)
        mView?.let { it.lookupLogo1View }?.setOnClickListener(this)
        mView?.let { it.lookupLogo2View }?.setOnClickListener(this)
        mView?.let { it.lookupGuideVestLoginOtherView }?.setOnClickListener(this)
        mView?.let { it.lookupLayoutBackWxView }?.setOnClickListener(this)
        // checkPrivacy returns true when it had to show the privacy dialog, so the token fetch
        // starts only when the checkbox is already checked; repeated taps within 1000 ms are
        // dropped.
        loginClickListener = object : NoDoubleClickListener(MIN_CLICK_DELAY_TIME) {
            override fun onNoDoubleClick(v: View?) {
                if (!checkPrivacy(v, reportScene)) {
                    showLoading()
                    mViewModel.fetchToken()
                }
            }
        }
        mView?.let { it.lookupGuideVestLoginOneKeyText }?.setOnClickListener(loginClickListener)
        // The checkbox is cleared before its listener is attached, so this reset does not trigger
        // the agree branch or the market report.
        mView?.let { it.lookupVestPrivacyCheckBox }?.setChecked(false)

        mView?.let { it.lookupVestPrivacyCheckBox }
            ?.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    // Checking the box marks privacy as agreed and sends the market report, which
                    // goes out only once per fragment; unchecking only notifies autoLoginDialog.
                    AppRuntime.onPrivacyAgreed()
                    postMarketInfo(ActiveScene.GUIDE)
                    SensorsTracker.trackClick("登录", "我同意")
                }
                autoLoginDialog?.notifyPrivacyCheck(isChecked)
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
            })

        mView?.let { it.lookupGoGuestHomeButtonView }?.setOnClickListener {
            // CLEAR_TOP lets an existing GuestHomeActivity instance in the task be reused instead
            // of stacking another copy.
            val intent = Intent(requireContext(), GuestHomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            ServiceLocator.getTracker().track(TrackEventParams("游客模式"))
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // A missing home_config or enable_guest_mode counts as disabled and hides the guest
        // button.
        val enableGuestMode = ConfigHolder.getConfig()?.home_config?.enable_guest_mode
        if (enableGuestMode == true) {
            mView?.let { it.lookupGoGuestHomeButtonView }?.visibility = View.VISIBLE
        } else {
            mView?.let { it.lookupGoGuestHomeButtonView }?.visibility = View.GONE
        }
    }

    /**
     * JPush 事件：有安全号码 -> 根据来源判断微信/JPush 登录 UI，否则恢复普通登录 UI
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventJPush: EventJPush) {
        LogUtils2.debug(TAG, "onMessageEvent :: event = $eventJPush")
        // Events can still arrive while the fragment is not alive, because registration lasts
        // until onDestroy; those events are ignored.
        if (!isFragmentAlive()) return

        if (!StringUtils.isEmpty(eventJPush.securityNum)) {
            val securityNum = eventJPush.securityNum
            // A number with isLogin false leads to the bind (WX) layout; a number with isLogin
            // true leads to the phone one-key layout.
            if (!eventJPush.isLogin) {
                notifyWXUI(securityNum)
            } else {
                notifyPhoneUI(securityNum)
            }
            // Auto-login starts the token fetch at once with loading shown, without going through
            // the one-key button.
            if (eventJPush.isAutoLogin) {
                showLoading()
                LoggerProvider.getLogger().i(TAG, "onMessageEvent :: getToken ::::")
                mViewModel.fetchToken()
            }
        } else {
            // With no security number the screen falls back to the normal layout and, when isLogin
            // is set, asks the view model to check login state with the event's isLogin.
            notifyNormalUI()
            if (isLogin) {
                mViewModel.checkLoginState(context, eventJPush.isLogin)
            }
        }
    }

    /**
     * 微信授权结果事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventWxIntent: EventWxIntent) {
        LogUtils2.info("WXEntryActivity", "$TAG -> onMessageEvent :: status = ${eventWxIntent.status}")
        if (!isFragmentAlive()) return
        // Measured from wxLoginStartTime; if no request was sent from this fragment that field is
        // 0, so the value equals the current epoch time in ms.
        val wxCallbackDurationMs = System.currentTimeMillis() - wxLoginStartTime
        ApmReporter.trackWxAuthCost(eventWxIntent, wxCallbackDurationMs)
        when (eventWxIntent.status) {
            // On success the loading indicator stays up while the auth code is submitted, and a
            // null code becomes ""; any other status just hides loading.
            WxAuthStatus.SUCCESS -> {
                showLoading()
                goToNextStep(eventWxIntent.wxAuthCode ?: "")
            }
            else -> hideLoading()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onConfigurationChanged(newConfiguration: Configuration) {
        // Resources are switched to the new locale before super handles the change.
        if (LocaleHelper.isLocaleChanged(newConfiguration)) {
            LocaleHelper.applyLocale(super.getResources())
        }
        super.onConfigurationChanged(newConfiguration)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters from the event bus to match onCreate, and hides any loading indicator left
        // showing.
        EventBusManager.unregister(this)
        hideLoading()
    }

    @SensorsDataInstrumented
    override fun onPause() {
        LogUtils2.info(TAG, "onPause ::")
        super.onPause()
        val eventTracker = SensorsTracker
        // Reports leaving the login page; onResume reports entering it again.
        eventTracker.trackPageEnd(eventTracker.getPageEvent("登录"))
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        LogUtils2.info(TAG, "onResume ::")
        super.onResume()
        // Re-evaluated on every resume so the WeChat button follows the current enabled state.
        isSupportWxUI()
        val eventTracker = SensorsTracker
        eventTracker.trackPageEnter("登录")
        SensorsTracker.EventTracker.trackElementExpose("我同意")
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun onStart() {
        super.onStart()
        // Missing flavor or login config counts as scrolling enabled.
        val disableGuidePageScroll: Boolean =
            getVestLoginConfig()?.disable_guide_page_scroll ?: false
        if (!disableGuidePageScroll) {
            // Smooth-scrolls toward position 1073741823 (Int.MAX_VALUE / 2); this only has an
            // effect while the RecyclerView is visible with an adapter set.
            mView?.let { it.lookupGuideRecyclerView }
                ?.smoothScrollToPosition(Int.MAX_VALUE / 2)
        }
    }

    private fun getVestLoginConfig(): PhoneLoginConfig? {
        // Returns null if the flavor config, its login section or phone_login is missing.
        return VestAppUtils.getFlavorConfig()?.login?.phone_login
    }

    override fun onStop() {
        LogUtils2.info(TAG, "onPause ::")
        super.onStop()
        // Stops the smooth scroll started in onStart while the fragment is not visible.
        mView?.let { it.lookupGuideRecyclerView }?.stopScroll()
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(visible: Boolean) {
        super.setUserVisibleHint(visible)
        // Forwards the visibility hint to FragmentTrackHelper.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, visible)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Forwards hidden-state changes to FragmentTrackHelper.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Each branch lists several view ids that share one action, because different flavor
        // layouts use different ids.
        when (v?.id) {
            // gotoNewLoginActivity acts only in UI_PHONE and UI_WX, the states that show the
            // other-method entry.
            R.id.guide_vest_login_other -> gotoNewLoginActivity()
            R.id.guide_vest_login_wechat -> {
                val tracker = SensorsTracker
                tracker.trackClick("登录", " 微信登录注册按钮（4g）")
                // The WeChat view is handed to checkPrivacy so that agreeing in the dialog replays
                // a click on it and restarts this branch.
                if (!checkPrivacy(mView?.let { it.lookupGuideVestLoginWechatView }, ActiveScene.WX_LOGIN)) {
                    showLoading()
                    wxLoginStartTime = System.currentTimeMillis()
                    // Stores phone_auth as false before the WeChat request is sent.
                    PreferenceUtils.saveBoolean(context, "phone_auth", false)
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    req.state = "wechat_sdk_demo_test"
                    // Sends the auth request through the WeChat SDK; the result is handled in
                    // onMessageEvent(EventWxIntent), which times it against wxLoginStartTime set
                    // above.
                    WxApiFactory.getApi(requireContext()).sendReq(req)
                    ToastUtil.showMessage("正在跳转到微信")

                    ServiceLocator.getService(LifecycleService::class.java)?.onEvent("click_btn_wechat_login")

                    ActivityStateChecker.setEnterAppTime()
                    tracker.trackEvent("select_login_type", SensorsModel.build().login_type("wechat"))
                }
            }
            R.id.guide_vest_login_phone -> {
                // Opens NewLoginActivity in phone login mode regardless of UI_STATE.
                val intent = Intent(requireContext(), NewLoginActivity::class.java)
                intent.putExtra("page_wechat_bind_num", AliPayRepository.PHONE_LOGIN)
                startActivity(intent)
            }
            // Opens the config page, which showConfigActivity allows only in non-publish builds.
            R.id.logo1, R.id.logo2 -> showConfigActivity()
            R.id.layout_back_wx -> {
                isLogin = false
            }
        }
        // Every click is reported for tracking, including ids that match no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Public entry that hides loading and switches to the bind layout with the given number.
     */
    fun notifyWX(content: String?, operator: String?, securityNum: String?) {
        LogUtils2.info(TAG, "UI is notifyWX ")
        hideLoading()
        notifyWXUI(securityNum)
    }

    /**
     * Public entry that hides loading and switches to the phone one-key layout with the given
     * number.
     */
    fun notifyPhone(content: String?, operator: String?, securityNum: String?) {
        LogUtils2.info(TAG, "UI is notifyPhone ")
        hideLoading()
        notifyPhoneUI(securityNum)
    }

    /**
     * Public entry that hides loading, restores the normal layout and, when isLogin is set, checks
     * login state with isPhone.
     */
    fun notifyNormal(isPhone: Boolean) {
        LogUtils2.info(TAG, "UI is notifyNormal ")
        hideLoading()
        notifyNormalUI()
        if (isLogin) {
            mViewModel.checkLoginState(context, isPhone)
        }
    }

    // region UI state updaters and logic helpers

    private fun notifyNormalUI() {
        // The normal state shows only the phone entry; the one-key button, number, slogan,
        // other-method and back-to-WX views are hidden.
        UI_STATE = UI_NORMAL
        mView?.let { it.lookupGuideVestLoginPhoneView }?.visibility = View.VISIBLE
        mView?.let { it.lookupGuideVestLoginOneKeyText }?.visibility = View.GONE
        mView?.let { it.lookupGuideVestLoginNumText }?.visibility = View.GONE
        mView?.let { it.lookupGuideVestLoginSloganText }?.visibility = View.GONE
        mView?.let { it.lookupGuideVestLoginOtherView }?.visibility = View.GONE
        mView?.let { it.lookupLayoutBackWxView }?.visibility = View.GONE
        // The WeChat button's visibility is decided separately by the enabled check, not by the
        // state.
        isSupportWxUI()

        notifyNormalPrivacy()
    }

    /**
     * Normal wording: two agreement links joined by 和, an empty third link and operator terms
     * hidden.
     */
    private fun notifyNormalPrivacy() {
        mView?.let { it.lookupVestPrivacyTextView }
            ?.setPrivacyText("我已同意", "和", "", "")
        mView?.let { it.lookupVestPrivacyTextView }
            ?.setAppPrivacyThree("", "")
        mView?.let { it.lookupVestPrivacyTextView }
            ?.setAppPrivacyOne("《用户服务协议》", H5Urls.getUserAgreementUrl())
        mView?.let { it.lookupVestPrivacyTextView }
            ?.setAppPrivacyTwo("《用户隐私政策》", H5Urls.getPrivacyAgreementUrl())
        mView?.let { it.lookupVestPrivacyTextView }
            ?.setPrivacyStyleID(R.style.privacy_text_style)
        mView?.let { it.lookupVestPrivacyTextView }
            ?.setOperatorsShow(false)
        mView?.let { it.lookupVestPrivacyTextView }
            ?.setTextColor(Color.parseColor(getTvPrivacyNormalColor()))
        mView?.let { it.lookupVestPrivacyTextView }
            ?.setPrivacyColor(getTvPrivacyColor())
        mView?.let { it.lookupVestPrivacyTextView }
            ?.applyText(mViewModel.getPrivacyTextOne(), mViewModel.getPrivacyTextTwo())
    }

    /**
     * One-key wording differs from the normal one only by the 、 separator, the trailing 和 and
     * setOperatorsShow(true), so the operator's terms are joined in after the two app agreements.
     */
    private fun notifyOneKeyPrivacy() {
        mView?.let { it.lookupVestPrivacyTextView }
            ?.setPrivacyText("我已同意", "、", "", "和")
        mView?.let { it.lookupVestPrivacyTextView }
            ?.setAppPrivacyThree("", "")
        mView?.let { it.lookupVestPrivacyTextView }
            ?.setAppPrivacyOne("《用户服务协议》", H5Urls.getUserAgreementUrl())
        mView?.let { it.lookupVestPrivacyTextView }
            ?.setAppPrivacyTwo("《用户隐私政策》", H5Urls.getPrivacyAgreementUrl())
        mView?.let { it.lookupVestPrivacyTextView }
            ?.setPrivacyStyleID(R.style.privacy_text_style)
        mView?.let { it.lookupVestPrivacyTextView }
            ?.setOperatorsShow(true)
        mView?.let { it.lookupVestPrivacyTextView }
            ?.setTextColor(Color.parseColor(getTvPrivacyNormalColor()))
        mView?.let { it.lookupVestPrivacyTextView }
            ?.setPrivacyColor(getTvPrivacyColor())
        mView?.let { it.lookupVestPrivacyTextView }
            ?.applyText(mViewModel.getPrivacyTextOne(), mViewModel.getPrivacyTextTwo())
    }

    fun isSupportWxUI() {
        // Hides the WeChat entry whenever HarmonyWxUtils reports WeChat login disabled, and shows
        // it otherwise.
        if (!HarmonyWxUtils.isWxLoginEnabled()) {
            mView?.let { it.lookupGuideVestLoginWechatView }?.visibility = View.GONE
        } else {
            mView?.let { it.lookupGuideVestLoginWechatView }?.visibility = View.VISIBLE
        }
    }

    private fun notifyPhoneUI(securityNum: String?) {
        // Shows the one-key login controls with the masked number and hides the plain phone entry
        // and the back-to-WX view.
        UI_STATE = UI_PHONE
        mView?.let { it.lookupGuideVestLoginOneKeyText }?.visibility = View.VISIBLE
        mView?.let { it.lookupGuideVestLoginNumText }?.visibility = View.VISIBLE
        mView?.let { it.lookupGuideVestLoginSloganText }?.visibility = View.VISIBLE
        mView?.let { it.lookupGuideVestLoginOtherView }?.visibility = View.VISIBLE
        mView?.let { it.lookupGuideVestLoginPhoneView }?.visibility = View.GONE
        mView?.let { it.lookupLayoutBackWxView }?.visibility = View.GONE
        isSupportWxUI()

        // A null slogan from the view model is shown as empty text.
        mView?.let { it.lookupGuideVestLoginSloganText }?.text = mViewModel.getSlogan() ?: ""
        mView?.let { it.lookupGuideVestLoginOneKeyText }?.text = "本机号码一键登录"
        mView?.let { it.lookupGuideVestLoginNumText }?.text = securityNum

        notifyOneKeyPrivacy()
    }

    private fun notifyWXUI(securityNum: String?) {
        // The checkbox is cleared only when entering UI_WX, so repeated bind updates while already
        // in UI_WX keep the user's agreement.
        if (UI_STATE != UI_WX) {
            mView?.let { it.lookupVestPrivacyCheckBox }?.setChecked(false)
        }
        UI_STATE = UI_WX
        mView?.let { it.lookupGuideVestLoginOneKeyText }?.visibility = View.VISIBLE
        mView?.let { it.lookupGuideVestLoginNumText }?.visibility = View.VISIBLE
        mView?.let { it.lookupGuideVestLoginSloganText }?.visibility = View.VISIBLE
        mView?.let { it.lookupGuideVestLoginOtherView }?.visibility = View.VISIBLE
        // Unlike the phone layout, the bind layout also shows the back-to-WX view, and its button
        // reads 本机号码一键绑定 instead of 本机号码一键登录.
        mView?.let { it.lookupLayoutBackWxView }?.visibility = View.VISIBLE
        mView?.let { it.lookupGuideVestLoginPhoneView }?.visibility = View.GONE

        mView?.let { it.lookupGuideVestLoginSloganText }?.text = mViewModel.getSlogan() ?: ""
        mView?.let { it.lookupGuideVestLoginOneKeyText }?.text = "本机号码一键绑定"
        mView?.let { it.lookupGuideVestLoginNumText }?.text = securityNum

        notifyOneKeyPrivacy()
    }

    private fun gotoNewLoginActivity(showPrivacy: Boolean = false) {
        // UI_PHONE opens phone login, UI_WX opens phone binding, and UI_NORMAL does nothing.
        if (UI_STATE == UI_PHONE) {
            val intent = Intent(requireContext(), NewLoginActivity::class.java)
            intent.putExtra("page_wechat_bind_num", AliPayRepository.PHONE_LOGIN)
            startActivity(intent)
            SensorsTracker.trackClick("一键登录", "其它方式登录")
        } else if (UI_STATE == UI_WX) {
            val intent = Intent(requireContext(), NewLoginActivity::class.java)
            intent.putExtra("page_wechat_bind_num", AliPayRepository.PHONE_BIND)
            startActivity(intent)
        }
    }

    override fun showLoading() {
        // The loading view is looked up on each call, so this does nothing while mView is null.
        mView?.let { it.lookupLoadingView }?.show()
    }

    override fun hideLoading() {
        mView?.let { it.lookupLoadingView }?.hide()
    }

    /**
     * Converts dpValue to pixels with dp2px and sets it as bottomMargin; layoutParams is used
     * directly when it already is MarginLayoutParams.
     */
    private fun layoutParamsBottom(layoutParams: ViewGroup.LayoutParams, dpValue: Float) {
        val marginLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams
            ?: ViewGroup.MarginLayoutParams(layoutParams)
        marginLayoutParams.bottomMargin = ScreenUtils.dp2px(dpValue)
    }

    // 优先使用渠道配置的登录背景，其次本地配置图，最后回退到默认滚动背景
    private fun setLoginBackgroundWithConfig() {
        // Order of choice: the channel image from the cache, then the active local image, then the
        // normal local image, and finally the adapter with a null bitmap.
        val channelConfigure = ChannelConfigManager.getInstance().getConfigWrapper()
        val loginBgImage = channelConfigure?.result?.login_page?.login_bg_image
        val isSlide = channelConfigure?.result?.login_page?.is_slide()
        var hasBackground = false
        // The channel image is used only when its URL is non-empty, is_slide is present and config
        // backgrounds are not disabled; is_slide "0" gives the scrolling background and any other
        // value the static one.
        if (!loginBgImage.isNullOrEmpty() && isSlide != null && !VestAppUtils.isVestApp()) {
            val bitmap = ConfigImageLoader.getInstance(requireContext())?.getBitmap(loginBgImage)
            if (bitmap != null) {
                if (isSlide == "0") {
                    showScrollableBackground(bitmap)
                } else {
                    showStaticBackground(bitmap)
                }
                hasBackground = true
            }
        }
        // With config backgrounds disabled this block is skipped, so the result is always the
        // default scrolling background.
        if (!hasBackground && !VestAppUtils.isVestApp()) {
            var bitmap = ImageCache.loadBitmap(context, "login_bg_image")
            ChannelConfigManager.getInstance().getImageInfo("login_bg_image")?.activeImage
            if (bitmap == null) {
                bitmap = ImageCache.loadBitmapFallback(context, "login_bg_image")
                ChannelConfigManager.getInstance().getImageInfo("login_bg_image")?.normalImage
            }
            if (bitmap != null) {
                showScrollableBackground(bitmap)
                hasBackground = true
            }
        }
        if (!hasBackground) {
            // A null bitmap is handed to the adapter, which then shows its default background.
            showScrollableBackground(null)
        }
    }

    private fun showStaticBackground(bitmap: Bitmap?) {
        // The static image and the RecyclerView are shown one at a time, so each background method
        // toggles both.
        mView?.let { it.lookupStaticBgImageView }?.setVisibility(View.VISIBLE)
        mView?.let { it.lookupGuideRecyclerView }?.setVisibility(View.GONE)
        mView?.let { it.lookupStaticBgImageView }?.setImageBitmap(bitmap)
    }

    private fun showScrollableBackground(bitmap: Bitmap?) {
        mView?.let { it.lookupStaticBgImageView }?.setVisibility(View.GONE)
        mView?.let { it.lookupGuideRecyclerView }?.setVisibility(View.VISIBLE)

        // A new adapter and layout manager are created on every call, replacing any earlier ones.
        adapter = IntentStrategy(context)
        adapter?.setBitmap(bitmap)
        mLinearLayoutManager = ScrollLinerLayoutManger(context)
        mView?.let { it.lookupGuideRecyclerView }?.setLayoutManager(mLinearLayoutManager)
        mView?.let { it.lookupGuideRecyclerView }?.setAdapter(adapter)
    }

    fun showContentHintDialog(content: String) {
        // Does nothing once the fragment is no longer alive, so requireContext is never reached
        // then.
        if (!isFragmentAlive()) {
            return
        }
        val showing = mCancelLogoutDialog?.let { it.isShowing } ?: false
        // A new dialog is built only when none exists or the previous one is no longer showing, so
        // two hint dialogs never stack.
        if (mCancelLogoutDialog == null || !showing) {
            mCancelLogoutDialog = CustomTextHintDialog(requireContext())
                .setTitleText(content)
                .setSingleBtText(getString(R.string.hint_dialog_confirm))
            mCancelLogoutDialog?.show()
        }
    }

    private fun onBackPressed() {
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (noBlockExit) {
                        activity?.finish()
                        return
                    }
                    // In UI_WX, back does not exit: it clears the flags and asks for phone info
                    // again, and the screen switches once that result arrives.
                    if (UI_STATE == UI_WX) {
                        isLogin = false
                        mIsPrePhoneUi = false
                        mIsPrePhoneNumberForLogin = false
                        LoggerProvider.getLogger().i(TAG, "onBackPressed :: getPhoneInfo :::: mIsPrePhoneUi = $mIsPrePhoneUi, mIsPrePhoneNumberForLogin = $mIsPrePhoneNumberForLogin")
                        mViewModel.requestPhoneInfo()
                    } else {
                        // Second press inside TIME_INTERVAL: the guest dialog is shown if
                        // configured, otherwise the stored schema URI is cleared, app exit is
                        // tracked and the activity finishes.
                        if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
                            if (shouldGuestDialog()) {
                                showGuestDialog()
                            } else {
                                PreferenceUtils.saveString(context, "save_schema_uri", "")
                                val eventTracker = SensorsTracker
                                SensorsTracker.EventTracker.trackBackExit()
                                activity?.finish()
                            }
                            return
                        } else if (!shouldGuestDialog()) {
                            ToastUtil.showToast("再按一次退出程序")
                        }
                        mBackPressed = System.currentTimeMillis()
                    }
                }
            }
        )
    }

    private fun shouldGuestDialog(): Boolean {
        // Loads the cached config if the background load in onCreateView has not set it yet.
        if (v3ModuleConfig == null) {
            v3ModuleConfig = PreferenceUtils.getV3ModuleConfig(context)
        }
        // True only when WeChat login is enabled and back_wechat_one_click_login is exactly "1".
        return HarmonyWxUtils.isWxLoginEnabled() && "1" == (v3ModuleConfig?.back_wechat_one_click_login)
    }

    private fun showGuestDialog() {
        val dialog = CommonLoginDialog(requireContext(), true)
        // The WeChat button in the dialog goes through checkPrivacy, so an unagreed user gets the
        // privacy dialog first.
        dialog.setWechatView { view ->
            if (!checkPrivacy(view, ActiveScene.WX_LOGIN)) {
                dialog.gotoWeiXin()
            }
        }
        dialog.setTitle("一键登录体验产品")
        // Closing the dialog finishes the activity unless it is already finishing.
        dialog.setCloseView {
            if (activity?.isFinishing == false) {
                activity?.finish()
            }
        }
        // Outside taps do not dismiss the dialog, so it can only be left through its WeChat or
        // close buttons.
        dialog.setOutSideCancel(false)
        dialog.show()
        val eventTracker = SensorsTracker
        eventTracker.trackEvent(
            "common_popup_expose",
            SensorsModel.build().common_popup_position("center")
                .common_popup_type("微信一键登录").title(eventTracker.getCurrentPageTitle())
        )
    }

    /**
     * Returns false when the checkbox is checked, meaning the caller may continue; otherwise it
     * opens the privacy dialog and returns true so the caller stops. A null mView always leads to
     * the dialog.
     */
    internal fun checkPrivacy(view: View? = null, reportScene: ActiveScene): Boolean {
        if (mView != null) {
            val privacyButton = mView!!.let { it.lookupVestPrivacyCheckBox }
            if (privacyButton?.isChecked == true) {
                LogUtils2.debug(TAG, "checkPrivacy :: AGREED")
                return false
            }
        }
        LogUtils2.debug(TAG, "checkPrivacy :: UN_AGREED : show privacy dialog")
        showPrivacyDialog(view, reportScene)
        return true
    }

    private fun showPrivacyDialog(view: View? = null, reportScene: ActiveScene) {
        // The dialog is rebuilt whenever it is not showing, so the view and reportScene captured
        // by onAgreed are those of the current call.
        if (newPrivacyDialog?.isShowing != true) {
            newPrivacyDialog = NewPrivacyDialog(
                requireContext(),
                mViewModel.getPrivacyTextOne(),
                mViewModel.getPrivacyTextTwo(),
                null,
                object : NewPrivacyDialog.AgreeListener {
                    override fun onAgreed() {
                        // check privacy checkbox as agreed
                        mView?.let { it.lookupVestPrivacyCheckBox }?.setChecked(true)
                        autoLoginDialog?.notifyPrivacyCheck(true)

                        postMarketInfo(reportScene)

                        // re-preform click event
                        LogUtils2.debug(TAG, "showPrivacyDialog :: onAgreed : re-preform click event")
                        // The one-key listener's delay is set to 0 for the replay, because the
                        // original tap was under a second ago and would otherwise be dropped as a
                        // double click; it is set back to MIN_CLICK_DELAY_TIME afterwards.
                        if (view == mView?.let { it.lookupGuideVestLoginOneKeyText }) {
                            loginClickListener?.minClickDelayTime = 0
                        }
                        // performClick on the saved view repeats the action that was blocked; a
                        // null view replays nothing.
                        view?.performClick()
                        loginClickListener?.minClickDelayTime = MIN_CLICK_DELAY_TIME
                    }
                }
            )
        }
        (newPrivacyDialog)?.takeIf { !it.isShowing }?.show()
    }

    private fun postMarketInfo(reportScene: ActiveScene) {
        // hasReport is set before the delayed task is queued, so a second call within the delay is
        // already ignored.
        if (hasReport) {
            LogUtils2.info(TAG, "postMarketInfo :: already reported")
            return
        }
        hasReport = true
        LogUtils2.info(TAG, "postMarketInfo :: report")

        ActivityUtils.reportStart()

        // The intent is read now, and its schema parameters are parsed and reported 2000 ms later
        // on the main thread, if a market service exists.
        val intent = activity?.intent
        runOnMainThread(2 * 1000L) {
            LogUtils2.info("GuideActivity", "reportActive ::")
            MarketConfigHolder.marketService?.let {
                it.reportActive(PushSchemaParser.parse(PushSchemaParser.extract(intent)), reportScene)
            }
        }
    }

    private fun goToNextStep(wxAuthCode: String) {
        // Bundles the WeChat code with the app's api key and WeChat app id, then hands them to the
        // view model for login.
        val params = HashMap<String, String>()
        params["code"] = wxAuthCode
        params["api_key"] = ThirdPartyAppSupport.pickAlipayAppId(context)
        params["wx_app_id"] = ThirdPartyAppSupport.getWxAppId(context)
        mViewModel.submitWxAuth(params)
    }

    // 非正式包才打开配置页
    private fun showConfigActivity() {
        val isPublish = PublishConfig.isPublish
        LogUtils2.info(TAG, "showConfigActivity :: is_publish = $isPublish")
        if (isPublish) {
            return
        }
        ConfigActivityLauncher.launch(context)
    }

    // endregion
}
