/*
 * Contract for today-task data, where getCupidCheckRole and getTaskData return nothing and publish
 * their results through checkRoleFlow and missionFlow, while room data is returned directly.
 */
package live.todaytask

import kotlinx.coroutines.flow.Flow
import com.obrovan.core.common.api.ApiResult
import com.obrovan.core.liveroom.repo.bean.LivePresenterTaskBean
import com.daltavia.ui.live.video.bean.LiveblindDataMission

interface TodayTaskRepo {

    suspend fun getCupidTaskRoomData(hostId: String):LivePresenterTaskBean?

    suspend fun getCupidCheckRole()

    suspend fun getTaskData()

    fun checkRoleFlow(): Flow<ApiResult?>

    fun missionFlow(): Flow<LiveblindDataMission?>
}
