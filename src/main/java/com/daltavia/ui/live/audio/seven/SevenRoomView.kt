/*
 * The seven-seat room page as its presenter sees it: the room it shows, and the redraws and dialogs
 * the presenter's answers ask for.
 */
package com.daltavia.ui.live.audio.seven

import androidx.fragment.app.Fragment
import com.daltavia.model.live.custom.CustomMsg
import com.daltavia.ui.gift.bean.Gift
import com.daltavia.ui.live.audio.seven.bean.Room
import com.daltavia.ui.live.audio.seven.bean.RoomContribution
import com.daltavia.ui.live.base.bean.JoinGroupInviteData
import com.daltavia.ui.live.group.model.RoleEnterMessage
import com.daltavia.ui.live.video.bean.LiveContribution
import com.daltavia.ui.live.video.bean.SevenInviteMessage
import com.daltavia.ui.me.bean.SweetheartMessage
import com.obrovan.core.common.bean.live.BreakTheRoleMsg
import com.obrovan.core.liveroom.repo.bean.ReceiveMicInfo
import com.obrovan.core.liveroom.ui.broadcast.bean.TalbeTraBroadCastBean
import com.obrovan.data.message.bean.BosomFriendBean
import gravity.GravityUpModel
import imdata.EventItem
import tip.TopErrorMsg

/**
 * Lists what the seven-seat room page does for its two presenters. The first group hands over the
 * shown room and the fragment, and takes the KTV, contribution and report redraws. The rest takes
 * the room's IM messages, each turned into a chat line, a room-state redraw, an effect banner or a
 * dialog. SevensRoomFragment, the page that implements it, posts most of these redraws to the main
 * thread and drops them once its view is gone.
 */
interface SevenRoomView {
    /** The room the page shows now; null before it has loaded. */
    fun getSevenRoom(): Room?
    fun getFragment(): Fragment
    /** Redraws the KTV part after the presenter's program changed. */
    fun refreshKtvView()
    /** Redraws the contribution of seat [seat] (0 is the presenter). */
    fun updateContribution(seat: Int, contribution: LiveContribution?)
    /** Opens the violation report for the screenshot at [path]. */
    fun showReportViolationDialog(path: String)

    // The room's IM messages (SevenRoomPresenter2): the chat list, the room's state, effects and dialogs.
    fun addChatMessage(message: EventItem<CustomMsg>)
    /**
     * In SevensRoomFragment, a null or empty msg hides the error line instead of showing an empty
     * one.
     */
    fun showTopErrorMsg(msg: TopErrorMsg)
    fun kickOutByManager()
    /**
     * A null room keeps the page's current room, but the seats and header are still redrawn.
     */
    fun updateSevenRoom(room: Room?)
    fun refreshStage()
    fun refreshHeader()
    fun refreshAdminRole(isAdmin: Boolean)
    fun refreshMicApply(customMsg: CustomMsg)
    /**
     * The page reloads every seat's contribution from the server when this is called.
     */
    fun fetchVideoItemInfo()
    /**
     * The page reloads from the server the same way as fetchVideoItemInfo, rather than drawing
     * from the list passed in.
     */
    fun notifyContributionList(contributions: List<RoomContribution>?)
    fun liveSingleContribution(customMsg: CustomMsg)
    /**
     * A null count is drawn as 0.
     */
    fun updateWeekAndMonthIn7Room(day: Int?, week: Int?, month: Int?)
    fun cutSong(customMsg: CustomMsg)
    fun stopSong()
    fun showEnterEffect(customMsg: CustomMsg)
    fun showExitEffect(customMsg: CustomMsg)
    fun showStageOnEffect(customMsg: CustomMsg)
    fun showStageOffEffect(message: EventItem<CustomMsg>, customMsg: CustomMsg)
    fun showMicSwitchEffect(customMsg: CustomMsg)
    fun showKickOutEffect(customMsg: CustomMsg)
    fun showNoSpeakingEffect(customMsg: CustomMsg)
    fun showRosesEffect(customMsg: CustomMsg)
    fun showSpeakingsEffect(customMsg: CustomMsg)
    /**
     * The page handles this as a room update, the same as updateSevenRoom.
     */
    fun showEvviViaEffect(room: Room?)
    fun showTopTip(customMsg: CustomMsg)
    fun showSweetheartsEffect(relation: SweetheartMessage?)
    fun showGuardianAngelEffect(relation: SweetheartMessage?)
    fun showLiveTopFloatView(customMsg: CustomMsg, isShowTeamFloat: Boolean)
    fun showRoleEnterEffect(roleEnter: RoleEnterMessage?, page: String)
    fun showCustomSuperEffect(gift: Gift)
    fun showSeriousGiftEffect(giftId: Int?, avatars: List<String>?)
    fun sendNameplateGift(gift: com.daltavia.ui.gift.bean.GiftConsumeRecord.ConsumeGift?, customMsg: CustomMsg)
    fun blindBoxGiftSpread(customMsg: CustomMsg, isSameMember: Boolean)
    fun worldBroadcast(customMsg: CustomMsg)
    fun wordBroadcastTreasureBox(broadcast: TalbeTraBroadCastBean, liveId: String?, roomId: String?, mode: String?, chatRoomId: String?)
    fun specialSpoil(customMsg: CustomMsg)
    fun firstKillCrit(customMsg: CustomMsg)
    fun galdeToCountDown(customMsg: CustomMsg)
    fun galdeToStatus(customMsg: CustomMsg)
    /**
     * Only state 1 with a non-empty URL shows the activity page; any other state, or an empty URL,
     * hides it.
     */
    fun floatWindowShow(activityState: Int, activityUrl: String?)
    fun gravityLeve(level: Int)
    fun setGravityUpPopRoom(model: GravityUpModel)
    fun setGravityUpToastAll(model: GravityUpModel)
    fun nobelIcon(customMsg: CustomMsg)
    fun moreVideoBreakTheRole(breakTheRole: BreakTheRoleMsg?)
    fun showPelvoTroEnd()
    fun showReceiveGiftReturnAnim(customMsg: CustomMsg)
    fun showSevenBlindDateAcceptDialog(invite: SevenInviteMessage)
    fun showSevenApprenticeTestDialog(nickname: String?, superiorId: String?, cnName: String?, category: Int)
    fun showRelationBindDialog(bosomFriend: BosomFriendBean)
    fun showRelationFeedBack(bosomFriend: BosomFriendBean)
    fun showGiftReturnDialog(customMsg: CustomMsg)
    fun showReceiveGiftMicDialog(mic: ReceiveMicInfo)
    fun inviteJoinSyriVel(invite: JoinGroupInviteData)
    /**
     * The page opens the member detail route for memberId rather than a dialog.
     */
    fun showDetailDialog(memberId: String)
    fun showGiftBackpackDialog(sceneType: String)
}
