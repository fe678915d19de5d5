/*
 * Drives the one-key login guide screens (GuideFragment, VestGuideFragment, PhoneAuthOneKeyFragment)
 * and the phone-number screens (VestLoginFragment, VestPhoneValidateFragment). One-key login runs
 * in two steps through the carrier SDK behind OneKeyAuthSource: the phone-info pre-fetch, then the
 * token request; each phone-info answer is delivered (an answer equal to the last one too, as a WeChat
 * sign-up asks again after the guide's own failed pre-fetch), each token result lands in a state flow
 * whose first value is null until a request ran.
 * The token is sent through LoginCallback and the outcome goes out on loginResultFlow. SMS codes,
 * account status, WeChat login and phone binding go through LoginRepository, whose observe flows
 * are handed out unchanged. Several members exist under two names because the two guide screens
 * call them differently; each pair shares one implementation.
 */
package app.login2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.model.AppSource
import app.login.LoginCallback
import app.login.LoginRepository
import app.account.AccountInfoManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.ext.doSaveFile
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.login.NewUIBaseInfoActivity
import com.daltavia.utils.PreferenceUtils
import navigation.ContextStarter
import com.daltavia.ui.login.bean.AccountStatusRequestBody
import com.daltavia.ui.login.bean.AccountStatusResponseBody
import com.daltavia.ui.login.bean.JpushBody
import com.daltavia.ui.login.bean.PhoneInfoData
import com.daltavia.ui.login.bean.TokenInfoData
import com.daltavia.ui.me.bean.Register
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import network.ApiResponse

class LoginViewModel(
    private val requester: LoginCallback,
    private val loginRepository: LoginRepository,
) : ViewModel() {

    /** The carrier one-key SDK as seen by this view model; set by the SDK glue at start-up. */
    interface OneKeyAuthSource {
        fun preLogin(callback: (PhoneInfoData) -> Unit)
        fun loginAuth(callback: (TokenInfoData) -> Unit)
    }

    companion object {
        private const val TAG = "LoginViewModel"
        const val MANUAL_LOGIN_ACTIVITY = "com.daltavia.ui.login.NewLoginActivity"
        const val EXTRA_IS_PHONE = "is_phone"

        /** Null when no carrier SDK is present: every one-key request then fails with code -1. */
        @JvmStatic
        var oneKeyAuthSource: OneKeyAuthSource? = null

        // Carrier terms shown beside the one-key button, by operator code.
        private val OPERATOR_TERMS = mapOf(
            "CM" to ("中国移动认证服务条款" to "https://wap.cmpassport.com/resources/html/contract.html"),
            "CU" to ("中国联通认证服务条款" to "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true"),
            "CT" to ("中国电信天翼账号服务条款" to "https://e.189.cn/sdk/agreement/detail.do?hidetop=true"),
        )
        private const val SUCCESS_PRE_LOGIN = 7000
        private const val SUCCESS_TOKEN = 6000
    }

    private val phoneInfo = MutableSharedFlow<Pair<Boolean?, PhoneInfoData?>>(replay = 1, extraBufferCapacity = 8)
    private val tokenInfo = MutableStateFlow<Pair<Boolean?, TokenInfoData?>>(null to null)
    private val loginResult = MutableSharedFlow<Pair<Boolean, Register?>>(extraBufferCapacity = 1)
    private val defaultAuth = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    private var fromWx = false
    private var lastPhoneInfo: PhoneInfoData? = null
    private var lastToken: String? = null

    // ---- one-key login: phone info ----

    fun initialize() = requestPhoneInfo()

    fun getPhoneInfo() = requestPhoneInfo()

    fun requestPhoneInfo() {
        val source = oneKeyAuthSource
        if (source == null) {
            onPhoneInfo(PhoneInfoData(code = -1, msg = "one-key login unavailable"))
            return
        }
        source.preLogin { onPhoneInfo(it) }
    }

    private fun onPhoneInfo(data: PhoneInfoData) {
        val ok = data.code == SUCCESS_PRE_LOGIN || data.code == 0
        if (ok) lastPhoneInfo = data
        phoneInfo.tryEmit(ok to data)
        if (!ok) defaultAuth.tryEmit(true)
    }

    fun phoneInfoFlow(): SharedFlow<Pair<Boolean?, PhoneInfoData?>> = phoneInfo
    fun getPhoneInfoFlow(): SharedFlow<Pair<Boolean?, PhoneInfoData?>> = phoneInfo

    /** The masked number from the last successful pre-fetch, or "" before one. */
    fun currentUid(): String = lastPhoneInfo?.securityPhone ?: ""
    fun getPhoneNumber(): String = currentUid()

    // ---- one-key login: token ----

    fun getToken() {
        val source = oneKeyAuthSource
        if (source == null) {
            onToken(TokenInfoData(code = -1, msg = "one-key login unavailable"))
            return
        }
        source.loginAuth { onToken(it) }
    }

    fun fetchToken() = getToken()

    private fun onToken(data: TokenInfoData) {
        val ok = data.code == SUCCESS_TOKEN && !data.token.isNullOrEmpty()
        lastToken = if (ok) data.token else null
        tokenInfo.value = ok to data
    }

    fun tokenInfoFlow(): StateFlow<Pair<Boolean?, TokenInfoData?>> = tokenInfo
    fun getTokenInfoFlow(): StateFlow<Pair<Boolean?, TokenInfoData?>> = tokenInfo

    fun getAuthId(): String? = lastToken
    fun getLoginToken(): String? = lastToken

    /** Clears the token result so a new collector does not act on the old one again. */
    fun resetTokenInfo() {
        tokenInfo.value = null to null
    }

    fun finishLoginFlow() = resetTokenInfo()

    fun setWxMode(wx: Boolean) {
        fromWx = wx
    }

    fun setFromWx(wx: Boolean) = setWxMode(wx)

    /**
     * Sends the one-key token to the server as [action] ("login" or "auth_bind", with the member's
     * [authId] for the latter). An accepted login or auth_bind keeps the member and its token, then
     * opens home for an existing account or the base-info step for a new one. The outcome goes out on
     * loginResultFlow.
     */
    fun loginOrAuth(context: Context?, action: String?, authId: String?) {
        requester.submitLogin(AppSource.JPush, null, JpushBody(lastToken), null, authId, action) { ok, register, _ ->
            if (ok && register != null && (action == "login" || action == "auth_bind")) viewModelScope.launch { onSignedIn(context, register) }
            loginResult.tryEmit(ok to register)
        }
    }

    private fun onSignedIn(context: Context?, register: Register) {
        register.doSaveFile()
        ExtCurrentMember.save(context, register)
        AccountInfoManager.saveToken(register.token)
        val existing = register.action == "login"
        PreferenceUtils.putBoolean(if (existing) "finish_base_infos" else "phone_status", true)
        PreferenceUtils.commit()
        context ?: return
        ContextStarter.start(context, Intent(context, if (existing) MainActivity::class.java else NewUIBaseInfoActivity::class.java))
    }

    fun loginResultFlow(): Flow<Pair<Boolean, Register?>> = loginResult
    fun getLoginResultFlow(): Flow<Pair<Boolean, Register?>> = loginResult

    /** True when one-key login is not possible and the default (manual) page should show. */
    fun defaultAuthFlow(): Flow<Boolean> = defaultAuth
    fun getDefaultAuthFlow(): Flow<Boolean> = defaultAuth
    fun stateFlow(): Flow<Boolean> = defaultAuth

    // ---- manual login and binding pages ----

    /** Opens the manual phone login page; [isPhone] tells it the phone screen started it. */
    fun startNormalLogin(context: Context?, isPhone: Boolean) {
        context ?: return
        val intent = Intent().setClassName(context, MANUAL_LOGIN_ACTIVITY)
            .putExtra(EXTRA_IS_PHONE, isPhone)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun checkLoginState(context: Context?, isPhone: Boolean) = startNormalLogin(context, isPhone)

    /** After a failed one-key attempt: clears the token and falls back to manual input. */
    fun resetLogin(context: Context?, isPhone: Boolean) {
        resetTokenInfo()
        startNormalLogin(context, isPhone)
    }

    fun goToManualInput(context: Context?, isPhone: Boolean) = resetLogin(context, isPhone)

    /** Binds the number behind the one-key token to the signed-in member as [action]; the outcome goes out on loginResultFlow. */
    fun gotoBindMember(context: Context?, action: String) = loginOrAuth(context, action, ExtCurrentMember.mine(context).auth_id)

    // ---- texts ----

    private fun operatorTerms(): Pair<String, String> =
        OPERATOR_TERMS[lastPhoneInfo?.operator] ?: OPERATOR_TERMS.getValue("CM")

    fun getOperatorPrivacyName(): String = operatorTerms().first
    fun getOperatorPrivacyUrl(): String = operatorTerms().second
    fun getPrivacyTextOne(): String = getOperatorPrivacyName()
    fun getPrivacyTextTwo(): String = getOperatorPrivacyUrl()
    fun agreementTitle(): String = getOperatorPrivacyName()
    fun agreementUrl(): String = getOperatorPrivacyUrl()

    fun getSlogan(): String? = when (lastPhoneInfo?.operator) {
        "CU" -> "中国联通提供认证服务"
        "CT" -> "天翼账号提供认证服务"
        else -> "中国移动提供认证服务"
    }

    fun title(): String? = lastPhoneInfo?.securityPhone
    fun subtitle(): String? = getSlogan()

    // ---- tracking ----

    private fun track(step: String, page: String, success: Boolean, desc: String) {
        Log.i(TAG, "$step page=$page success=$success desc=$desc wx=$fromWx")
    }

    fun trackAuthResult(page: String, success: Boolean, desc: String) = track("auth", page, success, desc)
    fun trackLoginResult(page: String, success: Boolean, desc: String) = track("login", page, success, desc)
    fun trackPhoneInfoResult(page: String, success: Boolean, desc: String) = track("phoneInfo", page, success, desc)
    fun trackTokenResult(page: String, success: Boolean, desc: String) = track("token", page, success, desc)
    fun trackTokenInfoResult(page: String, success: Boolean, desc: String) = track("token", page, success, desc)

    // ---- repository-backed calls ----

    fun wxAuthLogin(params: Map<String, String>) {
        viewModelScope.launch { loginRepository.bindAccount(params) }
    }

    fun submitWxAuth(params: Map<String, String>) = wxAuthLogin(params)

    fun wxLoginResultFlow(): Flow<Triple<String, ApiResponse<Register>?, Register?>> =
        loginRepository.observeLoginRegister()

    fun sendCaptcha(phone: String?, context: Context?) {
        if (phone.isNullOrEmpty()) return
        viewModelScope.launch { loginRepository.getSMSCode(phone) }
    }

    /** (status, message) of each SMS-code request: "success", "error" or another status. */
    fun captchaResult(): Flow<Pair<String, String>> = loginRepository.observeSmsCodeResult()
    fun statusFlow(): Flow<Pair<String, String>> = captchaResult()

    fun requestAccountStatus(body: AccountStatusRequestBody) {
        viewModelScope.launch { loginRepository.submitAccountStatus(body) }
    }

    fun accountStatusResult(): Flow<Pair<String, AccountStatusResponseBody?>> =
        loginRepository.observeAccountStatus()

    private fun phoneForm(phone: String, code: String, loginToken: String, isAutoFill: Boolean) = mapOf(
        "phone" to phone,
        "code" to code,
        "login_token" to loginToken,
        "auto_fill" to if (isAutoFill) "1" else "0",
    )

    /** Binds [phone] to the current member; the result arrives on registerResultFlow. */
    fun bindPhone(phone: String, code: String, loginToken: String, isAutoFill: Boolean) {
        viewModelScope.launch { loginRepository.validateRegisterForm(phoneForm(phone, code, loginToken, isAutoFill)) }
    }

    /** Logs in (or registers) by phone and SMS code; the result arrives on registerResultFlow. */
    fun loginByPhone(phone: String, code: String, loginToken: String, isAutoFill: Boolean) {
        viewModelScope.launch { loginRepository.checkBindState(phoneForm(phone, code, loginToken, isAutoFill)) }
    }

    fun registerResultFlow(): Flow<Pair<String, ApiResponse<Register>?>> = loginRepository.observeRegisterState()

    internal fun lastLoginToken(): String = lastToken ?: ""

    /** The names the phone login and code screens use for the flows and calls above. */
    val captchaState: Flow<Pair<String, String>> get() = captchaResult()
    val registerState: Flow<Pair<String, ApiResponse<Register>?>> get() = registerResultFlow()
    fun captchaResultFlow(): Flow<Pair<String, String>> = captchaResult()
    fun accountStatusFlow(): Flow<Pair<String, AccountStatusResponseBody?>> = accountStatusResult()
    fun checkAccountStatus(body: AccountStatusRequestBody) = requestAccountStatus(body)
    fun loginPhone(phone: String, code: String, loginToken: String, isAutoFill: Boolean) =
        loginByPhone(phone, code, loginToken, isAutoFill)
    fun getJpushPhoneMember(activity: Activity?): String = fetchJpushId(activity)
}

/** The one-key (JPush) login token that went with this screen's login, or "" when there is none. */
fun LoginViewModel.fetchJpushId(activity: Activity?): String =
    activity?.intent?.getStringExtra("login_token") ?: lastLoginToken()
