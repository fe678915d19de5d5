/*
 * Hands the login view model's one-key requests to the carrier SDK glue (OneKeyLogin) and turns its
 * beans into the screen's data: a successful pre-login gives code 7000 with the masked number and the
 * carrier key (CM, CU or CT), a successful token request code 6000 with the token; a failure keeps
 * the SDK's code, or -1 when the SDK did not answer.
 */
package app.login2

import auth.api.OneKeyLogin
import com.daltavia.ui.login.bean.PhoneInfoData
import com.daltavia.ui.login.bean.TokenInfoData
import phone.auth.type.Operator

class OneKeyLoginSource(private val sdk: OneKeyLogin) : LoginViewModel.OneKeyAuthSource {
    override fun preLogin(callback: (PhoneInfoData) -> Unit) = sdk.getPhoneInfo { ok, bean ->
        val carrier = when (bean?.operatorType) {
            Operator.CMCC -> "CM"
            Operator.CUCC -> "CU"
            Operator.CTCC -> "CT"
            null -> null
        }
        callback(PhoneInfoData(if (ok) 7000 else bean?.code ?: -1, null, bean?.number, carrier))
    }

    override fun loginAuth(callback: (TokenInfoData) -> Unit) = sdk.getToken { ok, bean ->
        callback(TokenInfoData(if (ok) 6000 else bean?.code ?: -1, null, bean?.token))
    }
}
