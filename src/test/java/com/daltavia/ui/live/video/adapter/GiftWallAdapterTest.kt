/*
 * Builds a gift wall adapter over ten beans, one holding a gift and nine empty, and binds two
 * holders by hand against a throwaway parent. It then checks what a lit place and an empty place
 * show, and which position a tap reports. No RecyclerView hosts the adapter, so creating, binding
 * and clicking are all driven directly from the test.
 */
package com.daltavia.ui.live.video.adapter

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.daltavia.ui.gift.bean.Gift
import com.daltavia.ui.live.video.bean.GiftWallBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The member card's gift wall shows ten places, lit ones with gift and price, and reports the tapped place. */
@RunWith(RobolectricTestRunner::class)
class GiftWallAdapterTest {

    @Test
    fun bindsLitAndEmptyPlaces() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val parent = FrameLayout(activity)
        val lit = GiftWallBean().apply { gift = Gift(7, 520).apply { name = "真爱"; icon_url = "https://img/g7.png" } }
        // Ten places in all: index 0 is lit, then one literal empty bean and eight repeated ones,
        // which matches the itemCount assertion below.
        val list = arrayListOf(lit, GiftWallBean()).apply { repeat(8) { add(GiftWallBean()) } }
        val adapter = GiftWallAdapter(activity, list)
        val tapped = mutableListOf<Int>()
        adapter.setItemClickListener(object : GiftWallAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) { tapped += position }
        })
        assertEquals(10, adapter.itemCount)

        // Position 0 is the lit bean, so the empty view is hidden and the price and name come from
        // Gift(7, 520) and its name.
        val first = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 0) }
        assertEquals(View.GONE, first.binding.emptyView.visibility)
        assertEquals("520", first.binding.priceText.text.toString())
        assertEquals("真爱", first.binding.nameText.text.toString())
        val second = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 1) }
        assertEquals(View.VISIBLE, second.binding.emptyView.visibility)
        // The tap on the empty place at position 1 must reach the listener with that position, so
        // tapped becomes exactly [1].
        second.binding.contentLayout.performClick()
        assertEquals(listOf(1), tapped)
    }
}
