/*
 * Pops a red packet on request or from supplied data, and streams its state.
 */
package app.ralvezo

import kotlinx.coroutines.flow.Flow
import redpacketmodel.RedPacketState

interface RedPacketPopRepository {

    suspend fun popRedPacket()

    fun observeRedPacketInfo(): Flow<RedPacketState>

    suspend fun popRedPacketWithData(dataStr: String)

}
