/*
 * Backs the pop repository with the red packet data source. It always uses the "pop" category,
 * both to fetch and to save supplied data, and exposes the source's event stream.
 */
package app.ralvezo

import json.JsonUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import redpacketmodel.RedPacketState

class RedPacketPopRepoImpl(
    private val mDataSource: familyroom.redpacket.RedPacketDataSource
) : RedPacketPopRepository {

    override suspend fun popRedPacket() {
        mDataSource.getRedPacketInfo("pop")
    }

    override fun observeRedPacketInfo(): Flow<RedPacketState> {
        // A packet goes on as its JSON for the pop scene; none (show false) clears the dialog.
        return mDataSource.getRedPacketEvents()
            .map { it?.let { RedPacketState.Packet("pop", JsonUtils.toJson(it)) } ?: RedPacketState.Idle }
    }

    override suspend fun popRedPacketWithData(dataStr: String) {
        mDataSource.saveRedPacketInfo("pop", dataStr)
    }
}
