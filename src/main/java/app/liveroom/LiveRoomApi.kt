/*
 * Declares Retrofit endpoints for live-room data: batch live status for several members, one
 * room's info, slide video rooms, and a room's slide list, each returning an ApiCall or ApiCall2
 * wrapper.
 */
package app.liveroom

import network.ApiCall
import network.ApiCall2
import com.obrovan.data.live.datasource.server.response.OpenLiveResponse
import com.daltavia.ui.live.base.model.BaseLiveRoom
import com.daltavia.ui.live.video.bean.SlideVideoRoom
import com.daltavia.ui.me.bean.LiveStatus
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit repeats a list-typed field or query once per element, so member_ids[] and
 * exposure_list[] send every id in one request, and an empty list sends none. The room_info path
 * starts with a slash, so it resolves from the host root of the base URL rather than under its
 * path.
 */
interface LiveRoomApi {

    // 批量获取 live 状态
    @FormUrlEncoded
    @POST("v3/live/user_status_list_new")
    fun fetchUserStatusList(@Field("member_ids[]") member_id: List<String>): ApiCall<List<LiveStatus>>

    // 获取房间信息
    @FormUrlEncoded
    @POST("/v3/video_room_base/new_live_room/room_info")
    fun fetchRoomInfo(
        @Field("mode") mode: Int,
        @Field("live_id") liveId: Long,
        @Field("room_id") roomId: Long,
        @Field("video_room_id") video_room_id: String
    ): ApiCall2<OpenLiveResponse>

    // 获取滑动视频房信息
    @GET("v3/video_rooms/slide")
    fun fetchSlideRooms(
        @Query("source") source: String,
        @Query("exposure_list[]") exposure_list: List<String>
    ): ApiCall<SlideVideoRoom>

    // 获取房间滑动列表
    @GET("v3/video_rooms/room_slide")
    fun fetchRoomSlide(
        @Query("room_id") room_id: String?,
        @Query("mode") mode:String?,
        @Query("room_type") roomType:String,
    ): ApiCall2<List<BaseLiveRoom>>

}
