/*
 * Suspend contract for a cupid's task room data, role check and post-close summary; nullable
 * returns let implementations yield no data.
 */
package app.live.repo

import com.obrovan.core.common.api.ApiResult
import com.obrovan.core.liveroom.repo.bean.LivePresenterTaskBean
import com.obrovan.core.liveroom.repo.datasource.server.response.CupidClosedData

interface CupidClosedRepository {

    suspend fun getCupidTaskRoomData(hostId:String): LivePresenterTaskBean?

    suspend fun getCupidCheckRole():ApiResult?

    suspend fun getCupidClosedData(mode: Int, liveId: Long): CupidClosedData?
}
