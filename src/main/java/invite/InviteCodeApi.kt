/*
 * The invite-code requests of registration: check that a typed code is valid, and bind a confirmed
 * code to the account just created.
 */
package invite

import com.daltavia.model.net.ApiResult
import com.daltavia.ui.me.bean.InviteCodeCheck
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface InviteCodeApi {
    @GET("v3/invite_codes/check")
    fun checkInviteCode(@Query("invite_code") inviteCode: String): Call<InviteCodeCheck>

    @FormUrlEncoded
    @POST("v3/invite_codes/bind")
    fun bindInviteCode(@Field("invite_code") inviteCode: String): Call<ApiResult>
}
