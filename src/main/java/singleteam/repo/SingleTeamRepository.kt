/*
 * Contract for the single-team live feature. Two non-suspending members expose current room state:
 * liveRoomFlow as a StateFlow of LiveRoom, and stateFlow as a MicSeat2. The suspending calls fetch team
 * info, peach counts, conversations, and team and relationship status, or send an invite. Every
 * suspending call returns a nullable result, so callers must handle null.
 */
package singleteam.repo

import kotlinx.coroutines.flow.StateFlow
import com.obrovan.core.liveroom.repo.bean.RelationshipStatusBean
import com.obrovan.data.live.bean.LiveRoom
import com.daltavia.feature.live.singleteam.repo.bean.SingleTeamPeachCountBean
import com.daltavia.feature.live.singleteam.repo.bean.SingleTeamSingleTeamInfoBean
import com.daltavia.feature.live.singleteam.repo.bean.SingleTeamStatusBean
import com.daltavia.feature.live.singleteam.repo.datasource.resp.SingleTeamConversation
import ktv.MicSeat2

interface SingleTeamRepository {
    val liveRoomFlow:StateFlow<LiveRoom?>
    suspend fun getSingleTeamInfo(
        memberId: String?,
        roomId: String?,
        cupidId: String?,
        needPayFeeSingle:String?
    ):SingleTeamSingleTeamInfoBean?
    suspend fun getPeachCount(singleTeamId: String?, sceneType: String?, isFirstReq: Int):SingleTeamPeachCountBean?
    val stateFlow:MicSeat2?
    suspend fun sendInvite(singleTeamId: String?, targetId: String?, roomId: String?,sendType:Int,sceneType:String?):Any?
    suspend fun getConversation(memberId: String?, sendIm: Boolean, source: String?, recomId : String?, page_title : String?):SingleTeamConversation?
    suspend fun getSingleTeamStatus(
        memberId: String?,
        roomId: String?,
        cupidId: String?,
        scene: String?, videoType: Int
    ):SingleTeamStatusBean

    suspend fun getRelationshipStatus(targetId:String?, needJoinExclusive:String?, needSpLike:Boolean,routeSource:String?): RelationshipStatusBean
    fun isSingleTeamAvailable():Boolean
}
