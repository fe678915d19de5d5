/*
 * A sheet on the live rooms' base bottom sheet that shows while its activity is recreated (a rotation,
 * a process restore) is rebuilt by the system and shows again over the new activity.
 */
package com.daltavia.ui.live.base

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseBottomSheetDialogFragmentTest {

    @Test
    fun theShownSheetIsRebuiltWithItsActivity() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        BaseBottomSheetDialogFragment().show(controller.get().supportFragmentManager, "sheet")
        shadowOf(Looper.getMainLooper()).idle()

        val again = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = again.supportFragmentManager.findFragmentByTag("sheet") as BaseBottomSheetDialogFragment
        assertTrue(sheet.dialog!!.isShowing)
        assertSame(again, sheet.mActivity)
        controller.pause().stop().destroy()
    }
}
