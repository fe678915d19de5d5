/*
 * Reads a failed answer once: parseResult takes the error body (kept for getErrorBody, since a
 * body can be read only once) and gives its code and text; handleResult / handleThrowable show
 * the error to the member.
 */
package apierror

import android.content.Context
import com.google.gson.Gson
import com.obrovan.core.common.api.ApiResult
import com.obrovan.core.common.utils.ToastUtil
import retrofit2.Response

object ErrorMessageHelper {
    @Volatile
    private var lastErrorBody: String? = null

    @JvmStatic
    fun parseResult(response: Response<*>?): ApiResult? {
        response ?: return null
        val text = try {
            response.errorBody()?.string()
        } catch (e: Exception) {
            null
        }
        lastErrorBody = text
        val parsed = try {
            if (text.isNullOrEmpty()) null else Gson().fromJson(text, ApiResult::class.java)
        } catch (e: Exception) {
            null
        }
        return parsed ?: ApiResult().apply { code = response.code(); error = response.message() }
    }

    /** The error body the last parseResult read. */
    @JvmStatic
    fun getErrorBody(): String? = lastErrorBody

    @JvmStatic
    fun handleResult(context: Context?, result: ApiResult?) {
        ToastUtil.show(result?.error)
    }

    @JvmStatic
    fun handleThrowable(context: Context?, t: Throwable?) {
        ToastUtil.show(t?.message?.takeIf { it.isNotEmpty() } ?: "网络错误")
    }
}
