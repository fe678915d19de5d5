/*
 * Drives a member info card in a live room. init stores the target and starts repository requests,
 * and initViewModel combines the repository's admin-id flow and member flow into a
 * LiveMemberStateBean of status codes and button switches. The status helpers read the seat list,
 * presenter and room id synchronously, and these are only set from outside through setters, so
 * they should be set before the member flow emits. Actions such as kick, mute, set role and add
 * friend call RoomApi and report back by emitting on SharedFlows.
 */
package live.membercard

import kickout.KickoutRepoImpl
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import chat.ChatMessageSender
import mc.RoomConfig
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.core.liveroom.ui.chat.event.EventShowEditText
import com.obrovan.data.live.bean.LiveRoom
import com.daltavia.event.EventBusManager
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.ext.getButtonText
import com.daltavia.model.live.custom.CustomMsg
import com.daltavia.model.live.custom.CustomMsgType
import com.daltavia.ui.friend.RelationshipButtonManager
import com.daltavia.ui.gift.widget.GiftStyle
import com.daltavia.ui.live.audio.seven.bean.Room
import com.daltavia.ui.live.video.bean.ExtInfoBean
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.me.bean.ExtendInfo
import com.daltavia.ui.me.bean.RelationshipStatus
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.utils.ConfigHolder
import friend.AddFriendSource
import gift.result.GiftMemberParams
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.liveroom.service.LiveRoomHolder
import ktv.ChatRoomInfo
import ktv.MicSeat2
import logging.Logger
import memberstate.LiveMemberStateBean
import app.member.RoomApi
import util.StringUtil
import textutil.TextUtil

// 成员名片 ViewModel
class LiveMemberCardViewModel(
	private val liveInfoCardRepo: RoomApi) : ViewModel() {
	private val tag: String =
		LiveMemberCardViewModel::class.java.simpleName

	/**
	 * Set only by init; every seat lookup and presenter check compares against this id.
	 */
	private var targetId: String? = null

	private var sourceTag: String? = null

	/**
	 * Holds init's roomId argument, while requests use roomId, which comes only from setRoomId.
	 */
	private var memberRoomId: String? = null

	private var recomId: String? = null

	// 麦主
	private var presenter: ChatRoomInfo? =
		null

	// 麦位列表
	private var liveMembers: List<MicSeat2>? = null

	private var roomId: String? = null

	/**
	 * True when the target's member_id appears in the admin id list; updated on every combined
	 * emission.
	 */
	private var targetMatched: Boolean = false

	// 目标成员
	private var targetMember: V2Member? = null

	/**
	 * Read once when the ViewModel is built, so later changes to the current member are not seen.
	 */
	private val currentMember: CurrentMember =
		ExtCurrentMember.mine(AppContextHolder.get())

	// 系统配置
	private var configuration: V3Configuration? = ConfigHolder
		.getV3Configuration()

	/**
	 * These flows have no replay, so an emission made while nothing collects is dropped; screens
	 * must collect before triggering actions.
	 */
	private val memberFlow: MutableSharedFlow<V2Member> = MutableSharedFlow()
	private val extInfoFlow: MutableSharedFlow<ExtInfoBean> = MutableSharedFlow()
	private val relationshipFlow: MutableSharedFlow<RelationshipStatus> = MutableSharedFlow()
	private val stateFlow: MutableSharedFlow<LiveMemberStateBean> = MutableSharedFlow()
	private val kickoutFlow: MutableSharedFlow<String> = MutableSharedFlow()
	private val tempMuteFlow: MutableSharedFlow<String> = MutableSharedFlow()
	private val muteFlow: MutableSharedFlow<Boolean> = MutableSharedFlow()

	/**
	 * Starts true, so until the admin flow first passes the gate, computeMemberStatus and
	 * sendCustomMessage treat the current user as an admin.
	 */
	private var adminFlag: Boolean = true

	/**
	 * Read again from LiveRoomHolder on every access and may be null.
	 */
	private val liveRoom: LiveRoom?
		get() = LiveRoomHolder.getLiveRoom()

	fun isFeatureEnabled(): Boolean {
		return true
	}

	fun isSelf(): Boolean {
		return currentMember.id == targetId
	}

	fun isSelfPresenter(): Boolean {
		val id = currentMember.id
		return id == presenter?.id
	}

	/**
	 * Every condition must hold; for example, a non-presenter viewing an opposite-sex target on an
	 * unmuted seat gets true.
	 */
	fun canOperateOn(member: V2Member): Boolean {
		return isFeatureEnabled() && !isSelfPresenter() && !isSelf() && !isTargetPresenter() &&
			currentMember.sex != member.sex && hasAudioPermission()
	}

	// 根据身份与禁言状态返回 0、1、2
	fun computeMemberStatus(): Int {
		if (isSelfPresenter()) {
			return if (isGagged()) 1 else 2
		}
		if (!adminFlag || isTargetPresenter()) {
			return 0
		}
		return if (isGagged()) 1 else 2
	}

	fun realKickout() {
		Logger.i(tag, "realKickout :: ")
		liveInfoCardRepo.checkInRoom(roomId, liveRoom?.imRoomId, targetId) { success: Boolean ->
			Logger.i(tag, "realKickout :: success = $success")
			// Only a successful check reports the kick. A null targetId or imRoomId is passed on
			// as an empty string.
			if (success) {
				val aliPayRepo = KickoutRepoImpl()
				val memberId = targetId ?: ""
				val imRoomId = liveRoom?.imRoomId
				aliPayRepo.markKickedOut(memberId, imRoomId ?: "")
			}
			// The tempMute event is emitted whether or not the check succeeded.
			viewModelScope.launch {
				tempMuteFlow.emit("")
				hasAudioSeat()
			}
		}
	}

	/**
	 * With no seat list, this returns false, as the other seat checks do.
	 */
	fun hasAudienceAudio(): Boolean {
		return liveMembers?.any {
			it.user.id == targetId && it.micInfo.type == "audience_audio"
		} ?: false
	}

	fun hasAudioSeat(): Boolean {
		val members: List<MicSeat2> = liveMembers ?: return false
		return members.any { it.user.id == targetId && it.micInfo.type == "audio" }
	}

	/**
	 * True for a target seat of any type except a muted audience_audio seat.
	 */
	fun hasAudioPermission(): Boolean {
		return liveMembers?.any {
			it.user.id == targetId &&
					(it.micInfo.type != "audience_audio" || it.micInfo.type == "audience_audio" && !it.micInfo.muted)
		} ?: false
	}

	/**
	 * Only the first seat holding the target is checked, and the result is true when that seat is
	 * unmuted.
	 */
	fun isTargetOnMic(): Boolean {
		val seat: MicSeat2? = liveMembers?.firstOrNull { it.user.id == targetId }
		val micInfo = seat?.micInfo
		return micInfo != null && !micInfo.muted
	}

	// 根据麦位与闭麦状态返回 0、1、2
	fun computeMemberState(): Int {
		if (isSelfPresenter()) {
			if (!hasAudioPermission() || isSelf()) {
				return 0
			}
		} else if (adminFlag && hasAudioSeat()) {
			if (!hasAudioPermission()) {
				return 0
			}
		} else {
			if (!isSelf()) {
				return 0
			}
			if (!hasAudioSeat() && !hasAudienceAudio()) {
				return 0
			}
		}
		return if (isTargetOnMic()) 1 else 2
	}

	fun init(targetId: String, from: String?, roomId: String?, recom_id: String?) {
		this.targetId = targetId
		sourceTag = from
		memberRoomId = roomId
		this.recomId = recom_id
		// The combine collection is launched before the requests that feed the member flow are
		// started.
		initViewModel()
		viewModelScope.launch {
			liveInfoCardRepo.getMemberInfo(targetId, from, roomId)
			// If the id does not decode to a number, it falls back to 0, so the role lookup then
			// asks for member "0".
			val decodedId = RoomConfig.decode(targetId, RoomConfig.Key.MEMBER_ID.value)
			val decodedNumber = decodedId?.toIntOrNull() ?: 0
			val ids = arrayListOf(
				decodedNumber.toString(),
				currentMember.member_id.toString()
			)
			liveInfoCardRepo.fetchRoomRoles(roomId, ids)
		}
		liveInfoCardRepo.getRelationshipStatus(targetId) { relationShip ->
			viewModelScope.launch {
				val context = AppContextHolder.get()
				// Free adding needs the current user to be the presenter and the config value to
				// be exactly 1.
				val freeAddFriend = isSelfPresenter() && configuration?.presenter_free_add_friend == 1
				relationShip.setButtonText(
					relationShip.getButtonText(context, true, null, false, freeAddFriend)
				)
				relationshipFlow.emit(relationShip)
			}
		}
		if (currentMember.isMatchmaker) {
			val myId = currentMember.id
			// 不是自己时才获取扩展信息
			if (myId == null || myId != targetId) {
				// This uses the roomId field from setRoomId, not the init argument. A null
				// liveRoom turns liveId into the string "null".
				liveInfoCardRepo.getRoomExtInfo(targetId, this.roomId, liveRoom?.liveId.toString(), 1) { extInfoBean ->
					viewModelScope.launch {
						extInfoFlow.emit(extInfoBean)
					}
				}
			}
		}
	}

	/**
	 * 监听成员信息与管理员列表，推算名片上的操作状态
	 */
	private fun initViewModel() {
		viewModelScope.launch {
			launch {
				// combine emits only after both flows have emitted, and then again on every
				// emission from either one.
				combine(
					liveInfoCardRepo.observeOnlineStatus(),
					liveInfoCardRepo.observeCurrentMember()
				) { adminState, member ->
					if (adminState.first && !TextUtil.isEmpty(member.id)) {
						setAdminFlag(adminState.second?.contains(currentMember.member_id?.toLongOrNull()) == true)
						setTargetMatched(adminState.second?.contains(member.member_id?.toLongOrNull()) == true)
						member
					} else {
						null
					}
				}.collect { member ->
					if (member == null) {
						return@collect
					}
					targetMember = member
					memberFlow.emit(member)
					// 0 means viewing oneself, 2 means neither presenter nor admin, and 1 covers
					// the presenter or an admin viewing someone else.
					val memberStatus =
						if (currentMember.id == targetMember?.id) {
							0
						} else if (!isSelfPresenter() && !isAdminFlagSelf()) {
							2
						} else {
							1
						}
					val memberState = computeMemberState()
					// The slider shows for the presenter over a target with permission, or for a
					// non-presenter viewing themselves on an audio seat.
					val showMicSlide = (isSelfPresenter() && hasAudioPermission() && !isSelf()) || !isSelfPresenter() && isSelf() && hasAudioSeat()
					val memberStatus2 = computeMemberStatus()
					// Only the presenter sees this: 2 if the target is in the admin list, 1
					// otherwise.
					val addFriendInsideMore = when {
						isSelfPresenter() -> {
							if (isTargetMatched()) 2 else 1
						}
						else -> 0
					}
					val showMicBtn = isSelfPresenter()
					val showMicInviteBtn = isSelfPresenter() && hasAudioPermission()
					// Not null here because targetMember was assigned earlier in this same
					// collect.
					val showFreeAddBtn = canOperateOn(targetMember!!)
					val sendOrFreeAddBtnStatus = !isSelf()
					val showSendCardBtn = currentMember.isMatchmaker && !isSelf() && !canOperateOn(targetMember!!)
					val memberStateBean = LiveMemberStateBean(
						memberStatus,
						memberState,
						showMicSlide,
						memberStatus2,
						addFriendInsideMore,
						showMicBtn,
						showMicInviteBtn,
						showFreeAddBtn,
						sendOrFreeAddBtnStatus,
						showSendCardBtn
					)
					stateFlow.emit(memberStateBean)
				}
			}
		}
	}

	fun isAdminFlagSelf(): Boolean {
		return adminFlag
	}

	fun isTargetMatched(): Boolean {
		return targetMatched
	}

	/**
	 * Stays false until the member flow has delivered a member.
	 */
	fun isGagged(): Boolean {
		return targetMember?.video_room_role?.is_gag == true
	}

	private fun isPresenterId(memberId: String?): Boolean {
		return if (StringUtil.isEmpty(memberId)) {
			false
		} else {
			// When no presenter is set, the right side becomes "null", so only a literal "null" id
			// would match.
			memberId == presenter?.id.toString()
		}
	}

	fun isTargetPresenter(): Boolean {
		return isPresenterId(targetId)
	}

	// 禁言
	fun markChatRoomTempMute(length: Int) {
		// The length is passed through unchanged. On completion, the mute switch is reset to false
		// and the card is told to refresh.
		liveInfoCardRepo.getRoleList(roomId, targetId, length) {
			viewModelScope.launch {
				muteFlow.emit(false)
				tempMuteFlow.emit("")
			}
		}
	}

	fun requestRelationship(scene: String?, onSuccess: (Any?) -> Unit) {
		val manager = RelationshipButtonManager(AppContextHolder.get())
		val memberId = this.targetId
		val page = AddFriendSource.Page.MEMBER_INFO_CARD
		val callback = object : RelationshipButtonManager.Callback() {
			// onSuccess runs only for a request-type result with success status; the base class
			// result is still returned.
			override fun onResult(status: Int, result: Any?, resultType: Int): Boolean {
				if (resultType == RelationshipButtonManager.getRequestResultType() &&
					status == RelationshipButtonManager.getSuccessStatus()) {
					onSuccess(result)
				}
				return super.onResult(status, result, resultType)
			}
		}
		val nonNullScene = scene ?: ""
		val enterRoomType = liveRoom?.enterRoomType ?: ""
		val enterRoomUuid = liveRoom?.enterRoomUuid ?: ""
		manager.requestRelation(
			memberId,
			"",
			page,
			"",
			callback,
			nonNullScene,
			enterRoomType,
			enterRoomUuid)
	}

	/**
	 * 添加好友
	 *
	 * @param pageTitle 从哪个页面添加的好友
	 */
	fun requestAddFriend(pageTitle: String?, recom_id: String?, onSuccess: (String?) -> Unit) {
		val memberId = targetId
		// With no target, no request is made and onSuccess is never called.
		if (memberId != null) {
			liveInfoCardRepo.postSuperLike(memberId, pageTitle = pageTitle, recom_id = recom_id) { onSuccess(it) }
		}
	}

	fun requestFreeAddFriend() {
		viewModelScope.launch {
			// Null liveRoom fields are sent as the string "null". Completion is ignored.
			liveInfoCardRepo.switchScene(roomId, targetId, recomId, liveRoom?.liveId.toString(),
				liveRoom?.mode.toString()) {
			}
		}
	}

	fun requestKickout() {
		// The card is told about the kick as soon as followMember calls back, whatever that call
		// returned.
		liveInfoCardRepo.followMember(targetId, roomId) {
			viewModelScope.launch {
				kickoutFlow.emit("")
			}
		}
	}

	fun sendGift(giftStyle: GiftStyle? = null) {
		viewModelScope.launch {
			val member = targetMember
			// Nothing is posted before the member has loaded.
			if (member != null) {
				EventBusManager.post(GiftMemberParams(member, giftStyle))
			}
		}
	}

	fun setLiveMembers(liveMembers: List<MicSeat2>?) {
		this.liveMembers = liveMembers
	}

	fun setAdminFlag(b: Boolean) {
		this.adminFlag = b
	}

	fun setRoomId(oldRoomId: String?) {
		this.roomId = oldRoomId
	}

	fun setPresenter(presenter: ChatRoomInfo) {
		this.presenter = presenter
	}

	fun setRole(role: String, status: String) {
		liveInfoCardRepo.updateRoomRole(targetId, roomId, role, status) { roomRole ->
			GlobalScope.launch {
				muteFlow.emit(false)
				tempMuteFlow.emit("")
				// The chat notice is sent only when the role call returned a role. A status of
				// "normal" announces SET_ADMIN, and any other status announces CANCEL_ADMIN.
				if (roomRole != null) {
					sendCustomMessage(
						if (status == "normal") CustomMsgType.SET_ADMIN else CustomMsgType.CANCEL_ADMIN
					)
				}
			}
		}
	}

	fun setTargetMatched(b: Boolean) {
		this.targetMatched = b
	}

	override fun onCleared() {
		super.onCleared()
	}

	fun getTempMuteSharedFlow(): SharedFlow<String> {
		return tempMuteFlow
	}

	fun getExtInfoStateFlow(): SharedFlow<ExtInfoBean> {
		return extInfoFlow
	}

	fun getMemberStateFlow(): SharedFlow<V2Member> {
		return memberFlow
	}

	fun getKickoutStateFlow(): SharedFlow<String> {
		return kickoutFlow
	}

	fun getMuteStateFlow(): SharedFlow<Boolean> {
		return muteFlow
	}

	fun getRelationshipStateFlow(): SharedFlow<RelationshipStatus> {
		return relationshipFlow
	}

	fun getStateFlowOf(): SharedFlow<LiveMemberStateBean> {
		return stateFlow
	}

	fun insertAtMention() {
		// A missing member puts the text "null" into the mention.
		EventBusManager.post(EventShowEditText(" @ ${targetMember?.nickname} "))
	}

	fun sendCustomMessage(customMsgType: CustomMsgType) {
		val member = targetMember
		val customMsg = CustomMsg(customMsgType).apply {
			account = currentMember.id
			toAccount = member?.id
			isAdmin = adminFlag
			// The text joins the target nickname with the type's description; the message is
			// addressed from the current user to the target.
			content = "将${member?.nickname}${customMsgType.description}"
		}
		// The message is routed only by the live room's IM room id.
		val room = Room().apply {
			chat_room_id = liveRoom?.imRoomId
		}
		val extendInfo = ExtendInfo().apply {
			nickname = currentMember.nickname
			avatar = currentMember.avatar_url
		}
		ChatMessageSender.getInstance().sendMessage(extendInfo, AppContextHolder.get(), room, customMsg, false, null)
	}

	fun openDetailPage(mContext: Context) {
		// Uses the roomId set through setRoomId.
		liveInfoCardRepo.openChat(mContext, targetId, roomId)
	}
}
