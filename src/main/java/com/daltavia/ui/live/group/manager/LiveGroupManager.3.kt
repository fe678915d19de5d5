/*
 * Keeps the client-side state of a small-team live room and turns server data into view updates.
 * The current team sits in syriVelHolder and is changed in place: cutSongWithKtv and
 * handleMusicMode copy fields from a server-returned SyriVel into it, call setMode, then ask the
 * LiveGroupView to refresh. sendEnterChatRoomMsg builds a local enter message at most once per
 * manager. currentMember, view and context are shared by most methods, and createGiftMsg needs
 * currentMember set before it is called.
 */
package com.daltavia.ui.live.group.manager

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import app.api.ApiResultHandler
import app.api.ApiService
import chat.EventItem
import com.obrovan.core.liveroom.repo.bean.MedalType
import com.daltavia.core.rtc.service.IRtcService
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.live.custom.CustomMsg
import com.daltavia.model.live.custom.CustomMsgType
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.base.view.CustomSVGAImageView
import com.daltavia.ui.gift.bean.Gift
import com.daltavia.ui.gift.bean.GiftConsumeRecord
import com.daltavia.ui.live.group.LiveGroupActivity
import com.daltavia.ui.live.group.model.ChallengeDetail
import com.daltavia.ui.live.group.model.SyriVel
import com.daltavia.ui.live.group.model.SyriVelImpl
import com.daltavia.ui.live.group.model.Song
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.me.bean.ExtendInfo
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.utils.AvatarUrlUtils
import com.daltavia.utils.CacheUtils
import com.daltavia.utils.LiveRouter
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.ThreadUtils2
import disposable.DisposableBag
import app.configuration.DownloadUtil
import live.floatview.FoldGiftQueue
import json.JsonUtils
import ktv.GameState
import livegroup.LiveGroupTeamInfo
import livegroup.LiveGroupView
import me.daltavia.R
import medal.MedalManager
import netcall.enqueue
import app.network3.NetworkManager
import response.BaseResponseCallback
import app.share2.ApiResultCode
import scope.ScopeOwner
import util.StringUtils
import tracker.ActionTracker
import java.io.File

/**
 * Every call on view and context goes through ?., so while either is null, UI updates and string
 * lookups are skipped instead of failing.
 */
class LiveGroupManager : ScopeOwner {

    companion object {
        /**
         * Static and shared by all instances; clearCaches passes it to CacheUtils.clear even when
         * it is null.
         */
        @JvmField
        var cachePath: String? = null

        @JvmField
        var lastTimestamp: Long = 0L
    }

    /**
     * Logs are tagged with the activity's simple name, not this class's name.
     */
    private val tag = LiveGroupActivity::class.java.simpleName

    //已经进入过聊天室
    private var chatRoomEntered = false

    private var channelJoined = false
    var challengeDetail: ChallengeDetail? = null
    /**
     * Only its channelId is read here; checkMicStatus2 sends an empty string when this is null.
     */
    private var rtcService: IRtcService? = null
    /**
     * The team these methods read and change; server responses are merged into it field by field
     * and never replace it as a whole.
     */
    private val syriVelHolder: LiveGroupTeamInfo = SyriVelImpl()
    private val density: Float
    val eventBus: DisposableBag
    private val callback: FoldGiftQueue

    val configuration: V3Configuration
    private var handler: Handler? = Handler()

    private val chatRoomObserver: SyriVelEventListener

    private val roomStateObserver: ChatRoomStatusListener

    private val eventObserver: KtvHandler
    private val teamCallback: ChatRoomEventListener

    private var view: LiveGroupView? = null
    private var context: Context? = null

    private var currentMember: CurrentMember? = null

    /**
     * Returns a File only when url is non-empty and the file from DownloadUtil.createDownloadFile
     * exists with a length above zero. An empty url returns null without calling DownloadUtil, so
     * callers get null whenever an asset is not present locally.
     */
    fun downloadFile(url: String?, folderPath: String?, fileName: String?, type: String?): File? =
        if (!TextUtils.isEmpty(url)) DownloadUtil.createDownloadFile(
            url,
            folderPath,
            fileName,
            type
        ).let { if (it.exists() && it.length() > 0) it else null } else null

    /**
     * Sends team id, mode and channel id, with "" for any missing value; the empty callback means
     * the response is ignored.
     */
    fun checkMicStatus2() {
        val call = NetworkManager.instance.createService(ApiService::class.java)
            .checkMicStatus(syriVelHolder.syriVel?.small_team_id ?: ""
                , syriVelHolder.syriVel?.mode ?: ""
                , ""
                , rtcService?.channelId ?: "", "")
        call.enqueue(false) {}
    }

    /**
     * Passing null removes every pending callback and message. After that the handler is null, so
     * later handler?. calls do nothing.
     */
    fun releaseHandler() {
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    /**
     * Returns null for a null or empty target. Otherwise account comes from currentMember!!, which
     * throws if no member has been set.
     */
    fun createGiftMsg(
        targetId: String?,
        giftConsumeRecord: GiftConsumeRecord?,
        gift: Gift?
    ): CustomMsg? {
        if (TextUtils.isEmpty(targetId)) {
            return null
        }
        val msg = CustomMsg(CustomMsgType.SEND_GIFT_ROSE).apply {
            this.giftConsumeRecord = giftConsumeRecord
            this.gift = gift
            this.account = currentMember!!.id
            this.toAccount = targetId
        }
        return msg
    }

    /**
     * Builds three arrays in parallel: placeholder keys, their values and their setup types.
     * Example: both avatars and both nicknames "Amy" and "Bob" give keys [txy, txz, text-nc2], the
     * two image URLs, and "Amy&Bob". A null customMsg gives empty arrays, but the svga name is
     * still set.
     */
    fun buildSuperEffectGift(customMsg: CustomMsg?): Gift {
        val list = arrayListOf<String>()
        val values = arrayListOf<String>()
        val type = arrayListOf<Int>()

        // Every gift built here uses the same fixed SVGA name; only the dynamic entries change.
        fun Gift.buildWithInfo() = apply {
            svgaName = "add_friends_name.svga"
        }

        return Gift().buildWithInfo().apply {
            val member = customMsg?.member
            if (!StringUtils.isEmpty(member?.avatar_url)) {
                list.add("txy")
                AvatarUrlUtils.toImageUrl(member?.avatar_url)?.let { values.add(it) }
                type.add(CustomSVGAImageView.imageSetupType())
            }

            val target = customMsg?.target
            if (!StringUtils.isEmpty(target?.avatar_url)) {
                list.add("txz")
                AvatarUrlUtils.toImageUrl(target?.avatar_url)?.let { values.add(it) }
                type.add(CustomSVGAImageView.imageSetupType())
            }

            // The combined nickname text is added only when both names are non-empty. One missing
            // name drops the text entry but keeps the avatar entries.
            if (!StringUtils.isEmpty(member?.nickname)
                && !StringUtils.isEmpty(target?.nickname)
            ) {
                list.add("text-nc2")
                values.add("${member?.nickname}&${target?.nickname}")
                type.add(CustomSVGAImageView.textSetupType())
            }

            dynamicImageKeyList = list.toTypedArray()
            dynamicImageUrlList = values.toTypedArray()
            dynamicSetups = type.toIntArray()
        }
    }

    fun sendEnterChatRoomMsg(
    ) {

        // The flag is set before the checks below, so the message runs at most once per manager,
        // even if this first call returns early.
        if (chatRoomEntered) {
            return
        }
        chatRoomEntered = true


        val syriVel = syriVelHolder.syriVel
        if (syriVel?.chat_room_id == null
            || currentMember == null
        ) {
            return
        }

        // Looks for the member among on-mic members first, then off-mic members. Someone in
        // neither map gets no message.
        var player = currentMember?.id?.let {
            syriVel.micMembersMap[it]?.member
        }
        if (null == player) {
            player = currentMember?.id?.let {
                syriVel.unmicMembersMap[it]?.member
            }
        }

        if (player == null) {
            return
        }

        // 构造假的进入小队房间消息
        val msg = CustomMsg(CustomMsgType.ENTER_CHAT_ROOM).apply {
            content = "${player.nickname}\r\n进入了小队房间"
            this.member = player
            ext = ExtendInfo()
                .apply {
                    brand = player.brand
                }
        }

        // The item goes only to the view's chat list; nothing here sends it over the network.
        val item = EventItem<CustomMsg>().apply {
            type = EventItem.ImMessageType.CUSTOM
            data = msg
            content = msg.toString()
            summary = msg.toString()
            extras =
                mutableMapOf<String?, Any?>().apply {

                    player.brand?.let {
                        this["brand"] = JsonUtils.toJson(it)
                    }
                    // A medal entry is added only when MedalManager finds one for the player. A
                    // null id is looked up as "".
                    if (MedalManager.findMedal(player.id.orEmpty()) != null) {
                        this["medals"] = listOf(MedalType.BIG_R_MEDAL.typeId)
                    }
                }
        }
        view?.notifyChatListChanged(item)
    }

    /**
     * Clears the fixed DownloadUtil folders plus the static cachePath.
     */
    fun clearCaches() {
        // Clear Cache：Live
        CacheUtils.clear(DownloadUtil.zendaBexPath)
        CacheUtils.clear(DownloadUtil.musicPath)
        CacheUtils.clear(DownloadUtil.voiceMusicPath)
        CacheUtils.clear(DownloadUtil.picturePath)
        CacheUtils.clear(DownloadUtil.videoPath)

        CacheUtils.clear(DownloadUtil.musicRootPath)
        CacheUtils.clear(DownloadUtil.songPath)
        CacheUtils.clear(DownloadUtil.shotRootPath)
        CacheUtils.clear(DownloadUtil.albumPath)
        CacheUtils.clear(DownloadUtil.momentPath)
        CacheUtils.clear(cachePath)
    }


    fun cutSongWithKtv(scene: String?) {
        val syriVel = syriVelHolder.syriVel
        LogUtils2.i(
            "LiveGroupKTVView",
            "cutSongWithKTV :: scene = $scene\nktv = ${syriVel?.ktv}",
            false
        )
        // Only the current singer may cut the song; everyone else returns before any request or
        // tracking.
        if (syriVel == null || !syriVel.isSingerById(currentMember?.id)) {
            return
        }

        // 通过业务接口切歌
        val syriVelId = syriVel.small_team_id
        LogUtils2.i("LiveGroupKTVView", "cutSongWithKTV :: syriVelId = $syriVelId", false)
        markLastActiveTime()
        // The request is asynchronous, so the code after enqueue runs before the response arrives.
        val call = ApiResultHandler.getAppealService().cutKtvSong(syriVelId, 2)
        call.enqueue(object : BaseResponseCallback<SyriVel, Any>(requireContext()) {
            override fun onIResult(body: SyriVel?, result: ApiResult?, code: Int): Boolean {
                LogUtils2.i(
                    "LiveGroupKTVView",
                    "cutSongWithKTV :: onIResult :: code = $code\nresult = $result\nktv = ${body?.ktv}",
                    false
                )
                markLastActiveTime()
                if (code == ApiResultCode.SUCCESS_CODE.code) {
                    // Here syriVel is the server body, shadowing the local team; its ktv, mode,
                    // members and can_speak are merged into the held team before the KTV view
                    // refreshes.
                    body?.let { syriVel ->
                        syriVelHolder.syriVel?.ktv = syriVel.ktv
                        syriVelHolder.syriVel?.mode = syriVel.mode
                        setMode(syriVel.mode)
                        syriVelHolder.syriVel?.parseMembersInfo(syriVel.lives, 1)
                        syriVelHolder.syriVel?.can_speak = syriVel.can_speak
                        view?.notifyKTVViewChanged()
                    }
                }
                // Returns true for every response code.
                return true
            }
        })

        // Reads the program from the team captured before the cut, so the tracked files belong to
        // the song being switched away from. Each file is null if it is not present locally.
        val ktv = syriVel.ktv
        val program = ktv?.program
        val music = DownloadUtil.musicPath
        val musicId = program?.musicId
        val mp3Type = DownloadUtil.getFileTypeByUrl(program?.music, DownloadUtil.fileTypeMp3Name)

        val musicFile = downloadFile(program?.music, music, musicId, mp3Type)
        val voicePic = program?.voice_music
        val voiceFile = downloadFile(
            voicePic,
            DownloadUtil.voiceMusicPath,
            musicId,
            DownloadUtil.getFileTypeByUrl(voicePic, DownloadUtil.fileTypeMp3Name)
        )
        val lyricFile = downloadFile(
            program?.lyric,
            DownloadUtil.lrcPath,
            musicId,
            DownloadUtil.fileTypeLrcName
        )
        val wordFile = downloadFile(
            program?.word_lyric,
            DownloadUtil.wordLrcPath,
            musicId,
            DownloadUtil.fileTypeZrcName
        )

        ActionTracker.getInstance()
            .track("/feature/live/small_team/switch_song") {
                trackCutSong(
                    syriVelId,
                    syriVel,
                    scene,
                    program,
                    musicFile,
                    voiceFile,
                    lyricFile,
                    wordFile,
                    this
                )
            }
    }


    /**
     * Joins the prefix and the error message, turning either null into "". For example, a known
     * prefix with an unknown code shows only the prefix.
     */
    fun showErrorToast(code: Int) {
        // 业务Code -》 string
        val errMsg = LiveRouter.getErrorMessage(code)
        val errStatus = context?.getString(R.string.live_group_error_prefix).let { it ?: "" }.let {
            it + (errMsg.let { it ?: "" })
        }

        view?.showTopErrorMsg(GameState(errStatus, GameState.Style.Level.DEFAULT), true)

    }

    /**
     * Three paths update music and mode. A player in music mode only makes sure local music and
     * member objects exist and copies the member id. Non-players copy music only when it has a
     * name. Other modes always copy music, even null. All paths except a null input refresh the
     * member list.
     */
    fun handleMusicMode(syriVel: SyriVel?) {
        if (syriVel == null) {
            return
        }
        if (syriVel.checkMode(SyriVel.MUSIC_MODE)) {
            if (syriVel.isPlayerById(currentMember?.id)) {
                LogUtils2.d(
                    "LiveGroupMusicView",
                    "doCustomMessage :: SMALL_TEAM_MUSIC_INIT :: is me player，so just refresh mic!"
                )
                val song = syriVelHolder.syriVel?.music
                if (song == null) {
                    syriVelHolder.syriVel!!.music = Song()
                } else if (song.member == null) {
                    syriVelHolder.syriVel!!.music!!.member = V2Member()
                }
                // Needs the incoming music and its member to be non-null; the !! throws otherwise.
                syriVelHolder.syriVel?.music?.member?.id = syriVel.music!!.member!!.id
                syriVelHolder.syriVel?.mode = syriVel.mode
                setMode(syriVel.mode)
            } else {
                if (!TextUtils.isEmpty(syriVel.music?.name)) {
                    syriVelHolder.syriVel?.music = syriVel.music
                    syriVelHolder.syriVel?.mode = syriVel.mode
                    setMode(syriVel.mode)
                    view?.notifyMusicViewChanged(false)
                }
            }
        } else {
            syriVelHolder.syriVel?.music = syriVel.music
            syriVelHolder.syriVel?.mode = syriVel.mode
            setMode(syriVel.mode)
            view?.notifyMusicViewChanged(false)
        }
        view?.notifyLiveMemberChanged()
    }

    /**
     * 小队状态变化了，需要进行的操作
     */
    private fun onSyriVelChanged(syriVel: SyriVel) {
        // Posted to the main thread so it can be called from any thread; view is read when the
        // task runs, so a view cleared in the meantime is skipped.
        ThreadUtils2.runOnMainThread { view?.setStatusBarColor(syriVel) }
    }

}
