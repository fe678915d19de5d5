package com.daltavia.ui.live.love_video

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.beauty.effect.BytedanceProcessor
import app.beauty.factory.ProcessorFactory
import me.daltavia.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

// C6: the beauty panel opened as the 1v1 match screen opens it (processor from ProcessorFactory,
// type "bytedance") shows the 美颜/美妆 tabs; a processor without levels hides the seek bar, and
// the 美妆 tab shows the filter/makeup switch and hides the reset button.
@RunWith(RobolectricTestRunner::class)
class BeautySettingFragmentTest {

    @Test
    fun makeupTabShowsBytedanceSwitches() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val processor = ProcessorFactory.create(BytedanceProcessor::class.java, "one2one", true)

        BeautySettingFragment.showDialog(activity.supportFragmentManager, processor, "bytedance")
        ShadowLooper.idleMainLooper()

        val panel = activity.supportFragmentManager.findFragmentByTag(BeautySettingFragment.TAG)!!.requireView()
        val tabs = (panel.findViewById<ViewGroup>(R.id.tab_layout)!!.getChildAt(0) as ViewGroup)
        assertEquals(2, tabs.childCount)
        assertEquals("美妆", (tabs.getChildAt(1) as android.widget.TextView).text.toString())
        assertEquals(View.INVISIBLE, panel.findViewById<View>(R.id.layout_progress)!!.visibility)

        tabs.getChildAt(1).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(View.GONE, panel.findViewById<View>(R.id.layout_reset)!!.visibility)
        assertEquals(View.VISIBLE, panel.findViewById<View>(R.id.layout_filter)!!.visibility)
        assertEquals(View.VISIBLE, panel.findViewById<View>(R.id.layout_makeup)!!.visibility)
    }
}
