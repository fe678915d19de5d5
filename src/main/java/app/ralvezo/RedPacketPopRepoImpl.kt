/*
 * Backs the pop repository with the red packet data source. It always uses the "pop" category,
 * both to fetch and to save supplied data, and exposes the source's event stream.
 */
package app.ralvezo

import kotlinx.coroutines.flow.Flow
import redpacketmodel.RedPacketState

class RedPacketPopRepoImpl(
    private val mDataSource: familyroom.redpacket.RedPacketDataSource
) : RedPacketPopRepository {

    override suspend fun popRedPacket() {
        mDataSource.getRedPacketInfo("pop")
    }

    override fun observeRedPacketInfo(): Flow<RedPacketState> {
        return mDataSource.getRedPacketEvents()
    }

    override suspend fun popRedPacketWithData(dataStr: String) {
        mDataSource.saveRedPacketInfo("pop", dataStr)
    }
}
