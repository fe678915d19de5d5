/*
 * Declares the three calls behind the today-task repository: a cupid role check, task data for one
 * host's room, and mission data, each with its relative path in se_2.
 */
package live.todaytask

import network.ApiCall
import network.ApiCall2
import com.obrovan.core.common.api.ApiResult
import com.obrovan.core.liveroom.repo.bean.LivePresenterTaskBean
import com.daltavia.ui.live.video.bean.LiveblindDataMission
import uD.se_2
import uD.ss_2

interface TodayTaskApi {


    @se_2("v3/cupids/cupid_check_role")
    fun checkCupidRole(): ApiCall<ApiResult>

    @se_2("v3/cupids/cupid_task_room_data")
    fun getCupidTaskRoomData(@ss_2("host_id") hostId: String): ApiCall2<LivePresenterTaskBean>

    @se_2("v2/cupid_day_summaries/mission")
    fun getMissionData(): ApiCall<LiveblindDataMission>
}
