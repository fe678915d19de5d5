/*
 * Retrofit endpoint of a moment song's details: GET v3/camera/songs/detail with the song id, the
 * scene type and how long it played.
 */
package api

import com.daltavia.feature.moment.common.bean.Song
import com.daltavia.business.moment.publish.bean.RequestMemberList
import io.reactivex.rxjava3.core.Observable
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface TopicsService {
    @GET("v3/camera/songs/detail")
    fun getSongDetail(
        @Query("song_id") id: String?,
        @Query("scene_type") sceneType: Int,
        @Query("play_duration") playDuration: Int
    ): Call<Song>

    /** One page of the friends the publish page can mention. */
    @GET("v3/moments/friends")
    fun getMemberList(@Query("page") page: Int): Observable<Response<RequestMemberList>>
}
