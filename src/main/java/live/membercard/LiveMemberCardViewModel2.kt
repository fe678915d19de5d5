/*
 * Backs a live-room member card by forwarding repository streams into flows the UI collects, and
 * by turning card actions into repository or messenger calls. The current member profile and the
 * room loading state are relayed from init. Invite and mic-check results come back as one-off
 * emissions on shared flows, while the loading state is held in a state flow. getMemberInfo
 * returns nothing itself, so any profile the UI shows comes through memberFlow.
 */
package live.membercard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.data.live.bean.LiveRoom
import com.obrovan.data.live.bean.MicApplyCheck
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.live.custom.CustomMsg
import com.daltavia.model.live.custom.CustomMsgType
import com.daltavia.ui.live.audio.seven.bean.Room
import com.daltavia.ui.me.bean.ExtendInfo
import com.daltavia.ui.me.bean.V2Member
import chat.ChatMessageSender
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.liveroom.service.LiveRoomRepo
import app.member.RoomApi
import app.live.repo.MicApplyChecker

class LiveMemberCardViewModel2(
    private val liveInfoCardRepo: RoomApi,
    private val liveRoomRepo: LiveRoomRepo,
    private val applyMicRepo: MicApplyChecker
) :
    ViewModel() {

    private val tag: String = LiveMemberCardViewModel2::class.java.simpleName

    // 当前用户{自己}
    private val currentMember = ExtCurrentMember.mine(AppContextHolder.getContext())

    // 用户基础信息流
    private val memberMutableFlow = MutableSharedFlow<V2Member>()
    /**
     * A MutableSharedFlow with no replay drops emissions made while nobody collects, so collectors
     * must subscribe before the profile arrives.
     */
    val memberFlow: Flow<V2Member> = memberMutableFlow

    private val inviteMutableFlow = MutableSharedFlow<Boolean>()
    val inviteFlow: SharedFlow<Boolean> = inviteMutableFlow
    /**
     * Holds false until the loading flow first emits, and new collectors get the latest value.
     */
    private val inviteStateMutableFlow = MutableStateFlow<Boolean>(false)
    val inviteState: StateFlow<Boolean> = inviteStateMutableFlow

    /**
     * Pairs the check result with the member passed in, so the collector knows which (possibly
     * null) member the result belongs to.
     */
    private val checkResultMutableFlow = MutableSharedFlow<Pair<Boolean, V2Member?>>()
    val checkResult: Flow<Pair<Boolean, V2Member?>> = checkResultMutableFlow

    /**
     * Both collections run as sibling children, so neither blocks the other, and they last until
     * the view model's scope is cancelled.
     */
    init {
        viewModelScope.launch {
            launch {
                liveInfoCardRepo.observeCurrentMember().collect {
                    memberMutableFlow.emit(it)
                }
            }
            launch {
                liveRoomRepo.getManagerFlow().collect {
                    inviteStateMutableFlow.emit(it)
                }
            }
        }
    }

    fun sendInvite(liveRoom: LiveRoom, memberId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The single member id is wrapped in a one-element array, and the remaining arguments
            // are fixed; the returned flag is emitted on inviteFlow.
            val invite = liveRoomRepo.sendInvite(
                liveRoom,
                arrayOf(memberId),
                -1,
                true,
                -1,
                0
            )
            inviteMutableFlow.emit(invite)
        }
    }

    fun checkApplyAudienceMic(
        member: V2Member?,
        roomId: Long?,
        position: Int?,
        targetId: Long?,
        micType: String
    ) {
        viewModelScope.launch {
            // Null room id, position or target id become 0 before the check is built.
            val checkResult = applyMicRepo.checkMicApply(
                MicApplyCheck(
                    roomId = roomId ?: 0,
                    position = position ?: 0,
                    targetId = targetId ?: 0,
                    from = micType
                )
            )
            checkResultMutableFlow.emit(Pair(checkResult, member))
        }
    }

    fun getMemberInfo(
        targetId: String?,
        targetName: String?,
        chatRoomId: String?,
        chatRoomType: String? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The call's return value is discarded here.
            liveInfoCardRepo.getMemberInfo(targetId, targetName, chatRoomId, chatRoomType)
        }
    }

    fun sendCustomMsg(
        targetId: String,
        targetName: String,
        msgType: CustomMsgType,
        chatRoomId: String
    ) {
        val customMsg = CustomMsg(msgType)
        customMsg.account = currentMember?.id
        customMsg.toAccount = targetId
        // If the type has no description, only the prefix and name remain; for example, the name A
        // with a null description gives 将A.
        customMsg.content = "将${targetName}${customMsg.msgType?.description ?: ""}"
        val room = Room()
        room.chat_room_id = chatRoomId
        val info = ExtendInfo()
        currentMember.run {
            info.nickname = nickname
            info.avatar = avatar_url
        }
        // Sends synchronously on the caller's thread rather than in a coroutine.
        ChatMessageSender.getInstance().sendMessage(info, AppContextHolder.getContext(), room, customMsg, false, null)
    }

    fun requestFreeAddFriend(
        targetId: String?,
        targetName: String?,
        chatRoomId: String?,
        chatRoomType: String?,
        url: String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The completion callback is empty, so callers get no result.
            liveInfoCardRepo.requestFreeAddFriend(
                targetId,
                targetName,
                chatRoomId,
                chatRoomType,
                url
            ) {
                // do nothing
            }
        }
    }

}
