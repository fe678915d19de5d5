/*
 * Declares the Retrofit endpoints for the room karaoke feature: browsing and searching songs,
 * managing the selected queue, chorus, playback state and scoring. Most calls identify the room
 * with room_id, mode and live_id query parameters. The POSTs carry their arguments in the query
 * string, except finishScore, which sends an object as the request body. Each method returns an
 * ApiCall2 typed with its result, Any where the content is unused.
 */
package app.ktv.api

import app.net.ApiCall2
import com.daltavia.feature.live.familyroom.ktv.bean.KtvChorusRtc
import com.daltavia.feature.live.familyroom.ktv.bean.KtvChorusScore
import com.daltavia.feature.live.familyroom.ktv.bean.KtvSongChorusScore
import com.daltavia.feature.live.familyroom.ktv.bean.PlayingSong
import com.daltavia.feature.live.familyroom.ktv.bean.SelectSong
import com.daltavia.feature.live.familyroom.ktv.bean.SelectSongTag
import com.daltavia.feature.live.familyroom.ktv.bean.SelectedSong
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface KtvApi {
    /**
     * Fetches the hot-song tags with no room context.
     */
    @GET("v3/video_rooms_new/ktv/music_hot_tag")
    fun getHotTags(): ApiCall2<List<SelectSongTag>>

    /**
     * Pages through hot songs filtered by type and tag within a room; list items may be null.
     */
    @GET("v3/video_rooms_new/ktv/music_hot_list")
    fun getHotList(
        @Query("page") pageNum: Int,
        @Query("page_size") pageSize: Int,
        @Query("type") songTagType: String?,
        @Query("tag_id") songCateId: String?,
        @Query("room_id") roomId: String?,
        @Query("mode") roomMode: String?,
        @Query("live_id") liveId: String?
    ): ApiCall2<List<SelectSong?>>

    /**
     * Retrofit omits null query values, so a missing liveId, songCode or ktvPlayId drops that
     * parameter from the request.
     */
    @GET("v3/video_rooms_new/ktv/score")
    fun getScore(
        @Query("room_id") roomId: String?,
        @Query("mode") roomMode: String?,
        @Query("live_id") liveId: String?,
        @Query("song_code") songCode: String?,
        @Query("ktv_play_id") ktvPlayId: Int?
    ): ApiCall2<KtvSongChorusScore>

    /**
     * Searches by keyword with only a page; no room context or page size is sent.
     */
    @GET("v3/video_rooms_new/ktv/search_music")
    fun searchMusic(
        @Query("key") content: String?,
        @Query("page") pageNum: Int
    ): ApiCall2<List<SelectSong?>>

    /**
     * Pages through songs already sung in the room.
     */
    @GET("v3/video_rooms_new/ktv/sung_list")
    fun getSungList(
        @Query("room_id") roomId: String?,
        @Query("mode") roomMode: String?,
        @Query("live_id") liveId: String?,
        @Query("page") pageNum: Int,
        @Query("page_size") pageSize: Int
    ): ApiCall2<List<SelectSong?>>

    /**
     * Pages through the room's selected song list.
     */
    @GET("v3/video_rooms_new/ktv/selected_list")
    fun getSelectedList(
        @Query("room_id") roomId: String?,
        @Query("mode") roomMode: String?,
        @Query("live_id") liveId: String?,
        @Query("page") pageNum: Int,
        @Query("page_size") pageSize: Int
    ): ApiCall2<List<SelectedSong>>

    /**
     * Returns the current song, which the declared type allows to be null.
     */
    @GET("v3/video_rooms_new/ktv/current_ktv")
    fun getCurrentKtv(
        @Query("room_id") roomId: String?,
        @Query("mode") roomMode: String?,
        @Query("live_id") liveId: String?
    ): ApiCall2<PlayingSong?>

    /**
     * Sends an integer action for the room's karaoke init; the result is typed as Any.
     */
    @POST("v3/video_rooms_new/ktv/init")
    fun initKtv(
        @Query("room_id") roomId: String?,
        @Query("mode") roomMode: String?,
        @Query("live_id") liveId: String?,
        @Query("action") controlAction: Int
    ): ApiCall2<Any>

    /**
     * Chooses a song by its code for the given room.
     */
    @POST("v3/video_rooms_new/ktv/choose_song")
    fun chooseSong(
        @Query("room_id") roomId: String?,
        @Query("mode") roomMode: String?,
        @Query("live_id") liveId: String?,
        @Query("song_code") songCode: String?
    ): ApiCall2<Any>

    /**
     * Removes a song code from the room's selected list.
     */
    @POST("v3/video_rooms_new/ktv/del_selected")
    fun deleteSelected(
        @Query("room_id") roomId: String?,
        @Query("mode") roomMode: String?,
        @Query("live_id") liveId: String?,
        @Query("song_code") songCode: String?
    ): ApiCall2<Any>

    /**
     * Cuts the song with only room context; no song code is sent.
     */
    @POST("v3/video_rooms_new/ktv/cut_song")
    fun cutSong(
        @Query("room_id") roomId: String?,
        @Query("mode") roomMode: String?,
        @Query("live_id") liveId: String?
    ): ApiCall2<Any>

    /**
     * Joins the chorus of a song and returns KtvChorusRtc data for it.
     */
    @POST("v3/video_rooms_new/ktv/join_chorus")
    fun joinChorus(
        @Query("room_id") roomId: String?,
        @Query("mode") roomMode: String?,
        @Query("live_id") liveId: String?,
        @Query("song_code") songCode: String?
    ): ApiCall2<KtvChorusRtc>

    /**
     * Leaves the chorus of the given song.
     */
    @POST("v3/video_rooms_new/ktv/exit_chorus")
    fun exitChorus(
        @Query("room_id") roomId: String?,
        @Query("mode") roomMode: String?,
        @Query("live_id") liveId: String?,
        @Query("song_code") songCode: String?
    ): ApiCall2<Any>

    /**
     * The only endpoint with a request body: the whole KtvChorusScore goes through Retrofit's
     * converter.
     */
    @POST("v3/video_rooms_new/ktv/finish_score")
    fun finishScore(@Body ktvScore: KtvChorusScore): ApiCall2<Any>

    /**
     * Moves a selected song code to the top of the list.
     */
    @POST("v3/video_rooms_new/ktv/selected_top")
    fun topSelected(
        @Query("room_id") roomId: String?,
        @Query("mode") roomMode: String?,
        @Query("live_id") liveId: String?,
        @Query("song_code") songCode: String?
    ): ApiCall2<Any>

    /**
     * 控制点唱的播放状态
     * @param roomId 房间 id
     * @param roomMode 房间类型
     * @param liveId 直播 id
     * @param songCode 歌曲 id
     * @param playAction 操作
     * @param actionValue 操作值
     */
    @POST("/v3/video_rooms_new/ktv/state/manage")
    fun manageState(
        @Query("room_id") roomId: String?,
        @Query("mode") roomMode: String?,
        @Query("live_id") liveId: String?,
        @Query("song_code") songCode: String?,
        @Query("action") playAction: String?,
        @Query("action_val") actionValue: String?
    ): ApiCall2<Any>
}
