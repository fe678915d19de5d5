/*
 * The QQ-market matchmaker chat, started by Intent as TabHomeFragment's guide banner does. It opens with
 * the matchmaker's welcome naming the app, appends each non-blank send as a user bubble and clears the input.
 */
package com.galtenix.live

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import chat.MessageAdapter
import com.obrovan.core.common.utils.AppContextHolder
import me.daltavia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Runs under Robolectric so the activity can inflate its layout and list without a device.
 */
@RunWith(RobolectricTestRunner::class)
class VestCheckLiveActivityTest {

    @Test
    fun welcomeThenUserMessagesAppend() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Launched with an explicit Intent to its own class, as the banner launches it; setup()
        // takes it through to resumed.
        val activity = Robolectric.buildActivity(VestCheckLiveActivity::class.java,
            Intent(context, VestCheckLiveActivity::class.java)).setup().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.tI)!!.adapter as MessageAdapter
        // The list starts with exactly one message: the welcome, not from the user, naming the
        // app.
        assertEquals(1, adapter.itemCount)
        assertFalse(adapter.getMessage(0).isFromUser)
        assertTrue(adapter.getMessage(0).content.contains(AppContextHolder.getAppName()))

        val input = activity.findViewById<EditText>(R.id.sxu)!!
        val send = activity.findViewById<TextView>(R.id.wU)!!
        // Input of only spaces adds no message, so the count stays at 1.
        input.setText("   ")
        send.performClick()
        assertEquals(1, adapter.itemCount)

        // Spaces around the text are trimmed in the stored message, and the input is emptied after
        // the send.
        input.setText(" 13800000000 喜欢旅行 ")
        send.performClick()
        assertEquals(2, adapter.itemCount)
        assertTrue(adapter.getMessage(1).isFromUser)
        assertEquals("13800000000 喜欢旅行", adapter.getMessage(1).content)
        assertEquals("", input.text.toString())
    }
}
