/*
 * Declares Retrofit endpoints for a live room's game: closing sends form-encoded fields, exiting
 * sends query parameters on a POST, and fetching info is a GET parsed into a RoomGamingResponse.
 * Each method only builds a Call, and nothing is sent until the caller executes or enqueues it.
 */
package live.game.repo

import com.obrovan.core.liveroom.repo.datasource.game.bean.RoomGamingResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Close and exit return Call<Any>, so their response bodies stay untyped.
 */
interface GameRoomApi {

    //关闭游戏
    @FormUrlEncoded
    @POST("v3/video_rooms/game/close")
    fun closeGame(
        @Field("room_id") roomId: Long,
        @Field("live_id") liveId: Long,
        @Field("mode") mode: Int,
        @Field("game_room_id") gameRoomId: Long,
        @Field("source") source: String

    ): Call<Any>

    //退出游戏
    @POST("v3/video_rooms/game/exit")
    fun exitGame(
        @Query("game_type") game_type: Long,
        @Query("game_room_id") gameRoomId: String,
        @Query("source") source: String

    ): Call<Any>

    //获取游戏信息
    @GET("v3/video_rooms/game/info")
    fun getGameInfo(
        @Query("room_id") roomId: String,
        @Query("live_id") liveId: String,
        @Query("mode") mode: Int
    ): Call<RoomGamingResponse>

}
