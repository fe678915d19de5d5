/*
 * Declares what stage features need: observing the live room, global IM messages and mic-seat
 * members, plus suspend calls that search for stage members by one of two types, read search
 * status and greet members in batch.
 */
package family.stage.repo

import kotlinx.coroutines.flow.StateFlow
import app.stage.FindStageResult
import app.stage.SayHelloBatchResult
import com.obrovan.data.live.bean.LiveRoom
import com.daltavia.feature.live.familyroom.stage.bean.FamilyStageIMMessage
import com.daltavia.feature.live.familyroom.stage.bean.FindStageStatus
import kotlinx.coroutines.flow.Flow
import ktv.MicSeat

interface RoomStageRepo {
    fun observeLiveRoom(): StateFlow<LiveRoom?>
    fun observeGlobalMsg(): Flow<FamilyStageIMMessage>
    fun observeStageMembers(): StateFlow<List<MicSeat>?>
    suspend fun findStageType1(): FindStageResult?
    suspend fun findStageType2(): FindStageResult?
    suspend fun getFindStageStatus(): FindStageStatus?
    suspend fun sayHelloBatch(memberIds: List<String>, isFemale: Boolean): SayHelloBatchResult
}
