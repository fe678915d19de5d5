/*
 * Runs one Robolectric case per com.renvitor class name found in the manifest text. Each case
 * builds that class as an Activity from its own explicit Intent and then reads which layout
 * resource its single content child came from.
 */
package com.renvitor.shujian.feature

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import res.LayoutIds

/** Every com.renvitor screen the manifest declares opens by its Intent and shows a layout of LayoutIds. */
@RunWith(ParameterizedRobolectricTestRunner::class)
class FeatureActivitiesLayoutTest(private val name: String) {
    companion object {
        @JvmStatic
        @Parameters(name = "{0}")
        fun activities(): List<Array<Any>> =
            Regex("android:name=\"(com\\.renvitor\\.[\\w.]+)\"").findAll(File("src/main/AndroidManifest.xml").readText())
                .map { arrayOf<Any>(it.groupValues[1]) }.toList().also { assertEquals(400, it.size) }
    }

    @Test
    fun inflatesItsLayout() {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<Activity>
        // setup() drives create, start and resume, so the layout is inflated before it is
        // inspected.
        val activity = Robolectric.buildActivity(type, Intent(RuntimeEnvironment.getApplication(), type)).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        assertEquals(1, content.childCount)
        // the root view records the layout resource it was inflated from
        val layout = content.getChildAt(0).sourceLayoutResId
        // The allowed ids are the int values of the static fields of LayoutIds, read by
        // reflection. A zero id means the view came from no layout and is rejected.
        assertTrue("$name shows $layout", layout != 0 && layout in LayoutIds::class.java.fields.map { it.getInt(null) })
    }
}
