/*
 * The server's market endpoints. Device fields (device_id, oaid, ua) go as query values; each
 * store's attribution goes to the address its config names (url). Replies are the server's
 * envelope {code, error, data}; MarketRepoImpl awaits them with [await].
 */
package market.domestic.repo

import com.obrovan.core.common.api.ResponseBaseBean
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface MarketApi {
    @GET("v1/market/pull_up")
    fun pullUp(
        @Query("market_type") marketType: String,
        @QueryMap deviceInfo: Map<String, String>,
        @Query("cid") cid: String,
        @Query("aid") aid: String,
        @Query("account_id") accountId: String
    ): Call<ResponseBaseBean<Any>>

    @GET("v1/market/active")
    fun active(
        @QueryMap deviceInfo: Map<String, String>,
        @Query("is_new_user") isNewUser: Int,
        @Query("distinct_id") deviceId: String,
        @Query("channel") channel: String,
        @Query("app_name") appName: String
    ): Call<ResponseBaseBean<ActiveBean>>

    @GET
    fun attribution(@Url sign: String, @QueryMap queryMap: Map<String, String>): Call<ResponseBaseBean<Any>>

    @POST
    fun vivo(@Url sign: String, @Query("app_id") appId: String, @Body body: RequestBody): Call<ResponseBaseBean<Any>>

    @GET("v1/market/deep_link")
    fun deepLink(
        @QueryMap deviceInfo: Map<String, String>,
        @Query("member_id") memberId: String,
        @Query("uid") uid: String,
        @Query("type") type: String,
        @Query(value = "url", encoded = true) url: String,
        @Query("is_new_user") isNewUser: Int
    ): Call<ResponseBaseBean<Any>>

    @GET("v1/market/tt_active")
    fun tt(
        @Query("android_id") androidId: String,
        @Query("oaid") oaid: String,
        @Query("package_name") packageName: String
    ): Call<ResponseBaseBean<Any>>

    /** The activation answer: whether the sign-in page offers WeChat login (1). */
    class ActiveBean(val show_wechat_login: Int? = null)
}
