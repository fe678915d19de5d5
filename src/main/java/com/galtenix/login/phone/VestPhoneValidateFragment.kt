/*
 * Drives the SMS-code step of phone login or phone binding: it shows the number the code went to
 * and runs a 60-second resend countdown on the captcha button. It submits the code to
 * LoginViewModel once exactly four digits are present. Work starts in onCreateView, which reads
 * the phone and mode from the host activity's intent, then starts two flow collectors, styles the
 * view, and arms the timer and listeners. The view-model flows report back to the fragment. A
 * send-status flow resets the button, and a register-result flow saves the account and opens the
 * next screen, or clears the input and records the failure.
 */
package com.galtenix.login.phone

import kotlinx.coroutines.flow.FlowCollector
import network.ApiResponse
import router.Router
import bus.EventPoster
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.account.AccountInfoManager
import toast.ToastUtil
import app.delegate.ActivityUtils
import app.login2.LoginViewModel
import app.login2.fetchJpushId
import account.event.AccountLoginEvent
import com.obrovan.base.util.utils.DeviceUtil
import com.obrovan.core.uikit.containers.BaseImmersiveFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.ext.doSaveFile
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.login.GuideActivity
import com.daltavia.ui.login.NewLoginActivity
import com.daltavia.ui.login.NewUIBaseInfoActivity
import com.daltavia.ui.login.bean.CancelLogoutRequestBody
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.me.bean.Register
import com.daltavia.utils.VestAppUtils
import com.daltavia.utils.PermissionUtils
import com.daltavia.utils.PreferenceUtils
import common.DensityUtils
import util.RoomConfig
import me.daltavia.R
import tracker.ActionTracker
import logger.Logger2
import report.LoginReporter
import reception.AliPayRepository
import navigation.ContextStarter
import common.LocaleUtil
import common.LogoutAccountUtil
import com.daltavia.utils.StatusBarUtils
import zj.SensorsTracker
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern

class VestPhoneValidateFragment : BaseImmersiveFragment() {

    /**
     * Read-and-cleared in onResume, so the clipboard captcha check is skipped on the first resume
     * and runs on every later one.
     */
    private val isFirstResume = AtomicBoolean(true)

    /**
     * Taken from ExtCurrentMember.mine in onCreateView; on a successful register result it is
     * marked phone-validated, given the returned user id and saved again.
     */
    private var currentMember: CurrentMember? = null
    /**
     * Decides between binding and login in checkCaptcha; only AliPayRepository.PHONE_BIND selects
     * binding, and a null value means login.
     */
    private var loginType: AliPayRepository? = null

    /**
     * Inflated once and cached, so onCreateView returns the same view on later calls and all setup
     * inside its null check runs only once per fragment instance.
     */
    private var mView: View? = null
    private var mLogoutAccountUtil: LogoutAccountUtil? = null

    /**
     * Read from the activity intent in onCreateView; it may be null, which phoneBind and
     * phoneLogin turn into an empty string for the view model.
     */
    private var phone: String? = null
    private val viewModel: LoginViewModel by viewModel()

    private val TAG = VestPhoneValidateFragment::class.java.simpleName
    /**
     * Holds "" until onCreateView fills it from fetchJpushId; it goes into every bind or login
     * request and the logout request body, so calls made before view creation would send the empty
     * value.
     */
    private var jpushPhoneMember: String = ""

    /**
     * Pattern.matches needs the whole string to match, so only exactly four digits pass: "1234"
     * submits, while "123" or "12345" do nothing. Both input callbacks call this, so a code can be
     * submitted from either.
     */
    private fun checkCaptcha(code: String?, isAutoFill: Boolean) {
        if (code != null && Pattern.matches("\\d{4}$", code)) {
            if (loginType != null && loginType == AliPayRepository.PHONE_BIND) {
                phoneBind(phone, code, isAutoFill)
            } else {
                phoneLogin(phone, code, isAutoFill)
            }
        }
    }

    /**
     * The button text shows whole seconds by integer division; e.g. 59500 ms left gives "59".
     * While ticking, the button is both unclickable and disabled; onFinish restores both and sets
     * the resend text.
     */
    private var mCountDownTimer: CountDownTimer =
        object : CountDownTimer(TimeUnit.SECONDS.toMillis(60), 1000) {
            // Each tick looks the button up again from mView, so ticks after the view is gone do
            // nothing instead of failing.
            override fun onTick(millisUntilFinished: Long) {
                if (mView != null) {
                    mView?.let { it.getCodePageCaptchaButton()?.setClickable(false) }
                }
                if (mView != null) {
                    mView?.let { it.getCodePageCaptchaButton()?.text = "${millisUntilFinished / 1000}秒后重发" }
                }
                if (mView != null) {
                    mView?.let { it.getCodePageCaptchaButton()?.setEnabled(false) }
                }
            }

            override fun onFinish() {
                if (mView != null) {
                    mView?.let { it.getCodePageCaptchaButton()?.setClickable(true) }
                }
                if (mView != null) {
                    mView?.let { it.getCodePageCaptchaButton()?.text = "重新发送" }
                }
                if (mView != null) {
                    mView?.let { it.getCodePageCaptchaButton()?.setEnabled(true) }
                }
            }
        }

    /**
     * Builds the logout-cancel body with the literal type "phone", the device serial, the phone
     * encrypted with RoomConfig's key provider, and the push id. It then hands the body and result
     * to LogoutAccountUtil, which stays null until initLogoutAccountUtil has run.
     */
    private fun handleLoginError(apiResult: ApiResult?) {
        val body = CancelLogoutRequestBody(
            "phone",
            DeviceUtil.getDeviceId(activity),
            RoomConfig.encrypt(phone, RoomConfig.EncryptKey.DEFAULT.value()),
            jpushPhoneMember
        )
        mLogoutAccountUtil?.onLoginError(apiResult, body)
    }

    /**
     * Called from onDestroy; it does nothing when the fragment is already detached or the activity
     * has no window.
     */
    private fun hideSoftInput() {
        val activity: Activity? = activity
        if (activity != null) {
            val window: Window? = activity.window
            if (window != null) {
                window.setSoftInputMode(2)
            }
        }
    }

    /**
     * Both collectors run in the fragment's lifecycleScope through launchWhenCreated, so they
     * suspend below CREATED and end with the fragment. Each sits in its own child launch because
     * collect suspends for as long as the flow lives. A single coroutine would never reach the
     * second collector.
     */
    fun init() {
        lifecycleScope.launchWhenCreated {
            launch {
                viewModel.statusFlow().collect(object : FlowCollector<Pair<String, String>> {
                    override suspend fun emit(status: Pair<String, String>) {
                        // A "success" send status leaves the countdown running. Both other
                        // outcomes cancel the timer and run its finish step, so the button is
                        // clickable and enabled again with the resend text. The catch-all branch
                        // then sets its own button text.
                        when (status.first) {
                            "success" -> {
                            }

                            "error" -> {
                                mCountDownTimer.cancel()
                                mCountDownTimer.onFinish()
                                if (mView != null) {
                                    mView?.let { it.getCodePageCaptchaButton()?.setClickable(true) }
                                }
                            }

                            else -> {
                                mCountDownTimer.cancel()
                                mCountDownTimer.onFinish()
                                if (mView != null) {
                                    mView?.let { it.getCodePageCaptchaButton()?.setClickable(true) }
                                }
                                if (mView != null) {
                                    mView?.let { it.getCodePageCaptchaButton()?.setText(R.string.snx) }
                                }
                            }

                        }
                    }
                })
            }
            launch {
                viewModel.registerResultFlow()
                    .collect { pair: Pair<String, ApiResponse<Register>?> ->
                        when (pair.first) {
                            "success" -> {
                                // A missing response is recorded with code 0 on success, while the
                                // error branch below uses -1, so the two cases stay apart in the
                                // APM record.
                                val bindPhoneCode: Int = pair.second?.code ?: 0
                                LoginReporter.onLoginResult(
                                    LoginReporter.Status.SUCCESS,
                                    bindPhoneCode.toString(),
                                    "ok"
                                )

                                val mData: Register? = pair.second?.data
                                if (currentMember != null) {
                                    currentMember?.phoneValidate = true
                                }
                                if (currentMember != null) {
                                    currentMember?.id = mData?.user_id ?: ""
                                }
                                // The updated currentMember is saved even when the response has no
                                // data; the later save of mData runs only when data is present.
                                ExtCurrentMember.save(activity, currentMember)
                                if (mData != null) {
                                    mData.doSaveFile()
                                    ExtCurrentMember.save(activity, mData)
                                    AccountInfoManager.saveUserInfo(mData.toString())
                                    AccountInfoManager.putMemberField("phoneValidate", true)
                                    if (mData.register_at != null) {
                                        PreferenceUtils.putString(
                                            activity,
                                            "user_register_at",
                                            mData.register_at
                                        )
                                    }
                                    // The target screen depends on mData.action. "login" goes to
                                    // MainActivity, marks base info as finished and posts
                                    // AccountLoginEvent with the user id and token. Any other
                                    // action goes to NewUIBaseInfoActivity with the register and
                                    // phone flags set.
                                    val intent = Intent()
                                    Logger2.info(TAG, "login === " + ("login" == mData.action))
                                    if ("login" == mData.action) {
                                        PermissionUtils.recordLoginType(mData.register_at ?: "", "l")
                                        intent.putExtra("is_from_register", true)
                                        intent.setClass(requireContext(), MainActivity::class.java)
                                        PreferenceUtils.putBoolean("finish_base_infos", true)
                                        PreferenceUtils.flush()
                                        SensorsTracker.track(
                                            "login_register",
                                            SensorsModel.build().is_register(false).is_success(true)
                                                .bind_wechat(mData.wechat_validate)
                                                .bind_phone(true)
                                        )
                                        PreferenceUtils.putBoolean(
                                            activity,
                                            "register_status",
                                            true
                                        )
                                        EventPoster.post(
                                            AccountLoginEvent(
                                                mData.user_id ?: "",
                                                mData.token ?: ""
                                            )
                                        )
                                    } else {
                                        PermissionUtils.recordLoginType("", "r")
                                        intent.setClass(
                                            requireContext(),
                                            NewUIBaseInfoActivity::class.java
                                        )
                                        PreferenceUtils.putBoolean(
                                            "register_status",
                                            true
                                        )
                                        PreferenceUtils.putBoolean("phone_status", true)
                                        PreferenceUtils.flush()
                                    }
                                    ActionTracker.tracker()
                                        .track("/action/login_or_register") {
                                            this["tag"] = "CaptchaActivity"
                                            this["action"] = mData.action
                                            this["result"] = "success"
                                            this["login_type"] = "Captcha"
                                        }
                                    // Starting the next screen and finishing the host activity
                                    // happen only when data is present. The auth tracking and the
                                    // finishing of GuideActivity and NewLoginActivity below still
                                    // run on every success.
                                    activity?.let { ContextStarter.start(it, intent) }
                                    activity?.finish()
                                }
                                SensorsTracker.track(
                                    "usr_auth",
                                    SensorsModel.build().fail_reason("").is_success(true)
                                )
                                ActivityUtils.finishActivity(
                                    activity,
                                    GuideActivity::class.java
                                )
                                ActivityUtils.finishActivity(
                                    activity,
                                    NewLoginActivity::class.java
                                )
                                LoginReporter.onLoginEnd()
                            }

                            "error" -> {
                                // Clears the typed code so the user can enter a new one; because
                                // checkCaptcha only fires on four digits, a partial re-entry sends
                                // nothing.
                                if (mView != null) {
                                    mView?.let { view: View ->
                                        view.getPhoneView()?.clearCodeView()
                                    }
                                }
                                val bindPhoneCode: Int = pair.second?.code ?: -1
                                val bindPhoneMessage: String? = pair.second?.message
                                LoginReporter.onLoginResult(
                                    LoginReporter.Status.FAILED,
                                    bindPhoneCode.toString(),
                                    bindPhoneMessage
                                )
                                SensorsTracker.track(
                                    "usr_auth",
                                    SensorsModel.build().fail_reason(bindPhoneCode.toString())
                                        .is_success(false)
                                )
                                // Only the "error" branch passes the failure to LogoutAccountUtil;
                                // the catch-all branch below records the failure without it.
                                handleLoginError(null)
                                ActionTracker.tracker()
                                    .track("/action/login_or_register") {
                                        this["tag"] = "CaptchaActivity"
                                        this["result"] = "error"
                                        this["code"] = bindPhoneCode.toString()
                                        this["login_type"] = "Captcha"
                                    }
                                LoginReporter.onLoginEnd()
                            }

                            else -> {
                                if (mView != null) {
                                    mView?.let { view: View ->
                                        view.getPhoneView()?.clearCodeView()
                                    }
                                }
                                // Unlike the other branches, the code stays nullable here, so a
                                // missing response is sent to the APM tracker as null instead of a
                                // default number.
                                val bindPhoneCode: Int? = pair.second?.code
                                val bindPhoneMessage: String? = pair.second?.message
                                LoginReporter.onLoginResult(
                                    LoginReporter.Status.FAILED,
                                    bindPhoneCode?.toString(),
                                    bindPhoneMessage
                                )
                                ActionTracker.tracker()
                                    .track("/action/login_or_register") {
                                        this["tag"] = "CaptchaActivity"
                                        this["result"] = "fail"
                                        this["login_type"] = "Captcha"
                                    }
                                LoginReporter.onLoginEnd()
                            }

                        }
                    }
            }
        }
    }

    /**
     * The locale is applied to the resources before super runs, so the rest of the configuration
     * handling sees the updated locale.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (LocaleUtil.isLocaleChanged(newConfig)) {
            LocaleUtil.applyLocale(super.getResources())
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The order matters: phone, mode and push id must be read before init and initView,
        // because initView prints the phone and the submit paths read all three. startTimer runs
        // right away, so resend stays locked for the first 60 seconds.
        if (mView == null) {
            mView = inflater.inflate(resolveVestLayoutId(), container, false)

            currentMember = ExtCurrentMember.mine(activity)
            phone = activity?.intent?.getStringExtra("page_phone_num")
            loginType =
                activity?.intent?.getSerializableExtra("page_wechat_bind_num") as AliPayRepository?
            jpushPhoneMember = viewModel.fetchJpushId(activity)
            init()
            initView()
            initLogoutAccountUtil()
            startTimer()
            initListener()
        }
        return mView
    }

    /**
     * Cancelling the timer stops further ticks from reaching the cached view, and the clipboard
     * listener on the code view is removed before the fragment goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        hideSoftInput()
        mCountDownTimer.cancel()
        if (mView != null) {
            mView?.let { view: View ->
                view.getPhoneView()?.removeClipboardListenerView()
            }
        }
    }

    /**
     * Closes the page-time span that onResume opens under the same page name.
     */
    override fun onPause() {
        super.onPause()
        val eventTracker = SensorsTracker
        eventTracker.trackPageEnd(eventTracker.buildPageTitle("输入验证码"))
    }

    /**
     * Shows the keyboard on the code input on every resume, then resets the previous page and
     * starts the page timer for tracking.
     */
    override fun onResume() {
        super.onResume()
        if (mView != null) {
            mView?.let { view: View ->
                view.getPhoneView()?.showSoftInputView()
            }
        }
        val eventTracker = SensorsTracker
        eventTracker.setReferTitle("")
        eventTracker.setCurrentPage("输入验证码")
        eventTracker.trackPageStart("输入验证码")

        // getAndSet returns true only once, so this block is skipped on the first resume and
        // checks the clipboard for a captcha on each later one.
        if (!isFirstResume.getAndSet(false)) {
            if (mView != null) {
                mView?.let { view: View ->
                    view.getPhoneView()?.checkClipboardCaptchaView()
                }
            }
        }
    }

    /**
     * The back button finishes the host activity. The captcha button restarts the countdown, locks
     * itself and asks the view model to send a new code to the same phone; the statusFlow
     * collector unlocks it on failure.
     */
    private fun initListener() {
        mView?.let { view: View ->
            view.getCodePageBackButton()?.setOnClickListener { view ->
                activity?.finish()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
        mView?.let { view: View ->
            view.getCodePageCaptchaButton()?.setOnClickListener { view: View? ->
                startTimer()
                mView?.let { view: View ->
                    view.getCodePageCaptchaButton()?.setClickable(false)
                }
                viewModel.sendCaptcha(phone, requireContext())
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
        // Changes and finished input both go through checkCaptcha, so a complete four-digit code
        // is submitted whichever callback fires; the isAutoFill flag is passed on to the request.
        mView?.let { view: View ->
            view.getPhoneView()?.let { codeView ->
                codeView.setInputCallbacks(
                    onIncomplete = { codeText, isAutoFill ->
                        checkCaptcha(codeText, isAutoFill)
                    },
                    onComplete = { codeText, isAutoFill ->
                        checkCaptcha(codeText, isAutoFill)
                    }
                )
            }
        }
    }

    /**
     * Called after init has started the collectors; an error result arriving before this runs
     * would find mLogoutAccountUtil still null.
     */
    private fun initLogoutAccountUtil() {
        mLogoutAccountUtil = LogoutAccountUtil(activity, LogoutAccountCallback())
    }

    private fun initView() {
        // Push the back button below the status bar
        mView?.let { view: View ->
            view.getCodePageBackButton()?.let {
                // The cast assumes the back button sits directly in a ConstraintLayout; another
                // parent type would throw here.
                val params = it.layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = StatusBarUtils.getStatusBarHeight(requireContext())
                it.layoutParams = params
            }
        }
        // These three flag checks also push the view with that id below the status bar, besides
        // the back button.
        if (VestAppUtils.isSihuaApp() || VestAppUtils.isShujianApp() || VestAppUtils.isOrangeMeetApp()) {
            mView?.let { view: View ->
                view.findViewById<View>(R.id.yg0)?.let { root ->
                    val params = root.layoutParams as ConstraintLayout.LayoutParams
                    params.topMargin = StatusBarUtils.getStatusBarHeight(requireContext())
                    root.layoutParams = params
                }
            }
        }
        when {
            VestAppUtils.isXianbanApp() -> {
            }

            // Sizes are given in dp and converted to pixels: 300 by 48 dp for the button, with
            // bold 16sp text and grey phone text.
            VestAppUtils.isSmoApp() -> {
                mView?.let { view: View ->
                    view.getCodePageCaptchaButton()?.layoutParams?.width = DensityUtils.dpToPx(300)
                }
                mView?.let { view: View ->
                    view.getCodePageCaptchaButton()?.layoutParams?.height = DensityUtils.dpToPx(48)
                }
                mView?.let { view: View ->
                    view.getCodePageCaptchaButton()?.paint?.typeface = Typeface.DEFAULT_BOLD
                }
                mView?.let { view: View ->
                    view.getCodePageCaptchaButton()?.textSize = 16f
                }
                mView?.let { view: View ->
                    view.getPhoneText()?.setTextColor(Color.parseColor("#666666"))
                }
            }

            VestAppUtils.isSihuaApp() || VestAppUtils.isShujianApp() || VestAppUtils.isOrangeMeetApp() -> {
                mView?.let { view: View ->
                    view.getCodePageCaptchaButton()?.paint?.typeface = Typeface.DEFAULT_BOLD
                }
                mView?.let { view: View ->
                    view.getCodePageCaptchaButton()?.textSize = 16f
                }
                mView?.let { view: View ->
                    view.getPhoneText()?.setTextColor(Color.parseColor("#666666"))
                }
            }
        }
        // The phone is placed into the string as it is, so a null phone shows as the text "null".
        mView?.let { view: View ->
            view.getPhoneText()?.setText("已发送到:+86 $phone")
        }
    }

    /**
     * Locks the captcha button so it can't be pressed while the request runs. It opens the APM
     * record with the type "phone_bind" and sends a null phone as "".
     */
    private fun phoneBind(
        phone: String?,
        codeEditText: String,
        isAutoFill: Boolean,
    ) {
        if (mView != null) {
            mView?.let { view: View ->
                view.getCodePageCaptchaButton()?.setClickable(false)
            }
        }
        LoginReporter.onLoginStart(
            phone,
            "PHONE_BIND".lowercase(Locale.ROOT)
        )
        viewModel.bindPhone(phone ?: "", codeEditText, jpushPhoneMember, isAutoFill)
    }

    /**
     * Same steps as phoneBind, but with the APM type "phone_login" and loginByPhone; the result
     * arrives through registerResultFlow in init.
     */
    private fun phoneLogin(
        phone: String?,
        captcha: String,
        isAutoFill: Boolean,
    ) {
        if (mView != null) {
            mView?.let { view: View ->
                view.getCodePageCaptchaButton()?.setClickable(false)
            }
        }
        LoginReporter.onLoginStart(
            phone,
            "PHONE_LOGIN".lowercase(Locale.ROOT)
        )
        viewModel.loginByPhone(phone ?: "", captcha, jpushPhoneMember, isAutoFill)
    }

    /**
     * Checked in order, and the first true flag picks the layout; if no flag is set, the default
     * layout is used.
     */
    private fun resolveVestLayoutId(): Int {
        return when {
            VestAppUtils.isXianbanApp() -> R.layout.u5
            VestAppUtils.isSihuaApp() -> R.layout.t5
            VestAppUtils.isShujianApp() -> R.layout.szw
            VestAppUtils.isShunbanApp() -> R.layout.k
            VestAppUtils.isOrangeMeetApp() -> R.layout.s5
            VestAppUtils.isGuyouApp() -> R.layout.q5
            VestAppUtils.isSmoApp() -> R.layout.r5
            VestAppUtils.isYuanhuaApp() -> R.layout.t9
            VestAppUtils.isYouxianApp() -> R.layout.S8
            VestAppUtils.isYouyuApp() -> R.layout.f9
            else -> R.layout.t2
        }
    }

    /**
     * Called on first view creation and on each resend click.
     */
    private fun startTimer() {
        mCountDownTimer.start()
    }

    /**
     * Only the toast is overridden: it shows a fixed string resource with a long duration, and
     * every other callback keeps the base behaviour.
     */
    class LogoutAccountCallback : LogoutAccountUtil.LogoutCallback() {
        override fun showToast() {
            ToastUtil.show(R.string.ssx, Toast.LENGTH_LONG)
        }
    }
}
