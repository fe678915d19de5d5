/*
 * Builds the add-friend dialog for room r1 with three gifts priced 1, 10 and 99 and a member with
 * a nickname, then shows it. It checks the name and the third gift's price text, picks the third
 * gift and taps the add button. The callback records the picked gift's price and the element
 * content, and the dialog must be closed after the add.
 */
package com.daltavia.ui.live.video.widget.view

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.daltavia.model.live.LiveMember
import com.daltavia.ui.gift.bean.Gift
import me.daltavia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The add-friend dialog shows up to three gifts and hands the picked one to the add-friend callback. */
@RunWith(RobolectricTestRunner::class)
class VideoApplyFriendsDialogTest {

    @Test
    fun picksGiftAndAddsFriend() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Gift names carry their index 0 to 2; the prices 1, 10 and 99 are the values the
        // assertions look for.
        val gifts = arrayListOf(Gift(1, 1), Gift(2, 10), Gift(3, 99)).onEachIndexed { i, g -> g.name = "礼物$i" }
        val member = LiveMember().apply { nickname = "小林" }
        val added = mutableListOf<Pair<Int?, String>>()
        val dialog = VideoApplyFriendsDialog("r1", "video", gifts, member, activity, object : VideoApplyFriendsDialog.ApplyFriendsCallback {
            override fun onDismissed() {}
            override fun onCloseClick() {}
            override fun onAddFriendClick(gift: Gift?, element_content: String) {
                added += gift?.price to element_content
            }
        })
        dialog.show()
        assertEquals("小林", dialog.requireViewById<TextView>(R.id.nickname_tv).text.toString())
        // The third gift's price, 99, appears in the love_big_rose slot.
        assertEquals("99支", dialog.requireViewById<TextView>(R.id.love_big_rose_price).text.toString())
        assertEquals(View.VISIBLE, dialog.requireViewById<View>(R.id.love_big_rose).visibility)

        dialog.requireViewById<View>(R.id.love_big_rose).performClick()
        dialog.requireViewById<View>(R.id.center_text).performClick()
        // The add tap passes the picked gift, so the recorded price is 99.
        assertEquals(listOf(99 to "立即添加_位置3"), added)
        assertFalse(dialog.isShowing)
    }
}
