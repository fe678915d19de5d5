/*
 * Implements the today-task contract over TodayTaskApi. Host room data is returned straight to the
 * caller, while role and mission results are pushed into two shared flows that callers read
 * through checkRoleFlow and missionFlow.
 */
package live.todaytask

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import com.obrovan.core.common.api.ApiResult
import com.obrovan.core.liveroom.repo.bean.LivePresenterTaskBean
import com.daltavia.ui.live.video.bean.LiveblindDataMission

class LiveTodayTaskRepoImpl(private val dataSource: TodayTaskApi) : TodayTaskRepo {

    private val missionFlow = MutableSharedFlow<LiveblindDataMission>()
    private val roleFlow = MutableSharedFlow<ApiResult?>()

    override suspend fun getCupidTaskRoomData(hostId: String): LivePresenterTaskBean? {
        val response = dataSource.getCupidTaskRoomData(hostId).await(true)
        return response?.body()
    }

    override suspend fun getCupidCheckRole() {
        val response = dataSource.checkCupidRole().await()
        // This emits even when await or body() gives null, so role collectors can receive null for
        // a missing result.
        roleFlow.emit(response?.body())
    }

    override suspend fun getTaskData() {
        val response = dataSource.getMissionData().await()
        // Unlike the role check, nothing is emitted for a null or unsuccessful response or for a
        // null body.
        response?.takeIf { it.isSuccessful }?.body()?.also {
            missionFlow.emit(it)
        }
    }

    override fun checkRoleFlow(): Flow<ApiResult?> {
        return roleFlow
    }

    override fun missionFlow(): Flow<LiveblindDataMission> {
        return missionFlow
    }

}
