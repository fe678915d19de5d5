/*
 * Loads single-team info for a member in a room under a cupid. need_payfee_single is a String, not
 * a Boolean.
 */
package app.liveroom.api2

import com.obrovan.core.liveroom.repo.bean.SingleTeamInfo

import uD.se_2
import uD.ss_2

interface SingleTeamService {
    @se_2("v3/single_team/info")
    fun getSingleTeamInfo(
        @ss_2("member_id") member_id: String,
        @ss_2("room_id") room_id: String,
        @ss_2("cupid_id") cupid_id: String?,
        @ss_2("need_payfee_single") need_payfee_single: String
    ): Za.s<SingleTeamInfo>

}
