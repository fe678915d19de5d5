/*
 * Contract for fetching a room's idiom-chain round on request and streaming round updates that
 * arrive as messages.
 */
package garvonor

import domain.IdiomChainResult
import com.daltavia.feature.live.garvonor.bean.GarvoNorState
import kotlinx.coroutines.flow.Flow

interface GarvoNorRepo {
     suspend fun getGarvoNor(roomId:String,liveId:String,mode:String):IdiomChainResult
     fun observeGlobalMsg(): Flow<GarvoNorState>
}
