/*
 * Coordinates a group live room: static helpers in the companion take the manager plus fresh
 * server data and push it into the shared team state in syriVelHolder, into the RTC service and
 * into the attached LiveGroupView. Member loading comes first: onMembersLoaded merges loaded
 * members with the team's current lives, refreshes the list, sends the enter message and prepares
 * the RTC channel only once. Joining picks a token and client role from the team data and hands
 * the service to a stream emitter, after which onRtcReady refreshes the KTV view. Custom messages
 * and team updates replace the held team and refresh only the view parts they touch.
 */
package com.daltavia.ui.live.group.manager

import Ak.MusicPlayer
import Rp.CustomGiftLoader
import UC.ScopeOwner
import Wr.LiveGroupTeamInfo
import Wr.LiveGroupView
import Zr.LiveGroupSwitch
import ab.ApiCallBuilder
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.core.rtc.RtcService
import com.daltavia.core.rtc.config.VideoEncoderConfig
import com.daltavia.core.rtc.service.IRtcService
import com.daltavia.model.live.custom.CustomMsg
import com.daltavia.ui.gift.bean.GiftConsumeRecord
import com.daltavia.ui.live.group.LiveGroupActivity
import com.daltavia.ui.live.group.model.ChallengeDetail
import com.daltavia.ui.live.group.model.KTVProgram
import com.daltavia.ui.live.group.model.PrivateSyriVel
import com.daltavia.ui.live.group.model.STLiveMember
import com.daltavia.ui.live.group.model.SyriVel
import com.daltavia.ui.live.group.model.SyriVelImpl
import com.daltavia.ui.live.group.model.SyriVelUserInfo
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.ThreadUtils2
import jc.StringUtils
import kotlin.jvm.internal.Ref
import mc.NetworkUtils
import rD.Call2
import rD.Response2
import rtc.support.ClientRole
import rtc.support.LiveMode
import tz.StreamEmitter
import vd.EventItem
import wz.DisposableBag
import java.io.File
import java.io.FileOutputStream

/**
 * Holds the room's mutable state (current team, RTC service, view, flags) that the companion
 * helpers read and write through the manager they are given.
 */
class LiveGroupManager : ScopeOwner {
    /**
     * Helpers are static and take the manager as a parameter, so they work only on state the
     * manager exposes and do nothing to the view when it is null.
     */
    companion object {
        // Default delay used by postDelayedJoin
        @JvmField
        var defaultJoinDelayMillis: Long = 0L

        // The call result is not used
        @JvmStatic
        fun onCallSuccess(call: Call2, response: Response2) {
        }

        // Failures are ignored
        @JvmStatic
        fun onCallFailure(call: Call2, t: Throwable) {
        }

        /**
         * Routes both outcomes of the built call to the no-op handlers above, so the call runs but
         * its result and any error are dropped.
         */
        @JvmStatic
        fun enqueueCallback(builder: ApiCallBuilder) {
            builder.onSuccess { call, response ->
                onCallSuccess(call, response)
            }
            builder.onFailure { call, t ->
                onCallFailure(call, t)
            }
        }

        @JvmStatic
        fun trackCutSong(
            syriVelId: String?,
            syriVel: SyriVel,
            cutSongState: String?,
            ktvProgram: KTVProgram?,
            file: File?,
            voiceFile: File?,
            lrcFile: File?,
            zrcFile: File?,
            eventParams: HashMap<String, String>
        ) {
            // Null ids and names become empty strings so every key is always present in the event.
            eventParams["small_team_id"] = syriVelId ?: ""
            eventParams["small_team_name"] = syriVel.nickname ?: ""
            eventParams["channel_id"] = syriVel.channel_id ?: ""
            eventParams["small_team_cut_song_scene"] = cutSongState ?: ""
            eventParams["small_team_cut_song_music_id"] = ktvProgram?.musicId ?: ""
            // Size fields use toString on a nullable Long, so a missing file records the text
            // "null" rather than an empty string or zero.
            eventParams["small_team_cut_song_music_size"] = file?.length().toString()
            eventParams["small_team_cut_song_voice_size"] = voiceFile?.length().toString()
            eventParams["small_team_cut_song_lrc_size"] = lrcFile?.length().toString()
            eventParams["small_team_cut_song_zrc_size"] = zrcFile?.length().toString()
        }

        @JvmStatic
        fun applyCustomMsg(
            manager: LiveGroupManager,
            currMessage: EventItem,
            currCustomMsg: CustomMsg
        ) {
            currMessage.customMsg = currCustomMsg
            currMessage.messageType = EventItem.ImMessageType.CUSTOM
            manager.view?.notifyChatListChanged(currMessage)
        }

        @JvmStatic
        fun onFirstMemberEntered(
            manager: LiveGroupManager,
            liveMembers: ArrayList<STLiveMember>?
        ) {
            // The size check guards the non-null assertion below; a null or empty list leaves the
            // member state untouched.
            if ((liveMembers?.size ?: 0) > 0) {
                manager.updateLiveMember(liveMembers!![0], true)
            }
        }

        @JvmStatic
        fun doCustomMsg(
            manager: LiveGroupManager,
            msg: CustomMsg,
            oldIsOnMic: Boolean,
            syriVel: SyriVel
        ) {
            val selfMember = manager.currentMember
            // Self is on mic only when it has a non-empty id and that id is in the new team's
            // can_speak list; a null list counts as off mic.
            val isOnMic =
                if (StringUtils.isEmpty(selfMember?.id)) false else syriVel.can_speak?.contains(
                    selfMember?.id
                ) ?: false
            // The changed member is computed against the old team before the holder is replaced
            // below, so this order must be kept for the diff to mean anything.
            val onOrOffMicMember = manager.syriVelHolder.syriVel?.getOnOrOffMicMember(syriVel)
            LogUtils2.d(
                manager.TAG,
                "doRealCustomMsg -> getOnOrOffMicMember :: onOrOffMicUid = ${onOrOffMicMember?.member?.id}"
            )
            manager.syriVelHolder.syriVel = syriVel
            when (msg.eventType) {
                CustomMsg.EventType.CUT_SONG -> {
                    manager.syriVelHolder.syriVel?.ktv = syriVel.ktv
                    manager.view?.notifyKTVSelectedCount(syriVel.ktv?.selected_count ?: 0)
                    manager.view?.notifyKTVViewChanged()
                    // Self's row is refreshed here only when self's own mic state flipped but the
                    // member reported as changed is someone else, and only when the remote config
                    // flag equals 1.
                    if (oldIsOnMic != isOnMic && onOrOffMicMember?.member?.id != selfMember?.id) {
                        ConfigHolder.getV3Configuration()?.let {
                            if (it.is_small_team_refresh_cutsong_mic_state() == 1) {
                                manager.view?.notifySingleMemberStatus(selfMember?.id, true)
                            }
                        }
                    }
                }

                else -> {
                }
            }
            if (LiveGroupSwitch.isOpen()) {
                manager.updateRtcRole()
            }
            // With no single changed member the whole member list is redrawn; otherwise only that
            // member's row is updated.
            if (onOrOffMicMember == null) {
                manager.view?.notifyLiveMemberChanged()
            } else {
                manager.view?.notifySingleMemberStatus(onOrOffMicMember.member?.id, true)
            }
            manager.view?.showChallengeGiftEffect(msg)
        }

        @JvmStatic
        fun applySyriVelUpdate(
            manager: LiveGroupManager,
            syriVel: SyriVel
        ) {
            // The team is read back from the holder rather than the argument, so the RTC calls use
            // whatever the holder now stores.
            manager.syriVelHolder.syriVel = syriVel
            val team = manager.syriVelHolder.syriVel
            if (team != null) {
                // Player state is reset before the new push URL and video layout are applied, and
                // layout uses the uids of the team's live members.
                manager.rtcService?.let { MusicPlayer.reset(it) }
                manager.rtcService?.setPushUrl(team.push_url)
                manager.rtcService?.setVideoCompositingLayout(team.getSTLiveMemberUids())
            }
            manager.view?.notifyLiveMemberChanged()
        }

        @JvmStatic
        fun applyMembersInfo(
            manager: LiveGroupManager,
            liveMembers: ArrayList<STLiveMember>?
        ) {
            manager.syriVelHolder.syriVel?.parseMembersInfo(liveMembers, 1)
            manager.view?.notifyKTVViewChanged()
            manager.view?.notifyLiveMemberChanged()
        }

        @JvmStatic
        fun onBackgroundReady(
            manager: LiveGroupManager,
            muteBackgroundUrl: String?,
            bitmap: Bitmap?
        ) {
            LogUtils2.d(
                manager.TAG,
                "downloadSyriVelBackground :: SimpleTarget -> onResourceReady :: bitmap is null = ${bitmap == null}"
            )
            manager.view?.notifyBackgroundChanged(muteBackgroundUrl, bitmap)
        }

        @JvmStatic
        fun saveBackgroundBitmap(
            manager: LiveGroupManager,
            muteBackgroundUrl: String?,
            muteFile: File,
            bitmap: Bitmap?
        ) {
            // The view is notified before the disk write, so display does not wait for the file.
            // With a null bitmap nothing is compressed, but the stream still creates or truncates
            // the file, leaving it empty.
            manager.view?.notifyBackgroundChanged(muteBackgroundUrl, bitmap)
            var bos: FileOutputStream? = null
            try {
                bos = FileOutputStream(muteFile)
                // JPEG at quality 100; closing happens in finally so the file handle is released
                // even when compress or flush throws.
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                bos.flush()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    bos?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        @JvmStatic
        fun onMembersLoaded(
            manager: LiveGroupManager,
            currentList: ArrayList<STLiveMember>?
        ) {
            // firstCheck is set even when the network is down, in which case nothing else happens.
            manager.firstCheck = true
            if (NetworkUtils.isNetworkAvailable(manager.getActivityContext())) {
                // The caller's list instance is reused, so the team's current lives are inserted
                // at its front and the caller sees that change; for example two lives and three
                // loaded members yield five, lives first.
                var list = currentList ?: ArrayList()
                if (manager.syriVelHolder.syriVel?.lives.isNullOrEmpty()
                        .not()) {
                    list.addAll(0, checkNotNull(manager.syriVelHolder.syriVel?.lives))
                }
                manager.syriVelHolder.syriVel?.parseMembersInfo(list)
                manager.view?.notifyMemberListChanged(manager.isExiting)
                manager.sendEnterChatRoomMsg()
                // isExiting acts as a once-only guard: prepareRtcChannel runs on the first
                // successful load and is skipped until a failed join clears the flag again.
                if (!manager.isExiting) {
                    manager.isExiting = true
                    manager.prepareRtcChannel(manager.syriVelHolder.syriVel)
                }
            }
        }

        @JvmStatic
        fun joinAgoraChannel(
            syriVel: SyriVel?,
            manager: LiveGroupManager,
            innerSyriVel: SyriVel,
            emiter: StreamEmitter<IRtcService>
        ) {
            // The service is chosen by the outer team's rtc_server.which, with an empty string
            // when absent, while token, URL and channel come from innerSyriVel.
            val context = AppContextHolder.getContext()
            val service = RtcService.getInstance(
                context,
                syriVel?.rtc_server?.which.orEmpty()
            )
            manager.rtcService = service
            // A previous join on the same service instance is left first so the new join does not
            // stack on an old channel.
            if (service?.isJoinChannelInvoked() == true) {
                manager.rtcService?.leaveChannel()
            }
            manager.rtcService?.setLiveMode(LiveMode.SMALL_TEAM)
            manager.refreshRtcEventHandler()
            manager.rtcService?.apply {
                setAudioKtvMode(true)
                // The team-level access token wins when non-empty; otherwise the rtc_server token
                // is used, which may be null.
                val token = if (!StringUtils.isEmpty(innerSyriVel.access_token)) {
                    innerSyriVel.access_token
                } else {
                    innerSyriVel.rtc_server?.access_token
                }
                saveData(token, innerSyriVel.push_url, innerSyriVel.channel_id)
                // Role defaults to audience. A member found among the live members becomes PRESENT
                // when a push URL exists, else MIC_SPEAKER, so an on-mic user without a push URL
                // only speaks.
                var role = ClientRole.AUDIENCE
                val selfMember = manager.currentMember
                val onMicMember = innerSyriVel.getSTLiveMemberWithId(selfMember?.id)
                if (onMicMember != null) {
                    role = if (!StringUtils.isEmpty(innerSyriVel.push_url)) {
                        ClientRole.PRESENT
                    } else {
                        ClientRole.MIC_SPEAKER
                    }
                }
                val config = VideoEncoderConfig.fromRtcServer(innerSyriVel.rtc_server)
                val result = MusicPlayer.joinChannel(
                    this,
                    token,
                    innerSyriVel.push_url,
                    innerSyriVel.channel_id,
                    role,
                    config
                )
                LogUtils2.d(manager.TAG, "joinAgoraChannel :: result = $result")
                // A negative join result clears isExiting so a later onMembersLoaded can try
                // preparing the channel again.
                if (result < 0) {
                    manager.isExiting = false
                }
            }
            // checkNotNull throws IllegalStateException if no service was obtained, so onNext and
            // onComplete are reached only with a real service.
            emiter.onNext(checkNotNull(service))
            emiter.onComplete()
        }

        @JvmStatic
        fun onRtcReady(
            manager: LiveGroupManager,
            liveTeam: IRtcService
        ) {
            manager.syriVelHolder.syriVel?.let {
                // Only rooms in KTV mode refresh the KTV view once RTC is ready; other modes do
                // nothing here.
                if (it.checkMode(SyriVel.KTV_MODE)) {
                    manager.view?.notifyKTVViewChanged()
                }
            }
        }

        @JvmStatic
        fun invokeCallback(
            callback: (Any) -> Unit,
            value: Any
        ) {
            callback.invoke(value)
        }

        @JvmStatic
        fun resetDefaults(manager: LiveGroupManager) {
            // Normal members are fetched before the join is scheduled; postDelayedJoin uses
            // defaultJoinDelayMillis.
            manager.fetchRoomNormalMembers()
            manager.postDelayedJoin()
        }

        @JvmStatic
        fun updateSelfApply(
            manager: LiveGroupManager,
            syriVelUserInfo: SyriVelUserInfo?
        ) {
            // A missing user info counts as not applied, giving 0.
            manager.syriVelHolder.syriVel?.self_apply =
                if (syriVelUserInfo?.ksong_apply_flag == true) 1 else 0
            manager.view?.notifySyriVelRankChanged()
        }

        @JvmStatic
        fun postMusicViewUpdate(
            manager: LiveGroupManager,
            musicProgram: Ref.ObjectRef<KTVProgram?>
        ) {
            // The ref's element is read when the posted block runs on the UI thread, not when it
            // is posted, so a value set in between is what gets shown.
            ThreadUtils2.postToUi {
                manager.view?.notifyMusicViewChanged(musicProgram.element)
            }
        }
    }

    var chatRoomEntered = false
    private var challengeTimestamp = 0L
    public var currentMember: CurrentMember? = null
    var rtcService: IRtcService? = null
    private var context: Context? = null
    /**
     * Shared by every helper: replacing syriVel here is how new server data becomes the room's
     * current state.
     */
    val syriVelHolder: LiveGroupTeamInfo = SyriVelImpl()
    private var privateSyriVel: PrivateSyriVel? = null
    private var joinTimestamp = 0L
    private var challengeDetail: ChallengeDetail? = null
    /**
     * Logs are tagged with the activity's simple class name, so this class's messages appear under
     * that tag.
     */
    private val TAG = LiveGroupActivity::class.java.simpleName
    private var isKicked = false
    private var micCheckTimeMs = 0
    private var firstCheck = false
    private var density = 0f
    /**
     * Reading any lateinit handler before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var teamCallback: NormalChatRoomHandler
    private var view: LiveGroupView? = null
    private var speakCheckIntervalMs = 0L
    private var mode: String? = null
    private var handler: Handler? = null
    private var channelJoined = false
    /**
     * Set when channel preparation starts and cleared on a failed join; also passed to
     * notifyMemberListChanged.
     */
    var isExiting = false
    private lateinit var eventObserver: EventHandler
    private lateinit var eventBus: DisposableBag
    private lateinit var timerHandler: TimerHandler
    private lateinit var chatMsgObserver: ChatMsgObserver
    private lateinit var rtcHandler: SimpleRtcEngineEventHandler
    private lateinit var rtcEventHandler: LifecycleHandler
    private lateinit var lifecycleHandler: ResumeHandler

    /**
     * Does nothing when no context is held; otherwise the loaded gift is shown through the
     * loader's callback once loading finishes.
     */
    private fun loadCustomSuperGift(gift: GiftConsumeRecord.ConsumeGift, customMsg: CustomMsg) {
        this.context?.let {
            CustomGiftLoader.loadGift(it, gift, customMsg) { loadedGift ->
                showCustomSuperEffect(this, loadedGift)
            }
        }
    }

}
