/*
 * Lays out CreateLiveRoomClassAdapter in a RecyclerView on a real activity. It uses two room
 * types, only the first with a tag, and row 0 selected at start. It then taps row 1. Every
 * callback call is collected in picked, so the test can check that the tap reported exactly once.
 * The list is measured and laid out again after the tap, so the rebound row reflects the new
 * selection before its typeface is read.
 */
package com.daltavia.feature.live.open.adapter

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.feature.live.open.repo.datasource.resp.CreateRoomTag
import com.daltavia.feature.live.open.repo.datasource.resp.CreateRoomType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** Create-live-room choices: a tap on another row selects it, reports (item, index) and makes that row bold. */
@RunWith(RobolectricTestRunner::class)
class CreateLiveRoomClassAdapterTest {
    @Test
    fun tapSelectsRowAndReportsIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Only the first type carries a tag, which is why row 0 is expected to show its label.
        val types = listOf(CreateRoomType("相亲", CreateRoomTag(text = "热")), CreateRoomType("交友"))
        val picked = mutableListOf<Pair<String?, Int>>()
        // The initial selection index is 0. The callback appends a (name, index) pair for each
        // report.
        val adapter = CreateLiveRoomClassAdapter(activity, types, 0) { item, index -> picked += item.name to index }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        // The exact 1080x1920 measure and layout create holders for both rows. Without them,
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val first = list.findViewHolderForAdapterPosition(0) as CreateLiveRoomClassAdapter.ViewHolder
        assertEquals(View.VISIBLE, first.binding.tvRoomLabel.visibility)

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The list is laid out again after the looper idles, so row 1 has been rebound with the
        // new selection.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        // Exactly one report, naming the second type at index 1.
        assertEquals(listOf<Pair<String?, Int>>("交友" to 1), picked)
        assertEquals(1, adapter.selectPosition)
        val second = list.findViewHolderForAdapterPosition(1) as CreateLiveRoomClassAdapter.ViewHolder
        assertEquals(Typeface.DEFAULT_BOLD, second.binding.tvRoomValue.paint.typeface)
    }
}
