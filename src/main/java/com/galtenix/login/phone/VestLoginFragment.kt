/*
 * Shows a phone-number entry screen whose layout is picked per app variant, formats the typed
 * number into 3-4-4 groups and enables the captcha button only for an 11-digit number starting
 * with 1. A captcha click first requires the privacy check box, then encrypts the number and asks
 * LoginViewModel for the account status. initViewModel collects that status into getAccountStatus,
 * which either opens the GiftSendOptions dialog or asks the view model to send a captcha. The
 * captcha result is collected into goToCaptcha, which opens PhoneValidateActivity with the number
 * and loginType. Agreeing to the privacy terms also triggers a one-time delayed market report
 * guarded by hasReport.
 */
package com.galtenix.login.phone

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.obrovan.base.util.utils.DeviceUtil
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.core.common.utils.ToastUtil
import com.obrovan.core.uikit.containers.BaseImmersiveFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.interfaces.NoDoubleClickListener
import com.daltavia.ui.login.NewUIBaseInfoActivity
import com.daltavia.ui.login.PhoneValidateActivity
import com.daltavia.ui.login.bean.AccountStatusRequestBody
import com.daltavia.ui.login.bean.AccountStatusResponseBody
import com.daltavia.ui.login.bean.CancelLogoutRequestBody
import com.daltavia.ui.login.view.PrivacyTextView
import com.daltavia.ui.privacy.NewPrivacyDialog
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.StatusBarUtils
import com.daltavia.utils.VestAppUtils
import app.delegate.ActivityUtils
import common.LogoutAccountUtil
import locale.LocaleHelper
import kotlinx.coroutines.launch
import logger.Logger2
import market.MarketConfigHolder
import me.daltavia.R
import me.daltavia.wxapi.WXEntryActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import runtime.AppRuntime
import push.PushSchemaParser
import queue.runOnMainThread
import reception.AliPayRepository
import router.Router
import scene.ActiveScene
import util.StringUtils
import zj.SensorsTracker
import common.DensityUtils
import util.RoomConfig
import app.login2.LoginViewModel
import webview2.H5Urls
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * ClassName:VestLoginFragment
 * 马甲包登录/注册的 fragment，每个包对应一套布局
 */
class VestLoginFragment : BaseImmersiveFragment(), View.OnClickListener {

    /**
     * Set as soon as postMarketInfo schedules its report, so the check box listener, the privacy
     * dialog and getAccountStatus together produce at most one report per fragment instance.
     */
    private var hasReport = false
    /**
     * Root view, inflated once; every findViewById below goes through it and does nothing while it
     * is null.
     */
    private var mView: View? = null
    private val TAG: String = VestLoginFragment::class.java.simpleName
    /**
     * Whitespace-free number captured on captcha click; later reused for the captcha request, the
     * cancel-logout body and the extra passed to PhoneValidateActivity, so it must be set before
     * any of those run.
     */
    private var phoneNumber: String? = null
    private val PHONE_PERMISSION_CODE = 16;

    /**
     * Never set to true in this class, so afterTextChanged always recolors phone_line.
     */
    private var registerUISwitch = false;

    private val PHONE_INDEX_8 = 8
    private val PHONE_INDEX_9 = 9
    private val PHONE_INDEX_4 = 4
    private val PHONE_INDEX_3 = 3

    // 微信授权登录后，绑定手机号的类型
    private var loginType: AliPayRepository? = null

    /**
     * Created lazily on the first cancel-logout dialog and reused afterwards.
     */
    private var mLogoutAccountUtil: LogoutAccountUtil? = null
    private val mViewModel by viewModel<LoginViewModel>()

    private var newPrivacyDialog: NewPrivacyDialog? = null
    /**
     * Kept as a field so the privacy dialog's confirm handler can change its minimum click delay
     * around a programmatic click.
     */
    private var getCaptchaClickListener: NoDoubleClickListener? = null
    private var comeFrom: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When the view is requested again, the cached view is returned without inflating again or
        // registering listeners and flow collectors a second time.
        if (mView == null) {
            val layoutId = resolveVestLayoutId()
            mView = inflater.inflate(layoutId, container, false)
            initView()
            initListener()
            initViewModel()
        }
        return mView
    }

    /**
     * 根据当前 VestAppUtils 判断方法拿到当前app 的 vest 布局
     */
    private fun resolveVestLayoutId(): Int {
        val instance = VestAppUtils
        // The first true flag wins, so if several are true the earlier branch decides; with none
        // true the default layout is used.
        return when {
            instance.isXianbanApp() -> R.layout.layout_xianban
            instance.isSihuaApp() -> R.layout.layout_sihua
            instance.isShujianApp() -> R.layout.layout_shujian
            instance.isShunbanApp() -> R.layout.layout_shunban
            instance.isOrangeMeetApp() -> R.layout.layout_orange_meet
            instance.isGuyouApp() -> R.layout.layout_guyou
            instance.isSmoApp() -> R.layout.layout_smo
            instance.isYuanhuaApp() -> R.layout.layout_yuanhua
            instance.isYouxianApp() -> R.layout.layout_youxian
            instance.isYouyuApp() -> R.layout.layout_youyu
            else -> R.layout.layout_default
        }
    }

    private fun showCancelLogoutDialog(content: String?) {
        // The error callback re-enters getAccountStatus with "error" and a null body, which falls
        // through to sending the captcha.
        if (mLogoutAccountUtil == null)
            mLogoutAccountUtil = LogoutAccountUtil(activity, object : LogoutAccountUtil.LogoutCallback() {
                override fun onFail() {
                    getAccountStatus("error", null)
                }
            })
        // Built from the device id and the encrypted phoneNumber, so onCaptchaClick must have set
        // phoneNumber first.
        val logoutRequestBody = CancelLogoutRequestBody(
            "phone",
            DeviceUtil.getDeviceId(activity),
            RoomConfig.encrypt(phoneNumber, RoomConfig.Cipher.PHONE.getKey())
        )
        mLogoutAccountUtil?.show(content, logoutRequestBody)
    }

    private fun initViewModel() {
        // Two child coroutines let both flows be collected at the same time; because onCreateView
        // initializes only once, these collectors start once per fragment instance.
        lifecycleScope.launchWhenCreated {
            // 处理获取captcha
            launch {
                // Each pair is (result, desc): "success" opens the validation screen, anything
                // else shows desc as a toast.
                mViewModel.captchaResult().collect { pair ->
                    goToCaptcha(pair.first, pair.second)
                }
            }

            // 处理校验手机号账号状态的结果
            launch {
                // Each pair is (status string, response body), routed unchanged to
                // getAccountStatus.
                mViewModel.accountStatusResult().collect { pair ->
                    getAccountStatus(pair.first, pair.second)
                }
            }
        }
    }

    private fun initView() {
        // Pushes the navigation bar below the status bar, since the immersive base fragment lets
        // content draw under it.
        mView?.findViewById<RelativeLayout>(R.id.navibar)?.let { relativeLayout ->
            val layoutParams = relativeLayout.layoutParams as RelativeLayout.LayoutParams
            layoutParams.topMargin =
                StatusBarUtils.getStatusBarHeight(requireContext())
            relativeLayout.layoutParams = layoutParams
        }
        // The captcha button gets the same width, height, text size and bold face in every layout
        // variant, overriding whatever the layout sets.
        mView?.findViewById<TextView>(R.id.btn_get_captcha)?.let { textView ->
            textView.layoutParams?.width = DensityUtils.dpToPx(300)
        }

        mView?.findViewById<TextView>(R.id.btn_get_captcha)?.let { textView ->
            textView.layoutParams?.height = DensityUtils.dpToPx(48)
        }
        mView?.findViewById<TextView>(R.id.btn_get_captcha)?.let { textView ->
            textView.textSize = 16f
        }

        mView?.findViewById<TextView>(R.id.btn_get_captcha)?.let { textView ->
            textView.paint?.typeface = Typeface.DEFAULT_BOLD
        }

        // A missing extra or a value of another type gives null.
        loginType =
            activity?.intent?.getSerializableExtra("page_wechat_bind_num") as? AliPayRepository

        mView?.findViewById<TextView>(R.id.desc)?.let { textView ->
            textView.text = getString(R.string.vest_login_desc)
        }

        // Only an explicit PHONE_LOGIN shows the login/register title and hides the safety hint;
        // null or any other value shows the bind title with the hint visible.
        if (loginType == null || loginType != AliPayRepository.PHONE_LOGIN) {
            mView?.findViewById<TextView>(R.id.login_tilte)?.let { textView ->
                textView.text = "绑定手机"
            }
            mView?.findViewById<TextView>(R.id.safe_hint)?.let { textView ->
                textView.visibility = View.VISIBLE
            }
        } else {
            mView?.findViewById<TextView>(R.id.login_tilte)?.let { textView ->
                textView.text = "登录注册"
            }
            mView?.findViewById<TextView>(R.id.safe_hint)?.let { textView ->
                textView.visibility = View.GONE
            }
        }

        // The hint text is filled in with the app name whether or not the hint is visible.
        mView?.findViewById<TextView>(R.id.safe_hint)?.let { textView ->
            textView.text =
                getString(R.string.vest_login_safe_hint, AppContextHolder.getAppName())
        }
        mView?.findViewById<View>(R.id.privacy_part)?.let { view ->
            view.visibility = View.VISIBLE
        }
        comeFrom = activity?.intent?.getStringExtra("page_from")
        // The skip link appears only when page_from equals WXEntryActivity's simple name; its
        // click opens NewUIBaseInfoActivity.
        if (comeFrom == WXEntryActivity::class.java.simpleName) {
            mView?.findViewById<TextView>(R.id.skip)?.let { textView ->
                textView.visibility = View.VISIBLE
            }
        }
        // Focuses the phone field and forces the keyboard open as soon as the view is built.
        showSoftInputFromWindow(mView?.findViewById(R.id.phone_number_input))
        mView?.findViewById<EditText>(R.id.phone_number_input)?.let { editText ->
            formatPhoneInput(editText, mView?.findViewById(R.id.delete_icon))
        }
        notifyNormalPrivacy()

        // 如果配置为隐藏头像
        VestAppUtils.loginConfig?.phone_login?.let { phoneLoginConfig ->
            if (phoneLoginConfig.hide_guide_avatar) {
                mView?.findViewById<ImageView>(R.id.image_avatars)?.let { imageView ->
                    imageView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 普通 隐私弹窗协议
     */
    private fun notifyNormalPrivacy() {
        // Sets the prefix and joiner text and leaves the text and link of the third agreement
        // empty.
        mView?.findViewById<PrivacyTextView>(R.id.privacy_text)
            ?.setPrivacyText(
                "我已同意",
                "和",
                "",
                ""
            )
        mView?.findViewById<PrivacyTextView>(R.id.privacy_text)
            ?.setAppPrivacyThree("", "")
        mView?.findViewById<PrivacyTextView>(R.id.privacy_text)
            ?.setAppPrivacyOne(
                "《用户服务协议》",
                H5Urls.getUserAgreementUrl()
            )
        mView?.findViewById<PrivacyTextView>(R.id.privacy_text)
            ?.setAppPrivacyTwo(
                "《用户隐私政策》",
                H5Urls.getPrivacyAgreementUrl()
            )
        mView?.findViewById<PrivacyTextView>(R.id.privacy_text)
            ?.setPrivacyStyleID(R.style.protocol_text_style)
        mView?.findViewById<PrivacyTextView>(R.id.privacy_text)
            ?.setOperatorsShow(false)

        // Each pair is (body text color, protocol link color); variants matched by no branch, such
        // as isShunbanApp and isYouyuApp, use the else pair.
        val pair = when {
            VestAppUtils.isXianbanApp() -> "#989898" to "#FF441E"
            VestAppUtils.isGuyouApp() -> "#999999" to "#5708A5"
            VestAppUtils.isYuanhuaApp() -> "#999999" to "#FF3A4F"
            VestAppUtils.isShujianApp() -> "#000000" to "#8E7CFF"
            VestAppUtils.isSihuaApp() -> "#000000" to "#000000"
            VestAppUtils.isOrangeMeetApp() -> "#000000" to "#000000"
            VestAppUtils.isSmoApp() -> "#989898" to "#0091FF"
            VestAppUtils.isYouxianApp() -> "#666666" to "#5708A5"
            else -> "#999999" to "#5708A5"
        }

        val (mobileOperateColor, protocolColor) = pair

        mView?.findViewById<PrivacyTextView>(R.id.privacy_text)
            ?.setTextColor(Color.parseColor(mobileOperateColor))
        mView?.findViewById<PrivacyTextView>(R.id.privacy_text)?.setPrivacyColor(protocolColor)
        // Runs after every setter above, so the combined text is built with all of them applied.
        mView?.findViewById<PrivacyTextView>(R.id.privacy_text)?.applyText()
    }

    /**
     * 引导用户点击获取短信验证码
     */
    private fun apiPostCaptcha(phoneString: String) {
        // Called on every text change, so the button's enabled state always follows the current
        // digits.
        mView?.findViewById<TextView>(R.id.btn_get_captcha)?.let { textView ->
            textView.isEnabled = verifyPhoneNumber(phoneString)
        }
    }

    private fun verifyPhoneNumber(phoneString: String): Boolean {
        // Exactly 11 digits with a leading 1: "13812345678" passes, while "1381234567" (10 digits)
        // and "23812345678" fail; an empty string also fails the pattern.
        val matcher: Matcher = Pattern.compile("^1\\d{10}$").matcher(phoneString)
        val isValid = matcher.matches() && !TextUtils.isEmpty(phoneString)
        return isValid
    }

    private fun onCaptchaClick() {
        SensorsTracker.trackEvent("输入手机号获取验证码", "获取验证码")
        // An unchecked or missing check box opens the privacy dialog instead; confirming it checks
        // the box and clicks the button again.
        if (mView?.findViewById<CompoundButton>(R.id.privacy_check_box)?.isChecked != true) {
            showPrivacyDialog()
            return
        }
        val phoneCon: Editable? =
            mView?.findViewById<EditText>(R.id.phone_number_input)?.text
        val string: String = phoneCon.toString()
        // Trims spaces and control characters at both ends, then removes the inner formatting
        // spaces, so "138 1234 5678" becomes "13812345678".
        val phoneStr: String = string.trim { it <= ' ' }
        phoneNumber = phoneStr.replace(" ", "")
        // Empty input only shows a toast and sends no request.
        if (StringUtils.isEmpty(phoneNumber)) {
            ToastUtil.showToast("请输入手机号")
        } else {
            // Only the encrypted number is sent; the answer comes back through accountStatusResult
            // to getAccountStatus.
            val encryptedPhoneNum = RoomConfig.encrypt(phoneNumber, RoomConfig.Cipher.PHONE.getKey())
            val requestBody = AccountStatusRequestBody(encryptedPhoneNum)
            mViewModel.requestAccountStatus(requestBody)
        }
    }
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        when (view.id) {
            R.id.back_button -> {
                activity?.onBackPressed()
            }

            R.id.delete_icon -> {
                // Clearing the text fires the watcher, which hides the delete icon and disables
                // the captcha button.
                mView?.findViewById<EditText>(R.id.phone_number_input)?.setText("")
            }
        }
        // Reports the click to analytics after any handling, for every id.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    fun showSoftInputFromWindow(editText: EditText?) {
        editText?.setFocusable(true)
        editText?.setFocusableInTouchMode(true)
        editText?.requestFocus()
        // The window-wide ALWAYS_VISIBLE mode keeps the keyboard up; hideSoftInput resets it in
        // onDestroy.
        activity?.getWindow()
            ?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    fun formatPhoneInput(editText: EditText, deleteIcon: ImageView?) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty text skips formatting; afterTextChanged still updates the icon and the
                // button.
                if (s == null || s.length == 0) return
                val sb = StringBuilder()
                for (i in 0 until s.length) {
                    // A space is kept only at source index 3 or 8; any space elsewhere is dropped.
                    if (i != PHONE_INDEX_3 && i != PHONE_INDEX_8 && s[i] == ' ') {
                        continue
                    } else {
                        sb.append(s[i])
                        // Typing the fourth digit: sb becomes "1381", length 4 with a digit last,
                        // so a space is inserted before that digit, giving "138 1".
                        if ((sb.length == PHONE_INDEX_4 || sb.length == PHONE_INDEX_9) && sb[sb.length - 1] != ' ') {
                            sb.insert(sb.length - 1, ' ')
                        }
                    }
                }
                // setText re-enters this watcher; the second pass rebuilds the same string, so
                // this comparison ends the recursion.
                if (sb.toString() != s.toString()) {
                    // Cursor trace for typing the fourth digit: start 3, before 0, sb[3] is a
                    // space, so index goes from 4 to 5 and lands after "138 1". A one-character
                    // deletion (before 1) that lands on a digit moves the index back by one.
                    var index = start + 1
                    if (start < sb.length && sb[start] == ' ') {
                        if (before == 0) {
                            index++
                        } else {
                            index--
                        }
                    } else {
                        if (before == 1) {
                            index--
                        }
                    }
                    editText.setText(sb.toString())
                    // If the computed index is outside the new text, the stack trace is printed
                    // and the already replaced text stays.
                    try {
                        editText.setSelection(index)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
                // Non-empty text shows the delete icon and the active line color; empty text hides
                // the icon and uses the inactive color.
                if (s.length > 0) {
                    deleteIcon?.visibility = View.VISIBLE
                    if(!registerUISwitch){
                        mView?.findViewById<View>(R.id.phone_line)
                            ?.setBackgroundColor(resources.getColor(R.color.lineActive))
                    }
                } else {
                    deleteIcon?.visibility = View.GONE
                    if(!registerUISwitch){
                        mView?.findViewById<View>(R.id.phone_line)
                            ?.setBackgroundColor(resources.getColor(R.color.lineInactive))
                    }
                }
                // Strips formatting spaces before validation, so "138 1234 5678" is checked as 11
                // digits.
                val inputPhone =
                    s.toString().replace(" ", "")
                apiPostCaptcha(inputPhone)
            }
        })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The locale is applied to resources before the base class handles the new configuration.
        if (LocaleHelper.isLocaleChanged(newConfig)) {
            LocaleHelper.applyLocale(resources)
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        val timeEventName = "输入手机号获取验证码"
        // Starts the timer under the same event name whose duration onPause reports.
        SensorsTracker.startTimer(timeEventName)
    }

    override fun onPause() {
        super.onPause()
        val timeEventName = "输入手机号获取验证码"
        // Parameters for the same event name are built and reported on every pause.
        val eventParams =
            SensorsTracker.buildEventParams(timeEventName)
        SensorsTracker.reportParams(eventParams)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the soft input mode that showSoftInputFromWindow set on the activity window.
        hideSoftInput()
    }

    private fun hideSoftInput() {
        activity?.let {
            it.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }
    }

    fun getAccountStatus(success: String, accountResponse: AccountStatusResponseBody?) {
        // Only a successful response whose checkStatus(1) is true shows the cancel-logout dialog;
        // a failure, a null response or any other status goes straight to sending the captcha.
        if (success == "success" && accountResponse?.checkStatus(1) == true) {
            showCancelLogoutDialog(accountResponse.content)
            return
        }
        // requireActivity throws if the fragment is detached by the time this result arrives.
        mViewModel.sendCaptcha(
            phoneNumber,
            requireActivity()
        )
        SensorsTracker.trackGetCodeEvent("get_code")
        // Reports only when the box is checked and nothing has been reported yet; postMarketInfo
        // repeats the hasReport check itself.
        if (mView?.findViewById<CompoundButton>(R.id.privacy_check_box)?.isChecked == true && !hasReport)
            postMarketInfo()
    }

    private fun goToCaptcha(result: String, desc: String) {
        when (result) {
            "success" -> {
                // Forwards loginType and the plain phoneNumber so the next screen knows the flow
                // and the number.
                val intent = Intent(activity, PhoneValidateActivity::class.java)
                intent.putExtra("page_wechat_bind_num", loginType)
                intent.putExtra("page_phone_num", phoneNumber)
                startActivity(intent)
                // The button is re-enabled after the validation screen is opened.
                mView?.findViewById<TextView>(R.id.btn_get_captcha)?.let { textView ->
                    textView.isEnabled = true
                }

            }
            else -> {
                // With an empty desc a failure shows nothing.
                if (!StringUtils.isEmpty(desc))
                    ToastUtil.showToast(desc)
            }
        }
    }

    private fun postMarketInfo() {
        if (hasReport) {
            Logger2.d(TAG, "has postMarketInfo")
            return
        }
        Logger2.d(TAG, "postMarketInfo()")
        ActivityUtils.reportStart()
        // The intent is read before the delay, because activity can be null by the time the block
        // runs.
        val intent = activity?.intent
        // The report runs 2000 ms later on the main thread; without a market service nothing is
        // sent, but hasReport is already set.
        runOnMainThread(2000L) {
            LogUtils2.i(
                "GuideActivity",
                "reportActive ::"
            )
            MarketConfigHolder.marketService?.let {
                val link = PushSchemaParser.extract(intent)
                val params = PushSchemaParser.parse(link)
                it.reportActive(params, ActiveScene.PHONE_LOGIN)
            }
        }
        // Set before the delayed block runs, so calls made during the delay return early.
        hasReport = true
    }

    private fun showPrivacyDialog() {
        // The dialog is created once, reused, and shown only when it is not already showing.
        if (newPrivacyDialog == null) {
            newPrivacyDialog =
                NewPrivacyDialog(
                    requireActivity(),
                    callback = object : NewPrivacyDialog.Callback() {
                        override fun onConfirm() {
                            // Checking the box fires its listener, which records agreement and
                            // calls postMarketInfo; the direct call just after then returns early
                            // because of hasReport.
                            mView?.findViewById<CompoundButton>(R.id.privacy_check_box)?.let { activeCheckBox ->
                                activeCheckBox.isChecked = true
                            }
                            postMarketInfo()
                            // The delay is set to 0 for the programmatic click and back to 500
                            // after it; performClick runs onCaptchaClick again, which now passes
                            // the privacy check.
                            getCaptchaClickListener?.minClickDelayTime = 0
                            mView?.findViewById<TextView>(R.id.btn_get_captcha)
                                ?.performClick()
                            getCaptchaClickListener?.minClickDelayTime = 500
                            AppRuntime.onPrivacyAgreed()
                        }
                    },
                )
        }
        if (newPrivacyDialog != null && !newPrivacyDialog!!.isShowing) {
            newPrivacyDialog!!.show()
        }
    }

    private fun initListener() {
        mView?.findViewById<ImageView>(R.id.back_button)?.setOnClickListener(this)
        // Only checking the box, not unchecking it, records agreement and triggers the market
        // report.
        mView?.findViewById<CompoundButton>(R.id.privacy_check_box)
            ?.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    AppRuntime.onPrivacyAgreed()
                    postMarketInfo()
                }
            }
        // 处理获取验证码的点击事件
        getCaptchaClickListener = object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onCaptchaClick()
            }
        }
        // The click goes through the debounced listener, and from there to onCaptchaClick.
        mView?.findViewById<TextView>(R.id.btn_get_captcha)?.setOnClickListener(getCaptchaClickListener)
        mView?.findViewById<ImageView>(R.id.delete_icon)?.setOnClickListener(this)
        // Debounced at 1000 ms; skipping opens the base info screen and finishes the current
        // activity.
        mView?.findViewById<TextView>(R.id.skip)?.setOnClickListener(object :
            NoDoubleClickListener(1000L) {
            override fun onNoDoubleClick(v: View?) {
                startActivity(Intent(activity, NewUIBaseInfoActivity::class.java))
                activity?.finish()
            }
        })
    }
}
