/*
 * Reports through a boolean callback whether leaving a room succeeded. The result is true when the
 * reply is successful with a code of 200 or below, and false otherwise, including transport
 * failures. On success it also submits a leave session record through the repository, using the
 * ids, mode and member taken from the room passed at construction.
 */
package app.pklive.request

import com.obrovan.core.common.api.ResponseBaseBean
import com.obrovan.core.common.utils.ToastUtil
import com.daltavia.ui.live.pk_live.bean.PkLiveRoom
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LeaveRoomCallback internal constructor(
    private val onResult: ((Boolean) -> Unit)?,
    private val repo: PkLiveRepository,
    private val room: PkLiveRoom?
) : Callback<ResponseBaseBean<PkLiveRoom>> {
    override fun onResponse(
        call: Call<ResponseBaseBean<PkLiveRoom>>,
        response: Response<ResponseBaseBean<PkLiveRoom>>
    ) {
        if (response.isSuccessful()) {
            val code = response.body()?.code ?: 0
            if (code <= 200) {
                onResult?.invoke(true)
                // The empty lambda discards the submit result. With a null room, every argument is
                // null.
                repo.submitRoomSession(
                    room?.session_id,
                    "leave",
                    room?.room_id,
                    room?.recom_id,
                    room?.mode,
                    room?.member?.id
                ) { }
            } else {
                onResult?.invoke(false)
                // The server's error text is shown as a toast only in this code-above-200 case,
                // not for HTTP or transport failures.
                ToastUtil.showToast(response.body()?.error)
            }
        } else {
            onResult?.invoke(false)
        }
    }

    override fun onFailure(call: Call<ResponseBaseBean<PkLiveRoom>>, t: Throwable) {
        onResult?.invoke(false)
    }
}
