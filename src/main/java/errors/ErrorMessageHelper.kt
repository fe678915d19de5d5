/*
 * Turns a failed request into what the user sees: the server's error text (from the ResponseBaseBean
 * envelope or the HTTP error body) or the failure's message after a prefix, shown as a toast.
 */
package errors

import android.content.Context
import com.google.gson.Gson
import com.obrovan.core.common.api.ApiResult
import com.obrovan.core.common.utils.ToastUtil
import retrofit2.Response

object ErrorMessageHelper {

    /** The code and error text of a response that did not succeed (its body or error body). */
    @JvmStatic
    fun getResponseError(response: Response<*>?): ApiResult? {
        if (response == null) return null
        val fromBody = (response.body() as? com.obrovan.core.common.api.ResponseBaseBean<*>)?.let {
            ApiResult().apply { code = it.code; error = it.error }
        }
        if (fromBody != null) return fromBody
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
        return parsed ?: ApiResult().apply { code = response.code(); error = response.message() }
    }

    /** The error of a reply that did not succeed, as getResponseError reads it. */
    @JvmStatic
    fun parseError(response: Response<*>?): ApiResult? = getResponseError(response)

    /** Shows the error text of a reply that did not succeed. */
    @JvmStatic
    fun showError(context: Context?, response: Response<*>?) = showResponseError(context, response)

    /** Shows the error text of a reply that did not succeed (the pickers' name for showError). */
    @JvmStatic
    fun handleErrorResponse(context: Context?, response: Response<*>?) = showResponseError(context, response)

    /** Shows the server's error text of an envelope reply that did not succeed. */
    @JvmStatic
    fun showError(context: Context?, response: network.ApiResponse<*>?) {
        response?.error?.takeIf { it.isNotEmpty() }?.let { ToastUtil.show(it) }
    }

    /** prefix followed by the failure's message, e.g. "请求失败：timeout". */
    @JvmStatic
    fun getErrorMessage(context: Context?, t: Throwable?, prefix: String?): String =
        (prefix ?: "") + (t?.message ?: "")

    /** The failure's message alone. */
    @JvmStatic
    fun getErrorMessage(context: Context?, t: Throwable?): String = getErrorMessage(context, t, null)

    /** The error text of a reply that did not succeed, as getResponseError reads it. */
    @JvmStatic
    fun getResponseErrorMessage(context: Context?, response: Response<*>?): String? = getResponseError(response)?.error

    @JvmStatic
    fun getMessage(context: Context?, t: Throwable?, prefix: String? = null): String = getErrorMessage(context, t, prefix)

    @JvmStatic
    fun showFailure(context: Context?, t: Throwable?, prefix: String?) {
        ToastUtil.showToast(getErrorMessage(context, t, prefix))
    }

    @JvmStatic
    fun showError(context: Context?, t: Throwable?, prefix: String?) = showFailure(context, t, prefix)

    @JvmStatic
    fun showErrorToast(context: Context?, t: Throwable?, prefix: String?) = showFailure(context, t, prefix)

    /** Shows the error text of a server answer that reports a failure (nothing when it has none). */
    @JvmStatic
    fun showApiError(context: Context?, result: ApiResult?) {
        val error = result?.error
        if (!error.isNullOrEmpty()) ToastUtil.showToast(error)
    }

    @JvmStatic
    fun showResponseError(context: Context?, response: Response<*>?) {
        val error = getResponseError(response)?.error
        if (!error.isNullOrEmpty()) ToastUtil.showToast(error)
    }
}
