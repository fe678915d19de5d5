/*
 * Declares the four remote calls of the family room top area: renaming the room, listing off-mic
 * online members, clearing gift contribution scores and reading a member's family info. Each
 * method only returns an ApiCall2, which a caller such as FamilyRoomTopDSImp awaits to get the
 * response.
 */
package familyroom.top.datasource

import network.ApiCall2
import com.daltavia.feature.live.familymanage.bean.MemberFamilyInfo
import com.daltavia.feature.live.familyroom.top.bean.RoomOnlineMemberBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FamilyRoomTopApi {

    @POST("v3/video_rooms/family_live_room/modify_name")
    @FormUrlEncoded
    fun modifyRoomName(
        @Field("room_id") roomId: String,
        @Field("live_id") liveId: String,
        @Field("name") name: String
    ): ApiCall2<Unit> // 修改房间名称

    /**
     * pageSize defaults to 100, and FamilyRoomTopDSImp never overrides it, so every list request
     * it makes asks for 100 entries.
     */
    @GET("v3/video_rooms/family_live_room/offmic_list")
    fun getOnlineList(
        @Query("room_id") roomId: String,
        @Query("live_id") liveId: String,
        @Query("seat") seat: Int,
        @Query("page_size") pageSize: Int = 100
    ): ApiCall2<List<@JvmSuppressWildcards RoomOnlineMemberBean>> // 获取在线用户列表

    @POST("v3/video_room_base/new_live_room/gift_score_clear")
    @FormUrlEncoded
    fun clearGiftScore(
        @Field("room_id") roomId: Long,
        @Field("live_id") liveId: Long,
        @Field("mode") mode: Int
    ): ApiCall2<Any> // 清除贡献值

    @GET("v3/family_union/family_member_info")
    fun getMemberFamilyInfo(
        @Query("member_id") memberId: String,
        @Query("room_id") roomId: String,
        @Query("live_id") liveId: String,
        @Query("mode") mode: Int
    ): ApiCall2<MemberFamilyInfo>  // 获取用户家族信息
}
