/*
 * Coordinates a small-team live room: it requests data from the API and pushes the results to an
 * ILiveGroupView, and it keeps the current team in a shared ISmallTeamHolder that most methods
 * read and some responses update. Guest lists from chat-room members are merged, ordered, turned
 * into member ids and filtered against the team's lives, then sent through fetchLiveMembers, which
 * feeds onGuestMembersLoaded. Network calls are asynchronous, so view updates and holder changes
 * arrive later in their callbacks, not when the request method returns. notifyViewsChanged
 * refreshes every view section in a fixed order, then loads the caller's own user info and
 * schedules afterViewsChanged after a delay that depends on music mode.
 */
package com.daltavia.ui.live.group.manager

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import api.ApiFactory
import com.obrovan.core.common.api.ResponseBaseBean
import com.obrovan.core.im.common.bean.ImChatRoomMember
import com.daltavia.core.rtc.service.IRtcService
import com.daltavia.live.view.banner.bean.LiveCardPlay
import com.daltavia.live.view.banner.bean.LiveSeriousGift
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.live.group.LiveGroupActivity
import com.daltavia.ui.live.group.model.ChallengeDetail
import com.daltavia.ui.live.group.model.PrivateSyriVel
import com.daltavia.ui.live.group.model.STLiveMember
import com.daltavia.ui.live.group.model.SyriVel
import com.daltavia.ui.live.group.model.SyriVelImpl
import com.daltavia.ui.live.group.model.SyriVelUserInfo
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.me.bean.ExtendInfo
import com.daltavia.utils.LogUtils
import com.daltavia.utils.Preferences
import common.AccountUtil
import common.TextUtil
import contract.ILiveGroupManager
import group.ILiveGroupView
import group.ISmallTeamHolder
import handler.MainHandler
import network.BaseCallback
import result.ResultCode
import toast.ToastUtil
import util.ActivityUtil
import util.JsonUtil

/**
 * Holds per-room state for one screen; the constructor context is the fallback whenever the view
 * is not an Activity.
 */
class LiveGroupManager(context: Context?) : ILiveGroupManager {
    private var privateSyriVel: PrivateSyriVel? = null
    private var channelJoined = false
    private var challengeDetail: ChallengeDetail? = null
    private val TAG: String = LiveGroupActivity::class.java.simpleName
    /**
     * Single owner of the current SyriVel; fetchLiveMembers, uploadSessionStatus and
     * notifyViewsChanged all read or write the team through it, so replacing it would detach them
     * from each other.
     */
    private val syriVelHolder: ISmallTeamHolder = SyriVelImpl()
    /**
     * Starts as an empty string rather than null, and getCurrentRoomId returns it unchanged.
     */
    private var currentRoomId: String? = ""
    private var lastRole: Int? = null
    private val configuration: V3Configuration? = null
    private var view: ILiveGroupView? = null
    var context: Context? = context
    private var currentMember: CurrentMember? = null

    /**
     * Builds the guest list: normalMembers come first and result is appended, both are sorted
     * together, and members already in the team's lives are removed before their online data is
     * fetched.
     */
    fun onFetchRoomGuestMembersResult(normalMembers: List<ImChatRoomMember>?, result: List<ImChatRoomMember>?) {
        LogUtils.d(TAG, "fetchRoomGuestMembers :: onResult :: list size = " + result?.size)
        val list = ArrayList<ImChatRoomMember>()
        if (!normalMembers.isNullOrEmpty()) {
            list.addAll(normalMembers)
        }
        if (!result.isNullOrEmpty()) {
            list.addAll(result)
        }
        // LinkedHashSet keeps the sorted order while dropping an account that appears in both
        // lists, so each guest is requested once.
        val ids = LinkedHashSet<String>()
        if (list.isNotEmpty()) {
            // A single entry needs no ordering, so the comparator only runs for two or more
            // members.
            if (list.size > 1) {
                list.sortWith(GuestMemberComparator())
            }
            for (member in list) {
                val account = member.account
                if (account != null) {
                    // non-numeric accounts are used as they are, numeric ones are converted to member ids
                    if (CB.sx_2.ss(account) == null) {
                        ids.add(account)
                        continue
                    }
                    ids.add(AccountUtil.convert(account, AccountUtil.Type.MEMBER))
                }
            }
        }
        // Ids of members already in syriVel.lives are dropped. For example, guests [a, b, c]
        // with b live leave [a, c].
        if (ids.isNotEmpty()) {
            val syriVel = syriVelHolder.syriVel
            if (syriVel != null) {
                val lives = syriVel.lives
                if (lives != null) {
                    for (live in lives) {
                        val id = live.member?.id
                        if (id != null) {
                            ids.remove(id)
                        }
                    }
                }
            }
        }
        LogUtils.d(TAG, "fetchRoomGuestMembers :: onResult :: ids size = " + ids.size + " ,ids=" + ids.joinToString())
        // Passes null lives, so fetchLiveMembers takes its ids branch.
        fetchLiveMembers(null, Wz.sae.scz(ids)) { members -> onGuestMembersLoaded(this, members) }
    }

    /**
     * The view receives h5_url only when bean.code is 0, and data may be null there, so
     * dealCardPlayView must accept a null url. Failures leave the view unchanged.
     */
    fun requestLiveCardPlay(roomId: String?, liveId: String?, mode: String?) {
        ApiFactory.getApi().getLiveCardPlay("", roomId, liveId, mode)
            .sbc(object : rD.sc_2<ResponseBaseBean<LiveCardPlay>> {
                override fun onFailure(call: rD.sa_2<ResponseBaseBean<LiveCardPlay>>, t: Throwable) {
                }

                override fun onResponse(
                    call: rD.sa_2<ResponseBaseBean<LiveCardPlay>>,
                    response: rD.sad<ResponseBaseBean<LiveCardPlay>>,
                ) {
                    if (response.se()) {
                        val bean = response.s()
                        if (bean != null && bean.code == 0) {
                            val data = response.s()?.data
                            view?.dealCardPlayView(data?.h5_url)
                        }
                    }
                }
            })
    }

    fun getChallengeDetail(): ChallengeDetail? {
        return challengeDetail
    }

    /**
     * Prefers the view when it is an Activity, because some callers need an Activity context, such
     * as the dialogs or toasts shown by BaseCallback. Otherwise it returns the constructor
     * context, which may be null.
     */
    fun getActivityContext(): Context? {
        val currentView = view
        if (currentView != null && currentView is Activity) {
            return currentView as Activity
        }
        return context
    }

    fun getLastRole(): Int? {
        return lastRole
    }

    /**
     * Builds a local file name from the image url, falling back to the id or a default name.
     */
    fun getFileName(url: String?, id: String?): String {
        LogUtils.d(TAG, "getFileName :: url = $url, id = $id")
        // Default name when the url gives no usable segment: "<id>.jpg", or the fixed background
        // name when id is empty.
        var fileName = if (TextUtils.isEmpty(id)) {
            "small_team_bg.jpg"
        } else {
            "$id.jpg"
        }
        if (!TextUtils.isEmpty(url)) {
            // Searches case-insensitively for the last ".jpg" and falls back to ".png". A match at
            // index 0 counts as not found, because the check below needs lastIndex > 0.
            var lastIndex = url!!.lastIndexOf(".jpg", url.lastIndex, true)
            if (lastIndex <= 0) {
                lastIndex = url.lastIndexOf(".png", url.lastIndex, true)
            }
            LogUtils.d(TAG, "getFileName :: lastIndex = $lastIndex")
            if (lastIndex > 0) {
                val subUrl = url.substring(0, lastIndex)
                LogUtils.d(TAG, "getFileName :: subUrl = $subUrl")
                // The segment extraction is skipped entirely when this call returns true, so the
                // id-based default is kept.
                if (!CB.sy_2.sz(subUrl, "/", true)) {
                    val index = subUrl.lastIndexOf("/", subUrl.lastIndex, true)
                    LogUtils.d(TAG, "getFileName :: index = $index")
                    if (index >= 0) {
                        val start = index + 1
                        if (start < subUrl.length) {
                            // Always uses the .jpg extension, even for a png source. For example,
                            // "a/b/pic.png" gives subUrl "a/b/pic", the last "/" is at index 3,
                            // and the name is "pic.jpg".
                            fileName = subUrl.substring(start, subUrl.length) + ".jpg"
                        }
                    }
                }
            }
        }
        LogUtils.d(TAG, "getFileName :: final name = $fileName")
        return fileName
    }

    /**
     * Minutes left until the team members may be noticed again (one hour after the last notice).
     */
    fun getNoticeRemainingMinutes(): Int {
        val syriVel = getSyriVelHolder().syriVel
        // The key is built from the holder's current small_team_id, so each team has its own
        // timer. If there is no team, the id part of the key becomes the text "null".
        val lastNoticeTime = Preferences.getLong(context, "${syriVel?.small_team_id}_last_notice_time")
        val elapsed = System.currentTimeMillis() - lastNoticeTime
        // Integer division rounds down. For example, an elapsed time of 20 min (1,200,000 ms)
        // leaves 2,400,000 ms, which gives 40. At 59 min 30 s it gives 0, the same as after the
        // full hour.
        return if (elapsed < 3600000L) ((3600000L - elapsed) / 1000 / 60).toInt() else 0
    }

    fun getSyriVelHolder(): ISmallTeamHolder {
        return syriVelHolder
    }

    /**
     * Only non-empty strings and positive numbers are copied, so absent fields are left out
     * instead of being sent as empty. is_admin is always present. An input of null gives an empty
     * map.
     */
    fun buildExtendInfoMap(extendInfo: ExtendInfo?): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        if (extendInfo != null) {
            if (!TextUtils.isEmpty(extendInfo.account)) {
                map["account"] = extendInfo.account
            }
            if (!TextUtils.isEmpty(extendInfo.nickname)) {
                map["nickname"] = extendInfo.nickname
            }
            if (!TextUtils.isEmpty(extendInfo.avatar)) {
                map["avatar"] = extendInfo.avatar
            }
            val sex = extendInfo.sex
            if (sex > 0) {
                map["sex"] = sex
            }
            if (!TextUtils.isEmpty(extendInfo.type)) {
                map["type"] = extendInfo.type
            }
            map["is_admin"] = extendInfo.is_admin
            val brand = extendInfo.brand
            if (brand != null) {
                // brand is the only object stored as a JSON string. noble, medals and the other
                // objects go into the map as they are.
                map["brand"] = JsonUtil.toJson(brand)
            }
            if (!TextUtils.isEmpty(extendInfo.role)) {
                map["role"] = extendInfo.role
            }
            val noble = extendInfo.noble
            if (noble != null) {
                map["noble"] = noble
            }
            val medalList = extendInfo.medal_list
            if (medalList != null) {
                map["medal_list"] = medalList
            }
            val extendBrand = extendInfo.extend_brand
            if (extendBrand != null) {
                map["extend_brand"] = extendBrand
            }
            val extendBrandV2 = extendInfo.extend_brand_v2
            if (extendBrandV2 != null) {
                map["extend_brand_v2"] = extendBrandV2
            }
            val gravityLevel = extendInfo.gravity_level
            if (gravityLevel > 0) {
                map["gravity_level"] = gravityLevel
            }
            val medals = extendInfo.medals
            if (medals != null && medals.isNotEmpty()) {
                map["medals"] = extendInfo.medals
            }
            val bubbleBackgroundUrl: CharSequence? = extendInfo.bubble_background_url
            if (!bubbleBackgroundUrl.isNullOrEmpty()) {
                map["bubble_background_url"] = extendInfo.bubble_background_url
            }
        }
        return map
    }

    fun uploadSessionStatus(sessionId: String?, status: String, syriVel: SyriVel?) {
        // Type 9 for KTV or music mode. Every other mode, and a null team, reports type 10.
        val type = if (syriVel != null && syriVel.checkMode(SyriVel.KTV_MODE) ||
            syriVel != null && syriVel.checkMode(SyriVel.MUSIC_MODE)
        ) 9 else 10
        ApiFactory.getApi().reportSyriVelSession(
            syriVel?.small_team_id,
            sessionId,
            status,
            syriVel?.recom_id,
            type,
            syriVel?.member?.id,
            "",
        ).sbc(object : rD.sc_2<ApiResult> {
            override fun onFailure(call: rD.sa_2<ApiResult>, t: Throwable) {
            }

            override fun onResponse(call: rD.sa_2<ApiResult>, response: rD.sad<ApiResult>) {
                if (response.se()) {
                    val result = response.s()
                    if (!TextUtil.isEmpty(result?.session_id)) {
                        val newSessionId = response.s()?.session_id
                        if (newSessionId != null) {
                            // The returned session_id is written to the holder's current team,
                            // which is not necessarily the syriVel argument, so it takes effect
                            // only while that team is still the one held.
                            syriVelHolder.syriVel?.session_id = newSessionId
                        }
                    }
                }
            }
        })
    }

    fun requestLiveSeriousGift(roomId: String?, liveId: String?, mode: String?, source: String?) {
        ApiFactory.getApi().getLiveSeriousGift(roomId, liveId, mode, source)
            .sbc(object : rD.sc_2<ResponseBaseBean<LiveSeriousGift>> {
                override fun onFailure(call: rD.sa_2<ResponseBaseBean<LiveSeriousGift>>, t: Throwable) {
                }

                override fun onResponse(
                    call: rD.sa_2<ResponseBaseBean<LiveSeriousGift>>,
                    response: rD.sad<ResponseBaseBean<LiveSeriousGift>>,
                ) {
                    if (response.se()) {
                        val bean = response.s()
                        if (bean != null && bean.code == 0) {
                            val data = response.s()?.data
                            val currentView = view
                            if (currentView != null) {
                                // The view is called even when show is false, so it can hide the
                                // entry. Showing it needs status 2 and a non-empty h5_url.
                                val show = data != null && data.status == 2 && !TextUtils.isEmpty(data.h5_url)
                                currentView.dealSeriousGiftView(show, data?.h5_url)
                            }
                        }
                    }
                }
            })
    }

    /**
     * When the team has no lives, the callback runs at once on the same team without a request.
     * Otherwise the online data of every live member id is requested, and
     * LiveMembersRefreshCallback finishes the update.
     */
    fun refreshLiveMembers(syriVel: SyriVel, callback: (SyriVel) -> Unit) {
        val lives = syriVel.lives
        if (lives != null && lives.isNotEmpty()) {
            val ids = ArrayList<String>()
            val currentLives = syriVel.lives
            if (currentLives != null) {
                for (live in currentLives) {
                    val id = live.member?.id
                    if (id != null) {
                        ids.add(id)
                    }
                }
            }
            ApiFactory.getApi().getSyriVelLiveMembers(syriVel.small_team_id, "online", ids, 1)
                .sbc(LiveMembersRefreshCallback(callback, syriVel, context))
            return
        }
        callback.invoke(syriVel)
    }

    /**
     * lives takes priority over ids: when lives has entries, its member ids are used and ids is
     * ignored. When both are empty, the callback gets lives back at once (null or empty) and no
     * request is made.
     */
    fun fetchLiveMembers(
        lives: ArrayList<STLiveMember>? = null,
        ids: List<String>? = null,
        callback: (ArrayList<STLiveMember>?) -> Unit,
    ) {
        if (lives.isNullOrEmpty() && ids.isNullOrEmpty()) {
            callback.invoke(lives)
            return
        }
        val memberIds = ArrayList<String>()
        if (!lives.isNullOrEmpty()) {
            for (live in lives) {
                val id = live.member?.id
                if (id != null) {
                    memberIds.add(id)
                }
            }
        } else if (!ids.isNullOrEmpty()) {
            memberIds.addAll(ids)
        }
        // The team id comes from the holder, not from the arguments, so callers must set the
        // current team before fetching.
        ApiFactory.getApi().getSyriVelLiveMembers(syriVelHolder.syriVel?.small_team_id, "online", memberIds, 1)
            .sbc(LiveMembersCallback(lives, callback, context))
    }

    fun requestSyriVelUserInfo(memberId: String?, callback: (SyriVelUserInfo?) -> Unit) {
        ApiFactory.getApi().getSyriVelUserInfo(memberId)
            .sbc(SyriVelUserInfoCallback(callback, context))
    }

    fun getCurrentRoomId(): String? {
        return currentRoomId
    }

    /**
     * Does nothing when the activity context is no longer valid or the team is null, so the RTC
     * service is never created for a closed screen. The ready service is passed to
     * onRtcServiceReady with this manager.
     */
    fun initRtcService(syriVel: SyriVel?) {
        if (!ActivityUtil.isContextValid(getActivityContext())) {
            return
        }
        if (syriVel != null) {
            tz.sf_2.si<IRtcService> { emitter -> createRtcService(syriVel, this, syriVel, emitter) }
                .saq(Mz.s.sa())
                .sag(vz.s.s())
                .sam { service -> onRtcServiceReady(this, service) }
        }
    }

    fun requestKsongApply(syriVelId: String?) {
        ApiFactory.getApi().applyKsong(syriVelId, "1")
            .sbc(object : BaseCallback<ApiResult, Any>(context) {
                override fun onIResult(body: ApiResult?, result: ApiResult?, code: Int): Boolean {
                    // Only a success code reaches the view. For other codes, handling is left to
                    // BaseCallback.
                    if (code == ResultCode.SUCCESS_CODE.code) {
                        view?.notifyKsongApplyResult(body?.status, body?.msg)
                    }
                    return false
                }
            })
    }

    fun noticeTeamMembers(small_team_id: String?) {
        ApiFactory.getApi().noticeSyriVelMembers(small_team_id)
            .sbc(object : BaseCallback<String, Any>(getActivityContext()) {
                override fun onIResult(body: String?, result: ApiResult?, code: Int): Boolean {
                    // Both a success code and the literal body "success" are required before the
                    // toast and saveLastNoticeTime run, so a failed notice does not reset the
                    // hourly limit that getNoticeRemainingMinutes reports.
                    if (code == ResultCode.SUCCESS_CODE.code && body == "success") {
                        ToastUtil.show("\u6210\u529f\u901a\u77e5\u961f\u53cb\u548c\u5173\u6ce8\u6211\u7684\u4eba\uff0c60\u5206\u949f\u540e\u53ef\u518d\u6b21\u901a\u77e5")
                        saveLastNoticeTime()
                    }
                    return true
                }
            })
    }

    /**
     * Refreshes every view section from the holder's current team. It should run after the team is
     * loaded, since most calls read the team's fields.
     */
    fun notifyViewsChanged() {
        view?.notifyLiveMemberChanged()
        // Without a team the apply badge falls back to 0.
        view?.notifyApplyCountsChanged(syriVelHolder.syriVel?.request_count ?: 0)
        view?.notifyJoinSTViewChanged(false)
        view?.notifyTitleViewChanged()
        view?.notifyKTVViewChanged()
        view?.notifyTrumpTaskButtonChanged()
        // The PK ready view is shown only while the karaoke match progress_status is exactly
        // "matching".
        view?.notifyPKReadyViewChanged(syriVelHolder.syriVel?.karaoke_match_config?.progress_status == "matching")
        view?.notifyPKScoreViewChanged()
        val syriVel = syriVelHolder.syriVel
        val subLeaderBanEnabled = configuration != null && configuration.small_team_assistant_leader_ban_enabled == 1
        // leaders, and sub leaders when the config allows it, may ban members from talking
        if (syriVel != null && (syriVel.checkRole(SyriVel.LEADER) ||
                syriVel.checkRole(SyriVel.SUB_LEADER) && subLeaderBanEnabled)
        ) {
            // Missing ids are passed as empty strings, because notifyMakeNoTalk takes non-null
            // values.
            view?.notifyMakeNoTalk(syriVel.small_team_id ?: "", syriVel.channel_id ?: "")
        }
        // Loads the caller's own team profile asynchronously. Its result is handled by
        // onSelfUserInfoLoaded, separate from the delayed follow-up below.
        requestSyriVelUserInfo(currentMember?.id) { info -> onSelfUserInfoLoaded(this, info) }
        var isPlayer = false
        val delay: Long
        val musicTeam = syriVelHolder.syriVel
        // In music mode a current player continues at once (delay 0). Everyone else, and every
        // other mode, waits 3000 ms before afterViewsChanged.
        if (musicTeam != null && musicTeam.checkMode(SyriVel.MUSIC_MODE)) {
            val currentTeam = syriVelHolder.syriVel
            if (currentTeam != null && currentTeam.isPlayerById(currentMember?.id)) {
                isPlayer = true
                delay = 0L
            } else {
                delay = 3000L
            }
        } else {
            delay = 3000L
        }
        // isPlayer is captured when the task is posted, so role changes during the delay are not
        // seen by afterViewsChanged.
        MainHandler.get().postDelayed({ afterViewsChanged(this, isPlayer) }, delay)
    }

    companion object
}
