/*
 * Forwards single-team info for a room to the callback only when the user's group membership does
 * not rule it out. An empty body and transport failures are ignored.
 */
package app.pklive.request

import com.daltavia.feature.live.singleteam.repo.bean.SingleTeamSingleTeamInfoBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SingleTeamInfoCallback internal constructor(
    private val roomId: String?,
    private val onResult: ((SingleTeamSingleTeamInfoBean) -> Unit)?
) : Callback<SingleTeamSingleTeamInfoBean> {
    override fun onFailure(call: Call<SingleTeamSingleTeamInfoBean>, t: Throwable) = Unit

    override fun onResponse(
        call: Call<SingleTeamSingleTeamInfoBean>,
        response: Response<SingleTeamSingleTeamInfoBean>
    ) {
        val body = response.body() ?: return
        // In the first branch only free-group membership suppresses the callback. In the other
        // branch, membership in either the paid or the free group suppresses it.
        if (!body.isOpenPaidGroupOrInWhiteListRoom(roomId)) {
            if (!body.inFreeSingleGroup()) onResult?.invoke(body)
        } else if (!body.inPaidSingleGroup() && !body.inFreeSingleGroup()) {
            onResult?.invoke(body)
        }
    }
}
