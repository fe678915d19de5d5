/*
 * The moments API as the live room's share dialog calls it: a live room posted to the sharer's
 * moments (a moment of category 5, the live card), its text fields in the query string and the
 * sync flag as the one body part.
 */
package liveapi

import com.daltavia.feature.moment.common.bean.Moment
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface TopicsService {
    @Multipart
    @POST("v3/moments")
    fun shareLiveToMoment(
        @Query("scene") scene: String?,
        @Query("share_type") which: String?,
        @Query("room_id") roomId: String?,
        @Query("access_token") accessToken: String?,
        @Query("channel_id") channelId: String?,
        @Query("recom_id") recomId: String?,
        @Query("presenter_id") presenterId: String?,
        @Query("member_type") memberType: String?,
        @Query("room_name") roomName: String,
        @Query("content") content: String,
        @Query("category") category: String,
        @Part("is_sync") isSync: RequestBody,
    ): Call<Moment>
}
