/*
 * Wraps LiveRoomService calls for the cupid's task room data, the role check and the room-closing
 * summary. Each call is run with execute() and its payload taken through data().
 */
package app.live.repo

import app.liveroom.api2.LiveRoomService
import com.obrovan.core.common.api.ApiResult
import logging.LoggerFactory
import com.obrovan.core.liveroom.repo.bean.LivePresenterTaskBean
import com.obrovan.core.liveroom.repo.datasource.server.response.CupidClosedData
import kotlinx.coroutines.delay

class CupidClosedRepositoryImpl(private val closeServerDataSource: LiveRoomService) :
    CupidClosedRepository {

    private val tag: String = CupidClosedRepositoryImpl::class.java.simpleName

    override suspend fun getCupidTaskRoomData(hostId: String): LivePresenterTaskBean? {
        return closeServerDataSource.getCupidTaskRoomData(hostId).execute()?.data()
    }

    override suspend fun getCupidCheckRole(): ApiResult? {
        return closeServerDataSource.checkCupidRole().execute()?.data()
    }

    override suspend fun getCupidClosedData(mode: Int, liveId: Long): CupidClosedData? {
        LoggerFactory.getLogger().i(tag, "getCupidClosedData ::")
        // The close response is ignored; only after it returns and a 200 ms suspend is the
        // close_room mission queried, so the query always follows the close.
        closeServerDataSource.closeRoom(mode, liveId).execute()
        delay(200)
        return closeServerDataSource.getCupidMission("close_room").execute()?.data()
    }

}
