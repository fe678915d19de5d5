/*
 * Coordinates a small-team group live room: it holds the current team, member, mode and RTC
 * service, and drives mic switching, RTC role changes, IM listener setup and Sensors analytics.
 * The secondary constructor fills in the member, lifecycle, context and view, and sets the shared
 * background directory. The listener objects are built with this manager as their back-reference.
 * Team data is always read through syriVelHolder, so role updates and tracking reflect whatever
 * team it currently holds. Group-chat duration works in two steps: startGroupChatTimer starts a
 * named Sensors timer, and reportGroupChatDuration must come later to read it.
 */
package com.daltavia.ui.live.group.manager

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import livegroup.LiveGroupTeamInfo
import livegroup.LiveGroupView
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.sj_2
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.core.rtc.config.VideoEncoderConfig
import com.daltavia.core.rtc.service.IRtcService
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.live.group.LiveGroupActivity
import com.daltavia.ui.live.group.model.ChallengeDetail
import com.daltavia.ui.live.group.model.PrivateSyriVel
import com.daltavia.ui.live.group.model.SyriVel
import com.daltavia.ui.live.group.model.SyriVelImpl
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.VestAppUtils

import app.delegate.ActivityUtils

import app.api.ApiResultHandler
import toast.ToastUtil

import enter.EnterFailReason

import java.io.File

import me.daltavia.R

import imclient.ImManager
import callback.BaseResponseCallback
import rtc.support.ClientRole
import zj.SensorsTracker
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import imdata.ImDataSource

class LiveGroupManager() : KoinComponent {
    var challengeDetail: ChallengeDetail? = null
    private var privateSyriVel: PrivateSyriVel? = null
    /**
     * Single holder for the current team; every method calls getSyriVel() again, so each sees
     * the latest team rather than a cached copy.
     */
    val syriVelHolder: LiveGroupTeamInfo = SyriVelImpl()
    var currentMember: CurrentMember? = null
    private var view: LiveGroupView? = null
    private var mode: String? = null
    var lifecycle: sj_2? = null
    val tag = LiveGroupActivity::class.java.simpleName   // 打印日志
    var rtcService: IRtcService? = null
    var context: Context? = null
    private var hasOpenGiftView = false
    private var round: Int? = null
    private var currentRoomId: String? = null
    private val configuration: V3Configuration? = null
    /**
     * Public so callers can register it with rtcService; unregisterRtcEvents removes this same
     * instance.
     */
    val rtcEventHandler = MemberHandler(this)
    fun startGroupChatTimer() {
        // Starts the timer under the key "group_chat", the same key reportGroupChatDuration reads
        // back.
        SensorsTracker.startTimer("group_chat")
    }
    private val onlineObserver = OnlineObserver(this)
    fun reportGroupChatDuration() {
        val duration: Int = SensorsTracker.getDuration("group_chat")
        // Sends the measured duration on to trackGroupChatCost, which filters out short stays.
        trackGroupChatCost(duration)
    }
    private val chatMsgObserver = MicHandler(this)
    private val chatRoomObserver = ChatRoomEventListener(this)
    private val chatMessageObserver = SyriVelObserver(this)

    /**
     * 停留超过 500ms 才上报小队直播间的停留时长
     */
    fun trackGroupChatCost(costTime: Int) {
        // The check is strictly greater than 500, so 500 is dropped and 501 is reported. Nothing
        // is sent while no team is loaded.
        if (costTime > 500 && syriVelHolder.getSyriVel() != null) {
            SensorsTracker.track("group_chat", SensorsModel.build().group_sub_type(syriVelHolder.getSyriVel()?.getSensorsRoomModel(mode)).small_team_ID(syriVelHolder.getSyriVel()?.getSmall_team_id()).recom_id(syriVelHolder.getSyriVel()?.getRecom_id()).small_team_seat_status(ActivityUtils.getSyriVelSeatStatus(context, currentMember?.id)).title("小队直播间").groupchat_user_role_in_room(syriVelHolder.getSyriVel()?.getRole())
                    .group_chat_duration(costTime))
        }
    }

    fun setMode(mode: String?) {
        // The live state is reset before the new mode is stored, and only on a real change.
        // Setting the same mode twice does nothing, while null to a value counts as a change.
        if (this.mode != mode) {
            resetLiveState()
            this.mode = mode
        }
    }
    private val rtcAudioCallback = RTCAudioCallBack(this)
    fun setRound(round: Int?) {
        this.round = round
    }

    private val eventObserver = KtvHandler(this)

    fun setHasOpenGiftView(hasOpenGiftView: Boolean) {
        this.hasOpenGiftView = hasOpenGiftView
    }

    fun setPrivateSyriVel(privateSyriVel: PrivateSyriVel?) {
        this.privateSyriVel = privateSyriVel
    }

    fun setSource(source: String?) {
        // The source value is kept as currentRoomId.
        currentRoomId = source
    }

    fun setView(view: LiveGroupView?) {
        if (this.view != null) {
            this.view = null
        }
        this.view = view
    }

    fun enterGroupRoom(roomId: String?, liveId: String?, mode: String?, source: String?) {
        // Returns at once; the coroutine runs on GlobalScope with this manager, so it is not tied
        // to the view lifecycle.
        GlobalScope.launch(block = ShowActivePkCoroutine(liveId, roomId, mode, this))
    }

    fun fetchSyriVelOperation(context: Context?) {
        // While the app is in review, the operation request is skipped entirely.
        if (VestAppUtils.isInReview()) return
        ApiResultHandler.getAppealService().getSyriVelOperation().enqueue(VideoBannerCallback(context, this))
    }

    fun showToast(resId: Int) {
        ToastUtil.show(resId)
    }

    fun showToast(toast: String?) {
        // Null or empty text shows no toast.
        if (!TextUtils.isEmpty(toast)) {
            ToastUtil.show(toast)
        }
    }

    /**
     * 调用开麦/锁麦的接口
     */
    fun switchSyriVelMic(type: Int) {
        // Null when no team is loaded; the isEmpty check below treats null and "" the same way.
        val syriVelId: String? = if (syriVelHolder.getSyriVel() != null) syriVelHolder.getSyriVel()?.getSmall_team_id() else null
        LogUtils2.i(tag, "switchSyriVelMic :: small_team_id = $syriVelId, type = $type")
        if (TextUtils.isEmpty(syriVelId)) {
            showToast(R.string.small_team_id_empty)
            return
        }
        // Shows the loading indicator before the request; the callback hides it again.
        view?.setLoadingVisibility(0)
        ApiResultHandler.getAppealService().switchMicSyriVel(syriVelId, currentMember?.id, type).enqueue(object : BaseResponseCallback<SyriVel?, Any>(context) {
            override fun onIResult(body: SyriVel?, result: ApiResult?, code: Int): Boolean {
                // Hides loading on any result the callback reports, whatever the body holds.
                view?.setLoadingVisibility(8)
                return true
            }
        })
    }

    /**
     * 进入房间结果的埋点事件
     *
     * @param isEnterSuccess 是否进入房间
     * @param lastRoomID 上一个房间ID
     * @param failReason 进入房间失败原因
     */
    fun trackEnterResult(isEnterSuccess: Boolean, failReason: EnterFailReason?, syriVelId: String?, form: String?, lastRoomID: String?) {
        // Uses the holder's team id when it has one, otherwise the syriVelId argument. This way
        // an entry attempt made before the team loads still reports an id.
        SensorsTracker.trackEnterRoom(syriVelHolder.getSyriVel()?.getSensorsRoomModel(), if (syriVelHolder.getSyriVel()?.getSmall_team_id() == null) syriVelId else syriVelHolder.getSyriVel()?.getSmall_team_id(), syriVelHolder.getSyriVel()?.getExpId(), syriVelHolder.getSyriVel()?.getRecom_id(), form = form, isEnterSuccess = isEnterSuccess, failReason = failReason?.getReason(), lastRoomId = lastRoomID, enterRoomType = syriVelHolder.getSyriVel()?.getEnterRoomType(), enterRoomUuid = syriVelHolder.getSyriVel()?.getEnterRoomUuid())
    }

    fun unregisterRtcEvents() {
        rtcService?.unRegisterEventHandler(rtcEventHandler)
    }

    fun registerObservers() {
        ImManager.getService()?.removeClassListener(chatMsgObserver)
        ImManager.getService()?.unsubscribeClassListener(chatMessageObserver)
        ImManager.getService()?.addRoomListener(onlineObserver)
        ImManager.getService()?.addSystemListener(eventObserver)
        ImManager.getService()?.removeConnectListener(chatRoomObserver)
        /**
         *  聊天室添加新弹幕的消息监听。
         */
        if (configuration != null && configuration.getLive_new_chat_msg() == 1) {
            // Stays null when no team is loaded.
            var chatRoomId: String? = null
            if (syriVelHolder.getSyriVel() != null) {
                chatRoomId = syriVelHolder.getSyriVel()?.getChat_room_id()
            }
            get<ImDataSource>().subscribeRoom(false, chatRoomId)
        }
    }

    /**
     * 根据自己是否在麦上切换 RTC 角色，并按可发言名单决定是否静音
     */
    fun updateRtcRole() {
        // The encoder config comes from the team's rtc_server, or from null when there is no team.
        val syriVel: SyriVel? = syriVelHolder.getSyriVel()
        val config: VideoEncoderConfig? = VideoEncoderConfig.create(if (syriVel != null) syriVel.getRtc_server() else null)
        // A non-null member means the current user is in the team's live member list, that is, on
        // the mic.
        val member = if (null != syriVel) syriVel.getSTLiveMemberWithId(currentMember?.id) else null
        if (null != member) {
            var role: ClientRole = ClientRole.MIC_SPEAKER
            // On the mic the role defaults to MIC_SPEAKER and becomes PRESENT when the team has a
            // non-empty push url.
            if (!TextUtils.isEmpty(syriVel!!.getPush_url())) {
                role = ClientRole.PRESENT
            }
            // The last argument is true only when the can_speak list exists and contains the
            // user's id. A null list gives false.
            rtcService?.changeRole(role, config, if (null == syriVel.getCan_speak()) false else syriVel.getCan_speak()!!.contains(currentMember!!.id))
            // Mutes local audio only when a can_speak list exists and lacks the user. A null list
            // leaves audio as it is.
            if (syriVel.getCan_speak() != null && !syriVel.getCan_speak()!!.contains(currentMember!!.id)) {
                rtcService?.muteLocalAudioStream(true, tag)
            }
        } else {
            // Off the mic the user becomes AUDIENCE and music stops.
            rtcService?.changeRole(ClientRole.AUDIENCE, config, if (null == syriVel || null == syriVel.getCan_speak()) false else syriVel.getCan_speak()!!.contains(currentMember!!.id))
            rtcService?.stopMusic()
            val syriVel2: SyriVel? = syriVelHolder.getSyriVel()
            // Clearing the push url means a later call will not pick PRESENT from a stale url.
            syriVel2?.setPush_url("")
        }
        if (null != syriVel) {
            // The compositing layout is refreshed from the member uids whenever a team exists, on
            // the mic or not.
            rtcService?.setVideoCompositingLayout(syriVel.getSTLiveMemberUids())
        }
    }

    companion object {
        /**
         * Shared by all instances and overwritten by each secondary constructor. Reading it before
         * any such constructor runs throws UninitializedPropertyAccessException.
         */
        lateinit var backgroundDir: String
    }

    constructor(mView: LiveGroupView, lifecycle: sj_2, context: Context) : this() {
        currentMember = ExtCurrentMember.mine(context)
        this.lifecycle = lifecycle
        this.context = context
        this.view = mView
        // For example, a filesDir of /data/x/files gives /data/x/files/background/, ending with a
        // separator.
        backgroundDir = context.filesDir.absolutePath + File.separator + "background/"
    }
}
