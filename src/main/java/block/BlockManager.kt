/*
 * Blacklists a member or lifts the blacklisting (POST v3/relations/block with the action), and
 * reports the request's start, answer and end to the caller's DataCallback.
 */
package block

import android.content.Context
import app.api.ApiResultHandler
import app.network2.DataCallback
import com.daltavia.model.net.ApiResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BlockManager(private val context: Context) {

    /**
     * action is the string sent with the block request to choose between blacklisting and lifting
     * it.
     */
    enum class BlockType(val action: String) {
        BLACK("black"),
        REMOVE_BLACK("remove_black")
    }

    fun operate(type: BlockType, targetId: String?, callback: DataCallback<ApiResult>?) {
        // onStart runs on the caller's thread before the request is queued.
        callback?.onStart()
        // enqueue runs the call asynchronously; on Android Retrofit delivers these callbacks on
        // the main thread.
        ApiResultHandler.getAppealService().blockMember(targetId, type.action).enqueue(object : Callback<ApiResult> {
            override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
                val body = response.body()
                // A non-2xx answer and an empty body both go to onError with the HTTP reason
                // phrase, which may be empty.
                if (response.isSuccessful && body != null) callback?.onSuccess(body)
                else callback?.onError(response.message())
                // onFinish follows onSuccess or onError on every path, so callers can end a
                // loading state there.
                callback?.onFinish()
            }

            override fun onFailure(call: Call<ApiResult>, t: Throwable) {
                // Network and conversion failures report the throwable's message, or an empty
                // string when it has none.
                callback?.onError(t.message ?: "")
                callback?.onFinish()
            }
        })
    }
}
