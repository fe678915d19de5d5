/*
 * Polls the server for the room tied to a match's uniqueId and enters that room once a valid one
 * comes back. checkRoomStatus sends the request. A failed call, or a missing or invalid room, goes
 * back to scheduleRoomCheck, which posts the next check on the given Handler after checkInterval.
 * Polling goes on only while the interval is positive, a Handler is given, and either the
 * MelveRenActivity is matching or the float manager has an outgoing call. enterRoom either
 * switches the open activity to the room or closes the float view and opens the room through the
 * router.
 */
package app.overlay

import android.os.Handler
import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.live.love_video.MelveRenActivity
import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import com.daltavia.ui.live.video.bean.VideoRoomExt
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.utils.ConfigHolder
import app.delegate.ActivityStateChecker
import app.network3.NetworkManager
import app.melveren.api.MelveRenApi
import roomcheck.LoveVideoRoomUtils
import liveroom.LiveRoomViewModel
import live.gift.scene.LiveRoomRouter
import live.gift.scene.openRoom
import app.room.RoomMode
import zj.EventTracker
import enter.LiveEnterTypeTracker
import retrofit2.Call
import retrofit2.Response
import callext.enqueue

class MelveRenMatchUtils {

    companion object {

        fun buildEventParams(
            utils: MelveRenMatchUtils,
            activity: MelveRenActivity?,
            keys: HashMap<String, String>,
        ) {
            keys["interval"] = utils.checkInterval.toString()
            // Without an activity this records the string "null", where buildEnterParams records
            // "false".
            keys["inMelveRenMatch"] = (activity?.inMelveRenMatch()).toString()
            keys["isFloat"] = LoveCallFloatViewManager.isSendCall().toString()
        }


        fun checkRoomStatus(
            utils: MelveRenMatchUtils,
            uniqueId: String?,
            mHandler: Handler?,
        ) {
            val apiCall = NetworkManager.instance.createService(MelveRenApi::class.java)
                .getRoomInfo(utils.currentMember.member_id, 0, uniqueId)
            // Success goes on to handleRoomResponse; a network failure schedules another check
            // straight away.
            apiCall?.enqueue(false) { builder ->
                builder.onSuccess { call, response ->
                    handleRoomResponse(uniqueId, utils, mHandler, call, response)
                }
                builder.onFailure { _, _ ->
                    utils.scheduleRoomCheck(mHandler, uniqueId)
                }
            }
        }

        fun handleRoomResponse(
            uniqueId: String?,
            utils: MelveRenMatchUtils,
            mHandler: Handler?,
            call: Call<MelveRenRoom?>,
            response: Response<MelveRenRoom?>,
        ) {
            // An unsuccessful response, an empty body or an invalid room all lead to another
            // check, so the loop ends only on a valid room or when scheduleRoomCheck stops
            // posting.
            if (response.isSuccessful) {
                val melveRenRoom = response.body()
                if (melveRenRoom != null && LoveVideoRoomUtils.isValid(melveRenRoom)) {
                    enterRoom(melveRenRoom, uniqueId, "MelveRenMatchUtils")
                    return
                }
            }
            utils.scheduleRoomCheck(mHandler, uniqueId)
        }

        fun buildEnterParams(
            activity: MelveRenActivity?,
            isFloatVideCall: Boolean,
            from: String,
            keys: HashMap<String, String>,
        ) {
            keys["inMelveRenMatch"] = (activity?.inMelveRenMatch() == true).toString()
            keys["isMatchFloat"] = isFloatVideCall.toString()
            keys["from"] = from
        }

        fun enterRoom(
            melveRenRoom: MelveRenRoom,
            uniqueId: String?,
            from: String
        ) {
            val activity = ActivityStateChecker.findActivity(MelveRenActivity::class.java)
            // Read before any destroy call below, since isSendCall turns false once the view is
            // gone.
            val is1v1FloatVideCall = LoveCallFloatViewManager.isSendCall()
            LiveRoomViewModel.trackWithParams(
                "match_check_enter_room",
                melveRenRoom, uniqueId
            ) { keys -> buildEnterParams(activity, is1v1FloatVideCall, from, keys) }
            // Outside a match and without an outgoing float call, the room is only tracked, never
            // entered.
            if (activity?.inMelveRenMatch() == true || is1v1FloatVideCall) {
                LiveRoomViewModel.trackRoom("0", melveRenRoom, uniqueId = uniqueId)
                // Audio-mode rooms are tracked as an audio match; every other mode counts as a
                // video match, and the chosen value becomes the entrance value.
                val entranceValue: String = if (RoomMode.AUDIO == melveRenRoom.mode) {
                    EventTracker.get().track(EventTracker.EventKey.LOVE_AUDIO_MATCH)
                    val liveAudioMatch = LiveEnterTypeTracker.LiveEnterTypeValue.LOVE_AUDIO_MATCH
                    LiveEnterTypeTracker.track(liveAudioMatch.value)
                    liveAudioMatch.value
                } else {
                    EventTracker.get().track(EventTracker.EventKey.LOVE_VIDEO_MATCH)
                    val liveVideoMatch = LiveEnterTypeTracker.LiveEnterTypeValue.LOVE_VIDEO_MATCH
                    LiveEnterTypeTracker.track(liveVideoMatch.value)
                    liveVideoMatch.value
                }
                if (activity != null) {
                    activity.switchToRoom(melveRenRoom, uniqueId)
                } else {
                    // Saved before destroy clears the view, so the scene and camera state can
                    // still be passed to the room.
                    val floatBean = LoveCallFloatViewManager.floatBean
                    if (LoveCallFloatViewManager.hasFloatView()) {
                        LoveCallFloatViewManager.destroy()
                    }
                    LiveRoomRouter.openRoom(
                        ActivityStateChecker.getTopActivity(), melveRenRoom,
                        VideoRoomExt.build(entranceValue)
                            .set1v1Scene(floatBean?.scene)
                            .set1v1CameraOn(
                                floatBean?.cameraIsOpen == true
                            )
                            .set1v1UniqueId(uniqueId).set1v1CancelWelvoTia(false)
                    )
                }
            }
        }
    }

    /**
     * Resolved once when the instance is built; its member_id is used in every room-status
     * request.
     */
    private val currentMember: CurrentMember = ExtCurrentMember.mine(AppContextHolder.getAppContext())
    /**
     * Falls back to 0 when the config or field is missing, and 0 turns polling off in
     * scheduleRoomCheck.
     */
    private val checkInterval: Long =
        ConfigHolder.getConfig()?.room_1v1_income_config?.matching_check_room_status_interval ?: 0L

    fun scheduleRoomCheck(mHandler: Handler?, uniqueId: String?) {
        val activity = ActivityStateChecker.findActivity(MelveRenActivity::class.java)
        // Tracked on every call, even when no further check gets posted.
        LiveRoomViewModel.track("match_check_room_status", uniqueId = uniqueId) {
            buildEventParams(this, activity, it)
        }
        // Example: with an interval of 3000 and an active match, the next request runs about 3000
        // ms later on the Handler's thread.
        if (checkInterval > 0 && ((activity?.inMelveRenMatch() == true) || LoveCallFloatViewManager.isSendCall()) && mHandler != null) {
            mHandler.postDelayed({ checkRoomStatus(this, uniqueId, mHandler) }, checkInterval)
        }
    }
}
