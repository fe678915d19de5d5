/*
 * Declares the three calls behind the today-task repository: a cupid role check, task data for one
 * host's room, and mission data, each with its relative path in GET.
 */
package live.todaytask

import network.ApiCall
import network.ApiCall2
import com.obrovan.core.common.api.ApiResult
import com.obrovan.core.liveroom.repo.bean.LivePresenterTaskBean
import com.daltavia.ui.live.video.bean.LiveblindDataMission
import retrofit2.http.GET
import retrofit2.http.Query

interface TodayTaskApi {


    @GET("v3/cupids/cupid_check_role")
    fun checkCupidRole(): ApiCall<ApiResult>

    @GET("v3/cupids/cupid_task_room_data")
    fun getCupidTaskRoomData(@Query("host_id") hostId: String): ApiCall2<LivePresenterTaskBean>

    @GET("v2/cupid_day_summaries/mission")
    fun getMissionData(): ApiCall<LiveblindDataMission>
}
