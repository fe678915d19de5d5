/*
 * Adapts FamilyStageApi to RoomStageDataSource: three methods hand back the unawaited call for the
 * caller to run, while postLivingDuration awaits its own call and reduces it to a success flag.
 */
package familyroom.stage

import network.ApiCall2
import com.daltavia.feature.live.familyroom.stage.bean.FindStageResponse
import com.daltavia.feature.live.familyroom.stage.bean.FindStageStatus
import com.daltavia.feature.live.familyroom.stage.bean.SayHelloBatchResponse

class RoomStageDataSourceImpl(private val mApi: FamilyStageApi) : RoomStageDataSource {
    override suspend fun sayHelloBatch(ids: List<String>?, type: Int): ApiCall2<SayHelloBatchResponse> {
        return mApi.sendMultiSayHello(ids, type)
    }

    override suspend fun fetchStageStatus(): ApiCall2<FindStageStatus> {
        return mApi.fetchMatchDeadline()
    }

    override suspend fun fetchStageMembers(type: Int): ApiCall2<FindStageResponse> {
        return mApi.fetchMatchMembers(type)
    }

    override suspend fun postLivingDuration(roomId: String?, liveId: String?, mode: Int): Boolean {
        val requestApi = mApi.reportOnMic(roomId, liveId, mode)
        val response = requestApi.await(handleCode = true, handleError = false)
        // True only for a non-null response whose code is 0; a null from await, or any other code,
        // yields false.
        return response?.code() == 0
    }

}
