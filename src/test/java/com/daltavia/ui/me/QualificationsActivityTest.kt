/*
 * The platform qualifications page shows its title, and a tap on the title bar closes it.
 */
package com.daltavia.ui.me

import android.widget.TextView
import com.daltavia.view.common.TitleBar2
import me.daltavia.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Runs without a server or sign-in. The page only needs its layout and its title bar's click
 * handling.
 */
@RunWith(RobolectricTestRunner::class)
class QualificationsActivityTest {

    @Test
    fun showsTheTitleAndClosesOnTheBar() {
        val page = Robolectric.buildActivity(QualificationsActivity::class.java).setup().get()
        val bar = page.findViewById<TitleBar2>(R.id.title_bar)!!
        // Reads only the bar's direct TextView children. A title nested deeper would be missed.
        // The failure message prints what was found.
        val texts = (0 until bar.childCount).mapNotNull { (bar.getChildAt(it) as? TextView)?.text?.toString() }
        assertTrue(texts.toString(), "平台资质" in texts)
        // A click on the bar view itself, not on a child, must finish the page.
        bar.performClick()
        assertTrue(page.isFinishing)
    }
}
