/*
 * Small-team room helpers: onBecomeSpeaker runs when the member's RTC role turns from audience to
 * speaker (they went on the team's mic) and reports it to analytics.
 */
package com.daltavia.utils

import android.content.Context
import com.daltavia.ui.live.group.model.SyriVel
import zj.SensorsTracker

object SyriVelUtils {
    @JvmStatic
    fun onBecomeSpeaker(context: Context?, memberId: String?, micId: String?, syriVel: SyriVel?, source: String?) {
        SensorsTracker.track(
            "small_team_become_speaker",
            mapOf(
                "small_team_id" to syriVel?.small_team_id, "member_id" to memberId, "mic_id" to micId,
                "room_type" to syriVel?.getSensorsRoomModel(), "source" to source
            )
        )
    }
}
