/*
 * Handles the reply to an audio mic request in a PK live room. A successful HTTP reply goes to
 * onSuccess or onError depending on the body code. A failed HTTP reply goes to ApiResultHandler
 * along with the room, the seat and an event key. A transport failure shows an error message only
 * while the network is connected. The repository is used only for its context, which supplies
 * strings and the message display.
 */
package app.pklive.request

import app.api.ApiResultHandler
import com.obrovan.core.common.api.ResponseBaseBean
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.live.pk_live.bean.PkLiveRoom
import com.daltavia.ui.live.pk_live.bean.getRoomTag
import me.daltavia.R
import network.NetworkUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import errors.ErrorMessageHelper

class AudioMicRequestCallback internal constructor(
    private val onSuccess: (() -> Unit)?,
    private val onError: (ApiResult, String?) -> Unit,
    private val room: PkLiveRoom?,
    private val seat: String?,
    private val repo: PkLiveRepository
) : Callback<ResponseBaseBean<PkLiveRoom>> {
    override fun onResponse(
        call: Call<ResponseBaseBean<PkLiveRoom>>,
        response: Response<ResponseBaseBean<PkLiveRoom>>
    ) {
        if (response.isSuccessful) {
            // A missing body or code gives 0, so an empty reply counts as success. For example,
            // code 200 calls onSuccess and code 201 calls onError with that code and the error
            // text.
            val code = response.body()?.code ?: 0
            if (code <= 200) onSuccess?.invoke()
            else {
                onError.invoke(
                    ApiResult(response.body()?.code ?: 0, response.body()?.error ?: ""),
                    response.body()?.error
                )
            }
        } else {
            ApiResultHandler.handleResultWithParams(
                repo.context,
                "click_apply_video_audio_no_rose%" + room?.getRoomTag(),
                repo.context?.getString(R.string.audio_mic_request_failed),
                room?.room_id,
                ApiResultHandler.parseApiResult(response),
                true,
                "/v3/video_room/pk_live/audio_mic/request",
                mapOf(
                    "room_id" to room?.room_id,
                    "live_id" to room?.live_id,
                    "seat" to seat
                )
            )
        }
    }

    override fun onFailure(call: Call<ResponseBaseBean<PkLiveRoom>>, t: Throwable) {
        // While offline the failure returns silently, so no message is shown.
        if (!NetworkUtils.isConnected(repo.context)) return
        ErrorMessageHelper.showError(repo.context, t, "请求失败：")
    }
}
