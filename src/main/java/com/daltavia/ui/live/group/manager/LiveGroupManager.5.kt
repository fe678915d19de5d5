/*
 * Runs one user's session in a group room: it loads a small team from the server, enters its IM
 * chat room, fetches chat-room member lists, leaves the mic, fetches challenge data and caches the
 * team background image on disk. fetchSyriVelRoom passes a fetched team to onSyriVelLoaded
 * with the join flag. switchSyriVel stores a team in syriVelHolder and then either enters the
 * chat room through enterChatRoom and joinChatRoom or posts the refresh runnable. syriVelHolder
 * holds the current team, and most methods read the team and its chat_room_id from it. context
 * must be set before any join or failure path runs, because those paths dereference it with !!.
 */
package com.daltavia.ui.live.group.manager

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import app.api.ApiResultHandler
import app.share2.ApiResultCode
import bitmap.BitmapFileLoader
import callback.ResultCallback
import chatroom.RoomMemberType
import com.obrovan.base.network.legacy.bean.ResponseWrapper
import com.obrovan.core.im.common.bean.ImChatRoomMember
import com.daltavia.base.sensors.model.SensorsJsonObject
import com.daltavia.core.rtc.service.IRtcService
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.live.group.LiveGroupActivity
import com.daltavia.ui.live.group.model.ChallengeDetail
import com.daltavia.ui.live.group.model.PrivateSyriVel
import com.daltavia.ui.live.group.model.SyriVel
import com.daltavia.ui.live.group.model.SyriVelImpl
import com.daltavia.ui.login.bean.KickoutEvent
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.utils.ImageLoader
import com.daltavia.utils.LogUtils2
import config.JoinFailReason
import im.ImManager
import joinstate.PendingJoinState
import livegroup.LiveGroupTeamInfo
import livegroup.LiveGroupView
import me.daltavia.R
import net.BaseResponseCallback
import netstate.NetworkUtils
import roomtrack.RoomTracker
import scope.ScopeOwner
import zj.SensorsTracker
import util.StringUtils
import toast.ToastHelper
import java.io.File

/**
 * State lives in plain mutable fields that both direct calls and network or IM callbacks update.
 */
class LiveGroupManager : ScopeOwner {
    companion object {
        /**
         * Prefix for cached background files; it is joined to the file name with no separator
         * added, so it needs to end with one.
         */
        @JvmField
        var backgroundCacheDir: String? = null
    }

    /**
     * Only its conversationId is read here, and it is sent with the getSyriVelRoom request.
     */
    private var privateSyriVel: PrivateSyriVel? = null
    /**
     * switchSyriVel clears this flag and isExiting whenever it starts a join.
     */
    private var chatRoomEntered: Boolean = false
    private var isExiting: Boolean = false
    /**
     * Set after the first successful join fetch and not cleared in this class, so the "join"
     * session status is reported once per manager.
     */
    private var channelJoined: Boolean = false
    /**
     * Holds the last challenge data that came back with a non-null body.
     */
    private var challengeDetail: ChallengeDetail? = null
    private var rtcService: IRtcService? = null
    private var joinTimestamp: Long = 0L
    /**
     * Uses the activity's class name, so these logs share the activity's tag.
     */
    private val TAG: String = LiveGroupActivity::class.java.simpleName
    /**
     * Holds the current team; switchSyriVel and the mic-exit response replace it.
     */
    private val syriVelHolder: LiveGroupTeamInfo = SyriVelImpl()
    private val density: Float
    private var mode: String? = null
    private var handler: Handler? = null
    /**
     * Gates both member-list fetches; while it is false they return without a request.
     */
    private var mMembersInfoRequestEnd: Boolean = false
    /**
     * postDelayedJoin schedules this runnable; switchSyriVel uses it on the non-join path.
     */
    private val refreshRunnable: Runnable
    private val teamCallback: ChatRoomEventListener
    private val lifecycleHandler: ChatRoomStatusEventListener
    /**
     * Calls on the view use ?. and are skipped when it is null, but context is dereferenced with
     * !! on the loading-text paths.
     */
    private var view: LiveGroupView? = null
    private var context: Context? = null
    private var currentMember: CurrentMember? = null


    /**
     * Adopts the given team only when no team is held yet or the ids match. With "a" held,
     * switching to "a" stores the team and refreshes; switching to "b" stores nothing.
     * onSyriVelChanged still runs with the passed team in both cases.
     */
    fun switchSyriVel(
        syriVel: SyriVel,
        joinChannel: Boolean,
        form: String?,
        lastRoomID: String?
    ) {
        // A null held team gives a null id, and TextUtils.isEmpty treats that as empty, so the
        // first team is always adopted.
        val old: String? = this.syriVelHolder.getSyriVel()?.small_team_id
        val new: String? = syriVel.small_team_id
        if (TextUtils.isEmpty(old) || old == new) {
            // The flags are cleared only on a join, so refreshing the same team keeps the current
            // entered and exiting state.
            if (joinChannel) {
                this.chatRoomEntered = false
                this.isExiting = false
            }
            this.syriVelHolder.setSyriVel(syriVel)
            setMode(syriVel.mode)
            refreshViews()
            this.view?.apply {
                setLoadingText(null, false)
            }

            if (joinChannel) {
                // Observers are registered before entering the room, so events that arrive right
                // after entry reach them.
                registerMsgObservers()
                enterChatRoom(form = form, lastRoomID = lastRoomID)
            } else {
                // Without a join, the refresh is posted with no delay, and anything else pending
                // on the handler is dropped.
                postDelayedJoin(0L)
            }
            downloadSyriVelBackground(syriVel.background_url, syriVel.small_team_id)

        } else {
            // Already in another small team: leave instead of switching
            if (joinChannel) {
                // With a different team already held, a join only shows a loading text and reports
                // failure with reason OTHER. Without a join, nothing is shown.
                this.view?.setLoadingText(context!!.getString(R.string.live_group_switching_team), true)
                sendEnterResultWithDefaults(
                    false,
                    JoinFailReason.OTHER,
                    syriVel.small_team_id,
                    form
                )
            }
        }
        onSyriVelChanged(syriVel)
    }

    /**
     * Does nothing for an empty URL. The cache file is the directory prefix plus getFileName(url,
     * id). A non-empty file is decoded from disk. A missing file is created empty and then filled
     * from the network.
     */
    fun downloadSyriVelBackground(backgroundUrl: String?, syriVelId: String?) {
        if (!TextUtils.isEmpty(backgroundUrl)) {
            val fileName: String = getFileName(backgroundUrl, syriVelId)
            val filePath: String = "$backgroundCacheDir$fileName"
            LogUtils2.d(TAG, "downloadSyriVelBackground :: file name = $fileName, file path = $filePath")
            val file = File(filePath)
            LogUtils2.d(TAG, "downloadSyriVelBackground :: file exists = ${file.exists()}")
            var hasCache = false
            if (!file.exists()) {
                try {
                    // Errors from mkdirs or createNewFile are only printed; the network load below
                    // still runs with the same file.
                    file.parentFile.mkdirs()
                    file.createNewFile()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // A zero-length file, such as an empty one created earlier that was never filled,
                // does not count as a cache and is downloaded again.
                if (file.length() != 0L) {
                    LogUtils2.d(TAG, "downloadSyriVelBackground :: file exists，and length greater than zero!")
                    hasCache = true

                    BitmapFileLoader.load(context, file) { bitmap ->
                        onBackgroundReady(backgroundUrl, bitmap)
                    }

                }
            }
            LogUtils2.d(TAG, "downloadSyriVelBackground :: hasCache = $hasCache")
            if (!hasCache) {
                // The downloaded bitmap goes to saveBackgroundBitmap together with the target
                // file, so the next call can read it from disk.
                ImageLoader.getInstance().loadBitmap(getActivityContext(), backgroundUrl) { bitmap ->
                    saveBackgroundBitmap(backgroundUrl, file, bitmap)
                }
            }
        }
    }

    /**
     * Reads the room id from the held team. A null team or an empty id shows the join-failed text
     * and sends no request. withLoading only controls the "joining" text.
     */
    fun enterChatRoom(withLoading: Boolean = true, form: String?, lastRoomID: String?) {
        val syriVel: SyriVel? = syriVelHolder.getSyriVel()
        var chatRoomId: String? = null
        LogUtils2.d(TAG, "enterChatRoomEx :: chat_room_id = ${syriVel?.chat_room_id}")
        LogUtils2.i(TAG, "joinSyriVelRoom-开始加入聊天室，房间ID：${syriVel?.chat_room_id}")
        if (syriVel != null) {
            chatRoomId = syriVel.chat_room_id
        }
        // A non-null chatRoomId implies a non-null syriVel, so the !! below cannot fail here.
        if (chatRoomId != null && !TextUtils.isEmpty(chatRoomId)) {
            if (withLoading) {
                view?.setLoadingText(context!!.getString(R.string.live_group_joining), false)
            }
            // The room is recorded with RoomTracker before the join request is made.
            RoomTracker.get(context!!).track(RoomTracker.Scene.SMALL_TEAM, RoomTracker.ImChannel.NIM)
            joinChatRoom(syriVel!!, chatRoomId, form, lastRoomID)
            return
        }
        view?.setLoadingText(context!!.getString(R.string.live_group_join_failed), true)
        LogUtils2.i(TAG, "joinSyriVelRoom-用户加入聊天室失败，未获取到房间(ID)号")
    }

    /**
     * Returns silently when offline. It changes no loading text and reports no failure, so the
     * caller's "joining" text stays on screen.
     */
    fun joinChatRoom(syriVel: SyriVel, chatRoomId: String?, form: String?, lastRoomID: String?) {
        if (!NetworkUtils.isNetworkAvailable(getActivityContext())) {
            return
        }
        // A null id is sent as an empty string. The manager itself is handed to
        // EnterChatRoomCallback together with the join context.
        ImManager.getImService()?.enterChatRoom(
            chatRoomId ?: "",
            EnterChatRoomCallback(syriVel, this, chatRoomId, form, lastRoomID)
        )
        // This is logged right after the call returns; the outcome arrives through
        // EnterChatRoomCallback.
        LogUtils2.i(TAG, "joinSyriVelRoom-结束加入聊天室，房间ID：${syriVel.chat_room_id}")
    }

    /**
     * Looks up the current member's mic record in the held team. With no record, a toast is shown
     * and no request is sent. callback runs only on a success response.
     */
    fun exitSyriVelMic(callback: (() -> Unit)?) {
        val syriVel: SyriVel? = syriVelHolder.getSyriVel()
        val micId: String? = syriVel?.getSTLiveMemberWithId(currentMember?.id)?.id
        LogUtils2.d(TAG, "exitSyriVelMic :: micId = $micId")
        if (TextUtils.isEmpty(micId)) {
            showToast(R.string.live_group_not_on_mic)
            return
        }

        // The beloved grade is saved before the mic is released.
        syriVelHolder.saveBelovedGrade()

        ApiResultHandler.getAppealService().finishMic(micId)
            .run {
                enqueue(object : BaseResponseCallback<SyriVel, Any?>(getActivityContext()) {
                    override fun onIResult(
                        t: SyriVel?,
                        e: ApiResult?,
                        code: Int
                    ): Boolean {
                        if (code == ApiResultCode.SUCCESS_CODE.value) {
                            // The team in the response replaces the held one, so the singer check
                            // below uses the updated mic state.
                            syriVelHolder.setSyriVel(t)
                            view?.notifyLiveMemberChanged()
                            val singers: Boolean =
                                syriVelHolder.getSyriVel()?.isSingerById(
                                    currentMember?.id
                                ) ?: false
                            // The KTV view is refreshed only when the member is still a singer in
                            // the new team.
                            if (singers) {
                                view?.notifyKTVViewChanged()
                            }
                            callback?.invoke()
                        }
                        return true
                    }
                })
            }
    }

    /**
     * Requests challenge data for the "small_team" room type. A success with a null body keeps the
     * previous challengeDetail and does not notify the view.
     */
    fun fetchChallengeDetail(syriVelId: String?) {
        ApiResultHandler.getAppealService()
            .getChallengeEnter(syriVelId, "small_team")
            .enqueue(object :
                BaseResponseCallback<ResponseWrapper<ChallengeDetail>, Any?>(getActivityContext()) {
                override fun onIResult(
                    t: ResponseWrapper<ChallengeDetail>?,
                    e: ApiResult?,
                    code: Int
                ): Boolean {
                    if (code == ApiResultCode.SUCCESS_CODE.value) {
                        if (t?.data != null) {
                            this@LiveGroupManager.challengeDetail = t.data
                            this@LiveGroupManager.view?.notifyChallengeSteamViewsChanged(
                                t.data
                            )
                        }
                        return false
                    }
                    return true
                }
            })
    }

    /**
     * Fetches up to 40 guests starting at offset 0. It needs network access, a non-empty room id
     * and mMembersInfoRequestEnd. On failure or exception it passes showMsg with a null list.
     */
    fun fetchRoomGuestMembers(showMsg: List<ImChatRoomMember>?) {
        val syriVel: SyriVel? = syriVelHolder.getSyriVel()
        val chatRoomId: String? = syriVel?.chat_room_id
        LogUtils2.d(TAG, "fetchRoomGuestMembers :: chatRoomId = $chatRoomId, mMembersInfoRequestEnd = $mMembersInfoRequestEnd")
        if (!NetworkUtils.isNetworkAvailable(getActivityContext()) || StringUtils.isEmpty(
                chatRoomId
            )
        ) {
            return
        }

        if (mMembersInfoRequestEnd) {
            ImManager.getImService()?.fetchMembersByType(
                chatRoomId!!, RoomMemberType.GUEST.value, 0L, 40L,
                object : ResultCallback<List<ImChatRoomMember>> {
                    override fun onFailed(code: Int) {
                        updateMemberResult(showMsg, null)
                    }

                    override fun onException(exception: Throwable?) {
                        updateMemberResult(showMsg, null)
                    }

                    override fun onSuccess(result: List<ImChatRoomMember>) {
                        updateMemberResult(showMsg, result)
                    }
                })
        }
    }

    // Restarts the pending refresh task after the given delay
    fun postDelayedJoin(delayMillis: Long) {
        // removeCallbacksAndMessages(null) clears everything pending on the handler, including a
        // setSpeakingFlag task posted by fetchRoomNormalMembers. Nothing happens when handler is
        // null.
        handler?.removeCallbacksAndMessages(null)
        handler?.postDelayed(refreshRunnable, delayMillis)
    }

    /**
     * Fetches up to 20 online normal members from offset 0. The preconditions are the same as for
     * fetchRoomGuestMembers. On failure or exception, updateMembers gets null.
     */
    fun fetchRoomNormalMembers(isSpeaker: Boolean) {
        val syriVel: SyriVel? = syriVelHolder.getSyriVel()
        val chatRoomId: String? = syriVel?.chat_room_id
        LogUtils2.d(TAG, "fetchRoomNormalMembers :: chatRoomId = $chatRoomId, mMembersInfoRequestEnd = $mMembersInfoRequestEnd")
        if (!NetworkUtils.isNetworkAvailable(getActivityContext()) || StringUtils.isEmpty(
                chatRoomId
            )
        ) {
            return
        }

        if (mMembersInfoRequestEnd) {
            ImManager.getImService()?.fetchMembersByType(
                chatRoomId!!, RoomMemberType.ONLINE_NORMAL.value, 0L, 20L,
                object : ResultCallback<List<ImChatRoomMember>> {
                    override fun onFailed(code: Int) {
                        updateMembers(null)
                    }

                    override fun onException(exception: Throwable?) {
                        updateMembers(null)
                    }

                    override fun onSuccess(param: List<ImChatRoomMember>) {
                        // With isSpeaker true, an empty list skips updateMembers and clears the
                        // speaking flag 500 ms later. With isSpeaker false, an empty list goes to
                        // updateMembers as an empty list.
                        if (param.isEmpty() && isSpeaker) {
                            handler?.postDelayed({ setSpeakingFlag(false) }, 500L)
                        } else {
                            updateMembers(param)
                        }
                    }
                })
        }
    }

    /**
     * Loads a team by id and hands it to onSyriVelLoaded. When joining, a non-leader kicked out
     * of this room is stopped before any request. Every failure reported here sends an enter
     * result with a reason.
     */
    fun fetchSyriVelRoom(
        syriVelId: String?,
        joinChannel: Boolean,
        sceneType: String?,
        sceneMemberId: String?,
        recomId: String?,
        form: String?,
        lastRoomID: String?,
        joinRoomSource: String?,
        enterRoomType: String?,
        enterRoomUuid: String?,
        callback: (() -> Unit)?
    ) {
        LogUtils2.d(TAG, "fetchSyriVelRoom :: syriVelId = $syriVelId, joinChannel = $joinChannel")
        // An empty id never reaches the server. When joining, it also clears a pending join state
        // and reports JOIN_CHAT_ROOM_FAIL.
        if (TextUtils.isEmpty(syriVelId)) {
            if (joinChannel) {
                view?.setLoadingText(context!!.getString(R.string.live_group_join_failed), true)
                val joinState = PendingJoinState
                if (joinState.isPending()) {
                    joinState.setPending(false)
                }
                LogUtils2.i(TAG, "joinSyriVelRoom-用户加入聊天室失败，未获取到房间(ID)号")
                sendEnterResultWithDefaults(false, JoinFailReason.JOIN_CHAT_ROOM_FAIL, syriVelId)
            }
            return
        }
        if (joinChannel) {
            view?.setLoadingText(context!!.getString(R.string.live_group_joining), false)
            // Leader status is read from the team already held, before the new team is fetched.
            val isLeader: Boolean = syriVelHolder.isLeader()
            LogUtils2.d(TAG, "fetchSyriVelRoom :: isLeader = $isLeader")
            if (!isLeader) {
                // Members kicked out of this room may not re-enter
                val kickedOutRoomId: String? = KickoutEvent.getKickedOutWithCache(
                    context, syriVelId,
                    KickoutEvent.SMALL_TEAM_ROOM
                )
                // The cached kicked-out room id must be non-empty and isMeKickedOut must hold.
                // Then a toast and loading text are shown, KICKED_OUT is reported, the check is
                // tracked and the request is skipped.
                if (KickoutEvent.isMeKickedOut(context, kickedOutRoomId) && !StringUtils.isEmpty(kickedOutRoomId)) {
                    val kickedOutText: String = context!!.getString(R.string.live_group_kicked_out)
                    showToastText(kickedOutText)
                    view?.setLoadingText(kickedOutText, true)
                    val kickoutTime = KickoutEvent.getKickoutTime(context, kickedOutRoomId)
                    sendEnterResultWithDefaults(false, JoinFailReason.KICKED_OUT, syriVelId, form)
                    SensorsTracker.trackEvent(
                        "kickout_room_checked_yes",
                        SensorsJsonObject.build().put("kickout_room_type", KickoutEvent.SMALL_TEAM_ROOM)
                            .put("kickout_room_id", syriVelId).put("kickout_nim_room_id", kickedOutRoomId)
                            .put("kickout_room_time", kickoutTime)
                            .put("kickout_room_check_time", System.currentTimeMillis())
                    )
                    return
                }
            }
        } else {
            view?.setLoadingText(null, false)
        }
        // The conversation id is sent as null when no private team is set.
        ApiResultHandler.getAppealService().getSyriVelRoom(
            syriVelId, joinChannel, sceneType, sceneMemberId,
            privateSyriVel?.conversationId, joinRoomSource
        ).enqueue(object : BaseResponseCallback<SyriVel, Any?>(getActivityContext()) {
            override fun onIResult(
                t: SyriVel?,
                e: ApiResult?,
                code: Int
            ): Boolean {
                if (code == ApiResultCode.SUCCESS_CODE.value) {
                    if (t != null) {
                        // The caller's recommendation and entry fields are copied onto the fetched
                        // team before it is passed on, so they travel with it.
                        t.recom_id = recomId
                        t.enterRoomType = enterRoomType
                        t.enterRoomUuid = enterRoomUuid
                        onSyriVelLoaded(t, joinChannel, form, lastRoomID)
                        callback?.invoke()
                        if (joinChannel && !channelJoined) {
                            reportSessionStatus("", "join", syriVelHolder.getSyriVel())
                            channelJoined = true
                        }
                    } else if (joinChannel) {
                        view?.setLoadingText(context!!.getString(R.string.live_group_join_failed), true)
                        sendEnterResultWithDefaults(false, JoinFailReason.NETWORK_ERROR, syriVelId)
                    } else {
                        ToastHelper.showToast(R.string.live_group_join_failed)
                        sendEnterResultWithDefaults(false, JoinFailReason.NETWORK_ERROR, syriVelId)
                    }
                    return false
                }
                // On a failure code without a join, only the two network codes go on to show the
                // request-failed text. For example, a non-join with another code returns true with
                // no text or report. On a join, every failure shows the text with e.error and
                // reports NETWORK_ERROR.
                if (!joinChannel && e?.code != ApiResultCode.NETWORK_CODE_200000.value &&
                    e?.code != ApiResultCode.NETWORK_CODE_200001.value
                ) {
                    return true
                }
                view?.setLoadingText(
                    context!!.getString(R.string.live_group_request_failed, e?.error ?: ""),
                    true
                )
                sendEnterResultWithDefaults(false, JoinFailReason.NETWORK_ERROR, syriVelId)
                return false
            }
        })
    }

    fun getRtcService(): IRtcService? {
        return rtcService
    }


}
