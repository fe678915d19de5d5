/*
 * Presenter for love video rooms: it forwards operate calls to the model and turns the model's
 * result into a view callback, a buy-rose dialog or an error toast. It also asks for permissions
 * and checks a room over the network before entry. The context is derived on each access from the
 * view's real type, and every callback rechecks it, so results for a finished screen do not reach
 * the UI. Each operation result also builds the request url and body, which the view or error
 * handlers receive with it.
 */
package app.melveren.mvp

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import api.appeal.PermissionDialogHelper
import app.api.ApiResultHandler
import app.melveren.api.MelveRenApi
import app.network3.NetworkManager
import com.obrovan.core.common.api.ResponseBaseBean
import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import com.daltavia.ui.pay.PayModule
import com.daltavia.ui.pay.bean.BuyRoseConfig
import liveroom.LiveRoomViewModel
import melveren.MelveRenRoomUtils
import contract.LoveVideoModel
import contract.LoveVideoPresenterApi
import contract.LoveVideoView
import util.ContextUtils
import me.daltavia.R
import json.JsonUtils
import common.NetworkUtils
import permission.PermissionModule
import permission.PermissionRequester
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import errors.ErrorMessageHelper

class MelveRenPresenter(view: LoveVideoView, model: LoveVideoModel) : LoveVideoPresenterApi {

    private val model: LoveVideoModel
    private val view: LoveVideoView
    /**
     * Resolved on every read: Activity and Context views are used directly and Dialog and View
     * give their context. A Fragment gives its activity, or null when detached, and any other view
     * type gives null.
     */
    private val context: Context?
        get() {
            val context: Context = when (view) {
                is Activity -> {
                    view
                }
                is Fragment -> {
                    view.activity ?: return null
                }
                is Dialog -> {
                    view.context
                }
                is View -> {
                    view.context
                }
                is Context -> {
                    view
                }
                else -> {
                    return null
                }
            }
            return context

        }

    init {
        this.view = view
        this.model = model
    }

    /**
     * Passes all arguments to the model and routes its callback, a success flag plus data, into
     * handleOperationResult with the same arguments.
     */
    override fun operate(
        targetId: String?,
        action: Int,
        melveRenRoom: MelveRenRoom?,
        chatSource: Int,
        scene: String?,
        uniqueId: String?,
        pushId: String?
    ) {
        model.operate(
            targetId,
            action,
            melveRenRoom,
            chatSource,
            scene,
            uniqueId,
            pushId
        ) { res, data -> handleOperationResult(this, action,melveRenRoom,uniqueId,pushId,targetId,chatSource,scene,res,data) }
    }

    companion object {



        /**
         * Lives in the companion, so it takes the presenter explicitly; it can still reach the
         * presenter's private view and context.
         */
        private fun handleOperationResult(
            melveRenPresenter: MelveRenPresenter,
            action: Int,
            room: MelveRenRoom?,
            uniqueId: String?,
            pushId: String?,
            targetId: String?,
            chatSource: Int,
            scene: String?,
            res: Boolean,
            data: Any?
        ) {
            val context = melveRenPresenter.context
            // When the check fails on the current context nothing is shown; only action 1 logs the
            // outcome with the reason page is finish.
            if (!ContextUtils.isContextAlive(context)) {
                if (action == 1) {
                    LiveRoomViewModel.logResult(
                        "1",
                        room,
                        uniqueId,
                        "page is finish"
                    )
                }
                return
            }

            // Private rooms post room and live ids, with pushId as unique_id, to the private
            // endpoint; all other cases post target and match details to the match endpoint. Both
            // url and body are handed on with every outcome.
            val url: String?
            val body: Map<String, Any?>?
            if (room != null && MelveRenRoomUtils.isPrivateRoom(room)) {
                body = mapOf(
                    "room_id" to room.room_id,
                    "live_id" to room.live_id,
                    "action" to action,
                    "unique_id" to pushId
                )
                url = "/v3/video_room/love_room/private/operation"
            } else {
                body = mapOf(
                    "target_id" to targetId,
                    "action" to action,
                    "unique_id" to uniqueId,
                    "chat_source" to chatSource,
                    "scene" to scene,
                    "push_id" to pushId
                )
                url = "/v3/video_room/love_room/match/operation"
            }
            // Three outcomes: success with a MelveRenRoom goes to the view, failure with a
            // Response opens the buy-rose dialog, and failure with a Throwable shows a toast; any
            // other combination does nothing.
            if (res && data is MelveRenRoom) {
                melveRenPresenter.view.handleResultWithInvite(
                    action,
                    data,
                    url,
                    body
                )
            } else if (!res && data is Response<*>) {
                val msg = context?.getString(R.string.str_decide_follow_next)
                ApiResultHandler.showBuyRoseDialog(
                    context!!,
                    msg,
                    "click_invite_live_no_roses" + "%page_love_video",
                    data,
                    null,
                    url,
                    body
                )
                // For action 1 the error is also logged with text taken from the response.
                if (action == 1) {
                    LiveRoomViewModel.logResult(
                        "1",
                        room,
                        uniqueId,
                        "api return error " + data.message()
                    )
                }
            } else if (!res && data is Throwable) {
                // Action 1 logs the failure before the toast is shown.
                if (action == 1) {
                    LiveRoomViewModel.logResult(
                        "1",
                        room,
                        uniqueId,
                        "api return failure"
                    )
                }
                ApiResultHandler.showExceptionToast(
                    context!!,
                    "请求失败：",
                    data
                )
            }
        }
    }

    /**
     * Permissions are requested only when a context is available; with no context the callback is
     * never called.
     */
    override fun requestPermissions(
        permissions: Array<PermissionRequester>,
        cb: (Boolean, List<String>?) -> Unit
    ) {
        val context: Context? = this.context
        if (context != null) {
            PermissionModule.getPermissionStore().requestPermissions(
                context,
                permissions,
                object : PermissionDialogHelper.DefaultPermissionListener() {
                    // The callback receives false and the denied list only if the network check
                    // passes; the default listener's result is always returned.
                    override fun onDenied(permissions: MutableList<String>): Boolean {
                        if (!NetworkUtils.checkNetwork(this@MelveRenPresenter.context)) {
                            return super.onDenied(permissions)
                        }
                        cb.invoke(false, permissions)
                        return super.onDenied(permissions)
                    }

                    // Same gate as onDenied, reporting true with the granted list.
                    override fun onGranted(permissions: MutableList<String>): Boolean {
                        if (!NetworkUtils.checkNetwork(this@MelveRenPresenter.context)) {
                            return super.onGranted(permissions)
                        }
                        cb.invoke(true, permissions)
                        return super.onGranted(permissions)
                    }
                })
        }
    }

    /**
     * Runs onSuccess only for an HTTP success whose body is present with code 0. The same
     * parameters are kept in a map so that error handlers and the buy-rose flow receive the
     * request body.
     */
    override fun checkRoom(
        roomId: String?,
        mode: String?,
        liveId: String?,
        targetId: String?,
        chatSource: Int?,
        scene: String?,
        micType: String?,
        onSuccess: () -> Unit
    ) {
        val body = hashMapOf(
            "room_id" to roomId,
            "mode" to mode,
            "live_id" to liveId,
            "target_id" to targetId,
            "chat_source" to chatSource,
            "scene" to scene,
            "mic_type" to micType
        )
        NetworkManager.createService(MelveRenApi::class.java)
            .checkRoom(roomId, mode, liveId, targetId, chatSource, scene, micType)
            ?.enqueue(object : Callback<ResponseBaseBean<Any?>?> {
                override fun onResponse(
                    call: Call<ResponseBaseBean<Any?>?>,
                    response: Response<ResponseBaseBean<Any?>?>
                ) {
                    // Results that arrive after the context is gone are dropped.
                    if (!ContextUtils.isContextAlive(this@MelveRenPresenter.context)) {
                        return
                    }
                    if (response.isSuccessful) {
                        val bean: ResponseBaseBean<Any?>? = response.body()
                        if (bean == null || bean.code != 0) {
                            // Round-trips the body through JSON to read it as an ApiResult and get
                            // its code.
                            val json: String = JsonUtils.toJson(bean)
                            val result: ApiResult? =
                                JsonUtils.fromJson(json, ApiResult::class.java)
                            // Only mode 99 with result code 50002 opens the buy-rose page,
                            // configured with the target, live id, check url and body; every other
                            // failure goes to the generic error body handler with the HTTP status.
                            if ("99" == mode
                                && result != null
                                && result.code == 50002
                            ) {
                                val config = BuyRoseConfig(
                                    "payer_1v1_video_hand_up",
                                    null,
                                    false,
                                    0,
                                    null,
                                    false,
                                    false,
                                    targetId,
                                    liveId,
                                    false,
                                    false,
                                    "/v3/video_room_base/check",
                                    body
                                )
                                PayModule.startBuyRose(AppContextHolder.getAppContext(), config)
                            } else {
                                ApiResultHandler.handleErrorBody(
                                    this@MelveRenPresenter.context,
                                    response.raw().code,
                                    JsonUtils.toJson(bean),
                                    "/v3/video_room_base/check",
                                    body
                                )
                            }
                        } else {
                            onSuccess.invoke()
                        }
                    } else {
                        // Non-2xx HTTP responses go to requestWithoutRoom with the check url and
                        // body.
                        ApiResultHandler.requestWithoutRoom(
                            this@MelveRenPresenter.context,
                            response,
                            "/v3/video_room_base/check",
                            body
                        )
                    }
                }

                // Transport failures show an error toast, again only while the context is alive.
                override fun onFailure(call: Call<ResponseBaseBean<Any?>?>, t: Throwable) {
                    if (!ContextUtils.isContextAlive(this@MelveRenPresenter.context)) {
                        return
                    }
                    ErrorMessageHelper.showErrorToast(
                        this@MelveRenPresenter.context,
                        t,
                        "请求失败："
                    )
                }
            })
    }
}
