/*
 * Retrofit endpoints for a room's on-mic contribution list and for the current day's on-mic
 * contribution of given users; LiveRtcVideoRepoImpl awaits both.
 */
package live.contribution

import network.ApiCall2
import com.daltavia.ui.live.video.bean.LiveContribution
import com.daltavia.ui.live.video.bean.LiveDailyContribution
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit sends each id in targetIds as a separate repeated target_ids[] query parameter.
 */
internal interface ContributionDataSource {

    /**
     * 获取麦上贡献值数据
     */
    @GET("v3/video_rooms_new/{id}/mic_contribution")
    fun getContribution(@Path("id") room_id: String): ApiCall2<List<LiveContribution>>

    /**
     * 获取当日麦上贡献值数据
     *
     * @param targetIds 目标用户id
     */
    @GET("v3/ranking/daily_mic_contribution")
    fun getDailyMicContribution(@Query("target_ids[]") targetIds: ArrayList<String>): ApiCall2<Map<String, LiveDailyContribution>>
}
