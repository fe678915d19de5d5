/*
 * Wraps the PK live-room HTTP endpoints behind callback-style methods, so screens never handle
 * calls or responses directly. Each method builds a service, sends one request asynchronously, and
 * reports the outcome through the lambdas it was given. Calls go through one of two paths: the
 * `request { handleSuccess / handleApiError / handleFailure }` DSL, or a hand-written `Callback`
 * that checks the optional `context`, then HTTP success, then the body's `code`. Error text is
 * shown through `ErrorMessageHelper` or `ToastUtil`. The only shared mutable state is `sceneId`,
 * which the KTV scene methods read as their last request argument.
 */
package app.pklive.request

import tracker.ActionTracker
import android.content.Context
import api.pklive.PkLiveApi
import errors.ErrorMessageHelper
import apicall.request
import app.api.ApiResultHandler
import app.api.ApiService
import callback.BaseResponseCallback
import com.obrovan.core.common.api.ApiResult
import com.obrovan.core.common.api.ResponseBaseBean
import com.obrovan.core.common.utils.ToastUtil
import com.daltavia.feature.live.singleteam.repo.bean.SingleTeamSingleTeamInfoBean
import com.daltavia.ui.gift.bean.Gift
import com.daltavia.ui.gift.bean.GiftConsumeRecord
import com.daltavia.ui.live.base.bean.LiveInviteMember
import com.daltavia.ui.live.base.model.VideoChatMsgResponse
import com.daltavia.ui.live.pk_live.bean.PkLiveManagerModel
import com.daltavia.ui.live.pk_live.bean.PkLiveRankScore
import com.daltavia.ui.live.pk_live.bean.PkLiveRecord
import com.daltavia.ui.live.pk_live.bean.PkLiveRoom
import com.daltavia.ui.live.pk_live.bean.PkLiveRoomAudienceList
import com.daltavia.ui.live.pk_live.bean.PkLiveRoomBaseExt
import com.daltavia.ui.live.pk_live.bean.PkLiveRoomUtils
import com.daltavia.ui.live.pk_live.bean.PkLiveStatus
import com.daltavia.ui.live.pk_live.bean.PkLiveTimeModel
import com.daltavia.ui.live.pk_live.bean.PkSendMessageRequestBody
import com.daltavia.ui.live.video.bean.VideoBannerModel
import com.daltavia.ui.live.video.ktv.bean.VideoKtvProgram
import com.daltavia.ui.me.bean.V2Member
import json.JsonUtils
import core.isAvailable
import zj.EventTracker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import live.invite.InviteMemberFetcher
import app.network3.NetworkManager
import util.ContextUtils
import util.StringUtils
import java.io.File
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Implements `InviteMemberFetcher` through `fetchInviteMembers`. The optional `context` gates
 * every hand-written callback: when its validity check fails, the callback returns before calling
 * any user lambda, so a caller can get no callback at all. `fetchSelfStatus.onFailure` is the one
 * exception.
 */
class PkLiveRepository(val context: Context? = null) : InviteMemberFetcher {
    companion object {
        /**
         * Builds a repository with no context. Methods that gate on `context` then depend on how
         * the validity checks treat a null context.
         */
        fun create() = PkLiveRepository()
    }

    /**
     * Not tied to the `sceneId` parameters of the methods below. Only `submitSceneOperation` and
     * `fetchKtvProgram` read it, as their final argument, so set it before calling either of them.
     */
    var sceneId: String? = null

    /**
     * Sends a leave request using the room's `room_id` and `live_id`, which are both null when
     * `videoRoom` is null. The result goes to `LeaveRoomCallback`, which also gets this repository
     * and the room. `onSuccess` is only forwarded here, so its meaning depends on that callback.
     */
    fun checkRoomStatus(videoRoom: PkLiveRoom?, onSuccess: ((Boolean) -> Unit)?) {
        NetworkManager
                .createService(PkLiveApi::class.java)
                .leaveRoom(videoRoom?.room_id, videoRoom?.live_id)
                ?.enqueue(LeaveRoomCallback(onSuccess, this, videoRoom))
    }

    /**
     * Forwards the parsed time model on success only. API errors and transport failures are not
     * handled here, so `onSuccess` is simply never called in those cases.
     */
    fun fetchTimeModel(onSuccess: ((PkLiveTimeModel?) -> Unit)?) {
        NetworkManager.createService(PkLiveApi::class.java).getPkTime()?.request(false) {
            handleSuccess { _, response ->
                onSuccess?.invoke(response)
            }
        }
    }

    /**
     * The scene type is computed only when the room is non-null; otherwise both `extendPk`
     * arguments are null. The response is handled entirely by `PkLiveRoomExtCallback`.
     */
    fun fetchRoomExt(pkLiveRoom: PkLiveRoom?, onSuccess: (PkLiveRoomBaseExt?) -> Unit) {
        NetworkManager.createService(PkLiveApi::class.java)
                .extendPk(pkLiveRoom?.room_id, pkLiveRoom?.let { PkLiveRoomUtils.getSceneType(it) })
                ?.enqueue(PkLiveRoomExtCallback(onSuccess))
    }

    /**
     * Runs a base-room check through `ApiService` rather than `PkLiveApi`. The `action` argument
     * is not used: the request always sends 0 for action and pay mode, and an empty video room id.
     */
    fun checkVideoRoom(
            roomId: String?,
            mode: String?,
            liveId: String?,
            action: Int?,
            seat: String?,
            onSuccess: () -> Unit
    ) {
        val service = NetworkManager.createService(ApiService::class.java)
        // Non-numeric or null strings fall back to 0. For example, mode "3" becomes 3, "abc"
        // becomes 0, and null becomes 0. `seat` is parsed the same way on the next line.
        val realMode = mode?.toIntOrNull() ?: 0
        val realSeat = seat?.toIntOrNull() ?: 0
        // Mirrors the values actually sent in the request, including the fixed 0 for action. The
        // error handlers receive this map along with the endpoint path, so an error report
        // describes the real request.
        val hashMap = mapOf("room_id" to roomId, "video_room_id" to "", "mode" to realMode, "live_id" to liveId, "action" to 0, "pay_mode" to 0, "seat" to realSeat)
        // The positional `null` fills the parameter between action and pay mode. Keep this
        // argument order in step with `hashMap` above if either one changes.
        service.checkVideoRoomBase(roomId, "", realMode, liveId, 0, null, 0, realSeat)
                .enqueue(object : Callback<ResponseBaseBean<Any>> {
                    override fun onFailure(call: Call<ResponseBaseBean<Any>>, t: Throwable) {
                        // If the context is no longer valid, the failure is dropped silently and
                        // `onSuccess` is never called.
                        if (!ContextUtils.isValid(context)) return
                        ErrorMessageHelper.showFailure(context, t, "请求失败：")
                    }

                    override fun onResponse(call: Call<ResponseBaseBean<Any>>, response: Response<ResponseBaseBean<Any>>) {
                        if (!ContextUtils.isValid(context)) return
                        // Two failure levels are handled. An HTTP error status goes to
                        // `requestWithoutRoom`; an HTTP success whose body code is not 0 goes to
                        // `handleErrorBody`.
                        if (response.isSuccessful()) {
                            // This method needs the code to be exactly 0, which is stricter than
                            // the `<= 200` rule the other hand-written callbacks use. A null body
                            // or null code fails this test.
                            if (response.body()?.code == 0) {
                                onSuccess()
                            } else {
                                // The body is serialized back to JSON, so the handler sees the raw
                                // error payload next to the HTTP status code.
                                ApiResultHandler.handleErrorBody(context, response.raw().code,
                                        JsonUtils.toJson(response.body()),
                                        "/v3/video_room_base/check", hashMap)
                            }
                        } else {
                            ApiResultHandler.requestWithoutRoom(context, response, "/v3/video_room_base/check", hashMap)
                        }
                    }
                })
    }

    /**
     * Opens or looks up a room by mode and name. API errors and transport failures both call
     * `onSuccess(null)`.
     */
    fun fetchRoomByName(mode: String?, name: String?, onSuccess: ((PkLiveRoom?) -> Unit)?) {
        NetworkManager.createService(PkLiveApi::class.java).openRoom(mode, name)?.request(true) {
            // A successful response with a null room invokes nothing. A caller waiting for any
            // callback gets none in that case.
            handleSuccess { _, pkLiveRoom ->
                if (pkLiveRoom != null) {
                    onSuccess?.invoke(pkLiveRoom)
                }
            }
            handleApiError { _, _ -> onSuccess?.invoke(null) }
            handleFailure { _, _ -> onSuccess?.invoke(null) }
        }
    }

    /**
     * Only a successful, non-null room reaches `onSuccess`. A null room, an API error or a network
     * failure all end without a callback.
     */
    fun fetchPkRoom(liveId: String?, targetId: String?, onSuccess: ((PkLiveRoom?) -> Unit)?) {
        NetworkManager.createService(PkLiveApi::class.java).checkMember(liveId, targetId)
                ?.request(false) {
                    handleSuccess { _, pkLiveRoom ->
                        if (pkLiveRoom != null) {
                            onSuccess?.invoke(pkLiveRoom)
                        }
                    }
                }
    }

    /**
     * Queries the host list by room and live id. Errors and failures call `onFail` with no
     * details, so callers cannot tell the two apart.
     */
    fun fetchManager(roomId: String?, liveId: String?, onSuccess: ((PkLiveManagerModel?) -> Unit)?, onFail: (() -> Unit)?) {
        NetworkManager.createService(PkLiveApi::class.java).getHostList(roomId, liveId)
                ?.request(false) {
                    handleSuccess { _, response -> onSuccess?.invoke(response) }
                    handleApiError { _, _ -> onFail?.invoke() }
                    handleFailure { _, _ -> onFail?.invoke() }
                }
    }

    /**
     * Same contract as `fetchManager`, but the lookup is keyed by mode instead of live id.
     */
    fun fetchManagerByMode(roomId: String?, mode: String?, onSuccess: ((PkLiveManagerModel?) -> Unit)?, onFail: (() -> Unit)?) {
        NetworkManager.createService(PkLiveApi::class.java).getRoleList(roomId, mode)
                ?.request(false) {
                    handleSuccess { _, response -> onSuccess?.invoke(response) }
                    handleApiError { _, _ -> onFail?.invoke() }
                    handleFailure { _, _ -> onFail?.invoke() }
                }
    }

    /**
     * Builds the invite list for one page. `sceneId` here is the interface parameter and ignores
     * the `sceneId` field. Note the argument order differs from the parameter order: page is sent
     * last.
     */
    override fun fetchInviteMembers(sceneId: Int, page: Int, roomId: String?, liveId: String?, onSuccess: ((List<LiveInviteMember>?) -> Unit)?) {
        NetworkManager.createService(PkLiveApi::class.java).getWaitInviteList(sceneId, roomId, liveId, page)
                ?.request(true) {
                    // Only the `list` field is passed on. A null response, a null list, an API
                    // error and a failure all give null, so null does not by itself mean an error.
                    handleSuccess { _, response -> onSuccess?.invoke(response?.list) }
                    handleApiError { _, _ -> onSuccess?.invoke(null) }
                    handleFailure { _, _ -> onSuccess?.invoke(null) }
                }
    }

    /**
     * 获取排名.
     */
    fun fetchRankScores(ids: String?, onSuccess: ((List<PkLiveRankScore>?) -> Unit)?) {
        // `ids` is sent as a single string. The list reaches `onSuccess` on success only; errors
        // produce no callback.
        NetworkManager.createService(PkLiveApi::class.java).getRankScore(ids).request(false) {
            handleSuccess { _, list ->
                onSuccess?.invoke(list)
            }
        }
    }

    /**
     * Calls the start-PK endpoint and ignores the returned status data. `onSuccess` defaults to
     * null, so callers may fire and forget.
     */
    fun fetchLiveStatus(liveId: String?, targetId: String?, source: Int, onSuccess: (() -> Unit)? = null) {
        NetworkManager.createService(PkLiveApi::class.java).startPk(liveId, targetId, source)
                ?.enqueue(object : Callback<ResponseBaseBean<PkLiveStatus>> {
                    override fun onFailure(call: Call<ResponseBaseBean<PkLiveStatus>>, t: Throwable) {
                        if (!context.isAvailable()) return
                        ErrorMessageHelper.showFailure(context, t, "请求失败：")
                    }

                    override fun onResponse(
                            call: Call<ResponseBaseBean<PkLiveStatus>>,
                            response: Response<ResponseBaseBean<PkLiveStatus>>
                    ) {
                        if (!context.isAvailable()) return
                        if (response.isSuccessful()) {
                            // The elvis operator binds tighter than `<=`, so this reads `(code ?:
                            // 0) <= 200`. A missing body or code counts as 0 and passes. For
                            // example, code 0 or 200 passes, while code 201 or 500 shows the
                            // server's error text as a toast. The same test appears in every
                            // `Callback` below.
                            if (response.body()?.code ?: 0 <= 200) {
                                // Runs `onSuccess` only when a body is present. A null body passes
                                // the code test above but invokes nothing.
                                response.body()?.let { onSuccess?.invoke() }
                            } else {
                                ToastUtil.show(response.body()?.error)
                            }
                        } else {
                            ErrorMessageHelper.showResponseError(context, response)
                        }
                    }
                })
    }

    /**
     * Reports a yes/no result through `cb`, derived from whether the top-button endpoint call
     * succeeds. The call's data is not read.
     */
    fun fetchSelfStatus(cb: (Boolean) -> Unit) {
        NetworkManager
                .createService(PkLiveApi::class.java)
                .getTopButton()
                ?.enqueue(object : Callback<ResponseBaseBean<Any>> {
                    override fun onFailure(call: Call<ResponseBaseBean<Any>>, t: Throwable) {
                        // `cb(false)` runs before the context check, so a network failure always
                        // reaches the caller, even after the context is gone.
                        cb(false)
                        if (!context.isAvailable()) return
                        ErrorMessageHelper.showFailure(context, t, "请求失败：")
                    }

                    override fun onResponse(call: Call<ResponseBaseBean<Any>>, response: Response<ResponseBaseBean<Any>>) {
                        // Unlike `onFailure`, a response that arrives after the context has become
                        // invalid returns here without calling `cb`.
                        if (!context.isAvailable()) return
                        if (response.isSuccessful()) {
                            // A null body counts as code 0 and yields `cb(true)`. Codes above 200
                            // yield `cb(false)` plus a toast.
                            if (response.body()?.code ?: 0 <= 200) {
                                cb(true)
                            } else {
                                cb(false)
                                ToastUtil.show(response.body()?.error)
                            }
                        } else {
                            cb(false)
                            ErrorMessageHelper.showResponseError(context, response)
                        }
                    }
                })
    }

    /**
     * Fetches the PK status for the room's ids. `onSuccess` runs only when the body carries
     * non-null data; every error path only shows a message.
     */
    fun fetchRoomStatus(videoRoom: PkLiveRoom?, onSuccess: ((PkLiveStatus?) -> Unit)?) {
        NetworkManager.createService(PkLiveApi::class.java).getSollaLin(videoRoom?.room_id, videoRoom?.live_id)
                ?.enqueue(object : Callback<ResponseBaseBean<PkLiveStatus>> {
                    override fun onFailure(call: Call<ResponseBaseBean<PkLiveStatus>>, t: Throwable) {
                        if (!context.isAvailable()) return
                        ErrorMessageHelper.showFailure(context, t, "请求失败：")
                    }

                    override fun onResponse(
                            call: Call<ResponseBaseBean<PkLiveStatus>>,
                            response: Response<ResponseBaseBean<PkLiveStatus>>
                    ) {
                        if (!context.isAvailable()) return
                        if (response.isSuccessful()) {
                            // A passing code with null `data` leaves the caller without a
                            // callback.
                            if (response.body()?.code ?: 0 <= 200) {
                                response.body()?.data?.let { onSuccess?.invoke(it) }
                            } else {
                                ToastUtil.show(response.body()?.error)
                            }
                        } else {
                            ErrorMessageHelper.showResponseError(context, response)
                        }
                    }
                })
    }

    /**
     * `onFail` uses the `com.daltavia.model.net.ApiResult` type, not the imported `ApiResult`.
     * `AudioMicRequestCallback` receives both lambdas, the room, the seat and this repository, and
     * decides which lambda to run.
     */
    fun applyMic(
            videoRoom: PkLiveRoom?,
            seat: String,
            onSuccess: (() -> Unit)?,
            onFail: (com.daltavia.model.net.ApiResult, String?) -> Unit
    ) {
        // The action is recorded before the request is sent, so it is logged even if the request
        // later fails.
        ActionTracker.getInstance().track("/action/apply_mic") {
            put("tag", "PKLiveRepository")
            put("seat", seat)
        }
        NetworkManager
                .createService(PkLiveApi::class.java)
                .requestAudioMic(videoRoom?.room_id, videoRoom?.live_id, seat)
                ?.enqueue(AudioMicRequestCallback(onSuccess, onFail, videoRoom, seat, this))
    }

    /**
     * Calls the change-host endpoint. Errors and failures share `onFail`; the response payload is
     * discarded.
     */
    fun reportMicStatus(roomId: String?, liveId: String?, targetId: String?, onSuccess: (() -> Unit)?, onFail: (() -> Unit)?) {
        NetworkManager.createService(PkLiveApi::class.java).changeHost(roomId, liveId, targetId)
                ?.request(true) {
                    handleSuccess { _, _ -> onSuccess?.invoke() }
                    handleApiError { _, _ -> onFail?.invoke() }
                    handleFailure { _, _ -> onFail?.invoke() }
                }
    }

    /**
     * Calls the random-match endpoint with a PK live type and an index. The outcome reaches the
     * caller only as a no-argument `onSuccess` when the code passes.
     */
    fun changePkSeat(videoRoom: PkLiveRoom?, index: Int, onSuccess: (() -> Unit)?) {
        // A null room falls back to type 1 instead of calling `PkLiveRoomUtils`.
        val pkLiveType = if (videoRoom != null) PkLiveRoomUtils.getPkLiveType(videoRoom) else 1
        NetworkManager.createService(PkLiveApi::class.java).randomMatch(pkLiveType, index)
                ?.enqueue(object : Callback<ResponseBaseBean<com.daltavia.model.net.ApiResult>> {
                    override fun onFailure(call: Call<ResponseBaseBean<com.daltavia.model.net.ApiResult>>, t: Throwable) {
                        if (!context.isAvailable()) return
                        ErrorMessageHelper.showFailure(context, t, "请求失败：")
                    }

                    override fun onResponse(
                            call: Call<ResponseBaseBean<com.daltavia.model.net.ApiResult>>,
                            response: Response<ResponseBaseBean<com.daltavia.model.net.ApiResult>>
                    ) {
                        if (!context.isAvailable()) return
                        if (response.isSuccessful()) {
                            if (response.body()?.code ?: 0 <= 200) {
                                onSuccess?.invoke()
                            } else {
                                ToastUtil.show(response.body()?.error)
                            }
                        } else {
                            ErrorMessageHelper.showResponseError(context, response)
                        }
                    }
                })
    }

    /**
     * Sends the new PK time. `onSuccess` runs only on success; failures give no callback.
     */
    fun extendPkTime(time: Int, onSuccess: (() -> Unit)?) {
        NetworkManager.createService(PkLiveApi::class.java).setPkTime(time)?.request(true) {
            handleSuccess { _, _ ->
                onSuccess?.invoke()
            }
        }
    }

    /**
     * `switchAllMic` receives the room type before the live id, unlike this method's parameter
     * order. Only success produces a callback.
     */
    fun updateRoomState(roomId: String?, roomType: String?, liveId: String?, status: Int, mode: String? = "", onSuccess: (() -> Unit)?) {
        NetworkManager
                .createService(PkLiveApi::class.java)
                .switchAllMic(roomId, roomType, liveId, status, mode)
                .request(true) {
                    handleSuccess { _, _ -> onSuccess?.invoke() }
                }
    }

    /**
     * Takes the `ApiResult` imported from `com.obrovan.core.common.api`, which differs from the
     * fully qualified `com.daltavia.model.net.ApiResult` used elsewhere. The response is passed
     * through unchanged on success.
     */
    fun applyRoomAction(mode: String?, action: String?, room_id: String?, onSuccess: ((ApiResult?) -> Unit)?) {
        NetworkManager.createService(PkLiveApi::class.java).bootstrapPop(mode, action, room_id).request(false) {
            handleSuccess { _, response ->
                onSuccess?.invoke(response)
            }
        }
    }

    /**
     * Decides whether the target should be allowed to speak, then asks the server to switch that
     * seat. The updated room is returned on success.
     */
    fun switchMic(videoRoom: PkLiveRoom?, targetId: String?, seat: String? = "", onSuccess: ((PkLiveRoom?) -> Unit)? = null) {
        // action 为 0 时表示可发言
        var action = if (videoRoom != null && PkLiveRoomUtils.isMemberMicOpen(videoRoom, targetId)) 1 else 0
        // Inverts the value from the line above. An open member mic becomes 0; a closed mic or a
        // null room becomes 1.
        action = action xor 0x1
        // When a seat is supplied, its state replaces the member-based value: a closed seat mic
        // gives 1, and an open one or a null room gives 0.
        if (!StringUtils.isEmpty(seat)) {
            action = if (videoRoom != null && PkLiveRoomUtils.isSeatMicClosed(videoRoom, seat)) 1 else 0
        }
        // `can_speak` is derived from the final `action`, so the log matches what is sent.
        ActionTracker.getInstance().track("/action/switch_mic") {
            put("tag", "PkLiveRepository")
            put("target_id", targetId.toString())
            put("seat", seat.toString())
            put("can_speak", if (action == 0) "true" else "false")
        }
        // `seat` is passed as given, including the empty default.
        NetworkManager.createService(PkLiveApi::class.java).switchSeat(videoRoom?.room_id, videoRoom?.live_id, targetId, seat, action)
                ?.enqueue(object : Callback<ResponseBaseBean<PkLiveRoom>> {
                    override fun onFailure(call: Call<ResponseBaseBean<PkLiveRoom>>, t: Throwable) {
                        if (!context.isAvailable()) return
                        ErrorMessageHelper.showFailure(context, t, "请求失败：")
                    }

                    override fun onResponse(
                            call: Call<ResponseBaseBean<PkLiveRoom>>,
                            response: Response<ResponseBaseBean<PkLiveRoom>>
                    ) {
                        if (!context.isAvailable()) return
                        if (response.isSuccessful()) {
                            if (response.body()?.code ?: 0 <= 200) {
                                response.body()?.data?.let { onSuccess?.invoke(it) }
                            } else {
                                ToastUtil.show(response.body()?.error)
                            }
                        } else {
                            ErrorMessageHelper.showResponseError(context, response)
                        }
                    }
                })
    }

    /**
     * Sends a role change and always calls back with a Boolean. Success gives true; both kinds of
     * error give false.
     */
    fun setRoomStatus(roomId: String?, mode: String?, status: Int, targetId: String?, onSuccess: ((Boolean) -> Unit)?) {
        NetworkManager
                .createService(PkLiveApi::class.java)
                .setRole(roomId, mode, targetId, status)
                ?.request(true) {
                    handleSuccess { _, _ ->
                        onSuccess?.invoke(true)
                    }
                    handleFailure { _, _ -> onSuccess?.invoke(false) }
                    handleApiError { _, _ -> onSuccess?.invoke(false) }
                }
    }

    /**
     * `onSuccess` only ever receives true. Failure details go to `onFail` instead.
     */
    fun operateMic(mode: String?, roomId: String?, liveId: String?, action: Int, onSuccess: ((Boolean) -> Unit)?, onFail: (ApiResult?) -> Unit) {
        ActionTracker.getInstance().track("/action/operate_mic") {
            put("tag", "PKLiveRepository")
            put("action", action.toString())
        }
        NetworkManager.createService(PkLiveApi::class.java).operateAudioMic(roomId, liveId, action)
                ?.request(false) {
                    handleSuccess { _, _ -> onSuccess?.invoke(true) }
                    // An API error passes the server's result to `onFail`; a transport failure
                    // passes null.
                    handleApiError { _, response -> onFail.invoke(response) }
                    handleFailure { _, _ -> onFail.invoke(null) }
                }
    }

    /**
     * The room's `source` is both logged and sent, converted to a string. A null room or source
     * sends null and logs the text "null".
     */
    fun operatePk(videoRoom: PkLiveRoom?, action: Int, onSuccess: ((PkLiveRoom?) -> Unit)?) {
        ActionTracker.getInstance().track("/action/opearte_pk") {
            put("tag", "PKLiveRepository")
            put("action", action.toString())
            put("source", videoRoom?.source.toString())
        }
        NetworkManager
                .createService(PkLiveApi::class.java)
                .operatePk(videoRoom?.room_id, videoRoom?.live_id, action, videoRoom?.source?.toString())
                ?.enqueue(object : Callback<ResponseBaseBean<PkLiveRoom>> {
                    override fun onFailure(call: Call<ResponseBaseBean<PkLiveRoom>>, t: Throwable) {
                        if (!context.isAvailable()) return
                        // On failure, `onSuccess` is called with null so the caller can reset its
                        // state. This happens only when the context check above passes.
                        onSuccess?.invoke(null)
                        ErrorMessageHelper.showFailure(context, t, "请求失败：")
                    }

                    override fun onResponse(
                            call: Call<ResponseBaseBean<PkLiveRoom>>,
                            response: Response<ResponseBaseBean<PkLiveRoom>>
                    ) {
                        // Every later branch calls `onSuccess`, with the room or null. The
                        // exception is a passing code with null data, which calls nothing.
                        if (!context.isAvailable()) return
                        if (response.isSuccessful()) {
                            if (response.body()?.code ?: 0 <= 200) {
                                response.body()?.data?.let { onSuccess?.invoke(it) }
                            } else {
                                // Codes above 200 and non-2xx responses both report null before
                                // showing the error.
                                onSuccess?.invoke(null)
                                ToastUtil.show(response.body()?.error)
                            }
                        } else {
                            onSuccess?.invoke(null)
                            ErrorMessageHelper.showResponseError(context, response)
                        }
                    }
                })
    }

    /**
     * Mirrors `fetchLiveStatus` on the end-PK endpoint. `onSuccess` runs when the code passes and
     * a body is present; the status data is ignored.
     */
    fun endPk(liveId: String?, targetId: String?, source: Int, onSuccess: (() -> Unit)? = null) {
        NetworkManager.createService(PkLiveApi::class.java).endPk(liveId, targetId, source)
                ?.enqueue(object : Callback<ResponseBaseBean<PkLiveStatus>> {
                    override fun onFailure(call: Call<ResponseBaseBean<PkLiveStatus>>, t: Throwable) {
                        if (!context.isAvailable()) return
                        ErrorMessageHelper.showFailure(context, t, "请求失败：")
                    }

                    override fun onResponse(
                            call: Call<ResponseBaseBean<PkLiveStatus>>,
                            response: Response<ResponseBaseBean<PkLiveStatus>>
                    ) {
                        if (!context.isAvailable()) return
                        if (response.isSuccessful()) {
                            if (response.body()?.code ?: 0 <= 200) {
                                response.body()?.let { onSuccess?.invoke() }
                            } else {
                                ToastUtil.show(response.body()?.error)
                            }
                        } else {
                            ErrorMessageHelper.showResponseError(context, response)
                        }
                    }
                })
    }

    /**
     * The tracking event is sent before the request. The room's `mode` goes to the server along
     * with its ids.
     */
    fun downMic(videoRoom: PkLiveRoom?, targetId: String?, onSuccess: ((PkLiveRoom?) -> Unit)?) {
        ActionTracker.getInstance().track("/action/down_mic") {
            put("tag", "PkLiveRepository")
            put("target_id", targetId.toString())
        }
        // On success, the updated room from `data` is returned. Errors show a message and give no
        // callback.
        NetworkManager.createService(PkLiveApi::class.java)
                .hangUpAudioMic(videoRoom?.room_id, videoRoom?.live_id, targetId, videoRoom?.mode)
                ?.enqueue(object : Callback<ResponseBaseBean<PkLiveRoom>> {
                    override fun onFailure(call: Call<ResponseBaseBean<PkLiveRoom>>, t: Throwable) {
                        if (!context.isAvailable()) return
                        ErrorMessageHelper.showFailure(context, t, "请求失败：")
                    }

                    override fun onResponse(
                            call: Call<ResponseBaseBean<PkLiveRoom>>,
                            response: Response<ResponseBaseBean<PkLiveRoom>>
                    ) {
                        if (!context.isAvailable()) return
                        if (response.isSuccessful()) {
                            if (response.body()?.code ?: 0 <= 200) {
                                response.body()?.data?.let { onSuccess?.invoke(it) }
                            } else {
                                ToastUtil.show(response.body()?.error)
                            }
                        } else {
                            ErrorMessageHelper.showResponseError(context, response)
                        }
                    }
                })
    }

    /**
     * Uses `mContext`, not the repository's `context`, for the callback. It sends exactly one unit
     * of `gift` to `target`.
     */
    fun sendGift(
            mContext: Context?,
            pkLiveRoom: PkLiveRoom?,
            target: V2Member?,
            gift: Gift,
            onSuccess: ((GiftConsumeRecord?) -> Unit)?
    ) {
        // Both the scene alias and the gift scene are derived only from a non-null room. With a
        // null room, mode, room id, gift scene and recom id are all null.
        val curMode = pkLiveRoom?.let { PkLiveRoomUtils.getSceneAlias(it) }
        val mode = curMode?.getAlias()
        val roomId = pkLiveRoom?.room_id
        // The scene object is unwrapped to its `value` before being sent.
        val giftScene = pkLiveRoom?.let { PkLiveRoomUtils.getGiftScene(it) }?.value
        val recomId = pkLiveRoom?.recom_id

        // The fixed count 1, the zeros and `0L` are sent as given. `GiftSendCallback` receives the
        // same derived values so its handling matches the request.
        ApiResultHandler.getAppealService().sendGift(gift.gift_id, target?.id, mode, roomId,
                1, giftScene, 0, 0L, recomId).enqueue(GiftSendCallback(onSuccess, gift, pkLiveRoom, target, mContext, mode, roomId, giftScene, recomId))
    }

    /**
     * 发送聊天消息.
     */
    fun sendChatMessage(
            roomId: String?,
            liveId: String?,
            chatRoomId: String?,
            content: String?,
            metaType: String?,
            body: PkSendMessageRequestBody,
            onSuccess: ((VideoChatMsgResponse) -> Unit)?
    ) {
        // `content` and `metaType` travel as separate arguments alongside `body`. The server's
        // message response reaches `onSuccess` only when its data is non-null.
        NetworkManager.createService(PkLiveApi::class.java)
                .pushMessage(roomId, liveId, chatRoomId, content, metaType, body)
                ?.enqueue(object : Callback<ResponseBaseBean<VideoChatMsgResponse>> {
                    override fun onFailure(call: Call<ResponseBaseBean<VideoChatMsgResponse>>, t: Throwable) {
                        if (!context.isAvailable()) return
                        ErrorMessageHelper.showFailure(context, t, "请求失败：")
                    }

                    override fun onResponse(
                            call: Call<ResponseBaseBean<VideoChatMsgResponse>>,
                            response: Response<ResponseBaseBean<VideoChatMsgResponse>>
                    ) {
                        if (!context.isAvailable()) return
                        if (response.isSuccessful()) {
                            // Like the other callbacks, a null body or code counts as success
                            // here.
                            if (response.body()?.code ?: 0 <= 200) {
                                response.body()?.data?.let { onSuccess?.invoke(it) }
                            } else {
                                ToastUtil.show(response.body()?.error)
                            }
                        } else {
                            ErrorMessageHelper.showResponseError(context, response)
                        }
                    }
                })
    }

    /**
     * 发送图片消息.
     */
    /** Sends a picture to the room's chat (the message list's image send). */
    fun sendImage(roomId: String?, liveId: String?, chatRoomId: String?, content: String?, metaType: String?, file: File?,
                  recomId: String?, enterRoomType: String?, enterRoomUuid: String?) =
        sendImageMessage(roomId, liveId, chatRoomId, content, metaType, file, recomId, enterRoomType, enterRoomUuid)

    fun sendImageMessage(
            roomId: String?,
            liveId: String?,
            chatRoomId: String?,
            content: String?,
            metaType: String? = "text",
            file: File?,
            recom_id: String? = null,
            live_room_enter_type: String? = null,
            live_room_enter_id: String? = null,
            onSuccess: ((VideoChatMsgResponse?) -> Unit)? = null
    ) {
        // With no file, a null part is sent, which leaves the image out of the request.
        val multipartBody = if (file != null) {
            // The part is named `image` and keeps the file's own name.
            val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
            MultipartBody.Part.createFormData("image", file.name, requestFile)
        } else {
            null
        }
        NetworkManager.createService(PkLiveApi::class.java)
                .pushMessageWithImage(roomId, liveId, chatRoomId, content, metaType, multipartBody)
                ?.enqueue(object : Callback<ResponseBaseBean<VideoChatMsgResponse>> {
                    override fun onFailure(
                            call: Call<ResponseBaseBean<VideoChatMsgResponse>>,
                            t: Throwable
                    ) {
                        if (!context.isAvailable()) return
                        ErrorMessageHelper.showFailure(context, t, "请求失败：")
                    }

                    override fun onResponse(
                            call: Call<ResponseBaseBean<VideoChatMsgResponse>>,
                            response: Response<ResponseBaseBean<VideoChatMsgResponse>>
                    ) {
                        if (!context.isAvailable()) return
                        if (response.isSuccessful()) {
                            if (response.body()?.code ?: 0 <= 200) {
                                response.body()?.data?.let { onSuccess?.invoke(it) }
                                // The success event fires after `onSuccess`, so an exception
                                // thrown inside the caller's lambda would stop the event from
                                // being sent.
                                EventTracker.createEvent("send_message")
                                        .putString("message_content_type", "Image")
                                        .putBoolean("send_message_success", true)
                                        .putString("room_type", "语音PK单人直播间")
                                        .putString("target_room_ID", roomId)
                                        .putString("recom_id", recom_id)
                                        .putString("live_room_enter_type", live_room_enter_type)
                                        .putString("live_room_enter_id", live_room_enter_id)
                                        .commit()
                            } else {
                                ToastUtil.show(response.body()?.error)
                                // The failure event records the server's error text. Non-2xx
                                // responses and network failures send no event at all.
                                EventTracker.createEvent("send_message")
                                        .putString("message_content_type", "Image")
                                        .putBoolean("send_message_success", false)
                                        .putString("room_type", "语音PK单人直播间")
                                        .putString("target_room_ID", roomId)
                                        .putString("send_messgae_fail_reason", response.body()?.error)
                                        .putString("recom_id", recom_id)
                                        .putString("live_room_enter_type", live_room_enter_type)
                                        .putString("live_room_enter_id", live_room_enter_id)
                                        .commit()
                            }
                        } else {
                            // HTTP errors only show a message; unlike the API-error branch above,
                            // they are not tracked.
                            ErrorMessageHelper.showResponseError(context, response)
                        }
                    }
                })
    }

    /**
     * Only `live_id` is used. Every error path calls back with null, so callers can clear their
     * list.
     */
    fun fetchAudienceList(videoRoom: PkLiveRoom?, onSuccess: ((PkLiveRoomAudienceList?) -> Unit)?) {
        NetworkManager.createService(PkLiveApi::class.java).getAudienceList(videoRoom?.live_id)
                ?.enqueue(object : Callback<ResponseBaseBean<PkLiveRoomAudienceList>> {
                    override fun onFailure(call: Call<ResponseBaseBean<PkLiveRoomAudienceList>>, t: Throwable) {
                        if (!context.isAvailable()) return
                        // The null callback comes after the context check, so it never runs once
                        // the context is invalid.
                        onSuccess?.invoke(null)
                        ErrorMessageHelper.showFailure(context, t, "请求失败：")
                    }

                    override fun onResponse(call: Call<ResponseBaseBean<PkLiveRoomAudienceList>>, response: Response<ResponseBaseBean<PkLiveRoomAudienceList>>) {
                        if (!context.isAvailable()) return
                        if (response.isSuccessful()) {
                            if (response.body()?.code ?: 0 <= 200) {
                                response.body()?.data?.let { onSuccess?.invoke(it) }
                            } else {
                                onSuccess?.invoke(null)
                                ToastUtil.show(response.body()?.error)
                            }
                        } else {
                            onSuccess?.invoke(null)
                            ErrorMessageHelper.showResponseError(context, response)
                        }
                    }
                })
    }

    /**
     * `week` selects the contribution period sent with the room, live and target ids. Error
     * handling follows `fetchAudienceList`.
     */
    fun fetchWeeklyAudience(videoRoom: PkLiveRoom?, targetId: String?, week: Int, onSuccess: ((PkLiveRoomAudienceList?) -> Unit)?) {
        NetworkManager.createService(PkLiveApi::class.java)
                .getContributionList(videoRoom?.room_id, videoRoom?.live_id, targetId, week)
                ?.enqueue(object : Callback<ResponseBaseBean<PkLiveRoomAudienceList>> {
                    override fun onFailure(call: Call<ResponseBaseBean<PkLiveRoomAudienceList>>, t: Throwable) {
                        if (!context.isAvailable()) return
                        onSuccess?.invoke(null)
                        ErrorMessageHelper.showFailure(context, t, "请求失败：")
                    }

                    override fun onResponse(call: Call<ResponseBaseBean<PkLiveRoomAudienceList>>, response: Response<ResponseBaseBean<PkLiveRoomAudienceList>>) {
                        if (!context.isAvailable()) return
                        if (response.isSuccessful()) {
                            if (response.body()?.code ?: 0 <= 200) {
                                response.body()?.data?.let { onSuccess?.invoke(it) }
                            } else {
                                onSuccess?.invoke(null)
                                ToastUtil.show(response.body()?.error)
                            }
                        } else {
                            onSuccess?.invoke(null)
                            ErrorMessageHelper.showResponseError(context, response)
                        }
                    }
                })
    }

    /**
     * Loads the room's operation banner through the appeal service. The body is the model itself,
     * not a `ResponseBaseBean`.
     */
    fun fetchBanner(id: String?, scene: String?, onSuccess: ((VideoBannerModel?) -> Unit)?) {
        ApiResultHandler.getAppealService().getVideoRoomOperation(id, scene).enqueue(object : Callback<VideoBannerModel> {
            // Network failures are ignored, so `onSuccess` is never called for them.
            override fun onFailure(call: Call<VideoBannerModel>, t: Throwable) {}
            override fun onResponse(call: Call<VideoBannerModel>, response: Response<VideoBannerModel>) {
                if (!ContextUtils.isValid(context)) return
                if (response.isSuccessful()) {
                    // Any 2xx response passes its body, which may be null, with no code check.
                    onSuccess?.invoke(response.body())
                }
            }
        })
    }

    /**
     * Passes the PK record list on success only.
     */
    fun fetchRecords(onSuccess: ((List<PkLiveRecord>?) -> Unit)?) {
        NetworkManager
                .createService(PkLiveApi::class.java)
                .getPkRecords()
                .request(false) {
                    handleSuccess { _, list ->
                        onSuccess?.invoke(list)
                    }
                }
    }

    /**
     * Reports a recommendation-session status change. Only known room types are sent.
     */
    fun submitRoomSession(
            sessionId: String?,
            status: String,
            room_id: String?,
            recom_id: String?,
            roomType: String?,
            cupid: String?,
            onSuccess: ((String?) -> Unit)?
    ) {
        // Maps room type strings to object types. For example, "111" becomes 7; any other value,
        // including null, becomes 0.
        val objectType = when (roomType) {
            "110" -> 6
            "111" -> 7
            "113" -> 8
            else -> 0
        }
        // For object type 0 no request is made and `onSuccess` is never called. Otherwise
        // `SessionIdCallback` handles the result.
        if (objectType != 0) {
            ApiResultHandler.getAppealService()
                    .upLoadRecomSession(room_id, sessionId, status, recom_id, objectType, cupid, "")
                    .enqueue(SessionIdCallback(onSuccess))
        }
    }

    /**
     * The `sceneId` parameter is sent first, and the `sceneId` field of this repository is sent
     * last.
     */
    fun submitSceneOperation(sceneId: String?, sceneTyp: String?, operationType: String?, callbackImpl: BaseResponseCallback<com.daltavia.model.net.ApiResult, Any>) {
        ApiResultHandler.getAppealService().closeKtvRoom(sceneId, sceneTyp, operationType, this.sceneId).enqueue(callbackImpl)
    }

    /**
     * Same argument layout as `submitSceneOperation`: the parameter first, the field last. The
     * caller's callback receives the program result directly.
     */
    fun fetchKtvProgram(sceneId: String?, sceneType: String?, songId: String?, singerId: String?, callbackImpl: BaseResponseCallback<VideoKtvProgram, Any>) {
        ApiResultHandler.getAppealService().cutVideoRoomKtvSong(sceneId, sceneType, songId, singerId, this.sceneId).enqueue(callbackImpl)
    }

    /**
     * `cupid_id` is passed both in the request and to `SingleTeamInfoCallback`.
     */
    fun fetchSingleTeamInfo(member_id: String?, room_id: String?, cupid_id: String?, need_payfee_single: String, onSuccess: ((SingleTeamSingleTeamInfoBean?) -> Unit)?) {
        ApiResultHandler.getAppealService().getSingleTeamInfo(member_id, room_id, cupid_id, need_payfee_single).enqueue(SingleTeamInfoCallback(cupid_id, onSuccess))
    }

    /**
     * Invites several members at once and calls back true or false. Errors and failures are not
     * distinguished.
     */
    fun inviteUsers(
            ids: List<String>,
            sceneId: Int,
            roomId: String?,
            liveId: String?,
            isFree: Boolean,
            micSource: String,
            onSuccess: ((Boolean) -> Unit)?) {
        // `ids.toString()` logs the list in Kotlin's bracketed form, for example `[a, b]`.
        ActionTracker.getInstance().track("/action/invite_user") {
            put("tag", "PKLiveRepository")
            put("type", micSource)
            put("target_id", ids.toString())
            put("is_free", "$isFree")
        }
        NetworkManager.createService(PkLiveApi::class.java)
                .inviteAudioMic(ids, roomId, liveId, isFree, micSource)
                ?.request(true) {
                    handleSuccess { _, _ ->
                        onSuccess?.invoke(true)
                    }
                    handleApiError { _, _ -> onSuccess?.invoke(false) }
                    handleFailure { _, _ -> onSuccess?.invoke(false) }
                }
    }

    /**
     * 发起PK.
     */
    fun invitePk(videoRoom: PkLiveRoom?, targetId: String?, source: Int, onSuccess: (() -> Unit)?) {
        // Tracking runs before the request, whatever its outcome.
        ActionTracker.getInstance().track("/action/invite_pk") {
            put("tag", "PKLiveRepository")
            put("target_id", targetId.toString())
            put("source", source.toString())
        }
        // Only the room's `live_id` is used. A null room sends null.
        NetworkManager.createService(PkLiveApi::class.java)
                .invitePk(videoRoom?.live_id, targetId, source)
                ?.enqueue(object : Callback<ResponseBaseBean<com.daltavia.model.net.ApiResult>> {
                    override fun onFailure(call: Call<ResponseBaseBean<com.daltavia.model.net.ApiResult>>, t: Throwable) {
                        if (!context.isAvailable()) return
                        ErrorMessageHelper.showFailure(context, t, "请求失败：")
                    }

                    override fun onResponse(
                            call: Call<ResponseBaseBean<com.daltavia.model.net.ApiResult>>,
                            response: Response<ResponseBaseBean<com.daltavia.model.net.ApiResult>>
                    ) {
                        if (!context.isAvailable()) return
                        if (response.isSuccessful()) {
                            if (response.body()?.code ?: 0 <= 200) {
                                onSuccess?.invoke()
                            } else {
                                ToastUtil.show(response.body()?.error)
                            }
                        } else {
                            ErrorMessageHelper.showResponseError(context, response)
                        }
                    }
                })
    }

    /**
     * Most parameters have defaults. `onFail` is required and comes last, so callers can pass it
     * as a trailing lambda.
     */
    fun joinRoom(
            roomId: String?,
            status: Int,
            roomType: String? = "",
            passwd: String? = null,
            shareMember: String? = "",
            anchorMember: String? = "",
            joinRoomSource: String? = "",
            onSuccess: ((PkLiveRoom) -> Unit)? = null,
            onFail: (ApiResult?, String?) -> Unit
    ) {
        // `PkLiveRoomDataCallback` receives both lambdas and this repository, and decides which
        // lambda runs.
        NetworkManager.createService(PkLiveApi::class.java)
                .joinRoom(roomId, status, roomType, passwd, shareMember, anchorMember, joinRoomSource)
                ?.enqueue(PkLiveRoomDataCallback(onFail, onSuccess, this))
    }
}
