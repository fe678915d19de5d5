/*
 * Keeps one floating overlay window that shows a minimized live room, in either an audio or a
 * video layout, and keeps it in step with a single shared RTC controller. Event-bus messages drive
 * it: EventLiveFloatWindow builds and attaches the view, joins the channel as audience if no join
 * was made yet, and starts playback; EventCloseLiveFloatWindow tears everything down. The window
 * position is kept in preferences between uses. Activity lifecycle callbacks registered by
 * initActivityMonitor show, hide or destroy the overlay as activities come and go. floatView,
 * lastX, lastY and floatViewY are process-wide state shared by all these paths.
 */
package live.floatview

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.delegate.ActivityStateChecker
import app.errors.RoomMode
import app.floatview.lifecycle.FloatViewLifecycleCallbacks
import app.floatview.lifecycle.FloatViewLifecycleListener
import app.rtc3.RtcController
import app.rtc3.RtcDataSourceImpl
import scoped.ScopeOwner
import com.daltavia.core.rtc.RtcService
import com.daltavia.event.EventBusManager
import com.luck.picture.lib.PictureSelectorActivity
import com.obrovan.core.liveroom.event.EventFamilyRoomMinimizeStatus
import com.obrovan.core.liveroom.ui.floatwindow.EventLiveFloatWindow
import com.tencent.cloud.huiyansdkface.facelight.ui.FaceVerifyActivity
import com.yalantis.ucrop.UCropActivity
import com.daltavia.business.moment.ui.activity.VideoFullScreenActivity
import com.daltavia.feature.live.familyroom.redpacket.RalveZoButton
import com.daltavia.feature.live.familyroom.redpacket.RedPacketConfigHolder
import com.daltavia.feature.live.familyroom.stage.SendHelloUseCase
import com.daltavia.feature.member.tvplay.bean.event.EventCloseLiveFloatWindow
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.live.LiveMember
import com.daltavia.ui.live.base.BaseLiveRoomActivity
import com.daltavia.ui.live.group.FloatingOnTouchListener
import com.daltavia.ui.live.group.LiveGroupActivity
import com.daltavia.ui.live.love_video.MelveRenActivity
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.ui.live.video.widget.BaseLiveFloatView
import com.daltavia.ui.live.video.widget.view.LiveAudioFloatView
import com.daltavia.ui.live.video.widget.view.LiveVideoFloatView
import com.daltavia.ui.picture_viewer.ImageViewerActivity
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.PreferenceUtils
import config.JoinConfig
import display.ScreenUtils
import display.dp
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ktv.Member2
import ktv.MicSeat2
import ktv.SeatInfo
import com.obrovan.core.liveroom.utils.LiveRoomUtils
import livestate.LiveStateHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import live.floatwindow.FloatWindowPermission
import queue.runOnMainThread
import router.Router
import speaker.FamilyRedPacketSpeaker
import util.StringUtils

/**
 * Event-bus registration happens in init, so subscriptions start the first time anything touches
 * this object.
 */
object LiveVideoFloatViewManager : ScopeOwner {

    /**
     * Null means no overlay exists. A non-null view may still be hidden (GONE), so hasFloatView
     * and isFloatVisible can differ.
     */
    private var floatView: BaseLiveFloatView? = null
    /**
     * Assigned only inside createLayoutParams, so it stays null until the first float view is
     * built.
     */
    private var windowManager: WindowManager? = null

    private const val LAST_X_KEY = "float_video_last_x"
    private const val LAST_Y_KEY = "float_video_last_y"
    /**
     * lastX and lastY start from saved preferences, defaulting to 0. A value of zero or below
     * counts as "no saved position".
     */
    private var lastX: Int
    private var lastY: Int
    /**
     * Set once by recordFloatY and used only for the default vertical placement when no saved
     * position exists.
     */
    private var floatViewY: Int = 0
    private var activityMonitor: FloatViewLifecycleCallbacks? = null
    private var micStatusJob: Job? = null

    /**
     * Lazy, so one RtcDataSourceImpl serves every join, leave and playback call for the whole
     * process.
     */
    private val flowViewModel by lazy { createFlowViewModel() }

    init {
        EventBusManager.register(this)
        val context = ActivityStateChecker.getAppContext()
        lastX = PreferenceUtils.getInt(context, LAST_X_KEY, 0)
        lastY = PreferenceUtils.getInt(context, LAST_Y_KEY, 0)
    }

    fun getRoomId2(): String? {
        return floatView?.room?.room_id
    }

    fun makeFloatVisible() {
        floatView?.visibility = View.VISIBLE
    }

    /**
     * A hidden view keeps its window and reference. A later EventLiveFloatWindow reuses it,
     * because createFloatView skips creation while floatView is non-null.
     */
    fun hideFloat() {
        floatView?.visibility = View.GONE
        floatView?.hide()
    }

    fun showFloat() {
        floatView?.visibility = View.VISIBLE
        floatView?.show()
    }

    private fun createFlowViewModel(): RtcController {
        return RtcDataSourceImpl()
    }

    @JvmName("flowController")
    fun getFlowViewModel(): RtcController {
        return flowViewModel
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun destroyLiveFlowVideo(event: EventCloseLiveFloatWindow) {
        destroyFloatView()
    }

    /**
     * Does nothing when a view already exists, so the audio or video choice stays fixed until
     * destroyFloatView clears the reference.
     */
    private fun createFloatView(isAudioFloat: Boolean) {
        val context = ActivityStateChecker.getAppContext()
        if (floatView == null) {
            floatView =
                if (isAudioFloat) LiveAudioFloatView(context) else LiveVideoFloatView(context)
            // floatWidth is handed to the touch listener and used for default x. floatHeight and
            // edgeMargin are used only for default placement.
            val floatWidth = (if (isAudioFloat) 100 else 100.0f).dp
            val floatHeight = (if (isAudioFloat) 100 else 108.0f).dp
            val edgeMargin = 6.0f.dp
            // Must run before the touch listener is built, because this call is what assigns
            // windowManager. Otherwise the listener would get null on the first creation.
            val layoutParams = createLayoutParams()
            floatView?.setOnTouchListener(FloatingOnTouchListener(layoutParams, floatWidth, windowManager))
            // Both saved values must be positive, so a saved position on the left or top edge is
            // ignored and the default is used.
            if (lastX > 0 && lastY > 0) {
                layoutParams.x = lastX
                layoutParams.y = lastY
            } else {
                // Example: with a 1080 px wide screen, floatWidth = 300 px and edgeMargin = 18 px,
                // x = 1080 − 300 − 18 = 762.
                layoutParams.x = ScreenUtils.screenWidth - floatWidth - edgeMargin
                layoutParams.y = if (floatViewY > 0) {
                    // Example: floatViewY 1500, status bar 60, floatHeight 324 and edgeMargin 18
                    // give y = 1098.
                    floatViewY - ScreenUtils.getStatusBarHeight() - floatHeight - edgeMargin
                } else {
                    200.0f.dp
                }
            }
            windowManager?.addView(floatView, layoutParams)
            // Saves the default position too, so the next creation reuses it. floatView is
            // non-null here, so the save is not skipped.
            saveFloatPosition(layoutParams.x, layoutParams.y)
        }
    }

    /**
     * Leaves the channel and removes the window only when the view is attached; otherwise it just
     * drops the reference. With leaveRoom false the red-packet and hello room state is kept. The
     * minimize-status event is posted on every call, even when nothing was shown.
     */
    fun destroyFloatView(leaveRoom: Boolean = true) {
        LogUtils2.i(
            "LiveVideoFloatViewManager",
            "destroy :: leaveRoom = $leaveRoom, isExist = ${floatView != null}, isAttachedToWindow = ${floatView?.isAttachedToWindow}"
        )
        if (floatView != null && floatView?.isAttachedToWindow == true) {
            // Leaving runs in GlobalScope without being awaited, so the view is removed before the
            // leave completes.
            GlobalScope.launch {
                getFlowViewModel().leaveChannel()
            }
            floatView?.destroy(leaveRoom)
            windowManager?.removeView(floatView)
            FamilyRedPacketSpeaker.destroy()
        }
        // Cleared in every case, so a view that was never attached is dropped without removeView.
        floatView = null
        micStatusJob?.cancel()
        micStatusJob = null
        if (leaveRoom) {
            RedPacketConfigHolder.liveRoom = null
            SendHelloUseCase.updateLiveRoom(null)
        }
        EventBusManager.post(EventFamilyRoomMinimizeStatus())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showLiveFlowVideo(event: EventLiveFloatWindow) {
        LogUtils2.i("LiveVideoFloatViewManager", "showLiveFlowVideo :: event = $event")
        // An already visible float is not switched to the event's room; at most its IM
        // registration is turned on.
        if (isFloatVisible()) {
            if (event.joinChatRoom) {
                floatView?.registerIm(true)
            }
            return
        }
        val context = ActivityStateChecker.getAppContext()
        // Without overlay permission the shared RTC channel is left and no view is created.
        if (!FloatWindowPermission.create().hasOverlayPermission()) {
            GlobalScope.launch {
                getFlowViewModel().leaveChannel()
            }
            return
        }
        val id = event.id
        val accessToken = event.liveRoom.rtcAccessToken
        val channelId = event.liveRoom.rtcChannelId
        val chatRoomId = event.liveRoom.imRoomId
        LogUtils2.i("LiveVideoFloatViewManager", "showLiveFlowVideo :: id $id  hasAccessToken = ${!StringUtils.isEmpty(accessToken)}  channelId = $channelId  chatRoomId = $chatRoomId")
        // Id, access token and channel id must all be non-empty. Otherwise nothing beyond the log
        // above happens.
        if (!StringUtils.isEmpty(id) && !StringUtils.isEmpty(accessToken) && !StringUtils.isEmpty(channelId)) {
            createFloatView(event.isAudioFloat)
            floatView?.setInLiving(event.isInLiving)
            // Also makes a previously hidden, reused view visible again.
            runOnMainThread { makeFloatVisible() }
            // The window plays through the engine the minimized room runs on: RtcService keeps one
            // service, and asking for that service's vendor hands it to the window's controller.
            RtcService.getSharedInstance()?.serviceType?.toIntOrNull()?.let { getFlowViewModel().setStreamMode(it, false) }
            LogUtils2.i("LiveVideoFloatViewManager", "showLiveFlowVideo :: isJoinChannelInvoked = ${getFlowViewModel().isJoinChannelInvoked()} ")
            // Joins only if no join was invoked yet, as an audience member. An unknown current
            // member id becomes an empty string.
            val joinInvoked = getFlowViewModel().isJoinChannelInvoked()
            if (!joinInvoked) {
                GlobalScope.launch {
                    getFlowViewModel().joinChannelWithConfig(
                        MicSeat2(
                            Member2(ExtCurrentMember.mine(context).id ?: ""),
                            SeatInfo(type = "audience")
                        ), JoinConfig(channelId, accessToken), roomName = "flow_window", forceJoin = false
                    )
                }
            }
            // Prefers the room held by LiveStateHolder and builds a minimal VideoRoom from the
            // event only when none is held.
            var videoRoom = LiveStateHolder.getVideoRoom()
            if (videoRoom == null) {
                videoRoom = VideoRoom()
                val liveMember = LiveMember()
                liveMember.member_id = id
                liveMember.avatar_url = event.avatar
                liveMember.nickname = event.nickname
                videoRoom.member = liveMember
                videoRoom.chat_room_id = chatRoomId
                // Falls back to roomId when legacyRoomId is empty. For example, legacyRoomId ""
                // with roomId 42 gives room_id "42".
                videoRoom.room_id = if (StringUtils.isEmpty(event.liveRoom.legacyRoomId))
                    "${event.liveRoom.roomId}"
                else event.liveRoom.legacyRoomId
                videoRoom.new_room_id = "${event.liveRoom.roomId}"
                videoRoom.liveId = "${event.liveRoom.liveId_2}"
                videoRoom.mode = event.liveRoom.mode
            }
            // The mode argument is 2 if a join was invoked and 1 otherwise. It was read above,
            // before the join coroutine was launched.
            floatView?.play(
                videoRoom,
                if (joinInvoked) 2 else 1,
                getFlowViewModel().getRtcEngine(),
                event.joinChatRoom
            )
            // Family rooms register with the red-packet and hello helpers. destroyFloatView clears
            // these when leaveRoom is true.
            if (LiveRoomUtils.isFamilyRoom(event.liveRoom)) {
                RedPacketConfigHolder.liveRoom = event.liveRoom
                SendHelloUseCase.updateLiveRoom(event.liveRoom)
                EventBusManager.post(EventFamilyRoomMinimizeStatus(true))
            }
            if (LiveRoomUtils.needObserveMicStatus(event.liveRoom)) {
                observeSelfMicStatus()
            }
        }
    }

    fun postHideFloat() {
        runOnMainThread { hideFloat() }
    }

    fun isUnionHall(): Boolean {
        // Returns false when there is no float view.
        return floatView?.room?.mode == RoomMode.UNION_HALL.value
    }

    fun isFamilyRoomShowing(): Boolean {
        return floatView?.room?.isFamilyRoom() == true
    }

    private fun createLayoutParams(): WindowManager.LayoutParams {
        val context = ActivityStateChecker.getAppContext()
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.gravity = Gravity.TOP or Gravity.LEFT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE
        }
        layoutParams.flags =
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        layoutParams.format = PixelFormat.RGBA_8888
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        return layoutParams
    }

    /**
     * Also true while the view is hidden.
     */
    fun hasFloatView(): Boolean = floatView != null

    /** Lets callers write LiveVideoFloatViewManager.instance. */
    val instance: LiveVideoFloatViewManager
        get() = this

    fun isInLiving(): Boolean {
        val isInLiving = floatView?.isInLiving == true
        LogUtils2.i("LiveVideoFloatViewManager", "isInLiving :: isInLiving = $isInLiving")
        return isInLiving
    }

    fun isPresenter(): Boolean {
        return floatView?.isPresenter == true
    }

    /**
     * Returns true only when the ids match and the given mode is one of the five family or union
     * modes and equals the float's mode. For example, the same id with any other mode returns
     * false.
     */
    fun isSameRoom(roomId: String?, roomMode: Int): Boolean {
        if (StringUtils.isEmpty(floatView?.room?.room_id)) {
            return false
        }
        val roomIdEqual = roomId == floatView?.room?.room_id
        // 共用一个 float view，需要用 mode 来区分是普通房还是家族房
        val roomModeEqual =
            if ((roomMode == RoomMode.FAMILY_THREE.value || roomMode == RoomMode.FAMILY_THREE_LOCKED.value || roomMode == RoomMode.FAMILY_SIX.value || roomMode == RoomMode.UNION_HALL.value || roomMode == RoomMode.FAMILY_HALL.value)
                && floatView?.room?.mode == roomMode
            ) true else false
        LogUtils2.i("LiveVideoFloatViewManager", "isSameRoom :: sameId = $roomIdEqual, sameMode = $roomModeEqual")
        return roomIdEqual && roomModeEqual
    }

    fun isFloatVisible(): Boolean {
        return floatView?.visibility == View.VISIBLE
    }

    /** isFloatVisible as the chat input reads it. */
    @get:JvmName("floatVisibleValue")
    val isFloatVisible: Boolean get() = isFloatVisible()

    fun muteRemoteAudio(mute: Boolean) {
        floatView?.muteRemoteAudioStream(mute)
    }

    /**
     * Each call replaces the previous pair of GlobalScope collectors with two new ones. The emitted
     * values are not used; each emission only triggers a red-packet handler.
     */
    fun observeSelfMicStatus() {
        micStatusJob?.cancel()
        micStatusJob = GlobalScope.launch {
            launch {
                getFlowViewModel().getMuteState().collect {
                    handleSpeakingState(it)
                }
            }
            launch {
                getFlowViewModel().isRecording().collect {
                    handleLeaveMicState(it)
                }
            }
        }
    }

    private suspend fun handleSpeakingState(isSpeaking: Boolean) {
        if (hasFloatView()) {
            // The service is looked up on every emission. If the lookup or cast fails, the result
            // is null and nothing happens.
            val redPacket = Router.getService("/feature/family_red_packet_button") as? RalveZoButton
            redPacket?.handleRedPacketWithMeSpeakingInFloat()
        }
    }

    private suspend fun handleLeaveMicState(isRecording: Boolean) {
        if (hasFloatView()) {
            val redPacket = Router.getService("/feature/family_red_packet_button") as? RalveZoButton
            redPacket?.handleRedPacketWithMeLeaveMicInFloat()
        }
    }

    /**
     * Registers only once. The three class arrays are passed as given to
     * FloatViewLifecycleCallbacks, and FloatViewCallback receives its events.
     */
    fun initActivityMonitor(appContext: Context) {
        if (activityMonitor == null) {
            activityMonitor = FloatViewLifecycleCallbacks(
                arrayOf(
                    PictureSelectorActivity::class.java,
                    UCropActivity::class.java,
                    FaceVerifyActivity::class.java,
                    ImageViewerActivity::class.java,
                    VideoFullScreenActivity::class.java,
                ), arrayOf(
                    LiveGroupActivity::class.java,
                    MelveRenActivity::class.java,
                    BaseLiveRoomActivity::class.java
                ), arrayOf()
            )
            activityMonitor?.register(appContext, FloatViewCallback())
        }
    }

    /**
     * Shows the view only when permission is held. With no float view, showFloat does nothing.
     */
    private fun resumeFloat() {
        if (!FloatWindowPermission.create().hasOverlayPermission()) {
            return
        }
        runOnMainThread { showFloat() }
    }

    /**
     * Only the first non-zero y is kept, and floatViewX is ignored. A first call passing 0 leaves
     * the field open for the next call.
     */
    fun recordFloatY(floatViewX: Int, floatViewY: Int) {
        if (this.floatViewY == 0) {
            this.floatViewY = floatViewY
        }
    }

    /** The main screen's name for recordFloatY: where its float placeholder sits. */
    fun setPosition(x: Int, y: Int) = recordFloatY(x, y)

    /** The main screen's teardown: removes the float, leaving the room when [leaveRoom]. */
    fun release(leaveRoom: Boolean) = destroyFloatView(leaveRoom)

    /**
     * Ignored when no float exists. Memory always takes the new values, but preferences are
     * written only when both are positive. For example, (0, 500) makes the next creation in this
     * process use the default position, while the stored values stay unchanged.
     */
    fun saveFloatPosition(x: Int, y: Int) {
        if (!hasFloatView()) {
            return
        }
        lastX = x
        lastY = y
        if (lastX > 0 && lastY > 0) {
            val context = ActivityStateChecker.getAppContext()
            PreferenceUtils.setInt(context, LAST_X_KEY, lastX)
            PreferenceUtils.setInt(context, LAST_Y_KEY, lastY)
        }
    }

    /**
     * onShow resumes the view. onHide fully destroys it and leaves the room, ignoring showToast.
     * onDestroy and onAppBackground only hide it.
     */
    private class FloatViewCallback : FloatViewLifecycleListener {
        override fun onShow() {
            resumeFloat()
        }

        override fun onHide(showToast: Boolean) {
            destroyFloatView()
        }

        override fun onDestroy() {
            postHideFloat()
        }

        override fun onAppBackground() {
            postHideFloat()
        }
    }
}
