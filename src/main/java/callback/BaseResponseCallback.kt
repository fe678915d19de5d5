/*
 * A Retrofit callback that hands the body (on success) or the server's error (code and text,
 * from the error body) to onIResult; when onIResult returns false for an error the error text is
 * shown as a toast. A failed request reports code -1 with the failure's message.
 */
package callback

import android.content.Context
import com.daltavia.model.net.ApiResult
import com.obrovan.core.common.utils.ToastUtil
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class BaseResponseCallback<T, E>(protected val context: Context?) : Callback<T> {

    /** Returns true when it handled the outcome itself (no toast for errors). */
    abstract fun onIResult(body: T?, result: ApiResult?, code: Int): Boolean

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) {
            onIResult(response.body(), null, 0)
            return
        }
        val result = try {
            Gson().fromJson(response.errorBody()?.string(), ApiResult::class.java)
        } catch (e: Exception) {
            null
        } ?: ApiResult().apply { code = response.code(); error = response.message() }
        if (!onIResult(null, result, result.code)) ToastUtil.showToast(result.error)
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        val result = ApiResult().apply { code = -1; error = t.message }
        if (!onIResult(null, result, -1)) ToastUtil.showToast(t.message)
    }
}
