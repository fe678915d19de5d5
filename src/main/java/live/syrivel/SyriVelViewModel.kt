/*
 * Holds the data behind a small-team and live-room member panel. Each fetch or action method
 * forwards its arguments to one SyriVelRequests call and publishes the callback result into a
 * MutableLiveData for observers. The methods share no state beyond these fields, so call order
 * does not matter and a later response simply overwrites an earlier one. Several methods write to
 * a field whose name differs from their own (fetchKickFlag fills micStatus, for example), so
 * observers must watch the field each body assigns. Callbacks assign value directly, which
 * LiveData only permits on the main thread.
 */
package live.syrivel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ralnolin.RalnoLinRepository
import com.obrovan.core.common.utils.ToastUtil
import com.daltavia.feature.live.familyroom.base.bean.BindBosomFriendCheckBean
import com.daltavia.feature.live.familyroom.base.bean.BindFriendCheckBean
import com.daltavia.model.live.RoomRole
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.live.blessed_bag.bean.RalnoLinBean
import com.daltavia.ui.live.group.model.SyriVel
import com.daltavia.ui.live.group.model.SyriVelInfo
import com.daltavia.ui.live.video.bean.CrystalBoxBean
import com.daltavia.ui.live.video.bean.ExtInfoBean
import com.daltavia.ui.live.video.bean.LiveDailyContribution
import com.daltavia.ui.live.video.bean.MemberInfoExt
import report.ReportManager
import util.StringUtils
import textutil.TextUtil
import me.daltavia.R

class SyriVelViewModel : ViewModel() {
    private val repository = SyriVelRequests()

    /**
     * Filled by fetchRoomRoleUpdate through setVideoRoomRole2, while targetRoomRole below is
     * filled by fetchRoomRole through setRole2.
     */
    val roomRole = MutableLiveData<RoomRole>()
    val targetRoomRole = MutableLiveData<RoomRole>()
    /**
     * Field-to-writer mapping for the next three: micStatus comes from fetchKickFlag, inviteResult
     * from fetchFollowResult, followResult from fetchMicStatus.
     */
    val micStatus = MutableLiveData<Boolean>()
    val inviteResult = MutableLiveData<Boolean>()
    val followResult = MutableLiveData<Boolean>()
    val apiResult = MutableLiveData<ApiResult>()
    val reportResult = MutableLiveData<Int>()
    val checkResult = MutableLiveData<Boolean>()
    val friendCheck = MutableLiveData<BindFriendCheckBean>()
    val bosomFriendCheck = MutableLiveData<BindBosomFriendCheckBean>()
    /**
     * Declared var, but reassigning the field would leave existing observers on the old object, so
     * only its value should be set.
     */
    var extInfo = MutableLiveData<ExtInfoBean>()

    val syriVelInfo = MutableLiveData<SyriVelInfo>()
    val syriVelInfoById = MutableLiveData<SyriVelInfo>()
    val memberInfo = MutableLiveData<MemberInfoExt>()
    val syriVel = MutableLiveData<SyriVel>()
    val joinFlag = MutableLiveData<Boolean>()
    val leaveFlag = MutableLiveData<Boolean>()
    val quitFlag = MutableLiveData<Boolean>()
    /**
     * Written by muteMember (muteSyriVelAudio2), while muteFlag is written by fetchMuteFlag from
     * the gag state.
     */
    val kickFlag = MutableLiveData<Boolean>()
    val syriVelById = MutableLiveData<SyriVel>()
    var muteFlag = MutableLiveData<Boolean>()
    private var ralnoLin = MutableLiveData<RalnoLinBean>()
    var crystalBox = MutableLiveData<CrystalBoxBean>()
    var dailyContribution = MutableLiveData<Map<String, LiveDailyContribution>>()

    /**
     * Keeps only the first bean returned; a null or empty list leaves the previous value
     * untouched. The first three loader arguments are always null here.
     */
    fun fetchRalnoLin(scene: String?, memberIds: ArrayList<String>?) {
        RalnoLinRepository().loadBlessedBags(null, null, null, scene, memberIds) { ralnoLinBeans ->
            if (ralnoLinBeans?.size?: 0 > 0) {
                ralnoLin.setValue(ralnoLinBeans?.get(0))
            }
        }
    }

    /**
     * `== true` also treats a null flag as failure; on failure bosomFriendCheck keeps its old
     * value and nothing is shown to the user.
     */
    fun fetchBosomFriendCheck(targetId: String?, category: Int) {
        repository.checkBindBosomFriend2(targetId, category) { isSuccess, result ->
            if (isSuccess == true) bosomFriendCheck.value = result
        }
    }

    fun fetchFriendCheck(targetId: String?) {
        repository.checkBindFriend2(targetId) { isSuccess, result ->
            if (isSuccess == true) friendCheck.value = result
        }
    }

    /**
     * The request made is exitSyriVelMic2, and its SyriVel result goes into syriVel.
     */
    fun fetchSyriVelByMic(micId: String?) {
        repository.exitSyriVelMic2(micId) { result ->
            syriVel.value = result
        }
    }

    /**
     * Publishes the outcome of sendFreeFriendGift into checkResult.
     */
    fun fetchCheckResult(targetId: String?, roomId: String?, recomId: String?) {
        repository.sendFreeFriendGift(targetId, roomId, recomId) { result ->
            checkResult.value = result
        }
    }

    /**
     * On success the box is published; on failure the error text is shown as a toast only when
     * non-empty, and crystalBox keeps its old value.
     */
    fun fetchCrystalBox(targetId: String?) {
        repository.getCrystalBoxDetail2(targetId) { isSuccess, boxBean, error ->
            if (isSuccess) {
                crystalBox.value = boxBean
            } else if (!TextUtil.isEmpty(error)) {
                ToastUtil.showToast(error)
            }
        }
    }

    /**
     * Failure is ignored without a toast, so dailyContribution keeps its previous map.
     */
    fun fetchDailyContributions(targetIds: ArrayList<String>?) {
        repository.getMemberGifts2(targetIds) { isSuccess, map, error ->
            if (isSuccess) {
                dailyContribution.value = map
            }
        }
    }

    fun fetchExtInfo(targetId: String?, roomId: String?, liveId: String?, roomType: Int) {
        repository.getExtInfo2(targetId, roomId, liveId, roomType) { result ->
            extInfo.value = result
        }
    }

    fun fetchMemberInfo(targetId: String?, sceneType: String?, roomId: String?, liveId: String?, mode: Int, cupId: String?) {
        repository.getMemberInfoExt2(targetId, sceneType, roomId, liveId, mode, cupId = cupId) { result ->
            memberInfo.value = result
        }
    }

    /**
     * Uses the same request as fetchSyriVelInfo but a separate field, so the two lookups can be
     * observed independently.
     */
    fun fetchSyriVelInfoById(memberId: String?) {
        repository.getSyriVelInfo2(memberId) { result ->
            syriVelInfoById.value = result
        }
    }

    fun fetchMuteFlag(roomId: String?, targetId: String?) {
        repository.getGagState(roomId, targetId) { result ->
            muteFlag.value = result
        }
    }

    private val syriVelInfoState = kotlinx.coroutines.flow.MutableStateFlow<SyriVelInfo?>(null)

    /** The last small-team info that loadSyriVelInfo fetched (null before), for views that collect it. */
    fun getSyriVelInfo(): kotlinx.coroutines.flow.StateFlow<SyriVelInfo?> = syriVelInfoState

    fun loadSyriVelInfo(targetId: String?) {
        repository.getSyriVelInfo2(targetId) { result ->
            syriVelInfoState.value = result
        }
    }

    fun fetchSyriVelInfo(targetId: String?) {
        repository.getSyriVelInfo2(targetId) { result ->
            syriVelInfo.value = result
        }
    }

    /**
     * Both ids are validated before any request, team id first, each empty one producing its own
     * toast and an early return. Success only shows a confirmation toast and publishes nothing;
     * failure is silent. The source argument is always "mini".
     */
    fun inviteMember(syriVelId: String?, memberId: String?) {
        if (StringUtils.isEmpty(syriVelId)) {
            ToastUtil.showToast(R.string.small_team_id_empty)
            return
        }
        if (StringUtils.isEmpty(memberId)) {
            ToastUtil.showToast(R.string.member_id_empty)
            return
        }
        repository.sendInvite(syriVelId, memberId, "mini") { result ->
            if (result) ToastUtil.showToast("邀请已发送，等待对方接受")
        }
    }

    /**
     * Publishes the inviteSyriVelMike2 result into joinFlag.
     */
    fun fetchJoinFlag(syrivelId: String?, targetId: String?) {
        repository.inviteSyriVelMike2(syrivelId, targetId) { result ->
            joinFlag.value = result
        }
    }

    /**
     * Chooses the endpoint by whether a small team room is open (ActivityUtils.getSyriVel): reportChatRoom receives every
     * argument, while reportRoom receives only chatRoomId, targetId and reason. A result code of 0
     * counts as success and also records the report through ReportManager, with null ids replaced
     * by empty strings. reportResult receives the code in every case.
     */
    fun reportMember(
        chatRoomId: String?, targetId: String?, roomId: String?, liveId: String?,
        mode: String?, reason: HashMap<String, Any>
    ) {
        if (app.delegate.ActivityUtils.getSyriVel(null) != null) {
            repository.reportChatRoom(chatRoomId, targetId, roomId, liveId, mode, reason) { result ->
                if (result == 0) {
                    ReportManager().report(targetId ?: "", chatRoomId ?: "")
                }
                reportResult.value = result
            }
        } else {
            repository.reportRoom(chatRoomId, targetId, reason) { result ->
                if (result == 0) {
                    ReportManager().report(targetId ?: "", chatRoomId ?: "")
                }
                reportResult.value = result
            }
        }
    }

    /**
     * Publishes the postEnableKick2 result into apiResult.
     */
    fun fetchApiResult(targetId: String?) {
        repository.postEnableKick2(targetId) { result ->
            apiResult.value = result
        }
    }

    /**
     * The result lands in kickFlag, not muteFlag.
     */
    fun muteMember(syrivelId: String?, targetId: String?, duration: Int) {
        repository.muteSyriVelAudio2(syrivelId, targetId, duration) { result ->
            kickFlag.value = result
        }
    }

    /**
     * Removes targetId from the small team and publishes the result into quitFlag.
     */
    fun fetchQuitFlag(syrivelId: String?, targetId: String?) {
        repository.removeToSyriVel(syrivelId, targetId) { result ->
            quitFlag.value = result
        }
    }

    /**
     * Calls gagFromVideoRoom2 and publishes into inviteResult, not followResult.
     */
    fun fetchFollowResult(roomId: String?, targetId: String?, length: Int) {
        repository.gagFromVideoRoom2(roomId, targetId, length) { result ->
            inviteResult.value = result
        }
    }

    /**
     * Calls gagFromRoom and publishes into followResult, not micStatus.
     */
    fun fetchMicStatus(roomId: String?, targetId: String?, length: Int) {
        repository.gagFromRoom(roomId, targetId, length) { result ->
            followResult.value = result
        }
    }

    /**
     * Calls setRoomStatus and publishes into micStatus, not kickFlag.
     */
    fun fetchKickFlag(roomId: String?, mode: String?, status: Int, targetId: String?) {
        repository.setRoomStatus(roomId, mode, status, targetId) { result ->
            micStatus.value = result
        }
    }

    fun fetchRoomRole(roomId: String?, targetId: String?, role: String?, status: String?) {
        repository.setRole2(roomId, targetId, role, status) { result ->
            targetRoomRole.value = result
        }
    }

    /**
     * Passes action through to setSubLeader2 and publishes the result into leaveFlag.
     */
    fun fetchLeaveFlag(syrivelId: String?, targetId: String?, action: String) {
        repository.setSubLeader2(syrivelId, targetId, action) { result ->
            leaveFlag.value = result
        }
    }

    fun fetchRoomRoleUpdate(roomId: String?, targetId: String?, role: String?, status: String?) {
        repository.setVideoRoomRole2(roomId, targetId, role, status) { result ->
            roomRole.value = result
        }
    }

    /**
     * Publishes the switchSyriVelMic2 result into syriVelById, keyed by no id, so only the
     * latest response is kept.
     */
    fun fetchSyriVelById(syrivelId: String?, targetId: String?, type: Int) {
        repository.switchSyriVelMic2(syrivelId, targetId, type) { result ->
            syriVelById.value = result
        }
    }

}
