/*
 * Runs the flow for joining a private blind-date room as a guest. It keeps one working copy of the
 * room and its related ids, checks the current member's experience cards when needed, and shows an
 * invite dialog whose positive button asks the server to check the room. If the check passes, it
 * requests permissions and then calls ghost-on-mic. That answer either enters the room through an
 * invite, opens the rose purchase flow, or falls back to an apply request. The nested Retrofit
 * callbacks keep a reference to the helper and read or write its fields, so an entry call must set
 * videoRoom before anything else runs.
 */
package live.syrivel

import android.content.Context
import api.appeal.PermissionDialogHelper
import app.api.ApiResultHandler
import app.api.ApiService
import toast.ToastUtil
import app.network3.NetworkManager
import com.obrovan.core.common.api.ResponseBaseBean
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.model.config.ConfigurationModel
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.ext.getSourceId
import com.daltavia.model.ext.isPrivateVideo
import com.daltavia.ui.live.video.LiveOperateInviteManager
import com.daltavia.ui.live.video.bean.RecommendInviteModel
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.ui.live.video.bean.VideoRoomExt
import com.daltavia.ui.live.video.widget.view.CustomVideoDialog
import com.daltavia.ui.me.bean.ExperienceCards
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.pay.PayModule
import com.daltavia.ui.pay.bean.BuyRoseConfig
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.LiveRouter
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.PreferenceUtils
import com.daltavia.utils.ReceptionModeHelper
import util.ContextUtils
import util.StringUtils
import display.DensityUtils
import json.JsonUtils
import common.NetworkUtils
import me.daltavia.R
import permission.PermissionModule
import permission.PermissionRequester
import permissiontype.PermissionGroups
import permissiontype.PermissionTypes
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import zj.ActionLog
import zj.SensorsReferTracker
import zj.SensorsTracker

class PrivateBlindDateHelper {
    /**
     * The single dialog this helper shows. showInviteDialog will not build another one while this
     * one is showing.
     */
    private var dialog: CustomVideoDialog? = null
    private var fromPage: String? = null

    /**
     * Working copy of the target room. enter stores a copy rebuilt from JSON, and enterRoomById
     * builds a minimal room with only room_id, unvisible and mode. Almost every later method and
     * callback reads it, including the callbacks that run after the network returns.
     */
    private var videoRoom: VideoRoom? = null
    private var configurationModel: ConfigurationModel? = null
    /**
     * Set to true by ExperienceCardCallback when the member owns a card that matches the room
     * type. It is reset to false each time the dialog is built, and getPopupTitle uses it to
     * choose the tracking popup type.
     */
    private var hasExperienceCard: Boolean = false
    /**
     * When true, the dialog gets the apply wording and the audio experience-card label, with the
     * plain rose description as its subtitle.
     */
    private var isAudioFree: Boolean = false

    /**
     * Passed to the room entry through setIsH5EnterLiveRoom when an invite succeeds.
     */
    private var h5Url: String? = null
    private val v3Configuration = ConfigHolder.getV3Configuration()

    /**
     * Lets fetchMember keep at most one member request in flight. Both branches of that request's
     * callback clear it.
     */
    private var requesting = false

    /**
     * Recommendation id and rid. Apply requests and the room entry after a successful invite both
     * send them.
     */
    private var recomId = ""
    private var rid: String? = ""

    /**
     * Price text shown in the dialog. showInviteDialog fills it from configuration, and a fixed
     * per-minute fallback is used for video or audio when the configuration has none.
     */
    private var roseDesc: String? = ""
    /**
     * Word for the media type that is inserted into the invite content string. It is set to the
     * video word by default and switched to the audio word for audio rooms.
     */
    private var mediaType = ""

    /**
     * Chooses the popup type for tracking from two facts: whether the room is an audio blind date,
     * and whether a matching card is held. With no room it uses the video variants. For example,
     * an audio room with a card gives the audio experience-card title, and a null room without a
     * card gives the plain video title.
     */
    private fun getPopupTitle(): String {
        return videoRoom?.let {
            if (it.isAudioBlindDate()) {
                if (hasExperienceCard) {
                    "专属语音体验卡上麦弹窗"
                } else {
                    "专属语音上麦弹窗"
                }
            } else {
                if (hasExperienceCard) {
                    "专属视频体验卡上麦弹窗"
                } else {
                    "专属视频上麦弹窗"
                }
            }
        } ?: if (hasExperienceCard) {
            "专属视频体验卡上麦弹窗"
        } else {
            "专属视频上麦弹窗"
        }
    }

    /**
     * Fills the dialog when no experience-card label applies, and then sends the expose event. It
     * runs directly for non-male members, and after the card check for males who have no card or
     * whose request fails.
     */
    private fun updateDialogContent(context: Context?) {
        if (!ContextUtils.isValid(context)) return
        // Only members whose sex is 0 get the rose price line as the subtitle.
        if (ExtCurrentMember.mine(context).sex == 0) {
            dialog?.setSubContentText(context?.getString(R.string.private_blind_date_rose_price, roseDesc))
        }
        // isAudioFree replaces the subtitle with the bare rose description and adds the audio card
        // label.
        if (isAudioFree) {
            dialog?.setTitleLabel(
                "体验卡",
                R.drawable.ic_experience_card_audio
            )
                ?.setSubContentText(roseDesc)
        }
        trackPopupEvent("inviting_popup_expose", "", context)
    }

    /**
     * Drops only the reference. The next showInviteDialog then builds a new dialog instead of
     * returning early because one is showing.
     */
    fun clearDialog() {
        dialog = null
    }

    /**
     * Sends one tracking event with the popup type, the current page title, the fixed room type,
     * and ids taken from videoRoom. Empty expId and recom_id are sent as "", and a missing
     * same_gender_id also becomes "".
     */
    private fun trackPopupEvent(event: String, buttonContent: String, context: Context?) {
        SensorsTracker.getCurrentPageTitle().let {
            SensorsModel.build()
                .popup_type(getPopupTitle())
                .popup_position("center")
                .title(it)
                .button_content(buttonContent)
                .room_type("room_3zs")
                .exp_id(if (StringUtils.isEmpty(videoRoom?.expId)) "" else videoRoom?.expId)
                .recom_id(if (StringUtils.isEmpty(videoRoom?.recom_id)) "" else videoRoom?.recom_id)
                .same_gender_guest_id(videoRoom?.same_gender_id ?: "")
                .hongniang_ID(videoRoom?.member?.member_id)
                .guest_ID(videoRoom?.getSourceId(context))
                .let { model ->
                    SensorsTracker.track(event, model)
                }
        }
    }

    /**
     * Records an apply-mic action, audio for audio rooms and video otherwise (including when there
     * is no room). It then stores the page title and room type as the refer for later tracking. It
     * is called when the apply result has code 50002 and when roses run short during an invite.
     */
    private fun reportApplyMic() {
        videoRoom?.let {
            if (it.isAudioBlindDate()) {
                ActionLog.record(ActionLog.ActionKey.APPLY_AUDIO_PRIVATE_MIC.value)
            } else {
                ActionLog.record(ActionLog.ActionKey.APPLY_VIDEO_PRIVATE_MIC.value)
            }
        } ?: ActionLog.record(ActionLog.ActionKey.APPLY_VIDEO_PRIVATE_MIC.value)
        SensorsReferTracker.setReferTitle(SensorsTracker.getCurrentPageTitle())
        SensorsReferTracker.setReferRoomType(videoRoom?.let {
            if (it.isAudioBlindDate()) "语音专属直播间" else "三方专属直播间"
        } ?: "三方专属直播间")
    }

    /**
     * Entry for a room object the caller already holds. It stores the source page and flag, then
     * hands off to prepareRoom.
     */
    fun enter(
        context: Context?,
        videoRoom: VideoRoom?,
        fromPage: String,
        isAudioFree: Boolean,
        extensions: VideoRoomExt?
    ) {
        this.fromPage = fromPage
        this.isAudioFree = isAudioFree
        prepareRoom(context, videoRoom, isAudioFree, extensions)
    }

    private fun prepareRoom(
        context: Context?,
        videoRoom: VideoRoom?,
        isAudioFree: Boolean,
        extensions: VideoRoomExt?
    ) {
        // Rebuilding the room from its JSON gives the helper a separate VideoRoom instance that
        // later callbacks read.
        val newRoom = JsonUtils.fromJson(
            JsonUtils.toJson(videoRoom),
            VideoRoom::class.java
        )
        this.videoRoom = newRoom
        // toString on a nullable value gives the text "null" when the room or id is missing, not
        // an empty string. The same holds for rid below.
        recomId = videoRoom?.recom_id.toString()
        rid = videoRoom?.rid.toString()
        // Rooms entered through prepareRoom continue with the isAudioFree value passed in.
        this.isAudioFree = isAudioFree
        // In reception mode, private video rooms first load the member to check for a video card.
        // Every other room goes straight to the invite dialog.
        if (ReceptionModeHelper.isReceptionMode() && videoRoom?.isPrivateVideo() == true) {
            loadMemberAndCheck(context)
        } else {
            showInviteDialog(context, extensions)
        }
    }

    /**
     * Builds and shows the invite dialog. It returns quietly when the context is invalid, the room
     * id is empty, or a dialog is already showing. Any exception thrown while building is printed
     * and swallowed, so a failure here only means no dialog appears.
     */
    fun showInviteDialog(
        context: Context?,
        ext: VideoRoomExt? = null
    ) {
        try {
            if (!ContextUtils.isValid(context) ||
                StringUtils.isEmpty(
                    videoRoom?.room_id
                )
            ) {
                return
            }
            // Cleared before the asynchronous card check, so a card found for an earlier room does
            // not carry over.
            hasExperienceCard = false
            // Repeated taps or entries while the dialog is open do nothing.
            if (dialog != null && dialog?.isShowing == true) return

            // The positive button starts the server room check. The negative button only sends a
            // click event.
            dialog =
                CustomVideoDialog(
                    context!!,
                    object : CustomVideoDialog.Callback {
                        override fun onPositiveBtnClick(dialog: CustomVideoDialog) {
                            // 上麦相亲
                            checkVideoRoom(context, ext)
                        }

                        override fun onNegativeBtnClick(dialog: CustomVideoDialog) {
                            trackPopupEvent("inviting_popup_click", "我再想想", context)
                        }

                    })
            configurationModel = PreferenceUtils.getConfig(context)
            // Video price comes from the private video configuration as-is, with a fixed
            // per-minute text when it is missing or empty.
            roseDesc = when {
                configurationModel != null && !StringUtils.isEmpty(configurationModel?.private_video_room_rose_desc) -> configurationModel?.private_video_room_rose_desc
                else -> "20玫瑰/分钟"
            }

            mediaType = "视频"
            // Audio rooms switch the media word and take the audio price from the V3
            // configuration, appending the per-minute unit. For example, a configured "8" becomes
            // "8" plus the unit, and an empty value gives the fixed audio fallback.
            videoRoom?.let {
                if (it.isAudioBlindDate()) {
                    val configuration = PreferenceUtils.getV3Configuration(context)
                    mediaType = "语音"
                    roseDesc = when {
                        !StringUtils.isEmpty(configuration?.private_audio_room_rose_desc) -> "${configuration?.private_audio_room_rose_desc}玫瑰/分钟"
                        else -> "10玫瑰/分钟"
                    }
                }
            }
            // The dialog is shown before its texts are set. Each setter is chained with ?. so the
            // chain stops if a setter returns null.
            dialog?.show()
            // Decides only the title text. The content string reuses mediaType, which was already
            // set above.
            val isAudio = videoRoom != null && videoRoom!!.isAudioBlindDate()

            // 设置视频相亲弹窗标题， 副标题 左侧取消按钮文案 右侧确定按钮文案
            dialog?.setTitleText(if (isAudio) "专属语音相亲" else "专属视频相亲")
                ?.setNegativeText("我再想想")
                ?.setPositiveText("上麦相亲")
                ?.setContentText(context.getString(R.string.private_blind_date_invite_content, mediaType))

            // 语音相亲
            if (isAudioFree) {
                // The apply wording uses the audio card duration from the V3 configuration,
                // defaulting to "3" when it is missing.
                val configuration = PreferenceUtils.getV3Configuration(context)
                val audioPrivateCardDuviewVisibleration =
                    configuration?.audio_private_card_duration ?: "3"
                dialog?.setTitleText("语音相亲需要申请")
                    ?.setNegativeText("我再想想")
                    ?.setPositiveText("申请进入")
                    ?.setContentText(context.resources?.getString(R.string.audio_blind_date_apply_content,
                        audioPrivateCardDuviewVisibleration))

            }

            // 如果是男人 会判断体验卡
            if (ExtCurrentMember.mine(context).isMale()) {
                // Males get a 163dp layout, and their content is filled later by the asynchronous
                // card check. Everyone else gets 140dp, and their content is filled right away.
                dialog?.layout?.layoutParams?.height = DensityUtils.dp2px(context, 163f)
                checkExperienceCard(context)
            } else {
                dialog?.layout?.layoutParams?.height = DensityUtils.dp2px(context, 140f)
                updateDialogContent(context)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Entry when only a room id is known. It builds a minimal room and stores the recommendation
     * id, rid, flag and h5 url. Like prepareRoom, it keeps the isAudioFree value passed in. Only
     * in reception mode do private video rooms go through the member check first.
     */
    fun enterRoomById(
        context: Context?,
        roomId: String,
        model: Int,
        isAudioFree: Boolean = false,
        recomId: String = "",
        isH5url: String? = null,
        rid: String? = null
    ) {
        videoRoom = VideoRoom().apply {
            room_id = roomId
            unvisible = true
            mode = model
        }

        this.recomId = recomId
        this.rid = rid
        this.isAudioFree = isAudioFree
        h5Url = isH5url

        if (ReceptionModeHelper.isReceptionMode()) {
            if (videoRoom?.isPrivateVideo() == true) {
                loadMemberAndCheck(context)
            } else {
                showInviteDialog(context)
            }
        } else {
            showInviteDialog(context)
        }
    }

    /**
     * Fetches the current member. ExperienceCardCallback then sets hasExperienceCard and fills the
     * dialog.
     */
    private fun checkExperienceCard(context: Context) {
        ApiResultHandler.getAppealService().getMyMemberInfo()
            .enqueue(ExperienceCardCallback(context, this))
    }

    /**
     * Asks the server to put a ghost on the mic for this room and mode. RecommendInviteCallback
     * decides between inviting and applying.
     */
    private fun loadRecommendInvite(context: Context?, roomId: String, mode: Int, extensions: VideoRoomExt?) {
        ApiResultHandler.getAppealService().putGhostOnMic(roomId, mode)
            .enqueue(RecommendInviteCallback(context, this, roomId, extensions))
    }

    /**
     * Sends the apply request. ApplyCallback shows a toast based on whether someone else already
     * holds the mic.
     */
    private fun applyPrivateBlindDate(context: Context?, roomId: String, recomId: String, isOtherOnMic: Boolean) {
        LogUtils2.d(TAG, "applyPrivateBlindDate")
        ApiResultHandler.getAppealService().requestVideoRoom(roomId, recomId)
            .enqueue(ApplyCallback(context, isOtherOnMic, roomId, recomId, this))
    }

    /**
     * Server check before going on the mic. action, pay mode and seat are fixed at 0, and the
     * outer room id is "". The arguments map mirrors the call, so the error handlers report the
     * same path and parameters.
     */
    private fun checkVideoRoom(context: Context?, extensions: VideoRoomExt? = null) {
        val mode = videoRoom?.mode ?: 0
        val liveId = videoRoom?.liveId
        val action = 0
        val payMode = 0
        val seat: Int? = 0

        val arguments = mapOf(
            "room_id" to "",
            "video_room_id" to videoRoom?.room_id,
            "mode" to mode,
            "live_id" to liveId,
            "action" to action,
            "pay_mode" to payMode,
            "seat" to seat
        )

        val apiService = NetworkManager.instance.createService(ApiService::class.java)
        apiService.checkVideoRoomBase("", videoRoom?.room_id, mode, liveId, action, null, payMode, seat ?: 0)
            .enqueue(CheckRoomCallback(context, this, extensions, "/v3/video_room_base/check", arguments))
    }

    /**
     * Audio rooms request only the permission group. Video rooms request the audio type as well,
     * ahead of the group. Only a grant leads to ghost-on-mic, using "" for a missing room id and 0
     * for a missing mode. The click event is tracked immediately, whatever the permission result.
     */
    private fun requestPermissionAndInvite(context: Context?, extensions: VideoRoomExt?) {
        val premissionGroup: Array<PermissionRequester> = if (videoRoom?.isAudioBlindDate() == true)
            arrayOf(PermissionGroups.PermissionGroup)
        else
            arrayOf(
                PermissionTypes.PermissionTypeAudio,
                PermissionGroups.PermissionGroup
            )

        PermissionDialogHelper.getInstance().apply {
            PermissionModule.getPermissionStore().requestPermissions(context ?: return, premissionGroup, object : PermissionDialogHelper.DefaultPermissionListener() {
                override fun onGranted(permissions: MutableList<String>): Boolean {
                    loadRecommendInvite(
                        context,
                        videoRoom?.room_id ?: "",
                        videoRoom?.mode ?: 0,
                        extensions
                    )
                    return super.onGranted(permissions)
                }
            })
        }
        trackPopupEvent("inviting_popup_click", "上麦相亲", context)
    }

    companion object {

        val TAG = PrivateBlindDateHelper::class.java.simpleName

        /**
         * One shared helper for the process. Its fields persist between entries, so each entry
         * overwrites the room, ids and flags left by the previous one.
         */
        val instance = PrivateBlindDateHelper()

        /**
         * Handles the apply answer. On success, the toast says either that the request was sent or
         * that someone else is on the mic, and it picks one of two titles by the room owner's sex
         * (0 picks the first). On failure, the shared handler reports the error, and code 50002
         * also records an apply-mic action.
         */
        private class ApplyCallback constructor(
            private val context: Context?,
            private val isOtherOnMic: Boolean,
            private val roomId: String,
            private val recomId: String,
            private val helper: PrivateBlindDateHelper
        ) : Callback<VideoRoom> {
            override fun onResponse(call: Call<VideoRoom>?, response: Response<VideoRoom>?) {
                if (!ContextUtils.isValid(context)) {
                    return
                }
                if (response!!.isSuccessful) {
                    val body = response.body()
                    if (isOtherOnMic) {
                        val gender = if (body?.member?.sex == 0) "月老" else "红娘"
                        val message = context?.getString(R.string.private_blind_date_other_on_mic, gender)
                        ToastUtil.show(message)
                    } else {
                        val gender = if (body?.member?.sex == 0) "月老" else "红娘"
                        val message = context?.getString(R.string.private_blind_date_apply_sent, gender)
                        ToastUtil.show(message)
                    }
                } else {
                    // Path and arguments are rebuilt to match requestVideoRoom, so the error
                    // report names the real request.
                    val path = "/v3/video_rooms_new/$roomId/request"
                    val arguments = mapOf("recommend_id" to recomId)
                    val result = ApiResultHandler.requestApiNullable(context!!, "click_apply_video%page_private_video_apply", context.getString(
                            R.string.private_blind_date_apply_failed
                        ), response, path, arguments)

                    if (result?.code == 50002) {
                        helper.reportApplyMic()
                    }
                }
            }

            override fun onFailure(call: Call<VideoRoom>?, t: Throwable?) {
                if (!ContextUtils.isValid(context)) {
                    return
                }
                ApiResultHandler.showExceptionToast(context, "请求失败", t)
            }
        }

        /**
         * Handles the room check. HTTP success with body code 0 leads to the permission request.
         * Any other code goes to handleErrorBody with the HTTP status and the body as JSON. An
         * HTTP error goes to requestWithoutRoom.
         */
        private class CheckRoomCallback constructor(
            private val context: Context?,
            private val helper: PrivateBlindDateHelper,
            private val extensions: VideoRoomExt?,
            private val path: String,
            private val params: Map<String, Any?>
        ) : Callback<ResponseBaseBean<Any?>> {
            override fun onResponse(
                call: Call<ResponseBaseBean<Any?>>,
                response: Response<ResponseBaseBean<Any?>>
            ) {
                if (!ContextUtils.isValid(context)) {
                    return
                }
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body?.getCode() == 0) {
                        helper.requestPermissionAndInvite(context, extensions)
                    } else {
                        ApiResultHandler.handleErrorBody(
                            context,
                            response.raw().code,
                            JsonUtils.toJson(body),
                            path,
                            params
                        )
                    }
                } else {
                    ApiResultHandler.requestWithoutRoom(context, response, path, params)
                }
            }

            override fun onFailure(call: Call<ResponseBaseBean<Any?>>, t: Throwable) {
                if (!ContextUtils.isValid(context)) {
                    return
                }
                ApiResultHandler.showExceptionToast(context, "请求失败：", t)
            }

        }

        /**
         * Decides whether the member holds a card for this room type and fills the dialog to
         * match.
         */
        private class ExperienceCardCallback constructor(
            private val context: Context,
            private val helper: PrivateBlindDateHelper
        ) : Callback<V2Member> {

            override fun onResponse(call: Call<V2Member>, response: Response<V2Member>) {
                if (!ContextUtils.isValid(context)
                ) {
                    return
                }
                if (response.isSuccessful) {
                    val body = response.body()
                    LogUtils2.d(
                        TAG,
                        "apiGetMyInfo :: onResponse :: avatar status = " + body?.avatar_status
                    )

                    // 体验卡的判断
                    // 语音包房判断语音体验卡 视频包房判断视频体验卡
                    if (helper.videoRoom != null && helper.videoRoom!!.isAudioBlindDate()) {
                        val audioCards = body?.getVideoCard(ExperienceCards.Category.AUDIO_BLIND_DATE)
                        val audioNum = audioCards?.count ?: 0
                        if (audioNum > 0) {
                            helper.hasExperienceCard = true
                        }
                    }else{
                        val videoCards =
                            body?.getVideoCard(ExperienceCards.Category.VIDEO_PRIVATE_BLIND_DATE)
                        val videoNum = videoCards?.count ?: 0
                        if (videoNum > 0) {
                            helper.hasExperienceCard = true
                        }
                    }


                    if (helper.hasExperienceCard) {
                        // Duration is always read from the video card. A missing value is treated
                        // as 0 seconds.
                        val durationSecond =
                            body?.getVideoCard(ExperienceCards.Category.VIDEO_PRIVATE_BLIND_DATE)?.duration
                                ?: 0
                        val configuration = PreferenceUtils.getV3Configuration(context)

                        // Audio rooms use the configured audio card duration, defaulting to "5".
                        // Video rooms convert the card's seconds to whole minutes, so 600 gives
                        // "10" and 90 gives "1". When the duration is 0, video rooms fall back to
                        // the configured video duration, defaulting to "3".
                        val audioPrivateCardDuviewVisibleration =
                            if (helper.videoRoom != null && helper.videoRoom!!.isAudioBlindDate()) configuration?.audio_private_card_duration
                                ?: "5" else if (durationSecond > 0) "${durationSecond / 60}" else configuration?.video_private_card_duration
                                ?: "3"

                        LogUtils2.d(TAG, "hasExprienceCard  = ")
                        val isAudio = helper.videoRoom != null && helper.videoRoom!!.isAudioBlindDate()
                        // The label icon matches the room type, and the subtitle combines the
                        // duration with the current rose description.
                        helper.dialog?.setTitleLabel("体验卡",
                            if (isAudio) R.drawable.ic_experience_card_audio else R.drawable.ic_experience_card_video)
                            ?.setSubContentText(context.resources.getString(R.string.experience_card_sub_content,
                                "$audioPrivateCardDuviewVisibleration",
                                helper.roseDesc))
                        helper.trackPopupEvent("inviting_popup_expose", "", context)
                    }else{
                        helper.updateDialogContent(context)
                    }
                    // Runs after the card handling, so isAudioFree overwrites the label and
                    // subtitle with the audio card and the bare rose description.
                    if (helper.isAudioFree) {
                        helper.dialog?.setTitleLabel(
                            "体验卡",
                            R.drawable.ic_experience_card_audio
                        )
                            ?.setSubContentText(helper.roseDesc)
                    }
                } else {
                    // On an HTTP error, the dialog falls back to the no-card content.
                    LogUtils2.d(TAG, "hasExprienceCard  =error ")
                    helper.updateDialogContent(context)
                }
            }

            /**
             * A network failure also falls back to the no-card content, unless the context is
             * gone.
             */
            override fun onFailure(call: Call<V2Member>, t: Throwable) {
                LogUtils2.d(TAG, "hasExprienceCard  =onFailure ")
                if (!ContextUtils.isValid(context)
                ) {
                    return
                }
                helper.updateDialogContent(context)
            }
        }


        /**
         * Handles the ghost-on-mic answer. A non-empty invite id means the member can go on the
         * mic now, so the invite manager runs. An empty id turns into an apply request carrying
         * the server's on-mic state. A null or failed response is reported through
         * requestWithoutRoom.
         */
        private class RecommendInviteCallback constructor(
            private val context: Context?,
            private val helper: PrivateBlindDateHelper,
            private val roomId: String,
            private val extensions: VideoRoomExt?
        ) :
            Callback<RecommendInviteModel> {

            override fun onResponse(
                call: Call<RecommendInviteModel>?,
                response: Response<RecommendInviteModel>?
            ) {
                if (!ContextUtils.isValid(context)) {
                    return
                }

                when {
                    response != null && response.isSuccessful -> {
                        if (!StringUtils.isEmpty(response.body()?.getInvite_id())) {
                            // Without caller extensions, it defaults to source 0 and the
                            // system-recommend type.
                            val finalExtensions = extensions ?: VideoRoomExt.build().setFromSource(0).setFromType(context?.getString(R.string.system_recommend) ?: "系统推荐")
                            // 立即上麦相亲
                            LiveOperateInviteManager.create({ room ->
                                inviteWithRoom(context, finalExtensions, helper, room)
                            }, { path, params ->
                                roseNotEnoughAction(helper, context, path, params.orEmpty())
                            }).operateInvite(helper.videoRoom)
                        } else {
                            // 申请进入私密相亲直播间
                            val otherOnMic = response.body()?.is_on_mic() ?: false
                            // is_on_mic decides which success toast ApplyCallback shows. It
                            // defaults to false when the body is missing.
                            helper.applyPrivateBlindDate(context, roomId, helper.recomId, otherOnMic)
                        }
                    }
                    else -> {
                        ApiResultHandler.requestWithoutRoom(
                            context,
                            response,
                            "/v3/video_room/ghost_on_mic",
                            mapOf("room_id" to roomId)
                        )
                    }
                }
            }

            /**
             * A network failure still sends an apply request, treating the mic as free.
             */
            override fun onFailure(call: Call<RecommendInviteModel>?, t: Throwable?) {
                if (!ContextUtils.isValid(context)) {
                    return
                }
                helper.applyPrivateBlindDate(context, roomId, helper.recomId, false)
            }

            companion object {

                /**
                 * Enters the room returned by the invite, adding the helper's recommendation id,
                 * h5 url and rid to the extensions.
                 */
                private fun inviteWithRoom(
                    context: Context?,
                    ext: VideoRoomExt,
                    helper: PrivateBlindDateHelper,
                    room: VideoRoom
                ) {
                    LiveRouter.startVideoRoom(
                        context,
                        room,
                        ext.setRecomId(helper.recomId)
                            .setIsH5EnterLiveRoom(helper.h5Url)
                            .setRId(helper.rid)
                    )
                }

                /**
                 * Used when the invite fails for lack of roses. It records the apply action, shows
                 * a toast, and opens the rose purchase flow with the path and parameters supplied
                 * by the invite manager, closing the popup after verification.
                 */
                private fun roseNotEnoughAction(
                    helper: PrivateBlindDateHelper,
                    context: Context?,
                    path: String,
                    extraParams: Map<String, Any?>
                ) {
                    helper.reportApplyMic()
                    ToastUtil.show("玫瑰不足，请充值")
                    PayModule.startBuyRose(
                        context,
                        BuyRoseConfig(
                            "click_accept_video_invite_no_rose",
                            path = path,
                            extraParams = extraParams,
                            closePopupAfterVerify = true
                        )
                    )
                }
            }
        }
    }

    /**
     * Does nothing without a network. It checks only the private video card, whatever the room
     * type. With a card it skips the dialog and goes straight to the room check; otherwise it
     * shows the invite dialog.
     */
    private fun handleMemberCard(context: Context?, helper: PrivateBlindDateHelper, member: V2Member?) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            val videoCard = member?.getVideoCard(ExperienceCards.Category.VIDEO_PRIVATE_BLIND_DATE)
            val cardCount = videoCard?.count ?: 0
            // 有视频体验卡时直接校验房间，否则弹出上麦邀请弹窗
            if (cardCount > 0) {
                if (context != null) {
                    helper.checkVideoRoom(context)
                }
            } else {
                helper.showInviteDialog(context)
            }
        }
    }

    /**
     * Runs only with a valid context and a non-empty room id; otherwise it silently does nothing.
     */
    fun loadMemberAndCheck(context: Context?) {
        when {
            ContextUtils.isValid(context) && !StringUtils.isEmpty(videoRoom?.room_id) -> {
                val helper = this
                fetchMember { member ->
                    handleMemberCard(context, helper, member)
                }
            }
            else -> {}
        }
    }

    /**
     * Passes the member to the callback, or null on an HTTP error or network failure. A call made
     * while another is in flight is dropped, so its callback never runs.
     */
    private fun fetchMember(callback: (V2Member?) -> Unit) {
        // 请求进行中时不重复请求
        if (requesting) {
            return
        }
        requesting = true
        ApiResultHandler.getAppealService().getMyMemberInfo()
            .enqueue(object : Callback<V2Member> {
                override fun onResponse(call: Call<V2Member>, response: Response<V2Member>) {
                    requesting = false
                    if (response.isSuccessful) {
                        callback(response.body())
                    } else {
                        callback(null)
                    }
                }

                override fun onFailure(call: Call<V2Member>, t: Throwable) {
                    requesting = false
                    callback(null)
                }
            })
    }


}
