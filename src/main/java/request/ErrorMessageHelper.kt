/*
 * Turns a failed answer into the server's ApiResult (code and error from the JSON body, the HTTP
 * status otherwise) and an exception into a message.
 */
package request

import android.content.Context
import com.google.gson.Gson
import com.obrovan.core.common.api.ApiResult
import retrofit2.Response

object ErrorMessageHelper {
    @JvmStatic
    fun parseError(response: Response<*>): ApiResult {
        val text = try {
            response.errorBody()?.string()
        } catch (e: Exception) {
            null
        }
        val parsed = try {
            if (text.isNullOrEmpty()) null else Gson().fromJson(text, ApiResult::class.java)
        } catch (e: Exception) {
            null
        }
        return parsed ?: ApiResult().apply {
            setCode(response.code())
            setError(response.message().ifEmpty { "请求失败(${response.code()})" })
        }
    }

    /** The error reply of response as an ApiResult (the video seat's member check). */
    @JvmStatic
    fun getApiResult(response: Response<*>): ApiResult? = parseError(response)

    /** Reacts to a failed call's result by its code (buy roses, appeal, a toast ...), from its page, for the request at url. */
    @JvmStatic
    fun handleError(context: Context?, result: ApiResult?, url: String?): Boolean {
        val full = result as? com.daltavia.model.net.ApiResult ?: result?.let { com.daltavia.model.net.ApiResult(it.code, it.error) }
        return app.api.ApiResultHandler.handleResultWithParams(context, result?.fromPage, null, null, full, false, url)
    }

    /** Toasts result's error text, when it has one. */
    @JvmStatic
    fun showErrorToast(context: Context?, result: ApiResult?) {
        val text = result?.error
        if (context != null && !text.isNullOrEmpty()) android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun parseException(context: Context?, e: Throwable): String = e.message?.takeIf { it.isNotEmpty() } ?: "网络错误"

    /** The error of an unsuccessful reply, under the name the love-room requesters use. */
    @JvmStatic
    fun fromResponse(response: Response<*>): ApiResult = parseError(response)

    /** The text of a transport error, or defaultText when it carries none. */
    @JvmStatic
    fun fromThrowable(context: Context?, e: Throwable, defaultText: String): String = e.message?.takeIf { it.isNotEmpty() } ?: defaultText
}
