/*
 * Shows a centered popup that invites the user into a video or audio room, either as a system
 * recommendation (model 2) or as a matchmaker invite (model 1). The two companion show overloads
 * run the gating checks first (isForbidLiveInviteDialog, then checkOtherInviteDialogShowing). They
 * then hand the invite to TopNotificationActivity through showInTop, start this activity with
 * intent extras, or, for a background app on the recommend path, send a notification. onCreate
 * copies the extras into fields, and initView lays out the invite view, wires the buttons and
 * starts an auto-close timer. Accepting runs a kickout check, reports "accept" once, may request
 * permissions and run LiveOperateInviteManager, and ends in startVideoLive, which releases other
 * rooms and opens the target room. The static isSystemInviteDialog is shared by all instances:
 * show writes it and startVideoLive reads it.
 */
package com.daltavia.ui.live.video

import analysis.AnalysisService
import analytics.EventBuilder
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.api.ApiResultHandler
import app.api.ApiService
import app.delegate.ActivityStateChecker
import appstate.ActivityUtils
import util.ContextUtils
import util.StringUtils
import com.obrovan.core.common.api.ResponseBaseBean
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.core.common.utils.ToastUtil
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.event.EventBusManager
import com.daltavia.event.EventHideRecommendMatch
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.ext.getAudienceNormalMicMember
import com.daltavia.model.ext.getSourceId
import com.daltavia.model.ext.getdotPage
import com.daltavia.model.ext.inVideoRoom
import com.daltavia.model.ext.isPrivateVideo
import com.daltavia.model.live.LiveMember
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.home.UserRecallDialogActivity
import com.daltavia.ui.live.group.LiveGroupActivity
import com.daltavia.ui.live.love_video.MelveRenInviteDialogActivity
import com.daltavia.ui.live.video.bean.RecommendInviteModel
import com.daltavia.ui.live.video.bean.VideoInviteMsg
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.ui.live.video.bean.VideoRoomExt
import com.daltavia.ui.live.video.bean.VideoRoomMsg
import com.daltavia.ui.live.video.widget.view.NewInviteDialogView
import com.daltavia.ui.login.UserRecallActivity
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.LiveRouter
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.PreferenceUtils
import com.daltavia.utils.VestAppUtils
import json.JsonUtils
import common.NetworkUtils
import databinding.LiveInviteDialogBinding
import errors.ErrorMessageHelper
import invite.InviteStateTracker
import kickout.KickoutRepo
import kickout.KickoutRepoImpl
import lifecycle.LifecycleService
import livestate.LiveStateHolder
import me.daltavia.R
import app.config2.ModularConfigManager
import app.network3.NetworkManager
import org.json.JSONObject
import permission.PermissionModule
import permissiontype.PermissionGroups
import permissiontype.PermissionTypes
import api.appeal.PermissionDialogHelper
import live.syrivel.PopupNotificationManager
import retrofit2.Call
import retrofit2.Response
import retrofit2.Callback
import recommend.RecommendGuestRecorder
import router.Router
import liveenter.LiveEnterType
import sensor.EventToMicSpeakerManager
import zj.ActionLogger
import zj.SensorsReferTracker
import zj.SensorsTracker
import service.ServiceLocator
import tracker.ActionTracker
import rtc.support.VideoVendor

/**
 * 直播邀请弹窗，分为系统推荐邀请和红娘邀请两种模板
 *
 * @property videoRoom VideoRoom，当前的邀请视频房间
 * @property inviteId String?，邀请 Id
 * @property experienceCardCount Int，体验卡数量
 * @property showPrivateInviteDialog Boolean，是否为私密房邀请
 * @property currentModel Int，当前弹框的模板
 */
class LiveInviteDialogActivity : BaseLiveInviteDialog() {

    /**
     * Assigned first thing in onCreate; every later lifecycle method and click handler reads it,
     * so it must stay initialised before anything touches the views.
     */
    lateinit var binding: LiveInviteDialogBinding

    /**
     * Deserialized from the "videoRoom" extra; a null room or an empty room_id makes onCreate
     * finish before any view or timer is set up.
     */
    var videoRoom: VideoRoom? = null
        private set

    /**
     * Comes from the "videoInviteId" extra. A non-empty value can route the positive button to the
     * unvisible listener and changes the popup_purpose reported in sensorsStat.
     */
    private var inviteId: String? = null

    /**
     * Read from the "exprrience_card_count" extra. The matchmaker path only ever passes 1 or 0
     * (from is_trial_card). A value above 0 in a private video room triggers experienceCard and
     * switches the tracking labels to the trial-card variants.
     */
    private var experienceCardCount = 0

    /**
     * Filled from "videoInviteType", which only the recommend show sets (from invite_scene). The
     * value 1 outranks every other source label in sensorsStat, and the value is passed to
     * getInviteType for recommend popups.
     */
    private var inviteSence = 0

    /**
     * Mirrors videoRoom.unvisible as it was when onCreate ran.
     */
    private var showPrivateInviteDialog = false

    /**
     * When true, rejecting a matchmaker invite skips the server-side operateInvite(videoRoom,
     * false) call.
     */
    private var isGiftReturnInvite = false

    /**
     * Set from push_request_type on the matchmaker path. It is passed to the private-room views,
     * and startVideoLive compares it with HOOK_CUPID_INVITE.
     */
    private var cupidInviteType: String? = ""

    /**
     * From videoRoomMsg.requested(). In onResume it picks the apply-mic action keys over the
     * accept-invite keys and allows reuse of the mic scene stored for the room.
     */
    private var requested = false

    /**
     * Set to this in onCreate. The many context!! calls therefore depend on onCreate having run.
     */
    private var context: Context? = null

    /**
     * A/B group from the recommend payload's video_room.group. "B" and "C" select alternative
     * layouts in initView; the matchmaker path never sets it, so it stays null there.
     */
    private var abGroup: String? = ""

    /**
     * Button text picked in onCreate from the system_pop_join_button_msg config; it stays null
     * when the config is empty or parsing throws.
     */
    private var msg: String? = null

    /**
     * Set only by initGroupBView or initGroupCView. On other layouts it stays null, so the tag
     * fields in sensorsStat carry null or the string "null".
     */
    private var baseInfoExt: NewInviteDialogView.BaseInfoExt? = null

    private val kickoutRepo: KickoutRepo = KickoutRepoImpl()

    /**
     * Stays 0 for matchmaker popups; for recommend popups it is the persisted lifetime count after
     * this popup, and it is reported as popup_order.
     */
    private var popupCounts = 0

    /**
     * Becomes true only when the live preview actually starts. It decides what onDestroy passes to
     * destroyVideo and whether getPopupStatus can report "直播态".
     */
    private var isShowVideo = false

    companion object {
        /**
         * Static, so its value comes from the most recent show call of either kind, not
         * necessarily the call that launched this instance. The recommend show sets it true only
         * on its centered branch, and the matchmaker show sets it false before gating.
         */
        private var isSystemInviteDialog: Boolean = false
        private val TAG: String = LiveInviteDialogActivity::class.java.simpleName
        val CUPID_INVITE_MODEL = 1
        val RECOMMEND_INVITE_MODEl = 2
        /** How long the pop-up stays before it closes itself (reported as "cancel"). */
        const val DELAY_CLOSE_MILLIS = 15_000L
        /**
         * Preference key for the running count of recommend popups, incremented in onCreate.
         */
        val RECOMMOND_DIALOG_POPUP_COUNTS = "recommond_dialog_popup_counts"

        /** The two models under the names the app's dialog checks use. */
        val recommendInviteModel: Int
            get() = RECOMMEND_INVITE_MODEl
        val cupidInviteModel: Int
            get() = CUPID_INVITE_MODEL

        /** Reports what happened to a recommend pop-up ("accept", "refuse", "cancel") for its room. */
        fun reportInviteAction(context: Context, videoRoom: VideoRoom?, action: String) =
            sendPopDialogRecomStatus(context, videoRoom, action)

        /**
         * Returns (blocked, reason). It blocks when another invite-style activity or a recall page
         * is on top. It allows when no live LiveInviteDialogActivity exists. An existing
         * matchmaker dialog always blocks. An existing recommend dialog blocks a new recommend,
         * but a new matchmaker invite replaces it. Example: recommend showing, matchmaker arriving
         * → "cancel" is reported for the old room, the old dialog finishes, and (false, "") is
         * returned.
         */
        fun checkOtherInviteDialogShowing(
            context: Context,
            videoRoom: VideoRoom?,
            model: Int,
        ): Pair<Boolean, String> {
            val topActivity = ActivityUtils.getTopActivity(context)
            if (topActivity is LiveInviteForLikeActivity || topActivity is LiveSevenInviteDialogActivity || topActivity is MelveRenInviteDialogActivity) {
                return true to "正在显示其他弹窗 topActivity  = $topActivity"
            }
            if (topActivity is UserRecallActivity || topActivity is UserRecallDialogActivity) {
                return true to "显示召回页面"
            }
            // A finishing instance counts as absent, so a dialog that is closing never blocks a
            // new one.
            val otherDialogActivity = ActivityStateChecker.findActivity(LiveInviteDialogActivity::class.java)
            if (otherDialogActivity == null || otherDialogActivity.isFinishing) {
                LogUtils2.d(
                    TAG,
                    "checkOtherInviteDialogShowing :: no other invite dialog, so return false!"
                )
                return false to ""
            }
            val showing = otherDialogActivity.currentModel
            if (showing == CUPID_INVITE_MODEL) {
                LogUtils2.d(
                    TAG,
                    "checkOtherInviteDialogShowing :: has cupid invite dialog, so return true!"
                )
                return true to "存在邀请弹窗"
            } else {
                if (model == RECOMMEND_INVITE_MODEl) {
                    LogUtils2.d(
                        TAG,
                        "checkOtherInviteDialogShowing :: has recommend invite dialog, so return true!"
                    )
                    return true to "存在邀请弹窗"
                } else {
                    // The "cancel" report carries the room of the dialog being finished, not the
                    // incoming invite's room.
                    sendPopDialogRecomStatus(context, otherDialogActivity.videoRoom, "cancel")
                    otherDialogActivity.finish()
                }
            }
            return false to ""
        }

        /**
         * Returns (blocked, reason). checkInviteForbidden is always evaluated, but its verdict is
         * only applied to matchmaker invites. Recommend invites are instead gated by
         * isForbidRecommendDialog and the audience-mic switch. Anything not blocked falls through
         * to checkOtherInviteDialogShowing, so that check runs last for both models.
         */
        fun isForbidLiveInviteDialog(
            context: Context,
            videoRoom: VideoRoom?,
            inviteSex: Int?,
            model: Int,
            isMatchMaker: Boolean = false,
        ): Pair<Boolean, String> {
            val dialogIsForbidShow = ActivityStateChecker.checkForbidCupidInviteVideoDialog(context, videoRoom, inviteSex, isMatchMaker)
            // The first element is cast because the checker's pair is not typed Boolean here; the
            // second element is passed through as the block reason.
            if (model == CUPID_INVITE_MODEL && dialogIsForbidShow.first as Boolean) {
                LogUtils2.d(
                    TAG,
                    "isForbidLiveInviteDialog :: is forbid cupid invite video dialog, so return true!"
                )
                return true to dialogIsForbidShow.second
            } else {
                if (model == RECOMMEND_INVITE_MODEl) {
                    if (ActivityStateChecker.isForbidRecommendVideoDialog(context, videoRoom, matchmaker = isMatchMaker)) {
                        LogUtils2.d(
                            TAG,
                            "isForbidLiveInviteDialog :: is forbid recommend video dialog, so return true!"
                        )
                        return true to ""
                    }
                    val configuration = ConfigHolder.getConfiguration()
                    // With audience_mic_ignore_system_invite set to 1, a user who currently holds
                    // a normal audience mic in the current video room gets no system
                    // recommendation popups.
                    if (configuration?.audience_mic_ignore_system_invite == 1) {
                        val liveRoom = LiveStateHolder.getVideoRoom()
                        val state = liveRoom?.getAudienceNormalMicMember(ExtCurrentMember.mine(context).id)
                        if (state != null) {
                            return true to "聚会房 开关控制屏蔽系统邀请弹窗"
                        }
                    }
                }
            }
            return checkOtherInviteDialogShowing(context, videoRoom, model)
        }

        fun setSystemInviteDialog(isSystem: Boolean) {
            isSystemInviteDialog = isSystem
        }

        /**
         * Reports the recommend popup outcome ("accept", "refuse", "cancel", "faild") to the
         * server. sex is "male" only when sex equals 0. type prefers "audio_private" over
         * "private" over "public". Example: a user watching a public video room gets a
         * private-room recommendation → type "private", source 2. The response is only logged by
         * LiveInviteDialogCallback.
         */
        fun sendPopDialogRecomStatus(context: Context, videoRoom: VideoRoom?, action: String) {
            val sex = if (ExtCurrentMember.mine(context).sex == 0) "male" else "female"
            val type = if (videoRoom?.isAudioBlindDate() == true) "audio_private" else if (
                videoRoom?.unvisible == true
            ) "private"
            else "public"
            // Source 1 means a LiveGroupActivity exists and the invited room is not unvisible. The
            // check at 223 then overrides it with 2 whenever the user is in a video room that is
            // not itself unvisible.
            var source = if (ActivityStateChecker.findActivity(LiveGroupActivity::class.java) != null &&
                videoRoom?.unvisible != true
            ) 1 else 0
            if (LiveStateHolder.isInVideoRoom()) {
                val liveRoom = LiveStateHolder.getVideoRoom()
                if (liveRoom?.unvisible != true) {
                    source = 2
                }
            }
            ApiResultHandler.getApi()
                .postRecomPopupStatus(
                    videoRoom?.room_id,
                    action,
                    type,
                    sex,
                    videoRoom?.score,
                    source
                )
                .enqueue(LiveInviteDialogCallback(context))
        }

        /**
         * Entry point for system recommendations. It stops on a null model, an empty room_id,
         * is_recommend == 0, a forbid result (recommend model reports "faild"), or a pending
         * conversation-tab prompt on MainActivity. Every popup that gets past these checks records
         * the guest and hides the recommend-match view before choosing between a top notification,
         * a centered dialog and a push notification.
         */
        fun show(
            context: Context,
            inviteModel: RecommendInviteModel?,
            model: Int,
            popupPushManager: PopupNotificationManager?,
        ) {
            LogUtils2.i(TAG, "show :: model = $model, video_room_id = ${inviteModel?.video_room?.room_id}")

            if (inviteModel == null) {
                LogUtils2.w(TAG, "show :: inviteModel is null, so return!")
                return
            }
            val videoRoom = inviteModel.video_room
            if (StringUtils.isEmpty(videoRoom?.room_id) || inviteModel.is_recommend == 0) {
                LogUtils2.w(TAG, "show :: room id is null or no show, so return!")
                return
            }

            // No invite sex is passed and isMatchMaker keeps its default false, so
            // checkInviteForbidden is evaluated as a non-matchmaker invite here.
            if (isForbidLiveInviteDialog(context, videoRoom, null, model).first) {
                LogUtils2.w(TAG, "show :: is forbid live invite dialog, so return!")
                if (model == RECOMMEND_INVITE_MODEl) {
                    sendPopDialogRecomStatus(context, videoRoom, "faild")
                    return
                }
                return
            } else {
                // The prompt check only applies when the caller passes a MainActivity; any other
                // context skips it.
                val mainActivity = context as? MainActivity
                mainActivity?.let {
                    if (it.checkTabConversationShowingPrompt() == true) {
                        LogUtils2.w(TAG, "show :: is forbid by fake recommend prompt, so return!")
                        return
                    }
                }
            }
            RecommendGuestRecorder.instance.record(inviteModel.guest_id)
            EventBusManager.post(EventHideRecommendMatch())
            // A per-member preference (key suffixed with the member id) that defaults to true.
            // Only an explicit false diverts invites to the top notification.
            val isShowRecommendInCenterDialog = PreferenceUtils.getBoolean(context, "is_show_recommend_dialog_in_center" + ExtCurrentMember.mine(context).id, true)
            if (!isShowRecommendInCenterDialog) {
                LogUtils2.d(TAG, "show :: success, show in top")
                // The top path always uses RECOMMEND_INVITE_MODEl, whatever model the caller
                // passed.
                showInTop(
                    context,
                    videoRoom,
                    inviteModel.invite_id,
                    RECOMMEND_INVITE_MODEl,
                    inviteModel.trial_card_count
                )
                return
            } else {
                setSystemInviteDialog(true)
                // A background app gets a notification through popupPushManager instead of an
                // activity. If the manager is null, nothing is shown.
                if (context.applicationContext.let { ActivityStateChecker.isAppVisibleFor(it) }) {
                    val intent = Intent(context, LiveInviteDialogActivity::class.java)
                    intent.putExtra("videoRoom", videoRoom)
                    intent.putExtra("videoInviteId", inviteModel?.invite_id)
                    intent.putExtra("videoInviteMessage", inviteModel?.message)
                    intent.putExtra("exprrience_card_count", inviteModel?.trial_card_count)
                    intent.putExtra("model", model)
                    intent.putExtra("videoInviteType", inviteModel?.invite_scene)
                    intent.putExtra("group", inviteModel.video_room?.group)
                    intent.putExtra("connect", inviteModel.connect)
                    // Starting an activity from a non-Activity context needs
                    // FLAG_ACTIVITY_NEW_TASK. NO_HISTORY removes the dialog from the back stack
                    // once the user leaves it.
                    if (context !is Activity) {
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NO_ANIMATION
                    }
                    LogUtils2.d(TAG, "show :: success, start Dialog")
                    context.startActivity(intent)
                } else {
                    LogUtils2.d(TAG, "show :: success, send notification")
                    popupPushManager?.prepareAndSendNotification(inviteModel)
                }
            }
        }

        /**
         * Entry point for matchmaker invites. isMatchMaker is true and the invite's sex goes to
         * the forbid check. Blocked invites are logged through trackLiveInviteForbid. Unlike the
         * recommend path, this one does not check foreground state and does not pass group,
         * connect or videoInviteType extras. The new dialog therefore gets a null abGroup and
         * inviteSence 0.
         */
        fun show(context: Context, videoRoomMsg: VideoRoomMsg?, model: Int) {
            videoRoomMsg ?: return
            // Runs before gating, so even a blocked matchmaker invite resets the shared flag to
            // false.
            setSystemInviteDialog(false)
            val dialogIsForbidShow = isForbidLiveInviteDialog(context, videoRoomMsg.videoRoom, videoRoomMsg.videoInviteMsg?.inviteSex, model, true)
            if (dialogIsForbidShow.first) {
                LogUtils2.d(TAG, "show :: is forbid live invite dialog, so return!")
                trackLiveInviteForbid(dialogIsForbidShow.second, videoRoomMsg)
                if (model == RECOMMEND_INVITE_MODEl) {
                    sendPopDialogRecomStatus(context, videoRoomMsg.videoRoom, "faild")
                    return
                }
                return
            }
            EventBusManager.post(EventHideRecommendMatch())
            val isShowRecommendInCenterDialog = PreferenceUtils.getBoolean(context, "is_show_recommend_dialog_in_center" + ExtCurrentMember.mine(context).id, true)
            if (!isShowRecommendInCenterDialog) {
                // A trial card on the message maps to a card count of 1; otherwise the count is 0.
                showInTop(context, videoRoomMsg.videoRoom, videoRoomMsg.videoInviteMsg.invite_id, CUPID_INVITE_MODEL, if (videoRoomMsg.is_trial_card) 1 else 0)
            } else {
                val intent = Intent(context, LiveInviteDialogActivity::class.java)
                intent.putExtra("videoRoom", videoRoomMsg.videoRoom)
                intent.putExtra("videoInviteId", videoRoomMsg.videoInviteMsg?.invite_id ?: "")
                intent.putExtra("videoInviteMessage", videoRoomMsg.videoInviteMsg.message)
                intent.putExtra("model", model)
                intent.putExtra("exprrience_card_count", if (videoRoomMsg.is_trial_card) 1 else 0)
                intent.putExtra("cupidInviteType", videoRoomMsg.push_request_type)
                intent.putExtra("requested", videoRoomMsg.requested())
                intent.putExtra("isGiftReturnInvite", videoRoomMsg.isGiftReturnInvite)
                if (context !is Activity) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NO_ANIMATION
                }
                context.startActivity(intent)
            }
        }

        /**
         * Wraps the invite in a VideoRoomMsg for TopNotificationActivity. system is always true,
         * even for matchmaker invites. The invite id is copied only for unvisible rooms; for
         * public rooms invite_id is left unset.
         */
        fun showInTop(context: Context, videoRoom: VideoRoom?, inviteId: String?, model: Int, cardCounts: Int) {
            val videoRoomMsg = VideoRoomMsg().apply {
                this.videoRoom = videoRoom
                this.is_trial_card = cardCounts > 0
                this.system = true
                this.videoInviteMsg = VideoInviteMsg().apply {
                    videoRoom?.let {
                        if (it.unvisible) {
                            this.invite_id = inviteId
                        }
                    }
                }
            }
            TopNotificationActivity.show(context, videoRoomMsg, TopNotificationActivity.NotificationType.BLIND_DATE_INVITE, model)
        }

        /**
         * Records why an invite was blocked. Absent ids become the string "null" through toString.
         */
        fun trackLiveInviteForbid(reason: String, videoRoomMsg: VideoRoomMsg?) {
            LogUtils2.d(TAG, "trackLiveInviteForbid   reason = $reason  ")
            ActionTracker.get()
                .track("feature/live/invite_dialog/forbid") {
                    put("tag", "LiveInviteDialogActivity")
                    put("inviteId", videoRoomMsg?.videoInviteMsg?.invite_id.toString())
                    put("reason", reason.toString())
                    put("roomId", videoRoomMsg?.videoRoom?.room_id.toString())
                    put("presenterId", videoRoomMsg?.videoRoom?.getPresenterId().toString())
                }
        }
    }

    /**
     * Set by the first accept tap. Later accept taps on the same dialog do not send a second
     * "accept" report, but the rest of the accept flow still runs.
     */
    private var afterAcceptClose = false
    /**
     * Connection info from the "connect" extra, present only on the recommend path. onCreate
     * copies it onto the room's member. A non-empty avatar makes getPopupStatus report "连屏中".
     */
    private var connect: RecommendInviteModel.ConnectBean? = null

    /**
     * Auto-close, posted by initView. The isFinishing guard keeps an already closing dialog from
     * also reporting "cancel" when the timer fires.
     */
    private val closeTimerRunnable = Runnable {
        if (isFinishing) return@Runnable
        if (currentModel == RECOMMEND_INVITE_MODEl) Companion.sendPopDialogRecomStatus(context!!, videoRoom, "cancel")
        finish()
    }

    /**
     * Overwritten from the "model" extra in onCreate. Other dialogs read it through
     * getCurrentModel during checkOtherInviteDialogShowing.
     */
    var currentModel = RECOMMEND_INVITE_MODEl
        private set

    override fun getAvatarView(): View {
        return binding.inviteView.avatarContainerView
    }

    override fun getDialogView(): View? {
        return binding.dialogView
    }

    /**
     * Hides both the invite view and the dialog container; the activity itself stays alive.
     */
    override fun hideDialog() {
        binding.inviteView.visibility = View.GONE
        binding.dialogView?.visibility = View.GONE
    }

    /**
     * The order matters. binding and context must be set first, and setMessage must run before
     * initView, which reads getMessage() to fill the layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LiveInviteDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        videoRoom = intent.getSerializableExtra("videoRoom") as? VideoRoom
        experienceCardCount = intent.getIntExtra("exprrience_card_count", 0)
        inviteSence = intent.getIntExtra("videoInviteType", 0)
        showPrivateInviteDialog = videoRoom?.unvisible == true
        cupidInviteType = intent.getStringExtra("cupidInviteType")
        requested = intent.getBooleanExtra("requested", false)
        context = this
        currentModel = intent.getIntExtra("model", RECOMMEND_INVITE_MODEl)
        inviteId = intent.getStringExtra("videoInviteId")
        setMessage(intent.getStringExtra("videoInviteMessage"))
        isGiftReturnInvite = intent.getBooleanExtra("isGiftReturnInvite", false)
        abGroup = intent.getStringExtra("group")
        connect = intent.getSerializableExtra("connect") as? RecommendInviteModel.ConnectBean
        // Puts the recommend payload's connect data on the room's member, so the views built from
        // videoRoom.member see it.
        videoRoom?.member?.connect = connect
        val configuration = PreferenceUtils.getV3Configuration(this)
        try {
            if (!StringUtils.isEmpty(configuration?.system_pop_join_button_msg)) {
                // The config is a JSON object keyed by single characters. The key is the last
                // character of the member_id, e.g. member_id "10237" → key "7". A missing key or
                // bad JSON throws, the exception is swallowed, and msg stays null.
                val button_text = JSONObject(configuration?.system_pop_join_button_msg)
                // 按当前用户 member_id 的最后一位取对应的按钮文案
                msg = button_text.getString(
                    getCurrentMember()?.member_id
                        ?.get(getCurrentMember()?.member_id?.lastIndex ?: 0)?.toString()
                )
            }
        } catch (e: Exception) {
        }
        LogUtils2.v(
            TAG,
            """onCreate :: currentModel = $currentModel, inviteId = $inviteId, videoRoom = ${videoRoom?.name}/${videoRoom?.room_id}""".trimIndent()
        )
        // On this early finish, initView, the counter update, InviteStateTracker.start and the
        // expose event are all skipped.
        if (StringUtils.isEmpty(videoRoom?.room_id) || ActivityStateChecker.shouldCloseInvite(this)) finish() else {
            // The trial-card lookup runs only for private video rooms that came with a positive
            // card count.
            if (experienceCardCount > 0 && videoRoom?.isPrivateVideo() == true) experienceCard(this)
            initView()
            if (currentModel == RECOMMEND_INVITE_MODEl) {
                // Example: a stored count of 4 becomes 5, is saved, and is sent as popup_order 5
                // in every event from this dialog.
                popupCounts = PreferenceUtils.getInt(ActivityStateChecker.getAppContext(), RECOMMOND_DIALOG_POPUP_COUNTS, 0) + 1
                PreferenceUtils.putInt(RECOMMOND_DIALOG_POPUP_COUNTS, popupCounts)
                PreferenceUtils.apply()
            }
            // Paired with the stop in onDestroy under the same "LIVE_INVITE" key.
            InviteStateTracker.instance.start("LIVE_INVITE", true)
            sensorsStat("inviting_popup_expose")
        }
    }

    /**
     * Clearing the handler's callbacks removes the pending closeTimerRunnable, so it cannot fire
     * after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.inviteView?.destroyVideo(isShowVideo)
        handler?.removeCallbacksAndMessages(null)
        handler = null
        InviteStateTracker.instance.stop("LIVE_INVITE")
    }

    override fun onPause() {
        super.onPause()
        ServiceLocator.get(LifecycleService::class.java)?.onPause(this)
    }

    /**
     * For unvisible rooms, logs the apply or accept action key and sets the referring page to the
     * system or matchmaker dialog. It then sets the on-mic type: a scene stored under this room_id
     * is reused for requested invites; otherwise the type follows currentModel.
     */
    override fun onResume() {
        super.onResume()
        ServiceLocator.get(LifecycleService::class.java)?.onResume(this)
        if (videoRoom?.unvisible == true) {
            if (videoRoom?.isAudioBlindDate() == true) {
                if (requested) {
                    ActionLogger.log(
                        if (requested) ActionLogger.ActionKey.APPLY_AUDIO_PRIVATE_MIC.value else ActionLogger.ActionKey.ACCEPT_AUDIO_PRIVATE_INVITE.value
                    )
                }
            } else {
                ActionLogger.log(
                    if (requested) ActionLogger.ActionKey.APPLY_VIDEO_PRIVATE_MIC.value else ActionLogger.ActionKey.ACCEPT_VIDEO_PRIVATE_INVITE.value
                )
            }
            SensorsReferTracker.setReferTitle(videoRoom?.getdotPage())
            SensorsReferTracker.setReferPage(
                if (RECOMMEND_INVITE_MODEl == currentModel) {
                    SensorsReferTracker.ReferPage.SYSTEM_INVITE_DIALOG.value
                } else SensorsReferTracker.ReferPage.MATCGMAKER_INVITE_DIALOG.value
            )
        }
        // Reads the "pref_key_save_apply_mic_scene" map twice, once to test the entry for this
        // room_id and once to cast it to OnMicType.
        if (requested && !StringUtils.isEmpty(PreferenceUtils.getHashMap(context, "pref_key_save_apply_mic_scene")?.get(videoRoom?.room_id)?.toString())) {
            EventToMicSpeakerManager.getInstance().setOnMicType(
                PreferenceUtils.getHashMap(context, "pref_key_save_apply_mic_scene")?.get(videoRoom?.room_id) as EventToMicSpeakerManager.OnMicType
            )
        } else {
            if (currentModel == RECOMMEND_INVITE_MODEl) EventToMicSpeakerManager.getInstance().setOnMicType(EventToMicSpeakerManager.OnMicType.SYSTEM_INVITE_DIALOG) else
                EventToMicSpeakerManager.getInstance().setOnMicType(EventToMicSpeakerManager.OnMicType.CUPID_INVITE_DIALOG)
        }
    }

    /**
     * Starts the auto-close timer, swaps the loading view for the dialog, and chooses a layout.
     * Family rooms get the family view. Recommend popups for mode-0 rooms use group B (always on
     * isQianyuApp, or abGroup "B") or group C. Everything else gets the base view. Example:
     * recommend, mode 0, abGroup "C" → initGroupCView, and baseInfoExt is set.
     */
    private fun initView() {
        handler?.postDelayed(closeTimerRunnable, DELAY_CLOSE_MILLIS)
        binding.loadingView?.visibility = View.GONE
        binding.dialogView?.visibility = View.VISIBLE
        binding.inviteView.visibility = View.VISIBLE
        if (VestAppUtils.isVestBuild()) {
            binding.inviteView?.findViewById<TextView>(R.id.invite_title)?.setTextColor(Color.WHITE)
        }
        val videoRoom = videoRoom
        if (videoRoom?.isFamilyRoom() == true) {
            binding?.inviteView?.initFamilyRoomView(getShowMember(), getMessage())
        } else {
            if (currentModel == RECOMMEND_INVITE_MODEl && videoRoom?.mode == 0) {
                if (VestAppUtils.isQianyuApp() == true) {
                    baseInfoExt = binding?.inviteView?.initGroupBView(videoRoom?.member, getShowMember(), getMessage())
                } else if (abGroup == "B") {
                    baseInfoExt = binding?.inviteView?.initGroupBView(videoRoom?.member, getShowMember(), getMessage())
                } else if (abGroup == "C") {
                    baseInfoExt = binding?.inviteView?.initGroupCView(videoRoom?.member, getShowMember(), getMessage())
                } else {
                    binding?.inviteView?.initBaseInfoView(videoRoom?.member, getShowMember(), getMessage())
                }
            } else {
                binding?.inviteView?.initBaseInfoView(videoRoom?.member, getShowMember(), getMessage())
            }
        }
        // Wired after the layout so the listeners attach to the views that the chosen init call
        // configured.
        initNewButtoninView()
        // Mode 1 adds the private video extras and mode 2 the private audio extras; for other
        // modes the layout stays as built above.
        if (videoRoom?.mode == 1) {
            binding?.inviteView?.initVideoPrivateView(experienceCardCount, cupidInviteType)
        } else if (videoRoom?.mode == 2) {
            binding?.inviteView?.initAudioPrivateView(experienceCardCount, cupidInviteType)
        }
        LogUtils2.d(
            TAG,
            "initView :: recom_beautiful = ${videoRoom?.recom_beautiful}   chchannel_idannel = ${videoRoom?.channel_id}  access_token = ${videoRoom?.access_token}"
        )
        // While a LiveGroupActivity is alive or LiveStateHolder is active, the method returns
        // before the live preview. isShowVideo stays false and the status is reported as "静态".
        val liveGroupActivity = ActivityStateChecker.findActivity(LiveGroupActivity::class.java)
        if (liveGroupActivity != null && !liveGroupActivity.isFinishing || LiveStateHolder.isActive()) {
            return
        }
        // The preview needs the room's which field to equal VideoVendor.AGORA,
        // dynamic_video_invite set to 1, and a room that is not an audio blind date.
        if (VideoVendor.AGORA.value == videoRoom?.which && canShowVideo()) {
            if (videoRoom?.isAudioBlindDate() != true) {
                isShowVideo = true
                binding.inviteView?.showVideo(videoRoom)
            }
        }
    }

    /**
     * Shows the opposite side of the current user. A male viewer sees the invited female member,
     * anyone else (including a null member) the invited male. Both fall back to the room's own
     * member when the invited side is missing.
     */
    private fun getShowMember(): LiveMember? {
        return if (getCurrentMember()?.isMale() == true) videoRoom?.invite_female?.member
            ?: videoRoom?.member else videoRoom?.invite_male?.member
            ?: videoRoom?.member
    }

    /**
     * 请求体验卡信息
     */
    private fun experienceCard(context: Context) {
        // Only issued from onCreate, so at most once per dialog; the callback receives both the
        // context and this activity.
        ApiResultHandler.getApi().getMyMemberInfo().enqueue(ExperienceCardCallback(context, this))
    }

    /**
     * 设置弹窗按钮的接受、取消点击事件
     */
    private fun initNewButtoninView() {
        LogUtils2.record(
            TAG,
            "三方邀请弹窗点击接受 ::initNewButtoninView  inviteId = $inviteId  videoRoom?.unvisible = ${videoRoom?.unvisible}"
        )
        // Close and negative buttons share rejectInvite, so both report "refuse" or reject the
        // matchmaker invite.
        binding.inviteView.setOnNegativeClickListener(
            View.OnClickListener {
                rejectInvite()
            }
        )
        binding.inviteView.setOnCloseClickListener(
            View.OnClickListener {
                rejectInvite()
            }
        )
        // Priority: family room → family listener. A non-empty inviteId combined with an unvisible
        // room, or with a current member whose sex is 1, → unvisible listener. Otherwise → default
        // listener. Example: public room, inviteId "abc", sex 1 → unvisible listener.
        if (videoRoom != null && videoRoom!!.isFamilyRoom()) {
            binding.inviteView.setOnPositiveClickListener(
                InviteFamilyPositiveListener(this)
            )
        } else if (!StringUtils.isEmpty(inviteId) && (videoRoom?.unvisible == true ||
                getCurrentMember()?.sex == 1)
        ) {
            binding.inviteView.setOnPositiveClickListener(
                InviteUnvisiblePositiveListener(this)
            )
        } else binding.inviteView.setOnPositiveClickListener(
            InviteDefaultPositiveListener(this)
        )
    }

    /**
     * Recommend popups report "refuse". Matchmaker invites are rejected on the server through
     * operateInvite(videoRoom, false) with no-op callbacks, unless they are gift returns. The
     * click is tracked and the dialog always finishes without waiting for the server.
     */
    private fun rejectInvite() {
        when (currentModel) {
            RECOMMEND_INVITE_MODEl -> {
                Companion.sendPopDialogRecomStatus(context!!, videoRoom, "refuse")
            }
            else -> {
                if (!isGiftReturnInvite) {
                    LiveOperateInviteManager.create(onSuccess = { }, noRose = { _, _ ->
                    }).operateInvite(videoRoom, false)
                }
            }
        }
        sensorsStat("inviting_popup_click", "取消")
        ActionTracker.get()
            .track("/action/operate_invite_room") {
                put("tag", "LiveInviteDialogActivity")
                put("action", "refuse")
            }
        finish()
    }

    /**
     * Accept for family rooms. When the config asks for it, a kicked-out user gets a toast and
     * nothing else happens; null uid or chat_room_id become "". There is no mic check or
     * permission request: it goes straight to startVideoLive, which also finishes the dialog.
     */
    fun handleFamilyRoomAccept() {
        if (ModularConfigManager.isCheckKickoutBeforeAcceptInvite) {
            if (kickoutRepo.isKickedOut(ExtCurrentMember.uid() ?: "", videoRoom?.chat_room_id ?: "")) {
                ToastUtil.showToast("被管理员踢出房间")
                return
            }
        }
        LogUtils2.record(TAG, "家族推荐弹窗点击接受 :: handleFamilyRoomAccept")
        if (!afterAcceptClose && currentModel == RECOMMEND_INVITE_MODEl) { Companion.sendPopDialogRecomStatus(context!!, videoRoom, "accept") }
        afterAcceptClose = true
        startVideoLive(videoRoom)
        sensorsStat("inviting_popup_click", "确定")
        ActionTracker.get()
            .track("/action/operate_invite_room") {
                put("tag", "LiveInviteDialogActivity")
                put("action", "accept")
            }
    }

    /**
     * Accept path for unvisible rooms and the sex-1 case. For unvisible rooms,
     * the room fetch (LiveOperateInviteManager.getRoomInfo) runs only after group and audio permissions are granted; a denial
     * just logs and leaves the dialog open. Otherwise it runs at once. The click is tracked
     * immediately, before any permission result.
     */
    fun positiveClickUnvisible() {
        if (ModularConfigManager.isCheckKickoutBeforeAcceptInvite) {
            if (kickoutRepo.isKickedOut(ExtCurrentMember.uid() ?: "", videoRoom?.chat_room_id ?: "")) {
                ToastUtil.showToast("被管理员踢出房间")
                return
            }
        }
        LogUtils2.record(TAG, "三方邀请弹窗点击接受 ::positiveClickUnvisible")
        if (!afterAcceptClose && currentModel == RECOMMEND_INVITE_MODEl) Companion.sendPopDialogRecomStatus(context!!, videoRoom, "accept")
        afterAcceptClose = true
        if (videoRoom?.unvisible == true) {
            val permissions = arrayOf(
                PermissionGroups.PermissionGroup,
                PermissionTypes.PermissionTypeAudio
            )
            PermissionDialogHelper.init()
            PermissionModule.getPermissionStore().requestPermissions(context!!, permissions, object : PermissionDialogHelper.DefaultPermissionListener() {
                override fun onDenied(permissions: MutableList<String>): Boolean {
                    LogUtils2.record(TAG, "三方邀请弹窗点击接受 ::positiveClickUnvisible  onDenied")
                    return super.onDenied(permissions)
                }

                override fun onGranted(permissions: MutableList<String>): Boolean {
                    LogUtils2.record(TAG, "三方邀请弹窗点击接受 ::positiveClickUnvisible  onGranted")
                    // The permission result can arrive after the activity is gone, so the invite
                    // only proceeds while the context is still valid.
                    if (ContextUtils.isValid(context)) {
                        LiveOperateInviteManager.create(
                            onSuccess = {
                                startVideoLive(it)
                            }
                        ).getRoomInfo(videoRoom)
                    }
                    return super.onGranted(permissions)
                }
            }
            )
        } else {
            LiveOperateInviteManager.create(onSuccess = {
                startVideoLive(it)
            })
                .getRoomInfo(videoRoom)
        }
        sensorsStat("inviting_popup_click", "确定")
        ActionTracker.get()
            .track("/action/operate_invite_room") {
                put("tag", "LiveInviteDialogActivity")
                put("action", "accept")
            }
    }

    /**
     * Validity is checked again after releasing the live, audio, group and team rooms, since those
     * releases can leave this activity invalid. The preview is then destroyed and the video room
     * opened. isSystemInviteDialog picks "系统推荐"/1 or "你的邀请"/2 as from type and source.
     */
    private fun startVideoLive(videoRoom: VideoRoom?) {
        LogUtils2.record(TAG, "三方邀请弹窗点击接受 :: startVideoLive  context = ${ContextUtils.isValid(context)}")
        if (!ContextUtils.isValid(this)) return
        LiveRouter.releaseLiveRoom(this)
        LiveRouter.releaseAudioRoom(this)
        LiveRouter.releaseGroupRoom(this)
        LiveRouter.releaseTeamRoom(this)
        if (!ContextUtils.isValid(context)) return
        binding.inviteView?.destroyVideo(true)
        LogUtils2.record(TAG, "三方邀请弹窗点击接受 ::  NimLiveUtils.startVideoRoom  ")
        val enterType = LiveEnterType.LiveEnterTypeValue.INVITE_DIALOG
        LiveRouter.startVideoRoom(
            context, videoRoom,
            VideoRoomExt.Companion.build(enterType.value)
                .isHookCupidInvite(VideoRoomMsg.CupidInviteType.HOOK_CUPID_INVITE.value == cupidInviteType)
                .setEnterRoomPupup("弹窗")
                .setFromType(if (isSystemInviteDialog) "系统推荐" else "你的邀请")
                .setFromSource(if (isSystemInviteDialog) 1 else 2)
                .setRecomId(videoRoom?.recom_id),
        )
        LiveEnterType.setEnterScene(enterType.value)
        if (videoRoom?.unvisible == true) {
            // For a live unvisible room, a null from inVideoRoom makes the method return before
            // finish, so the dialog stays open.
            if (videoRoom.beLive()) {
                videoRoom.inVideoRoom(getCurrentMember()?.id) ?: return
            }
        }
        finish()
    }

    /**
     * False when the config is absent; only the value 1 enables the live preview.
     */
    private fun canShowVideo(): Boolean {
        val configuration = PreferenceUtils.getV3Configuration(this)
        return configuration?.dynamic_video_invite == 1
    }

    /**
     * Asks the server whether the user may take a mic. mode is 2 for audio blind dates, 1 for
     * unvisible rooms and 0 otherwise. A male user sends pay_mode 1 and seat 2, others 2 and 3.
     * params repeats the request fields (without the member id array) for error reporting only. A
     * zero body code moves on to requestSystemPermissions.
     */
    private fun checkApplyLiveRoomMic() {
        val me = ExtCurrentMember.mine(AppContextHolder.getContext())
        val mode = if (videoRoom?.isAudioBlindDate() == true) 2 else (if (videoRoom?.unvisible == true) 1 else 0)
        val params = mapOf(
            "room_id" to "",
            "video_room_id" to videoRoom?.room_id,
            "mode" to mode,
            "live_id" to "",
            "action" to 1,
            "pay_mode" to (if (me.isMale()) 1 else 2),
            "seat" to (if (me.isMale()) 2 else 3)
        )
        NetworkManager.create(ApiService::class.java).checkVideoRoomBase(
            "",
            videoRoom?.room_id,
            mode,
            "",
            1,
            arrayOf<String>(me.id.orEmpty()),
            if (me.isMale()) 1 else 2,
            if (me.isMale()) 2 else 3
        ).enqueue(object : Callback<ResponseBaseBean<Any>> {

            override fun onResponse(call: Call<ResponseBaseBean<Any>>, response: Response<ResponseBaseBean<Any>>) {
                // Every branch first checks that the context is still valid, because the reply can
                // arrive after the dialog has closed.
                if (!ContextUtils.isValid(context)) return
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body?.code == 0) {
                        requestSystemPermissions()
                    } else {
                        ApiResultHandler.handleErrorBody(
                            context, response.raw().code, JsonUtils.toJson(body), "/v3/video_room_base/check", params
                        )
                    }
                } else {
                    ApiResultHandler.requestWithoutRoom(context, response, "/v3/video_room_base/check", params)
                }
            }

            override fun onFailure(call: Call<ResponseBaseBean<Any>>, t: Throwable) {
                if (!ContextUtils.isValid(context)) return
                ErrorMessageHelper.showError(context, t, "请求失败：")
            }
        })
    }

    /**
     * Default accept path: kickout check, at most one "accept" report, then the mic check, which
     * leads to permissions and finally to operateInvite. Tracking is sent right away, regardless
     * of how the later steps turn out.
     */
    fun positiveClick() {
        if (ModularConfigManager.isCheckKickoutBeforeAcceptInvite) {
            if (kickoutRepo.isKickedOut(ExtCurrentMember.uid() ?: "", videoRoom?.chat_room_id ?: "")) {
                ToastUtil.showToast("被管理员踢出房间")
                return
            }
        }
        LogUtils2.record(TAG, "三方邀请弹窗点击接受 ::positiveClick")
        if (!afterAcceptClose && currentModel == RECOMMEND_INVITE_MODEl) { Companion.sendPopDialogRecomStatus(context!!, videoRoom, "accept") }
        afterAcceptClose = true
        checkApplyLiveRoomMic()
        sensorsStat("inviting_popup_click", "确定")
        ActionTracker.get()
            .track("/action/operate_invite_room") {
                put("tag", "LiveInviteDialogActivity")
                put("action", "accept")
            }
    }

    /**
     * Once group and audio permissions are granted, this runs operateInvite. A denial only logs.
     * Both callbacks act only while the network is connected: success copies this dialog's
     * recom_id onto the returned room before entering it, and an error opens the first-pay page
     * with the failing path and its params serialized as JSON.
     */
    private fun requestSystemPermissions() {
        val permissions = arrayOf(
            PermissionGroups.PermissionGroup,
            PermissionTypes.PermissionTypeAudio
        )
        PermissionDialogHelper.init()
        PermissionModule.getPermissionStore().requestPermissions(context!!, permissions, object : PermissionDialogHelper.DefaultPermissionListener() {
            override fun onDenied(permissions: MutableList<String>): Boolean {
                LogUtils2.record(TAG, "三方邀请弹窗点击接受 :: permissions onDenied")
                return super.onDenied(permissions)
            }

            override fun onGranted(permissions: MutableList<String>): Boolean {
                LogUtils2.record(
                    TAG,
                    "三方邀请弹窗点击接受 :: permissions onGranted inviteId = $inviteId"
                )
                if (ContextUtils.isValid(context)) {
                    LiveOperateInviteManager.create(
                        onSuccess = {
                            if (NetworkUtils.isConnected(context)) {
                                it.recom_id = videoRoom?.recom_id
                                startVideoLive(it)
                            }
                        },
                        noRose = { path, params ->
                            if (NetworkUtils.isConnected(context)) {
                                Router.open(
                                    "/feature/live_first_pay_ab",
                                    "name_type" to "chat_first_pay_v2",
                                    "action_from" to "click_accept_video_invite_no_rose",
                                    "intent_key_discount_card" to false,
                                    "isUpMic" to true,
                                    "path" to path,
                                    "extra_params" to JsonUtils.toJson(params)
                                )
                            }
                        }
                    ).operateInvite(videoRoom)
                }
                return super.onGranted(permissions)
            }
        })
    }

    /**
     * Sends two tracking events for expose or click. The first popup_type label that matches wins.
     * Example: an audio blind date with 2 trial cards → "语音体验卡邀请", even when the room is also
     * unvisible. inviteSence 1 beats every other label. An empty buttonContent marks the event as
     * an exposure.
     */
    private fun sensorsStat(event: String, buttonContent: String = "") {
        val source = when {
            inviteSence == 1 -> "专属团员弹窗"
            videoRoom?.isAudioBlindDate() == true && experienceCardCount > 0 -> "语音体验卡邀请"
            videoRoom?.isAudioBlindDate() == true -> "语音邀请"
            videoRoom?.unvisible == true && experienceCardCount > 0 -> "专属体验卡邀请"
            videoRoom?.unvisible == true -> "专属邀请"
            videoRoom?.isFamilyRoom() == true -> "家族语音房邀请"
            experienceCardCount > 0 -> "公开体验卡邀请"
            else -> "公开邀请"
        }
        val eventModel = SensorsModel.build().popup_type(source).popup_position("center") // 弹窗类型
            .button_content(buttonContent) // 按钮内容
            .title(SensorsTracker.getCurrentTitle())
            .room_type(videoRoom?.getdotPage())
            .hongniang_ID(
                if (!StringUtils.isEmpty(videoRoom?.member?.member_id)) videoRoom?.member?.member_id else
                    videoRoom?.member?.m_id
            ) // 红娘ID
            .popup_order(popupCounts)
            .exp_id(if (StringUtils.isEmpty(videoRoom?.expId)) "" else videoRoom?.expId)
            .recom_id(if (StringUtils.isEmpty(videoRoom?.recom_id)) "" else videoRoom?.recom_id)
            .same_gender_guest_id(videoRoom?.same_gender_id ?: "")
            .popup_recommend_type(if (currentModel == RECOMMEND_INVITE_MODEl) RecommendInviteModel.getInviteType(inviteSence) else "")
            .guest_ID(videoRoom?.getSourceId(context))
            .popup_status(getPopupStatus())
        SensorsTracker.track(event, eventModel)

        // Example: inviteId "x", a public room and a current member whose sex is not 1 → "看播". The
        // same inviteId on an audio blind date → "语音麦"; any other case with an inviteId → "视频连麦".
        val popUpPurpose = when {
            !StringUtils.isEmpty(inviteId) && (videoRoom?.unvisible != true && getCurrentMember()?.sex != 1) -> "看播"
            !StringUtils.isEmpty(inviteId) && videoRoom?.isAudioBlindDate() == true -> "语音麦"
            !StringUtils.isEmpty(inviteId) -> "视频连麦"
            else -> "看播"
        }
        ServiceLocator.get(AnalysisService::class.java)
            ?.let {
                it.track(
                    EventBuilder("inviting_popup_operation", true, false).put(
                        "popup_source_type",
                        if (currentModel == RECOMMEND_INVITE_MODEl) "系统邀请" else "红娘邀请"
                    ) // 弹窗来源
                        .put("room_type", if (videoRoom?.isPrivateVideo() == true) "三方专属" else if (videoRoom?.isAudioBlindDate() == true) "三方语音" else "三方公开")
                        .put("popup_location", "中间弹窗")
                        .put("popup_operation", if (event == "inviting_popup_expose") "曝光" else "点击")
                        .put("button_content", if (buttonContent == "确定") "接收" else if (buttonContent == "取消") "拒绝" else "")
                        .put("is_opposite_sex_link", if (getCurrentMember()?.isMale() == true) videoRoom?.female != null else videoRoom?.male != null)
                        .put("popup_purpose", popUpPurpose)
                        .put("inviting_type", if (experienceCardCount > 0) "体验卡" else if (getCurrentMember()?.isMale() == true) if (videoRoom?.unvisible == true) "付费" else "免费" else "免费")
                        .put("is_confirm_link", false)
                        .put("is_current_room", false)
                        .put("room_ID", videoRoom?.room_id)
                        .put("recom_id", videoRoom?.recom_id ?: "")
                        .put("cupid_id", if (!StringUtils.isEmpty(videoRoom?.member?.member_id)) videoRoom?.member?.member_id else videoRoom?.member?.m_id)
                        .put("opposite_sex_id", videoRoom?.getSourceId() ?: "")
                        .put("identity_infor_tag", baseInfoExt?.identityTag)
                        .put("basic_infor_tag", baseInfoExt?.basicTags?.map { JSONObject().put(it.type ?: "", it.tag) }.toString())
                        .put("value_infor_tag", baseInfoExt?.valueTags?.map { JSONObject().put(it.type ?: "", it.tag) }.toString())
                        .put("pop_text", baseInfoExt?.popText ?: "")
                        .put("\$title", ServiceLocator.get(AnalysisService::class.java)?.currentPage?.title)
                        .put("popup_status", getPopupStatus())
                )
            }
    }

    /**
     * The checks run in order: a connect avatar gives "连屏中"; a missing recom_beautiful,
     * access_token or channel_id gives "静态"; the config switch being off or no preview having
     * started also gives "静态"; only then "直播态". Example: preview running but a connect avatar
     * present → "连屏中".
     */
    private fun getPopupStatus(): String {
        when {
            connect?.connect_member?.avatar_url.isNullOrEmpty().not() -> return "连屏中"
            StringUtils.isEmpty(videoRoom?.recom_beautiful) || StringUtils.isEmpty(videoRoom?.access_token) || StringUtils.isEmpty(videoRoom?.channel_id ?: null) -> return "静态"
            !canShowVideo() || isShowVideo.not() -> return "静态"
            else -> return "直播态"
        }
    }

    /**
     * Callback for sendPopDialogRecomStatus. Both outcomes are only logged, so a failed report
     * never affects the dialog.
     */
    class LiveInviteDialogCallback(var context: Context?) : Callback<ResponseBaseBean<Any?>?> {

        override fun onResponse(call: Call<ResponseBaseBean<Any?>?>, response: Response<ResponseBaseBean<Any?>?>) {
            val body = response.body()
            LogUtils2.d(TAG, "sendPopDialogRecomStatus   success :: body = $body")
        }

        override fun onFailure(call: Call<ResponseBaseBean<Any?>?>, t: Throwable) {
            LogUtils2.d(TAG, "sendPopDialogRecomStatus   failure :: code = ${t.toString()}")
        }
    }

}
