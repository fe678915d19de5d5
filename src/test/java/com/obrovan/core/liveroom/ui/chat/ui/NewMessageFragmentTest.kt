/*
 * The test object itself subscribes to the default EventBus for the length of the test and keeps
 * the last EventSlideBottom in slid. The fragment is added with commitNow so its view exists
 * before the button is looked up. The test's subscriber uses EventBus's default posting mode, so
 * it runs within performClick and slid can be checked right after.
 */
package com.obrovan.core.liveroom.ui.chat.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import com.obrovan.core.liveroom.ui.chat.event.EventShowMessageBtn
import com.obrovan.core.liveroom.ui.chat.event.EventSlideBottom
import me.daltavia.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The chat's "new messages" button shows on EventShowMessageBtn(true); a tap asks the list to
// scroll to the bottom (EventSlideBottom) and hides the button.
@RunWith(RobolectricTestRunner::class)
class NewMessageFragmentTest {

    private var slid: EventSlideBottom? = null

    @Subscribe
    fun onSlide(event: EventSlideBottom) {
        slid = event
    }

    @Test
    fun showsButtonAndSlidesToBottomOnTap() {
        EventBus.getDefault().register(this)
        try {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = NewMessageFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val button = fragment.requireView().findViewById<View>(R.id.new_message_btn)!!
            EventBus.getDefault().post(EventShowMessageBtn(true))
            assertEquals(View.VISIBLE, button.visibility)

            button.performClick()
            assertTrue(slid?.isSlide == true)
            assertEquals(View.GONE, button.visibility)
        } finally {
            // Unregistered even when an assertion fails, because the default EventBus is shared by
            // later tests.
            EventBus.getDefault().unregister(this)
        }
    }
}
