/*
 * Contract for the red packet feature: streams for the live room and online users, three red
 * packet state flows, suspend calls keyed by room or category, and boolean signals for CP relation
 * feedback and readiness.
 */
package app.ralvezo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import ktv.MicSeat2
import redpacketmodel.RedPacketState
import com.obrovan.data.live.bean.LiveRoom

interface RedPacketRepository {
    fun getLiveRoomFlow(): StateFlow<LiveRoom?>

    fun getOnlineUsers(): StateFlow<List<MicSeat2>>

    suspend fun enterRedPacketRoom(roomId: String, liveId: String, mode: Int, category: String)

    suspend fun popRedPacketCategory(category: String)

    suspend fun fetchRedPacketCategory(category: String)

    fun getRedPacketFlow(): StateFlow<RedPacketState>

    fun getRedPacketHistoryFlow(): StateFlow<RedPacketState>

    fun getRedPacketStatusFlow(): StateFlow<RedPacketState>

    // 监听成为 CP 的关系反馈消息
    fun observeBecomeCpMsg(): Flow<Boolean>

    fun observeRedPacketReady(): Flow<Boolean>
}
