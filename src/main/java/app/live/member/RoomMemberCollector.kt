/*
 * Builds one flat Member list from whichever room states RoomStateHolder currently holds: video,
 * audio, PK and small team. Video-room entries get a matchmaker code based on the person's role
 * and the LiveRoomStore room type. isOnStage checks the same four sources in a fixed order, and
 * each present room overrides the answer from the one before it.
 */
package app.live.member

import com.daltavia.model.ext.getStageMember
import com.daltavia.model.ext.inVideoRoom
import com.daltavia.model.live.toMember
import com.daltavia.ui.live.pk_live.bean.PkLiveRoomUtils
import com.daltavia.ui.me.bean.Member
import app.errors.RoomMode as LiveModeEnum
import app.liveroom.service.LiveRoomHolder as LiveRoomStore
import liveroomext.isCommonMultiRoom
import liveroomext.isFriendGroupRoom
import liveroomext.isSinglePkRoom
import livestate.LiveRoomState as RoomStateHolder

/**
 * 从各直播间 state holder 收集所有在房间内的成员构造 [Member] 对象.
 */
internal object RoomMemberCollector {

  /**
   * 收集当前所有在房间内的成员，构造为 [Member] 列表.
   *
   * 从多个数据源收集，不去重:
   * - VideoRoom: presenter, female, male, 麦上成员
   * - Room (语音): presenter, living_members
   * - PkLiveRoom: PK 对战成员 (排除其他房间成员)
   * - SyriVel: 麦位成员
   */
  fun collectAllMembers(): MutableList<Member> {
    val members = mutableListOf<Member>()

    // VideoRoom
    RoomStateHolder.getVideoRoom()?.apply {
      // Presenter code: 1 for single-PK or common multi rooms, 5 for three-meeting mode or
      // friend-group rooms, otherwise 4. The first matching branch wins, so a room that is both
      // single-PK and friend-group gets 1.
      members.add(member.convertToMember().apply {
        val liveRoom = LiveRoomStore.getLiveRoom()
        matchmaker = when {
          liveRoom?.isSinglePkRoom() == true || liveRoom?.isCommonMultiRoom() == true -> 1
          liveRoom?.liveMode == LiveModeEnum.THREE_MEETING.value() || liveRoom?.isFriendGroupRoom() == true -> 5
          else -> 4
        }
      })
      // The female guest is coded 3 and the male guest 2.
      female?.apply { members.add(convertToMember().apply { matchmaker = 3 }) }
      male?.apply { members.add(convertToMember().apply { matchmaker = 2 }) }

      LiveRoomStore.getStageMembers()?.forEach { member ->
        val room = LiveRoomStore.getLiveRoom()
        // A stage member counts only if they use an open "audio" mic outside THREE_AUDIO_PRIVATE
        // mode, or an unmuted "audience_audio" mic. For example, an open "audio" mic in
        // THREE_AUDIO_PRIVATE mode is left out.
        val hasAudioPermission = (!member.stageInfo().isMicClosed() &&
          member.stageInfo().micType() == "audio" &&
          room?.liveMode != LiveModeEnum.THREE_AUDIO_PRIVATE.value()) ||
          (member.stageInfo().micType() == "audience_audio" && !member.stageInfo().isMuted())
        if (hasAudioPermission) {
          members.add(member.toMember().apply {
            // In friend-group rooms, seats 2 and 3 keep their seat number as the code and every
            // other seat gets 4; in all other rooms every entry gets 4.
            matchmaker = when {
              room?.isFriendGroupRoom() == true -> when (member.stageInfo().seat()) {
                2 -> 2
                3 -> 3
                else -> 4
              }
              else -> 4
            }
          })
        }
      }
    }

    // Room (语音)
    RoomStateHolder.getAudioRoom()?.apply {
      presenter?.toMember()?.apply { members.add(this) }
      living_members?.forEach { (_, livingMember) ->
        members.add(livingMember.member.toMember())
      }
    }

    // PkLiveRoom
    RoomStateHolder.getPkLiveRoom()?.apply {
      // PK members from the opposing room and null members are skipped.
      live_members?.forEach { (_, member) ->
        if (!PkLiveRoomUtils.isOtherRoomMember(this, member?.id)) {
          member?.toMember()?.apply { members.add(this) }
        }
      }
    }

    // SyriVel
    RoomStateHolder.getSyriVel()?.apply {
      micMembersMap.forEach { (_, stLiveMember) ->
        stLiveMember.member?.toMember()?.apply { members.add(this) }
      }
    }
    // Sources are not de-duplicated, so a person present in several room states appears more than
    // once.
    return members
  }

  /**
   * 判断用户是否在直播间的麦位或者视频成员中
   *
   * 依次判断视频房、语音房、PK 房、小队，以最后一个存在的房间的判断结果为准。
   *
   * @param id 要判断的用户 ID
   * @return true 表示用户在麦位或视频成员中，false 表示用户在观众席或不在房间中
   */
  fun isOnStage(id: String): Boolean {
    val onVideoStage = RoomStateHolder.getVideoRoom()?.inVideoRoom(id) != null
    // When a room is absent, the elvis operator carries the previous result forward. For example,
    // if the video room holds the id, but an audio room exists without it and there is no PK room
    // or team, the answer is false.
    val onAudioStage = RoomStateHolder.getAudioRoom()?.let { it.getStageMember(id) != null } ?: onVideoStage
    val onPkStage = RoomStateHolder.getPkLiveRoom()?.let { room ->
      PkLiveRoomUtils.getLiveMember(room, id) != null
    } ?: onAudioStage
    return RoomStateHolder.getSyriVel()?.let { it.getSTLiveMemberWithId(id) != null } ?: onPkStage
  }
}
