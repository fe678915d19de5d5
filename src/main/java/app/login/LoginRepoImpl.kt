/*
 * Turns each login-related LoginDataSource request into a tagged event on one of four shared
 * flows, so callers start work with a suspend method and read the outcome through the matching
 * observe method rather than a return value. Every event starts with "success", "error" (a
 * response arrived but was not successful) or "failure" (no response, or a local problem before
 * sending). checkBindState and validateRegisterForm both publish to the same register flow, so its
 * observers cannot tell which of the two calls produced an event.
 */
package app.login

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import android.text.TextUtils
import network.ApiResponse
import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.ui.login.bean.AccountStatusRequestBody
import com.daltavia.ui.login.bean.AccountStatusResponseBody
import com.daltavia.ui.me.bean.Register
import com.daltavia.utils.PrefKeyHelper
import com.obrovan.core.common.utils.ToastUtil
import connectivity.LiveRoomViewModel
import util.RoomConfig
import datasource.LoginDataSource
import app.delegate.ActivityStateChecker
import log.Logger2
import java.security.NoSuchAlgorithmException
import java.util.Arrays

class LoginRepoImpl(
    private val loginDataSource: LoginDataSource
) : LoginRepository {

    private val TAG: String = LoginRepoImpl::class.java.simpleName
    /**
     * The first value is the status tag; the second is a message to show, or the literal
     * "success".
     */
    private val phoneCodeFlow: MutableSharedFlow<Pair<String, String>> = MutableSharedFlow()
    private val registerFlow: MutableSharedFlow<Pair<String, ApiResponse<Register>?>> = MutableSharedFlow()
    private val accountStatusFlow: MutableSharedFlow<Pair<String, AccountStatusResponseBody?>> = MutableSharedFlow()
    private val wxAuthFlow: MutableSharedFlow<Triple<String, ApiResponse<Register>?, Register?>> = MutableSharedFlow()

    /**
     * An empty or null phone emits "failure" before any network work. The proxy and network checks
     * only show toasts, and the request is still sent afterwards.
     */
    override suspend fun getSMSCode(phone: String) {

        if (TextUtils.isEmpty(phone)) {
            phoneCodeFlow.emit("failure" to "手机号为空")
            return
        }

        if (LiveRoomViewModel.isProxy(AppContextHolder.get())) {
            ToastUtil.showToast("您已链接代理，可能造成APP无法使用")
        }

        if (!LiveRoomViewModel.isNetworkAvailable(AppContextHolder.get())) {
            ToastUtil.showToast("请检查网络是否可用")
        }

        // Whole seconds since the epoch, sent alongside the sign so the same string can be rebuilt
        // from phone and timestamp.
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        val sign: String

        try {
            // The phone and timestamp are joined and then sorted by character before signing, e.g.
            // "132" + "10" gives "13210", which is signed as "01123".
            val str = phone + timestamp
            sign = PrefKeyHelper.sign(sortCharacters(str))
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            phoneCodeFlow.emit("failure" to "验证码发送失败，请重试")
            return
        }

        Logger2.d(TAG, "getVerifyCode :: phone = $phone, sign = $sign")

        val params: MutableMap<String, String> = HashMap()
        params["sign"] = sign
        params["timestamp"] = timestamp
        // If encryptPhone returns null, an empty string is sent in place of the encrypted phone.
        params["phone_encrypted"] = RoomConfig.encrypt(phone, RoomConfig.Cipher.PHONE.getKey())
        StringBuilder().append("apiPutCaptcha :: params = ").append(params)

        val deferred = loginDataSource.putCaptcha(params)
        val response = deferred.await()
        // A non-null unsuccessful response emits "error" with the server message (or an empty
        // string); a null response emits "failure".
        if (response == null || !response.isSuccess) {
            if (response != null) {
                phoneCodeFlow.emit("error" to (response.message() ?: ""))
                return
            }
            phoneCodeFlow.emit("failure" to "验证码发送失败")
            return
        }
        ToastUtil.showToast("验证码已发送")
        phoneCodeFlow.emit("success" to "success")
    }

    override fun observeRegisterState(): Flow<Pair<String, ApiResponse<Register>?>> {
        return registerFlow
    }

    /**
     * A successful response whose data is null emits nothing at all, so observers get no event for
     * that case.
     */
    override suspend fun submitAccountStatus(body: AccountStatusRequestBody) {

        val accountStatusResponse = loginDataSource.accountStatus(body).await()
        val errorMessage = accountStatusResponse?.errorMessage()
        Logger2.d(TAG, ("getAccountStatus :: $accountStatusResponse, $errorMessage"))
        if (accountStatusResponse != null && accountStatusResponse.isSuccess) run {
            val responseBody = accountStatusResponse.data()
            if (responseBody != null) {
                accountStatusFlow.emit("success" to responseBody)
            }
            return
        }
        if (accountStatusResponse != null) {
            accountStatusFlow.emit("error" to null)
        } else {
            accountStatusFlow.emit("failure" to null)
        }
    }

    /**
     * Returns true exactly when the response is non-null and successful, even if its data is null
     * and no event was emitted. The enter-app time is set on every outcome.
     */
    override suspend fun checkBindState(map: Map<String, String>): Boolean {
        val phoneLoginResponse = loginDataSource.phoneLogin(map).await()
        if (phoneLoginResponse != null && phoneLoginResponse.isSuccess) {
            if (phoneLoginResponse.data() != null) {
                registerFlow.emit("success" to phoneLoginResponse)
            }
        } else if (phoneLoginResponse != null) {
            registerFlow.emit("error" to phoneLoginResponse)
        } else {
            registerFlow.emit("failure" to null)
        }
        ActivityStateChecker.setEnterAppTime()
        return phoneLoginResponse != null && phoneLoginResponse.isSuccess
    }

    /**
     * A success event carries both the whole response and its data. A successful response with
     * null data emits nothing.
     */
    override suspend fun bindAccount(map: Map<String, String>?) {

        val deferred = loginDataSource.wxAuth(map)
        val wxAuthResponse = deferred.await()

        if (wxAuthResponse != null && wxAuthResponse.isSuccess) {
            val wxAuthBody = wxAuthResponse.data()
            if (wxAuthBody != null) {
                wxAuthFlow.emit(Triple("success", wxAuthResponse, wxAuthBody))
            }
            return
        }
        if (wxAuthResponse != null) {
            wxAuthFlow.emit(Triple("error", wxAuthResponse, null))
        } else {
            wxAuthFlow.emit(Triple("failure", null, null))
        }
    }

    override fun observeLoginRegister(): Flow<Triple<String, ApiResponse<Register>?, Register?>> {
        return wxAuthFlow
    }

    override fun observeSmsCodeResult(): Flow<Pair<String, String>> {
        return phoneCodeFlow
    }

    /**
     * Mirrors checkBindState but uses phoneBind and does not set the enter-app time.
     */
    override suspend fun validateRegisterForm(map: Map<String, String>): Boolean {
        val phoneBindResponse = loginDataSource.phoneBind(map).await()

        if (phoneBindResponse != null && phoneBindResponse.isSuccess) {
            if (phoneBindResponse.data() != null) {
                registerFlow.emit("success" to phoneBindResponse)
            }
        } else if (phoneBindResponse != null) {
            registerFlow.emit("error" to phoneBindResponse)
        } else {
            registerFlow.emit("failure" to null)
        }
        return phoneBindResponse != null && phoneBindResponse.isSuccess
    }

    override fun observeAccountStatus(): Flow<Pair<String, AccountStatusResponseBody?>> {
        return accountStatusFlow
    }

    /**
     * Sorts by UTF-16 code unit, so digits come before letters and repeated characters are kept;
     * an empty string returns empty.
     */
    fun sortCharacters(str: String): String {
        val chars = str.toCharArray()
        Arrays.sort(chars)
        val sb = StringBuilder()
        for (c in chars) {
            sb.append(c)
        }
        return sb.toString()
    }
}
