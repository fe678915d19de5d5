/*
 * Checks LocationModel's Parcelable code by writing a model to a fresh parcel, rewinding it and
 * reading it back through CREATOR. The POIs are compared as id/tags/name/address/rank strings, so
 * a POI's null fields show up as "null". The rest of the model is compared through data-class
 * copies with the list set to null.
 */
package com.obrovan.base.location.model

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// A resolved location survives the parcel round trip it takes between screens: all fields,
// the POIs in order, and a null POI list stays null.
@RunWith(RobolectricTestRunner::class)
class LocationModelParcelTest {

    private fun roundTrip(model: LocationModel): LocationModel {
        val parcel = Parcel.obtain()
        try {
            model.writeToParcel(parcel, 0)
            // Reading starts at the current data position, so without this rewind CREATOR would
            // read past the written data.
            parcel.setDataPosition(0)
            return LocationModel.CREATOR.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun fieldsAndPoisSurvive() {
        val poi = LocationPoi("p1", "餐饮", "小馆", "文三路 1 号", 0.5)
        val model = LocationModel("浙江", 30.27, 120.15, "中国", "杭州", "西湖区", "文三路",
            listOf(poi, LocationPoi("p2", null, "书店", null, 1.0)), true, 1700000000000L, 35)

        val copy = roundTrip(model)
        assertEquals(model.copy(poiList = null), copy.copy(poiList = null))
        assertEquals(listOf("p1/餐饮/小馆/文三路 1 号/0.5", "p2/null/书店/null/1.0"),
            copy.poiList!!.map { "${it.id}/${it.tags}/${it.name}/${it.address}/${it.rank}" })

        assertNull(roundTrip(LocationModel(city = "杭州", poiList = null)).poiList)
        // Built without a poiList argument, the model comes back with an empty list, not null.
        assertEquals(emptyList<LocationPoi>(), roundTrip(LocationModel(city = "杭州")).poiList)
    }
}
