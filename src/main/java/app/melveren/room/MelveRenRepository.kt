/*
 * Holds the state of one love-video room session and turns room-info API results into events on a
 * RoomCallback set by the caller. fetchRoomInfo records roomId and memberId and builds the
 * getRoomInfo call. Its results go to handleRoomResponse or handleErrorResponse, which drive the
 * callback and join tracking. LoveVideoStore is the shared state: saveRoom and each response with
 * se() true write the room into it, and room and cachedRoomId read it back. After markFinished,
 * later responses return early.
 */
package app.melveren.room

import android.text.TextUtils
import app.melveren.api.MelveRenApi
import com.obrovan.core.common.api.ApiResult
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.core.common.utils.ToastUtil
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import com.daltavia.ui.me.bean.CurrentMember
import errors.ErrorMessageHelper
import log.Logger2
import me.daltavia.R
import app.network3.NetworkManager
import retrofit2.Call
import retrofit2.Response
import retrofit2.Callback
import melveren.MelveRenRoomUtils as LoveVideoRoomUtils
import store.LoveVideoStore
import util.StringUtils
import track.LiveRoomViewModel
import common.NetworkUtils

class MelveRenRepository {

    private val tag = "MelveRenInfoRepository"

    /**
     * Read through from roomStore on every access, so it reflects the latest setRoom or saveRoom.
     */
    val room: MelveRenRoom?
        get() = roomStore.room()
    /**
     * Written by fetchRoomInfo and by responses with se() true; it is null when the room passed in
     * has no room_id.
     */
    var roomId: String? = null
        private set

    val cachedRoomId: String?
        get() = roomStore.roomId()

    private val roomStore = LoveVideoStore()
    /**
     * Once true, handleRoomResponse drops every later response; nothing in this class sets it
     * back.
     */
    private var finished = false
    private var memberId: String? = null
    /**
     * Never reset, so a second fetch on the same instance keeps the first server choice.
     */
    private var rtcServerApplied = false
    private var pendingReason: String? = null
    var callback: RoomCallback? = null

    /**
     * Resolved once at construction; the host check and member lookups compare against its id.
     */
    val currentMember: CurrentMember = ExtCurrentMember.mine(AppContextHolder.app)
    /**
     * -1 marks a value not yet set; no method in this class writes these fields.
     */
    var startTime = -1L
    var endTime = -1L
    var joinTime = -1L
    var requestTimeout = -1L
    var reconnectDelay = -1L

    fun isCurrentMemberHost(): Boolean {
        // The null check stops a null current id from matching a room whose member id is also
        // null.
        return currentMember.id != null && room?.member?.id == currentMember.id
    }

    fun markFinished() {
        finished = true
        roomStore.release(room, false)
    }

    fun setRoomId(value: String?) {
        roomStore.setRoomId(value)
        pendingReason = value
    }

    fun saveRoom(room: MelveRenRoom) {
        roomStore.setRoom(room)
    }

    interface RoomCallback {
        fun showErrorMessage(message: String, canClickRetry: Boolean)
        fun hideErrorMsgLayout()
        fun onErrorCode(source: Int?)
        fun onRtcServerSelected(which: String, enableBaseRtc: Boolean?)
        fun onJoinSuccess()
        fun onRoomLoaded(room: MelveRenRoom?)
    }

    fun trackJoinResult(success: Boolean, reason: String) {
        LiveRoomViewModel.reportJoinResult(success, room, cachedRoomId, reason)
    }

    /**
     * forJoinChannel picks the join path or the refresh path. The join path tracks the result,
     * calls onJoinSuccess and handles errors. The refresh path only calls onRoomLoaded, and
     * failures are ignored here.
     */
    fun handleRoomResponse(
        response: Response<MelveRenRoom?>,
        forJoinChannel: Boolean
    ) {
        if (finished) {
            if (forJoinChannel) trackJoinResult(success = true, reason = "page is finish")
            return
        }
        // When se() is false and forJoinChannel is false, this method does nothing.
        if (response.isSuccessful) {
            response.body()?.apply {
                roomId = room_id
                // memberId becomes null when the current member is not found in the room.
                val current = LoveVideoRoomUtils.findMember(this, currentMember.id)
                memberId = current?.id
                // Stored before any callback runs, so onRoomLoaded and later reads of room see
                // this response.
                roomStore.setRoom(this)
                // The RTC server is only selected once, from the first successful response
                if (!rtcServerApplied) {
                    rtcServerApplied = true
                    // A missing rtc_server falls back to which = "1" and a null enable_base_rtc.
                    callback?.onRtcServerSelected(rtc_server?.which ?: "1", rtc_server?.enable_base_rtc)
                }
                if (forJoinChannel) {
                    trackJoinResult(success = true, reason = "api return success")
                    callback?.onJoinSuccess()
                } else {
                    callback?.onRoomLoaded(this@MelveRenRepository.room)
                }
            } ?: run { if (forJoinChannel) trackJoinResult(success = true, reason = "api return null") }
        } else if (forJoinChannel) {
            handleErrorResponse(response)
        }
    }

    /**
     * Picks the text after the error prefix. A detail of "timeout", or any detail while offline,
     * maps to a retryable network string. Any other detail is shown as-is, and no detail leaves
     * only the prefix. For example, detail "x" with the network up shows the prefix plus "x", with
     * canRetry false.
     */
    fun handleErrorResponse(response: Response<MelveRenRoom?>): ApiResult? {
        val error = ErrorMessageHelper.parseError(response)
        val detail = error?.errorDetail
        var canRetry = false
        val message = when {
            detail != null -> when {
                "timeout" == error?.errorDetail -> AppContextHolder.app.getString(R.string.ysf_open_no_net_work).also { canRetry = true }
                // Reached only with a non-timeout detail, so the server text is shown raw and
                // retry stays off.
                NetworkUtils.isNetworkConnected(AppContextHolder.app) -> error?.errorDetail
                else -> AppContextHolder.app.getString(R.string.ysf_open_bad_net_work).also { canRetry = true }
            }
            else -> ""
        }
        callback?.showErrorMessage(AppContextHolder.app.getString(R.string.ysf_open_error) + (message ?: ""), canRetry)
        // Only code 500621 is passed on, with the error's source, to onErrorCode.
        if (error != null && error.code == 500621) {
            callback?.onErrorCode(error.source)
        }
        // The parsed error is returned so fetchRoomInfo can put its code in the join-tracking
        // reason.
        return error
    }

    /**
     * videoRoom defaults to the stored room. roomId and memberId are overwritten before the empty
     * check, so an empty id still clears them.
     */
    fun fetchRoomInfo(
        videoRoom: MelveRenRoom? = room,
        joinChannel: Boolean,
        cameraOn: Int = 0,
        onResult: ((MelveRenRoom?, String) -> Unit)? = null
    ) {
        Logger2.i(tag, "fetchRoomInfo :: id = ${videoRoom?.room_id}, joinChannel = $joinChannel")
        roomId = videoRoom?.room_id
        val current = videoRoom?.let { LoveVideoRoomUtils.findMember(it, currentMember.id) }
        memberId = current?.id
        // isEmpty treats null and "" alike, so no request is made and only join tracking runs.
        if (TextUtils.isEmpty(videoRoom?.room_id)) {
            if (joinChannel) trackJoinResult(success = false, reason = "room id is null")
            return
        }
        // Hides any earlier error before the new request goes out.
        callback?.hideErrorMsgLayout()
        // The store's cached room id goes as the third argument, next to the target room_id and
        // cameraOn.
        val call = NetworkManager.instance.createService(MelveRenApi::class.java)
            .getRoomInfo(videoRoom?.room_id, cameraOn, roomStore.roomId())
        call?.enqueue(object : Callback<MelveRenRoom?> {
            override fun onResponse(call: Call<MelveRenRoom?>, response: Response<MelveRenRoom?>) {
                if (response.isSuccessful) {
                    handleRoomResponse(response, joinChannel)
                    // onResult runs after handleRoomResponse, so the store already holds this
                    // room; its error string is empty on this path.
                    onResult?.invoke(response.body(), "")
                } else {
                    // The error string joins code() and message() with a colon, and it is reported before
                    // any error UI is shown.
                    onResult?.invoke(null, "${response.code()}:${response.message()}")
                    if (joinChannel) {
                        val error = handleErrorResponse(response)
                        trackJoinResult(success = false, reason = "error code is ${error?.code}")
                    } else {
                        // Outside a join, the error is only shown through ErrorMessageHelper, with
                        // no retry layout.
                        ErrorMessageHelper.showError(AppContextHolder.app, response)
                    }
                }
            }

            override fun onFailure(call: Call<MelveRenRoom?>, t: Throwable) {
                onResult?.invoke(null, "exp:${t.message}")
                val message = ErrorMessageHelper.getErrorMessage(AppContextHolder.app, t, "请求失败")
                if (joinChannel) {
                    val timeout = AppContextHolder.app.getString(R.string.ysf_open_no_net_work)
                    val badNet = AppContextHolder.app.getString(R.string.ysf_open_bad_net_work)
                    val offline = AppContextHolder.app.getString(R.string.ysf_open_xh_offline)
                    // Retry is offered only when the message contains one of the three network
                    // strings, for example text matching ysf_open_no_net_work.
                    val canRetry = StringUtils.contains(message, timeout) ||
                        StringUtils.contains(message, badNet) ||
                        StringUtils.contains(message, offline)
                    callback?.showErrorMessage(AppContextHolder.app.getString(R.string.ysf_open_error) + message, canRetry)
                    trackJoinResult(success = false, reason = "on failure")
                } else {
                    // Failures outside a join only show a toast.
                    ToastUtil.show(message)
                }
            }
        })
    }
}
