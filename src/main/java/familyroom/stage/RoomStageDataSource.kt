/*
 * Declares the suspend operations stage screens use to greet members in bulk, read stage status,
 * list stage members and report on-mic time; only the last returns a plain result.
 */
package familyroom.stage

import network.ApiCall2
import com.daltavia.feature.live.familyroom.stage.bean.FindStageResponse
import com.daltavia.feature.live.familyroom.stage.bean.FindStageStatus
import com.daltavia.feature.live.familyroom.stage.bean.SayHelloBatchResponse

interface RoomStageDataSource {

    suspend fun sayHelloBatch(ids: List<String>?, type: Int): ApiCall2<SayHelloBatchResponse>

    suspend fun fetchStageStatus(): ApiCall2<FindStageStatus>

    suspend fun fetchStageMembers(type: Int): ApiCall2<FindStageResponse>

    suspend fun postLivingDuration(roomId: String?, liveId: String?, mode: Int): Boolean
}
