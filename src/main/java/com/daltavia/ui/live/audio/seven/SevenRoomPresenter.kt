/*
 * Presenter for a seven-seat live audio room that makes network calls for a SevenRoomView and
 * reads the room from the view on every access instead of caching it. The stop, load and order KTV
 * calls all pass their accepted results through updateKtvProgram, which stores the program and
 * asks the view to redraw. Room-status reports get a session id back through SessionJoinCallback,
 * and that id is sent again on later reports. Contribution refreshes and effect placement read the
 * seat-keyed videoItems map the caller supplies. Effects are attached through the shared beauty
 * processor, and only for the current member's own seat.
 */
package com.daltavia.ui.live.audio.seven

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.fragment.app.Fragment
import app.api.ApiResultHandler
import app.api.ApiService
import beauty.BeautyProcessor
import callback.BaseResponseCallback
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.ext.getGuestStageMember
import com.daltavia.model.ext.getStageAllMemberIds
import com.daltavia.model.ext.getStageMember
import com.daltavia.model.ext.getStageMemberSeat
import com.daltavia.model.ext.getStageMemberWithSeat
import com.daltavia.model.live.RoomRole
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.live.audio.seven.bean.Room
import com.daltavia.ui.live.video.bean.LiveContribution
import com.daltavia.ui.live.video.bean.VideoRoomBaseExtendBean
import com.daltavia.ui.live.video.ktv.bean.VideoKtvProgram
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.utils.LogUtils2
import configuration.ToastUtil
import app.delegate.ActivityStateChecker
import effect.BeautyProcessorHolder
import gift.GiftSession
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ktv.KtvServiceFactory
import module.ApiModule
import app.network3.NetworkManager
import okhttp3.MultipartBody
import okhttp3.RequestBody
import effect.BeautyEffectProcessor
import reward.RewardViewModel
import screenrecord.ScreenCaptureController
import screenrecord.ScreenCaptureFactory
import app.share2.ApiResultCode
import util.ContextUtils
import util.StringUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.ArrayList
import java.util.HashMap

/**
 * Holds the view, the screen capture controller, the current member and the KTV service for its
 * whole lifetime; context may be null and is reused by the response callbacks below.
 */
class SevenRoomPresenter(mView: SevenRoomView, val context: Context?) : SevenRoomContract {
    private var view: SevenRoomView = mView
    private val recorder: ScreenCaptureController
    /**
     * Compared by id with the room presenter and the stage seats to decide which calls are skipped
     * for the presenter and which seat receives effects.
     */
    private var currentMember: CurrentMember?
    private var ktvService: RewardViewModel?
    private var ktvProgram: VideoKtvProgram? = null
    /**
     * Stays empty until a "join" report returns a non-empty session_id; every later
     * reportRoomStatus sends whatever value is held here.
     */
    private var sessionId: String = ""
    /**
     * Computed on each read from the view, so two reads in one method may return different rooms;
     * the methods below read it again each time rather than keeping a copy.
     */
    private val room: Room?
        get() = view.getSevenRoom()


    /**
     * The second assignment to currentMember, using the constructor's context, replaces the first,
     * so the member read from that context is the one kept.
     */
    init {
        recorder = ScreenCaptureFactory.createForFragment(mView.getFragment())
        currentMember = ExtCurrentMember.mine(ActivityStateChecker.getAppContext())
        ktvService = KtvServiceFactory.create(ApiModule.provide())
        currentMember = ExtCurrentMember.mine(context)
    }

    /**
     * Stores a session id only when the report was a "join" and the body carries a non-empty
     * session_id; other statuses, error responses and failures leave the presenter's sessionId
     * unchanged.
     */
    class SessionJoinCallback(val status: String, val presenter: SevenRoomPresenter) : Callback<ApiResult> {
        override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
            if (response.isSuccessful) {
                val result = response.body()
                if (!StringUtils.isEmpty(result?.session_id) && status == "join") {
                    presenter.sessionId = response.body()?.session_id ?: ""
                }
            }
        }

        override fun onFailure(call: Call<ApiResult>, t: Throwable) {}
    }

    override fun release() {
        // Cancels any pending capture on the recorder created at construction.
        recorder?.cancel2()
    }

    override fun stopKtvProgram(room: Room?, sceneType: String?, operationType: String?) {
        // On a success code the stored program is cleared through updateKtvProgram(null), so the
        // view redraws with no program; any other code changes nothing here.
        ktvService?.stopProgram(room?.room_id, sceneType, operationType, object : BaseResponseCallback<ApiResult, Any>(context) {
            override fun onIResult(i_result: ApiResult?, result: ApiResult?, code: Int): Boolean {
                if (code == ApiResultCode.SUCCESS_CODE.code) {
                    updateKtvProgram(null)
                }
                return false
            }
        })
    }

    override fun loadKtvProgram(room: Room?) {
        // Skips rooms that are null or not in KTV mode. On a success code the returned program
        // replaces the stored one, even when it is null.
        if (room == null || !room.showKtvMode()) {
            return
        }

        ktvService?.loadProgram(room.room_id, object : BaseResponseCallback<VideoKtvProgram, Any>(context) {
            override fun onIResult(iResult: VideoKtvProgram?, result: ApiResult?, code: Int): Boolean {
                if (code == ApiResultCode.SUCCESS_CODE.code) {
                    updateKtvProgram(iResult)
                }
                return false
            }
        })
    }

    override fun orderKtvSong(room: Room?, sceneType: String?, songId: String?, singerId: String?) {
        // A result is accepted only when the transport code is success and the body's own code is
        // 0; otherwise a non-empty body error is shown as a toast. Unlike the stop and load
        // callbacks, this one returns true.
        ktvService?.orderSong(room?.room_id, sceneType, songId, singerId, object : BaseResponseCallback<VideoKtvProgram, Any>(context) {
            override fun onIResult(iResult: VideoKtvProgram?, result: ApiResult?, code: Int): Boolean {
                if (code == ApiResultCode.SUCCESS_CODE.code && iResult != null && iResult.code == 0) {
                    updateKtvProgram(iResult)
                } else if (iResult != null && !StringUtils.isEmpty(iResult.error)) {
                    ToastUtil.show(iResult.error)
                }
                return true
            }
        })
    }

    /**
     * The only place that writes ktvProgram; every KTV call routes its result here, so a view
     * refresh always follows a change to the stored value.
     */
    override fun updateKtvProgram(ktv: VideoKtvProgram?) {
        ktvProgram = ktv
        view?.refreshKtvView()
    }

    /**
     * Gags or ungags userId in the current room for the given number of seconds; the toast text
     * follows the returned role's is_gag flag, and a success with no body shows a generic success
     * toast.
     */
    override fun setUserGag(userId: String?, seconds: Int) {
        val appealService = ApiResultHandler.getAppealService()
        appealService.gagRoomUser(room?.room_id, userId, seconds).enqueue(object : Callback<RoomRole?> {
            override fun onResponse(call: Call<RoomRole?>, response: Response<RoomRole?>?) {
                // Drops the response once ContextUtils reports the context invalid, so no toast is
                // shown.
                if (!ContextUtils.isValid(context)) return

                if (response != null && response.isSuccessful()) {
                    response.body().let { role ->
                        if (role != null)
                            ToastUtil.show(if (role.is_gag) "禁言成功" else "取消禁言成功") else ToastUtil.show("请求成功")
                    }
                } else if (response != null) {
                    // A non-successful response goes to ApiResultHandler together with the gag
                    // endpoint path, built from the current room id, and the same target and
                    // seconds.
                    val url = "/v3/rooms_new/${room?.room_id}/gag"
                    val params = mapOf(
                        "target_id" to userId,
                        "gag_seconds" to seconds
                    )
                    ApiResultHandler.requestWithoutRoom(context, response, url, params)
                }
            }

            override fun onFailure(call: Call<RoomRole?>, t: Throwable) {
                if (!ContextUtils.isValid(context)) return
                ApiResultHandler.showExceptionToast(context, "请求失败", t)
            }

        })
    }

    override fun reportRoomStatus(status: String) {
        // The room presenter never reports. The click location follows the room mode: "video"
        // gives 3, "seven_blind_date" 4, "honey_love" 5, and any other mode, null included, also
        // gives 4.
        if (isCurrentPresenter()) return
        val mClick_location: Int
        when (room?.mode) {
            "video" -> mClick_location = 3
            "seven_blind_date" -> mClick_location = 4
            "honey_love" -> mClick_location = 5
            else -> mClick_location = 4
        }
        // Sends the stored sessionId, which is empty on the first report, and lets
        // SessionJoinCallback keep the id returned for a "join".
        ApiResultHandler.getAppealService().upLoadRecomSession(room?.room_id, sessionId, status, room?.recom_id, mClick_location, room?.presenter?.id, "").enqueue(SessionJoinCallback(status, this))
    }

    override fun reportScreenshot(screenRecordPath: String) {
        // Uploads a screenshot as a report; empty paths, missing files and files that do not decode
        // as an image are ignored without any message.
        if (StringUtils.isEmpty(screenRecordPath)) {
            return
        }

        val file = File(screenRecordPath)
        if (!file.exists()) {
            return
        }

        val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return
        val baos = ByteArrayOutputStream()
        // Re-encodes the image in memory as JPEG at quality 30, so the uploaded bytes are the
        // compressed copy and not the file on disk.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos)
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // The multipart form carries the compressed bytes under the file's name, plus a fixed
        // category field of "1".
        val body = builder
            .addFormDataPart(
                "cupid_alarm[attachment]", file.name,
                RequestBody.create(MultipartBody.FORM, baos.toByteArray())
            )
            .addFormDataPart("cupid_alarm[category]", "1")
            .build()

        val apiService = NetworkManager.createService(ApiService::class.java)
        val call = apiService.createCupidAlarm(body)
        // Success shows a fixed confirmation toast; an error response shows its error message, and
        // a failure shows the exception message.
        call.enqueue(object : Callback<ApiResult> {
            override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
                if (response.isSuccessful) {
                    ToastUtil.show("你的举报已提交，正在审核")
                } else {
                    ToastUtil.show(response.errorMessage())
                }
            }

            override fun onFailure(call: Call<ApiResult>, t: Throwable) {
                ToastUtil.show(t.message)
            }
        })
    }

    override fun refreshContributions(videoItems: HashMap<String, LiveContribution>) {
        // Fetches noble names for the presenter and every stage member, writes them onto the
        // room's member objects, and asks the view to redraw the matching contribution slot.
        ApiResultHandler.getAppealService().getRoomExtend(room?.room_id, room?.getStageAllMemberIds()).enqueue(object : Callback<VideoRoomBaseExtendBean?> {
            override fun onResponse(call: Call<VideoRoomBaseExtendBean?>, response: Response<VideoRoomBaseExtendBean?>) {
                if (!ContextUtils.isValid(context)) return

                if (response.isSuccessful) {
                    response.body()?.let { bean ->
                        val nobelMap: Map<String, String?>? = bean.nobel_map
                        nobelMap?.apply {
                            for (entry in nobelMap.entries) {
                                val key = entry.key
                                val value = entry.value
                                // The presenter always maps to slot 0, whose data comes from
                                // videoItems under the key "0".
                                if (room?.presenter?.id == key) {
                                    room?.presenter?.noble_name = value
                                    view?.updateContribution(0, videoItems["0"])
                                }
                                if (room != null && room?.getGuestStageMember(key) != null) {
                                    room?.getGuestStageMember(key)?.noble_name = value
                                    room!!.getStageMemberSeat(key).apply {
                                        // A guest is redrawn at its seat index only when that
                                        // index is below SEAT_COUNT - 1. With SEAT_COUNT 8 that
                                        // covers seats 0 to 6, so a member on seat 7 gets the name
                                        // updated but no redraw.
                                        if (this < SEAT_COUNT - 1)
                                            view?.updateContribution(this, videoItems[this.toString()])
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // On failure nothing happens, and names keep their previous values.
            override fun onFailure(call: Call<VideoRoomBaseExtendBean?>, t: Throwable) {
            }

        })
    }

    override fun getKtvProgram(): VideoKtvProgram? {
        return ktvProgram
    }

    override fun playContributionEffects(videoItems: HashMap<String, LiveContribution>) {
        // Chooses which stage members get the first, last or zero contribution effect by
        // rose_count, in KTV-mode rooms only. All three effect items are removed first, so the
        // presenter and off-stage members return early with no effect left.
        if (room == null || !room!!.showKtvMode()) {
            return
        }

        var max = 0
        val maxList: MutableList<String> = ArrayList()
        var min = -1
        val minList: MutableList<String> = ArrayList()
        BeautyProcessorHolder.getProcessor()?.destroyItem(20001)
        BeautyProcessorHolder.getProcessor()?.destroyItem(20002)
        BeautyProcessorHolder.getProcessor()?.destroyItem(20003)
        if (isCurrentPresenter()) return
        val currentMemberWithSeat = room?.getStageMember(currentMember?.id)
        if (currentMemberWithSeat == null) return

        // Seat "0" and keys without a stage member are skipped. max starts at 0, so members with 0
        // roses join maxList only when nobody has more. min starts at -1 as an unset marker and
        // takes the first counted value.
        for ((key, value) in videoItems.entries) {
            if (key == "0")
                continue
            if (room?.getStageMemberWithSeat(key) == null)
                continue

            // Example: counts 5, 2 and 5 for seats 1, 2 and 3 give max 5 with maxList [1, 3], and
            // min 2 with minList [2].
            if (value.rose_count == max) {
                max = value.rose_count
                maxList.add(key)
            } else if (value.rose_count > max) {
                max = value.rose_count
                maxList.clear()
                maxList.add(key)
            }

            if (min == -1) {
                min = value.rose_count
            }

            if (value.rose_count == min) {
                min = value.rose_count
                minList.add(key)
            } else if (value.rose_count < min) {
                min = value.rose_count
                minList.clear()
                minList.add(key)
            }
        }
        LogUtils2.i("LiveActivityPresenter", "updateContribution  max  :: max = $max  maxList = $maxList")
        LogUtils2.i("LiveActivityPresenter", "updateContribution  min  :: min = $min  minList = $minList")
        // When max equals min, every counted member has the same count. If all counts are zero,
        // everyone gets the zero effect; a single member gets the first effect; a tie among
        // several members with the same non-zero count gets nothing.
        if (max == min) {
            if (max == 0) { // max min 都是0
                loadEffect(maxList, 20003, "zero_effect.bundle")
            } else if (maxList.size == 1 && minList.size == 1) {// 唯一一个人做第一 第后
                loadEffect(maxList, 20001, "first_effect.bundle")
            }
        } else {
            // Otherwise a sole leader gets the first effect, and the lowest group gets the zero
            // effect when its count is 0 or the last effect when it is not. With nothing counted,
            // min stays -1 and the empty minList loads nothing.
            if (maxList.size == 1) {
                loadEffect(maxList, 20001, "first_effect.bundle")
            }

            if (min == 0) {// 最后一名贡献为0
                loadEffect(minList, 20003, "zero_effect.bundle")
            } else {
                // 最后一名贡献不为0
                loadEffect(minList, 20002, "last_effect.bundle")
            }
        }
    }

    override fun bindRegistry(context: Context, registry: Fragment) {
        // Takes a screenshot through the recorder; the callback's outcome decides between opening
        // the report dialog with the file path and showing a failure toast.
        recorder.captureScreenShot { file, isCancel, errMsg ->
            if (!isCancel) {
                if (file != null) {
                    view?.showReportViolationDialog(file.absolutePath)
                } else {
                    ToastUtil.show("截屏失败")
                }
            } else {
                ToastUtil.show("截屏失败")
            }
        }
    }

    fun isCurrentPresenter(): Boolean {
        // True only when the current member has an id equal to the room presenter's id; a null
        // room or a null member gives false.
        if (currentMember?.id != null && room?.presenter?.id == currentMember?.id) {
            return true
        }
        return false
    }

    /**
     * @param seatList 需要贴道具的座位集合
     * @param effectName 道具名称
     */
    private fun loadEffect(seatList: List<String>, effectId: Int, effectName: String) {
        // When the active processor is the BeautyEffectProcessor, a .bundle name gets the .bd
        // extension before the path lookup, so first_effect.bundle becomes first_effect.bd.
        var effectName = effectName
        if (BeautyProcessorHolder.getProcessor()?.getName() == BeautyEffectProcessor.getVendorName() && effectName.endsWith(".bundle")) {
            effectName = effectName.replace(".bundle", ".bd")
        }
        val filePath = GiftSession.getEffectFilePath(effectName)
        LogUtils2.i("LiveActivityPresenter", "loadPkEffect :: effectId = $effectId  effectName = $effectName  filePath = $filePath")

        if (StringUtils.isEmpty(filePath)) {
            return
        }

        // Loads the item only when the current member's own seat, turned into a string, appears in
        // seatList, so each device draws the effect only for its own user.
        for (seat in seatList) {
            if (room?.getStageMemberSeat(currentMember?.id).toString() == seat) {
                val loadFaceItem = BeautyProcessorHolder.getProcessor()?.loadItem(effectId, filePath)
                LogUtils2.e("LiveActivityPresenter", "loadPkEffect loadFaceItem code = ${loadFaceItem?.second}")
            }
        }

    }

    companion object {
        /**
         * Number of seat slots in the room; contribution redraws stop at SEAT_COUNT - 1.
         */
        const val SEAT_COUNT: Int = 8
    }
}
