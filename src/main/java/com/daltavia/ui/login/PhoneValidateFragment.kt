/*
 * Drives the screen where a user enters the verification code sent to their phone, then either
 * binds that phone or logs in with it. onCreateView inflates the layout once, reads the phone
 * number and mode from the activity intent, starts two flow collectors, starts a 60-second resend
 * countdown and wires the listeners. Code input goes through checkCaptcha to viewModel.bindPhone
 * or viewModel.loginPhone. The results come back through registerState to RegisterStateCollector,
 * which saves the member and moves to the next activity. Resend outcomes come back through
 * captchaState to CaptchaStateCollector, which stops the countdown on failure.
 */
package com.daltavia.ui.login

import app.account.AccountInfoManager
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import reception.AliPayRepository
import account.event.AccountLoginEvent
import com.obrovan.base.util.utils.DeviceUtil
import com.obrovan.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.ext.doSaveFile
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.login.bean.CancelLogoutRequestBody
import com.daltavia.ui.login.view.PhoneCodeView
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.me.bean.Register
import com.daltavia.utils.PermissionUtils
import com.daltavia.utils.PreferenceUtils
import bus.EventPoster
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logger.Logger2
import me.daltavia.R
import app.delegate.ActivityUtils
import network.ApiResponse
import org.koin.androidx.viewmodel.ext.android.viewModel
import report.LoginReporter
import zj.SensorsTracker
import navigation.ContextStarter
import common.LogoutAccountUtil
import common.LocaleUtil
import tracker.ActionTracker
import com.daltavia.utils.StatusBarUtils
import common.DensityUtils
import util.RoomConfig
import app.login2.LoginViewModel
import com.obrovan.core.common.utils.ToastUtil
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern

/**
 * 输入验证码
 */
class PhoneValidateFragment : BaseImmersiveFragment() {
    /**
     * getAndSet(false) returns true only on the first onResume, so the clipboard check is skipped
     * then and runs on every later resume.
     */
    private val isFirstResume = AtomicBoolean(true)
    /**
     * Injected through Koin. It supplies the captchaState and registerState flows as well as the
     * send, bind and login calls this fragment makes.
     */
    private val viewModel by viewModel<LoginViewModel>()

    /**
     * Used as the log tag by RegisterStateCollector.
     */
    val TAG: String = PhoneValidateFragment::class.java.simpleName
    /**
     * Read in onCreateView and updated by RegisterStateCollector before it is saved on success.
     */
    var currentMember: CurrentMember? = null
    /**
     * Cached root view. Every view lookup goes through it null-safely, so calls made before
     * inflation or after it is cleared do nothing.
     */
    var mView: View? = null
    /**
     * Taken from the intent. Only AliPayRepository.PHONE_BIND selects binding; any other value,
     * including null, selects login.
     */
    private var loginType: AliPayRepository? = null
    private var mLogoutAccountUtil: LogoutAccountUtil? = null
    /**
     * Obtained from the view model and sent with bind, login and the error body built in
     * handleLoginError.
     */
    private var jpushPhoneMember = ""
    private var phone: String? = null
    /**
     * Counts down 60 seconds with a tick each second and locks the resend TextView until onFinish
     * unlocks it with the retry text.
     */
    var mCountDownTimer: CountDownTimer =
        object : CountDownTimer(TimeUnit.SECONDS.toMillis(60), 1000) {
            override fun onFinish() {
                mView?.findViewById<TextView>(R.id.Td0)?.let { it.isClickable = true }
                mView?.findViewById<TextView>(R.id.Td0)?.let { it.text = "重新发送" }
                mView?.findViewById<TextView>(R.id.Td0)?.let { it.isEnabled = true }
            }

            override fun onTick(l: Long) {
                mView?.findViewById<TextView>(R.id.Td0)?.let { it.isClickable = false }
                // Integer division floors the remaining milliseconds, so l = 59999 shows 59 and l
                // = 999 shows 0.
                mView?.findViewById<TextView>(R.id.Td0)?.let { it.text = "获取验证码(${l / 1000})" }
                mView?.findViewById<TextView>(R.id.Td0)?.let { it.isEnabled = false }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflation and setup run only while mView is null, so a recreated view hierarchy reuses
        // the cached view without starting the timer or the collectors again.
        mView ?: run {
            mView = inflater.inflate(R.layout.p5, container, false)

            currentMember = ExtCurrentMember.mine(activity)
            phone = activity?.intent?.getStringExtra("page_phone_num")
            // The cast is nullable, so a missing extra leaves loginType null and the login path is
            // used.
            loginType = activity?.intent?.getSerializableExtra("page_wechat_bind_num") as AliPayRepository?
            jpushPhoneMember = viewModel.getJpushPhoneMember(activity)

            // init starts the collectors before the timer and the listeners, so collection is
            // already running by the time any user action can trigger a send, bind or login.
            init()
            initView()
            initLogoutAccountUtil()
            startTimer()
            initListener()
        }
        return mView
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Resources are reset only when LocaleUtil.checkNightMode reports a night-mode
        // change, and this happens before the superclass handles the new configuration.
        if (LocaleUtil.checkNightMode(newConfig)) {
            LocaleUtil.resetResources(super.getResources())
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the keyboard, stops the countdown so its callbacks no longer touch the views, and
        // detaches the code view's clipboard listener.
        hideSoftInput()
        mCountDownTimer.cancel()
        mView?.findViewById<PhoneCodeView>(R.id.bg0)?.removePrimaryClipChangedListener()
    }

    override fun onPause() {
        super.onPause()
        SensorsTracker.trackPageEnd(SensorsTracker.buildPageTitle("输入验证码"))
    }

    override fun onResume() {
        super.onResume()
        // Reopens the keyboard on every resume so the code field is ready for typing.
        mView?.findViewById<PhoneCodeView>(R.id.bg0)?.showSoftInput()
        SensorsTracker.setReferTitle("")
        SensorsTracker.setCurrentPage("输入验证码")
        SensorsTracker.trackPageStart("输入验证码")

        if (!isFirstResume.getAndSet(false)) {
            // Asks the code view to look for a code on the clipboard, for example one copied from
            // an SMS while the app was in the background.
            mView?.findViewById<PhoneCodeView>(R.id.bg0)?.checkClipboardCaptcha()
        }
    }

    fun init() {
        lifecycleScope.launchWhenCreated {
            // Each flow gets its own launch because collect suspends while collecting. Collecting
            // both in a single coroutine would hold back the second one.
            launch {
                viewModel.captchaState.collect(CaptchaStateCollector(this@PhoneValidateFragment))
            }
            launch {
                viewModel.registerState.collect(RegisterStateCollector(this@PhoneValidateFragment))
            }
        }
    }

    private fun initLogoutAccountUtil() {
        // The helper built here is what handleLoginError later uses. Its cancel callback only
        // shows a toast.
        mLogoutAccountUtil = LogoutAccountUtil(activity, object : LogoutAccountUtil.LogoutCallback() {
            override fun onCancel() {
                ToastUtil.show(R.string.ssx, 1)
            }
        })
    }

    private fun initView() {
        mView?.findViewById<ImageButton>(R.id.Rd0)?.let {
            // Sets the back button's top margin to the status bar height so it sits below the
            // status bar on this immersive screen.
            val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(requireContext())
            it.layoutParams = layoutParams
        }
        mView?.findViewById<ConstraintLayout>(R.id.mm)?.setBackgroundResource(R.drawable.sar)
        // Sizes and styles the resend TextView in code, overriding its layout values.
        mView?.findViewById<TextView>(R.id.Td0)?.layoutParams?.width = DensityUtils.dp2px(300)
        mView?.findViewById<TextView>(R.id.Td0)?.layoutParams?.height = DensityUtils.dp2px(48)
        mView?.findViewById<TextView>(R.id.Td0)?.paint?.typeface = Typeface.DEFAULT_BOLD
        mView?.findViewById<TextView>(R.id.Td0)?.textSize = 16f
        mView?.findViewById<TextView>(R.id.xg0)?.setTextColor(Color.parseColor("#666666"))
        mView?.findViewById<TextView>(R.id.xg0)?.text = "已发送到:+86 $phone"
    }

    private fun initListener() {
        mView?.findViewById<ImageButton>(R.id.Rd0)?.setOnClickListener {
            activity?.finish()
        }
        // Resend restarts the countdown and locks the view before the request.
        // CaptchaStateCollector unlocks it if the send fails.
        mView?.findViewById<TextView>(R.id.Td0)?.setOnClickListener {
            startTimer()
            mView?.findViewById<TextView>(R.id.Td0)?.let { it.isClickable = false }
            viewModel.sendCaptcha(phone, requireContext())
        }
        // Both the incomplete and the complete callback go to checkCaptcha, so the four-digit
        // check alone decides when a request is sent.
        mView?.findViewById<PhoneCodeView>(R.id.bg0)?.setOnInputListener(object : PhoneCodeView.OnInputListener {
            override fun onCodeIncomplete(code: String, isAutoFill: Boolean) {
                checkCaptcha(code, isAutoFill)
            }

            override fun onCodeComplete(code: String, isAutoFill: Boolean) {
                checkCaptcha(code, isAutoFill)
            }
        })
    }

    private fun startTimer() {
        mCountDownTimer.start()
    }

    private fun checkCaptcha(code: String?, isAutoFill: Boolean) {
        // Pattern.matches must match the whole string, so only exactly four digits pass. "1234" is
        // sent, while "123", "12345" and null are ignored.
        if (null != code && Pattern.matches("\\d{4}$", code)) {
            if (loginType == AliPayRepository.PHONE_BIND) {
                phoneBind(phone, code, isAutoFill)
            } else {
                phoneLogin(phone, code, isAutoFill)
            }
        }
    }

    private fun phoneBind(phone: String?, code: String, isAutoFill: Boolean) {
        // Locks the resend view while the request is in flight. orEmpty turns a null phone into an
        // empty string for the view model.
        mView?.findViewById<TextView>(R.id.Td0)?.let { it.isClickable = false }
        LoginReporter.onLoginStart(phone, "PHONE_BIND".lowercase(Locale.ROOT))
        viewModel.bindPhone(phone.orEmpty(), code, jpushPhoneMember, isAutoFill)
    }

    private fun phoneLogin(phone: String?, captcha: String, isAutoFill: Boolean) {
        mView?.findViewById<TextView>(R.id.Td0)?.let { it.isClickable = false }
        // Same as phoneBind apart from the reported type and the view-model call.
        LoginReporter.onLoginStart(phone, "PHONE_LOGIN".lowercase(Locale.ROOT))
        viewModel.loginPhone(phone.orEmpty(), captcha, jpushPhoneMember, isAutoFill)
    }

    fun handleLoginError(result: ApiResult?) {
        // Builds the request body from the fixed type "phone", the device id, the phone passed
        // through RoomConfig.encrypt with the default key, and jpushPhoneMember. It then passes
        // the body to the helper created in initLogoutAccountUtil, and does nothing if that helper
        // is null.
        val body = CancelLogoutRequestBody(
            "phone",
            DeviceUtil.getDeviceId(activity),
            RoomConfig.encrypt(phone, RoomConfig.EncryptKey.DEFAULT.value()),
            jpushPhoneMember
        )
        mLogoutAccountUtil?.handleError(result, body)
    }

    /** 隐藏软键盘  */
    private fun hideSoftInput() {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    /**
     * Receives registerState values. The first element of the pair is the outcome key ("success",
     * "error" or anything else) and the second is the optional response.
     */
    class RegisterStateCollector(private val fragment: PhoneValidateFragment) : FlowCollector<Pair<String, ApiResponse<Register>?>> {
        override suspend fun emit(value: Pair<String, ApiResponse<Register>?>) {
            onRegisterResult(value)
        }

        suspend fun onRegisterResult(sm: Pair<String, ApiResponse<Register>?>) {
            when (sm.first) {
                "success" -> {
                    // A missing response is reported with code 0.
                    val code = sm.second?.code ?: 0
                    LoginReporter.onLoginResult(LoginReporter.Status.SUCCESS, "$code", "ok")
                    val register: Register? = sm.second?.data
                    // The current member is marked validated, given the returned id (empty when
                    // there is none) and saved even when the response has no data.
                    fragment.currentMember?.phoneValidate = true
                    fragment.currentMember?.id = register?.user_id ?: ""
                    ExtCurrentMember.save(fragment.activity, fragment.currentMember)
                    // Everything from here through navigation runs only when register data is
                    // present. Without it, the screen stays open, but the steps after this block
                    // still run.
                    register?.run {
                        doSaveFile()
                        ExtCurrentMember.save(fragment.activity, this)
                        AccountInfoManager.saveUserInfo(this.toString())
                        AccountInfoManager.putMemberField("phoneValidate", true)
                        // register_at is stored only when it is present, so an earlier stored
                        // value is not overwritten with null.
                        if (this.register_at != null) {
                            PreferenceUtils.putString(fragment.activity, "user_register_at", this.register_at)
                        }
                        val intent = Intent()
                        Logger2.i(
                            fragment.TAG,
                            "login === ${"login" == action}"
                        )
                        // An action of "login" means an existing account, which goes to
                        // MainActivity and posts the login event. Any other action is handled as a
                        // new registration, which goes to NewUIBaseInfoActivity to fill in basic
                        // information.
                        if ("login" == action) {
                            PermissionUtils.recordLoginType(register_at ?: "", "l")
                            intent.putExtra("is_from_register", true)
                            intent.setClass(fragment.requireContext(), MainActivity::class.java)
                            PreferenceUtils.putBoolean("finish_base_infos", true)
                            PreferenceUtils.commit()
                            SensorsTracker.trackEvent(
                                "login_register",
                                SensorsModel.build()
                                    .is_register(false)
                                    .is_success(true)
                                    .bind_wechat(wechat_validate)
                                    .bind_phone(true)
                            )
                            PreferenceUtils.saveBoolean(fragment.activity, "register_status", true)
                            EventPoster.post(AccountLoginEvent(user_id ?: "", token ?: ""))
                        } else {
                            // Registration stores its flags through putBoolean plus commit, before
                            // the activity switch below.
                            PermissionUtils.recordLoginType("", "r")
                            intent.setClass(fragment.requireContext(), NewUIBaseInfoActivity::class.java)
                            PreferenceUtils.putBoolean("register_status", true)
                            PreferenceUtils.putBoolean("phone_status", true)
                            PreferenceUtils.commit()
                        }
                        ActionTracker.getInstance().track("/action/login_or_register") {
                            put("tag", "CaptchaActivity")
                            put("action", action)
                            put("result", "success")
                            put("login_type", "Captcha")
                        }
                        // The next activity is started before this one finishes, so the task is
                        // never left empty in between.
                        fragment.activity?.let { ContextStarter.start(it, intent) }
                        fragment.activity?.finish()
                    }
                    // Also closes GuideActivity and NewLoginActivity so that going back does not
                    // return to the login flow.
                    SensorsTracker.trackEvent("usr_auth", SensorsModel.build().fail_reason("").is_success(true))
                    ActivityUtils.finishActivity(fragment.activity, GuideActivity::class.java)
                    ActivityUtils.finishActivity(fragment.activity, NewLoginActivity::class.java)
                    LoginReporter.onLoginEnd()
                }
                "error" -> {
                    // Clears the entered code so the user can type a new one.
                    fragment.mView?.findViewById<PhoneCodeView>(R.id.bg0)?.clearCode()
                    fragment.mView?.findViewById<TextView>(R.id.Td0)?.let { it.isClickable = true }
                    // A missing response is reported with code -1 here, unlike the 0 default on
                    // success.
                    val code = sm.second?.code ?: -1
                    val message = sm.second?.message
                    LoginReporter.onLoginResult(LoginReporter.Status.FAILED, "$code", message)
                    SensorsTracker.trackEvent(
                        "usr_auth",
                        SensorsModel.build().fail_reason("$code").is_success(false)
                    )
                    // Passes a null result, so the helper receives only the request body.
                    fragment.handleLoginError(null)
                    ActionTracker.getInstance().track("/action/login_or_register") {
                        put("tag", "CaptchaActivity")
                        put("result", "error")
                        put("code", "$code")
                        put("login_type", "Captcha")
                    }
                    LoginReporter.onLoginEnd()
                }
                else -> {
                    fragment.mView?.findViewById<PhoneCodeView>(R.id.bg0)?.clearCode()
                    fragment.mView?.findViewById<TextView>(R.id.Td0)?.let { it.isClickable = true }
                    // The code is left nullable here, so a missing response is reported with a
                    // null code string.
                    val code = sm.second?.code
                    val message = sm.second?.message
                    LoginReporter.onLoginResult(
                        LoginReporter.Status.FAILED,
                        code?.toString(),
                        message
                    )
                    ActionTracker.getInstance().track("/action/login_or_register") {
                        put("tag", "CaptchaActivity")
                        put("result", "fail")
                        put("login_type", "Captcha")
                    }
                    LoginReporter.onLoginEnd()
                }
            }
        }
    }

    /**
     * Receives captchaState values for resend requests. Only the first element of the pair is
     * examined.
     */
    class CaptchaStateCollector(private val fragment: PhoneValidateFragment) : FlowCollector<Pair<String, String>> {
        override suspend fun emit(value: Pair<String, String>) {
            onStateChanged(value)
        }

        suspend fun onStateChanged(sm: Pair<String, String>) {
            // Success needs no action because the countdown started by the click keeps running.
            // Both failure branches stop it and unlock resend, and the last branch also resets the
            // text.
            when (sm.first) {
                "success" -> {
                }
                "error" -> {
                    fragment.mCountDownTimer.cancel()
                    fragment.mView?.findViewById<TextView>(R.id.Td0)?.let { it.isClickable = true }
                    fragment.mView?.findViewById<TextView>(R.id.Td0)?.let { it.isEnabled = true }
                }
                else -> {
                    fragment.mCountDownTimer.cancel()
                    fragment.mView?.findViewById<TextView>(R.id.Td0)?.let { it.isClickable = true }
                    fragment.mView?.findViewById<TextView>(R.id.Td0)?.let { it.setText(R.string.snx) }
                    fragment.mView?.findViewById<TextView>(R.id.Td0)?.let { it.isEnabled = true }
                }
            }
        }
    }
}
