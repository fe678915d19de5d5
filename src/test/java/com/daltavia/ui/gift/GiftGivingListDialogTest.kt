/*
 * Shows GiftGivingListDialog over a plain AppCompatActivity with two members. It lays out the
 * recycler view at a fixed size so that rows exist, taps the second row and then submit. It then
 * checks that the listener got only member 22. picked is written by the listener during the submit
 * click, before the assertion reads it.
 */
package com.daltavia.ui.gift

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.ui.me.bean.Member
import me.daltavia.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Picking gift recipients: a tapped member card is selected and confirm hands the selection back. */
@RunWith(RobolectricTestRunner::class)
class GiftGivingListDialogTest {
    @Test
    fun confirmHandsBackTappedMembers() {
        val members = listOf(Member().apply { member_id = "11"; nickname = "甲" }, Member().apply { member_id = "22"; nickname = "乙" })
        var picked: List<Member>? = null
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = GiftGivingListDialog(members, object : GiftGivingListDialog.OnMembersSelectedListener {
            override fun onMembersSelected(members: ArrayList<Member>) { picked = members }
        })
        dialog.show(activity.supportFragmentManager, "gift_giving")
        shadowOf(Looper.getMainLooper()).idle()

        val root = dialog.requireView()
        val list = root.findViewById<RecyclerView>(R.id.gif_recycler_view)!!
        // Exact 1080 by 600 specs and a layout call give the list real bounds, without which
        // findViewHolderForAdapterPosition finds no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 600)
        // Position 1 holds member 22; position 0 is never tapped, so only 22 is expected.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        root.findViewById<View>(R.id.tv_submit)!!.performClick()

        assertEquals(listOf("22"), picked?.map { it.member_id })
    }
}
