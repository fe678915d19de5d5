/*
 * Views of the family room stage page (fragment_family_room_stage): the seat row, each seat's
 * mic icon, name, emoji and relation button, the relation line the two find-stage countdowns and the hall stage's mic slots.
 */
package com.daltavia.feature.live.familyroom.stage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import me.daltavia.R

class FamilyRoomStageBinding(val root: View) {
    val stageContainer: LinearLayout = root.requireViewById(R.id.stage_container)
    val seatMics: List<ImageView> = listOf(R.id.seat_1_mic, R.id.seat_2_mic, R.id.seat_3_mic).map { root.requireViewById(it) }
    val seatNames: List<TextView> = listOf(R.id.seat_1_name, R.id.seat_2_name, R.id.seat_3_name).map { root.requireViewById(it) }
    val seatEmojis: List<TextView> = listOf(R.id.seat_1_emoji, R.id.seat_2_emoji, R.id.seat_3_emoji).map { root.requireViewById(it) }
    val maleRelation: TextView = root.requireViewById(R.id.seat_2_relation)
    val femaleRelation: TextView = root.requireViewById(R.id.seat_3_relation)
    val relationLine: View = root.requireViewById(R.id.relation_line)
    val maleCountdownView: FindStageCountdownView = root.requireViewById(R.id.male_countdown_view)
    val femaleCountdownView: FindStageCountdownView = root.requireViewById(R.id.female_countdown_view)
    /** The audio mic slots of hall and six-seat rooms (AudioMicViewModel). */
    val hallStage: androidx.recyclerview.widget.RecyclerView = root.requireViewById(R.id.hall_stage)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FamilyRoomStageBinding =
            FamilyRoomStageBinding(inflater.inflate(R.layout.fragment_family_room_stage, parent, false))
    }
}
