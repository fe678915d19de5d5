/*
 * Builds LoginViewModel directly with a callback and an inert repository. The callback records the
 * action and the JPush body's login token, then reports success at once. The repository's flows
 * are empty and its suspend calls do nothing. The static oneKeyAuthSource replaces the carrier SDK
 * and is shared by every instance, so teardown sets it back to null. The test follows the one-key
 * order: phone info, then token, then loginOrAuth, which must pass the fetched token on.
 */
package app.login2

import android.os.Looper
import app.common.model.AppSource
import app.login.LoginCallback
import app.login.LoginRepository
import com.daltavia.ui.login.bean.AccountStatusRequestBody
import com.daltavia.ui.login.bean.AccountStatusResponseBody
import com.daltavia.ui.login.bean.JpushBody
import com.daltavia.ui.login.bean.MobTechBody
import com.daltavia.ui.login.bean.PhoneInfoData
import com.daltavia.ui.login.bean.TokenInfoData
import com.daltavia.ui.me.bean.Register
import com.obrovan.core.common.api.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import network.ApiResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** One-key login: phone info and token from the carrier SDK, then the token goes to LoginCallback. */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    /**
     * Set only inside submitLogin, so null means loginOrAuth never reached the callback.
     */
    private var sentAction: String? = null
    private var sentToken: String? = null

    private val callback = object : LoginCallback {
        override fun submitLogin(type: AppSource?, numberMd5: String?, jpushBody: JpushBody?, mobTechBody: MobTechBody?,
                                 authId: String?, action: String?, onSuccess: ((Boolean, Register?, ApiResult?) -> Unit)?) {
            sentAction = action; sentToken = jpushBody?.login_token
            onSuccess?.invoke(true, null, null)
        }
    }

    private val repo = object : LoginRepository {
        override fun observeLoginRegister(): Flow<Triple<String, ApiResponse<Register>, Register>> = emptyFlow()
        override fun observeRegisterState(): Flow<Pair<String, ApiResponse<Register>>> = emptyFlow()
        override suspend fun validateRegisterForm(map: Map<String, String>) = true
        override suspend fun checkBindState(map: Map<String, String>) = true
        override suspend fun bindAccount(map: Map<String, String>?) {}
        override suspend fun getSMSCode(phone: String) {}
        override fun observeSmsCodeResult(): Flow<Pair<String, String>> = emptyFlow()
        override suspend fun submitAccountStatus(body: AccountStatusRequestBody) {}
        override fun observeAccountStatus(): Flow<Pair<String, AccountStatusResponseBody>> = emptyFlow()
    }

    @After
    fun tearDown() {
        LoginViewModel.oneKeyAuthSource = null
    }

    @Test
    fun oneKeyLoginSendsToken() {
        val vm = LoginViewModel(callback, repo)
        // The start's carrier SDK (the stand-in) answers on the main thread, with no carrier number.
        vm.requestPhoneInfo()
        shadowOf(Looper.getMainLooper()).idle()
        // With no source set, the answer arrives via the main looper and is a failure.
        // replayCache.last() reads the latest emitted pair.
        assertEquals(false, vm.phoneInfoFlow().replayCache.last().first)

        // Both callbacks are invoked synchronously, so the flows can be checked right after each
        // call without idling.
        LoginViewModel.oneKeyAuthSource = object : LoginViewModel.OneKeyAuthSource {
            // The masked number and carrier code "CU" given here come back through getPhoneNumber
            // and getPrivacyTextOne below.
            override fun preLogin(callback: (PhoneInfoData) -> Unit) = callback(PhoneInfoData(7000, "ok", "138****0000", "CU"))
            override fun loginAuth(callback: (TokenInfoData) -> Unit) = callback(TokenInfoData(6000, "ok", "tok"))
        }
        vm.requestPhoneInfo()
        assertEquals(true, vm.getPhoneInfoFlow().replayCache.last().first)
        assertEquals("138****0000", vm.getPhoneNumber())
        assertEquals("中国联通认证服务条款", vm.getPrivacyTextOne())
        vm.fetchToken()
        assertEquals(true, vm.tokenInfoFlow().value.first)
        // The token from fetchToken must reach submitLogin inside the JpushBody, with the "login"
        // action passed through unchanged.
        vm.loginOrAuth(null, "login", null)
        assertEquals("login", sentAction)
        assertEquals("tok", sentToken)
    }
}
