/*
 * The match-task reward gift dialog shows the gift once the opening effect is over (5 s
 * fallback without a player); the tapped candidate is the one the send button hands on.
 */
package com.daltavia.live_match_task.ui

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.daltavia.live_match_task.bean.Member
import me.daltavia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/**
 * Steps the dialog's timers by advancing the main looper instead of waiting in real time.
 */
@RunWith(RobolectricTestRunner::class)
class RewardGiftDialogFragmentTest {

    @Test
    fun sendHandsOnTheTappedCandidate() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Two candidates, m1 and m2; the send button must hand on whichever was tapped.
        val dialog = RewardGiftDialogFragment.newInstance("价值 520 钻", "", Member("m1", ""), Member("m2", ""))
        val sent = mutableListOf<String>()
        dialog.onSendClickListener = { sent.add(it) }
        dialog.show(activity.supportFragmentManager, "reward")
        shadowOf(Looper.getMainLooper()).idle()
        val root = dialog.requireView()
        // The gift row stays invisible while the opening effect runs.
        assertEquals(View.INVISIBLE, root.findViewById<View>(R.id.ll)!!.visibility)

        // 5100 ms goes just past the 5 s fallback, since no player runs the effect here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100))
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.ll)!!.visibility)

        // Tapping the second candidate selects m2. Send then hands on m2 and dismisses the dialog,
        // as the last two asserts check.
        root.findViewById<ImageView>(R.id.iv_candidate_two)!!.performClick()
        root.findViewById<View>(R.id.btn_send)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("m2"), sent)
        assertFalse(dialog.isAdded)
    }
}
