/*
 * The one-tap login requests: the phone's md5 with the carrier token of JVerification or of
 * FlyVerify; both answer the registered member (Register).
 */
package datasource

import com.daltavia.ui.login.bean.JpushBody
import com.daltavia.ui.login.bean.MobTechBody
import com.daltavia.ui.me.bean.Register
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface LoginService {
    @POST("v3/auths/jverification_login")
    fun loginWithJPush(
        @Query("action") action: String?,
        @Query("auth_id") authId: String?,
        @Query("phone_md5") numberMd5: String?,
        @Body body: JpushBody?
    ): Call<Register>

    @POST("v3/auths/flyverify_login")
    fun loginWithMobTech(
        @Query("action") action: String?,
        @Query("auth_id") authId: String?,
        @Query("phone_md5") numberMd5: String?,
        @Body body: MobTechBody?
    ): Call<Register>
}
