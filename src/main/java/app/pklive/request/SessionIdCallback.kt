/*
 * Passes the session id from a successful reply to the optional callback. Replies that fail, have
 * no body or carry an empty id are ignored, and so are transport failures.
 */
package app.pklive.request

import com.daltavia.model.net.ApiResult
import util.StringUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SessionIdCallback internal constructor(private val onSessionId: ((String) -> Unit)?) :
    Callback<ApiResult> {
    override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
        if (response.isSuccessful() && !StringUtils.isEmpty(response.body()?.session_id)) {
            response.body()?.session_id?.let {
                onSessionId?.invoke(it)
            }
        }
    }

    override fun onFailure(call: Call<ApiResult>, t: Throwable) = Unit
}
