/*
 * The rose-spend confirm (CustomHintDialog.showSpendRosesDialog) shows the cost text with a
 * "don't ask again" box, and stays away once the caller's preference key says so.
 */
package com.daltavia.view.common

import androidx.appcompat.app.AppCompatActivity
import android.widget.TextView
import com.daltavia.utils.PreferenceUtils
import me.daltavia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Runs under Robolectric so the dialog can inflate its layout and show against a real
 * AppCompatActivity without a device.
 */
@RunWith(RobolectricTestRunner::class)
class CustomHintDialogTest {

    @Test
    fun spendDialogShowsCostUntilRemembered() {
        // setup() takes the activity through create, start and resume, so the dialog has a live
        // window to show in.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = CustomHintDialog(activity, null)

        // With the preference key not yet stored, the call returns true and shows the dialog; the
        // true argument starts the box checked, as checked below.
        assertTrue(dialog.showSpendRosesDialog("送出礼物需要 10 玫瑰", true, "no_show_gift_rose_dialog"))
        assertTrue(dialog.isShowing)
        assertEquals("送出礼物需要 10 玫瑰", dialog.findViewById<TextView>(R.id.content_text)!!.text.toString())
        assertEquals("确认", dialog.findViewById<TextView>(R.id.positive_button)!!.text.toString())
        assertTrue(dialog.getCheckBox().isChecked)
        dialog.dismiss()

        // Storing true under the same key the dialog was given makes the next call return false
        // without showing.
        PreferenceUtils.putBoolean(activity, "no_show_gift_rose_dialog", true)
        assertFalse(CustomHintDialog(activity, null).showSpendRosesDialog("送出礼物需要 10 玫瑰", true, "no_show_gift_rose_dialog"))
    }
}
