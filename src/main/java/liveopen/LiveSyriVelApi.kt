/*
 * Declares the Retrofit endpoints for small teams and for opening live rooms: the caller's own
 * team detail, a count, the permission to create a room, the form-encoded request that opens a
 * room, and a check of the team's conditions. The GET calls take no parameters, and only
 * openLiveRoom sends a body.
 */
package liveopen

import apicall.ApiCall
import apicall.ApiCall2
import com.obrovan.data.live.datasource.server.response.OpenLiveResponse
import com.daltavia.ui.live.group.model.CreateConditionCheckResult
import com.daltavia.feature.live.open.repo.datasource.resp.CreateRoomsResponse
import com.daltavia.feature.live.open.repo.datasource.resp.LiveSyriVelDetailBean
import com.daltavia.feature.live.open.repo.datasource.resp.SevenAngelCount
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface LiveSyriVelApi {

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path in
     * the base URL, while paths without a slash, such as the next one, resolve under the base
     * path.
     */
    @GET("/v3/small_teams/self_detail")
    fun getSyriVelDetail(): ApiCall2<LiveSyriVelDetailBean>

    @GET("v3/rooms/seven_angel_count")
    fun getSevenAngelCount() : ApiCall<SevenAngelCount>

    @GET("v3/video_room_base/new_live_room/permission")
    fun getCreatePermission(): ApiCall2<CreateRoomsResponse>

    /**
     * FormUrlEncoded is required for the Field parameters, which send mode and name as form fields
     * in the POST body.
     */
    @FormUrlEncoded
    @POST("/v3/video_room_base/new_live_room/open_room")
    fun openLiveRoom(@Field("mode") mode: Int, @Field("name") name: String): ApiCall2<OpenLiveResponse>

    @GET("v3/small_teams/check")
    fun checkSyriVelCondition(): ApiCall<CreateConditionCheckResult>
}
