/*
 * Turns Retrofit responses and request failures into an ApiResult with a numeric code, asks a
 * ResultCallback whether default handling should run, and if so shows a toast or opens a page or
 * dialog. handleApiResponse checks for a null response, then success, then parses the error body.
 * A parsed error is routed by its timeout text, by network availability, and then by its code
 * range. Codes of 0 or above 10000 are sent to per-code helpers that open recharge pages, auth
 * launchers and dialogs. The only shared state is appealDialog on the single instance from
 * getInstance, and every entry point first requires ContextUtils.isContextValid.
 */
package api.appeal

import android.app.Dialog
import android.content.Context
import android.content.Intent
import toast.ToastUtil
import app.delegate.ActivityUtils
import app.route.JumpUtils
import app.share2.ApiResultCode
import authdialog.AuthDialogLauncher
import callback.BaseResponseCallback
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.feature.auth.ui.AuthSelectDialog
import com.daltavia.feature.live.open.ui.CreateLiveRoomActivity
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.account.appeal.AppealForLockedFragment
import com.daltavia.ui.account.appeal.bean.AppealResponse
import com.daltavia.ui.base.view.CustomNoTitleDialog
import com.daltavia.ui.base.view.CustomTextHintDialog
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.me.view.UploadAvatarDialog
import com.daltavia.ui.pay.PayModule as ConfigManager
import com.daltavia.ui.pay.bean.BuyRoseConfig
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.PermissionUtils
import com.daltavia.view.common.CustomSingleButtonDialog
import json.JsonUtils
import connectivity.LiveRoomViewModel
import core.AppHolder
import live.syrivel.PrivateBlindDateHelper
import me.daltavia.R
import retrofit2.Response
import scene.AuthScene
import zj.SensorsTracker
import util.ContextUtils
import util.StringUtils

class ApiResultHandler {

    /**
     * Kept between calls so that a second locked error is ignored while this dialog is showing.
     * The dismiss listener set in showAppealForLockedDialog resets it to null, so the next call
     * builds a new dialog.
     */
    var appealDialog: CustomTextHintDialog? = null

    /**
     * Callers subclass this to take part in handling. shouldHandleByDefault returns true to let
     * the default toast or dialog run. The base version throws, so every subclass used with these
     * handlers must override it.
     */
    open class ResultCallback<T, K> {
        open fun shouldHandleByDefault(body: T?, result: ApiResult?, code: Int): Boolean {
            throw NullPointerException()
        }
        /**
         * Read only in the 0-or-above-10000 branch, where it is cast to String and used as the
         * scene or room id. Any non-String value becomes null there.
         */
        open fun getConfig(result: ApiResult?, code: Int): K? {
            return null
        }
        /**
         * Read only in the 0-or-above-10000 branch. It is compared with "page_join_team_video" for
         * code 40008 and passed into BuyRoseConfig, where null becomes "".
         */
        open fun getActionFrom(result: ApiResult?, code: Int): String? {
            return null
        }
    }

    fun <T, K> handleRequestFailure(context: Context?, throwable: Throwable?, callback: ResultCallback<T, K>) {
        handleApiFailure(context, throwable, "请求失败", callback)
    }

    /**
     * Builds an ApiResult from a throwable. Its code stays at ApiResult's default unless the
     * message text equals one of the two network messages. For example, a throwable whose message
     * contains "timeout" makes getThrowableMessage return NETWORK_CODE_200000.message, so
     * result.code becomes NETWORK_CODE_200000.code.
     */
    fun <T, K> handleApiFailure(context: Context?, throwable: Throwable?, toastTitle: String, callback: ResultCallback<T, K>) {
        LogUtils2.d(TAG, "analyzingApiFailure :: context = $context")

        // With an invalid context the callback is never called, so the caller gets no result at
        // all.
        if (!ContextUtils.isContextValid(context)) {
            return
        }

        val result = ApiResult()
        val errorText = getThrowableMessage(context, throwable, toastTitle)
        // Codes are matched by comparing message text because getThrowableMessage returns only a
        // string, not a code.
        if (errorText == ApiResultCode.NETWORK_CODE_200000.message) {
            result.code = ApiResultCode.NETWORK_CODE_200000.code
        } else if (errorText == ApiResultCode.NETWORK_CODE_200001.message) {
            result.code = ApiResultCode.NETWORK_CODE_200001.code
        }
        result.error = errorText

        val code = result.code
        // Failures carry no body, so null is always passed as the body here.
        val byDefault = callback.shouldHandleByDefault(null, result, code)
        LogUtils2.d(TAG, "analyzingApiFailure :: byDefault = $byDefault")
        if (byDefault) {
            ToastUtil.showToast(errorText)
        }
    }

    /**
     * Every branch calls shouldHandleByDefault exactly once. The first two branches ignore its
     * return value and never show UI.
     */
    fun <T, K> handleApiResponse(context: Context?, response: Response<T>?, callback: ResultCallback<T, K>) {
        LogUtils2.d(TAG, "analyzingApiResponse :: context = $context")

        if (!ContextUtils.isContextValid(context)) {
            return
        }

        when {
            // A null response is reported as ERROR_CODE_100000 with no result and no toast.
            response == null -> {
                callback.shouldHandleByDefault(null, null, ApiResultCode.ERROR_CODE_100000.code)
            }
            response.isSuccessful -> {
                // The body may be null even on success, and it is passed on as it is.
                val body = response.body()
                callback.shouldHandleByDefault(body, null, ApiResultCode.SUCCESS_CODE.code)
            }
            else -> {
                // errorBody().string() reads the error stream, so the error body cannot be read
                // again after this call.
                val result = parseErrorResult(response)
                LogUtils2.d(TAG, "analyzingApiResponse ::\nresult = $result")
                when {
                    result == null -> {
                        val httpCode = response.code()
                        LogUtils2.d(TAG, "analyzingApiResponse :: httpCode = $httpCode")
                        // codes above 500 are looked up as 500
                        val apiResultCode = findResultCode(if (httpCode > 500) 500 else httpCode) ?: ApiResultCode.ERROR_CODE_100000
                        // Status codes with no matching enum entry fall back to ERROR_CODE_100000.
                        val byDefault = callback.shouldHandleByDefault(null, null, apiResultCode.code)
                        LogUtils2.d(TAG, "analyzingApiResponse :: http code, byDefault = $byDefault")
                        if (byDefault) {
                            val serverText = response.message()
                            // The server's reason phrase is used only for the fallback code and
                            // only when it is non-empty. Any matched code shows "code:message"
                            // from the enum instead.
                            val finalToastText = if (apiResultCode != ApiResultCode.ERROR_CODE_100000 || StringUtils.isEmpty(serverText)) {
                                "${apiResultCode.code}:${apiResultCode.message}"
                            } else {
                                serverText
                            }
                            LogUtils2.d(TAG, "analyzingApiResponse :: toastText = $finalToastText")
                            ToastUtil.showToast(finalToastText)
                        }
                    }
                    // The timeout check comes before the network check, so a timeout on a
                    // disconnected device is still reported as a timeout. The result is changed in
                    // place before it reaches the callback.
                    result.getError()?.contains("timeout") == true || result.getError()?.contains("time out") == true -> {
                        result.apply {
                            code = ApiResultCode.NETWORK_CODE_200000.code
                            error = ApiResultCode.NETWORK_CODE_200000.message
                        }
                        val byDefault = callback.shouldHandleByDefault(null, result, result.code)
                        LogUtils2.d(TAG, "analyzingApiResponse :: time out, byDefault = $byDefault")
                        if (byDefault) {
                            ToastUtil.showToast(result.error)
                        }
                    }
                    !LiveRoomViewModel.isNetworkAvailable(context) -> {
                        result.apply {
                            code = ApiResultCode.NETWORK_CODE_200001.code
                            error = ApiResultCode.NETWORK_CODE_200001.message
                        }
                        val byDefault = callback.shouldHandleByDefault(null, result, result.code)
                        LogUtils2.d(TAG, "analyzingApiResponse :: network disconnected, byDefault = $byDefault")
                        if (byDefault) {
                            ToastUtil.showToast(result.error)
                        }
                    }
                    // Only codes of 0 or above 10000 reach the per-code handling. For example,
                    // 50051 opens the recharge page, while a body code of 2000 falls through to
                    // the last branch, which only informs the callback.
                    result.code == 0 || result.code > 10000 -> {
                        val byDefault = callback.shouldHandleByDefault(null, result, result.code)
                        LogUtils2.d(TAG, "analyzingApiResponse :: error code, byDefault = $byDefault")
                        if (byDefault) {
                            val code = result.code
                            val errorText = result.getError()
                            LogUtils2.d(TAG, "analyzingApiResponse :: code = $code, errorText = $errorText")
                            // getConfig and getActionFrom are asked only once the callback has
                            // agreed to default handling.
                            val config = callback.getConfig(result, code)
                            LogUtils2.d(TAG, "analyzingApiResponse :: config = $config")
                            val sceneId = config as? String
                            val actionFrom = callback.getActionFrom(result, code)
                            LogUtils2.d(TAG, "analyzingApiResponse :: actionFrom = $actionFrom")
                            // Any code without its own case below just shows the server error text
                            // as a toast.
                            when (result.code) {
                                ApiResultCode.HTTP_CODE_401.code -> ToastUtil.showToast("${ApiResultCode.HTTP_CODE_401.code}:${ApiResultCode.HTTP_CODE_401.message}")
                                ApiResultCode.HTTP_CODE_403.code -> ToastUtil.showToast("${ApiResultCode.HTTP_CODE_403.code}:${ApiResultCode.HTTP_CODE_403.message}")
                                ApiResultCode.HTTP_CODE_404.code -> ToastUtil.showToast("${ApiResultCode.HTTP_CODE_404.code}:${ApiResultCode.HTTP_CODE_404.message}")
                                ApiResultCode.HTTP_CODE_500.code -> ToastUtil.showToast("${ApiResultCode.HTTP_CODE_500.code}:${ApiResultCode.HTTP_CODE_500.message}")

                                ApiResultCode.ERROR_CODE_30001.code -> showAppealForLockedDialog(context, result)
                                ApiResultCode.ERROR_CODE_30003.code -> showPerfectInfoDialog(context, errorText)
                                ApiResultCode.ERROR_CODE_30005.code -> {
                                    ToastUtil.showToast(errorText)
                                    openMainActivity(context)
                                }

                                ApiResultCode.ERROR_CODE_40008.code -> {
                                    // From the team-video page this code shows only a toast.
                                    // Everywhere else it launches face verification first and then
                                    // shows the server text, or a fallback string when that text
                                    // is empty.
                                    if (actionFrom == "page_join_team_video") {
                                        ToastUtil.showToast(context!!.getString(R.string.me_real_avatar_teamvideo_toast))
                                    } else {
                                        openFaceVerify(context, result.face)
                                        ToastUtil.showToast(if (StringUtils.isEmpty(errorText)) context!!.getString(R.string.me_face_verify_toast) else errorText)
                                    }
                                }

                                // Buying roses always goes through GET_CFG_PAGE with no extra page
                                // parameters.
                                ApiResultCode.ERROR_CODE_50002.code -> openBuyRosePage(context, if (StringUtils.isEmpty(errorText)) context!!.getString(R.string.common_recharge_toast_un_open_vip) else errorText, actionFrom, sceneId, GET_CFG_PAGE, emptyMap())
                                // The room id comes from getConfig. The mode argument is 2 when
                                // result.mode is "audio_private" and 0 otherwise.
                                ApiResultCode.ERROR_CODE_50047.code -> enterRoom(context, sceneId, if ("audio_private" == result.mode) 2 else 0)
                                ApiResultCode.ERROR_CODE_50051.code -> openRechargePage(context, if (StringUtils.isEmpty(errorText)) context!!.getString(R.string.common_recharge_toast_un_enough_rose) else errorText)
                                ApiResultCode.ERROR_CODE_50052.code -> showPhoneAuthDialog(context, errorText)
                                ApiResultCode.ERROR_CODE_50053.code -> PermissionUtils.showPermissionDialog(context, if (StringUtils.isEmpty(errorText)) context!!.getString(R.string.app_permission_toast) else errorText)
                                ApiResultCode.ERROR_CODE_50056.code -> showUploadAvatarDialog(context, errorText)
                                ApiResultCode.ERROR_CODE_50059.code -> {
                                    // The current activity is finished before the toast is shown.
                                    ActivityUtils.finishActivity(context, false)
                                    ToastUtil.showToast(errorText)
                                }
                                // Codes 50061 and 50062 open the same real-name dialog.
                                ApiResultCode.ERROR_CODE_50061.code -> showRealNameAuthDialog(context, result, errorText)
                                ApiResultCode.ERROR_CODE_50062.code -> showRealNameAuthDialog(context, result, errorText)
                                ApiResultCode.ERROR_CODE_50099.code -> {
                                    // openWebUrl does nothing when the url is empty, but the toast
                                    // still shows.
                                    openWebUrl(context, result.url)
                                    ToastUtil.showToast(errorText)
                                }
                                // Non-empty text goes into a dialog whose content is set after
                                // show(). Empty text falls back to a fixed string resource shown
                                // as a toast.
                                ApiResultCode.ERROR_CODE_501001.code -> if (!StringUtils.isEmpty(errorText)) CustomNoTitleDialog(context!!, CustomNoTitleDialog.defaultType(), null).run {
                                    show()
                                    setContent(errorText!!)
                                    setSingleText(R.string.no_problem)
                                } else {
                                    ToastUtil.showToast(R.string.voice_has_nosay)
                                }
                                else -> ToastUtil.showToast(errorText)
                            }
                        }
                    }
                    else -> {
                        // Codes from 1 to 10000 only notify the callback; its answer is ignored
                        // and no UI is shown.
                        callback.shouldHandleByDefault(null, result, result.code)
                    }
                }
            }
        }
    }

    /**
     * Returns null when there is no response, no error body, or the read or parse throws.
     * Exceptions are printed and swallowed rather than rethrown.
     */
    fun <T> parseErrorResult(response: Response<T>?): ApiResult? {
        var result: ApiResult? = null
        try {
            val errorBodyStr = response?.errorBody()?.string()
            if (errorBodyStr != null) {
                result = JsonUtils.fromJson(errorBodyStr, ApiResult::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LogUtils2.d(TAG, "getErrorResult ::\nresult = $result")
        return result
    }

    /**
     * Scans the enum values in declaration order and returns the first entry with an equal code,
     * or null if none matches. Each entry it compares is logged.
     */
    fun findResultCode(code: Int): ApiResultCode? {
        LogUtils2.d(TAG, "getCodeMessage :: code = $code")
        return ApiResultCode.values().firstOrNull { apiResultCode ->
            LogUtils2.d(TAG, "getCodeMessage :: apiResultCode = $apiResultCode")
            apiResultCode.code == code
        }
    }

    /**
     * Returns null for an invalid context or a null throwable. For title "A" and message "B" it
     * returns "A: B". A title containing a newline is joined with no separator, and an empty title
     * gives just the message.
     */
    fun getThrowableMessage(context: Context?, throwable: Throwable?, toastTitle: String): String? {
        LogUtils2.d(TAG, "getThrowableMessage :: toastTitle = $toastTitle, throwable = $throwable")
        if (!ContextUtils.isContextValid(context) || throwable == null) {
            return null
        }

        // A null message becomes "", so only the title is used.
        val serverText = throwable.message ?: ""
        val errorText = if (!StringUtils.isEmpty(toastTitle) && !StringUtils.isEmpty(serverText) && !toastTitle.contains("\n")) {
            "$toastTitle: $serverText"
        } else {
            "$toastTitle$serverText"
        }
        return when {
            // Timeout wording in the message overrides the composed text. Otherwise, no network
            // replaces it with the disconnected message.
            serverText.contains("timeout") || serverText.contains("time out") -> ApiResultCode.NETWORK_CODE_200000.message
            !LiveRoomViewModel.isNetworkAvailable(context) -> ApiResultCode.NETWORK_CODE_200001.message
            else -> errorText
        }
    }

    fun openMainActivity(context: Context?) {
        if (context == null) {
            return
        }

        val intent = Intent(context, MainActivity::class.java)
        // FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TASK are added to the intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    /**
     * Shows the toast first and then starts the buy-rose flow with the given page path and
     * parameters.
     */
    fun openBuyRosePage(context: Context?, toastText: String?, actionFrom: String?, sceneId: String?, path: String, extraParams: Map<String, Any>) {
        if (!ContextUtils.isContextValid(context)) {
            return
        }

        ToastUtil.showToast(toastText)
        ConfigManager.startBuyRose(context, BuyRoseConfig(actionFrom ?: "", sceneId, path = path, extraParams = extraParams))
    }

    /**
     * Shows the toast first and then opens the VIP purchase page with no extra argument.
     */
    fun openRechargePage(context: Context?, toastText: String?) {
        if (!ContextUtils.isContextValid(context)) {
            return
        }

        ToastUtil.showToast(toastText)
        JumpUtils.gotoBuyVip(context, null)
    }

    /**
     * Always uses the FV_BIO_ONLY scene. withFace comes from result.face for code 40008.
     */
    fun openFaceVerify(context: Context?, withFace: Boolean) {
        AuthDialogLauncher.launch(context, AuthScene.FV_BIO_ONLY, withFace)
    }

    fun openWebUrl(context: Context?, url: String?) {
        // Both a non-null context and a non-empty url are required before the web view opens.
        if (context != null && !StringUtils.isEmpty(url) && url != null) {
            JumpUtils.openDetailWebViewWithGift(context, url)
        }
    }

    /**
     * Sends an asynchronous appeal-info request. When the reply has a body, it shows the appeal
     * fragment if is_appeal is set, and otherwise an AuthSelectDialog. A null body does nothing,
     * and onIResult returns false in every case.
     */
    fun getAppealForLockedInfo(context: Context?) {
        LogUtils2.d(TAG, "getAppealForLockedInfo :: context = $context")
        if (!ContextUtils.isContextValid(context)) {
            return
        }

        val call = AppHolder.getAppealService().getAppealInfo()
        call.enqueue(object : BaseResponseCallback<AppealResponse, Any>(context) {
            override fun onIResult(body: AppealResponse?, result: ApiResult?, code: Int): Boolean {
                LogUtils2.d(TAG, "getAppealForLockedInfo :: onIResult :: code = $code\nresult = $result\nbody = $body")
                if (body != null) {
                    if (body.is_appeal) {
                        AppealForLockedFragment.show(context, body)
                    } else {
                        context?.let {
                            // The first action opens the auth page with the body unchanged. The
                            // second sets is_official_auth on the body before opening it.
                            AuthSelectDialog(it, {
                                openAuthPage(it, body.scene, body.face, body.appeal_status, body)
                            }, {
                                val scene = body.scene
                                val face = body.face
                                val appealStatus = body.appeal_status
                                // mark the auth page as opened from the official auth entry
                                body.is_official_auth = true
                                openAuthPage(it, scene, face, appealStatus, body)
                            }).show()
                        }
                    }
                }
                return false
            }
        })
    }

    /**
     * The guards run in order. Nothing happens while the locked dialog is showing. While the
     * police warning dialog is showing, any appeal dialog is dismissed and nothing new appears. An
     * appeal dialog that is already showing is left alone.
     */
    fun showAppealForLockedDialog(context: Context?, apiResult: ApiResult?) {
        LogUtils2.d(TAG, "showAppealForLockedDialog :: apiResult = $apiResult")
        if (!ContextUtils.isContextValid(context)) {
            return
        }

        if (AppHolder.getLockedDialog()?.isShowing == true) {
            return
        }

        val policeWarnDialog = AppHolder.getPoliceWarnDialog()
        if (policeWarnDialog != null && policeWarnDialog.isShowing) {
            appealDialog?.dismiss()
            return
        }

        if (appealDialog == null) {
            appealDialog = CustomTextHintDialog(context!!)
        }
        if (appealDialog?.isShowing == true) {
            return
        }

        // An empty server error falls back to the appeal_locked_hint string.
        val errorText = apiResult?.getError()
        val showText = if (StringUtils.isEmpty(errorText)) {
            context?.getString(R.string.appeal_locked_hint)
        } else {
            errorText
        }
        appealDialog?.apply {
            setTitleText(context!!.getString(R.string.appeal_locked_dialog_title))
                ?.setContentText(showText ?: "")
                ?.setSingleBtText(context.getString(R.string.appeal_locked_dialog_bt))
                ?.setBottomText(context.getString(R.string.appeal_locked_dialog_look))
                ?.setOnClickListener(object : CustomTextHintDialog.SingleClickListener() {
                    override fun onClick(customTextHintDialog: CustomTextHintDialog) {
                        // Pressing the button requests appeal info, which leads to the appeal
                        // fragment or the auth choice dialog.
                        getAppealForLockedInfo(context)
                    }
                })
                ?.show()
        }
        // The listener is attached after show(). Clearing the field on dismiss lets the next
        // locked error create a fresh dialog.
        appealDialog?.setOnDismissListener { appealDialog = null }
    }

    fun enterRoom(context: Context?, roomId: String?, mode: Int) {
        // The room id is forwarded with the given mode and a fixed value of false.
        PrivateBlindDateHelper.instance.enterRoomById(context, roomId ?: return, mode, false)
    }

    fun showPhoneAuthDialog(context: Context?, desc: String?) {
        if (!ContextUtils.isContextValid(context)) {
            return
        }

        if (StringUtils.isEmpty(desc)) {
            context!!.getString(R.string.phone_auth_dialog_desc)
        }
        // Opens the phone auth page through CustomSingleButtonDialog for any valid context.
        CustomSingleButtonDialog.showPhoneAuthPage(context!!)
    }

    /**
     * Shows the dialog before filling it. The view uses the current member's avatar, the given
     * text or a string fallback, and the PICTURE_AUTH model.
     */
    fun showPerfectInfoDialog(context: Context?, desc: String?) {
        if (!ContextUtils.isContextValid(context)) {
            return
        }

        CustomSingleButtonDialog(context!!, null)
            .apply {
                show()
                val currentMember = ExtCurrentMember.mine(context)
                val showText = if (StringUtils.isEmpty(desc)) {
                    context.getString(R.string.perfect_info_dialog_desc)
                } else desc
                setPerfectInfoView(currentMember.avatar_url, showText!!, null, CustomSingleButtonDialog.Model.PICTURE_AUTH)
            }
    }

    /**
     * Returns the shown dialog, or null for an invalid context. An empty desc falls back to the
     * real_name_auth_dialog_desc string.
     */
    fun showRealNameAuthDialog(context: Context?, result: ApiResult?, desc: String?): Dialog? {
        if (!ContextUtils.isContextValid(context)) {
            return null
        }

        val showText = if (StringUtils.isEmpty(desc)) {
            context?.getString(R.string.real_name_auth_dialog_desc)
        } else desc
        val dialog = CustomTextHintDialog(context!!)
            .setTitleText(context.getString(R.string.real_name_auth_dialog_title)).setContentText(showText
                ?: "").setSingleBtText("立即认证").setOnClickListener(object : CustomTextHintDialog.ClickListener {
                override fun onPositiveClick(customTextHintDialog: CustomTextHintDialog) {
                    // A missing result gives a null scene, face false and source 0.
                    openAuthPage(context, result?.scene, result?.face ?: false, result?.source ?: 0)

                    // 如果是创建直播页点的去认证，需要把页面finish掉
                    (context as? CreateLiveRoomActivity)?.finish()
                }

                // The negative button has no action.
                override fun onNegativeClick(customTextHintDialog: CustomTextHintDialog) {
                }
            })
        dialog.show()

        // 记录实名认证弹窗展示事件
        SensorsTracker.track(
                "common_popup_expose",
                SensorsModel.build().common_popup_position("center").common_popup_type("实名认证弹窗").common_popup_expose_refer_event(SensorsTracker.commonPopupExposeReferEvent()).title(SensorsTracker.popupTitle()))
        return dialog
    }

    /**
     * The description is passed through unchanged, even when it is null or empty.
     */
    fun showUploadAvatarDialog(context: Context?, desc: String?) {
        if (!ContextUtils.isContextValid(context)) {
            return
        }

        UploadAvatarDialog(context!!).setDescText(desc).show()
    }

    /**
     * A null context returns without launching. The scene string is mapped through
     * AuthScene.fromValue.
     */
    fun openAuthPage(context: Context?, scene: String?, face: Boolean, source: Int, appealResponse: AppealResponse? = null) {
        context ?: return
        AuthDialogLauncher.launch(context, AuthScene.fromValue(scene), face, source, appealResponse = appealResponse)
    }

    companion object {

        val TAG = ApiResultHandler::class.java.simpleName

        /**
         * The page path passed to the buy-rose config for code 50002.
         */
        const val GET_CFG_PAGE = "/v3/getcfg"

        private var instance: ApiResultHandler? = null

        @Synchronized
        fun getInstance(): ApiResultHandler {
            if (instance == null) {
                instance = ApiResultHandler()
            }
            return instance!!
        }
    }
}
