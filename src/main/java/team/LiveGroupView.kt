/*
 * The small-team group room screen as LiveGroupManager drives it: the manager loads the team, runs
 * its chat room and RTC channel, and tells this view what changed (members, mic seats, chat list,
 * music and karaoke, PK, ranks, background), which effects and dialogs to show, and which banner
 * and activity entries to display. LiveGroupActivity implements it.
 */
package team

import android.graphics.Bitmap
import com.daltavia.model.live.custom.CustomMsg
import com.daltavia.ui.live.group.model.SyriVel
import com.daltavia.ui.live.video.bean.VideoBannerModel

interface LiveGroupView {
    // Loading state and leaving
    /** Shows the loading (or failure) text; the view showing it, for a retry click. */
    fun setLoadingText(text: String?, failed: Boolean): android.view.View?
    fun setLoadingVisibility(visibility: Int)
    fun exitChatRoom(kickedOut: Boolean, dismissed: Boolean)
    fun setStatusBarColor(syriVel: SyriVel?)
    fun showTopErrorMsg(error: Any?, show: Boolean)

    // Team, members and mic seats
    fun notifyTitleViewChanged()
    fun notifyMemberListChanged(exiting: Boolean)
    fun notifyLiveMemberChanged()
    fun notifyJoinSTViewChanged(joined: Boolean)
    fun notifyApplyCountsChanged(count: Int)
    fun notifySingleMemberStatus(memberId: String?, online: Boolean)
    fun notifyUserOffline(memberId: String?, offline: Boolean)
    fun notifyUserSpeakChanged(speakers: List<*>?)
    fun notifyMakeNoTalk(teamId: String, channelId: String)
    fun notifyUpdateAdapter()
    fun notifySyriVelRankChanged()
    fun notifyGroupHonorRankUpgrade(memberId: String?, rank: Any?)
    fun notifyGroupLikeRankUpgrade(memberId: String?, rank: Any?)
    fun notifyTrumpTaskButtonChanged()
    fun notifyBackgroundChanged(url: String?, bitmap: Bitmap?)
    fun replaceMic(msg: Any?)
    fun enterChatRoom(customMsg: CustomMsg?)
    fun enterPrivateChatRoom(syriVel: com.daltavia.ui.live.group.model.PrivateSyriVel)
    fun showInviteDialog(teamMember: Any?)

    // Chat list
    fun notifyChatListChanged(message: Any?)
    fun upDataChatListChanged(message: Any?)
    fun notifyWorldBroadcast(customMsg: CustomMsg?)
    fun showValtaBexBroadcast(customMsg: CustomMsg?)
    fun showWarningDialog(content: String?)

    // Music, karaoke and PK
    fun notifyMusicStateChanged(state: Int)
    fun notifyMusicViewChanged(program: Any?)
    fun notifyKTVViewChanged()
    fun notifyKTVSelectedCount(count: Int)
    fun notifyKsongApplyResult(status: Any?, msg: String?)
    fun refreshLyricView(position: Any?)
    fun notifyPKMatchResult(result: Any?)
    fun notifyPKReadyViewChanged(matching: Boolean)
    fun notifyPKScoreViewChanged()
    fun notifyChallengeSteamViewsChanged(data: Any?)

    // Effects and dialogs
    fun showGiftEffect(gift: Any?)
    fun showChallengeGiftEffect(msg: Any?)
    fun showFriendApplyEffect(gift: Any?)
    fun showGuardianAngelEffect(customMsg: CustomMsg?)
    fun showRoleUserEnterEffect(effect: Any?)
    fun showSeriousGiftEffect(giftId: Any?, avatars: Any?)
    fun showContribution(customMsg: CustomMsg?)
    fun showEnterRelation(customMsg: CustomMsg?)
    fun showGravityDialog(customMsg: CustomMsg?)
    fun showGravityUpPopRoom(customMsg: CustomMsg?)
    fun showGravityUpToastAll(customMsg: CustomMsg?)
    fun showTalbeTraDialog(customMsg: CustomMsg?)
    fun showReceiveGiftMicDialog(mic: Any?)
    fun showPelvoTroBeginDialog(info: Any?)
    fun showPelvoTroEnd()
    fun showRelationBindDialog(data: Any?)
    fun showRelationFeedBack(data: Any?)
    fun updateRelationLine(customMsg: CustomMsg?)
    fun updateWreath(data: Any?)

    // Banner and activity entries
    fun showRoomBanner(banner: VideoBannerModel)
    fun dealActivePkView(show: Boolean, h5Url: String?)
    fun dealCardPlayView(h5Url: String?)
    fun dealSeriousGiftView(show: Boolean, h5Url: String? = null)
}
