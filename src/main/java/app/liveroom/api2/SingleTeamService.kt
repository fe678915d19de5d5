/*
 * Loads single-team info for a member in a room under a cupid. need_payfee_single is a String, not
 * a Boolean.
 */
package app.liveroom.api2

import com.obrovan.core.liveroom.repo.bean.SingleTeamInfo

import retrofit2.http.GET
import retrofit2.http.Query

interface SingleTeamService {
    @GET("v3/single_team/info")
    fun getSingleTeamInfo(
        @Query("member_id") member_id: String,
        @Query("room_id") room_id: String,
        @Query("cupid_id") cupid_id: String?,
        @Query("need_payfee_single") need_payfee_single: String
    ): Za.EnvelopeCall<SingleTeamInfo>

}
