/*
 * Turns a room data reply into exactly one of two callbacks at most. A successful reply with a
 * code of 200 or below passes its data to onSuccess. Any other reply reaches onError with an
 * ApiResult and a message. A transport failure reports an error only while the network is
 * connected.
 */
package app.pklive.request

import com.obrovan.core.common.api.ApiResult
import com.obrovan.core.common.api.ResponseBaseBean
import com.daltavia.ui.live.pk_live.bean.PkLiveRoom
import network.NetworkUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import errors.ErrorMessageHelper

class PkLiveRoomDataCallback internal constructor(
    private val onError: (ApiResult?, String?) -> Unit,
    private val onSuccess: ((PkLiveRoom) -> Unit)?,
    private val repo: PkLiveRepository
) : Callback<ResponseBaseBean<PkLiveRoom>> {
    override fun onResponse(
        call: Call<ResponseBaseBean<PkLiveRoom>>,
        response: Response<ResponseBaseBean<PkLiveRoom>>
    ) {
        if (response.isSuccessful()) {
            // A missing code counts as 0 and takes this branch. A code at or below 200 with null
            // data calls neither callback.
            if ((response.body()?.code ?: 0) <= 200) response.body()?.data?.let {
                onSuccess?.invoke(
                    it
                )
            }
            else onError.invoke(
                ApiResult().apply {
                    code = response.body()?.code ?: 0
                },
                response.body()?.error
            )
        } else {
            // For an HTTP failure, the ApiResult comes from ErrorMessageHelper and the message
            // passed along is empty.
            onError.invoke(ErrorMessageHelper.getResponseError(response), "")
        }
    }

    override fun onFailure(call: Call<ResponseBaseBean<PkLiveRoom>>, t: Throwable) {
        if (!NetworkUtils.isConnected(repo.context)) return
        // A transport failure sends a null ApiResult, so onError has to accept null here.
        onError.invoke(null, ErrorMessageHelper.getErrorMessage(repo.context, t, "请求失败"))
    }
}
