/*
 * The family room's invite list shows each member's name, info and button text; tapping the
 * button hands the member's id on, and an already selected member's button is disabled.
 */
package com.daltavia.feature.live.familyroom.stage.adapter

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import app.stage.InviteMemberBean
import me.daltavia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The adapter is driven by hand: holders are created and bound directly, with no RecyclerView.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyRoomInviteAdapterTest {

    @Test
    fun inviteButtonReportsMemberId() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val invited = mutableListOf<String>()
        // The callback collects each id handed on by a tap, so the order and count of taps can be
        // checked.
        val adapter = FamilyRoomInviteAdapter(activity) { invited += it }
        // Ann has no selected flag, while Bo is marked selected, so only Ann's button should stay
        // clickable.
        adapter.setItems(listOf(
            InviteMemberBean(id = "m1", nickname = "Ann", baseInfo = "24岁", buttonTxt = "邀请"),
            InviteMemberBean(id = "m2", nickname = "Bo", buttonTxt = "已邀请", selected = true)
        ))

        // A FrameLayout stands in as the parent, and view type 0 is used for both rows.
        val first = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(first, 0)
        assertEquals("Ann", first.itemView.findViewById<TextView>(R.id.invite_nickname)!!.text.toString())
        first.itemView.findViewById<TextView>(R.id.invite_button)!!.performClick()
        assertEquals(listOf("m1"), invited)

        // A fresh holder is used for position 1, so the disabled state comes from binding Bo and
        // not from the first row.
        val second = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(second, 1)
        assertFalse(second.itemView.findViewById<TextView>(R.id.invite_button)!!.isEnabled)
    }
}
