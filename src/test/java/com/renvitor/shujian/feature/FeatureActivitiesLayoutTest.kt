package com.renvitor.shujian.feature

import android.app.Activity
import android.content.Intent
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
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
        val activity = Robolectric.buildActivity(type, Intent(RuntimeEnvironment.getApplication(), type)).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        assertEquals(1, content.childCount)
        val root = content.getChildAt(0)
        // a data-binding root names its layout in its tag, a plain one shows its name
        val layout = (root.tag as? String)?.removePrefix("layout/")?.removeSuffix("_0") ?: (root as TextView).text.toString()
        // a LayoutIds id is that layout's own or, for a data-binding short name, refers to it
        val ids = LayoutIds::class.java.fields.map { it.getInt(null) }.map { id ->
            val value = TypedValue().also { activity.resources.getValue(id, it, false) }
            if (value.type == TypedValue.TYPE_REFERENCE) value.data else id
        }
        assertTrue("$name shows $layout", activity.resources.getIdentifier(layout, "layout", activity.packageName) in ids)
    }
}
