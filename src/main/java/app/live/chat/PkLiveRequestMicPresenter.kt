/*
 * Handles a viewer's request to join the mic in a PK live room: choosing mode and seat, confirming
 * the rose cost, getting permissions and calling the repository. requestMicWithDialog is the entry
 * point. Depending on requestStatus and mode, it shows a toast, the seat chooser, the cost dialog,
 * or calls requestMic directly. requestMic calls applyMic, then checkPermissionAndRequest, which
 * calls requestAudioMic and sets status 1 on success. Host invites arrive through handleCustomMsg;
 * confirming one runs applyMic, then requestPermissionAndApply, then operateMic. requestStatus and
 * lastMode are shared state, pushed to listener through setRequestStatus.
 */
package app.live.chat

import app.live.view.LiveRoomView
import liveview.PkLiveRequestListener
import trackevent.TrackDialogBuilder
import trackevent.TrackDialogShowBuilder
import toast.ToastUtil
import app.pklive.request.PkLiveRepository
import app.api.ApiResultHandler
import permissiontype.PermissionGroups
import permissiontype.PermissionTypes
import permission.PermissionModule
import analysis.AnalysisService
import service.ServiceLocator
import exposure.TrackDialogPosition
import zj.ActionLog
import zj.SensorsTracker
import liveentry.EventTrack
import api.appeal.PermissionDialogHelper
import com.daltavia.model.live.custom.CustomMsg
import com.daltavia.model.live.custom.CustomMsgType
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.base.view.CustomTextHintDialog
import com.daltavia.ui.live.pk_live.bean.PkLiveInviteInfo
import com.daltavia.ui.live.pk_live.bean.PkLiveRoomUtils
import com.daltavia.ui.live.pk_live.dialog.PkLiveRequestMicDialog
import com.daltavia.utils.LogUtils2
import android.content.Context
import android.text.TextUtils
import me.daltavia.R
import imdata.EventItem

/**
 * PK 直播间申请上麦管理器
 *
 */
class PkLiveRequestMicPresenter(
    context: Context?,
    liveManager: PkLiveRoomPresenter?,
    view: LiveRoomView?,
    private val listener: PkLiveRequestListener?
) : MelveRenPresenter(view, liveManager) {
    private val context: Context? = context
    private var liveManager: PkLiveRoomPresenter? = liveManager

    private var logTag = "PkLiveRequestMicPresenter"
    /**
     * Created once from the constructor context; every server call in this class goes through it,
     * and nothing is sent while it is null.
     */
    private var requestApi: PkLiveRepository? = PkLiveRepository(context)

    /**
     * 用户上麦状态：0 未申请，1 申请中
     */
    @set:JvmName("assignRequestStatus")
    var requestStatus = 0

    /**
     * Read only by checkMicStatus: true sends state 2 and false sends 1, and the same flag is
     * passed back to its callback.
     */
    var videoMode: Boolean = false

    /**
     * Each dialog is kept so that a repeat request while it is showing returns early instead of
     * stacking a second dialog.
     */
    private var inviteDialog: CustomTextHintDialog? = null
    private var applyDialog: CustomTextHintDialog? = null

    /**
     * 上麦权限请求，授权后上报上麦操作
     */
    private fun requestPermissionAndApply(mode: String) {
        // With a null context nothing happens: no permission prompt and no server call.
        context?.run {
            // Video mode asks for the audio permission type in addition to the group; audio mode
            // asks only for the group.
            val permissionArray = if (mode == "video") arrayOf(
                PermissionTypes.PermissionTypeAudio.instance,
                PermissionGroups.PermissionGroup.instance
            ) else arrayOf(PermissionGroups.PermissionGroup.instance)
            PermissionModule.getPermissionStore().requestPermissions(
                this,
                permissionArray,
                object : PermissionDialogHelper.DefaultPermissionListener() {
                    override fun onGranted(permissions: MutableList<String>): Boolean {
                        EventTrack.getInstance().trackEvent(EventTrack.EventKey.AUTO_MIC)

                        // Action 0 is sent here, while the invite's cancel button sends 1; the
                        // success callback is empty, so only failures are acted on.
                        requestApi?.operateMic(getPkLiveRoom()?.mode, getPkLiveRoom()?.room_id, getPkLiveRoom()?.live_id, 0,
                            { _ ->
                            }, {
                                // On failure the mic action log is closed, then code and error
                                // (defaulting to 0 and "") are wrapped in an ApiResult and passed
                                // to the handler with the room tag, the pk_apply_mic_no_rose text,
                                // the request path and the params.
                                ActionLog.finish(ActionLog.Action.PK_VIDEO_AUDIO_MIC.key)
                                ApiResult(
                                    it?.code ?: 0, it?.error ?: ""
                                ).apply {
                                    val params = mapOf(
                                        "room_id" to getPkLiveRoom()?.room_id, "live_id" to getPkLiveRoom()?.live_id, "action" to 0
                                    )
                                    ApiResultHandler.handleResultWithParams(
                                        getContext(), "click_apply_video_audio_no_rose%${getPkLiveRoom()?.let { PkLiveRoomUtils.getRoomTag(it) }}", getContext()?.getString(R.string.pk_apply_mic_no_rose), getPkLiveRoom()?.room_id, this,
                                        true, "/v3/video_room/pk_live/audio_mic/operation", params
                                    )
                                }
                            })

                        // Returns the base listener's result so its default handling is kept.
                        return super.onGranted(permissions)
                    }
                })
        }
    }

    /**
     * 上麦请求
     */
    fun requestMic(mode: String, seat: String) {
        // An empty seat or "0" is replaced: "2" for video, otherwise the room's seat from getSeat,
        // or "11" when there is no room; e.g. requestMic("audio", "") with no room sends seat
        // "11".
        var curr = seat
        if (curr == "0" || TextUtils.isEmpty(curr)) {
            curr = if ("video" == mode) {
                "2"
            } else {
                getPkLiveRoom()?.let { PkLiveRoomUtils.getSeat(it) } ?: "11"
            }
        }
        // Only the success callback is given; permissions and the actual mic request follow after
        // applyMic succeeds, using the resolved seat.
        requestApi?.checkVideoRoom(getPkLiveRoom()?.room_id, getPkLiveRoom()?.mode, getPkLiveRoom()?.live_id, null, curr, { checkPermissionAndRequest(mode, curr) })
    }

    /**
     * Starts empty and is set only after a successful request, so requestMicWithDialog can tell a
     * repeated same-mode request from a switch.
     */
    private var lastMode: String? = ""
    /**
     * Stamped when a request succeeds; nothing shown here reads it.
     */
    private var requestTime: Long = 0
    /**
     * Always forwards the new status together with lastMode, so lastMode must be updated first if
     * the listener should see it.
     */
    fun setRequestStatus(status: Int) {
        requestStatus = status
        listener?.refreshRequestStatus(status, lastMode)
    }

    private var requestMicDialog: PkLiveRequestMicDialog? = null

    /**
     * Uses the module permission API with the group first. On grant it calls requestAudioMic with
     * the room and seat; failures close the action log and route the result with room, live and
     * seat to the handler. Denial does nothing.
     */
    fun checkPermissionAndRequest(mode: String?, currSeat: String?) {
        context?.run {
            var permissionArray = if (mode == "video") arrayOf(
                PermissionGroups.PermissionGroup.instance, PermissionTypes.PermissionTypeAudio.instance
            ) else arrayOf(PermissionGroups.PermissionGroup.instance)
            PermissionModule.getPermissionStore().requestModulePermission(this, permissionArray) {
                onGranted { _ ->
                    requestApi?.applyMic(getPkLiveRoom(), currSeat.orEmpty(), {
                        // lastMode is stored before setRequestStatus(1) so the listener receives
                        // the new mode with the pending status.
                        requestTime = System.currentTimeMillis()
                        lastMode = mode
                        setRequestStatus(1)
                    }, { result, _ ->
                        ActionLog.finish(ActionLog.Action.PK_VIDEO_AUDIO_MIC.key)
                        val params = mapOf(
                            "room_id" to getPkLiveRoom()?.room_id, "live_id" to getPkLiveRoom()?.live_id, "seat" to currSeat
                        )
                        ApiResultHandler.handleResultWithParams(
                            context, "click_apply_video_audio_no_rose%${getPkLiveRoom()?.let { PkLiveRoomUtils.getRoomTag(it) }}", context?.getString(R.string.pk_apply_mic_no_rose), getPkLiveRoom()?.room_id, result,
                            true, "/v3/video_room/pk_live/audio_mic/request", params
                        )
                    })
                }
                onDenied { _ ->
                }
            }
        }
    }

    /**
     * Tracks a button click on a centered dialog, with the dialog title as type and the button
     * text as content; nothing is sent if no AnalysisService is found.
     */
    private fun trackDialogEvent(btnContent: String, type: String) {
        val dialogEvent = TrackDialogBuilder().apply {
            this.position = TrackDialogPosition.CENTER
            this.type = type
            this.content = btnContent
        }
        ServiceLocator.get(AnalysisService::class.java)?.track(dialogEvent)
    }

    /**
     * Tracks a centered dialog being shown, attaching the current sensors tracking params.
     */
    private fun trackDialogShow(type: String) {
        val dialogEvent = TrackDialogShowBuilder()
            .params(SensorsTracker.getTrackParams())
            .type(type)
            .position("center")
        ServiceLocator.get(AnalysisService::class.java)?.track(dialogEvent)
    }

    /**
     * 房主邀请弹窗，需要判断用户当前有无上麦，未上麦时弹出
     */
    fun showInviteDialog(liveId: String?, inviteInfo: PkLiveInviteInfo?) {
        // Status is reset to 0 before any check, so even an ignored invite clears a pending
        // request in the UI.
        setRequestStatus(0)

        if (inviteDialog?.isShowing == true) {
            return
        }
        // Invites for another live id are ignored, and so are invites arriving when the current
        // member is already found on the room's mic.
        if (liveId == getPkLiveRoom()?.live_id) {
            if (getPkLiveRoom()?.let { PkLiveRoomUtils.findMember(it, currentMember?.id) } == null) {
                inviteDialog = context?.run { CustomTextHintDialog(this) }
                // Empty invite content falls back to a default invitation text.
                val content =
                    if (!TextUtils.isEmpty(inviteInfo?.content)) inviteInfo?.content.toString() else "房主邀请你连麦"

                // Rose text appears only for a positive count, e.g. 5 gives "5玫瑰", while 0 or null
                // gives an empty string.
                val rose = if ((inviteInfo?.rose_count ?: 0) > 0) inviteInfo?.rose_count.toString() + "玫瑰" else ""
                // The chosen mode sets the dialog title and decides which permissions the confirm
                // path requests.
                val mode =
                    if (content.contains("视频")) "video" else "audio"
                val dialogTitle = "房主邀请" + (if (mode == "video") "视频" else "语音") + "连麦"
                inviteDialog?.apply {
                    setTitleText(content)
                    this.setContentText(rose)
                    this.setPositiveText("确认")
                    this.setNegativeText("取消")
                    this.setOnClickListener(object : CustomTextHintDialog.ClickListener {
                        override fun onNegativeClick(customTextHintDialog: CustomTextHintDialog) {
                            // Declining reports action 1 to the server and ignores both outcomes.
                            requestApi?.operateMic(
                                getPkLiveRoom()?.mode, getPkLiveRoom()?.room_id, getPkLiveRoom()?.live_id, 1, { _ -> }, { _ ->
                                })
                            trackDialogEvent("取消", dialogTitle)
                        }

                        override fun onPositiveClick(customTextHintDialog: CustomTextHintDialog) {
                            // Accepting applies with 0 as the fourth argument; on success it
                            // requests permissions and then reports action 0 through operateMic.
                            requestApi?.checkVideoRoom(
                                getPkLiveRoom()?.room_id, getPkLiveRoom()?.mode, getPkLiveRoom()?.live_id, 0, null, {
                                requestPermissionAndApply(mode)
                            })
                            trackDialogEvent("确定", dialogTitle)
                        }
                    })
                }?.show()
                // The show event is tracked and the dialog is handed to the room view's dialog
                // set.
                trackDialogShow(dialogTitle)
                view?.addToDialogSet(inviteDialog)
            }
        }
    }

    /**
     * In the seat chooser, each button calls requestMic directly with its mode and the same seat,
     * skipping the cost dialog, and tracks the choice.
     */
    private fun showRequestMicDialog(currSeat: String) {
        if (requestMicDialog?.isShowing == true) {
            return
        }

        requestMicDialog = context?.run {
            PkLiveRequestMicDialog(
                this, clickVideo = {
                    requestMic("video", currSeat)
                    trackDialogEvent("视频麦位", "PK房用户麦位选择弹窗")
                }, clickAudio = {
                    requestMic("audio", currSeat)
                    trackDialogEvent("语音小麦", "PK房用户麦位选择弹窗")
                })
        }

        requestMicDialog?.show()
        trackDialogShow("PK房用户麦位选择弹窗")
        view?.addToDialogSet(requestMicDialog)
    }

    /**
     * 申请连麦弹窗，玫瑰数量根据配置显示，未配置时为20
     */
    private fun showApplyMicDialog(mode: String, currSeat: String) {
        if (applyDialog?.isShowing == true) {
            return
        }
        applyDialog = context?.run { CustomTextHintDialog(this) }
        // Video uses a value derived from the configured pk_room_video_mic_rose. Audio uses index
        // 2 of that list in a PK room and index 1 otherwise, each only if the list is long enough.
        // Every missing case falls back to 20; e.g. a two-item list in a PK room gives 20.
        var roseMic: Float = when (mode == "video") {
            true -> configuration?.pk_room_video_mic_rose?.let { (it.firstOrNull() as Number?)?.toInt()?.toFloat() } ?: 20f
            else -> when (getPkLiveRoom()?.let { PkLiveRoomUtils.isPkRoom(it) } == true) {
                true -> configuration?.pk_room_video_mic_rose?.size?.run { if (this > 2) configuration?.pk_room_video_mic_rose?.get(2)?.toFloat() else null } ?: 20f
                false -> configuration?.pk_room_video_mic_rose?.size?.run { if (this > 1) configuration?.pk_room_video_mic_rose?.get(1)?.toFloat() else null } ?: 20f
            }
        }

        // The price is truncated to an integer, e.g. 20.0 shows "20玫瑰/次".
        var showRose = (roseMic.toInt()).toString() + "玫瑰/次"

        val specialMemberInfo = listener?.getSingleTeam()

        val hasPaidSingleGroupPrivilege = specialMemberInfo?.hasPaidSingleGroupPrivilege() ?: false

        if (hasPaidSingleGroupPrivilege) {
            val paidSingGroupInfo = specialMemberInfo?.payfee_single_cfg

            /**
             * 有打折权益
             */
            val discount = paidSingGroupInfo?.mic_discount ?: 10

            if (discount != 10) {
                showRose = context?.getString(R.string.discount_mic_desc, discount, (discount * roseMic / 10).toInt())
                    ?: ""
            }

        }

        LogUtils2.info(logTag, "showApplyAudioMicDialog :: audioMicRose = $roseMic")
        val dialogTitle = "申请" + (if ("video" == mode) "视频" else "语音") + "连麦"
        applyDialog?.apply {
            setTitleText(dialogTitle)
            this.setContentText(showRose)
            this.setPositiveText("确认")
            this.setNegativeText("取消")
            this.setOnClickListener(object : CustomTextHintDialog.ClickListener {
                // Cancel triggers no request.
                override fun onNegativeClick(customTextHintDialog: CustomTextHintDialog) {
                }

                // Confirm sends the request with the same mode and seat that opened this dialog.
                override fun onPositiveClick(customTextHintDialog: CustomTextHintDialog) {
                    requestMic(mode, currSeat)
                }
            })
        }
        ?.show()
        view?.addToDialogSet(applyDialog)
    }

    fun handleCustomMsg(customMsg: CustomMsg, message: EventItem<CustomMsg>) {
        // Only PK_ROOM_INVITE messages are handled; all other types are ignored.
        when (customMsg.msgType) {
            CustomMsgType.PK_ROOM_INVITE -> {
                showInviteDialog(customMsg.live_id, customMsg.pk_invite)
            }
            else -> {
            }
        }
    }

    fun getContext(): Context? {
        return context
    }

    /**
     * 检查成员是否已上麦
     */
    fun isMemberOnMic(member_id: String?): Boolean {
        // False when there is no room or the member is not found on its mic.
        return getPkLiveRoom()?.run { PkLiveRoomUtils.findMember(this, member_id) } != null
    }

    /**
     * 检查用户上麦状态
     */
    fun checkMicStatus(onSuccess: (Boolean) -> Unit) {
        // Reports the room state with type "PkRoom", sending 2 for video and 1 otherwise; the
        // callback gets the current videoMode only on success.
        requestApi?.updateRoomState(getPkLiveRoom()?.room_id, "PkRoom", getPkLiveRoom()?.live_id, if (videoMode) 2 else 1, getPkLiveRoom()?.mode, {
            onSuccess.invoke(videoMode)
        })
    }

    /**
     * 申请上麦
     */
    fun requestMicWithDialog(mode: String, seat: String, withDialog: Boolean = true) {
        // With status 1 (pending), the same mode as the last request only shows a toast, and a
        // different non-empty mode opens the cost dialog. With status 0, audio, video, or any mode
        // in a PK room goes to the cost dialog, or straight to requestMic when withDialog is
        // false. Other modes open the seat chooser, and other status values do nothing.
        when (requestStatus) {
            1 -> {
                when (mode) {
                    lastMode -> {
                        ToastUtil.show("已成功申请")
                    }
                    else -> {
                        if (!TextUtils.isEmpty(mode)) {
                            showApplyMicDialog(mode, seat)
                        }
                    }
                }
            }
            0 -> {
                val gotoConfirm = mode == "audio" || mode == "video" || getPkLiveRoom()?.run { PkLiveRoomUtils.isPkRoom(this) } == true
                when {
                    !gotoConfirm -> {
                        showRequestMicDialog(seat)
                    }
                    withDialog -> {
                        showApplyMicDialog(mode, seat)
                    }
                    else -> {
                        requestMic(mode, seat)
                    }
                }
            }
        }
    }
}
