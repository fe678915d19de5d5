/*
 * The phone and WeChat login requests of LoginRepoImpl: the SMS code, the account's logout status,
 * login and binding by phone and code, and WeChat authorization. Each answer is the
 * {code, error, data} envelope that ApiCall2.await unpacks.
 */
package datasource

import com.daltavia.ui.login.bean.AccountStatusRequestBody
import com.daltavia.ui.login.bean.AccountStatusResponseBody
import com.daltavia.ui.me.bean.Register
import network.ApiCall2
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap

interface LoginDataSource {
    @PUT("v3/auths/send_captcha")
    fun putCaptcha(@QueryMap params: Map<String, String>): ApiCall2<Any>

    @POST("v3/logouts/account_status")
    fun accountStatus(@Body body: AccountStatusRequestBody?): ApiCall2<AccountStatusResponseBody>

    @POST("v3/auths/phone_auth")
    fun phoneLogin(@QueryMap params: Map<String, String>?): ApiCall2<Register>

    @POST("v3/members/bind_phone")
    fun phoneBind(@QueryMap params: Map<String, String>?): ApiCall2<Register>

    @POST("v3/auths/wx_auth")
    fun wxAuth(@QueryMap params: Map<String, String>?): ApiCall2<Register>
}
