/*
 * Live-room remote calls are declared as an interface of annotated methods. Each method's
 * annotations carry a relative path and give every argument a name. Callers get PayloadCall or
 * Za.EnvelopeCall wrappers back, not bare beans.
 */
package app.liveroom.api2

import EB.PayloadCall
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import com.obrovan.core.common.api.ApiResult
import com.obrovan.core.liveroom.repo.bean.FollowResult
import com.obrovan.core.liveroom.repo.bean.LivePresenterTaskBean
import com.obrovan.core.liveroom.repo.bean.RelationshipStatusBean
import com.obrovan.core.liveroom.repo.datasource.server.response.AudienceClosedData
import com.obrovan.core.liveroom.repo.datasource.server.response.CupidClosedData

interface LiveRoomService {
    @GET("v3/relations")
    fun getRelationship(@Query("member_id") targetId: String, @Query("route_source") routeSource: String): PayloadCall<RelationshipStatusBean>

    @POST("v3/relations/follow")
    fun follow(@Query("member_id") memberId: String, @Query("send_im") send_im: Boolean, @Query("source") source: String, @Query("recomId") recomId: String, @Query("page_title") page_title: String): PayloadCall<FollowResult>

    /**
     * closeRoom has FormUrlEncoded on top of POST, and its arguments use Field names instead of Query, like
     * the other FormUrlEncoded methods in this package.
     */
    @FormUrlEncoded
    @POST("/v3/video_room_base/new_live_room/close_room")
    fun closeRoom(@Field("mode") mode: Int, @Field("live_id") liveId: Long): Za.EnvelopeCall<Any>

    /**
     * Thanks to the defaults, getAudienceClosedData() with no arguments asks for page 1, no
     * refresh and an empty category.
     */
    @GET("v3/lives")
    fun getAudienceClosedData(@Query("page") page: Int = 1, @Query("refresh") refresh: Boolean = false, @Query("category") category: String = ""): Za.EnvelopeCall<List<AudienceClosedData>>

    @GET("v2/cupid_day_summaries/mission")
    fun getCupidMission(@Query("scene_source") sceneSource: String): Za.EnvelopeCall<CupidClosedData>

    /**
     * checkCupidRole takes no arguments, so the path alone decides what comes back.
     */
    @GET("v3/cupids/cupid_check_role")
    fun checkCupidRole(): Za.EnvelopeCall<ApiResult>

    @GET("v3/cupids/cupid_task_room_data")
    fun getCupidTaskRoomData(@Query("host_id") hostId: String): Za.EnvelopeCall<LivePresenterTaskBean>

}
