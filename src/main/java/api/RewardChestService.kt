/*
 * Opens a step of the private room's reward chest task (the thanks chest a member earns with the
 * presenter): the live, the task step's process id, the presenter (cupid), the member it is for and
 * the scene. The answer's code tells whether the chest was opened; its error says why not.
 */
package api

import com.obrovan.core.common.api.ResponseBaseBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RewardChestService {
    @FormUrlEncoded
    @POST("v3/video_room/private_task/open_reward_chest")
    suspend fun getRewardChest(
        @Field("live_id") liveId: Long,
        @Field("process_id") processId: String,
        @Field("cupid_id") cupid: String?,
        @Field("target_id") targetId: String?,
        @Field("scene_id") sceneId: String?,
        @Field("scene_type") sceneType: String?,
    ): ResponseBaseBean<Any?>
}
