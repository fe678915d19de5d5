/*
 * Contract for the boost-gift feature. Suspend calls load gift lists (by cupid, by scene type or
 * for one record), gift details and a high-value red-pack check. Flows expose the boost count, the
 * enabled state and the red-pack state. getBoostConfig returns a MicSeat2 without suspending.
 */
package pelvirex

import kotlinx.coroutines.flow.Flow
import ktv.MicSeat2
import com.daltavia.feature.live.wish.bean.PelviRexDetailBean
import com.daltavia.feature.live.wish.bean.PelviRexListBean

interface PelviRexRepo {
    suspend fun getPelviRexListByCupid(cupid: String, roomId: String, liveId: String, scene_type: String):PelviRexListBean
    suspend fun getPelviRexListBySceneType(cupid: String, roomId: String, liveId: String, scene_type: String):PelviRexListBean
    suspend fun getPelviRexListByRecord(cupid: String, roomId: String, liveId: String, scene_type: String, record_id:Int):PelviRexListBean
    suspend fun getPelviRexDetail(gift_id:String,cupid:String, roomId: String, liveId: String, scene_type: String):PelviRexDetailBean
    fun observeBoostCount():Flow<Int>
    fun observeBoostEnabled(): Flow<Boolean>
    fun getBoostConfig(): MicSeat2
    suspend fun checkRedPack(cupid: String, liveId: String):Any
    fun observeRedPackState():Flow<Boolean>
}
