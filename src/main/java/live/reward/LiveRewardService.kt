/*
 * The room's score-challenge entry for the presenter's reward tool (PresenterRewardTool through
 * RewardViewModel): whether the challenge has begun or its entry may show, and the two web pages
 * (the challenge's entry and its award center). Asked for by the room's legacy id and the scene
 * the tool names the room by (party_room, video_room_private, video_room).
 */
package live.reward

import com.obrovan.core.common.api.ResponseBaseBean
import retrofit2.http.GET
import retrofit2.http.Query

interface LiveRewardService {
    @GET("v3/video_room/score_challenge/entrance")
    suspend fun getLiveReward(
        @Query("room_id") roomId: String?,
        @Query("scene") scene: String?,
    ): ResponseBaseBean<LiveRewardBean?>
}
