/*
 * Joins RTC channels as an audience member to show one target user's video in a caller-supplied
 * container outside its room, and reports each outcome as an integer state. showVideo skips the
 * float-window, paying and chatting cases, parses the target uid and calls joinRtcChannel, which
 * starts a join only for a room it has not recorded. OutsideRoomRtcHandler turns RTC callbacks
 * into the four states. dispatchJoinResult applies each state to the container on the main thread
 * before passing it to the caller. roomViews, currentRoomId and joining are shared object state,
 * and hideLiveVideo resets them after leaving every recorded channel.
 */
package live.syrivel

import android.view.View
import android.view.ViewGroup
import app.live.chat.ChatSessionState
import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.core.rtc.RtcService
import com.daltavia.core.rtc.service.IRtcService
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.ThreadUtils2
import live.floatview.LiveVideoFloatViewManager
import payment.AliPayRepo
import rtc.RtcEventListener
import rtc.support.ClientRole
import util.StringUtils
import kotlin.jvm.internal.Ref

/**
 * Class : [OutsideRoomVideoManager]
 *
 * @Description : 房间外的连麦视频资源管理类, 分发 join成功, join失败, 连麦用户关闭, 重试 四种状态.
 * 不需要视频时调用 hideLiveVideo 方法
 */
object OutsideRoomVideoManager {

    /** 正在加入的RoomId */
    private var currentRoomId: String? = ""

    /** 已经加入的Map -> ViewGroup 和 ChannelId */
    private val roomViews = hashMapOf<String, Pair<ViewGroup?, String?>>()

    /** 当前是否正在加入连麦 */
    private var joining = false

    private val TAG = OutsideRoomVideoManager::class.java.simpleName

    /** 连麦成功 */
    private const val STATE_SUCCESS = 1

    /** 连麦失败 */
    private const val STATE_ERROR = -1

    /** 重试 */
    private const val STATE_RETRY = 2

    /** 用户关闭 */
    private const val STATE_CLOSED = 3

    /** 连麦中 */
    private const val STATE_LOADING = 0

    /**
     * Set on the container before the surface is added; only the RETRY path, through
     * showViewDelayed, sets it back to View.VISIBLE.
     */
    private const val VISIBILITY_GONE = 8
    /**
     * These getters expose the private codes so callers can compare the Int given to their
     * onResult: 1 success, -1 error, 2 retry, 3 closed.
     */
    fun getStateSuccess(): Int {
        return STATE_SUCCESS
    }

    fun getStateClosed(): Int {
        return STATE_CLOSED
    }

    fun getStateRetry(): Int {
        return STATE_RETRY
    }

    fun getStateError(): Int {
        return STATE_ERROR
    }

    /** The code of a join still under way; InviteDialogView leaves its views as they are for it. */
    fun getStateLoading(): Int {
        return STATE_LOADING
    }

    /**
     * 播放连麦视频
     */
    fun showVideo(
        item: VideoRoom?,
        targetId: String?,
        layout_video: ViewGroup,
        onResult: (Int) -> Unit
    ) {
        //过滤条件
        if (!LiveVideoFloatViewManager.instance.hasFloatView() && !AliPayRepo.instance.isPaying() && !ChatSessionState.isChatting()) {
            // A null targetId leaves targetUid at 0, which the check below turns into an early
            // return. "1024" becomes 1024 and the flow continues, while "0" or "-5" return.
            var targetUid = 0
            try {
                if (targetId != null) {
                    targetUid = Integer.parseInt(targetId)
                }
                if (targetUid <= 0) {
                    return
                }
            } catch (e: Exception) {
                // 解析失败时 targetUid 保持为 0
            }
            LogUtils2.info(
                TAG,
                "showVideo:: access_token = " + item?.access_token + " channel_id = " + item?.channel_id +
                        "  targetId = " + targetId + " targetUid = " + targetUid
            )
            // 加入音视频
            if (!StringUtils.isEmpty(item?.access_token) && !StringUtils.isEmpty(item?.channel_id) && !StringUtils.isEmpty(
                    targetId
                )
            ) {
                // Joins only with a non-empty token, channel id and target id. The lambda captures
                // targetUid and layout_video, so every state the handler reports later goes
                // through dispatchJoinResult with the same target.
                joinRtcChannel(
                    videoRoom = item,
                    targetUid = targetUid,
                    layout_video = layout_video,
                    onResult = {
                        dispatchJoinResult(
                            finish = onResult,
                            targetUid = targetUid,
                            item = item,
                            targetId = targetId,
                            layoutVideo = layout_video,
                            it = it
                        )
                    }
                )
            }
        }
    }

    /**
     * Runs once per state the handler reports. Success, closed and retry touch layoutVideo, so
     * they are posted with ThreadUtils2.runOnMainThread, and each helper calls finish afterward.
     * STATE_ERROR or any other code goes to finish directly on the calling thread.
     */
    private fun dispatchJoinResult(
        finish: (Int) -> Unit,
        targetUid: Int,
        item: VideoRoom?,
        targetId: String?,
        layoutVideo: ViewGroup,
        it: Int
    ) {
        when (it) {
            STATE_SUCCESS -> {
                ThreadUtils2.runOnMainThread {
                    showVideoView(
                        targetUid = targetUid,
                        item = item,
                        targetId = targetId,
                        layoutVideo = layoutVideo,
                        finish = finish,
                        it = it
                    )
                }
            }
            STATE_CLOSED -> {
                ThreadUtils2.runOnMainThread {
                    clearGroupViews(layoutVideo = layoutVideo, finish = finish, it = it)
                }
            }
            STATE_RETRY -> {
                ThreadUtils2.runOnMainThread {
                    showViewDelayed(layoutVideo = layoutVideo, finish = finish, it = it)
                }
            }
            else -> {
                finish.invoke(it)
            }
        }
    }

    private fun showVideoView(
        targetUid: Int,
        item: VideoRoom?,
        targetId: String?,
        layoutVideo: ViewGroup,
        finish: (Int) -> Unit,
        it: Int
    ) {
        // Looks up the remote user's view by uid and channel. When the result is null nothing is
        // added, but finish still receives the success state.
        val surfaceView = getRtcService()?.getTextureViewEx(targetUid, item?.channel_id)
        LogUtils2.info(
            TAG,
            "showVideo:: targetId = $targetId " +
                    " surfaceView = ${surfaceView != null}" +
                    " item.layout_video.childCount = ${layoutVideo.childCount}"
        )
        // The surface is added only to an empty container, and only if none of showVideo's
        // blocking conditions appeared before this callback, so repeated success callbacks never
        // stack a second surface. The container stays hidden until a RETRY state arrives.
        if (layoutVideo.childCount == 0 && surfaceView != null && !LiveVideoFloatViewManager.instance.hasFloatView() && !AliPayRepo.instance.isPaying() && !ChatSessionState.isChatting()) {
            layoutVideo.visibility = VISIBILITY_GONE
            layoutVideo.addView(surfaceView)
        }
        finish.invoke(it)
    }

    private fun clearGroupViews(
        layoutVideo: ViewGroup,
        finish: (Int) -> Unit,
        it: Int
    ) {
        // Emptying the container lets a later STATE_SUCCESS add a fresh surface, since
        // showVideoView requires childCount to be 0.
        layoutVideo.removeAllViews()
        finish.invoke(it)
    }

    private fun showViewDelayed(
        layoutVideo: ViewGroup,
        finish: (Int) -> Unit,
        it: Int
    ) {
        // The container is revealed about 100 ms later through its own message queue, but finish
        // runs right away, so the caller receives STATE_RETRY before the view becomes visible.
        layoutVideo.postDelayed({
            makeGroupVisible(layoutVideo)
        }, 100)
        finish.invoke(it)
    }

    private fun makeGroupVisible(layoutVideo: ViewGroup) {
        layoutVideo.visibility = View.VISIBLE
    }

    /** 主动关闭的音视频 */
    fun hideLiveVideo(destroy: Boolean = false) {
        // Clearing joining first makes a join that is still pending leave its channel as soon as
        // onJoinChannelSuccess arrives.
        joining = false
        roomViews.forEach {
            LogUtils2.info(
                TAG,
                "hideLiveVideo :: roomId = ${it.key} view = ${it.value.first} channel = ${it.value.second} destroy = $destroy"
            )
            /** 音视频释放资源 */
            roomViews[it.key]?.first?.removeAllViews()
            // Leaves each recorded channel. This is the join-time channel_id, or the channel name
            // reported by onJoinChannelSuccess if that callback has run.
            getRtcService()?.leaveChannelEx(it.value.second)
        }
        currentRoomId = ""
        roomViews.clear()
    }

    private fun getRtcService(): IRtcService? {
        return RtcService.getInstance(AppContextHolder.getAppContext(), "1")
    }

    /**
     * Starts a join and returns nothing; all results arrive later through the handler's onResult.
     */
    private fun joinRtcChannel(
        videoRoom: VideoRoom?,
        targetUid: Int,
        layout_video: ViewGroup,
        onResult: (Int) -> Unit
    ) {
        val targetJoined = Ref.BooleanRef()
        LogUtils2.info(
            TAG,
            "joinRtcChannel:: access_token = " + videoRoom?.access_token + " channel_id = " + videoRoom?.channel_id +
                    "  contains  =  ${roomViews.containsKey(videoRoom?.room_id)}" +
                    " \n currentShowVideoRoomId = $currentRoomId" +
                    "  videoRoom?.room_id = ${videoRoom?.room_id}"
        )
        // key是否存在 && currentShowVideoRoomId 是否一样
        if (!roomViews.containsKey(videoRoom?.room_id) && currentRoomId != videoRoom?.room_id) {
            // Joins only when the room is neither in roomViews nor the current room. With
            // currentRoomId "", a first call for room "A" joins and a second call for "A" is
            // skipped. After hideLiveVideo clears both, "A" can join again.
            joining = true
            currentRoomId = videoRoom?.room_id
            getRtcService()?.joinChannelEx(
                videoRoom?.access_token,
                videoRoom?.channel_id,
                ClientRole.AUDIENCE,
                "OutsideRoomVideoManager_joinRtcChannel",
                OutsideRoomRtcHandler(
                    targetUid = targetUid,
                    room = videoRoom,
                    layoutVideo = layout_video,
                    onResult = onResult
                    , targetJoined = targetJoined
                )
            )
            // The room is recorded right after the request, so duplicate calls are filtered and
            // hideLiveVideo can leave the channel even before the join succeeds. A null room_id is
            // stored under the empty key.
            roomViews.put(videoRoom?.room_id ?: "", Pair(layout_video, videoRoom?.channel_id))
        }
    }

    /**
     * One instance is created per join. It holds the target uid, room and container, so callbacks
     * for that channel become state codes for onResult.
     */
    private class OutsideRoomRtcHandler(
        private val targetUid: Int,
        private val room: VideoRoom?,
        private val layoutVideo: ViewGroup,
        private val onResult: (Int) -> Unit,
        private val targetJoined: Ref.BooleanRef
    ) : RtcEventListener() {

        override fun onError(err: Int) {
            super.onError(err)
            LogUtils2.info(
                TAG,
                "onError :: err  = $err"
            )
            onResult.invoke(STATE_ERROR)
        }

        override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            super.onJoinChannelSuccess(channel, uid, elapsed)
            LogUtils2.info(
                TAG,
                "onJoinChannelSuccess" + "  uid = " + uid + " targetUid = $targetUid"
            )
            /** 获取到通道的编号,正在加入视频 */
            if (joining) {
                roomViews[room?.room_id ?: ""] = Pair(layoutVideo, channel)
            }
            // Success is reported before the joining check, so a join that completes after
            // hideLiveVideo still reaches the caller once before the channel is left.
            onResult.invoke(STATE_SUCCESS)
            if (!joining) {
                getRtcService()?.leaveChannelEx(channel)
            }
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            super.onUserOffline(uid, reason)
            // Only the target user going offline closes the video; other users in the channel are
            // ignored.
            if (uid == targetUid) {
                onResult.invoke(STATE_CLOSED)
            }
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            super.onUserJoined(uid, elapsed)
            if (uid == targetUid) {
                targetJoined.element = true
            }
            LogUtils2.info(
                TAG,
                "onUserJoined" + "  uid = " + uid + "  targetUid = $targetUid"
            )
        }

        override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
            super.onRemoteVideoStateChanged(uid, state, reason, elapsed)
            LogUtils2.info(
                TAG,
                "onRemoteVideoStateChanged" +
                        "  uid = " + uid + "  state = " + state +
                        "  reason = " + reason
            )
            // Only the target's video matters. The state and reason pairs below map to CLOSED or
            // RETRY as their inline comments say, and any other combination reports nothing.
            if (targetUid == uid) {
                // 对方视频关闭
                if (4 == state
                    || state == 0 && (7 == reason || 5 == reason)
                ) {
                    onResult.invoke(STATE_CLOSED)
                }
                // 视频需要重新显示
                if (2 == state && 6 == reason) {
                    onResult.invoke(STATE_RETRY)
                }
            }
        }
    }
}
