/*
 * Opens live rooms: from a member's live status (a home card) the room of its scene, with the
 * entry details in VideoRoomExt. loadVideoRoom / joinRoom join a video room on the server
 * (POST v3/video_room/join) and report the answer to a RoomCallback; openRoom opens a room by id.
 */
package com.daltavia.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.daltavia.ui.live.base.model.BaseLiveRoom
import app.api.ApiResultHandler
import com.daltavia.ui.live.audio.seven.bean.Room
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.ui.live.video.bean.VideoRoomExt
import com.daltavia.ui.me.bean.LiveStatus
import com.daltavia.event.EventBusManager
import event.PaySuccessEvent
import network.Response2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import livestate.LiveStateHolder
import router.Router
import kotlinx.coroutines.launch

object LiveRouter {
    /**
     * Asks the server whether memberId is live and in which scene; the answer (not live when the
     * request fails or the id is empty) comes back on the main thread.
     */
    @JvmStatic
    fun checkLiveState(memberId: String?, callback: callback.Callback2<com.daltavia.ui.me.bean.LiveState>) {
        kotlinx.coroutines.MainScope().launch {
            val status = if (memberId.isNullOrEmpty()) null else repository.MemberStatusRepository().fetchStatuses(memberId)?.firstOrNull()
            callback.onResult(com.daltavia.ui.me.bean.LiveState(status?.is_live == true, status?.scene_type?.value))
        }
    }

    /** Whether the signed-in member is not single. */
    @JvmStatic
    fun isMarried(context: Context?): Boolean = com.daltavia.model.ext.ExtCurrentMember.mine(context)?.is_married == true

    /**
     * PK scenes join the PK room, every other scene opens the video room in the live container (the
     * route table serves /live/pk_room and /live/love_video_room as the rooms' fragments, which the
     * container builds, keeping the status's room mode); a status without a scene id (or an empty one) does nothing.
     */
    @JvmStatic
    fun enterLiveRoom(context: Context, status: LiveStatus, ext: VideoRoomExt?) {
        val roomId = status.scene_id?.ifEmpty { null } ?: return
        when (status.scene_type) {
            LiveStatus.SceneType.PK_ROOM, LiveStatus.SceneType.PK_VIDEO_HALL ->
                live.gift.scene.LiveRoomRouter.openRoom(context, com.daltavia.ui.live.pk_live.bean.PkLiveRoom().apply { room_id = roomId }, ext)
            else -> startLiveContainer(context, BaseLiveRoom().apply { room_id = roomId; mode = status.mode?.toString() }, ext)
        }
    }

    /** Starts the room of a live status that a route hands over (RouteStarter); no status, no room. */
    @JvmStatic
    fun startLive(context: Context, status: LiveStatus?, ext: VideoRoomExt?) {
        status?.let { enterLiveRoom(context, it, ext) }
    }

    /**
     * Called when a rose purchase made from a room is confirmed and the pay screen closes: the
     * room the member came from reloads its balance on the PaySuccessEvent that follows.
     */
    @JvmStatic
    fun onPaySuccess(context: Context?) {
        EventBusManager.post(PaySuccessEvent())
    }

    /** Opens the small team page of teamId; an empty id opens nothing. */
    @JvmStatic
    fun openSyriVel(context: Context, teamId: String?, pageFrom: String?, extras: android.os.Bundle?) {
        if (teamId.isNullOrEmpty()) return
        Router.navigate("/small_team/detail", "small_team_id" to teamId, "page_from" to pageFrom, "extras" to extras)
    }

    /**
     * Answer of a video-room join. loadVideoRoom reports through onSuccess(Response) /
     * onError(Response, path, params) / onFailure, joinRoom through onSuccess(Response2) /
     * onFail / onError(Throwable); a caller overrides the family it uses.
     */
    interface RoomCallback {
        fun onSuccess(response: Response<VideoRoom?>?) {}
        fun onError(response: Response<VideoRoom?>?, path: String, extraParams: Map<String, Any>) {}
        fun onFailure(t: Throwable) {}
        fun onSuccess(response: Response2<VideoRoom>?) {}
        fun onFail(response: Response2<VideoRoom>?, path: String, extraParams: Map<String, Any>) {}
        fun onError(t: Throwable) {}
    }

    private const val JOIN_PATH = "v3/video_room/join"

    private fun join(
        roomId: String?, status: Int, from: String?, followType: String?, followWho: String?, source: Int,
        followId: String?, onAnswer: (Response<VideoRoom?>) -> Unit, onFailure: (Throwable) -> Unit,
        receptionMember: String? = null
    ) {
        @Suppress("UNCHECKED_CAST")
        val call = ApiResultHandler.getAppealService()
            .joinVideoRoom(roomId, null, status, from, followType, followWho, receptionMember, source, followId) as Call<VideoRoom?>
        call.enqueue(object : Callback<VideoRoom?> {
            override fun onResponse(call: Call<VideoRoom?>, response: Response<VideoRoom?>) = onAnswer(response)
            override fun onFailure(call: Call<VideoRoom?>, t: Throwable) = onFailure(t)
        })
    }

    /** Joins roomId; a successful answer goes to onSuccess(Response), an error answer to onError with the join path. */
    @JvmStatic
    fun loadVideoRoom(
        context: Context?, roomId: String?, status: Int, from: String?, followType: String?, followWho: String?,
        source: Int, followId: String?, callback: RoomCallback
    ) = join(roomId, status, from, followType, followWho, source, followId, { response ->
        if (response.isSuccessful) callback.onSuccess(response)
        else callback.onError(response, JOIN_PATH, mapOf("room_id" to (roomId ?: "")))
    }, callback::onFailure)

    /** The same join, answered through the Response2 family of the callback. */
    @JvmStatic
    fun joinRoom(
        context: Context?, roomId: String?, status: Int, from: String?, followType: String?, followWho: String?,
        source: Int, followId: String?, callback: RoomCallback
    ) = join(roomId, status, from, followType, followWho, source, followId, { response ->
        @Suppress("UNCHECKED_CAST")
        val answer = Response2(response as Response<VideoRoom>)
        if (response.isSuccessful) callback.onSuccess(answer)
        else callback.onFail(answer, JOIN_PATH, mapOf("room_id" to (roomId ?: "")))
    }, callback::onError)

    /**
     * Enters the video room roomId: with a callback in ext, the room is joined first and the callback
     * hears the room (onSuccess, which opens it), an error answer (onError) or a failed request
     * (onFailure); without one the room opens at once.
     */
    @JvmStatic
    fun enterRoom(context: Context?, roomId: String?, ext: VideoRoomExt?) {
        val callBack = ext?.callBack ?: return startVideoRoom(context, roomId, ext)
        join(roomId, 0, ext.from, null, ext.fromWho, ext.fromSource, ext.fromWhoId, { response ->
            val room = response.body()
            if (response.isSuccessful && room != null) callBack.onSuccess(room, ext) else callBack.onError(room)
        }, callBack::onFailure, ext.receptionMember)
    }

    /** The same entry by the room's id (the recall list's call button). */
    @JvmStatic
    fun openRoomById(context: Context?, roomId: String?, ext: VideoRoomExt?) = enterRoom(context, roomId, ext)

    /** Opens a joined video room, as enterRoom's callback does. */
    @JvmStatic
    fun enterVideoRoom(context: Context?, room: VideoRoom?, ext: VideoRoomExt?) = startVideoRoom(context, room, ext)

    /** The same opening of a joined video room, under the name the recall list calls. */
    @JvmStatic
    fun openRoom(context: Context?, room: VideoRoom, ext: VideoRoomExt?) = enterVideoRoom(context, room, ext)

    /** Opens the video room of room.room_id in the live container with the entry details; a room without an id opens nothing. */
    @JvmStatic
    @JvmOverloads
    fun openRoom(context: Context?, room: Room, ext: VideoRoomExt?, callback: RoomCallback? = null) {
        if (room.room_id.isNullOrEmpty()) return
        startLiveContainer(context, BaseLiveRoom().apply { room_id = room.room_id; room_type = app.live.state.LiveStateHolder.SEVEN_ROOM_TYPE }, ext)
    }

    /** The video room roomId (a scheme's id), as startVideoRoom opens it. */
    @JvmStatic
    fun openRoom(context: Context?, roomId: String?, ext: VideoRoomExt?) = startVideoRoom(context, roomId, ext)

    /** The room info of a scheme's room id: the same join as joinRoom, answered through the Response2 family. */
    @JvmStatic
    fun fetchRoomInfo(
        context: Context?, roomId: String?, status: Int, from: String?, followType: String?, followWho: String?,
        source: Int, followId: String?, callback: RoomCallback
    ) = joinRoom(context, roomId, status, from, followType, followWho, source, followId, callback)

    /** Dismisses the dialogs (DialogFragments) showing on activity before a scheme opens another room. */
    private fun closeDialogs(activity: Activity?) {
        val manager = (activity as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager ?: return
        manager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().forEach { it.dismissAllowingStateLoss() }
    }

    @JvmStatic fun closeMoreDialogs(activity: Activity?) = closeDialogs(activity)
    @JvmStatic fun closeLiveDialogs(activity: Activity?) = closeDialogs(activity)
    @JvmStatic fun closeVideoDialogs(activity: Activity?) = closeDialogs(activity)
    @JvmStatic fun closeChatDialogs(activity: Activity?) = closeDialogs(activity)

    /** Before a scheme starts a fetched video room: the room the member is in is left ... */
    @JvmStatic fun resetRoomStatus(context: Context?) = releaseLiveRoom(context)
    /** ... its gift and cupid dialogs closed ... */
    @JvmStatic fun resetGiftStatus(context: Context?) = closeDialogs(context as? Activity)
    @JvmStatic fun resetCupidStatus(context: Context?) = closeDialogs(context as? Activity)
    /** ... the audio seat dropped ... */
    @JvmStatic fun resetSeatStatus(context: Context?) = releaseAudioRoom(context)
    /** ... and the match / call float windows removed. */
    @JvmStatic fun resetMatchStatus(context: Context?) = live.gift.scene.LiveStateReset.resetLiveStates()

    /** The video room roomId, as startVideoRoom opens it. */
    @JvmStatic
    fun openVideoRoom(context: Context?, roomId: String?, ext: VideoRoomExt?) = startVideoRoom(context, roomId, ext)

    /**
     * Opens the audio room roomId in the live container with its recommendation id; selfJoin tells
     * that the room is the member's own. An empty id opens nothing.
     */
    @JvmStatic
    fun openAudioRoom(context: Context?, roomId: String?, selfJoin: Boolean, from: String?, extras: android.os.Bundle?, recomId: String?, callback: RoomCallback?) {
        if (roomId.isNullOrEmpty()) return
        startLiveContainer(context, BaseLiveRoom().apply { room_id = roomId; room_type = app.live.state.LiveStateHolder.SEVEN_ROOM_TYPE }, VideoRoomExt.build(from).setRecomId(recomId))
    }

    /** The live container activity (BaseLiveRoomActivity) and the extras it reads in initData. */
    private const val LIVE_ROOM_ACTIVITY = "com.daltavia.ui.live.base.BaseLiveRoomActivity"
    private const val EXTRA_LIVE_ROOM = "live_room"
    private const val EXTRA_LIVE_ROOM_EXT = "live_room_ext"

    /** Opens the video room roomId in the live container; an empty id opens nothing. */
    @JvmStatic
    fun startVideoRoom(context: Context?, roomId: String?, ext: VideoRoomExt?) {
        if (roomId.isNullOrEmpty()) return
        startLiveContainer(context, BaseLiveRoom().apply { room_id = roomId }, ext)
    }

    /** Opens a fetched video room (its id, mode and presenter) in the live container. */
    @JvmStatic
    fun startVideoRoom(context: Context?, room: VideoRoom?, ext: VideoRoomExt?) {
        val liveRoom = LiveStateHolder.toLiveRoom(room) ?: return
        if (liveRoom.room_id.isNullOrEmpty()) return
        startLiveContainer(context, liveRoom, ext)
    }

    private fun startLiveContainer(context: Context?, liveRoom: BaseLiveRoom, ext: VideoRoomExt?) {
        context ?: return
        val intent = Intent().setClassName(context, LIVE_ROOM_ACTIVITY)
            .putExtra(EXTRA_LIVE_ROOM, liveRoom)
            .putExtra(EXTRA_LIVE_ROOM_EXT, ext)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Opens the video room the member was invited into (by inviter, to the audio or video mic) in the live container;
     * the room's join reports the source and the inviter as the member it came from (audio has no reader).
     */
    @JvmStatic
    fun openInviteRoom(
        context: Context?, roomId: String?, inviter: com.daltavia.ui.me.bean.V2Member?, audio: Boolean, source: Int,
        ext: VideoRoomExt?
    ) = startVideoRoom(context, roomId, (ext ?: VideoRoomExt.build(null)).setFromSource(source).setFromWhoID(inviter?.id))

    /** Finishes every open activity of the named room screen (by class name, as the live container is named). */
    private fun finishRoomActivities(className: String) {
        app.delegate.AppDelegate.getActivityStack().mapNotNull { it.get() }
            .filter { it.javaClass.name == className && !it.isFinishing }
            .forEach { it.finish() }
    }

    /** Leaves the live room: closes the live container and forgets the video, live and PK room state. */
    @JvmStatic
    fun releaseLiveRoom(context: Context?) {
        finishRoomActivities(LIVE_ROOM_ACTIVITY)
        LiveStateHolder.setVideoRoom(null)
        LiveStateHolder.setLiving(false)
        LiveStateHolder.setPkState(false, false)
    }

    /** Leaves the audio (family) room: drops its seat state and the family room it showed. */
    @JvmStatic
    fun releaseAudioRoom(context: Context?) {
        LiveStateHolder.setFamilyState(false, false)
        LiveStateHolder.setFamilyRoom(null)
    }

    /** Leaves the group voice room: closes LiveGroupActivity. */
    @JvmStatic
    fun releaseGroupRoom(context: Context?) {
        finishRoomActivities(com.daltavia.ui.live.group.LiveGroupActivity::class.java.name)
    }

    /** Leaves the small team's room: forgets the team whose room was open. */
    @JvmStatic
    fun releaseTeamRoom(context: Context?) {
        app.delegate.ActivityUtils.currentSyriVel = null
    }

    /** The text of a business answer code (ApiResultCode); null for a code it does not know. */
    @JvmStatic
    fun getErrorMessage(code: Int): String? = app.share2.ApiResultCode.values().firstOrNull { it.code == code }?.message

    /** The text of an IM chat-room join failure code. */
    @JvmStatic
    fun getFailureText(code: Int): String = when (code) {
        403 -> "没有权限进入聊天室"
        404 -> "聊天室不存在"
        408, 415 -> "网络连接超时，请稍后重试"
        13002 -> "聊天室已关闭"
        13003 -> "你已被禁止进入聊天室"
        else -> "进入聊天室失败（$code）"
    }

    /**
     * Reports that the member entered a room's chat room (roomType 2 a small team), with the
     * chat room, the room and the result code (0 success), as the enter_chat_room event.
     */
    @JvmStatic
    fun reportEnterRoom(roomType: Int, chatRoomId: String?, roomId: String?, result: Int) {
        zj.SensorsTracker.track(
            "enter_chat_room",
            mapOf("room_type" to roomType, "chat_room_id" to chatRoomId, "room_id" to roomId, "result" to result)
        )
    }
}
