/*
 * Retrofit endpoints behind MsgInviteRepoImp, which builds them through NetworkManager and awaits
 * each returned ApiCall2. The two GET calls send type as a query parameter, and the POST sends its
 * values as a form-encoded body.
 */
package app.live.msginvite

import api.ApiCall2
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import com.obrovan.core.liveroom.ui.stage.msginvite.BatchMsgInviteResponse
import com.obrovan.core.liveroom.ui.stage.msginvite.MsgInviteListResponse
import com.obrovan.core.liveroom.ui.stage.msginvite.MsgInviteResponse

/**
 * Retrofit encodes a List passed to a Field as one target_ids entry per element, so an empty list
 * sends no target_ids field at all.
 */
interface MsgInviteApi {

    /**
     * 家族上麦条子获取接口
     *
     * @return 上麦条子响应
     */
    @GET("/v3/family_union/get_match_members")
    fun getMatchMembers(
        @Query("type") type: Int
    ): ApiCall2<MsgInviteListResponse>

    /**
     * 家族上麦条子倒计时接口
     *
     * @return 上麦条子倒计时响应
     */
    @GET("/v3/family_union/get_match_members_deadline")
    fun getMatchMembersDeadline(
        @Query("type") type: Int
    ): ApiCall2<MsgInviteResponse>

    /**
     * 家族上麦多人打招呼接口
     *
     * @return 发送招呼响应
     */
    @FormUrlEncoded
    @POST("/v3/family_union/multi_say_hello")
    fun multiSayHello(
        @Field("target_ids") targetIds: List<String>,
        @Field("type") type: Int,
    ): ApiCall2<BatchMsgInviteResponse>
}
