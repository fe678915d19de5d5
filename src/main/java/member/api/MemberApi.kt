/*
 * Retrofit declarations for member endpoints: extra personal info, charm level and its upgrade
 * pop-up, daily tasks, the chat-ticket alert, the custom love-room member price and the member
 * label display. Return types differ by endpoint: plain Call, suspend function, ApiCall or
 * ApiCall2. Each caller must run a method in the style its type requires.
 */
package member.api

import apicall.ApiCall
import apicall.ApiCall2
import com.obrovan.core.common.api.ApiResult
import com.obrovan.core.common.api.ResponseBaseBean
import com.daltavia.ui.me.bean.CharmDetailBean
import com.daltavia.ui.me.bean.CustomPriceResponse
import com.daltavia.ui.me.bean.DailyTaskBean
import com.daltavia.ui.me.bean.MemberAchieveResponse
import com.daltavia.ui.me.bean.MineExtraResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths with a leading slash (charm_detail, charm_upgrade_pop) resolve from the host root under
 * Retrofit's URL rules and drop any path on the base URL. The relative ones are appended to the
 * base URL's path.
 */
interface MemberApi {

    /**获取个人额外信息*/
    @GET("v3/members/mine_extra")
    fun getMineExtraCall(): Call<ResponseBaseBean<MineExtraResponse>>

    /**获取个人额外信息(suspend)*/
    @GET("v3/members/mine_extra")
    suspend fun getMineExtra(): ResponseBaseBean<MineExtraResponse>

    /**
     * Form-encoded POST whose only field is source. The response body is not typed.
     */
    @FormUrlEncoded
    @POST("v3/vip/chat_ticket_alert")
    fun postChatTicketAlert(@Field("source") source: Int): ApiCall2<Any>

    /**获取魅力等级*/
    @GET("/v3/member/charm_detail")
    fun getCharmDetail(): Call<ResponseBaseBean<CharmDetailBean>>

    /**获取每日任务数据*/
    @GET("v3/tasks/visiable")
    fun getDailyTasks(): Call<DailyTaskBean>

    /**获取魅力等级弹窗内容*/
    @GET("/v3/member/charm_upgrade_pop")
    fun getCharmUpgradePop(@Query("type") type: Int, @Query("pop_level") popLevel: Int):
        ApiCall2<CharmDetailBean>

    /**自定义会员设定价格*/
    @FormUrlEncoded
    @POST("v3/video_room/love_room/set_member_price")
    fun setMemberPrice(
        @Field("type") type: Int, @Field("index") index: Int
    ): ApiCall<ResponseBaseBean<ApiResult>>

    /**获取自定义会员设定的价格*/
    @GET("v3/video_room/love_room/get_member_price")
    fun getMemberPrice(): ApiCall2<CustomPriceResponse>

    /**
     * Fetches member label display data as MemberAchieveResponse inside ResponseBaseBean. Like the
     * other Call methods, it does nothing until the caller executes or enqueues it.
     */
    @GET("v3/recommend_label/member_label_show")
    fun getMemberAchieve(): Call<ResponseBaseBean<MemberAchieveResponse>>
}
