/*
 * Reports a "watch_live" analytics event for a viewer whenever the set of people on stage changes.
 * onRoomUpdated compares the current stage member ids, taken as text, with the text kept from the
 * previous call. When they differ, reportWatchLive sends the event with the stay duration tracked
 * under the STAY_DURATION key. The stored text is then replaced and the timer is stopped. Because
 * lastStageMemberIds is kept in this singleton, every room update must pass through onRoomUpdated
 * for the comparison to stay correct.
 */
package app.live.stage

import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.ext.getDotTitle
import com.daltavia.model.ext.getRoleInVideoRoom
import com.daltavia.model.ext.getStageAllMemberIds
import com.daltavia.model.ext.getdotPage
import com.daltavia.model.ext.isMePresenter
import com.daltavia.ui.live.audio.seven.bean.Room
import com.obrovan.core.common.utils.AppContextHolder as ContextHolder
import stat.StayDurationTracker

/**
 * 麦位观看信息发埋点.
 *
 * 仅当房间内上麦人员信息发生变化时，统计时长，并发埋点.
 */
internal object StageWatchReporter {
  /**
   * Text of the stage member ids seen on the last reported change; compared by plain string
   * equality.
   */
  private var lastStageMemberIds = ""

  /**
   * 对比麦位用户ID信息，变化时发送埋点.
   */
  fun onRoomUpdated(room: Room?) {
    val currentMemberId = ExtCurrentMember.mine(ContextHolder.getContext()).id
    room?.let {
      // The presenter never triggers a report, and their updates leave lastStageMemberIds
      // unchanged.
      if (!it.isMePresenter(currentMemberId)) {
        val currentStageIds = it.getStageAllMemberIds().toString()
        if (lastStageMemberIds != currentStageIds) {
          // Reporting comes before stopStayTimer, so the duration is read from the timer before it
          // is stopped.
          reportWatchLive(it)
          lastStageMemberIds = currentStageIds
          stopStayTimer()
        }
      }
    }
  }

  /**
   * 上报麦位观看埋点.
   *
   * @param room 包含用户信息的房间对象.
   */
  private fun reportWatchLive(room: Room?) {
    StayDurationTracker.run {
      val stayDuration = getStayDuration(STAY_DURATION)
      // A zero or negative duration sends nothing, but the caller still stores the new ids and
      // stops the timer.
      if (room != null && stayDuration > 0) {
        // 上报埋点
        track(
          "watch_live",
          SensorsModel.build()
            .room_type(room.getdotPage())
            .title(room.getDotTitle())
            .room_ID(room.room_id)
            .hongniang_ID(room.presenter?.member_id)
            .guest_list(room.getStageAllMemberIds())
            .user_role_in_room(room.getRoleInVideoRoom())
            .exp_id(room.expId.orEmpty())
            .watch_live_recomid_id(room.recom_id.orEmpty())
            .first_frame_duration(room.first_frame_duration)
            .stay_duration(stayDuration)
            .live_room_enter_type(room.enterRoomType)
            .live_room_enter_id(room.enterRoomUuid),
        )
      }
    }
  }

  private fun stopStayTimer(){
    StayDurationTracker.stopTimer(STAY_DURATION)
  }

  /**
   * Shared key that ties getStayDuration and stopTimer to the same timer.
   */
  private const val STAY_DURATION = "七人交友直播间"
}
