/*
 * Phone-number entry screen that serves both login and phone binding, and starts the captcha step.
 * onCreateView inflates the layout once, then initView configures it from flavor config and the
 * intent extras, initListener wires the controls, and initViewModel collects two view-model flows.
 * Tapping the captcha button checks the privacy box, stores the digits in phoneNumber and asks for
 * the account status. The status result reaches getAccountStatus, which either shows the
 * cancel-logout dialog or requests a captcha, and the captcha result reaches goToCaptcha, which
 * opens PhoneValidateActivity. phoneNumber and hasReport are state shared by these callbacks.
 */
package com.daltavia.ui.login

import market.MarketConfigHolder
import scene.ActiveScene
import push.PushSchemaParser
import webview2.H5Urls
import app.delegate.ActivityUtils
import com.obrovan.base.util.utils.DeviceUtil
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.core.common.utils.ToastUtil
import com.obrovan.core.uikit.containers.BaseImmersiveFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.interfaces.NoDoubleClickListener
import com.daltavia.ui.login.bean.AccountStatusRequestBody
import com.daltavia.ui.login.bean.AccountStatusResponseBody
import com.daltavia.ui.login.bean.CancelLogoutRequestBody
import com.daltavia.ui.login.view.PrivacyTextView
import com.daltavia.ui.privacy.NewPrivacyDialog
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.VestAppUtils
import com.daltavia.view.common.Loading
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.regex.Pattern
import common.DensityUtils
import util.RoomConfig
import me.daltavia.R
import me.daltavia.wxapi.WXEntryActivity
import logging.Logger2
import queue.runOnMainThread
import reception.AliPayRepository
import util.StringUtil
import common.LogoutAccountUtil
import common.LocaleUtil
import runtime.AppRuntime
import com.daltavia.utils.StatusBarUtils
import zj.EventTracker
import app.login2.LoginViewModel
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
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

/**
 * 手机号输入的页面
 */
class NewLoginFragment : BaseImmersiveFragment(), View.OnClickListener {
    /**
     * Log tag used by postMarketInfo.
     */
    private val TAG = NewLoginFragment::class.java.simpleName

    private val PHONE_PERMISSION_CODE = 16

    private var mView: View? = null
    private var getCaptchaClickListener: NoDoubleClickListener? = null
    /**
     * Set only in onCaptchaClick, with spaces removed. getAccountStatus, goToCaptcha and
     * showCancelLogoutDialog all read it later, so they use whatever number was last submitted.
     */
    private var phoneNumber: String? = null
    /**
     * Read from the "page_wechat_bind_num" extra. PHONE_LOGIN selects the login title, and any
     * other value, including null, selects the bind title. It is forwarded unchanged to
     * PhoneValidateActivity.
     */
    private var loginType: AliPayRepository? = null
    /**
     * Makes postMarketInfo run only once per fragment instance.
     */
    private var hasReport = false
    private var newPrivacyDialog: NewPrivacyDialog? = null
    private var mLogoutAccountUtil: LogoutAccountUtil? = null
    /**
     * Positions for 3-4-4 grouping: "13800138000" is shown as "138 0013 8000", with spaces at
     * indices 3 and 8. Lengths 4 and 9 are where a space must be inserted.
     */
    private val PHONE_INDEX_3 = 3
    private val PHONE_INDEX_4 = 4
    private val PHONE_INDEX_8 = 8
    private val PHONE_INDEX_9 = 9
    /**
     * afterTextChanged recolours the phone underline only while this is false.
     */
    private var registerUISwitch = false
    private var comeFrom: String? = null

    private val mViewModel by viewModel<LoginViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The inflated view is cached, so a second onCreateView returns the same tree. The
        // listeners, the text watcher and the flow collectors are attached only once.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_new_login, container, false)
            initView()
            initListener()
            initViewModel()
        }

        return mView
    }

    /**
     * Also sets the window's soft-input mode to always visible. hideSoftInput in onDestroy resets
     * it to hidden.
     */
    fun showSoftInputFromWindow(editText: EditText?) {
        editText?.isFocusable = true
        editText?.isFocusableInTouchMode = true
        editText?.requestFocus()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    private fun initView() {
        val topRoot = mView?.findViewById<RelativeLayout>(R.id.layout_top)
        // The cast assumes the parent is a RelativeLayout. Assigning layoutParams back to itself
        // makes the new top margin take effect.
        topRoot?.apply {
            (layoutParams as RelativeLayout.LayoutParams).topMargin = StatusBarUtils.getStatusBarHeight(requireContext())
            layoutParams = layoutParams
        }

        // A missing config counts as style 0. Only style 1 swaps the header for the simple title.
        if ((VestAppUtils.getFlavorConfig()?.login?.phone_login?.uiStyle ?: 0) == 1) {
            mView?.findViewById<RelativeLayout>(R.id.layout_header)?.visibility = View.GONE
            mView?.findViewById<TextView>(R.id.tv_header)?.visibility = View.GONE
            mView?.findViewById<TextView>(R.id.tv_title_simple)?.visibility = View.VISIBLE
        }
        mView?.findViewById<RelativeLayout>(R.id.layout_root)?.setBackgroundResource(R.drawable.bg_login_root)
        mView?.findViewById<TextView>(R.id.tv_get_captcha)?.layoutParams?.width = DensityUtils.dp2px(300)
        mView?.findViewById<TextView>(R.id.tv_get_captcha)?.layoutParams?.height = DensityUtils.dp2px(48)

        mView?.findViewById<TextView>(R.id.tv_get_captcha)?.setTextSize(16f)
        mView?.findViewById<TextView>(R.id.tv_get_captcha)?.paint?.typeface = Typeface.DEFAULT_BOLD

        // The safe cast turns a missing or differently typed extra into null, which falls into the
        // bind-phone branch below.
        loginType = activity?.intent?.getSerializableExtra("page_wechat_bind_num") as? AliPayRepository
        mView?.findViewById<TextView>(R.id.tv_subtitle)?.text = getString(R.string.login_subtitle)
        if (loginType == AliPayRepository.PHONE_LOGIN) {
            mView?.findViewById<TextView>(R.id.tv_title)?.setText("登录注册")
            mView?.findViewById<TextView>(R.id.tv_bind_tip)?.setVisibility(View.GONE)
        } else {
            mView?.findViewById<TextView>(R.id.tv_title)?.setText("绑定手机")
            mView?.findViewById<TextView>(R.id.tv_bind_tip)?.setVisibility(View.VISIBLE)
        }

        mView?.findViewById<TextView>(R.id.tv_bind_tip)?.setText(getString(R.string.bind_phone_tip, AppContextHolder.getAppName()))

        mView?.findViewById<LinearLayout>(R.id.layout_privacy)?.setVisibility(View.VISIBLE)

        comeFrom = activity?.intent?.getStringExtra("page_from")

        // The skip button appears only when the caller passed WXEntryActivity's simple class name
        // as "page_from".
        if (comeFrom == WXEntryActivity::class.java.simpleName) {
            mView?.findViewById<TextView>(R.id.tv_skip)?.visibility = View.VISIBLE
        }
        // Focus is requested before the formatter is attached, so the keyboard opens on the phone
        // field.
        showSoftInputFromWindow(mView?.findViewById<EditText>(R.id.et_phone))
        mView?.findViewById<EditText>(R.id.et_phone)?.let {
            formatPhoneInput(it, mView?.findViewById<ImageView>(R.id.iv_clear_phone))
        }
        notifyNormalPrivacy()

        if (VestAppUtils.getLoginConfig()?.phone_login?.hide_guide_avatar == true) {
            mView?.findViewById<ImageView>(R.id.iv_guide_avatar)?.setVisibility(View.GONE)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {

        // Resources are reset before super handles the new configuration.
        if (LocaleUtil.needResetResources(newConfig)) {
            LocaleUtil.resetResources(super.getResources())
        }
        super.onConfigurationChanged(newConfig)
    }

    private fun initViewModel() {
        // Each flow gets its own launch because collect suspends for as long as the flow runs. A
        // second collect placed after the first in one coroutine would never start.
        lifecycleScope.launchWhenCreated {
            launch {
                // Hides the loading view that onCaptchaClick showed, whatever the result.
                mViewModel.captchaResultFlow().collect { result ->
                    hideLoading()
                    goToCaptcha(result.first, result.second)
                }
            }

            launch {
                // first is the status string ("success" or otherwise) and second is the response
                // body, which may be null.
                mViewModel.accountStatusFlow().collect { result ->
                    getAccountStatus(result.first, result.second)
                }
            }
        }
    }

    //自定义隐私协议条款
    private fun notifyNormalPrivacy() {
        // Each setter only stores a piece of the text. applyText must come last to build the shown
        // string.
        mView?.findViewById<PrivacyTextView>(R.id.tv_privacy)?.setPrivacyText("我已同意", "和", "", "")
        mView?.findViewById<PrivacyTextView>(R.id.tv_privacy)?.setAppPrivacyThree("", "")
        mView?.findViewById<PrivacyTextView>(R.id.tv_privacy)?.setAppPrivacyOne("《用户服务协议》", H5Urls.getUserAgreementUrl())
        mView?.findViewById<PrivacyTextView>(R.id.tv_privacy)?.setAppPrivacyTwo("《用户隐私政策》", H5Urls.getPrivacyAgreementUrl())
        mView?.findViewById<PrivacyTextView>(R.id.tv_privacy)?.setPrivacyStyleID(R.style.PrivacyTextStyle)
        mView?.findViewById<PrivacyTextView>(R.id.tv_privacy)?.setOperatorsShow(false)
        mView?.findViewById<PrivacyTextView>(R.id.tv_privacy)?.setTextColor(Color.parseColor("#989898"))
        mView?.findViewById<PrivacyTextView>(R.id.tv_privacy)?.setPrivacyColor("#0091FF")
        mView?.findViewById<PrivacyTextView>(R.id.tv_privacy)?.applyText()
    }

    override fun onResume() {
        super.onResume()
        // The tracked event is started and resumed on every resume and paused in onPause, so time
        // spent in the background is excluded.
        EventTracker.startEvent("输入手机号获取验证码")
        EventTracker.resumeEvent("输入手机号获取验证码")
    }

    override fun onPause() {
        super.onPause()
        EventTracker.pauseEvent(EventTracker.getEvent("输入手机号获取验证码"))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onDestroy() {
        super.onDestroy()
        hideSoftInput()
    }

    private fun hideSoftInput() {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    private fun initListener() {

        mView?.findViewById<ImageButton>(R.id.btn_back)?.setOnClickListener(this)
        // Checking the box records the privacy consent and sends the one-time market report.
        // Unchecking only tracks the click.
        mView?.findViewById<CheckBox>(R.id.cb_privacy)?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                AppRuntime.onPrivacyAgreed()
                postMarketInfo()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }
        // Kept in a field so that showPrivacyDialog can change its minClickDelayTime around a
        // programmatic click.
        getCaptchaClickListener = object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onCaptchaClick()
            }
        }
        mView?.findViewById<TextView>(R.id.tv_get_captcha)?.setOnClickListener { v: View ->
            getCaptchaClickListener?.onClick(v)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        mView?.findViewById<ImageView>(R.id.iv_clear_phone)?.setOnClickListener(this)
        // Only reachable when tv_skip is visible, which initView allows only for the
        // WXEntryActivity caller. It opens NewUIBaseInfoActivity and finishes this activity.
        mView?.findViewById<TextView>(R.id.tv_skip)?.setOnClickListener(object : NoDoubleClickListener(1000L) {
            override fun onNoDoubleClick(v: View?) {
                startActivity(Intent(activity, NewUIBaseInfoActivity::class.java))
                activity?.finish()
            }
        })
    }

    /**
     * Order matters: privacy consent first, then a non-empty number, then loading, then the status
     * request. For example, "138 0013 8000" becomes "13800138000". Trimming removes leading and
     * trailing characters up to ' ', and replace removes the inner spaces.
     */
    private fun onCaptchaClick() {
        EventTracker.trackEvent("输入手机号获取验证码", "获取验证码")
        val checkBox = mView?.findViewById<CheckBox>(R.id.cb_privacy)

        val checked = checkBox?.isChecked == true
        if (!checked) {
            showPrivacyDialog()
            return
        }

        val editText = mView?.findViewById<EditText>(R.id.et_phone)
        phoneNumber = editText?.text.toString().trim { it <= ' ' }.replace(" ", "")
        if (StringUtil.isEmpty(phoneNumber)) {
            ToastUtil.show("请输入手机号")
            return
        }

        showLoading()

        // The request carries the value returned by RoomConfig.encrypt with the PHONE cipher key,
        // not the raw digits.
        val body = AccountStatusRequestBody(RoomConfig.encrypt(phoneNumber, RoomConfig.Cipher.PHONE.getKey()))
        mViewModel.checkAccountStatus(body)
    }

    private fun apiPostCaptcha(s: String) {
        // Only toggles whether the captcha button is enabled. It is called from afterTextChanged
        // with the space-free text.
        mView?.findViewById<TextView>(R.id.tv_get_captcha)?.isEnabled = verifyPhoneNumber(s)
    }

    private fun verifyPhoneNumber(phone: String): Boolean {
        // Matches exactly 11 digits starting with 1. "13800138000" passes, while "1380013800" (10
        // digits) and "23800138000" fail.
        val isPhone = Pattern.compile("^1\\d{10}\$").matcher(phone).matches()
        return !TextUtils.isEmpty(phone) && isPhone
    }

    /**
     * 发送验证码的回调
     * @param result
     */
    private fun goToCaptcha(result: String?, message: String?) {
        // Only the literal "success" opens the validation screen. The button is then re-enabled
        // and relabelled "下一步". Any other result shows the message as a toast if it is non-empty.
        if (result == "success") {
            val intent = Intent(activity, PhoneValidateActivity::class.java)
            intent.putExtra("page_wechat_bind_num", loginType)
            intent.putExtra("page_phone_num", phoneNumber)

            startActivity(intent)
            mView?.findViewById<TextView>(R.id.tv_get_captcha)?.isEnabled = true
            mView?.findViewById<TextView>(R.id.tv_get_captcha)?.text = "下一步"
        } else {
            if (!StringUtil.isEmpty(message)) {
                ToastUtil.show(message)
            }
        }
    }

    private fun postMarketInfo() {
        // Repeat calls from the checkbox, the privacy dialog or getAccountStatus stop here.
        if (hasReport) {
            Logger2.info(TAG, "has postMarketInfo")
            return
        }
        Logger2.info(TAG, "postMarketInfo()")
        ActivityUtils.reportStart()
        // The intent is captured now and read inside the delayed block.
        val intent = activity?.intent
        // The report runs on the main thread 2000 ms later, and only if a market service is
        // available. hasReport is set immediately, so calls made during the delay do not schedule
        // a second report.
        runOnMainThread(2000L) {
            LogUtils2.log("GuideActivity", "reportActive ::")
            val it = MarketConfigHolder.marketService
            if (it != null) {
                val params = PushSchemaParser.parse(PushSchemaParser.extract(intent))
                it.reportActive(params, ActiveScene.PHONE_LOGIN)
            }
        }
        hasReport = true
    }

    /**
     * 处理注销账号的状态
     */
    fun getAccountStatus(success: String, result: AccountStatusResponseBody?) {
        // Logout status is assumed only when the call succeeded and checkStatus(1) is true. Errors
        // and null bodies fall through to sending a captcha.
        var isLogoutStatus = false
        if (success == "success") {
            if (result?.checkStatus(1) == true) {
                isLogoutStatus = true
            }
        }
        if (isLogoutStatus) {
            hideLoading()
            showCancelLogoutDialog(result?.getContent())
        } else if (!isLogoutStatus) {
            // activity!! throws if the fragment is detached when the status result arrives.
            mViewModel.sendCaptcha(phoneNumber, activity!!)
            EventTracker.trackAction("get_code")

            // Covers the case where the box was checked without the checkbox listener having
            // reported yet.
            val checkBox = mView?.findViewById<CheckBox>(R.id.cb_privacy)
            if (checkBox?.isChecked == true && !hasReport) {
                postMarketInfo()
            }
        }
    }

    private fun showLoading() {
        mView?.findViewById<Loading>(R.id.loading)?.show()
    }

    private fun hideLoading() {
        mView?.findViewById<Loading>(R.id.loading)?.hide()
    }

    private fun showCancelLogoutDialog(content: String?) {
        // Created once and reused. Its onFail calls getAccountStatus("error", null), which takes
        // the send-captcha branch.
        if (mLogoutAccountUtil == null)
            mLogoutAccountUtil = LogoutAccountUtil(activity, object : LogoutAccountUtil.LogoutCallback() {
                override fun onFail() {
                    getAccountStatus("error", null)
                }
            })
        // The body is rebuilt on every show, so it reflects the current phoneNumber and device id.
        val body = CancelLogoutRequestBody("phone", DeviceUtil.getDeviceId(activity),
            RoomConfig.encrypt(phoneNumber, RoomConfig.Cipher.PHONE.getKey())
        )

        mLogoutAccountUtil?.show(content, body)
    }

    //输入同时，实时格式化输入手机号
    fun formatPhoneInput(editText: EditText, imageView: ImageView?) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Rebuilds the text with spaces kept only at indices 3 and 8. When a non-space
                // character makes the builder 4 or 9 long, a space is inserted before it. For
                // example, typing "1380" gives "138 0".
                if (s != null && s.length != 0) {
                    val stringBuilder = StringBuilder()
                    for (i in s.indices) {
                        if (i == PHONE_INDEX_3 || i == PHONE_INDEX_8 || s[i] != ' ') {
                            stringBuilder.append(s[i])
                            if ((stringBuilder.length == PHONE_INDEX_4 || stringBuilder.length == PHONE_INDEX_9) && stringBuilder[stringBuilder.length - 1] != ' ') {
                                stringBuilder.insert(stringBuilder.length - 1, ' ')
                            }
                        }
                    }
                    // setText fires this watcher again. The second pass produces identical text
                    // and stops here, which prevents an endless loop.
                    if (stringBuilder.toString() != s.toString()) {
                        // 根据格式化后的内容调整光标位置
                        var index = start + 1
                        if (start < stringBuilder.length && stringBuilder[start] == ' ') {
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
                        editText.setText(stringBuilder.toString())
                        // The computed index can fall outside the new text. The exception is
                        // caught so that formatting still applies.
                        try {
                            editText.setSelection(index)
                        } catch (err: Exception) {
                            err.printStackTrace()
                        }
                    }
                }
            }

            // Shows the clear icon and the active underline colour only while the field has text.
            // It then re-validates the digits to enable or disable the captcha button.
            override fun afterTextChanged(editable: Editable) {
                if (editable.length > 0) {
                    imageView?.visibility = View.VISIBLE

                    if(!registerUISwitch){
                        mView?.findViewById<View>(R.id.view_phone_line)?.setBackgroundColor(getResources().getColor(R.color.phone_line_active))
                    }

                } else {
                    imageView?.visibility = View.GONE

                    if(!registerUISwitch){
                        mView?.findViewById<View>(R.id.view_phone_line)?.setBackgroundColor(getResources().getColor(R.color.phone_line_normal))
                    }
                }
                val stringBuilder: String = editable.toString().replace(" ", "")
                apiPostCaptcha(stringBuilder)
            }
        })
    }

    private fun showPrivacyDialog() {
        if (newPrivacyDialog == null) {
            // Created lazily once. onAgree checks the box, which triggers the checkbox listener.
            // The delay is set to 0 so that performClick is not dropped as a double click, and
            // performClick re-enters onCaptchaClick, which now passes the privacy check.
            newPrivacyDialog = NewPrivacyDialog(activity!!, listener = object : NewPrivacyDialog.Listener {
                override fun onAgree() {
                    mView?.findViewById<CheckBox>(R.id.cb_privacy)?.isChecked = true
                    postMarketInfo()
                    getCaptchaClickListener?.minClickDelayTime = 0

                    mView?.findViewById<TextView>(R.id.tv_get_captcha)?.performClick()

                    //恢复点击间隔限制
                    getCaptchaClickListener?.minClickDelayTime = 500
                    AppRuntime.onPrivacyAgreed()
                }
            })
        }
        // Prevents stacking the dialog when the button is tapped again while it is open.
        if (newPrivacyDialog?.isShowing != true) {
            newPrivacyDialog?.show()
        }
    }

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // Clearing the phone field fires afterTextChanged, which hides the clear icon and disables
        // the captcha button.
        when (view.id) {
            R.id.btn_back -> {
                //返回键
                activity?.onBackPressed()
            }
            R.id.iv_clear_phone -> {
                //清空按钮
                val editText = mView?.findViewById<EditText>(R.id.et_phone)
                editText?.setText("")
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }


}
