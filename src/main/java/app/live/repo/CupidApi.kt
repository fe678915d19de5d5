/*
 * Declares two cupid endpoints, welcome_people and relations/follow, each returning an ApiCall2
 * rather than a result; every parameter maps to the field named in its Field annotation.
 */
package app.live.repo

import com.obrovan.core.common.api.ApiCall2
import retrofit2.http.POST
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Field

interface CupidApi {

    /**
     * 丘比特欢迎接口
     */
    @POST("v3/video_rooms/welcome_people")
    @FormUrlEncoded
    fun postWelcomePeople(
        @Field("type") type: Int, @Field("target_id") target_id: String?,
        @Field("cupid_id") cupid: String?,
        @Field("room_id") roomId: String?
    ): ApiCall2<Any>

    @POST("v3/relations/follow")
    @FormUrlEncoded
    fun followMember(
        @Field("member_id") memberId: String?,
        @Field("send_im") send_im: Boolean?,
        @Field("source") source: String,
        @Field("recomId") recomId: String
    ): ApiCall2<Any>
}
