/*
 * Drives the guest gift prompt with gifts taken from a V3 configuration passed to its constructor,
 * and records what the send lambda receives. The first test sends twice: once with the default
 * choice and once after tapping the second row. The second test scrolls through eight full-width
 * rows so that recycled views are bound again, and checks that only the first gift's row is
 * selected.
 */
package com.daltavia.ui.live.video.widget.view

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.live.LiveMember
import com.daltavia.ui.gift.bean.Gift
import me.daltavia.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The guest gift prompt shows the member and the configured gifts with the first one chosen;
 * a tap on another gift moves the choice, and the send title hands the chosen gift on.
 */
@RunWith(RobolectricTestRunner::class)
class VideoSendGiftDialogTest {

    @Test
    fun chosenGiftGoesToTheSendCallback() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val rose = Gift(11, 1).apply { name = "rose" }
        val ring = Gift(12, 520).apply { name = "ring" }
        val configuration = V3Configuration().apply {
            exclusive_send_gift_guidance = V3Configuration.ExclusiveSendGiftGuidance().apply {
                guest_alert_text = "Send her a gift"
                guest_gifts = listOf(rose, ring)
            }
        }
        val sent = mutableListOf<Gift?>()
        // The trailing lambda is the send callback; every gift it receives is appended to sent.
        val dialog = VideoSendGiftDialog(activity, LiveMember().apply { nickname = "Ann" }, configuration) { sent += it }
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Ann", dialog.findViewById<TextView>(R.id.gK)!!.text.toString())
        assertEquals("Send her a gift", dialog.findViewById<TextView>(R.id.eK)!!.text.toString())
        val list = dialog.findViewById<RecyclerView>(R.id.fK)!!
        // The list has no size after show, so it is measured and laid out by hand before any
        // holder can be found.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 400)
        val title = dialog.findViewById<TextView>(R.id.bK)!!
        title.performClick()
        // Before any row is tapped, the first configured gift is the chosen one.
        assertEquals(listOf(rose), sent)

        // Tapping the content of row 1 moves the choice to the second gift.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.send_gift_item_content_ll)!!.performClick()
        // The send title drops a repeat tap within its guard time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        title.performClick()
        assertEquals(listOf(rose, ring), sent)
    }

    @Test
    fun recycledRowOfTheChosenGiftShowsItsOwnGiftUnchosen() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Eight gifts with ids and prices 1 to 8 and names gift1 to gift8; the row check uses the
        // name as its failure message.
        val gifts = (1..8).map { Gift(it, it).apply { name = "gift$it" } }
        val configuration = V3Configuration().apply {
            exclusive_send_gift_guidance = V3Configuration.ExclusiveSendGiftGuidance().apply { guest_gifts = gifts }
        }
        val sent = mutableListOf<Gift?>()
        val dialog = VideoSendGiftDialog(activity, LiveMember().apply { nickname = "Ann" }, configuration) { sent += it }
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        val list = dialog.findViewById<RecyclerView>(R.id.fK)!!
        // Each row fills the list's width, so scrolling row by row hands the first (chosen) row's
        // view on to a later gift.
        for (position in 0..7) {
            list.scrollToPosition(position)
            // Exact specs with a new layout on each step make the scrolled-to position get bound.
            list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(400, android.view.View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1000, 400)
            val row = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(R.id.send_gift_item_content_ll)!!
            // Only position 0 may be selected, so a recycled row that kept the first row's
            // selection fails here.
            assertEquals("gift${position + 1}", position == 0, row.isSelected)
        }
        // Picking the last row and sending must pass gifts[7], the gift bound at that position.
        list.findViewHolderForAdapterPosition(7)!!.itemView.findViewById<android.view.View>(R.id.send_gift_item_content_ll)!!.performClick()
        dialog.findViewById<TextView>(R.id.bK)!!.performClick()
        assertEquals(listOf(gifts[7]), sent)
    }
}
