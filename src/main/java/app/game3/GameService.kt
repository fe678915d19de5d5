/*
 * Retrofit declarations for the room game endpoints. Start and close are form-encoded POSTs, and
 * the list is a GET. Each one returns an ApiCall2 that the caller has to run to get a result.
 */
package app.game3

import app.network.ApiCall2
import com.daltavia.feature.live.familyroom.bean.RoomGamesResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface GameService {
    /**
     * 开启游戏
     */
    @FormUrlEncoded
    @POST("v3/video_rooms/game/start")
    fun startGame(
        @Field("room_id") roomId: Long,
        @Field("live_id") liveId: Long,
        @Field("mode") mode: Int,
        @Field("game_type") gameType: Int,
        @Field("scene_id") sceneId: String,
        @Field("scene_type") sceneType: Int?,
        @Field("cupid_id") cupidId: String,
    ): ApiCall2<Any>

    /**
     * 结束游戏
     */
    @FormUrlEncoded
    @POST("v3/video_rooms/game/close")
    fun closeGame(
        @Field("room_id") roomId: Long,
        @Field("live_id") liveId: Long,
        @Field("mode") mode: Int,
        @Field("game_room_id") gameRoomId: Long,
    ): ApiCall2<Any>

    /**
     * 获取房间游戏列表
     */
    @GET("v3/video_rooms/game/list")
    fun fetchGameList(@Query("room_id") roomId: String, @Query("live_id") liveId: String, @Query("mode") mode: Int): ApiCall2<RoomGamesResponse>
}
