/*
 * Single-team (peach group) info of a member in a room. getSingleTeamInfo also publishes a
 * successful answer on getSingleTeamInfoFlow; getTargetSingleTeamInfo only looks it up.
 */
package app.live.repo

import com.obrovan.core.liveroom.repo.bean.SingleTeamInfo
import kotlinx.coroutines.flow.Flow

interface SingleTeamRepo {
    suspend fun getSingleTeamInfo(member_id: String, room_id: String, cupid_id: String?, need_payfee_single: String): SingleTeamInfo?

    fun getSingleTeamInfoFlow(): Flow<SingleTeamInfo?>

    suspend fun getTargetSingleTeamInfo(member_id: String, room_id: String, cupid_id: String?, need_payfee_single: String): SingleTeamInfo?
}
