/*
 * Views of the family room page (layout fragment_family_room).
 */
package com.daltavia.feature.live.familyroom

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import me.daltavia.R

/**
 * Finds each view of fragment_family_room once by id and keeps it for the page. requireViewById
 * throws when an id is not in the inflated layout, so a layout without one of these ids fails here
 * rather than leaving a missing view to turn up later.
 */
class FamilyRoomBinding(val root: View) {
    val layoutStage: FrameLayout = root.requireViewById(R.id.layout_stage)
    val stageContainer: FrameLayout = root.requireViewById(R.id.stage_container)
    val bannerView: View = root.requireViewById(R.id.banner_view)
    val bannerText: TextView = root.requireViewById(R.id.banner_text)
    val chatContainer: FrameLayout = root.requireViewById(R.id.chat_container)
    val gamePanel: FrameLayout = root.requireViewById(R.id.game_panel)
    val btnExitGame: TextView = root.requireViewById(R.id.btn_exit_game)
    val familyRoomTaskFl: FrameLayout = root.requireViewById(R.id.family_room_task_fl)
    val taskFloat: FrameLayout = root.requireViewById(R.id.task_float)
    val ktvContainer: FrameLayout = root.requireViewById(R.id.ktv_container)
    val btnModeSwitch: TextView = root.requireViewById(R.id.btn_mode_switch)
    val btnLockRoom: TextView = root.requireViewById(R.id.btn_lock_room)
    val btnRoomInlet: TextView = root.requireViewById(R.id.btn_room_inlet)

    companion object {
        // Inflates with attachToRoot false, so parent only supplies layout params; the caller
        // returns root from onCreateView and the fragment attaches it.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FamilyRoomBinding =
            FamilyRoomBinding(inflater.inflate(R.layout.fragment_family_room, parent, false))
    }
}
