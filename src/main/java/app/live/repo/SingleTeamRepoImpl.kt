/*
 * Fetches single-team info from the service; the main lookup also broadcasts successful results to
 * observers through a shared flow. The target lookup makes the same request but only returns the
 * data and leaves observers untouched.
 */
package app.live.repo

import app.liveroom.api2.SingleTeamService
import com.obrovan.core.liveroom.repo.bean.SingleTeamInfo
import com.obrovan.core.liveroom.repo.bean.SingleTeamStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class SingleTeamRepoImpl(private val dataSource: SingleTeamService) : SingleTeamRepo {

    /**
     * Has no replay or buffer, so collectors only see values emitted after they subscribe.
     */
    private var singleTeamInfoFlow: MutableSharedFlow<SingleTeamInfo> =
        MutableSharedFlow()

    private var singleTeamStatusFlow: MutableSharedFlow<SingleTeamStatus> =
        MutableSharedFlow()

    override suspend fun getSingleTeamInfo(
        member_id: String, room_id: String, cupid_id: String?, need_payfee_single: String
    ): SingleTeamInfo? {
        val resp = dataSource.getSingleTeamInfo(member_id, room_id, cupid_id, need_payfee_single).await()
        if (resp != null && resp.isSuccess()) {
            singleTeamInfoFlow.emit(resp.data)
        }
        // The data is returned even when the response is not a success; only the emission depends
        // on success.
        return resp?.data
    }

    override fun getSingleTeamInfoFlow(): Flow<SingleTeamInfo?> {
        return singleTeamInfoFlow
    }

    override suspend fun getTargetSingleTeamInfo(
        member_id: String, room_id: String, cupid_id: String?, need_payfee_single: String
    ): SingleTeamInfo? {
        val resp = dataSource.getSingleTeamInfo(member_id, room_id, cupid_id, need_payfee_single).await()
        return resp?.data
    }
}
