/*
 * The PK room page as PkLiveRequestMicPresenter reports to it: the member's mic request state
 * (0 none, 1 pending, with the mode last asked for) and the member's single-team privileges, which
 * set the price of a mic request.
 */
package liveview

import com.obrovan.core.liveroom.repo.bean.SingleTeamInfo

interface PkLiveRequestListener {
    fun refreshRequestStatus(status: Int, lastMode: String?)

    fun getSingleTeam(): SingleTeamInfo?
}
