/*
 * A carrier one-key login SDK: the pre-login step gives the masked number and its carrier, the
 * token step the login token; each answers whether it succeeded and, when the SDK answered, a bean.
 */
package auth.api

import com.obrovan.core.login.jguangCommon.bean.PhoneInfoBean
import com.obrovan.core.login.jguangCommon.bean.TokenInfoBean

interface OneKeyLogin {
    fun getToken(cb: (Boolean, TokenInfoBean?) -> Unit)

    fun getPhoneInfo(cb: (Boolean, PhoneInfoBean?) -> Unit)
}
