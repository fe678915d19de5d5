/*
 * The publish page's location sheet lists the nearby places with the city
 * row; tapping a place hands it to the page's listener and closes the sheet.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.obrovan.base.location.model.LocationPoi
import me.daltavia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Needs no server: the city and places are handed straight to the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class SelectLocationFragmentTest {

    @Test
    fun pickedPlaceGoesToTheListener() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val picked = mutableListOf<String?>()
        val sheet = SelectLocationFragment()
        // The arguments are the city shown in the header, two places (the second with an empty
        // area), the listener, and an empty last string.
        sheet.setDataAndListener(
            "杭州市",
            listOf(LocationPoi("p1", null, "西湖", "西湖区"), LocationPoi("p2", null, "断桥", "")),
            object : SelectLocationFragment.LocationSelectListener {
                override fun onCancel() {}
                // Only picks are recorded; the cancel, clear and close callbacks do nothing here.
                override fun onLocationPicked(poi: LocationPoi) { picked.add(poi.id) }
                override fun onClear() {}
                override fun onClose() {}
            },
            "",
        )
        sheet.show(activity.supportFragmentManager, "location")
        shadowOf(Looper.getMainLooper()).idle()

        val root = sheet.requireView()
        assertEquals("杭州市", root.findViewById<TextView>(R.id.city_text)!!.text.toString())
        // With the empty last argument, the default row's check image is expected to be visible.
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.default_check_image)!!.visibility)
        val list = root.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Measure and layout create the view holders that findViewHolderForAdapterPosition
        // returns.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        // Position 1 is expected to yield p2, the second place, so no row sits ahead of the places
        // in this list.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Drains the dismissal that the pick triggers; after it, isAdded must be false.
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one pick, for p2, and no second callback.
        assertEquals(listOf<String?>("p2"), picked)
        assertFalse(sheet.isAdded)
    }
}
