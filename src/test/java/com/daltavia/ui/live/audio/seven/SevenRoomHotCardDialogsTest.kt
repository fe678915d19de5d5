/*
 * Shows the hot card rules dialog with a cap of 3 and checks that its text contains the cap, and
 * that confirming calls the callback once and closes the dialog. It then shows the use dialog
 * twice, cancelling the first and confirming the second, and checks that the callbacks got false
 * and then true.
 */
package com.daltavia.ui.live.audio.seven

import android.app.Activity
import android.widget.TextView
import me.daltavia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The angel-session hot card rules and use dialogs report the user's answer and close. */
@RunWith(RobolectricTestRunner::class)
class SevenRoomHotCardDialogsTest {

    @Test
    fun rulesShowCapAndUseDialogReportsAnswer() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        var confirmed = 0
        // The second argument is the cap the text must show; the lambda counts confirmations.
        val rules = SevenRoomHotCardRulesDialog(activity, 3) { confirmed++ }
        rules.show()
        assertTrue(rules.requireViewById<TextView>(R.id.content_text).text.contains("最多使用3张"))
        rules.requireViewById<TextView>(R.id.confirm_button).performClick()
        assertEquals(1, confirmed)
        assertFalse(rules.isShowing)

        val answers = mutableListOf<Boolean>()
        // Each use dialog reports one Boolean, so a fresh dialog is made for the second answer.
        val cancel = SevenRoomUseHotCardDialog(activity) { answers += it }
        cancel.show()
        cancel.requireViewById<TextView>(R.id.cancel_button).performClick()
        val use = SevenRoomUseHotCardDialog(activity) { answers += it }
        use.show()
        use.requireViewById<TextView>(R.id.confirm_button).performClick()
        assertEquals(listOf(false, true), answers)
        assertFalse(use.isShowing)
    }
}
