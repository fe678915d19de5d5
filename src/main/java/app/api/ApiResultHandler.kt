/*
 * Hands out the backend service (ApiService on the configured base URL, built by NetworkManager) and turns
 * failed calls into user feedback: the error body of an unsuccessful response is parsed into an ApiResult,
 * its code picks the reaction (a page or dialog through `actions`, else the server's error text as a toast),
 * and a thrown exception becomes "<title>：<message>". Screens that can show the dialogs (buy roses, real-name,
 * appeal, upload avatar, web page) install their own `actions`; the default only shows the text.
 */
package app.api

import android.content.Context
import app.network3.NetworkManager
import com.daltavia.model.net.ApiResult
import com.google.gson.Gson
import retrofit2.Response
import toast.ToastUtil

object ApiResultHandler {
    private const val TAG = "ApiResultHandler"
    private val gson = Gson()

    /** Result codes the server uses for reactions other than a plain message. */
    const val CODE_NO_ROSES = 50002
    const val CODE_APPEAL_LOCKED = 30001
    const val CODE_UPLOAD_AVATAR = 50056
    const val CODE_REAL_NAME = 50061
    const val CODE_CERTIFY = 50062
    const val CODE_WEB_PAGE = 50099

    /** Reactions to result codes; the default shows the error text only. */
    interface Actions {
        fun showMessage(context: Context?, text: String?) { if (!text.isNullOrEmpty()) ToastUtil.show(text) }
        fun buyRoses(context: Context?, result: ApiResult, actionFrom: String?, sceneId: String?, url: String?, params: Any?) =
            showMessage(context, result.error)
        fun appealLocked(context: Context?, result: ApiResult?) = showMessage(context, result?.error)
        fun uploadAvatar(context: Context?, desc: String?) = showMessage(context, desc)
        fun realNameAuth(context: Context?, face: Boolean, desc: String?) = showMessage(context, desc)
        /** The real-name prompt as a dialog the caller can follow; screens that show one return it. */
        fun realNameAuthDialog(context: Context?, face: Boolean): android.app.Dialog? {
            realNameAuth(context, face, null)
            return null
        }
        fun certify(context: Context?, result: ApiResult?) = showMessage(context, result?.error)
        fun openWebPage(context: Context?, url: String?) {}
    }

    @JvmStatic
    var actions: Actions = object : Actions {}

    // ---- services ----
    @JvmStatic fun getAppealService(): ApiService = NetworkManager.instance.createService(ApiService::class.java)
    @get:JvmName("appealServiceValue")
    val appealService: ApiService get() = getAppealService()
    @JvmStatic fun getApi(): ApiService = getAppealService()
    @JvmStatic fun getService(): ApiService = getAppealService()
    @JvmStatic fun getInstance(): ApiService = getAppealService()

    // ---- parsing and texts ----
    /** The ApiResult in the error body (or the body) of [response]; code = HTTP status when it can't be read. */
    @JvmStatic
    fun parseApiResult(response: Response<*>?): ApiResult {
        if (response == null) return ApiResult(-1, null)
        val text = try {
            if (response.isSuccessful) response.body()?.let { gson.toJson(it) } else response.errorBody()?.string()
        } catch (e: Exception) { null }
        val parsed = parseBody(text)
        return parsed ?: ApiResult(if (response.isSuccessful) 0 else response.code(), response.message())
    }

    /** The same for a Callback2 answer. */
    @JvmStatic
    fun parseApiResult(response: network.Response2<*>?): ApiResult = parseApiResult(response?.raw())

    private fun parseBody(text: String?): ApiResult? =
        if (text.isNullOrBlank()) null else try { gson.fromJson(text, ApiResult::class.java) } catch (e: Exception) { null }

    @JvmStatic
    fun getErrorText(context: Context?, response: Response<*>?): String {
        val result = parseApiResult(response)
        return result.error?.takeIf { it.isNotEmpty() } ?: "请求失败(${result.code})"
    }

    /** The text of a failed call: [title] followed by the throwable's message. */
    @JvmStatic
    fun getErrorText(context: Context?, title: String?, t: Throwable?): String = getExceptionText(context, title, t)

    @JvmStatic fun getErrorMessage(context: Context?, response: Response<*>?): String = getErrorText(context, response)

    /** The same text for an answer in the Response2 wrapper (Callback2 callers). */
    @JvmStatic fun getErrorMessage(context: Context?, response: network.Response2<*>?): String = getErrorText(context, response?.raw())
    @JvmStatic fun getHttpErrorMessage(context: Context?, response: Response<*>?): String = getErrorText(context, response)

    /** "title：message" for a failed call; the title alone when there is no message. */
    @JvmStatic
    fun getExceptionMessage(context: Context?, title: String?, message: String?): String {
        val t = title.orEmpty()
        if (message.isNullOrEmpty()) return t
        return if (t.isEmpty() || t.endsWith("：") || t.endsWith(":") || t.endsWith("；")) t + message else "$t：$message"
    }

    @JvmStatic
    fun getExceptionText(context: Context?, title: String?, t: Throwable?): String = getExceptionMessage(context, title, t?.message)

    @JvmStatic
    fun showExceptionToast(context: Context?, title: String?, t: Throwable?) = actions.showMessage(context, getExceptionText(context, title, t))
    @JvmStatic fun showRequestFailure(context: Context?, title: String?, t: Throwable?) = showExceptionToast(context, title, t)
    @JvmStatic fun handleFailure(context: Context?, title: String?, t: Throwable?) = showExceptionToast(context, title, t)

    // ---- reactions to results ----
    /** Reacts to [result] by its code; returns true when it was a failure that got a reaction. */
    @JvmStatic
    @JvmOverloads
    fun handleResultWithParams(
        context: Context?, actionFrom: String?, toastText: String?, sceneId: String?, result: ApiResult?,
        isRoom: Boolean = false, url: String? = "", params: Any? = null
    ): Boolean {
        if (result == null || result.code == 0) return false
        when (result.code) {
            CODE_NO_ROSES -> actions.buyRoses(context, result, actionFrom, sceneId, url, params)
            CODE_APPEAL_LOCKED -> actions.appealLocked(context, result)
            CODE_UPLOAD_AVATAR -> actions.uploadAvatar(context, result.error)
            CODE_REAL_NAME -> actions.realNameAuth(context, result.face, result.error)
            CODE_CERTIFY -> actions.certify(context, result)
            CODE_WEB_PAGE -> actions.openWebPage(context, result.url)
            else -> actions.showMessage(context, result.error?.takeIf { it.isNotEmpty() } ?: toastText)
        }
        return true
    }

    @JvmStatic
    @JvmOverloads
    fun handleApiResult(
        context: Context?, actionFrom: String?, toastText: String?, sceneId: String?, result: ApiResult?,
        extraText: String? = "", extraParams: Any? = null
    ): Boolean = handleResultWithParams(context, actionFrom, toastText, sceneId, result, false, extraText, extraParams)

    @JvmStatic fun handleNonRoomResult(context: Context?, result: ApiResult?): Boolean =
        handleResultWithParams(context, "", "", null, result)

    @JvmStatic fun handleCommonResult(context: Context?, sceneId: String?, result: ApiResult?): Boolean =
        handleResultWithParams(context, "", "", sceneId, result)

    /** Parses the error of [response] and reacts to it; returns the parsed result (null for a success). */
    @JvmStatic
    fun handleResultWithAction(
        context: Context?, actionFrom: String?, toastText: String?, response: Response<*>?, sceneId: String?,
        url: String?, params: Any?
    ): ApiResult? {
        if (response == null || response.isSuccessful) return null
        val result = parseApiResult(response)
        handleResultWithParams(context, actionFrom, toastText, sceneId, result, sceneId != null, url, params)
        return result
    }

    @JvmStatic
    fun requestApiNullable(context: Context?, actionFrom: String?, toastText: String?, response: Response<*>?, path: String?, params: Any?): ApiResult? =
        handleResultWithAction(context, actionFrom, toastText, response, null, path, params)

    @JvmStatic
    fun handleErrorResponse(
        context: Context?, actionFrom: String?, toastText: String?, response: Response<*>?, sceneId: String?,
        url: String?, params: Any?
    ): ApiResult? = handleResultWithAction(context, actionFrom, toastText, response, sceneId, url, params)

    @JvmStatic
    fun handleErrorResponse(context: Context?, response: Response<*>?, path: String?, params: Any?): ApiResult? =
        handleResultWithAction(context, "", "", response, null, path, params)

    @JvmStatic
    fun handleResponseError(context: Context?, sceneId: String?, response: Response<*>?, isRoom: Boolean, path: String?, params: Any?): ApiResult? =
        handleResultWithAction(context, "", "", response, sceneId?.takeIf { it.isNotEmpty() }, path, params)

    /** An error for a call made outside a room. */
    @JvmStatic
    fun requestWithoutRoom(context: Context?, response: Response<*>?, path: String?, params: Any?): ApiResult? =
        handleResultWithAction(context, "", "", response, null, path, params)

    /** The same for an answer in the Response2 wrapper (Callback2 callers). */
    @JvmStatic
    fun requestWithoutRoom(context: Context?, response: network.Response2<*>?, path: String?, params: Any?): ApiResult? =
        requestWithoutRoom(context, response?.raw(), path, params)

    /** An error answer in the Response2 wrapper (Callback2 callers). */
    @JvmStatic
    fun handleResponse(context: Context?, response: network.Response2<*>?): ApiResult? = handleResponse(context, response?.raw())

    /** An error for a call about room [roomId]. */
    @JvmStatic
    fun requestRoom(context: Context?, roomId: String?, response: Response<*>?, isRoom: Boolean, path: String?, params: Any?): ApiResult? =
        handleResultWithAction(context, "", "", response, roomId, path, params)

    @JvmStatic
    @JvmOverloads
    fun handleResponse(context: Context?, response: Response<*>?, path: String? = "", params: Any? = null): ApiResult? =
        handleResultWithAction(context, "", "", response, null, path, params)

    @JvmStatic
    fun handleError(context: Context?, response: Response<*>?, path: String?, params: Any?): ApiResult? =
        handleResponse(context, response, path, params)

    /** An answer whose body ([bodyJson]) carries the failure, with its HTTP status [httpCode]. */
    @JvmStatic
    fun handleErrorBody(context: Context?, httpCode: Int, bodyJson: String?, path: String?, params: Any?): ApiResult {
        val result = parseBody(bodyJson) ?: ApiResult(httpCode, null)
        handleResultWithParams(context, "", "", null, result, false, path, params)
        return result
    }

    @JvmStatic
    fun showBuyRoseDialog(context: Context?, msg: String?, actionFrom: String?, data: Any?, sceneId: String?, url: String?, params: Any?) =
        actions.buyRoses(context, ApiResult(CODE_NO_ROSES, msg), actionFrom, sceneId, url, params)

    @JvmStatic fun showAppealLockedDialog(context: Context?, result: ApiResult?) = actions.appealLocked(context, result)
    @JvmStatic fun showUploadAvatarDialog(context: Context?, desc: String?) = actions.uploadAvatar(context, desc)
    @JvmStatic fun showRealNameAuthDialog(context: Context?, face: Boolean): android.app.Dialog? = actions.realNameAuthDialog(context, face)
    @JvmStatic fun showRealNameAuthDialog(context: Context?, result: ApiResult?, desc: String?) =
        actions.realNameAuth(context, result?.face ?: false, desc ?: result?.error)
    @JvmStatic fun showCertifyDialog(context: Context?, result: ApiResult?) = actions.certify(context, result)
    @JvmStatic fun openDetailWebPage(context: Context?, result: ApiResult?) = actions.openWebPage(context, result?.url)
}
