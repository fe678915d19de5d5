/*
 * Has two separate checks. One inflates Logging8Activity and checks the class of its root view,
 * its layout id and its text. The other runs a Payload4Activity writer against a file in the
 * working directory and compares what the writer left in that file.
 */
package com.renvitor.shujian.feature

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.renvitor.shujian.feature.Args11.Logging8Activity
import com.renvitor.shujian.feature.Index1.Payload4Activity
import java.io.File
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import res.LayoutIds

/**
 * Opens one feature screen by its explicit Intent and checks that its own layout fills the content view, and that a
 * screen's writer fills the marker file that already exists.
 */
@RunWith(RobolectricTestRunner::class)
class FeatureActivityIntentTest {
    @Test
    fun opensWithItsLayout() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), Logging8Activity::class.java)
        val activity = Robolectric.buildActivity(Logging8Activity::class.java, intent).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        assertEquals(1, content.childCount)
        // The layout's root is a TextView whose text is the layout's resource name.
        val root = content.getChildAt(0) as TextView
        assertEquals(LayoutIds.activityLogging8, root.sourceLayoutResId)
        assertEquals("activity_logging8", root.text.toString())
    }

    @Test
    fun birthYearWriterFillsTheExistingMarkerFile() {
        val file = File("birth")
        // The file is given old content first, so the assertion shows the writer replaces an
        // existing file rather than only creating one.
        file.writeText("old")
        try {
            val intent = Intent(ApplicationProvider.getApplicationContext(), Payload4Activity::class.java)
            Robolectric.buildActivity(Payload4Activity::class.java, intent).setup().get().writeBirthYear2893()
            // The expected text is the current year minus the number in the writer's name, then
            // "-01-01", then that same number.
            assertEquals("${Calendar.getInstance().get(Calendar.YEAR) - 2893}-01-012893", file.readText())
        } finally {
            // The file is deleted even when the assertion fails, so later runs start without it.
            file.delete()
        }
    }
}
