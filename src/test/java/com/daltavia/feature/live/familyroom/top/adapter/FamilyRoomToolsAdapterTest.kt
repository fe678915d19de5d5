/*
 * The family room top bar's tool rows show each tool's title, and a tap hands the tool's type
 * to the callback; updateItems replaces the rows.
 */
package com.daltavia.feature.live.familyroom.top.adapter

import android.app.Activity
import android.widget.FrameLayout
import model.ToolItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FamilyRoomToolsAdapterTest {

    @Test
    fun tappedRowReportsItsType() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val tapped = mutableListOf<Int>()
        val adapter = FamilyRoomToolsAdapter(activity) { tapped += it }
        adapter.updateItems(listOf(ToolItem(android.R.drawable.ic_menu_share, "分享", 3), ToolItem(android.R.drawable.ic_menu_info_details, "规则", 5)))
        assertEquals(2, adapter.itemCount)

        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 1)
        assertEquals("规则", holder.mBinding.textView.text.toString())
        holder.mBinding.container.performClick()
        assertEquals(listOf(5), tapped)

        adapter.updateItems(null)
        assertEquals(0, adapter.itemCount)
    }
}
