/*
 * Opens BeautySettingFragment through showDialog with a processor made by ProcessorFactory, then
 * works its tabs, function list and seek bar under Robolectric. List rows are reached by measuring
 * and laying out the child BeautyControlFragment's RecyclerView by hand. Results are read from the
 * beauty model held by BeautyProcessorHolder. Each test gets a new processor, which is released
 * after it.
 */
package com.daltavia.ui.live.love_video

import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import app.beauty.effect.BytedanceProcessor
import app.beauty.factory.ProcessorFactory
import com.daltavia.ui.live.beauty.BeautyControlFragment
import effect.BeautyEffectProcessor
import effect.BeautyProcessorHolder
import me.daltavia.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

// The beauty panel opened as the 1v1 match screen opens it (processor from ProcessorFactory,
// type "bytedance") shows the 美颜/美妆 tabs and the seek bar; the 美妆 tab shows the filter/makeup
// switch and hides the reset button. The 美颜 tab lists the on/off entry and the functions: a picked
// function's level shows on the seek bar, a drag sets it on the processor's beauty model, and the
// on/off entry turns the model's beauty off.
@RunWith(RobolectricTestRunner::class)
class BeautySettingFragmentTest {

    /**
     * JUnit builds a new test instance per test, so each test gets its own processor; the !! fails
     * at once if the factory returns null.
     */
    private val processor = ProcessorFactory.create(BytedanceProcessor::class.java, "one2one", true)!!

    @After
    fun tearDown() = processor.release()

    private fun openPanel(): Pair<FragmentActivity, BeautySettingFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        BeautySettingFragment.showDialog(activity.supportFragmentManager, processor, "bytedance")
        // Idling commits the dialog transaction, so findFragmentByTag finds it.
        ShadowLooper.idleMainLooper()
        return activity to activity.supportFragmentManager.findFragmentByTag(BeautySettingFragment.TAG) as BeautySettingFragment
    }

    @Test
    fun makeupTabShowsBytedanceSwitches() {
        val panel = openPanel().second.requireView()
        // The tab layout's first child holds one view per tab; index 1 is the second tab.
        val tabs = (panel.findViewById<ViewGroup>(R.id.tab_layout)!!.getChildAt(0) as ViewGroup)
        assertEquals(2, tabs.childCount)
        assertEquals("美妆", (tabs.getChildAt(1) as android.widget.TextView).text.toString())
        assertEquals(View.VISIBLE, panel.findViewById<View>(R.id.layout_progress)!!.visibility)

        tabs.getChildAt(1).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(View.GONE, panel.findViewById<View>(R.id.layout_reset)!!.visibility)
        assertEquals(View.VISIBLE, panel.findViewById<View>(R.id.layout_filter)!!.visibility)
        assertEquals(View.VISIBLE, panel.findViewById<View>(R.id.layout_makeup)!!.visibility)
    }

    @Test
    fun beautyTabPickAndDragSetTheProcessorsModel() {
        val dialog = openPanel().second
        val list = dialog.childFragmentManager.fragments.filterIsInstance<BeautyControlFragment>().single().requireView() as RecyclerView
        // Measures and lays the list out at 1000x200 before every lookup, since a RecyclerView has
        // no view holders until it is laid out.
        fun row(position: Int): View {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1000, 200)
            return list.findViewHolderForAdapterPosition(position)!!.itemView
        }
        fun tap(position: Int) = row(position).findViewById<View>(R.id.beauty_item_icon)!!.performClick()
        val seekbar = dialog.requireView().findViewById<SeekBar>(R.id.seekbar)!!
        // Read through BeautyProcessorHolder rather than from the local processor reference.
        val model = (BeautyProcessorHolder.getProcessor() as BeautyEffectProcessor).getBeautyParams().getBeautyModel()

        assertEquals("磨皮", row(2).findViewById<TextView>(R.id.beauty_item_title)!!.text.toString())
        tap(2)
        // 70 is the level the function at position 2 shows when picked.
        assertEquals(70, seekbar.progress)
        seekbar.progress = 40
        // Progress maps to the level over 100: 40 becomes 0.4.
        assertEquals(0.4, model.blurLevel, 1e-9)

        // Position 0 is the on/off entry.
        tap(0)
        assertFalse(model.enableBeauty)
    }

    @Test
    fun levelDraggedToTwentyNineKeepsWhenPickedAgain() {
        val dialog = openPanel().second
        val list = dialog.childFragmentManager.fragments.filterIsInstance<BeautyControlFragment>().single().requireView() as RecyclerView
        fun tap(position: Int) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1000, 200)
            list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.beauty_item_icon)!!.performClick()
        }
        val seekbar = dialog.requireView().findViewById<SeekBar>(R.id.seekbar)!!
        val model = (BeautyProcessorHolder.getProcessor() as BeautyEffectProcessor).getBeautyParams().getBeautyModel()

        // Picks function 2, drags it to 29, picks function 1, then function 2 again, so the bar is
        // refilled from the stored level.
        tap(2)
        seekbar.progress = 29
        tap(1)
        tap(2)

        assertEquals(29, seekbar.progress)
        // 29 tests the round trip: in double arithmetic 0.29 * 100 is 28.999999999999996, so a
        // conversion that truncated would show 28.
        assertEquals(0.29, model.blurLevel, 1e-9)
    }
}
