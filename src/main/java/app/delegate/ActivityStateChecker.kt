/*
 * Works out whether pop-ups such as invite, recommendation and audio prompts should be held back.
 * It reads the activity stack kept by AppDelegate, the live-room state in LiveStateHolder, the
 * current member, and a set of UI flags and timestamps held in this object. Callers set those
 * flags through the set/mark/reset methods as screens and overlays open and close, and the check
 * methods read them back. checkBlockReason is the central ordered check, and the isForbid... entry
 * points add role, timing and page rules on top of it. Every activity lookup goes through
 * findActivity, which walks the stack and treats finishing activities as absent.
 */
package app.delegate

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.obrovan.core.permission.ui.PermissionActivity
import com.tencent.cloud.huiyansdkface.facelight.ui.FaceGuideActivity
import com.tencent.cloud.huiyansdkface.facelight.ui.FaceProtocalActivity
import com.tencent.cloud.huiyansdkface.facelight.ui.FaceVerifyActivity
import com.daltavia.business.moment.publish.ui.publish.PublishMomentActivity
import com.daltavia.feature.member.tvplay.ui.TVPlayActivity
import com.daltavia.feature.splash.page.SplashDaltaViaAdvActivity
import com.daltavia.model.config.ConfigurationModel
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.ext.getStageMember
import com.daltavia.model.ext.inVideoRoom
import com.daltavia.model.live.LiveMember
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.live.audio.seven.bean.Room
import com.daltavia.ui.live.base.BaseLiveRoomActivity
import com.daltavia.ui.live.group.LiveGroupActivity
import com.daltavia.ui.live.group.manager.LiveGroupManager
import com.daltavia.ui.live.group.model.SyriVel
import com.daltavia.ui.live.love_video.MelveRenActivity
import com.daltavia.ui.live.love_video.MelveRenInviteDialogActivity
import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import com.daltavia.ui.live.video.LiveInviteDialogActivity
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.ui.login.NewLoginActivity
import com.daltavia.ui.login.NimKickoutActivity
import com.daltavia.ui.matchmaker.ChatVideoInviteActivity
import com.daltavia.ui.matchmaker.MatchMakerReceptionActivity
import com.daltavia.ui.matchmaker.MatchMakerReceptionActivity2
import com.daltavia.ui.me.ProductVipsActivity
import com.daltavia.ui.me.UploadAvatarActivity
import com.daltavia.ui.pay.PayMethodsActivity
import com.daltavia.ui.pay.PayRoseProductActivity
import com.daltavia.ui.pay.ProductRosesActivity
import com.daltavia.ui.webview.container.BaseWebViewActivity
import com.daltavia.ui.webview.container.TransparentWebViewActivity
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.LiveRouter
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.PreferenceUtils
import com.daltavia.utils.VestAppUtils
import livestate.LiveStateHolder
import melveren.MelveRenRoomUtils
import memberinfo.MemberInfoHelper
import util.ContextUtils
import util.StringUtils
import youth.YouthModeManager

/**
 * Being a Kotlin object, every field below is one process-wide value shared by all callers, and it
 * lives as long as the process.
 */
object ActivityStateChecker {

    private val TAG: String = ActivityStateChecker::class.java.simpleName

    /**
     * 推荐视频弹框时间限制
     */
    private var enterAppTime: Long = 0

    /**
     * 获取蓝颜时间限制
     */
    private var gotBlindDateMomentTime: Long = 0

    /**
     * Only clearPendingCounts touches this map here; clearing leaves the map in place, and a null
     * map is simply skipped.
     */
    var pendingCounts: HashMap<String, Int>? = null

    /**
     * 当前是否在展示礼物飞屏
     */
    private var giftShowing: Boolean = false

    /**
     * 输入框键盘是否展示
     */
    private var softKeyboardShowing: Boolean = false

    private var privateRoomTipShowing: Boolean = false

    /**
     * 登录注册流程中
     */
    private var inLogging: Boolean = false

    /**
     * 是否在展示通知弹窗
     */
    private var inNotificationDialog: Boolean = false

    /**
     * "亲密度"排序引导显示
     */
    private var intimacySortGuideShowing: Boolean = false

    /**
     * 是否是冷启动
     */
    private var coldStart: Boolean = true
    private const val maxRetryCount: Int = 8
    /**
     * Assigned once in init; findOpenActivity checks these classes in array order, so when several
     * are open the first listed one is the one named in the block reason.
     */
    private val payingActivities: Array<Class<out Activity>>
    /**
     * URL fragments matched with contains against the pageUrl of a web page on top of the stack;
     * any single match makes checkBlockReason block with the page title as reason.
     */
    val webPageUrls: Array<String> = arrayOf(
        "blinddate/view/task_center/index.html",
        "cupid/view/femaleLevelShow/index/index.html", "cupid/view/femaleLevelShow/model/index.html",
        "pay/view/vipcenter/index.html",
        "pay/view/recharge_page/index.html",
        "daltavia/view/close_friend/index.html",
        "daltavia/view/cash-out-new/index/index.html",
        "cupid/view/guardList/index/index.html",
    )
    /**
     * Window of 30000 ms (30 s) used by inGetBlindDateMomentLimit; it is compared against the time
     * since gotBlindDateMomentTime was last stamped.
     */
    private const val blindDateMomentLimitMillis = 30000L

    /**
     * Runs once, when the object is first accessed, before any check method can read
     * payingActivities.
     */
    init {
        payingActivities =
            arrayOf(
                ProductRosesActivity::class.java,
                ProductVipsActivity::class.java,
                PayMethodsActivity::class.java,
                PayRoseProductActivity::class.java
            )
    }

    /**
     * 关闭邀请弹窗逻辑
     */
    @JvmStatic
    fun dismissInviteDialogs(context: Context) {
        // Each invite page is finished only when found and not already finishing, so calling this
        // twice does no harm.
        val matchMakerInviteActivity: ChatVideoInviteActivity? =
            findActivity(ChatVideoInviteActivity::class.java)
        if (matchMakerInviteActivity != null && !matchMakerInviteActivity.isFinishing) {
            matchMakerInviteActivity.finish()
        }
        val liveInviteActivity: LiveInviteDialogActivity? =
            findActivity(LiveInviteDialogActivity::class.java)
        if (liveInviteActivity != null && !liveInviteActivity.isFinishing) {
            // The "cancel" report is sent only when the dialog is in the recommend model, but the
            // dialog is finished whatever its model.
            val recommendInviteModel: Int =
                LiveInviteDialogActivity.recommendInviteModel
            (if (liveInviteActivity.currentModel == recommendInviteModel) liveInviteActivity else null)
                ?.let {
                    LiveInviteDialogActivity.reportInviteAction(
                        context,
                        it.videoRoom,
                        "cancel"
                    )
                }
            liveInviteActivity.finish()
        }
    }

    /**
     * 是否存在该页面
     */
    @JvmStatic
    fun hasActivity(activityClazz: Class<out Activity>): Boolean {
        // True only for a live instance, since findActivity returns null for an activity that is
        // finishing.
        return findActivity(activityClazz) != null
    }

    @JvmStatic
    fun isAppVisible(): Boolean {
        // Pure pass-through of AppDelegate.isInForeground with a debug log.
        val isAppVisible: Boolean = AppDelegate.isInForeground()
        LogUtils2.d(ActivityStateChecker.TAG, "isAppVisible :: return $isAppVisible!")
        return isAppVisible
    }

    /**
     * Whether the given screen is gone for a window: true for a null context or a finishing or
     * destroyed activity (the main presenter's update dialog returns on it). The foreground check is
     * isAppVisibleFor.
     */
    @JvmStatic
    fun isAppVisible(context: Context?): Boolean = !ContextUtils.isValid(context)

    /** The application's context, under the property name (see getAppContext). */
    @get:JvmName("appContextValue")
    val appContext: Context
        get() = getAppContext()

    /** The state caches: the overlay flags (resetAllState). */
    @JvmStatic
    fun clearCache() = resetAllState()

    /** The pending tasks: the pending counts (clearPendingCounts). */
    @JvmStatic
    fun clearTasks() = clearPendingCounts()

    @JvmStatic
    fun isAppVisibleFor(context: Context?): Boolean {
        // A null context gives false at once; otherwise the context is not consulted and the
        // answer is the same as isAppVisible.
        if (context == null) {
            return false
        }
        val isAppVisible: Boolean = AppDelegate.isInForeground()
        LogUtils2.d(ActivityStateChecker.TAG, "isAppVisible :: return $isAppVisible!")
        return isAppVisible
    }

    @JvmStatic
    fun isColdStart(): Boolean {
        // Starts as true and stays true until markWarmStart is called.
        LogUtils2.d(ActivityStateChecker.TAG, "isColdStart :: return $coldStart")
        return coldStart
    }

    /**
     * 是否在该推荐房间内
     */
    @JvmStatic
    fun isCurrentAudioRecommend(context: Context, room: Room?): Boolean {
        var isOnMic = false
        // findActivity compares the exact runtime class, so only an activity whose class is
        // BaseLiveRoomActivity itself is found here, not a subclass.
        val baseLiveRoomActivity: BaseLiveRoomActivity? =
            findActivity(BaseLiveRoomActivity::class.java)
        val currentRoom = baseLiveRoomActivity?.sevenRoom
        // True only when both rooms are known and their room_id values are equal; a null room or
        // no open room gives false.
        if (currentRoom != null && room != null && room.room_id == currentRoom.room_id) {
            isOnMic = true
        }
        LogUtils2.d(ActivityStateChecker.TAG, "isCurrentAudioRecommend :: return $isOnMic!")
        return isOnMic
    }

    /**
     * 是否是当前的邀请台
     */
    @JvmStatic
    fun isCurrentVideoInvite(context: Context, videoRoom: VideoRoom?): Boolean {
        var isOnMic = false
        // With no active video room the result is false whatever videoRoom holds.
        if (LiveStateHolder.isVideoRoomActive()) {
            val currentVideoRoom = LiveStateHolder.getVideoRoom()
            if (currentVideoRoom != null) {
                val member = ExtCurrentMember.mine(context)
                // inVideoRoom looks the current member up by id in the active room; a null result
                // means the member is not in that room.
                val currentMember: LiveMember? = currentVideoRoom.inVideoRoom(member?.id)
                // True only when the member is outside the active room and the room ids match.
                // Example: active room "A", member not listed, videoRoom.room_id "A" gives true;
                // the same with the member listed gives false.
                if (currentMember == null && videoRoom != null && videoRoom.room_id == currentVideoRoom.room_id) {
                    isOnMic = true
                }
            } else if (videoRoom != null && videoRoom.room_id == null) {
                isOnMic = true
            }
        }
        LogUtils2.d(ActivityStateChecker.TAG, "isCurrentVideoInvite :: return $isOnMic!")
        return isOnMic
    }

    @JvmStatic
    fun isCurrentVideoRecommend(context: Context, videoRoom: VideoRoom?): Boolean {
        var isOnMic = false
        if (LiveStateHolder.isVideoRoomActive()) {
            val currentVideoRoom = LiveStateHolder.getVideoRoom()
            // With a null current room this compares videoRoom.room_id to null, so an incoming
            // room without an id is reported as current.
            if (videoRoom != null && videoRoom.room_id == currentVideoRoom?.room_id) {
                isOnMic = true
            }
        }
        LogUtils2.d(ActivityStateChecker.TAG, "isCurrentVideoRecommend :: return $isOnMic!")
        return isOnMic
    }


    @JvmStatic
    fun isNeedBlockDialog(
        context: Context,
        ignoreEmptyVideoPresenter: Boolean = false,
        matchmaker: Boolean = false
    ): Boolean {
        // The reason is dropped; youth mode is checked again here through YouthModeManager on top
        // of the MemberInfoHelper check inside checkBlockReason.
        val (forbid, _) = checkBlockReason(context, ignoreEmptyVideoPresenter, matchmaker)
        return forbid || YouthModeManager.isYouthMode()
    }

    /**
     * 核心阻止逻辑
     */
    @JvmStatic
    fun checkBlockReason(
        context: Context,
        ignoreEmptyVideoPresenter: Boolean = false,
        matchmaker: Boolean = false
    ): Pair<Boolean, String> {
        // Any exception yields (false, "") so a failed lookup never blocks a dialog.
        return try {
            // 以下两个变量在 when 的判断条件中赋值，供对应分支使用
            lateinit var videoResult: Pair<Boolean, String>
            lateinit var payingActivity: Activity
            // Branches are tested top to bottom and the first true one wins, so the order sets
            // both precedence and the reported reason. Example: youth mode on and app hidden
            // together report "青少年模式", never "应用不可见".
            when {
                YouthModeManager.isYouthMode() -> {
                    true to "青少年模式"
                }

                !isAppVisibleFor(context) -> {
                    true to "应用不可见"
                }

                isInLogging() -> {
                    true to "正在登录注册引导中"
                }

                inSplashAdv() -> {
                    true to "正在展示开屏广告"
                }

                inReception(context) -> {
                    true to "正在红娘接待"
                }

                (if (ignoreEmptyVideoPresenter) {
                    // ignoreEmptyVideoPresenter chooses the presenter-aware check, which lets a
                    // presenter whose mics are empty through; otherwise any presence in a video or
                    // family room blocks.
                    checkVideoPresenterEmptyLive(context)
                } else {
                    checkVideoBlindDateWithReason(context)
                }).also { videoResult = it }.first -> {
                    true to videoResult.second
                }

                inAudioBlindDate(context) -> {
                    true to "语音相亲-在麦上"
                }

                inSyriVelMic(context) -> {
                    true to "小队-在麦上"
                }

                isActivityShowing(
                    context,
                    ChatVideoInviteActivity::class.java
                ) -> {
                    true to "组队相亲-呼叫中"
                }

                // payingActivity is assigned only when a paying page is found, so it is
                // initialized whenever this branch body reads it.
                findOpenActivity(payingActivities)?.also { payingActivity = it } != null -> {
                    val activity = payingActivity
                    // Web-based pay pages report their page title; any other paying page reports
                    // its fully qualified class name.
                    if (activity is BaseWebViewActivity) {
                        true to "支付中-${activity.javaClass.simpleName}-${activity.pageTitle}"
                    } else {
                        true to "支付中-${activity.javaClass.name}"
                    }
                }

                inTvPlay(context) -> {
                    true to "播放短剧中"
                }

                isVideoRoomDialogShowing(context) -> {
                    true to "视频房间-邀请弹窗展示中"
                }

                isSyriVelDialogShowing(context) -> {
                    true to "小队-邀请上台弹窗展示中"
                }

                inLiveInviteDialog(
                    context,
                    LiveInviteDialogActivity.cupidInviteModel
                ) -> {
                    true to "邀请弹窗-红娘手动邀请"
                }

                isActivityShowing(
                    context,
                    NimKickoutActivity::class.java
                ) -> {
                    true to "已被踢出"
                }

                else -> {
                    // Reached only when none of the earlier checks fired; the top activity is
                    // checked first against webPageUrls.
                    val currentActivity = getTopActivity()
                    if (currentActivity is BaseWebViewActivity && !currentActivity.isFinishing) {
                        // This nested try keeps a failure while reading the page URL from ending
                        // the whole check; it becomes a non-match carrying the exception message.
                        val result = try {
                            val url = currentActivity.pageUrl
                            webPageUrls.any {
                                url!!.contains(it)
                            } to currentActivity.pageTitle
                        } catch (e: Exception) {
                            false to "exp:${e.message.toString()}"
                        }
                        if (result.first) {
                            // Returns straight out of checkBlockReason with the page title,
                            // skipping the remaining checks.
                            return true to "H5页面-${result.second}"
                        }
                    }
                    if (inMelveRen(context)) {
                        true to "已经在1v1视频"
                    } else {
                        val pkOnMic = LiveStateHolder.isPkOnMic()
                        // With matchmaker false, any PK live blocks, whether watching or on the
                        // mic; with matchmaker true, only being on the mic blocks. Example: a
                        // viewer in a PK room is blocked for matchmaker=false and passes on to the
                        // family check for matchmaker=true.
                        if (if (!matchmaker) LiveStateHolder.isPkLive() else pkOnMic) {
                            if (pkOnMic) {
                                true to "PK房-在麦上"
                            } else {
                                true to "PK房-观众"
                            }
                        } else if (LiveStateHolder.isFamilyOnMic()) {
                            true to "家族房间-在麦上"
                        } else if (isActivityShowing(context, PermissionActivity::class.java)) {
                            true to "正在申请权限"
                        } else if (intimacySortGuideShowing) {
                            true to "正在展示亲密度引导"
                        } else if (VestAppUtils.isInReview()) {
                            true to "马甲包渠道审核屏蔽"
                        } else {
                            // No rule matched: not blocked, with an empty reason.
                            false to ""
                        }
                    }
                }
            }
        } catch (e: Exception) {
            false to ""
        }

    }


    /**
     * 是否禁止视频相亲弹窗
     */
    @JvmStatic
    fun checkForbidCupidInviteVideoDialog(
        context: Context,
        videoRoom: VideoRoom?,
        inviteSex: Int?,
        matchmaker: Boolean
    ): Pair<Boolean, String> {
        // The rules are tried in order and the first hit returns, so role, sex, marital status and
        // the entry window outrank the general block check.
        val mine = ExtCurrentMember.mine(context)
        when {
            mine.isMatchmaker -> {
                LogUtils2.d(ActivityStateChecker.TAG, "isForbidCupidInviteVideoDialog :: is cupid, so return true!")
                return true to "红娘角色"
            }

            // A null inviteSex means the invite accepts either sex and this rule is skipped.
            inviteSex != null && inviteSex != mine.sex -> {
                LogUtils2.d(ActivityStateChecker.TAG, "isForbidCupidInviteVideoDialog :: is not same sex, so return true!")
                return true to "性别不符合"
            }

            LiveRouter.isMarried(context) -> {
                LogUtils2.d(ActivityStateChecker.TAG, "isForbidCupidInviteVideoDialog :: is not single, so return true!")
                return true to "非单身"
            }

            inEnterAppSettingTime(context) -> {
                LogUtils2.d(
                    ActivityStateChecker.TAG,
                    "isForbidCupidInviteVideoDialog :: in enter app setting time, so return true!"
                )
                return true to "进入应用的限制时间内"
            }

            // The invite concerns the room already active. Its invite dialogs are closed as a side
            // effect, and the result is "not forbidden", so the caller may go ahead.
            isCurrentVideoInvite(context, videoRoom) -> {
                dismissInviteDialogs(context)
                LogUtils2.d(
                    ActivityStateChecker.TAG,
                    "isForbidCupidInviteVideoDialog :: is current video invite, so return false!"
                )
                return false to "进入视频相亲房间"
            }
            YouthModeManager.isYouthMode() -> return true to "正在显示青少年弹窗"
            else -> {
                // Falls back to the shared ordered check, with presenters not exempted.
                return checkBlockReason(context, false, matchmaker)
            }
        }
    }

    /**
     * 是否禁止推荐视频弹窗
     */
    @JvmStatic
    fun isForbidRecommendVideo(
        context: Context,
        videoRoom: VideoRoom?,
        checkMatchmaker: Boolean = true
    ): Boolean {
        val member = ExtCurrentMember.mine(context)
        // Unlike isForbidRecommendVideoDialog, this path applies no entry-time window and ignores
        // the soft-keyboard flag.
        return when {
            checkMatchmaker && member.isMatchmaker -> {
                LogUtils2.d(ActivityStateChecker.TAG, "isForbidRecommendVideoDialog :: is cupid, so return true!")
                true
            }

            isCurrentVideoRecommend(context, videoRoom) -> true

            // The extra visibility test means that while the app is hidden this branch is false,
            // and the result then rests on the page check alone.
            isNeedBlockDialog(context) && isAppVisibleFor(context) -> true
            else -> isBlockedByPage(context, false)
        }
    }

    /**
     * 是否禁止推荐房间弹窗
     */
    @JvmStatic
    fun isForbidLiveDialog(context: Context, room: Room?, forbidInPkLive: Boolean): Boolean {
        return when {
            // forbidInPkLive true passes matchmaker=false, so any PK live blocks; false blocks
            // only when on the PK mic.
            isNeedBlockDialog(context, matchmaker = !forbidInPkLive) -> true

            isCurrentAudioRecommend(context, room) -> true
            else -> isBlockedByPage(context, true)
        }
    }

    /**
     * 是否禁止推荐视频弹窗
     */
    @JvmStatic
    fun isForbidRecommendVideoDialog(
        context: Context,
        videoRoom: VideoRoom?,
        checkMatchmaker: Boolean = true,
        matchmaker: Boolean = false
    ): Boolean {
        val member = ExtCurrentMember.mine(context)
        return when {
            checkMatchmaker && member.isMatchmaker -> {
                LogUtils2.d(ActivityStateChecker.TAG, "isForbidRecommendVideoDialog :: is cupid, so return true!")
                true
            }

            // Inside the entry window the dialog is forbidden only when the configuration flag
            // is_show_gray_mask equals 1; the log line is written whenever the window is active,
            // even if the flag lets the dialog through.
            inEnterAppSettingTime(context) && run {
                LogUtils2.d(
                    ActivityStateChecker.TAG,
                    "isForbidRecommendVideoDialog :: in enter app setting time, so return true!"
                )
                ConfigHolder.get().is_show_gray_mask() == 1
            } -> true

            // As in isForbidRecommendVideo, a block counts only while the app is visible; when
            // hidden, control falls to the later checks.
            isNeedBlockDialog(context, matchmaker = matchmaker) && isAppVisibleFor(context) -> true

            isCurrentVideoRecommend(context, videoRoom) -> true

            else -> isBlockedByPage(context, true)
        }
    }

    /**
     * 是否正在展示 1v1 邀请
     */
    @JvmStatic
    fun isMelveRenBlocking(context: Context): Boolean {
        val inviteActivity: MelveRenInviteDialogActivity? =
            findActivity(MelveRenInviteDialogActivity::class.java)
        // An open invite page blocks before the 1v1 room itself is consulted.
        if (inviteActivity != null && !inviteActivity.isFinishing) {
            return true
        }
        return inMelveRen(context)
    }

    /**
     * 是否明确展示"群组邀请上台"弹框
     */
    @JvmStatic
    fun isSyriVelDialogShowing(context: Context): Boolean {
        val liveGroupActivity: LiveGroupActivity? = findActivity(LiveGroupActivity::class.java)
        return if (liveGroupActivity != null && !liveGroupActivity.isFinishing) {
            // True only when the group page holds an invite dialog that is currently showing.
            val invideDialog: Dialog? = liveGroupActivity.inviteDialog
            val isShowing: Boolean = invideDialog != null && invideDialog.isShowing
            LogUtils2.d(
                ActivityStateChecker.TAG,
                "isSyriVelDialogShowing :: return $isShowing!"
            )
            isShowing
        } else {
            LogUtils2.d(ActivityStateChecker.TAG, "isSyriVelDialogShowing :: return false!")
            false
        }
    }

    /**
     * 是否展示视频房间弹窗
     */
    @JvmStatic
    fun isVideoRoomDialogShowing(context: Context): Boolean {
        if (LiveStateHolder.isVideoRoomActive()) {
            return false
        }
        LogUtils2.d(ActivityStateChecker.TAG, "isVideoRoomDialogShowing :: return false!")
        return false
    }

    @JvmStatic
    fun markColdStart() {
        coldStart = true
        LogUtils2.d(
            ActivityStateChecker.TAG,
            "markColdStart :: isColdStart = $coldStart"
        )
    }

    @JvmStatic
    fun markWarmStart() {
        coldStart = false
        LogUtils2.d(
            ActivityStateChecker.TAG,
            "markWarmStart :: isColdStart = $coldStart"
        )
    }

    /**
     * Removes the entries but keeps the map; does nothing when the map was never set.
     */
    @JvmStatic
    fun clearPendingCounts() {
        pendingCounts?.clear()
    }

    /**
     * Clears the overlay flags only; coldStart, the two timestamps and pendingCounts keep their
     * values.
     */
    @JvmStatic
    fun resetAllState() {
        LogUtils2.d(ActivityStateChecker.TAG, "resetAllState ::")
        giftShowing = false
        softKeyboardShowing = false
        privateRoomTipShowing = false
        inLogging = false
        inNotificationDialog = false
        intimacySortGuideShowing = false
    }

    @JvmStatic
    fun resetGotBlindDateMomentTime() {
        // With the stamp at zero, the elapsed time far exceeds the 30 s window, so the next
        // inGetBlindDateMomentLimit call returns false and stamps a fresh time.
        gotBlindDateMomentTime = 0L
        LogUtils2.d(
            ActivityStateChecker.TAG,
            "resetGotBlindDateMomentTime :: gotBlindDateMomentTime = $gotBlindDateMomentTime"
        )
    }

    @JvmStatic
    fun setEnterAppTime() {
        // Starts the window measured by inEnterAppSettingTime; until this is called enterAppTime
        // is 0, and the window counts as long past.
        enterAppTime = System.currentTimeMillis()
        LogUtils2.d(
            ActivityStateChecker.TAG,
            "setEnterAppTime :: enterAppTime = $enterAppTime"
        )
    }

    @JvmStatic
    fun setInLogging(inLogging: Boolean) {
        // this. selects the field, because the parameter shadows it.
        this.inLogging = inLogging
        LogUtils2.d(
            ActivityStateChecker.TAG,
            "setInLogging :: currentInLogging = ${this.inLogging}"
        )
    }

    @JvmStatic
    fun setInNotificationDialog(currentNotificationDialogShowing: Boolean) {
        inNotificationDialog = currentNotificationDialogShowing
        LogUtils2.d(
            ActivityStateChecker.TAG,
            "setInNotificationDialog :: currentNotificationDialogShowing = $currentNotificationDialogShowing"
        )
    }

    @JvmStatic
    fun setIntimacySortGuideShowing(intimacySortGuideShowing: Boolean) {
        this.intimacySortGuideShowing = intimacySortGuideShowing
        LogUtils2.d(
            ActivityStateChecker.TAG,
            "setIntimacySortGuideShowing :: currentIntimacySortGuideShowing = ${this.intimacySortGuideShowing}"
        )
    }

    @JvmStatic
    fun setSoftKeyboardShowing(showing: Boolean) {
        softKeyboardShowing = showing
        LogUtils2.d(
            ActivityStateChecker.TAG,
            "setSoftKeyboardShowing :: currentSoftKeyboardShowing = $softKeyboardShowing"
        )
    }

    /**
     * 在页面栈中查找该类的页面，跳过正在结束的页面
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T : Activity> findActivity(activityClazz: Class<T>): T? {
        // Walks AppDelegate's stack in its own order; references that no longer hold an activity
        // are skipped.
        for (reference in AppDelegate.getActivityStack()) {
            val activity: Activity? = reference.get()
            // Equality on javaClass means only the exact class matches; subclasses of
            // activityClazz are never returned.
            if (activity != null && activity.javaClass == activityClazz) {
                // An exact match that is finishing is skipped, so a later live instance of the
                // same class in the stack can still be returned.
                if (activity.isFinishing) {
                    continue
                }
                if (activity.javaClass.simpleName == activityClazz.simpleName) {
                    // The cast holds because the runtime class equals activityClazz.
                    return activity as T
                }
            }
        }
        return null
    }

    @JvmStatic
    fun getAppContext(): Context {
        return AppDelegate.getApplicationContext()
    }

    @JvmStatic
    fun getAppVisibleRunningTime(): Long {
        // Milliseconds since AppDelegate's launch time, truncated to whole seconds. Example:
        // 125400 ms gives 125.
        val runningTime: Long = (System.currentTimeMillis() - AppDelegate.getLaunchTime()) / 1000L
        LogUtils2.d(
            ActivityStateChecker.TAG,
            "getAppVisibleRunningTime :: runningTime = $runningTime"
        )
        return runningTime
    }

    @JvmStatic
    fun isInLogging(): Boolean {
        return inLogging
    }

    @JvmStatic
    fun getMainHandler(): Handler {
        // A new Handler bound to the main looper is built on every call.
        return Handler(Looper.getMainLooper())
    }

    @JvmStatic
    fun getAllActivities(): List<Activity> {
        return AppDelegate.getActivityStack().mapNotNull { it.get() }
    }

    @JvmStatic
    fun getGlobalContext(): Context? {
        return AppDelegate.getContextOrNull()
    }

    @JvmStatic
    fun getTopActivity(): Activity? {
        // Null when AppDelegate has no current activity or its reference no longer holds one.
        return AppDelegate.getCurrentActivity()?.get()
    }

    @JvmStatic
    fun <T : Activity> isAnyActivityOpen(
        context: Context,
        classes: Array<out Class<out T>>
    ): Boolean {
        return findOpenActivity(classes) != null
    }

    @JvmStatic
    fun <T : Activity> isActivityShowing(
        context: Context,
        clazz: Class<T>
    ): Boolean {
        // True only when a non-finishing instance is found; a null lookup falls to false through
        // the comparison with true.
        return findActivity(clazz)?.isFinishing?.not() == true
    }

    /**
     * 是否在语音相亲房间内
     */
    @JvmStatic
    fun inAudioBlindDate(context: Context): Boolean {
        var isOnMic = false
        val baseLiveRoomActivity: BaseLiveRoomActivity? =
            findActivity(BaseLiveRoomActivity::class.java)
        val currentRoom: Room? = baseLiveRoomActivity?.sevenRoom
        var member: Any? = null
        if (currentRoom != null) {
            val mineId: String? = ExtCurrentMember.mine(context)?.id
            // The member counts as on stage when getStageMember finds the current member's id in
            // the room; a null id is passed through as is.
            member = currentRoom.getStageMember(mineId)
            if (member != null) {
                isOnMic = true
            }
        }
        LogUtils2.d(ActivityStateChecker.TAG, "inAudioBlindDate :: return $isOnMic!")
        return isOnMic
    }

    /**
     * 是否在应用设定限制时间内
     */
    @JvmStatic
    fun inEnterAppSettingTime(context: Context): Boolean {
        val configuration: ConfigurationModel? = PreferenceUtils.getConfig(context)
        val mainShowing: Boolean =
            isActivityShowing(context, MainActivity::class.java)
        // The limit is in seconds and falls back to 0 when the configuration or its added section
        // is missing, which makes the result false.
        val limit: Int = if (configuration != null) {
            configuration.configurationAdded?.enter_app_dialog_limit
        } else {
            0
        } ?: 0
        val currentTimeMillis: Long = System.currentTimeMillis() - enterAppTime
        // Applies only while MainActivity is open. Example: limit 10, app entered 4000 ms ago
        // gives 4000 < 10000, so true, and the log shows unlock after 6s.
        val isOnMic = mainShowing && currentTimeMillis < limit * 1000
        LogUtils2.d(
            ActivityStateChecker.TAG,
            "inEnterAppSettingTime :: return $isOnMic!, unlock after ${(limit - currentTimeMillis / 1000)}s"
        )
        return isOnMic
    }

    /**
     * 是否在获取蓝颜的限制时间内
     */
    @JvmStatic
    fun inGetBlindDateMomentLimit(): Boolean {
        // Each false result stamps the current time, so the calls throttle one another. Example:
        // false at t, true at t+20 s, false again at t+31 s with a new stamp.
        val isOnMic: Boolean
        val currentTimeMillis: Long = System.currentTimeMillis()
        if (currentTimeMillis - gotBlindDateMomentTime < blindDateMomentLimitMillis) {
            LogUtils2.d(ActivityStateChecker.TAG, "inGetBlindDateMomentLimit :: return true!")
            isOnMic = true
        } else {
            gotBlindDateMomentTime = currentTimeMillis
            LogUtils2.d(ActivityStateChecker.TAG, "inGetBlindDateMomentLimit :: return false!")
            isOnMic = false
        }
        return isOnMic
    }

    /**
     * 是否在"播放短剧"
     */
    @JvmStatic
    fun inTvPlay(context: Context): Boolean {
        // True when a TVPlayActivity is present and not finishing.
        return ActivityStateChecker.isAnyActivityOpen(
            context,
            arrayOf(TVPlayActivity::class.java)
        )
    }

    /** True when the pop-up invites the member into the video room they already sit in on stage. */
    @JvmStatic
    fun shouldCloseInvite(activity: LiveInviteDialogActivity): Boolean {
        val current = LiveStateHolder.getVideoRoom() ?: return false
        return current.room_id == activity.videoRoom?.room_id && current.inVideoRoom(ExtCurrentMember.mine(activity).id) != null
    }

    /**
     * 是否在推荐邀请台上
     */
    @JvmStatic
    fun inLiveInviteDialog(context: Context, model: Int?): Boolean {
        val liveInviteActivity: LiveInviteDialogActivity? =
            findActivity(LiveInviteDialogActivity::class.java)
        // With no open invite page the model is never looked at.
        if (liveInviteActivity == null || liveInviteActivity.isFinishing) {
            LogUtils2.d(ActivityStateChecker.TAG, "inLiveInviteDialog :: return false!")
            return false
        }
        // A null model matches any model the open page is in.
        if (model == null) {
            LogUtils2.d(ActivityStateChecker.TAG, "inLiveInviteDialog :: return true!")
            return true
        }
        val isOnMic: Boolean = liveInviteActivity.currentModel == model
        LogUtils2.d(ActivityStateChecker.TAG, "inLiveInviteDialog :: return $isOnMic!")
        return isOnMic
    }

    /**
     * 是否在 1v1 视频房内，同时检查视频是否暂停。
     */
    @JvmStatic
    fun inMelveRen(context: Context): Boolean {
        val melveRenActivity: MelveRenActivity? =
            findActivity(MelveRenActivity::class.java)
        if (melveRenActivity == null || melveRenActivity.isFinishing) {
            LogUtils2.d(ActivityStateChecker.TAG, "inMelveRen :: return false!")
            return false
        }
        val melveRenRoom: MelveRenRoom? = melveRenActivity.getMelveRenRoom()
        val mineId: String? = ExtCurrentMember.mine(context).id
        // Blocks when the room is unknown, the member is not a participant, or a partner was
        // found, and in every case only when the stop page is not shown. Example: a participant
        // with no partner found gives false.
        val isOnMic: Boolean =
            ((melveRenRoom == null || !MelveRenRoomUtils.isParticipant(melveRenRoom, mineId) || MelveRenRoomUtils.findPartner(
                melveRenRoom, mineId
            ) != null) && !melveRenActivity.inMelveRenStopPage())
        LogUtils2.d(ActivityStateChecker.TAG, "inMelveRen :: return $isOnMic!")
        return isOnMic
    }

    @JvmStatic
    fun getPayingState(context: Context): Pair<Boolean, String> {
        var activity: Activity? = null
        try {
            // Exceptions are swallowed, leaving activity null, so a failure reports (false, "").
            activity = findOpenActivity(payingActivities)
            LogUtils2.i(
                ActivityStateChecker.TAG,
                "inPaying :: paying activity = " + activity?.javaClass?.getName()
            )
        } catch (ignore: Exception) {
        }


        // Only TransparentWebViewActivity supplies a title; a blank title falls back to the
        // class's simple name.
        val webTitle: String =
            if (activity is TransparentWebViewActivity) activity.pageTitle ?: "" else ""
        val inPaying: Boolean = activity != null
        val pageShow: String = if (!StringUtils.isBlank(webTitle)) {
            webTitle
        } else if (activity != null) {
            activity!!::class.simpleName.orEmpty()
        } else {
            ""
        }
        return inPaying to pageShow
    }

    @JvmStatic
    fun inReception(context: Context): Boolean {
        val inReception: Boolean =
            isActivityShowing(context, MatchMakerReceptionActivity::class.java)
        val inReception2: Boolean =
            isActivityShowing(context, MatchMakerReceptionActivity2::class.java)
        LogUtils2.d(ActivityStateChecker.TAG, "inReception :: return $inReception!")
        // Blocks when either of the two reception pages is open.
        return inReception || inReception2
    }

    /** The member sits on a mic in a live room of any kind: team room, audio or video blind date. */
    @JvmStatic
    fun isInLiveMic(context: Context?): Boolean {
        context ?: return false
        return inSyriVelMic(context) || inAudioBlindDate(context) || isVideoBlindDate(context)
    }

    @JvmStatic
    fun inSyriVelMic(context: Context): Boolean {
        var liveMember: Any? = null
        val liveGroupActivity: LiveGroupActivity? = findActivity(LiveGroupActivity::class.java)
        // Each link in the chain (manager, store, team) may be null; any missing link leaves
        // liveMember null and the result false.
        if (liveGroupActivity != null && !liveGroupActivity.isFinishing) {
            val liveGroupManager: LiveGroupManager? = liveGroupActivity.liveGroupManager as? LiveGroupManager
            if (liveGroupManager != null) {
                val teamInfo = liveGroupManager.syriVelStore
                if (teamInfo != null) {
                    val syriVel: SyriVel? = teamInfo.syriVel
                    if (syriVel != null) {
                        val currentMemberId: String? = ExtCurrentMember.mine(context)?.id
                        // A non-null lookup by the member's id means the member is on the team
                        // mic.
                        liveMember = syriVel.getSTLiveMemberWithId(currentMemberId)
                    }
                }
            }
            if (liveMember != null) {
                LogUtils2.d(ActivityStateChecker.TAG, "inSyriVelMic :: return true!")
                return true
            }
        }
        LogUtils2.d(ActivityStateChecker.TAG, "inSyriVelMic :: return false!")
        return false
    }

    private fun inSplashAdv(): Boolean {
        // Only a non-finishing splash advert page counts.
        return findRunningActivity(SplashDaltaViaAdvActivity::class.java) != null
    }

    @JvmStatic
    fun isVideoBlindDate(context: Context): Boolean {
        return checkVideoBlindDateWithReason(context).first
    }

    private fun checkVideoBlindDateWithReason(context: Context): Pair<Boolean, String> {
        // Family rooms are checked only when no video room is active.
        if (LiveStateHolder.isVideoRoomActive()) {
            val currentVideoRoom = LiveStateHolder.getVideoRoom()
            val result = (currentVideoRoom?.inVideoRoom(
                ExtCurrentMember.mine(context)?.id
            ) != null) to (currentVideoRoom != null && currentVideoRoom.unvisible)
            // Being in the room takes precedence over the room being private (unvisible), so an
            // in-room member of a private room reports "在房间内".
            if (result.first) {
                LogUtils2.d(ActivityStateChecker.TAG, "inVideoBlindDateWithReason :: in video room, return true")
                return true to "视频房间-在房间内"
            }
            if (result.second) {
                LogUtils2.d(ActivityStateChecker.TAG, "inVideoBlindDateWithReason :: is private room, return true")
                return true to "视频房间-是专属"
            }
        } else if (LiveStateHolder.isFamilyInRoom()) {
            return true to "家族房间-在房间内"
        }
        return false to ""
    }

    @JvmStatic
    fun isVideoPresenterEmptyLive(context: Context): Boolean {
        return checkVideoPresenterEmptyLive(context).first
    }

    @JvmStatic
    fun checkVideoPresenterEmptyLive(context: Context): Pair<Boolean, String> {
        if (LiveStateHolder.isVideoRoomActive()) {
            val currentVideoRoom = LiveStateHolder.getVideoRoom()
            val unvisible = currentVideoRoom?.unvisible== true
            // The presenter rule applies only to a non-audio room whose presenterId is the current
            // member; other cases drop to the generic in-room check below.
            if (currentVideoRoom != null && !currentVideoRoom.isAudioBlindDate() &&
                currentVideoRoom.presenterId == ExtCurrentMember.mine(context).id) {
                // A presenter blocks only when someone is on the male or female seat or the audio
                // member list is non-empty; a presenter with all mics empty falls through to
                // false.
                if (currentVideoRoom.male != null || currentVideoRoom.female != null) {
                    LogUtils2.d(ActivityStateChecker.TAG, "inVideoPresenterEmptyLive :: return true!")
                    return true to "视频房间-是主持人且麦上有人"
                } else {
                    val audioMembers = currentVideoRoom.audio_live_members
                    if (audioMembers != null) {
                        if (audioMembers.isEmpty() != true) {
                            LogUtils2.d(ActivityStateChecker.TAG, "inVideoPresenterEmptyLive :: return true!")
                            return true to "视频房间-是主持人且麦上有人"
                        }
                    }
                }
            } else {
                // Same rule as checkVideoBlindDateWithReason, in-room before private, but a family
                // room is not checked here.
                val result = (currentVideoRoom?.inVideoRoom(
                    ExtCurrentMember.mine(context)?.id
                ) != null) to unvisible
                if (result.first) {
                    LogUtils2.d(ActivityStateChecker.TAG, "inVideoPresenterEmptyLive :: in video room, return true")
                    return true to "视频房间-在房间内"
                }
                if (result.second) {
                    LogUtils2.d(ActivityStateChecker.TAG, "inVideoPresenterEmptyLive :: is private room, return true")
                    return true to "视频房间-是专属"
                }
            }
        }
        LogUtils2.d(ActivityStateChecker.TAG, "inVideoPresenterEmptyLive :: return false!")
        return false to ""
    }


    /**
     * Returns the first class in array order that has a live instance, or null when none has.
     */
    private fun <T : Activity> findOpenActivity(classes: Array<out Class<out T>>): Activity? {
        classes.forEach { activityClass ->
            val activity = findRunningActivity(activityClass)
            if (activity != null) {
                LogUtils2.i(
                    ActivityStateChecker.TAG,
                    "inActivities :: inActivity = ${activity.javaClass.name}"
                )
                return activity
            }
        }
        return null
    }

    private fun checkForbidPage(
        context: Context,
        isForbidKeyboard: Boolean
    ): Pair<Boolean, String> {
        return try {
            // Any of these pages being open blocks, whatever the flags.
            val currentActivity = findOpenActivity(
                arrayOf(
                    UploadAvatarActivity::class.java,
                    NewLoginActivity::class.java,
                    PublishMomentActivity::class.java,
                    FaceGuideActivity::class.java,
                    FaceVerifyActivity::class.java,
                    FaceProtocalActivity::class.java
                )
            )
            // Checked in order, so an open forbidden page is reported before any overlay flag.
            when {
                currentActivity != null -> true to "当前页禁止-${currentActivity.javaClass.simpleName}"
                giftShowing -> true to "礼物正在展示"
                // The soft keyboard counts only when the caller asks for it via isForbidKeyboard.
                isForbidKeyboard && softKeyboardShowing -> true to "禁止键盘弹出"
                inNotificationDialog -> true to "正在展示通知弹窗"
                intimacySortGuideShowing -> true to "正在展示亲密度引导"
                else -> false to ""
            }
        } catch (exp: Exception) {
           // A failure is treated as not blocked.
           false to ""
        }

    }

    @JvmStatic
    fun isBlockedByPage(
        context: Context,
        isForbidKeyboard: Boolean
    ): Boolean {
        return checkForbidPage(context, isForbidKeyboard).first
    }

    /**
     * 是否禁止音频语音弹窗播放
     */
    fun isForbidAudioDialog(context: Context): Boolean {
        return when {
            // As with the recommend-video checks, a block from checkBlockReason counts only while
            // the app is visible; otherwise the page check decides.
            isNeedBlockDialog(context) && isAppVisibleFor(context) -> true
            else -> isBlockedByPage(context, false)
        }
    }

    private fun <T : Activity> findRunningActivity(clazz: Class<T>): T? {
        // findActivity already returns null for a finishing match; takeIf applies the same test to
        // the returned instance.
        return findActivity(clazz)?.takeIf { !it.isFinishing }
    }



}
