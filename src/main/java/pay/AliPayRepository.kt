/*
 * Ends the member's sweetheart (CP) relation on the server (PUT v3/rooms/remove_sweetheart), as the
 * lovers section of the own profile asks for it, and reports to the caller's callback: onStart,
 * then onSuccess with the ApiResult or onError with the error text, then onFinish.
 */
package pay

import android.content.Context
import app.api.ApiResultHandler
import app.network2.DataCallback
import com.daltavia.model.net.ApiResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AliPayRepository {
    fun request(context: Context?, callback: DataCallback<Any>?) {
        callback?.onStart()
        ApiResultHandler.getAppealService().removeSweetheart().enqueue(object : Callback<ApiResult> {
            override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    callback?.onSuccess(body)
                } else {
                    callback?.onError(ApiResultHandler.getErrorText(context, response))
                }
                callback?.onFinish()
            }

            override fun onFailure(call: Call<ApiResult>, t: Throwable) {
                callback?.onError(ApiResultHandler.getExceptionMessage(context, "请求失败", t.message))
                callback?.onFinish()
            }
        })
    }
}
