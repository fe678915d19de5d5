/*
 * Checks the top invite card. show starts TopNotificationActivity for a message whose room is r42,
 * with inviter Ann. The card built from that intent names the inviter. Accepting starts
 * BaseLiveRoomActivity with the room in its live_room extra, and the card finishes.
 */
package com.daltavia.ui.live.video

import android.app.Activity
import android.widget.TextView
import com.daltavia.model.live.LiveMember
import com.daltavia.ui.live.base.model.BaseLiveRoom
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.ui.live.video.bean.VideoRoomMsg
import me.daltavia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An invite shown at the top names who invites, and accepting it opens that room in the live container. */
@RunWith(RobolectricTestRunner::class)
class TopNotificationActivityTest {

    @Test
    fun acceptingTheTopInviteOpensTheRoom() {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        val message = VideoRoomMsg().apply {
            videoRoom = VideoRoom().apply { room_id = "r42"; member = LiveMember().apply { nickname = "Ann" } }
        }
        // Passes the blind-date invite type with 2 as the last argument.
        TopNotificationActivity.show(home, message, TopNotificationActivity.NotificationType.BLIND_DATE_INVITE, 2)
        // show starts the card from the host activity; the card is built below from that started
        // intent.
        val shown = shadowOf(home).nextStartedActivity

        // The card is built from the started intent, so it receives the message that show put into
        // it.
        val card = Robolectric.buildActivity(TopNotificationActivity::class.java, shown).setup().get()
        assertTrue(card.findViewById<TextView>(R.id.top_notification_title)!!.text.contains("Ann"))
        card.findViewById<TextView>(R.id.top_notification_accept)!!.performClick()

        // The room page is started from the card itself, so it is read from the card's shadow.
        val opened = shadowOf(card).nextStartedActivity
        assertEquals("com.daltavia.ui.live.base.BaseLiveRoomActivity", opened.component?.className)
        // The live_room extra must be a serialized BaseLiveRoom carrying the invite's room_id.
        assertEquals("r42", (opened.getSerializableExtra("live_room") as BaseLiveRoom).room_id)
        // Accepting also finishes the card.
        assertTrue(card.isFinishing)
    }
}
