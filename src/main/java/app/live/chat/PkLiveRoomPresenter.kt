/*
 * Presents a PK live room to its view by loading room data through the repository, keeping the
 * result in the room holder, and driving the view's RTC channel, IM chat-room, stage, manager and
 * KTV updates. fetchRoomInfo is the entry path: a successful join goes to handleRoomSuccess, which
 * stores the room, then either joins channels or refreshes the stage, and then loads PK status and
 * managers. Later calls such as mic switching, manager, avatar-gift, KTV and blind-box requests
 * read the room from roomHolder, so they depend on a successful fetch first. Enter results are
 * reported through reportEnterRoom with a fail reason.
 */
package app.live.chat

import android.content.Context
import android.os.Handler
import app.live.holder.RoomHolder
import app.live.view.LiveRoomView
import logging.Logger2
import callback.BaseResponseCallback
import app.network.ext.enqueue
import app.network3.NetworkManager
import app.pklive.request.PkLiveRepository
import app.router.Router
import app.share2.ApiResultCode
import zj.ActionLog
import zj.SensorsReferTracker
import zj.SensorsTracker
import app.util.LiveRoomViewModel
import util.NetworkUtils
import util.StringUtils
import api.pklive.PkLiveApi
import app.liveroom.service.LiveRoomHolder
import com.obrovan.core.common.api.ApiResult
import com.obrovan.core.common.utils.ToastUtil
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.gift.widget.GiftPageSource
import com.daltavia.ui.live.base.BaseLiveRoomActivity
import com.daltavia.ui.live.pk_live.bean.LiveBlindBoxBean
import com.daltavia.ui.live.pk_live.bean.PkLiveRoom
import com.daltavia.ui.live.pk_live.bean.PkLiveRoomUtils
import com.daltavia.ui.live.pk_live.bean.PkLiveStatus
import com.daltavia.ui.live.video.ktv.bean.VideoKtvProgram
import com.daltavia.ui.me.bean.CurrentMember
import enter.EnterFailReason
import live.gift.scene.SceneGiftHelper
import me.daltavia.R

/**
 * Property initializers below that mention context use this constructor parameter, because the
 * init block only copies the arguments into the properties after those initializers have run.
 */
class PkLiveRoomPresenter(
    mView: app.live.view.LiveRoomView?,
    context: Context?,
    from: String?,
    handler: Handler?,
    lastRoomId: String?
    ) {
    var view: LiveRoomView?=null

    var context: Context? =null

    var fromSource: String? = null

    @JvmField
    var handler: Handler? = null

    var lastRoomId: String? = null

    private val tag: String = PkLiveRoomPresenter::class.java.simpleName

    var roomHolder = RoomHolder()

    val repository: PkLiveRepository = PkLiveRepository(context)

    @JvmField
    var currentMember: CurrentMember? = ExtCurrentMember.mine(context)

    var isPaused: Boolean = false

    var scene: String? = null
        private set

    /**
     * Set after the first joined fetch, so the join session is submitted at most once per
     * presenter, even if the room is fetched again.
     */
    private var hasJoinedSession: Boolean = false
    init {
        this.view = mView
        this.context = context
        fromSource = from
        this.handler = handler
        this.lastRoomId = lastRoomId
    }

    /**
     * Keeps the exposed scene and the repository's scene id in step; callers should change the
     * scene only here.
     */
    fun updateScene(scene: String) {
        this.scene = scene
        repository.sceneId = scene
    }

    fun currentRoom(): PkLiveRoom? = roomHolder.room

    fun ktvProgram(): VideoKtvProgram? = roomHolder.ktvProgram

    /**
     * joinLiveRoom selects between a real entry and a plain refresh. It sends 0 or 1 as the second
     * join argument, passes the password only when joining, and gates the mode check, the session
     * submit and failure reporting. An empty room id is reported as OTHER without any request.
     */
    fun fetchRoomInfo(
        videoRoom: PkLiveRoom?,
        joinLiveRoom: Boolean,
        joinChannel: Boolean = false,
        passwd: String? = null,
        anchorMember: String? = "",
        shareMember: String? = "",
        joinRoomSource: String? = "",
        reason: String? = "",
        cb: ((PkLiveRoom) -> Unit)? = null
    ) {
        Logger2.i(tag, "fetchRoomInfo :: id =  ${videoRoom?.room_id} from =  $fromSource  reason = $reason")
        if (StringUtils.isEmpty(videoRoom?.room_id)) {
            reportEnterRoom(videoRoom, false, EnterFailReason.OTHER)
            return
        }
        view?.hideErrorMsgLayout()
        repository.joinRoom(
            videoRoom?.room_id,
            if (joinLiveRoom) 0 else 1,
            videoRoom?.mode,
            if (joinLiveRoom) passwd else null,
            shareMember,
            anchorMember,
            joinRoomSource,
            onSuccess = { pkLiveRoom ->
                // 进入 pk 房间是否为指定 mode 直播
                if (joinLiveRoom && videoRoom?.mode != pkLiveRoom.mode && fromSource == BaseLiveRoomActivity.pkLiveSource()) {
                    // Only for joined rooms opened from the PK live source: if the returned mode
                    // differs from the requested one, the room is shown as closed and nothing is
                    // stored.
                    view?.showErrorMsgLayout("房间已关闭")
                    reportEnterRoom(videoRoom, false, EnterFailReason.LIVE_ROOM_CLOSE)
                    return@joinRoom
                }

                cb?.invoke(pkLiveRoom)
                LiveRoomHolder.saveLiveRoom(
                    pkLiveRoom.toDataLiveRoom(),
                    "pklive fetchRoomInfo"
                )
                handleRoomSuccess(pkLiveRoom, joinLiveRoom || joinChannel)

                // 房间信息获取成功后上传进入房间session
                if (joinLiveRoom && !hasJoinedSession) {
                    // The session callback writes the returned id into the same room object and
                    // stores it again, so the holder keeps the room that carries session_id.
                    repository.submitRoomSession(
                        "",
                        "join",
                        videoRoom?.room_id,
                        videoRoom?.recom_id,
                        videoRoom?.mode,
                        pkLiveRoom.member?.id
                    ) {
                        pkLiveRoom.session_id = it
                        roomHolder.setRoom(pkLiveRoom)
                    }
                    hasJoinedSession = true
                }
            },
            onFail = { apiResult, errorDesc ->
                if (fromSource == BaseLiveRoomActivity.pkLiveSource() && errorDesc == "密码错误") {
                    showRequestError(apiResult, "该房间已上锁，请继续滑动！")
                } else {
                    showRequestError(apiResult, errorDesc)
                    if (joinLiveRoom) {
                        // Code 501000 is reported as LIVE_ROOM_CLOSE; every other failure while
                        // joining counts as NETWORK_ERROR.
                        if (apiResult?.getCode() == 501000) {
                            reportEnterRoom(videoRoom, false, EnterFailReason.LIVE_ROOM_CLOSE)
                        } else {
                            reportEnterRoom(videoRoom, false, EnterFailReason.NETWORK_ERROR)
                        }
                    }
                }
            })
    }

    /**
     * Bails out with an OTHER report when offline or when the view's fragment is released; the PK
     * status and manager requests are then skipped as well. A null room skips storage and channel
     * work but still runs both requests.
     */
    fun handleRoomSuccess(
        pkLiveRoom: PkLiveRoom?,
        joinChannel: Boolean
    ) {
        if (!NetworkUtils.isNetworkAvailable(context) || view?.isReleaseFragment == true) {
            reportEnterRoom(pkLiveRoom, false, EnterFailReason.OTHER)
            return
        }
        view?.hideErrorMsgLayout()
        if (pkLiveRoom != null) {
            roomHolder.setRoom(pkLiveRoom, "doVideoRoomSuccess")
            // The RTC server value falls back to "1" when the room has none.
            view?.initializeOnce(pkLiveRoom.rtc_server?.which ?: "1")
            if (joinChannel) {
                joinRoomChannels()
            } else {
                view?.refreshStageVideoView(roomHolder.room, "doVideoRoomSuccess")
            }
        }

        // PK 状态接口
        repository.fetchRoomStatus(pkLiveRoom) { pkLiveStatus: PkLiveStatus? ->
            view?.refreshSollaLin(pkLiveStatus)
        }

        // 房间管理员信息接口
        fetchManagers()
    }

    /**
     * Does nothing while offline. A "timeout" detail maps to a fixed string resource; other
     * details keep errorDesc for logged-in users. The layout is shown only when logged in.
     */
    fun showRequestError(apiResult: ApiResult?, errorDesc: String?) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return
        }
        val logined = LiveRoomViewModel.isLoggedIn(context)
        val errorMsg = if (apiResult?.getErrorDetail() != null) {
            if ("timeout" == apiResult.getErrorDetail()) {
                context?.getString(R.string.svy)
            } else {
                if (LiveRoomViewModel.isLoggedIn(context)) errorDesc
                else context?.getString(R.string.svx)
            }
        } else {
            errorDesc
        }
        if (logined) {
            view?.showErrorMsgLayout(errorMsg.toString())
        }
        // Code 500621 routes to the auth page with the result's source, whatever the login state.
        if (apiResult != null && apiResult.getCode() == 500621) {
            Router.navigate("/user/Auth", "source" to apiResult.source)
        }
    }

    /**
     * Needs the room in roomHolder; with none, it shows a no-data message and reports
     * JOIN_CHAT_ROOM_FAIL.
     */
    fun joinRoomChannels() {
        if (view?.isReleaseFragment == true) {
            return
        }
        val room = roomHolder.room
        if (room == null) {
            val errorStrId = context?.getString(R.string.smg)
            view?.showErrorMsgLayout("${errorStrId}暂无数据")
            reportEnterRoom(room, false, EnterFailReason.JOIN_CHAT_ROOM_FAIL)
            return
        }

        //加入声网通道
        view?.joinAgoraChannel()

        //进入 IM 聊天室
        //注册im观察者 true或者false添加或者移除观察者
        view?.registerImObserver(false)
        view?.registerImObserver(true)
        view?.joinNimChatRoom(true)
    }

    /**
     * Undoes joinRoomChannels in reverse: stops the live view, leaves the RTC channel, then drops
     * the IM observer before leaving the chat room.
     */
    fun leaveRoomChannels() {
        view?.stopLiveAndResetView()
        view?.leaveAgoraChannel()
        view?.registerImObserver(false)
        //退出 IM 聊天室
        view?.joinNimChatRoom(false)
    }

    /**
     * Silently ignored without a current room or with an empty id; a successful apply replaces the
     * held room with the server's copy.
     */
    fun requestMicSwitch(id: String?) {
        val room = currentRoom()
        if (room == null || StringUtils.isEmpty(id)) {
            return
        }
        repository.switchMic(room, id) { roomResult: PkLiveRoom? ->
            roomHolder.setRoom(roomResult, "switchMic")
            view?.refreshStageVideoView(roomResult, "switchMic")
        }
    }

    /**
     * Manager members are written onto whatever room the holder holds when the reply arrives;
     * failures are ignored.
     */
    fun fetchManagers() {
        repository.fetchManagerByMode(roomHolder.room?.room_id, roomHolder.room?.mode, {
            it?.members?.let { members ->
                roomHolder.room?.manager_members = members
                view?.refreshManagerView(members)
            }
        }, {})
    }

    /**
     * onSuccess runs only when the repository's status check yields true.
     */
    fun fetchRoomMembers(videoRoom: PkLiveRoom?, onSuccess: (() -> Unit)? = null) {
        repository.checkRoomStatus(videoRoom, onSuccess = {
            if (it) {
                onSuccess?.invoke()
            }
        })
    }

    fun fetchTargetMember(targetId: String?, onSuccess: (() -> Unit)? = null) {
        repository.fetchPkRoom(roomHolder.room?.live_id, targetId, onSuccess = {
            onSuccess?.invoke()
        })
    }

    /**
     * The source falls back to the current page when fromSource is empty; room fields are null
     * when videoRoom is null.
     */
    fun reportEnterRoom(videoRoom: PkLiveRoom?, isEnterSuccess: Boolean, failReason: EnterFailReason?) {

        SensorsTracker.trackEnterRoom(videoRoom?.let { PkLiveRoomUtils.getPkType(videoRoom) },
            videoRoom?.room_id,
            videoRoom?.expId,
            videoRoom?.recom_id,
            SensorsTracker.getCurrentPage(),
            if (!StringUtils.isEmpty(fromSource)) fromSource else SensorsTracker.getCurrentPage(),
            isEnterSuccess,
            failReason?.getReason(),
            lastRoomId,
            videoRoom?.enterRoomType,
            videoRoom?.enterRoomUuid,
            videoRoom?.enterRoomIndex)
    }

    /**
     * Audio is checked before video hall; a null room or any other room is logged as
     * PK_VIDEO_ROOM.
     */
    fun reportRoomEntry(videoRoom: PkLiveRoom?) {
        ActionLog.setRoomType(when {
            videoRoom != null && PkLiveRoomUtils.isPkAudioRoom(videoRoom) -> ActionLog.RoomType.PK_AUDIO_ROOM
            videoRoom != null && PkLiveRoomUtils.isPkVideoHallRoom(videoRoom) -> ActionLog.RoomType.PK_VIDEO_HALL_ROOM
            else -> ActionLog.RoomType.PK_VIDEO_ROOM
        })
        ActionLog.setRoomId(videoRoom?.let { PkLiveRoomUtils.getPkRoomId(videoRoom) })
        SensorsReferTracker.setReferPage(SensorsReferTracker.ReferPage.ROOM.value)
    }

    /**
     * A refresh without a password, session submit or mode check. The callback runs before
     * handleRoomSuccess stores the response, so joinRoomChannels sees the room already held.
     */
    fun fetchCurrentRoom() {
        fetchRoomInfo(currentRoom(), joinLiveRoom = false, cb = {
            joinRoomChannels()
        })
    }

    fun fetchAvatarGifts() {
        repository.fetchRoomExt(roomHolder.room) {
            if (it != null) {
                view?.refreshAvatarGiftEffect(it.members_map)
            }
        }
    }

    /**
     * Every program change goes through here so the KTV view is redrawn with the new value.
     */
    fun setKtvProgram(ktv: VideoKtvProgram?) {
        roomHolder.ktvProgram = ktv
        view?.refreshKtvView()
    }

    /**
     * A success code clears the current program, for example after a song ends; the callback
     * returns false.
     */
    fun sendKtvOperation(sceneType: String?, operationType: String?) {
        repository.submitSceneOperation(roomHolder.room?.room_id, sceneType, operationType,
                object : BaseResponseCallback<com.daltavia.model.net.ApiResult, Any>(context) {
                    override fun onIResult(
                        body: com.daltavia.model.net.ApiResult?,
                        result: com.daltavia.model.net.ApiResult?,
                        code: Int,
                    ): Boolean {
                        if (code == ApiResultCode.SUCCESS_CODE.value) {
                            setKtvProgram(null)
                        }
                        return false
                    }
                })
    }

    /**
     * A program is set only when both the transport code is success and body.code is 0; otherwise
     * a non-empty body error is toasted.
     */
    fun requestKtvProgram(sceneType: String?, songId: String?, singerId: String?) {
        repository.fetchKtvProgram(roomHolder.room?.room_id, sceneType, songId, singerId,
                object : BaseResponseCallback<VideoKtvProgram, Any>(context) {
                    override fun onIResult(body: VideoKtvProgram?, result: com.daltavia.model.net.ApiResult?, code: Int): Boolean {
                        if (code == ApiResultCode.SUCCESS_CODE.value && body?.code == 0) {
                            setKtvProgram(body)
                        } else if (!StringUtils.isEmpty(body?.error)) {
                            ToastUtil.show(body?.error)
                        }
                        return true
                    }
                })
    }

    /**
     * The page source picks video, then audio, then video hall, so a null room counts as a hall
     * room. The request is enqueued silently and onSuccess runs only on success.
     */
    fun requestBlindBox(onSuccess: (LiveBlindBoxBean?) -> Unit) {
        val service = NetworkManager.getInstance().createService(PkLiveApi::class.java)
        val pageName = SceneGiftHelper.getPageName(when {
            roomHolder.room?.let { PkLiveRoomUtils.isPkVideoRoom(it) } == true -> GiftPageSource.PK_VIDEO_ROOM
            roomHolder.room?.let { PkLiveRoomUtils.isPkAudioRoom(it) } == true -> GiftPageSource.PK_AUDIO_ROOM
            else -> GiftPageSource.PK_VIDEO_HALL_ROOM
        }, null)
        service.getBlindBoxInlet(pageName, roomHolder.room?.let { PkLiveRoomUtils.getPkRoomId(it) })?.apply {
            this.enqueue(isSilent = true) {
                this.onSuccess { _, bean ->
                    onSuccess(bean)
                }
            }
        }
    }
}
